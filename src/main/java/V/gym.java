/*
 * Glide DataFetcher written through short-named methods: cleanup, getDataClass and loadData
 * forward to D, Z and m. t holds the data source as its ordinal plus one, so getDataSource
 * subtracts one; t() of 1 gives the first DataSource constant.
 */
package V;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

public interface gym extends DataFetcher<Object> {
    void D();

    Class<?> Z();

    int t();

    void m(Zjg priority, gyk callback);

    @Override
    default void cleanup() {
        D();
    }

    @Override
    @SuppressWarnings("unchecked")
    default Class<Object> getDataClass() {
        return (Class<Object>) Z();
    }

    @Override
    default DataSource getDataSource() {
        return DataSource.values()[t() - 1];
    }

    @Override
    default void loadData(Priority priority, DataCallback<? super Object> callback) {
        m(new Zjg(priority), new gyk(callback));
    }
}
