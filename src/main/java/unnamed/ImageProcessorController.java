/*
 * Holds an ImageProcessorRepository given at construction and forwards each clear call to it,
 * adding no state or logic of its own.
 */
package unnamed;

public final class ImageProcessorController {
    private final ImageProcessorRepository imageProcessorRepository;

    public ImageProcessorController(ImageProcessorRepository imageProcessorRepository) {
        Intrinsics.f(imageProcessorRepository, "imageProcessorRepository");
        this.imageProcessorRepository = imageProcessorRepository;
    }

    public final void clear() {
        this.imageProcessorRepository.clear();
    }
}
