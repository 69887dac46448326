/*
 * Exception for a fragment placed in an unsuitable container; it keeps that container.
 */
package app.media;

import android.view.ViewGroup;

public final class InvalidFragmentContainerException extends FragmentException {
    public final ViewGroup container;

    public InvalidFragmentContainerException(Fragment fragment, ViewGroup viewGroup, int i) {
        // Code 1 builds the not-a-FragmentContainerView message; any other code builds the
        // fragment-tag message.
        super(fragment, i == 1
                ? "Attempting to add fragment " + fragment + " to container " + viewGroup + " which is not a FragmentContainerView"
                : "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + viewGroup);
        this.container = viewGroup;
    }
}
