/*
 * An empty Fragment subclass that adds nothing to the androidx Fragment.
 */
package V;

public class qqe extends androidx.fragment.app.Fragment {
}
