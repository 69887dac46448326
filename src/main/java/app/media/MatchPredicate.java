/*
 * Tests whether two lists match, by a rule each implementation defines.
 */
package app.media;

import java.util.ArrayList;

public interface MatchPredicate {

    boolean matches(ArrayList a, ArrayList b);
}
