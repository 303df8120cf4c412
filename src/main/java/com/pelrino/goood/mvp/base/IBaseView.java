package com.pelrino.goood.mvp.base;

/**
 * 文件描述：MVP模式中，View层的公共接口
 *
 */
public interface IBaseView<P extends BasePresenter> {

    /**
     * 设置Presenter
     * @param presenter
     */
    void setPresenter(P presenter);

    /**
     * 当请求出错时，调用此方法
     * @param error
     */
    void requestError(String error);
}
