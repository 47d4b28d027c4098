package cn.lorvinix.library.base;

import app.base.network.NetworkClient;

import c.q.y;

import f.a.c0.b_2;
import f.a.n_2;

/**
 * Owns the network client and the subscriptions it starts; removeDisposable disposes them all
 * together.
 */
public abstract class BaseModel extends y {

    /**
     * 构建请求的接口类
     */
    public NetworkClient retrofitService;

    //取消请求管理类
    private b_2 compositeDisposable;

    public BaseModel() {
        retrofitService = NetworkClient.getInstance();
    }

    /**
     * 解除引用
     * 防止内存泄露
     */
    private void removeDisposable() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    /**
     * 添加 Disposable,用于解绑对应的请求
     *
     * @param observable 被观察者
     * @param observer   观察者
     */
    public void addDisposable(n_2<?> observable, BaseObserver observer) {
        // Created lazily. Once disposed it is not recreated, so later additions may be disposed at
        // once.
        if (compositeDisposable == null) {
            compositeDisposable = new b_2();
        }
        // Work is subscribed on an IO-style scheduler, with results delivered on the main thread.
        compositeDisposable.c(
                observable.subscribeOn(f.a.l0.a.c())
                        .observeOn(f.a.b0.b.a.a())
                        .subscribeWith(observer));
    }

}
