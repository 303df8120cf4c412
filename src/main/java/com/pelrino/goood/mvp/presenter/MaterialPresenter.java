package com.pelrino.goood.mvp.presenter;

import com.pelrino.goood.mvp.ApiService;
import com.pelrino.goood.mvp.base.BasePresenter;
import com.pelrino.goood.mvp.model.MaterialModdel;
import com.pelrino.goood.mvp.view.IMaterialView;
import com.pelrino.goood.utils.LangUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the material tab. It loads the whole material page in one request.
 */
public class MaterialPresenter extends BasePresenter<IMaterialView> {
    private static final String TAG = "MaterialPresenter";

    public void getMaterial() {
        addSubscription(ApiService.getHomeApi().material()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MaterialModdel>() {
                    @Override
                    public void accept(MaterialModdel materialModdel) throws Exception {
                        // The view splits data into its sections without checking it, so a reply
                        // without data is reported as an error instead.
                        if (materialModdel.getData() == null) {
                            throw new Exception(LangUtils.str("No data", "暂无数据"));
                        }
                        baseview.materialResult(materialModdel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestError(throwable.getMessage());
                    }
                }));
    }
}
