package app.media;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.File;

/**
 * Base of the work states (InProgress, Failure) and a holder of small static helpers: the offline
 * signal statistics, media durations, paths and the store page.
 */
public abstract class DbHelper {
    public static final String[] STAT_NAMES = {"failed_requests", "total_requests", "last_successful_request_time", "completed_requests"};

    public static final Cursor queryStat(SQLiteDatabase database, int stat) {
        return database.query("offline_signal_statistics", new String[]{"value"}, "statistic_name = ?", new String[]{STAT_NAMES[stat]}, null, null, null);
    }

    public static final int getStat(SQLiteDatabase database, int stat) {
        Cursor cursor = queryStat(database, stat);
        try {
            if (cursor.moveToNext()) {
                return cursor.getInt(cursor.getColumnIndexOrThrow("value"));
            }
            return 0;
        } finally {
            cursor.close();
        }
    }

    public static final void resetStat(SQLiteDatabase database, String name) {
        ContentValues values = new ContentValues();
        values.put("value", 0);
        database.update("offline_signal_statistics", values, "statistic_name = ?", new String[]{name});
    }

    /** Duration of the media at uri in ms, 0 when it cannot be read. */
    public static final long queryDuration(Context context, Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0L : Long.parseLong(duration);
        } catch (Exception e) {
            return 0L;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static final long getDuration(Context context, Uri uri) {
        return queryDuration(context, uri);
    }

    public static final Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /** The project folder's name, which the chooser hands back and the editor resolves under the projects dir. */
    public static final String toStorageString(File file) {
        return pathOf(file);
    }

    /** The folder's name: the crop screen and the chooser take a project folder by its name under the video dir. */
    public static final String pathOf(File file) {
        return file == null ? null : file.getName();
    }

    /** Opens this app's store page, in the store app or else in the browser. */
    public static final void reset(Context context) {
        String packageName = context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.setPackage("com.android.vending");
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            } catch (Exception ignored) {
            }
        }
    }
}
