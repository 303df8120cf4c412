/*
 * Builds the material screen as a vertical stack of sections. Each MaterialModdel's getType, from
 * 0 to 5, picks both the section layout and which sub-list of its data is shown. Every section
 * sets its title and then creates a nested RecyclerView adapter for that sub-list. Types 0 and 1
 * are horizontal article strips, 2 is a vertical list of material types, 3 and 4 are brand grids
 * with two and three columns, and 5 is a three-column product grid. The nested adapters are
 * rebuilt on each bind, so a recycled section always shows the current item.
 */
package com.pelrino.goood.module.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.pelrino.goood.R;
import com.pelrino.goood.mvp.model.MaterialModdel;

import java.util.List;

public class MaterialAdapter extends BaseQuickAdapter<MaterialModdel, BaseViewHolder> {
    public MaterialAdapter(@Nullable List<MaterialModdel> data) {
        super(data);

        // Each model's getType decides its layout below and its case in convert, so it has to
        // return a number from 0 to 5.
        setMultiTypeDelegate(new MultiTypeDelegate<MaterialModdel>() {
            @Override
            protected int getItemType(MaterialModdel s) {
                return s.getType();
            }
        });

        // Types 0, 1 and 5 share the layout holding rv_material_content, while 2, 3 and 4 share
        // the one holding rv_material_type, which is why the cases look up different list ids.
        getMultiTypeDelegate().
                registerItemType(0, R.layout.fragment_material_item).
                registerItemType(1, R.layout.fragment_material_item).
                registerItemType(2, R.layout.fragment_material_item_2).
                registerItemType(3, R.layout.fragment_material_item_2).
                registerItemType(4, R.layout.fragment_material_item_2).
                registerItemType(5, R.layout.fragment_material_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialModdel item) {
        RecyclerView recyclerView;
        // A type outside 0 to 5 matches no case, so the row's views stay unbound.
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.tv_material_title, item.getTitle());
                recyclerView = helper.getView(R.id.rv_material_content);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                recyclerView.setAdapter(new MaterialFirstTypeAdapter(item.getData().getNewWenZhang()));
                break;
            case 1:
                helper.setText(R.id.tv_material_title, item.getTitle());
                recyclerView = helper.getView(R.id.rv_material_content);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                recyclerView.setAdapter(new MaterialSecondTypeAdapter(item.getData().getBianjieRecommend()));
                break;
            case 2:
                helper.setText(R.id.tv_material_title, item.getTitle());
                MaterialThreeTypeAdapter materialThreeTypeAdapter = new MaterialThreeTypeAdapter(item.getData().getMaterialType());
                RecyclerView rv_material_type = helper.getView(R.id.rv_material_type);
                // LinearLayoutManager with only a context lays items out vertically.
                rv_material_type.setLayoutManager(new LinearLayoutManager(mContext));
                rv_material_type.setAdapter(materialThreeTypeAdapter);
                break;
            case 3:
                helper.setText(R.id.tv_material_title, item.getTitle());
                MaterialFourTypeAdapter materialFourTypeAdapter = new MaterialFourTypeAdapter(item.getData().getBrand());
                RecyclerView rv_material_type_4 = helper.getView(R.id.rv_material_type);
                rv_material_type_4.setLayoutManager(new GridLayoutManager(mContext, 2));
                rv_material_type_4.setAdapter(materialFourTypeAdapter);
                // The footer is inflated against the nested list's parent with attachToRoot false,
                // so it takes layout params from that parent but is not added to it; setFooterView
                // then shows it after the last brand.
                View footerView = LayoutInflater.from(mContext).inflate(R.layout.fragment_material_item_type_4_footer, (ViewGroup) rv_material_type_4.getParent(), false);
                materialFourTypeAdapter.setFooterView(footerView);
                break;
            case 4:
                helper.setText(R.id.tv_material_title, item.getTitle());
                MaterialFiveTypeAdapter materialFiveTypeAdapter = new MaterialFiveTypeAdapter(item.getData().getAllbrand());
                RecyclerView rv_material_type_5 = helper.getView(R.id.rv_material_type);
                // Same layout and view ids as type 3, but with all brands, three columns and no
                // footer.
                rv_material_type_5.setLayoutManager(new GridLayoutManager(mContext, 3));
                rv_material_type_5.setAdapter(materialFiveTypeAdapter);

                break;
            case 5:
                helper.setText(R.id.tv_material_title, item.getTitle());
                recyclerView = helper.getView(R.id.rv_material_content);
                // Products are laid out three per row, so seven products fill three rows and the
                // last row holds one.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                recyclerView.setAdapter(new MaterialSixTypeAdapter(item.getData().getProduct()));
                break;
        }
    }
}
