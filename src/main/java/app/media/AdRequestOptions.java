/*
 * Immutable set of ad-request settings. It stores the keywords, age limit, extras and flags as
 * given, and sorts a raw string list into plain entries and parsed custom boolean flags.
 */
package app.media;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class AdRequestOptions implements AdRequestOptionsContract {
    public final int ageLimit;
    public final HashSet keywords;
    public final AdExtras extras;
    public final ArrayList plainEntries;
    public final HashMap customFlags;
    public final boolean debugEnabled;
    public final boolean testMode;

    public AdRequestOptions(HashSet set, boolean testMode, int i, AdExtras adExtras, ArrayList arrayList, boolean debugEnabled) {
        this.keywords = set;
        this.testMode = testMode;
        this.ageLimit = i;
        this.extras = adExtras;
        this.debugEnabled = debugEnabled;
        this.plainEntries = new ArrayList();
        this.customFlags = new HashMap();
        // A null list leaves both plainEntries and customFlags empty. A null element would throw
        // NullPointerException at startsWith.
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                if (str.startsWith("custom:")) {
                    // The limit of 3 keeps any later colons inside the value.
                    // "custom:autoplay:true" stores autoplay=TRUE, "custom:a:b:c" gives the value
                    // "b:c" and is dropped, and "custom:a" splits into only two parts and is
                    // dropped. If a name repeats, the last true/false seen wins.
                    String[] split = str.split(":", 3);
                    if (split.length == 3) {
                        String flagValue = split[2];
                        if ("true".equals(flagValue)) {
                            this.customFlags.put(split[1], Boolean.TRUE);
                        } else if ("false".equals(flagValue)) {
                            this.customFlags.put(split[1], Boolean.FALSE);
                        }
                    }
                } else {
                    this.plainEntries.add(str);
                }
            }
        }
    }

    @Override
    public final int getAgeLimit() {
        return this.ageLimit;
    }

    @Override
    public final Set getKeywords() {
        return this.keywords;
    }

    @Override
    public final boolean isDebugEnabled() {
        return this.debugEnabled;
    }

    @Override
    public final boolean isTestMode() {
        return this.testMode;
    }
}
