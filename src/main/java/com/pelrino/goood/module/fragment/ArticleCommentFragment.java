/*
 * Lists an article's comments page by page, and lets a logged-in user send a comment or pick one
 * to reply to. The article id comes from the arguments in onCreate. initData then asks the
 * presenter for the comment count and the first page, and each later page is requested through the
 * adapter's load-more hook. Every page received is appended to allReturnList, and
 * buildShowCommentList rebuilds the displayed list from all of it, nesting replies under their
 * top-level comment and sorting by date. Reply taps, send results and the close button reach the
 * host through EventBus messages.
 */
package com.pelrino.goood.module.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrino.goood.R;
import com.pelrino.goood.common.EventMsg;
import com.pelrino.goood.module.adapter.ArticleCommentAdapter;
import com.pelrino.goood.module.base.BaseMvpFragment;
import com.pelrino.goood.mvp.model.AddArticleCommentModel;
import com.pelrino.goood.mvp.model.AddCommentModel;
import com.pelrino.goood.mvp.model.ArticleCommentModel;
import com.pelrino.goood.mvp.model.CommonResultModel;
import com.pelrino.goood.mvp.presenter.ArticlePresenter;
import com.pelrino.goood.mvp.view.IArticleView;
import com.pelrino.goood.utils.LangUtils;
import com.pelrino.goood.utils.ToastUtils;
import com.pelrino.goood.utils.UserManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 文章评论列表
 */
