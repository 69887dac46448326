package app.media;

/** What an offline-signal upload works with: the context, the logger and the counters. */
public final class Context2 {
    public final Object context;
    public final Object clearcut;
    public final Object counters;

    public Context2(Object context, Object clearcut, Object counters) {
        this.context = context;
        this.clearcut = clearcut;
        this.counters = counters;
    }
}
