package app.media;

import V.DSw;

/**
 * A client bound to a remote service: o() gives the service interface once connected, t() asks
 * the service for its remote side with the given scopes, and x hears connection failures.
 */
public abstract class Fu {
    public DSw x;

    public abstract Object o();

    public abstract void t(Object accountAccessor, Object scopes);

    public abstract Object L();
}
