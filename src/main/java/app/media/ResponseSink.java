package app.media;

import java.util.ArrayList;
import java.util.function.Consumer;

/** Keeps what a connection hands back: streams through accept, plain responses through emit. */
public final class ResponseSink implements Task2, Consumer<Object> {
    public final ArrayList<Object> received = new ArrayList<>();

    @Override
    public final synchronized void accept(Object stream) {
        this.received.add(stream);
    }

    public final synchronized void emit(Object response) {
        this.received.add(response);
    }
}
