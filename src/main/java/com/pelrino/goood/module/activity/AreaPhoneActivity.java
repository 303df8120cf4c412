/*
 * Country calling-code picker. CountryCodePresenter loads the codes, countryCodeResult copies them
 * into mList and the adapter, and tapping a row returns that row's code to the caller under
 * COUNTRY_KEY with COUNTRY_RESULT_CODE, then closes the screen. requestError shows presenter
 * failures as a short toast.
 */
package com.pelrino.goood.module.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrino.goood.R;
import com.pelrino.goood.common.IntentConstants;
import com.pelrino.goood.module.adapter.AreaPhoneAdapter;
import com.pelrino.goood.module.base.BaseMvpActivity;
import com.pelrino.goood.mvp.model.CountryCodeModel;
import com.pelrino.goood.mvp.presenter.CountryCodePresenter;
import com.pelrino.goood.mvp.view.ICountryView;
import com.pelrino.goood.utils.AppManager;
import com.pelrino.goood.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 多国区号
 */
public class AreaPhoneActivity extends BaseMvpActivity<CountryCodePresenter> implements
        ICountryView, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_phone_area)
    RecyclerView rvPhoneArea;


    private AreaPhoneAdapter areaPhoneAdapter;
    private CountryCodePresenter codePresenter;
    /**
     * Mirrors the adapter's rows so onItemClick can look up a position; it must be filled before
     * any tap.
     */
    private List<CountryCodeModel> mList;

    @Override
    public void initView() {

        tvTitle.setText("区号");

        // Created before the adapter because the adapter is constructed with this list.
        mList = new ArrayList<>();

        areaPhoneAdapter = new AreaPhoneAdapter(mList);
        areaPhoneAdapter.setOnItemClickListener(this);
        rvPhoneArea.setLayoutManager(new LinearLayoutManager(this));
        rvPhoneArea.setAdapter(areaPhoneAdapter);


    }

    @Override
    public void getData() {
        // codePresenter is created in setPresenter when it receives null; the request result
        // arrives in countryCodeResult.
        codePresenter.getCountryCode();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_area_phone;
    }


    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void countryCodeResult(List<CountryCodeModel> countryCodeResult) {

        // Clearing first keeps mList positions equal to the adapter's rows after each reload,
        // rather than appending to earlier results.
        mList.clear();
        mList.addAll(countryCodeResult);
        // The adapter gets the result list itself, while mList keeps its own copy with the same
        // order.
        areaPhoneAdapter.setNewData(countryCodeResult);

    }

    @Override
    public void setPresenter(CountryCodePresenter presenter) {
        // Only a null argument creates and attaches a presenter; a non-null one is not stored
        // here.
        if (presenter == null) {
            codePresenter = new CountryCodePresenter();
            codePresenter.attachView(this);

        }
    }

    @Override
    public void requestError(String msg) {
        ToastUtils.showShort(this,msg);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // Concatenation turns the code into a string whatever its type; if getCode() returns 86,
        // the extra is "86".
        intent.putExtra(IntentConstants.COUNTRY_KEY,""+mList.get(position).getCode());

        // The caller matches this result code rather than RESULT_OK to read the country code.
        setResult(IntentConstants.COUNTRY_RESULT_CODE,intent);

        AppManager.getAppManager().finishActivity();


    }
}
