package cn.lorvinix.library.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.base.application.BaseApplication;
import c.b.k.d_2;
import c.l.f_2;
import c.q.y;
import c.q.z;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Subclasses must extend this directly with concrete type arguments, since the view-model class is
 * read from the generic superclass.
 */
public abstract class BaseActivity<T extends ViewDataBinding, V extends y> extends d_2 implements View.OnClickListener {

    public Context mContext;

    public T binding;

    public V viewModel;

    public LinearLayout rootLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered before the layout is set and removed in onDestroy, so the application's
        // activity list follows the lifecycle.
        BaseApplication.getInstance().addActivity(this);

        binding = f_2.setContentView(this, getLayoutId());

        // The provider is scoped to this activity, so a configuration change returns the same
        // view-model.
        V viewModel = new z(this, new z.c_2()).a(getTypeClass());

        this.viewModel = viewModel;

        initView();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    public void onDestroy() {
        super.onDestroy();
        BaseApplication.getInstance().removeActivity(this);
    }

    public Class<V> getTypeClass() {
        Type type = getClass().getGenericSuperclass();
        // The cast throws ClassCastException for a raw or indirect subclass; in that case the null
        // check is never reached.
        ParameterizedType pt = (ParameterizedType) type;
        if(pt != null){
            return (Class<V>) pt.getActualTypeArguments()[1];
        }
        return null;
    }
}
