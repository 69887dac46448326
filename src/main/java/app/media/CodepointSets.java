/*
 * Static accessor returning the codepoint set from AdsUtils.getEmojiConsistencySet.
 */
package app.media;

import java.util.Set;

public abstract class CodepointSets {
   public static Set<int[]> getCodepointSet() {
      return AdsUtils.getEmojiConsistencySet();
   }
}
