/*
 * A marker type for parcelable objects; it adds no members.
 */
package app.media;

import android.os.Parcelable;

public interface Dao extends Parcelable {
}
