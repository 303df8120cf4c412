/*
 * A search result header that inflates its layout into itself, toggles a filter panel from a
 * "more" button, and forwards taps on four filter areas to a callback. Each tap passes the
 * matching label TextView, so the callback can change that label's text, while setText fills all
 * four labels at once. Every constructor binds the listeners through init. Each click reads the
 * callback field when it happens, so the callback can be set or replaced at any time.
 */
package com.pelrino.goood.widgets.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelrino.goood.R;

public class SearchResultHeaderLayout extends FrameLayout {
    private View mRootView;
    private View layoutScreen;
    private View searchArea,searchMaterial,searchType,searchOrganization;
    private View imavMore;


    private TextView tvRegions,tvMaterial,tvType,tvDesign;

    /**
     * Null until setCallback is called; filter taps made before then are ignored.
     */
    private SearchResultHeaderCallback callback;

    public void setCallback(SearchResultHeaderCallback callback) {
        this.callback = callback;
    }

    public SearchResultHeaderLayout(Context context) {
        super(context);
        init();
    }

    public SearchResultHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchResultHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SearchResultHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init(){
        mRootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_search_result_header,this);
        imavMore = mRootView.findViewById(R.id.iv_more);
        layoutScreen = mRootView.findViewById(R.id.ll_search_spinner);

        searchArea = mRootView.findViewById(R.id.rl_search_area);
        searchMaterial = mRootView.findViewById(R.id.rl_search_material);
        searchType = mRootView.findViewById(R.id.rl_search_type);
        searchOrganization = mRootView.findViewById(R.id.rl_search_organization);

        tvRegions = mRootView.findViewById(R.id.tv_country);
        tvMaterial = mRootView.findViewById(R.id.tv_material);
        tvType = mRootView.findViewById(R.id.tv_type);
        tvDesign = mRootView.findViewById(R.id.tv_office);
        //事件
        imavMore.setOnClickListener(view ->  {
            if (layoutScreen.getVisibility()==View.VISIBLE){
                layoutScreen.setVisibility(View.GONE);
            }else {
                layoutScreen.setVisibility(View.VISIBLE);
            }
        });

        searchArea.setOnClickListener(v -> {
            if(callback!=null){
                callback.clickRegions(tvRegions);
            }
        });

        searchMaterial.setOnClickListener(v -> {
            if(callback!=null){
                callback.clickMaterials(tvMaterial);
            }
        });

        searchType.setOnClickListener(v -> {
            if(callback!=null){
                callback.clickTypes(tvType);
            }
        });

        // The organization area maps to clickDesign and passes the office label, not a separate
        // organization callback.
        searchOrganization.setOnClickListener(v -> {
            if(callback!=null){
                callback.clickDesign(tvDesign);
            }
        });
    }

    /**
     * Arguments follow the header order: regions, material, type, design; each is set as given.
     */
    public void setText(String regions,String material,String type,String design){
        tvRegions.setText(regions);
        tvMaterial.setText(material);
        tvType.setText(type);
        tvDesign.setText(design);
    }
}
