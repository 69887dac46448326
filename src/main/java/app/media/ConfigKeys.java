/*
 * Declares six ad setting keys, each a name with a default, and ALL, the array that ConfigStore
 * walks to seed its map. A key left out of ALL is still answered through its default by
 * ConfigStore.getConfig.
 */
package app.media;

/** The ad settings read by the ad and analytics code, with their defaults. */
public final class ConfigKeys {
    public static final ConfigKey CONSENT_KEY = new ConfigKey("gads:consent_check:enabled", Boolean.FALSE);
    public static final ConfigKey AD_ID_PARAM_KEY = new ConfigKey("gads:app_instance_id_param", "");
    public static final ConfigKey AD_ID_REPLACE_KEY = new ConfigKey("gads:app_instance_id_param:replace", Boolean.FALSE);
    public static final ConfigKey SKIP_AEID_KEY = new ConfigKey("gads:skip_aeid:enabled", Boolean.FALSE);
    public static final ConfigKey analyticsEnabled = new ConfigKey("gads:analytics:enabled", Boolean.FALSE);
    public static final ConfigKey serviceOrder = new ConfigKey("gads:service_order", "");

    public static final ConfigKey[] ALL = {CONSENT_KEY, AD_ID_PARAM_KEY, AD_ID_REPLACE_KEY, SKIP_AEID_KEY, analyticsEnabled, serviceOrder};
}
