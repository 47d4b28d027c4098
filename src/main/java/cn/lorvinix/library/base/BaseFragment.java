/*
 * Base for view-binding fragments. onCreateView takes the binding from the subclass's setBinding
 * and creates the view-model named by the second type argument. onViewCreated then calls the
 * initView and initData hooks in that order, and onDestroyView drops the binding.
 */
package cn.lorvinix.library.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseFragment<T extends ViewBinding, V extends ViewModel> extends Fragment {

    public T binding;
    public V viewModel;
    @SuppressWarnings("unchecked")
    public Class<V> getTypeClass() {
        Type type = getClass().getGenericSuperclass();
        ParameterizedType pt = (ParameterizedType) type;
        if(pt != null){
            return (Class<V>) pt.getActualTypeArguments()[1];
        }
        return null;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = setBinding(inflater, container, savedInstanceState);
        // Scoped to this fragment, so the same view-model is returned when the view is recreated
        // while the fragment lives; its class comes from getTypeClass.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(getTypeClass());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment holds no views after its view is destroyed; binding stays null
        // until the next onCreateView.
        binding = null;
    }

    /**
     * Binding绑定
     */
    public abstract T setBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }


    public void initView(){}

    public void initData(){}
}
