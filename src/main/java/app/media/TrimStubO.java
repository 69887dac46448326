/*
 * Subclass of AppLanguage whose constructor passes 0 to its superclass.
 */
package app.media;

public class TrimStubO extends AppLanguage {
    public TrimStubO() {
        super(0);
    }
}
