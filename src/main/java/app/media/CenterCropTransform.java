/*
 * Subclasses Glide's CenterCrop transformation unchanged, giving it a type in this package.
 */
package app.media;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class CenterCropTransform extends CenterCrop {
}
