package androidx.databinding;

/**
 * Normally generated into the app by the data-binding compiler: DataBindingUtil creates it in its static
 * initializer. Each module's mapper (nl.melleRa.*.DataBinderMapperImpl) is added here as it comes into the
 * build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new unnamed.ProfileBinderMapper());
        addMapper(new unnamed.AttachmentBinderMapper());
        addMapper(new unnamed.PinCodeBinderMapper());
        addMapper(new nl.melleRa.features.video.DataBinderMapperImpl());
        addMapper(new nl.melleRa.features.conversations.DataBinderMapperImpl());
    }
}
