/*
 * Base for data-bound screens. onCreate registers the activity through BaseApplication's
 * addActivity, inflates the subclass's layout with DataBindingUtil, creates the view-model whose
 * class is the second type argument, and only then calls initView, so both are ready there.
 * onDestroy removes the activity again.
 */
package cn.lorvinix.library.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base.application.BaseApplication;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseActivity<T extends ViewDataBinding, V extends ViewModel> extends AppCompatActivity implements View.OnClickListener {

    public Context mContext;

    public T binding;

    public V viewModel;

    public LinearLayout rootLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BaseApplication.getInstance().addActivity(this);

        binding = DataBindingUtil.setContentView(this, getLayoutId());

        // NewInstanceFactory builds the view-model through its no-argument constructor, so V needs
        // one.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(getTypeClass());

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
        ParameterizedType pt = (ParameterizedType) type;
        if(pt != null){
            // Reads V from the direct superclass declaration: LoginActivity extends
            // BaseActivity<ActivityLoginBinding, LoginViewModel> yields LoginViewModel.class,
            // since index 1 is V and index 0 is T.
            return (Class<V>) pt.getActualTypeArguments()[1];
        }
        return null;
    }
}
