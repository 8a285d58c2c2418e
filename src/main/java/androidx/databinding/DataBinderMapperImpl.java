package androidx.databinding;

/**
 * The app-level mapper the data-binding compiler would generate; DataBindingUtil creates it by
 * this name.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dalmenia.wrapper_vistabet_gr.DataBinderMapperImpl());
    }
}
