package unnamed;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * Makes the loader of one model type, from the loaders of other types.
 */

public interface DataLoaderFactory<M, D> {
    ModelLoader<M, D> map(MultiModelLoaderFactory multiFactory);
}
