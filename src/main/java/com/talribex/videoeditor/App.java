/*
 * Sets up the application object: it stores itself in a static field, picks a LocaleConfig from
 * the device's default language, and rebuilds the base context with the config's language when
 * that differs from the default. onCreate then loads the native "videolite" library, installs
 * CrashHandler while storing the previous default handler in ActivityTracker, registers
 * ActivityTracker2 and passes itself to IteratorUtil.initializeAds.
 */
package com.talribex.videoeditor;

import app.media.ActivityTracker;
import app.media.ActivityTracker2;
import app.media.AppLanguage;
import app.media.ArabicLocaleConfig;
import app.media.CrashHandler;
import app.media.IndonesianLocaleConfig;
import app.media.Ints;
import app.media.IteratorUtil;
import app.media.LocaleConfig;
import app.media.MediaHelper;
import app.media.UrlHelper;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Locale;

public final class App extends Application {

    public static App instance;
    public LocaleConfig localeConfig;

    public static final App getInstance() {
        return instance;
    }

    @Override
    public final void attachBaseContext(Context base) {
        // Runs before onCreate, so this call is what sets instance for the getInstance() calls
        // below.
        initLocale();
        if (base != null && !getInstance().getLocaleConfig().getLanguage().equals(AppLanguage.code)) {
            try {
                Configuration configuration = base.getResources().getConfiguration();
                configuration.setLocale(Locale.forLanguageTag(getInstance().getLocaleConfig().getLanguage()));
                Context context = base.createConfigurationContext(configuration);
                super.attachBaseContext(context);
                // Prevents a second super.attachBaseContext, which ContextWrapper rejects; any
                // failure above falls back to attaching the plain base.
                return;
            } catch (Throwable ignored) {
            }
        }
        super.attachBaseContext(base);
    }

    public final LocaleConfig getLocaleConfig() {
        return localeConfig;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        initLocale();
        System.loadLibrary("videolite");
        // crash handling
        ActivityTracker.crashDir = new File(getCacheDir(), "crash");
        // Tracking is on unless the stored flag is false.
        ActivityTracker.enabled = getSharedPreferences("AB", 0).getBoolean("AP", true);
        // Must be read before the replacement below, or it would capture CrashHandler itself.
        ActivityTracker.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
        registerActivityLifecycleCallbacks(new ActivityTracker2());
        IteratorUtil.initializeAds(this);
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Glide.get(this).trimMemory(level);
    }

    public final void initLocale() {
        instance = this;
        // Built once only; Locale.getLanguage() reports Indonesian as the old code "in", and
        // unlisted languages such as "ja" get UrlHelper(4).
        if (localeConfig == null) {
            AppLanguage.code = Locale.getDefault().getLanguage();
            localeConfig = switch (AppLanguage.code) {
                case "ar" -> new ArabicLocaleConfig();
                case "de" -> new UrlHelper(12);
                case "fr" -> new MediaHelper(12);
                case "es" -> new Ints(0);
                case "pt" -> new UrlHelper(23);
                case "in" -> new IndonesianLocaleConfig(4);
                default -> new UrlHelper(4);
            };
        }
    }
}
