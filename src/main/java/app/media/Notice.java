package app.media;

/**
 * A message card for the main screen. actionType decides what the action button does with
 * actionTarget: 1 opens it as a URL, 3 as a store package id, 0 hides the button.
 */
public final class Notice {
    public final String title;
    public final String message;
    public final String actionText;
    public final int type;
    public final int actionType;
    public final String actionTarget;

    public Notice(String title, String message, String actionText, int type, String actionTarget) {
        this.title = title;
        this.message = message;
        this.actionText = actionText;
        this.type = type;
        this.actionType = type;
        this.actionTarget = actionTarget;
    }
}
