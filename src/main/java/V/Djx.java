package V;

import androidx.core.util.Pools;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.util.List;

/**
 * Glide's MultiModelLoaderFactory with build exposed as B, which gives a loader for a model class
 * and data class pair from this factory's registered entries.
 */
public class Djx extends MultiModelLoaderFactory {
    public Djx(Pools.Pool<List<Throwable>> throwableListPool) {
        super(throwableListPool);
    }

    public final <Model, Data> ModelLoader<Model, Data> B(Class<Model> modelClass, Class<Data> dataClass) {
        return build(modelClass, dataClass);
    }
}
