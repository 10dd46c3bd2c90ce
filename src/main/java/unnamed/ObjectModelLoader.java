/*
 * Glide model loader that hands any model object straight back as its own data, with nothing
 * fetched. buildLoadData pairs an ObjectKey of the model with a fetcher whose loadData returns the
 * model at once, and handles accepts every model. The factory and getInstance both return the same
 * shared loader.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.DataFetcher.DataCallback;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

public class ObjectModelLoader implements ModelLoader {

  private static final ObjectModelLoader INSTANCE = new ObjectModelLoader();

  private static class ObjectDataFetcher implements DataFetcher {

    private final Object model;

    ObjectDataFetcher(Object model) {
      this.model = model;
    }

    @Override
    public Class getDataClass() {
      // The data class is the model's runtime class, so a null model throws here.
      return model.getClass();
    }

    @Override
    public void cleanup() { }

    @Override
    public void loadData(Priority priority, DataCallback callback) {
      // Completes on the calling thread at once, which is why cancel and cleanup have nothing to
      // stop or free.
      callback.onDataReady(model);
    }

    @Override
    public void cancel() { }

    @Override
    public DataSource getDataSource() {
      return DataSource.LOCAL;
    }
  }

  public static ObjectModelLoader getInstance() {
    return INSTANCE;
  }

  @Override
  public LoadData buildLoadData(Object model, int width, int height,
      Options options) {
    // The model itself is the cache key, so models that are equal share cache entries.
    return new LoadData(new ObjectKey(model), new ObjectDataFetcher(model));
  }

  @Override
  public boolean handles(Object model) {
    return true;
  }

  public static class ObjectLoaderFactory implements ModelLoaderFactory {

    private static final ObjectLoaderFactory INSTANCE = new ObjectLoaderFactory();

    public static ObjectLoaderFactory getInstance() {
      return INSTANCE;
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory multiFactory) {
      return ObjectModelLoader.getInstance();
    }
  }
}
