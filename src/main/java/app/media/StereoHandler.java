/*
 * Adds nothing to AppLanguage beyond constructing it with 0.
 */
package app.media;

public class StereoHandler extends AppLanguage {
    public StereoHandler() {
        super(0);
    }
}
