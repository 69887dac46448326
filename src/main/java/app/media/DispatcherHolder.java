/*
 * Exposes a shared default dispatcher value and the main dispatcher as interface constants.
 */
package app.media;

public interface DispatcherHolder {
    LazyValue defaultDispatcher = LazyValues.of(new ValueFactory(10));
    Dispatcher main = MainDispatcherHolder.dispatcher;
}
