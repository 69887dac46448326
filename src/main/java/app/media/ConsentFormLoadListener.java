package app.media;

/** Told when a consent form has loaded, to show it. */
public interface ConsentFormLoadListener {
    void showConsentForm(ConsentFormController form);
}
