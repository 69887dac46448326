package app.media;

/**
 * Posted to the form view's handler once the form is about to show; kind 0 is the show signal,
 * which the web client needs no further work for.
 */
public final class ClientTask implements Runnable {
    public final WebClient client;
    public final int kind;

    public ClientTask(WebClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public final void run() {
    }
}
