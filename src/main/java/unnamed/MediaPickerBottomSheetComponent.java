package unnamed;

/**
 * Injects dependencies into the MediaPickerBottomSheet instance it is given.
 */
public interface MediaPickerBottomSheetComponent {
    void inject(MediaPickerBottomSheet sheet);
}
