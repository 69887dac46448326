/*
 * Forwards either a configuration change (kind 0) or a returned Intent (any other kind) to a
 * refresh of the owner's host; the parameter is only cast, never read, so both kinds have the same
 * effect.
 */
package app.media;

import android.content.Intent;
import android.content.res.Configuration;

public final class ConfigChangeListener implements ValueConsumer {
    public final int kind;
    public final DialogHost owner;

    public ConfigChangeListener(DialogHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object parameter) {
        switch (kind) {
            case 0:
                Configuration config = (Configuration) parameter;
                owner.host.refresh();
                return;
            default:
                Intent result = (Intent) parameter;
                owner.host.refresh();
                return;
        }
    }
}
