/*
 * Lists the signed-in user's favourite tag types and lets them be deleted, renamed or created.
 * Each request is a JSON body holding user_id, plus type_id for a delete, sent through
 * UserFavPresenter; favTagResult refills the shared list and a delete answer triggers a fresh
 * fetch. Renaming and creating happen in EditTagActivity, so onResume refetches to pick up what
 * changed there. The adapter reads mList directly, so each change to the list is followed by a
 * notify call.
 */
package com.pelrino.goood.module.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelrino.goood.R;
import com.pelrino.goood.module.adapter.TagAdapter;
import com.pelrino.goood.module.base.BaseMvpActivity;
import com.pelrino.goood.mvp.model.CollectionsModel;
import com.pelrino.goood.mvp.model.CommonResultModel;
import com.pelrino.goood.mvp.model.FavTagModel;
import com.pelrino.goood.mvp.presenter.UserFavPresenter;
import com.pelrino.goood.mvp.view.IUserFavView;
import com.pelrino.goood.utils.AppManager;
import com.pelrino.goood.utils.CommonUtils;
import com.pelrino.goood.utils.RetrofitFactory;
import com.pelrino.goood.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's favourite tags: swiping a row reveals its delete button, tapping it renames the tag
 * and "create" adds one, both through EditTagActivity. The list reloads on every resume.
 */
public class ManagerTagActivity extends BaseMvpActivity<UserFavPresenter> implements IUserFavView {

    @BindView(R.id.rv_tag)
    RecyclerView rvTag;

    private UserFavPresenter userFavPresenter;
    /**
     * The same list object the adapter reads, so it is cleared and refilled rather than
     * reassigned.
     */
    private final List<FavTagModel.DataBean> mList = new ArrayList<>();
    private TagAdapter tagAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_manager_tag;
    }

    @Override
    public void initView() {
        tagAdapter = new TagAdapter(this, mList);
        tagAdapter.setOnItemClickListener(new TagAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                Intent intent = new Intent(ManagerTagActivity.this, EditTagActivity.class);
                intent.putExtra("id", mList.get(position).getType_id());
                intent.putExtra("name", mList.get(position).getType_name());
                startActivity(intent);
            }
        });
        tagAdapter.setOnRemoveTagListener(new TagAdapter.OnRemoveTagListener() {
            @Override
            public void onRemoveTagListener(View view, int position) {
                // The row stays on screen until the refetch that addTagResult starts brings the
                // server's list.
                Map<String, String> params = new HashMap<>();
                params.put("user_id", CommonUtils.getUserId());
                params.put("type_id", mList.get(position).getType_id());
                userFavPresenter.delAddTag(RetrofitFactory.getRequestBody(new Gson().toJson(params)));
            }
        });
        rvTag.setLayoutManager(new LinearLayoutManager(this));
        rvTag.setAdapter(tagAdapter);
    }

    @Override
    public void getData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after creation, so the first load happens here and not in getData.
        getTags();
    }

    private void getTags() {
        // Without a stored user id nothing is requested and the list keeps what it held.
        if (!TextUtils.isEmpty(CommonUtils.getUserId())) {
            Map<String, String> params = new HashMap<>();
            params.put("user_id", CommonUtils.getUserId());
            userFavPresenter.getUserFavType(RetrofitFactory.getRequestBody(new Gson().toJson(params)));
        }
    }

    @OnClick({R.id.ll_back, R.id.ll_create_new_tag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.ll_create_new_tag:
                // No extras, so EditTagActivity opens without an id or name to edit.
                startActivity(new Intent(this, EditTagActivity.class));
                break;
        }
    }

    /**
     * Newest tag first, as the other tag lists show them.
     */
    @Override
    public void favTagResult(FavTagModel model) {
        // addAll throws if getData() is null. Example: server order A, B, C is shown as C, B, A.
        mList.clear();
        mList.addAll(model.getData());
        Collections.reverse(mList);
        tagAdapter.notifyDataSetChanged();
    }

    /**
     * A tag was deleted.
     */
    @Override
    public void addTagResult(CommonResultModel model) {
        getTags();
    }

    /**
     * Left empty; this screen acts only on the tag list and the delete answer.
     */
    @Override
    public void favResult(CollectionsModel model) {

    }

    @Override
    public void addFavResult(CommonResultModel model) {

    }

    @Override
    public void hasFav(boolean hasFav) {

    }

    @Override
    public void setPresenter(UserFavPresenter presenter) {
        if (presenter == null) {
            userFavPresenter = new UserFavPresenter();
            userFavPresenter.attachView(this);
        }
    }

    /**
     * Only a toast: this screen shows no loading dialog to close.
     */
    @Override
    public void requestError(String msg) {
        ToastUtils.showShort(this, msg);
    }
}
