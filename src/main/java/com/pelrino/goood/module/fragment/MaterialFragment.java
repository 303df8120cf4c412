/*
 * Shows one material result as a list of six fixed sections. initData asks the presenter for the
 * data, and materialResult turns the single response into one row per title. Each row's type is
 * its title's index and carries only the matching part of the response. Errors from the presenter
 * are shown as a short toast.
 */
package com.pelrino.goood.module.fragment;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelrino.goood.R;
import com.pelrino.goood.module.adapter.MaterialAdapter;
import com.pelrino.goood.module.base.BaseMvpFragment;
import com.pelrino.goood.mvp.model.MaterialModdel;
import com.pelrino.goood.mvp.presenter.MaterialPresenter;
import com.pelrino.goood.mvp.view.IMaterialView;
import com.pelrino.goood.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MaterialFragment extends BaseMvpFragment<MaterialPresenter> implements IMaterialView {
    @BindView(R.id.rv_material)
    RecyclerView rvMaterial;
    private MaterialPresenter materialPresenter;
    /**
     * A title's index becomes its row's type and chooses which response field the row carries in
     * materialResult.
     */
    private String[] titles = {"最新文章", "编辑推荐", "产品分类", "推荐品牌", "所有品牌", "推荐产品"};
    private MaterialAdapter materialAdapter;
    private List<MaterialModdel> mList;

    @Override
    public int getLayout() {
        return R.layout.fragment_material;
    }

    @Override
    public void initView() {
        mList = new ArrayList<>();
        materialAdapter = new MaterialAdapter(mList);
        rvMaterial.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMaterial.setAdapter(materialAdapter);
    }

    @Override
    public void initData() {
        materialPresenter.getMaterial();
    }

    @Override
    public void setPresenter(MaterialPresenter presenter) {
        // A presenter is created and attached to this view only when the argument is null; a
        // non-null argument is not stored.
        if (presenter == null) {
            materialPresenter = new MaterialPresenter();
            materialPresenter.attachView(this);
        }
    }

    @Override
    public void requestError(String result) {
        ToastUtils.showShort(getActivity(), result);
    }

    @Override
    public void materialResult(MaterialModdel model) {
        // Clearing first makes a repeated result replace the six rows rather than add six more.
        mList.clear();
        for (int i = 0; i < titles.length; i++) {
            MaterialModdel bean = new MaterialModdel();
            bean.setType(i);
            bean.setTitle(titles[i]);
            MaterialModdel.DataBean dataBean = new MaterialModdel.DataBean();
            // Only the field for the current index is copied into the row's fresh DataBean; for
            // example i = 3 gives a row of type 3 holding only the brand list.
            switch (i) {
                case 5:
                    dataBean.setProduct(model.getData().getProduct());
                    break;
                case 4:
                    dataBean.setAllbrand(model.getData().getAllbrand());
                    break;
                case 3:
                    // Calls size() on the brand list, so this case needs that list to be non-null.
                    Log.e("brand", model.getData().getBrand().size() + " ");
                    dataBean.setBrand(model.getData().getBrand());
                    break;
                case 2:
                    dataBean.setMaterialType(model.getData().getMaterialType());
                    break;
                case 1:
                    dataBean.setBianjieRecommend(model.getData().getBianjieRecommend());
                    break;
                case 0:
                    dataBean.setNewWenZhang(model.getData().getNewWenZhang());
                    break;
                default:
                    break;
            }
            bean.setData(dataBean);
            mList.add(bean);
        }
        // The adapter is handed the same list it was built with, now filled with the six new rows.
        materialAdapter.setNewData(mList);
    }
}
