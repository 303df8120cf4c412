/*
 * Shows the user's saved collections as a two-column staggered grid, paged ten at a time and
 * filtered by a type id from the fragment arguments when one is given. Each resume resets to page
 * one and asks the presenter for that page. The presenter answers through favResult or
 * requestError, which replace the list or append to it depending on whether the adapter is in the
 * middle of a load-more. Load-more asks for another page only when the last replacing result held
 * at least a full page. Tapping an item opens the article screen built from that item's slug, id,
 * image, title and excerpt.
 */
package com.pelrino.goood.module.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.pelrino.goood.R;
import com.pelrino.goood.common.Contents;
import com.pelrino.goood.module.activity.ArticleActivity;
import com.pelrino.goood.module.adapter.CollectionsAdapter;
import com.pelrino.goood.module.base.BaseMvpFragment;
import com.pelrino.goood.mvp.model.CollectionsModel;
import com.pelrino.goood.mvp.model.CommonResultModel;
import com.pelrino.goood.mvp.model.FavTagModel;
import com.pelrino.goood.mvp.presenter.UserFavPresenter;
import com.pelrino.goood.mvp.view.IUserFavView;
import com.pelrino.goood.utils.CommonUtils;
import com.pelrino.goood.utils.DividerItemDecoration;
import com.pelrino.goood.utils.RetrofitFactory;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FavListFragment extends BaseMvpFragment<UserFavPresenter> implements IUserFavView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv_collections)
    RecyclerView rvCollections;

    /**
     * Read from the arguments in onCreate; when it is null or empty, the request body carries no
     * type_id key.
     */
    private String typeId;
    private CollectionsAdapter collectionsAdapter;
    private UserFavPresenter userFavPresenter;
    /**
     * Sent as per_page, and also the threshold that load-more compares currentSize against.
     */
    private int perPage = 10;
    private int page = 1;
    /**
     * Number of items in the latest replacing result; only the replace branch of favResult sets
     * it.
     */
    private int currentSize = 0;
    /**
     * Backing list given to the adapter; the replace branch clears and refills it in place, and
     * onItemClick reads taps by position from it.
     */
    private List<CollectionsModel.DataBean> mList;

    /**
     * Stores the type id under the "typeId" argument key so that onCreate can read it back,
     * including after the system recreates the fragment.
     */
    public static FavListFragment getInstance(String typeId) {
        FavListFragment fragment = new FavListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("typeId", typeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            typeId = bundle.getString("typeId");
        }

    }

    @Override
    public void initView() {
        final FragmentActivity activity = requireActivity();
        mList = new ArrayList<>();
        collectionsAdapter = new CollectionsAdapter(mList);
        collectionsAdapter.setOnItemClickListener(this);
        // When the list reaches its end: a last result of 10 of 10 items asks for the next page,
        // while 7 items marks paging as ended so that no request is made.
        collectionsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (currentSize >= perPage) {
                    page++;
                    getUserFav();
                } else {
                    collectionsAdapter.loadMoreEnd();
                }
            }
        }, rvCollections);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvCollections.setLayoutManager(layoutManager);
        rvCollections.addItemDecoration(new DividerItemDecoration(getActivity(), RecyclerView.VERTICAL, QMUIDisplayHelper.dp2px(activity, 1), ContextCompat.getColor(activity, R.color.page_bg)));
        rvCollections.setAdapter(collectionsAdapter);
        // Keeps load-more off while the first page does not fill the screen, so that a short list
        // does not request page two straight away.
        collectionsAdapter.disableLoadMoreIfNotFullPage(rvCollections);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen reloads from the top; since no load-more is running, favResult
        // replaces the list.
        page = 1;
        getUserFav();
    }

    /**
     * Builds a JSON body with user_id, per_page and page as strings, adding type_id only when set,
     * and hands it to the presenter; the answer arrives later through favResult or requestError.
     */
    private void getUserFav() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", CommonUtils.getUserId());
        map.put("per_page", perPage + "");
        map.put("page", page + "");
        if (!TextUtils.isEmpty(typeId)) {
            map.put("type_id", typeId);
        }
        // Depends on setPresenter having created userFavPresenter first.
        userFavPresenter.getUserFav(RetrofitFactory.getRequestBody(new Gson().toJson(map)));
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_user_fav_list_collections;
    }

    @Override
    public void hasFav(boolean hasFav) {

    }

    @Override
    public void favResult(CollectionsModel bean) {
        // A null result empties the grid.
        if (bean == null) {
            collectionsAdapter.setNewData(new ArrayList<>());
            return;
        }
        // During a load-more the page is appended; an empty page ends paging, and otherwise the
        // adapter is freed for the next load-more.
        if (collectionsAdapter.isLoading()) {
            collectionsAdapter.addData(bean.getData());
            if (bean.getData().size() == 0) {
                collectionsAdapter.loadMoreEnd();
            } else {
                collectionsAdapter.loadMoreComplete();
            }
        } else {

            // Otherwise this is a first-page load, so the shared list is refilled in place, and
            // currentSize records its size for the next load-more check.
            mList.clear();
            mList.addAll(bean.getData());
            collectionsAdapter.setNewData(mList);
            collectionsAdapter.loadMoreComplete();
            currentSize = bean.getData().size();
        }
    }

    @Override
    public void addFavResult(CommonResultModel bean) {

    }

    @Override
    public void addTagResult(CommonResultModel bean) {

    }

    @Override
    public void favTagResult(FavTagModel bean) {

    }

    @Override
    public void setPresenter(UserFavPresenter presenter) {
        // A presenter is created and attached only for a null argument; a non-null argument is not
        // stored here.
        if (presenter == null) {
            userFavPresenter = new UserFavPresenter();
            userFavPresenter.attachView(this);
        }
    }

    @Override
    public void requestError(String error) {
        Log.e("error", String.valueOf(error));
        // A failed load-more is asked for again from the load-more row, for the same page.
        if (collectionsAdapter.isLoading()) {
            // For example, a failed page 3 leaves page at 2, so the retry increments it back to 3.
            page--;
            collectionsAdapter.loadMoreFail();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CollectionsModel.DataBean dataBean = mList.get(position);
        // If image data is missing, the image URL stays empty and the tap still opens the article.
        String imgUrl = "";
        try {
            imgUrl = dataBean.getFeatured_image().getSource_url();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The link is BASE_URL, a slash, the slug and ".htm"; the numeric id is passed as a
        // string.
        ArticleActivity.start(getActivity(),

                ArticleActivity.ArticleActivityStarterBean.genByShare(Contents.BASE_URL + "/" + dataBean.getSlug() + ".htm",

                        dataBean.getId() + "", imgUrl,
                        dataBean.getTitle().getRendered(),
                        dataBean.getExcerpt().getRendered()));

    }
}
