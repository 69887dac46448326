/*
 * An emoji-compat config that fetches the emoji font using the font request carried by the query.
 */
package app.media;

import android.content.Context;

import androidx.emoji2.text.FontRequestEmojiCompatConfig;

public class FontRequestConfig extends FontRequestEmojiCompatConfig {
    public FontRequestConfig(Context context, EmojiFontQuery query) {
        super(context, query.request);
    }
}
