package app.media;

import java.util.concurrent.CompletableFuture;

/** The pending result of a call to the ads service. */
public final class AdTask extends CompletableFuture<Object> {
}
