/*
 * Supplier that builds a new object on every get call, chosen by kind, from a context and a
 * counters value taken from the two providers at that moment. Kind 0 fetches both through the
 * plain get call and casts them; the other kinds use the typed getters.
 */
package app.media;

import android.content.Context;

public final class ServiceFactory implements Supplier {
	public final Provider2 contextSource;
	public final Provider2 dataSource;
	public final int kind;

	public ServiceFactory(final Provider2 contextSource, final Provider2 dataSource, final int kind) {
		this.kind = kind;
		this.contextSource = contextSource;
		this.dataSource = dataSource;
	}

	@Override
	public final Object get() {
		final var dataSource = this.dataSource;
		final var contextSource = this.contextSource;
		switch (kind) {
			case 0: return new ContextSettings((Context) contextSource.get(), (Counters) dataSource.get());
			case 1: return new ThemeLoader(contextSource.getContext(), dataSource.getCounters());
			case 2: {
				final var context = contextSource.getContext();
				final var counters = dataSource.getCounters();
				// Kind 2 also needs the global ConfigHolder.value, which is passed through
				// DbHelper.checkNotNull before use.
				final var config = ConfigHolder.value;
				DbHelper.checkNotNull(config);
				return new FontLoader(context, counters, config);
			}
			// Every kind other than 0, 1 and 2 lands here and builds a ListLoader2 from the list
			// held in ConfigHolder2.instance.store.
			default: {
				final var context = contextSource.getContext();
				final var shared = ValueHolder.value;
				return new ListLoader2(context, ConfigHolder2.instance.store.getList(), dataSource.getCounters());
			}
		}
	}
}
