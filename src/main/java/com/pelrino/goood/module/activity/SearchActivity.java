/*
 * Search entry screen. Typing shows or hides a clear button. Pressing Enter with a non-empty
 * keyword hides the keyboard and opens SearchResultActivity for that keyword, and the composite
 * option opens SearchResultActivity in its other mode. The activity registers itself as the
 * keyword field's TextWatcher, and afterTextChanged controls the clear button. The presenter
 * callbacks have empty bodies, so no results are shown on this screen.
 */
package com.pelrino.goood.module.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrino.goood.R;
import com.pelrino.goood.module.base.BaseMvpActivity;
import com.pelrino.goood.mvp.model.SearchMenuModel;
import com.pelrino.goood.mvp.model.SearchResultModel;
import com.pelrino.goood.mvp.presenter.SearchPresenter;
import com.pelrino.goood.mvp.view.ISearchView;
import com.pelrino.goood.utils.AppManager;
import com.xiaofeng.flowlayoutmanager.Alignment;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.util.List;

public class SearchActivity extends BaseMvpActivity<SearchPresenter> implements ISearchView, TextWatcher {

    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.iv_clear_text)
    ImageView ivClearText;
    private SearchPresenter searchPresenter;

    @Override
    public int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        flowLayoutManager.setAlignment(Alignment.LEFT);
        flowLayoutManager.setAutoMeasureEnabled(true);
        etKeyword.addTextChangedListener(this);
        // Enter key hides the keyboard and starts a search for the typed keyword
        etKeyword.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
                String keyword = etKeyword.getText().toString();
                if (!TextUtils.isEmpty(keyword)) {
                    // An empty keyword does nothing. The keyboard is hidden only when the input
                    // method reports itself active.
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    // Inside the lambda, this still refers to the activity, because lambdas do not
                    // rebind it.
                    SearchResultActivity.startByKeyword(this, keyword);
                }
            }
            // Returning false leaves the key event unconsumed, so the EditText still receives it.
            return false;
        });
    }

    @Override
    public void getData() {
    }

    @OnClick({R.id.ll_cancel_search, R.id.iv_clear_text, R.id.tv_composite})
    public void onViewClicked(View view) {
        // Clearing the text triggers afterTextChanged, which hides the clear button again.
        // Composite opens SearchResultActivity without a keyword.
        switch (view.getId()) {
            case R.id.ll_cancel_search:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.iv_clear_text:
                etKeyword.setText("");
                break;
            case R.id.tv_composite:
                SearchResultActivity.startByMoreSearch(this);
                break;
        }
    }

    @Override
    public void setPresenter(SearchPresenter presenter) {
        // Builds its own presenter and attaches this view to it when the argument is null.
        if (presenter == null) {
            searchPresenter = new SearchPresenter();
            searchPresenter.attachView(this);
        }
    }

    @Override
    public void requestError(String msg) {

    }

    @Override
    public void searchMenuResult(SearchMenuModel searchMenuModel) {

    }

    @Override
    public void doSearchResult(List<SearchResultModel> searchResultModelList) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // For example, typing "a" shows the button. Deleting back to an empty field sets it to
        // GONE, which also frees its layout space.
        if (!TextUtils.isEmpty(s.toString())) {
            ivClearText.setVisibility(View.VISIBLE);
        } else {
            ivClearText.setVisibility(View.GONE);
        }
    }
}
