/*
 * A ViewModelProvider.Factory under this package's name, adding no methods.
 */
package app.media;

import androidx.lifecycle.ViewModelProvider;

public interface ViewModelFactory extends ViewModelProvider.Factory {
}
