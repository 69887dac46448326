package app.media;

import java.util.ArrayList;

/**
 * The process-wide settings: config holds the keyed values, and store the registered list that
 * loaders are built from.
 */
public final class ConfigHolder2 {
    public static final ConfigHolder2 INSTANCE = new ConfigHolder2();
    public static final ConfigHolder2 instance = INSTANCE;

    public final ConfigStore config = ConfigStore.instance;
    public final ConfigHolder2 store = this;
    public final ArrayList list = new ArrayList();

    public final ArrayList getList() {
        return this.list;
    }
}
