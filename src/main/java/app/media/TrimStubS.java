/*
 * Subclass of AppLanguage whose constructor passes 0 to its superclass.
 */
package app.media;

public class TrimStubS extends AppLanguage {
    public TrimStubS() {
        super(0);
    }
}
