/*
 * AppLanguage subclass whose only behavior is calling super with 0.
 */
package app.media;

public class MonoHandler extends AppLanguage {
    public MonoHandler() {
        super(0);
    }
}
