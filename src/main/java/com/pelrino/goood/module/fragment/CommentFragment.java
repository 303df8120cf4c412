/*
 * Shows the user's comments as a paged list. Each onResume resets to page 1 and asks the presenter
 * for it, and reaching the load-more row raises the page and asks again. userCommentResult uses
 * the adapter's loading state to tell the two cases apart. During load-more it appends the page
 * and ends or completes loading; otherwise it replaces the whole list. Errors are shown as a
 * toast, and a failed load-more steps the page back.
 */
package com.pelrino.goood.module.fragment;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrino.goood.R;
import com.pelrino.goood.module.adapter.UserCommentAdapter;
import com.pelrino.goood.module.base.BaseMvpFragment;
import com.pelrino.goood.mvp.model.UserCommentModel;
import com.pelrino.goood.mvp.presenter.UserCommentPresenter;
import com.pelrino.goood.mvp.view.IUserCommentView;
import com.pelrino.goood.utils.CommonUtils;
import com.pelrino.goood.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentFragment extends BaseMvpFragment<UserCommentPresenter> implements IUserCommentView {

    @BindView(R.id.rv_comment)
    RecyclerView rvComment;

    private UserCommentAdapter commentAdapter;
    private List<UserCommentModel> mList;
    private UserCommentPresenter commentPresenter;
    /**
     * Page number sent with each request, starting at 1; load-more raises it, onResume resets it,
     * and a failed load-more lowers it.
     */
    private int page = 1;

    public static CommentFragment getInstance(){
        return new CommentFragment();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_user_comment;
    }

    @Override
    public void initView() {
        mList = new ArrayList<>();
        commentAdapter = new UserCommentAdapter(mList);
        rvComment.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvComment.setAdapter(commentAdapter);

        // Each load-more callback asks for the next page.
        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                requestData();
            }
        }, rvComment);
    }

    @Override
    public void initData() {
    }

    private void requestData() {
        // Nothing is requested when no user id is stored.
        if (!TextUtils.isEmpty(CommonUtils.getUserId())) {
            commentPresenter.getUserComment(CommonUtils.getUserId(), page);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        requestData();
    }

    @Override
    public void userCommentResult(final List<UserCommentModel> list) {
        if (commentAdapter.isLoading()){
            commentAdapter.addData(list);
            // An empty page ends loading, so no more pages are asked for. For example, if pages 1
            // to 3 have items and page 4 is empty, loading stops after page 4.
            if (list.size() == 0){
                commentAdapter.loadMoreEnd();
            }else {
                commentAdapter.loadMoreComplete();
            }
        }else {
            // Outside load-more the result is page 1, so it replaces whatever was shown before.
            mList.clear();
            mList.addAll(list);
            commentAdapter.setNewData(mList);
        }

    }

    @Override
    public void setPresenter(UserCommentPresenter presenter) {
        if (null == presenter){
            commentPresenter = new UserCommentPresenter();
            commentPresenter.attachView(this);
        }

    }

    @Override
    public void requestError(String message) {
        ToastUtils.showShort(getActivity(), message);
        // A failed load-more is asked for again from the load-more row, for the same page.
        if (commentAdapter.isLoading()) {
            // For example, if loading page 3 fails, page drops to 2, and the retry raises it back
            // to 3.
            page--;
            commentAdapter.loadMoreFail();
        }
    }
}
