/*
 * Data-binding mapper for this module that, as built, maps no layouts. Its tag-requirement and
 * layout-id tables are empty, so binder lookups return null and layout lookups return 0.
 * collectDependencies lists the base-adapters mapper.
 */
package cn.lorvinix.library;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray tagRequirements = new SparseIntArray(0) ;
    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutIdMap = new HashMap<>(0);
    }

    public static class BrNames {
        public static final SparseArray<String> names = new SparseArray<>(1) ;
        static{
            names.put(0, "_all");
        }
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int internalId) {
        // SparseIntArray.get returns 0 for an absent id, so only an id with a positive requirement
        // and an untagged view throws; every other case returns null.
        if(tagRequirements.get(internalId) > 0 && (view.getTag() == null)) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId)     {
        // Returns null for a null or empty array, for an id without a positive requirement, or
        // when the first view is tagged; only the remaining case throws.
        if(view == null || view.length == 0 || tagRequirements.get(layoutId) <=0 || view[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = LayoutIds.layoutIdMap.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int id) {
        // names holds only id 0, so BR.data (1) maps to null here.
        return BrNames.names.get(id);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
