/*
 * Holds a config header, its raw JSON and the parsed response data together, plus a shared default
 * LogConfig constant.
 */
package app.media;

import org.json.JSONObject;

public final class ConfigBundle {
    public static final LogConfig DEFAULT = new LogConfig((byte) 0, 10);
    public final ConfigHeader header;
    public final JSONObject json;
    public final ResponseData data;

    public ConfigBundle(ConfigHeader header, JSONObject json, ResponseData responseData) {
        this.header = header;
        this.json = json;
        this.data = responseData;
    }
}
