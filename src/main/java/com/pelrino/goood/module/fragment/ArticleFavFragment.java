/*
 * Lets the user pick one favourite tag for an article and save the article under it. The article
 * id comes from the fragment arguments. initData, and a return from the tag editor, post the user
 * id as JSON through the presenter, and favTagResult fills the list in reversed order. Item clicks
 * keep a single selected row, tracked by lastSelect. Save posts the user, post and tag ids, and
 * addFavResult then sends a close event on EventBus carrying the server message and tag id, and
 * shows a toast.
 */
package com.pelrino.goood.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.pelrino.goood.R;
import com.pelrino.goood.common.EventMsg;
import com.pelrino.goood.common.eventobj.CloseFavDialog;
import com.pelrino.goood.module.activity.EditTagActivity;
import com.pelrino.goood.module.base.BaseMvpFragment;
import com.pelrino.goood.mvp.model.CollectionsModel;
import com.pelrino.goood.mvp.model.CommonResultModel;
import com.pelrino.goood.mvp.model.FavTagModel;
import com.pelrino.goood.mvp.presenter.UserFavPresenter;
import com.pelrino.goood.mvp.view.IUserFavView;
import com.pelrino.goood.utils.CommonUtils;
import com.pelrino.goood.utils.LangUtils;
import com.pelrino.goood.utils.RetrofitFactory;
import com.pelrino.goood.utils.StringUtils;
import com.pelrino.goood.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class ArticleFavFragment extends BaseMvpFragment<UserFavPresenter> implements IUserFavView, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv_fav)
    RecyclerView rvFav;
    @BindView(R.id.tvSave)
    TextView tvSave;

    /**
     * Only created when setPresenter is given null; getType and the save click both call through
     * it.
     */
    private UserFavPresenter userFavPresenter;
    /**
     * Backing list shared with the adapter; item click positions and lastSelect are indexes into
     * this list.
     */
    private List<FavTagModel.DataBean> mList;
    private ArticleFavTagAdapter favTagAdapter;
    private View vHeader;
    private RelativeLayout rlAddTag;
    /**
     * Read from the "articleId" argument and sent as post_id on save; stays null when the fragment
     * has no arguments.
     */
    private String articleId;
    /**
     * Set on save from the selected tag and read again in addFavResult for the close event, so it
     * holds the tag of the latest save request.
     */
    private String typeId;
    /**
     * Index of the selected tag in mList, or -1 when none is selected; save refuses to send while
     * it is -1.
     */
    private int lastSelect = -1;


    public static ArticleFavFragment newInstance() {

        return new ArticleFavFragment();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle){
            articleId = bundle.getString("articleId");
        }
    }

    @Override
    public int getLayout() {
        return R.layout.layout_article_fav;
    }

    @Override
    public void initView() {
        // Inflated against the list's parent so its layout params are built, but not attached; the
        // adapter places it above the tag rows.
        vHeader = getLayoutInflater().inflate(R.layout.fragment_user_fav_tag_header, (ViewGroup) rvFav.getParent(), false);
        rlAddTag = vHeader.findViewById(R.id.rl_add_tag);
        rlAddTag.setOnClickListener(this);

        mList = new ArrayList<>();
        favTagAdapter = new ArticleFavTagAdapter(mList);
        favTagAdapter.setOnItemClickListener(this);
        favTagAdapter.setHeaderView(vHeader);

        rvFav.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvFav.setAdapter(favTagAdapter);
    }

    @Override
    public void initData() {
        getType();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 4 matches the launch in onClick; the list reloads only when the editor
        // returned an intent with extras, so returning without a result leaves it as is.
        if (requestCode == 4 && null != data && null != data.getExtras()){
            getType();
        }
    }

    private void getType(){
        // Without a stored user id no request is made and the shown tags stay unchanged.
        if (!TextUtils.isEmpty(CommonUtils.getUserId())) {
            Map<String, String> cMap = new HashMap<>();
            cMap.put("user_id", CommonUtils.getUserId());
            Gson gson = new Gson();
            String mJsonString = gson.toJson(cMap);
            RequestBody favBody = RetrofitFactory.getRequestBody(mJsonString);

            userFavPresenter.getUserFavType(favBody);
        }
    }

    @Override
    public void setPresenter(UserFavPresenter presenter) {
        if (null == presenter){
            userFavPresenter = new UserFavPresenter();
            userFavPresenter.attachView(this);
        }
    }

    @Override
    public void requestError(String message) {
        ToastUtils.showShort(getActivity(), message);
    }

    @OnClick({R.id.ll_close, R.id.tvSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_close:
                // Posts the close event with no payload, unlike addFavResult, which attaches the
                // result message and tag id.
                EventBus.getDefault().post(new EventMsg(EventMsg.CLOSE_FAV_DIALOG));
                break;
            case R.id.tvSave:
                if (-1 == lastSelect){
                    ToastUtils.showShort(getActivity(), LangUtils.str("please choose tag", "请选择标签"));
                    return;
                }
                // lastSelect is a position in the reversed list and the id is read from that same
                // list, so the saved tag is the one shown as selected.
                typeId = mList.get(lastSelect).getType_id();
                Map<String, Object> cMap = new HashMap<>();
                cMap.put("user_id", CommonUtils.getUserId());
                cMap.put("post_id", articleId);
                cMap.put("type_id", typeId);
                Gson gson = new Gson();
                String mJsonString = gson.toJson(cMap);
                RequestBody favBody = RetrofitFactory.getRequestBody(mJsonString);
                userFavPresenter.doAddFav(favBody);
                break;
        }
    }

    @Override
    public void favTagResult(FavTagModel model) {
        // The reloaded tags start unselected, so an index chosen in the old list no longer counts.
        lastSelect = -1;
        mList.clear();
        mList.addAll(model.getData());
        Collections.reverse(mList);
        favTagAdapter.setNewData(mList);
    }

    @Override
    public void favResult(CollectionsModel model) {

    }

    @Override
    public void addFavResult(CommonResultModel model) {
        CloseFavDialog closeFavDialog = new CloseFavDialog(model.getMsg(), typeId);
        EventBus.getDefault().post(new EventMsg(EventMsg.CLOSE_FAV_DIALOG, closeFavDialog));

        // Only the exact message "added" shows the saved toast; any other message, including null,
        // shows the cancel text.
        if ("added".equals(model.getMsg())){
            ToastUtils.showShort(getActivity(), LangUtils.str("Saved", "收藏成功"));
        }else {
            ToastUtils.showShort(getActivity(), LangUtils.str("Cancel", "取消成功"));
        }
    }

    @Override
    public void addTagResult(CommonResultModel model) {

    }

    @Override
    public void hasFav(boolean hasFav) {

    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(getActivity(), EditTagActivity.class);
        startActivityForResult(intent, 4);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked row is marked first, and the previous one is cleared only if it differs. For
        // example, lastSelect 2 and a click on 5 turns 5 on, 2 off, and sets lastSelect to 5.
        // Clicking 5 again keeps it selected, because nothing here deselects a row.
        mList.get(position).setSelect(true);
        if (-1 != lastSelect && lastSelect != position){
            mList.get(lastSelect).setSelect(false);
        }
        lastSelect = position;

        // A full refresh redraws both the newly selected and the previously selected rows.
        favTagAdapter.notifyDataSetChanged();
    }

    /**
     * Binds each tag's name through StringUtils.getLanguageText and shows the check icon only on
     * selected items.
     */
    public static class ArticleFavTagAdapter extends BaseQuickAdapter<FavTagModel.DataBean, BaseViewHolder> {

        public ArticleFavTagAdapter(@Nullable List<FavTagModel.DataBean> data) {
            super(R.layout.item_article_fav_tag, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FavTagModel.DataBean item) {
            helper.setText(R.id.tv_tag_name, StringUtils.getLanguageText(item.getType_name()));
            helper.setVisible(R.id.imavSelectTag, item.isSelect());
        }
    }
}
