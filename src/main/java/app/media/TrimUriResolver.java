/*
 * Works in two stages and returns a Pair of AnimatedFrames and a status code. When both flags are
 * set, it first rewrites the first FrameSpec's uri into a directly openable file or MediaStore
 * uri, keeping the original in sourceUriRef. It then wraps every item in an AnimatedFrames, loads
 * each clip's metadata through ExportHelper and stops at the first clip that fails a check. C and
 * m follow the same clone-and-run pattern as the other TrimActivity tasks, with a doing the work.
 */
package app.media;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.talribex.videoeditor.activity.TrimActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import V.DBx;
import kotlin.Unit;
import V.DyB;
import kotlin.jvm.internal.Ref;
import kotlin.Pair;
import V.ggC;
import V.gko;
import V.gmj;
import V.qmr;
import V.wj;

/**
 * Suspend lambda (arity 2) used by {@code TrimActivity}. Resolves the first selected uri to a
 * readable one when both flags are set, then validates the selection.
 * Result codes: 0 valid, 1 non-positive size, 2 convert-mode check failed, 3 failure,
 * 4 metadata not loaded, 8 uri of the app's own provider.
 */
public final class TrimUriResolver extends DyB implements qmr {
    public final Ref.ObjectRef sourceUriRef;
    public final TrimActivity activity;
    public final ArrayList items;
    public final boolean resolveAllowed;
    public final boolean resolveUri;

    public TrimUriResolver(boolean resolveUri, boolean resolveAllowed, ArrayList items, Ref.ObjectRef sourceUriRef, TrimActivity activity, gko continuation) {
        super(2, continuation);
        this.resolveUri = resolveUri;
        this.resolveAllowed = resolveAllowed;
        this.items = items;
        this.sourceUriRef = sourceUriRef;
        this.activity = activity;
    }

    @Override
    public final gko C(gko continuation, Object obj) {
        return new TrimUriResolver(this.resolveUri, this.resolveAllowed, this.items, this.sourceUriRef, this.activity, continuation);
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        gmj scope = (gmj) obj;
        return ((TrimUriResolver) C((gko) obj2, scope)).a(Unit.INSTANCE);
    }

