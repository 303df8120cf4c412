/*
 * Shows the user's saved tags as a list and reloads it on every resume and whenever a sticky
 * EDIT_TAG event arrives. A reload sends the user id to the presenter. favTagResult then rebuilds
 * mList with an all-tags entry first, the returned tags reversed, and a management entry last.
 * Tapping the management entry opens the tag manager, and tapping any other entry posts an event
 * with that tag's type id. EventBus registration lasts from onStart to onStop, so events arrive
 * only while the fragment is started.
 */
package com.pelrino.goood.module.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.pelrino.goood.R;
import com.pelrino.goood.common.EventMsg;
import com.pelrino.goood.module.activity.ManagerTagActivity;
import com.pelrino.goood.module.adapter.UserFavTagAdapter;
import com.pelrino.goood.module.base.BaseMvpFragment;
import com.pelrino.goood.mvp.model.CollectionsModel;
import com.pelrino.goood.mvp.model.CommonResultModel;
import com.pelrino.goood.mvp.model.FavTagModel;
import com.pelrino.goood.mvp.presenter.UserFavPresenter;
import com.pelrino.goood.mvp.view.IUserFavView;
import com.pelrino.goood.utils.CommonUtils;
import com.pelrino.goood.utils.LangUtils;
import com.pelrino.goood.utils.RetrofitFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TagListFragment extends BaseMvpFragment<UserFavPresenter> implements IUserFavView, BaseQuickAdapter.OnItemClickListener {

    private UserFavPresenter userFavPresenter;
    private UserFavTagAdapter favTagAdapter;

    @BindView(R.id.rv_collections)
    RecyclerView rvFav;

    /**
     * Backs the adapter and is indexed by onItemClick, so it must hold the rows in the order they
     * are shown.
     */
    private List<FavTagModel.DataBean> mList;

    public static TagListFragment getInstance(){
        return new TagListFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Because the subscription is sticky, the last sticky EventMsg is also delivered on
     * registration, so an edit made while the fragment was stopped still triggers a reload when it
     * starts.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg event) {
        if ("EDIT_TAG".equals(event.getValue())) {
            getUserFavType();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_user_tag_list_collections;
    }

    @Override
    public void initView() {
                mList = new ArrayList<>();

        favTagAdapter = new UserFavTagAdapter(mList);

        favTagAdapter.setOnItemClickListener(this);

        rvFav.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvFav.setAdapter(favTagAdapter);
    }

    public void onViewClicked(View view) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void setPresenter(UserFavPresenter presenter) {
        if (null == presenter){
            userFavPresenter = new UserFavPresenter();
            userFavPresenter.attachView(this);
        }
    }

    private void getUserFavType(){
        // Without a user id, no request is sent and the list is shown empty.
        if (!TextUtils.isEmpty(CommonUtils.getUserId())){
            Map<String, String> params = new HashMap<>();
            params.put("user_id", CommonUtils.getUserId());
            // The body is a JSON object with one user_id field, for example {"user_id":"42"}.
            userFavPresenter.getUserFavType(RetrofitFactory.getRequestBody(new Gson().toJson(params)));
        }else{
            favTagAdapter.setNewData(new ArrayList<>());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up tags changed while the fragment was not visible, for
        // example after returning from the tag manager.
        getUserFavType();
    }

    @Override
    public void addTagResult(CommonResultModel commonResultModel) {

    }

    @Override
    public void addFavResult(CommonResultModel commonResultModel) {

    }

    @Override
    public void favTagResult(FavTagModel favTagModel) {

        if(favTagModel == null){
            favTagAdapter.setNewData(new ArrayList<>());
            return;
        }

        // Example: tags A, B, C from the server become All tags, C, B, A, followed by the
        // management entry.
        mList.clear();
        mList.addAll(favTagModel.getData());
        Collections.reverse(mList);


        // The all-tags entry carries an empty type id, which onItemClick posts like any other id.
        FavTagModel.DataBean dataBean = new FavTagModel.DataBean();
        dataBean.setType_id("");
        dataBean.setType_name(LangUtils.str("All tags","全部标签"));
        dataBean.setUser_id("");
        mList.add(0, dataBean);

        // trailing "xxx" entry opens tag management when clicked
        FavTagModel.DataBean dataBeanEdit = new FavTagModel.DataBean();
        dataBeanEdit.setType_id("xxx");
        mList.add(dataBeanEdit);

        // The adapter is given mList itself, so positions in onItemClick line up with it.
        favTagAdapter.setNewData(mList);
    }

    @Override
    public void favResult(CollectionsModel collectionsModel) {

    }

    @Override
    public void hasFav(boolean isFav) {

    }

    @Override
    public void requestError(String msg) {
        // Errors are only logged, and the list keeps whatever it last showed.
        Log.e("error", "error msg = " + msg);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if("xxx".equals(mList.get(position).getType_id())){
            startActivity(new Intent(getActivity(), ManagerTagActivity.class));
        }else{
            // Every entry other than the management one posts event code 10010 with its type id,
            // which is empty for the all-tags entry.
            EventBus.getDefault().post(new EventMsg(10010, mList.get(position).getType_id()));
        }
    }
}
