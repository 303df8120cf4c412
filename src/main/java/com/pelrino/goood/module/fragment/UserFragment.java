/*
 * Shows the user's profile page: a header with avatar and name, two copies of a three-tab bar, and
 * a container that swaps in a favorites, comments or contact child fragment. initView wires both
 * tab bars to onTabSelected, creates the three children, selects tab 0, and shows the second bar
 * only once the header has scrolled away. onResume reloads the profile on every return. It loads
 * it through the presenter when a user id is stored, or shows a "log in" placeholder otherwise.
 * That placeholder text is later compared in onViewClicked to decide between the login screen and
 * the settings screen.
 */
package com.pelrino.goood.module.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrino.goood.R;
import com.pelrino.goood.common.Contents;
import com.pelrino.goood.module.activity.LoginActivity;
import com.pelrino.goood.module.activity.SettingActivity;
import com.pelrino.goood.module.base.BaseMvpFragment;
import com.pelrino.goood.mvp.model.EditUserInfoModel;
import com.pelrino.goood.mvp.model.UserBeanModel;
import com.pelrino.goood.mvp.presenter.UserInfoPresenter;
import com.pelrino.goood.mvp.view.IUserInfoView;
import com.pelrino.goood.utils.CommonUtils;
import com.pelrino.goood.utils.GlideApp;
import com.pelrino.goood.utils.LangUtils;
import com.pelrino.goood.utils.ToastUtils;
import com.pelrino.goood.widgets.UserPageTabLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserFragment extends BaseMvpFragment<UserInfoPresenter> implements IUserInfoView, UserPageTabLayout.OnTabSelectListener {



    /**
     * Tab bar inside the scrolling header; tab2 below is the sticky copy toggled by scroll
     * position.
     */
    @BindView(R.id.tab)
    UserPageTabLayout tab;
    /**
     * Set only by setPresenter; initUserInfo calls it whenever a user id is stored.
     */
    private UserInfoPresenter userInfoPresenter;

    @BindView(R.id.tab2)
    UserPageTabLayout tab2;

    @BindView(R.id.home_activity_frag_container)
    FrameLayout homeActivityFragContainer;

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_tag)
    TextView tvUserTag;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * Built once in initFragment and reused, so switching tabs replaces the container with the
     * same instances rather than new ones.
     */
    private CollectionFragment collectionFragment;
    private CommentFragment commentFragment;
    private ContactFragment contactFragment;

    public static UserFragment getInstance() {
        return new UserFragment();
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_user;
    }


    @Override
    public void initView() {
        tab.setListener(this);
        tab2.setListener(this);
        initFragment();
        initBottom();

        // The sticky tab bar appears once the header has scrolled out of view
        int distance = QMUIDisplayHelper.dp2px(requireActivity(), 225);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY >= distance) {
                    // Visibility is changed only when it differs, so continuous scrolling does not
                    // reset it on every event.
                    if (tab2.getVisibility() != View.VISIBLE) {
                        tab2.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (tab2.getVisibility() != View.GONE) {
                        tab2.setVisibility(View.GONE);
                    }
                }

            }
        });

    }

    @Override
    public void initData() {


    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the login or settings screen refreshes the
        // avatar and name.
        initUserInfo();
    }

    private void initUserInfo() {
        String userId = CommonUtils.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            userInfoPresenter.getUserInfo(userId);
        } else {
            // With no user id, the name field gets the placeholder text that onViewClicked later
            // treats as the logged-out marker.
            GlideApp.with(this).load(Contents.BASE_IMG_URL).into(ivAvatar);
            tvUserName.setText(LangUtils.str("Please Log in","请登录"));
        }
    }

    private void initFragment() {
        collectionFragment = CollectionFragment.getInstance();
        commentFragment = CommentFragment.getInstance();
        contactFragment = ContactFragment.getInstance();

    }

    private void initBottom() {
        initNavigationBar(tab);
        initNavigationBar(tab2);
        // Labels both bars identically and selects tab 0, so the header bar and the sticky bar
        // start in the same state.
        onTabSelected(0);
        showTabFragment(0);
    }


    private void initNavigationBar(UserPageTabLayout tab) {
        tab.setText(LangUtils.str("Favorites","收藏"),LangUtils.str("Comments","评论"),LangUtils.str("Contact","联系"));
    }

    private void showTabFragment(int position) {
        // Positions other than 0, 1 or 2 match no case and leave the container unchanged.
        switch (position) {
            case 0:
                // commitAllowingStateLoss lets the swap run even after the fragment's state has
                // been saved, at the cost of the change not surviving a state restore.
                getChildFragmentManager().beginTransaction().replace(R.id.home_activity_frag_container, collectionFragment).commitAllowingStateLoss();
                break;
            case 1:
                getChildFragmentManager().beginTransaction().replace(R.id.home_activity_frag_container, commentFragment).commitAllowingStateLoss();
                break;
            case 2:
                getChildFragmentManager().beginTransaction().replace(R.id.home_activity_frag_container, contactFragment).commitAllowingStateLoss();
                break;


        }


    }

    @Override
    public void onTabSelected(int position) {
        showTabFragment(position);
        tab.select(position);
        tab2.select(position);
    }

    @OnClick({R.id.tv_user_name, R.id.ll_setting})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_user_name:
                // Logged-out state is read from the displayed text. Changing the placeholder
                // strings in initUserInfo without changing them here would stop the name from
                // opening login.
                if ("请登录".equals(tvUserName.getText().toString()) || "Please Log in".equals(tvUserName.getText().toString())) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_setting:
                // Settings opens only for a logged-in user; otherwise the same tap goes to login.
                if ("请登录".equals(tvUserName.getText().toString()) || "Please Log in".equals(tvUserName.getText().toString())) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                } else {
                    intent = new Intent(getActivity(), SettingActivity.class);
                }
                startActivity(intent);
                break;
        }

    }

    @Override
    public void userInfoResult(UserBeanModel model) {
        // An avatar value containing "http" is loaded as a full URL. Any other value is treated as
        // a relative path, for example "/img/a.png" becomes BASE_URL + "/img/a.png".
        if (model.getAvatar().contains("http")||model.getAvatar().contains("https")) {
            GlideApp.with(this).load(model.getAvatar()).into(ivAvatar);
        } else {
            GlideApp.with(this).load(Contents.BASE_URL + model.getAvatar()).into(ivAvatar);
        }
        // Replacing the placeholder with the real name also switches onViewClicked into its
        // logged-in branches.
        tvUserName.setText(model.getName());
    }

    @Override
    public void editUserInfoResult(EditUserInfoModel model) {

    }

    @Override
    public void setPresenter(UserInfoPresenter userInfoPresenter) {
        // A presenter is created, and this fragment attached as its view, only when the argument
        // is null.
        if (userInfoPresenter == null) {
            this.userInfoPresenter = new UserInfoPresenter();
            this.userInfoPresenter.attachView(this);
        }

    }

    @Override
    public void requestError(String error) {
        ToastUtils.showShort(getActivity(), error);

    }
}