    @Override
    public final Object a(Object obj) {
        wj.go(obj);
        // The uri is rewritten only when both resolveUri and resolveAllowed are true; otherwise
        // items go straight to validation with their uris unchanged.
        if (this.resolveUri && this.resolveAllowed) {
            FrameSpec frameSpec = (FrameSpec) this.items.get(0);
            // A uri from the app's own provider skips both rewriting and validation. A new
            // one-element list holding that uri with flag false is returned with code 8, and
            // sourceUriRef stays unset.
            if ("com.talribex.videoeditor.provider".equals(frameSpec.uri.getAuthority())) {
                FrameSpec[] specs = {new FrameSpec(((FrameSpec) this.items.get(0)).uri, false)};
                ArrayList list = ggC.gn(specs);
                return new Pair(new AnimatedFrames(list), 8);
            }
            this.sourceUriRef.element = ((FrameSpec) this.items.get(0)).uri;
            Context applicationContext = this.activity.getApplicationContext();
            Uri uri = ((FrameSpec) this.items.get(0)).uri;
            // Set where the uri still has to be looked up through the content resolver.
            boolean queryResolver = false;
            // Document uris are matched by authority. A non-document uri with the file scheme is
            // kept as is, and other non-document uris are handled after this block.
            if (DocumentsContract.isDocumentUri(applicationContext, uri)) {
                if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                    // The document id is split on ':' into a media type and a row id. For example,
                    // video:42 gives type video and row 42, which becomes the _id query argument.
                    List parts = DBx.Zo(DocumentsContract.getDocumentId(uri), new String[] {":"});
                    String str = (String) parts.get(0);
                    Uri uri2;
                    Uri mediaUri = null;
                    // An unknown type, or a hash match whose text differs, leaves mediaUri null.
                    // In that case uri becomes null and the original uri is later kept on the
                    // activity.
                    switch (str.hashCode()) {
                        case 93166550:
                            if (str.equals("audio")) {
                                // From API 29 the external volume's content uri is built by name;
                                // older releases use the EXTERNAL_CONTENT_URI constant.
                                if (Build.VERSION.SDK_INT >= 29) {
                                    uri2 = MediaStore.Audio.Media.getContentUri("external");
                                } else {
                                    uri2 = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                                }
                                mediaUri = AppUtils2.resolveVideoUri(applicationContext, uri2, "_id=?", new String[] { (String) parts.get(1) });
                            }
                            break;
                        case 100313435:
                            if (str.equals("image")) {
                                if (Build.VERSION.SDK_INT >= 29) {
                                    uri2 = MediaStore.Images.Media.getContentUri("external");
                                } else {
                                    uri2 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                                }
                                mediaUri = AppUtils2.resolveVideoUri(applicationContext, uri2, "_id=?", new String[] { (String) parts.get(1) });
                            }
                            break;
                        case 112202875:
                            if (str.equals("video")) {
                                if (Build.VERSION.SDK_INT >= 29) {
                                    uri2 = MediaStore.Video.Media.getContentUri("external");
                                } else {
                                    uri2 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                                }
                                mediaUri = AppUtils2.resolveVideoUri(applicationContext, uri2, "_id=?", new String[] { (String) parts.get(1) });
                            }
                            break;
                    }
                    uri = mediaUri;
                } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                    String documentId = DocumentsContract.getDocumentId(uri);
                    // An empty document id gives a null uri without any lookup.
                    if (TextUtils.isEmpty(documentId)) {
                        uri = null;
                    } else {
                        Uri downloadUri = null;
                        // Below API 29 the display name is queried and matched to a file in the
                        // public Download folder. A missing file, an empty name or a query error
                        // leaves downloadUri null.
                        if (Build.VERSION.SDK_INT < 29) {
                            Cursor cursor = null;
                            try {
                                cursor = applicationContext.getContentResolver().query(uri, new String[] { "_display_name" }, null, null, null);
                                if (cursor != null && cursor.moveToFirst()) {
                                    String string = cursor.getString(0);
                                    if (!TextUtils.isEmpty(string)) {
                                        File file = new File(new File(Environment.getExternalStorageDirectory(), "Download"), string);
                                        if (file.exists()) {
                                            downloadUri = Uri.fromFile(file);
                                        }
                                    }
                                }
                            } catch (Exception unused) {
                                // Falls through to the other lookups below.
                            } catch (Throwable th) {
                                if (cursor != null) {
                                    cursor.close();
                                }
                                throw th;
                            }
                            // The cursor is closed here on the normal and Exception paths, and in
                            // the Throwable handler before it rethrows.
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                        if (downloadUri != null) {
                            uri = downloadUri;
                        } else if (documentId.startsWith("raw:")) {
                            uri = Uri.fromFile(new File(documentId.substring(4)));
                        } else {
                            // Otherwise the id is parsed as a numeric download row and tried
                            // against both download roots in order, stopping at the first hit.
                            String[] strArr = {"content://downloads/public_downloads", "content://downloads/my_downloads"};
                            Uri found = null;
                            for (int i = 0; i < 2; i++) {
                                String str2 = strArr[i];
                                try {
                                    found = AppUtils2.resolveVideoUri(applicationContext, ContentUris.withAppendedId(Uri.parse(str2), Long.parseLong(documentId)), null, null);
                                    if (found != null) {
                                        break;
                                    }
                                } catch (NumberFormatException unused2) {
                                    // A non-numeric id falls back to the uri path with a leading
                                    // /document/raw: and then raw: stripped. That path is accepted
                                    // only if the file exists.
                                    File file2 = new File(RegexUtils.strip(RegexUtils.strip(uri.getPath(), "^/document/raw:"), "^raw:"));
                                    if (file2.exists()) {
                                        found = Uri.fromFile(file2);
                                        break;
                                    }
                                } catch (Exception unused3) {
                                    // Tries the next download root.
                                }
                            }
                            // If neither root nor the file fallback matched, found stays null, so
                            // uri becomes null.
                            uri = found;
                        }
                    }
                } else if ("com.android.externalstorage.documents".equals(uri.getAuthority()) && Build.VERSION.SDK_INT < 29) {
                    // External-storage documents are mapped to files only below API 29, and the
                    // id's volume part picks the base folder. For example, primary:Movies/a.mp4
                    // gives Movies/a.mp4 under the external storage directory, and home uses its
                    // documents folder.
                    List parts2 = DBx.Zo(DocumentsContract.getDocumentId(uri), new String[] {":"});
                    String str3 = (String) parts2.get(0);
                    Uri fileUri = null;
                    if ("primary".equalsIgnoreCase(str3)) {
                        File file3 = new File(Environment.getExternalStorageDirectory(), (String) parts2.get(1));
                        if (file3.exists()) {
                            fileUri = Uri.fromFile(file3);
                        }
                    } else if ("home".equalsIgnoreCase(str3)) {
                        File file6 = new File(new File(Environment.getExternalStorageDirectory(), "documents"), (String) parts2.get(1));
                        if (file6.exists()) {
                            fileUri = Uri.fromFile(file6);
                        }
                    }
                    // Other volumes, and primary or home paths that do not exist, are retried
                    // under the SECONDARY_STORAGE and then the EXTERNAL_STORAGE environment paths.
                    if (fileUri == null) {
                        File file4 = new File(System.getenv("SECONDARY_STORAGE"), (String) parts2.get(1));
                        if (file4.exists()) {
                            fileUri = Uri.fromFile(file4);
                        }
                    }
                    if (fileUri == null) {
                        File file5 = new File(System.getenv("EXTERNAL_STORAGE"), (String) parts2.get(1));
                        if (file5.exists()) {
                            fileUri = Uri.fromFile(file5);
                        }
                    }
                    if (fileUri != null) {
                        uri = fileUri;
                    } else {
                        // When no existing file is found, the document uri is handed to the
                        // content-resolver lookup instead.
                        queryResolver = true;
                    }
                } else if ("com.talribex.videoeditor.provider".equals(uri.getAuthority())) {
                    // Documents from the app's own provider become a file uri whose path is the
                    // document id.
                    uri = Uri.fromFile(new File(DocumentsContract.getDocumentId(uri)));
                } else {
                    queryResolver = true;
                }
            } else if (!"file".equals(uri.getScheme())) {
                // From API 29, a uri whose authority, not scheme, equals content is set to null.
                // All other non-file uris go to the resolver lookup.
                if (Build.VERSION.SDK_INT >= 29 && "content".equals(uri.getAuthority())) {
                    uri = null;
                } else {
                    queryResolver = true;
                }
            }
            // A SecurityException from the lookup leaves uri null instead of failing the task.
            if (queryResolver) {
                try {
                    uri = AppUtils2.resolveVideoUri(applicationContext, uri, null, null);
                } catch (SecurityException e) {
                    uri = null;
                }
            }
            // A null result keeps the item's original uri and also stores it in activity.videoUri.
            // A resolved uri replaces the first item's uri in place, so validation below reads the
            // rewritten one.
            if (uri == null) {
                this.activity.videoUri = ((FrameSpec) this.items.get(0)).uri;
            } else {
                ((FrameSpec) this.items.get(0)).uri = uri;
            }
        }
        // Validation runs on every path except code 8, whether or not the uri was rewritten.
        Context applicationContext2 = this.activity.getApplicationContext();
        boolean convertMode = this.activity.isConvertMode();
        AnimatedFrames frames = new AnimatedFrames(this.items);
        try {
            int size = frames.uris.size();
            for (int i2 = 0; i2 < size; i2++) {
                // Metadata is loaded before the value check, which therefore reads values the load
                // may have just filled in. A non-positive end or start value returns 1 even if
                // loading also failed; for example, end 1920 with start 0 gives 1.
                boolean loaded = ExportHelper.loadClipMetadata(applicationContext2, frames, i2);
                if (((Number) frames.endValues.get(i2)).intValue() <= 0 || ((Number) frames.startValues.get(i2)).intValue() <= 0) {
                    return new Pair(frames, 1);
                }
                // Only clips with positive values reach this test, so a failed load paired with
                // valid values yields 4.
                if (!loaded) {
                    return new Pair(frames, 4);
                }
                // Convert mode reads hidden at the current clip's index, and false there gives 2.
                if (convertMode && !(Boolean) frames.hidden.get(i2)) {
                    return new Pair(frames, 2);
                }
            }
            // Scaling happens only after every clip has passed. When there are multiple frames,
            // cropRatio is reset to 1 and each clip's track scale is recomputed with flag true.
            if (frames.hasMultipleFrames()) {
                frames.cropRatio = 1.0f;
                int size2 = frames.uris.size();
                for (int i3 = 0; i3 < size2; i3++) {
                    ExportHelper.computeTrackScale(frames, true, i3);
                }
            }
            return new Pair(frames, 0);
        } catch (Exception unused4) {
            return new Pair(frames, 3);
        }
    }
}
