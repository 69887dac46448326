package app.media;

import android.content.Intent;

/**
 * What a started activity returned: its result code and the data intent, if any.
 */
public final class PickerResult {
    public final int resultCode;
    public final Intent data;

    public PickerResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
