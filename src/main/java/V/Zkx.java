/*
 * A Glide ModelLoader type under a short name, with no methods added.
 */
package V;

import com.bumptech.glide.load.model.ModelLoader;

public interface Zkx<Model, Data> extends ModelLoader<Model, Data> {
}