public class ArticleCommentFragment extends BaseMvpFragment<ArticlePresenter> implements IArticleView {

    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_send_comment)
    TextView tvSendComment;

    private ArticlePresenter articlePresenter;

    /**
     * Total comment count from commentNumResult. It is 0 until that result arrives.
     */
    private int count;

    /**
     * Number of the last page requested. The first request uses 1.
     */
    private int page = 1;

    /**
     * Page size sent with every comment request.
     */
    private int per_page = 20;

    private String articleId;

    /**
     * Every comment from every page received, in arrival order. The display list is rebuilt from
     * it and is never appended to directly.
     */
    private List<ArticleCommentModel> allReturnList = new ArrayList<>();

    /**
     * Top-level rows shown by the adapter. The same list object is cleared and refilled on each
     * rebuild.
     */
    private List<ArticleCommentModel> showCommentList;

    private ArticleCommentAdapter commentAdapter;

    public static ArticleCommentFragment newInstance() {
        return new ArticleCommentFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // articleId stays null when no arguments were given, and is then passed unchanged to
            // every presenter call.
            articleId = bundle.getString("articleId");
        }
    }

    @Override
    public int getLayout() {
        return R.layout.layout_article_comment;
    }

    @Override
    public void initView() {
        // count is still 0 here; the real number arrives later in commentNumResult.
        tvCount.setText(LangUtils.str(count + " Comments", "全部 " + count + " 条评论"));
        showCommentList = new ArrayList<>();
        commentAdapter = new ArticleCommentAdapter(showCommentList);
        rvComment.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvComment.setAdapter(commentAdapter);
        // Example: once the first page has loaded, scrolling to the end asks for page 2 with 20
        // comments per page.
        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                articlePresenter.getArticleComment(articleId, page, per_page);
            }
        }, rvComment);

        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's id is sent as the parent id for the reply. If the position is
                // past the end of the list, an empty string is sent instead.
                if (UserManager.isLogin()) {
                    String parentId = "";
                    if (showCommentList != null && showCommentList.size() > position) {
                        parentId = String.valueOf(showCommentList.get(position).getId());
                    }
                    EventBus.getDefault().post(new EventMsg(EventMsg.CLICK_COMMENT_REPLY, parentId));
                } else {
                    ToastUtils.showShort(getActivity(), LangUtils.str("Please log in", "请先登录"));
                }
            }
        });

        tvSendComment.setOnClickListener(view -> sendComment());
    }

    @Override
    public void initData() {
        articlePresenter.getArticleCommentNum(articleId);
        articlePresenter.getArticleComment(articleId, page, per_page);
    }

    @Override
    public void setPresenter(ArticlePresenter presenter) {
        if (presenter == null) {
            articlePresenter = new ArticlePresenter();
            articlePresenter.attachView(this);
        }
    }

    @Override
    public void requestError(String error) {
        ToastUtils.showShort(getActivity(), error);
        // A failed load-more is asked for again from the load-more row, for the same page.
        if (commentAdapter.isLoading()) {
            page--;
            commentAdapter.loadMoreFail();
        }
    }

    /**
     * These favourite callbacks of IArticleView are not used by this list.
     */
    @Override
    public void hasFav(boolean isFav, String favId) {

    }

    @Override
    public void cancelFavSuccess() {

    }

    @Override
    public void doFavArticleResult(CommonResultModel commonResultModel) {

    }

    @Override
    public void commentNumResult(AddArticleCommentModel articleCommentModel) {
        // Only code 200 updates the count. getNum must be a decimal integer string, or parseInt
        // throws NumberFormatException.
        if (articleCommentModel.getCode() == 200) {
            count = Integer.parseInt(articleCommentModel.getNum());
            // A zero count sets the text but leaves the label's visibility as it was.
            if (count != 0) {
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText(LangUtils.str(articleCommentModel.getNum() + " Comments", "全部 " + articleCommentModel.getNum() + " 条评论"));
            }else {
                tvCount.setText(LangUtils.str( "0 Comments", "全部 0 条评论"));
            }
        }
    }

    @Override
    public void addCommentResult(AddCommentModel addCommentModel) {
        // Status 1 means the comment was accepted. On both paths CLOSE_FAV_DIALOG is posted
        // afterwards.
        if (addCommentModel.getStatus() == 1) {
            ToastUtils.showShort(getActivity(), LangUtils.str("Send Success", "发送成功"));
            EventBus.getDefault().post(new EventMsg(EventMsg.CLOSE_FAV_DIALOG));
        } else {
            String tip = addCommentModel.getMessage();
            // A message containing this Chinese text is given "Please comment later" as its
            // English form. Any other message is shown as received.
            if (tip.contains("您提交的评论速度过快")) {
                ToastUtils.showLong(getActivity(), LangUtils.str("Please comment later", tip));
            } else {
                ToastUtils.showLong(getActivity(), tip);
            }
            EventBus.getDefault().post(new EventMsg(EventMsg.CLOSE_FAV_DIALOG));
        }
    }

    /**
     * Rebuilds showCommentList in three passes. First come top-level comments (parent 0), each
     * with an emptied child list so that replies from earlier rebuilds are not added twice. Next,
     * each reply is appended to the child list of the top-level comment whose id equals its
     * parent. Last, replies whose parent is not a top-level comment become rows of their own.
     * Example: A(id 5, parent 0), B(id 7, parent 5) and C(id 9, parent 7) give row A with child B,
     * plus row C, because 7 is not a top-level id.
     */
    private void buildShowCommentList() {

        if (showCommentList == null) {
            showCommentList = new ArrayList<>();
        }
        showCommentList.clear();

        for (int i = 0; i < allReturnList.size(); i++) {
            ArticleCommentModel comment = allReturnList.get(i);
            int parentId = comment.getParent();
            if (parentId == 0) {
                showCommentList.add(comment);
                comment.setChildList(new ArrayList<>());//清空原来的子项
            }
        }

        // Parent ids that matched a top-level comment. Replies to any other id are picked up in
        // the third pass.
        Set<Integer> matchedParentIds = new HashSet<>();
        for (int i = 0; i < allReturnList.size(); i++) {
            ArticleCommentModel comment = allReturnList.get(i);
            int parentId = comment.getParent();
            if (parentId != 0) {
                for (int j = 0; j < showCommentList.size(); j++) {
                    ArticleCommentModel parent = showCommentList.get(j);
                    if (parent.getId() == parentId) {
                        matchedParentIds.add(parentId);
                        List<ArticleCommentModel> childList = parent.getChildList();
                        if (childList == null) {
                            childList = new ArrayList<>();
                        }
                        childList.add(comment);
                        parent.setChildList(childList);
                    }
                }
            }
        }

        for (int i = 0; i < allReturnList.size(); i++) {
            ArticleCommentModel comment = allReturnList.get(i);
            int parentId = comment.getParent();
            if (parentId != 0) {
                if (!matchedParentIds.contains(parentId)) {
                    showCommentList.add(comment);
                }
            }
        }

        // Only the rows are sorted, by getDate with o2 compared to o1, so larger dates come first
        // and leftover replies fall among top-level comments by date. Child lists keep the order
        // of allReturnList.
        Collections.sort(showCommentList, new Comparator<ArticleCommentModel>() {
            @Override
            public int compare(ArticleCommentModel o1, ArticleCommentModel o2) {
                return o2.getDate().compareTo(o1.getDate());
            }
        });
    }

    @Override
    public void articleCommentResult(List<ArticleCommentModel> articleCommentModels) {
        // An empty page leaves the display unchanged.
        if (articleCommentModels.size() > 0) {
            allReturnList.addAll(articleCommentModels);
            buildShowCommentList();
            if (commentAdapter.isLoading()) {
                commentAdapter.setNewData(showCommentList);
                commentAdapter.loadMoreComplete();
            } else {
                commentAdapter.setNewData(showCommentList);
            }
        }

        // Loading is still on here only after an empty page, because loadMoreComplete above ends
        // the loading state. loadMoreEnd then stops further load-more requests.
        if (commentAdapter.isLoading()) {
            commentAdapter.loadMoreEnd();
        }
    }

    /**
     * 发表评论
     */
    private void sendComment() {
        // Empty text is ignored without any message, and the input field is not cleared here.
        if (UserManager.isLogin()) {
            String content = etComment.getText().toString();
            if (!TextUtils.isEmpty(content)) {
                articlePresenter.addComment(content, articleId, "");
            }
        } else {
            ToastUtils.showShort(getActivity(), LangUtils.str("Please log in", "请先登录"));
        }
    }

    @OnClick(R.id.ll_close)
    public void onViewClicked(View view) {
        // Closing only posts CLOSE_FAV_DIALOG, and the fragment does not remove itself.
        if (view.getId() == R.id.ll_close) {
            EventBus.getDefault().post(new EventMsg(EventMsg.CLOSE_FAV_DIALOG));
        }
    }
}
