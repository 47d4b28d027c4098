/*
 * Maps layout resources to their data-binding classes for this module. A layout id is first turned
 * into a local index from 1 to 3 through layoutIds. The root view's tag, which must read
 * "layout/<name>_0", then decides which binding implementation is built. getLayoutId goes the
 * other way, from tag string to resource id, and convertBrIdToString turns binding property ids
 * into names. collectDependencies returns the mappers of other modules, which the binding
 * framework consults for layouts that are not listed here.
 */
package cn.belvetro.demo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.belvetro.demo.databinding.GuideBindImpl;
import cn.belvetro.demo.databinding.SplashBindImpl;
import cn.belvetro.demo.databinding.WebPolicyBindImpl;

import com.esdkuebu.gatoo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for a missing key, so local indices start at 1 and 0 means the
     * layout is not handled by this mapper.
     */
    public static final SparseIntArray layoutIds;

    static {
        layoutIds = new SparseIntArray(3);
        layoutIds.put(R.layout.activity_guide, 1);
        layoutIds.put(R.layout.activity_splash, 2);
        layoutIds.put(R.layout.activity_web_policy, 3);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new cn.lorvinix.library.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: R.layout.activity_splash gives 2, while an unrelated layout gives 0 and falls
        // through to return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                // A known layout whose view has no tag cannot be matched, so this throws instead
                // of returning null.
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    // The tag must match exactly: a known layout with any other tag throws rather
                    // than returning null.
                    if ("layout/activity_guide_0".equals(tag)) {
                        return new GuideBindImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new SplashBindImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/activity_web_policy_0".equals(tag)) {
                        return new WebPolicyBindImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web_policy is invalid. Received: " + tag);
                }
            }
        }
        // Null tells the caller that this mapper does not handle the layout.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // For multi-root layouts, none of the three layouts has a case. After the tag check this
        // method returns null for every input.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Reverse of the tag check: "layout/activity_guide_0" gives R.layout.activity_guide, and
        // null or unknown tags give 0.
        Integer tmpVal = LayoutIdLookup.layoutIdByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only ids 0 and 1 are mapped, and SparseArray.get returns null for any other id.
        return BrIdLookup.brNames.get(localId);
    }

    /**
     * Nested holder classes are initialised on first access, so their maps are built only when a
     * lookup needs them.
     */
    public static class LayoutIdLookup {
        public static final HashMap<String, Integer> layoutIdByName;
        static {
            layoutIdByName = new HashMap<String, Integer>(3);
            layoutIdByName.put("layout/activity_guide_0", R.layout.activity_guide);
            layoutIdByName.put("layout/activity_splash_0", R.layout.activity_splash);
            layoutIdByName.put("layout/activity_web_policy_0", R.layout.activity_web_policy);
        }
    }

    public static class BrIdLookup {
        public static final SparseArray<String> brNames;
        static {
            brNames = new SparseArray<String>(2);
            // These indices match the constants declared in BR.
            brNames.put(0, "_all");
            brNames.put(1, "data");
        }
    }

}
