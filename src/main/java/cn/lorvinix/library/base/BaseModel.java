package cn.lorvinix.library.base;

import app.base.network.NetworkClient;

import androidx.lifecycle.ViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Owns the network client and the subscriptions it starts; removeDisposable disposes them all
 * together when the view-model is cleared.
 */
public abstract class BaseModel extends ViewModel {

    /**
     * 构建请求的接口类
     */
    public NetworkClient retrofitService;

    //取消请求管理类
    private CompositeDisposable compositeDisposable;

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

    @Override
    protected void onCleared() {
        super.onCleared();
        removeDisposable();
    }

    /**
     * 添加 Disposable,用于解绑对应的请求
     *
     * @param observable 被观察者
     * @param observer   观察者
     */
    public void addDisposable(Observable<?> observable, BaseObserver observer) {
        // Created lazily. Once disposed it is not recreated, so later additions may be disposed at
        // once.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        // Work is subscribed on an IO-style scheduler, with results delivered on the main thread.
        compositeDisposable.add(
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(observer));
    }

}
