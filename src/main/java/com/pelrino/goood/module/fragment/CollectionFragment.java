/*
 * Hosts the user's collection screen by swapping a child fragment inside fm_content between the
 * favourites list and the tag list. It starts on the favourites list with an empty type id. The
 * tag button toggles between the two lists. An EventBus message of type 10010 shows the favourites
 * list filtered by the type id it carries. The fragment is registered with EventBus only from
 * onStart to onStop, and its MVP view callbacks are empty.
 */
package com.pelrino.goood.module.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrino.goood.R;
import com.pelrino.goood.common.EventMsg;
import com.pelrino.goood.module.base.BaseMvpFragment;
import com.pelrino.goood.mvp.model.CollectionsModel;
import com.pelrino.goood.mvp.model.CommonResultModel;
import com.pelrino.goood.mvp.model.FavTagModel;
import com.pelrino.goood.mvp.presenter.UserFavPresenter;
import com.pelrino.goood.mvp.view.IUserFavView;
import com.pelrino.goood.utils.ToastUtils;
import com.wx.touchregion.TouchRegion;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectionFragment extends BaseMvpFragment<UserFavPresenter> implements IUserFavView , BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.iv_more_tag)
    ImageView ivMoreTag;
    @BindView(R.id.layout)
    RelativeLayout container;

    /**
     * True while the favourites list fills fm_content; each tap on the tag button flips it, and
     * the 10010 event sets it back to true.
     */
    private boolean isShowFav = true;

    public static CollectionFragment getInstance(){
        return new CollectionFragment();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_user_collections;
    }

    @Override
    public void initView() {
        TouchRegion touchRegion = new TouchRegion(container);
        touchRegion.expandViewTouchRegion(ivMoreTag, 100);
        // commitAllowingStateLoss lets the swap run even after the state is saved, at the cost of
        // losing the change if the fragment is restored.
        getChildFragmentManager().beginTransaction().replace(R.id.fm_content, FavListFragment.getInstance("")).commitAllowingStateLoss();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop pairs each registration with one
        // removal; EventBus throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setPresenter(UserFavPresenter presenter) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg eventMsg){
        // The event value must be a String or null, because it is cast before use as the type id.
        if (eventMsg.getType() == 10010){
            // Reset so that the next tap on the tag button switches to the tag list rather than
            // reloading favourites.
            isShowFav = true;
            String typeId = (String) eventMsg.getValue();
            getChildFragmentManager().beginTransaction().replace(R.id.fm_content, FavListFragment.getInstance(typeId)).commitAllowingStateLoss();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void requestError(String message) {
        ToastUtils.showShort(getActivity(), message);
    }

    @Override
    public void favResult(CollectionsModel model) {

    }

    @Override
    public void favTagResult(FavTagModel model) {

    }

    @Override
    public void addFavResult(CommonResultModel model) {

    }

    @Override
    public void addTagResult(CommonResultModel model) {

    }

    @Override
    public void hasFav(boolean hasFav) {

    }

    @OnClick(R.id.iv_more_tag)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_more_tag:
                // Starting from true, the first tap shows the tag list and sets false; the second
                // tap shows the unfiltered favourites list and sets true again.
                if (isShowFav){
                    isShowFav = false;
                    getChildFragmentManager().beginTransaction().replace(R.id.fm_content, TagListFragment.getInstance()).commitAllowingStateLoss();
                }else {
                    isShowFav = true;
                    getChildFragmentManager().beginTransaction().replace(R.id.fm_content, FavListFragment.getInstance("")).commitAllowingStateLoss();
                }
                break;
        }
    }

}
