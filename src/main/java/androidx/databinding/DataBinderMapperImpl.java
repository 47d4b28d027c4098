package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by name, as the data-binding compiler would
 * generate it: it hands each layout to the app module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // The only mapper added here, so every layout is looked up through the app module's
        // mapper.
        addMapper(new cn.belvetro.demo.DataBinderMapperImpl());
    }
}
