package app.media;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

public final class VideoMediaHelper
    implements ProgressListener, SignalCallback, AdListener {

    public Object target;
    public boolean active;

    public static final VideoMediaHelper INSTANCE = new VideoMediaHelper();
    public static final MediaHelper EXECUTOR = new MediaHelper(8);

    public VideoMediaHelper(
        ProbeDone algorithm, boolean firstCallComplete) {
        this(algorithm);
        this.active = firstCallComplete;
    }

    @Override
    public void handleAdRequest(Object adIntentObject) {
        AdRequestParcel adRequest = (AdRequestParcel) adIntentObject;
        Ads service = (Ads) this.target;
        if (((ConsentState) service.consent).isRestricted()) {
            return;
        }

        Bundle extras = adRequest.extras;
        Object rawAdTypes = extras.get("ad_types");

        List<?> rawList;
        if (rawAdTypes instanceof List) {
            rawList = (List<?>) rawAdTypes;
        } else if (rawAdTypes instanceof String[]) {
            rawList = Arrays.asList((String[]) rawAdTypes);
        } else {
            rawList = null;
        }
        List<String> adTypeStrings;
        if (rawList == null) {
            adTypeStrings = Collections.emptyList();
        } else {
            // Only string entries are taken over.
            ArrayList<String> filtered = new ArrayList<>(rawList.size());
            for (Object item : rawList) {
                if (item instanceof String) {
                    filtered.add((String) item);
                }
            }
            adTypeStrings = Collections.unmodifiableList(filtered);
        }

        ArrayList<Format3> adFormats = new ArrayList<>();
        for (String adTypeString : adTypeStrings) {
            switch (adTypeString) {
                case "banner":
                    adFormats.add(Format3.BANNER);
                    break;
                case "interstitial":
                    adFormats.add(Format3.INTERSTITIAL);
                    break;
                case "native":
                    adFormats.add(Format3.NATIVE_APP_INSTALL);
                    break;
                case "rewarded":
                    adFormats.add(Format3.REWARD_BASED_VIDEO_AD);
                    break;
                default:
                    adFormats.add(Format3.AD_FORMAT_TYPE_UNSPECIFIED);
                    break;
            }
        }

        Bundle deviceBundle = Preconditions2.getBundle(extras, "device");
        Bundle networkBundle = Preconditions2.getBundle(deviceBundle, "network");
        int activeNetworkState = networkBundle.getInt("active_network_state", -1);
        NetworkState networkState = (NetworkState) Ads.STATES.get(activeNetworkState, NetworkState.UNSPECIFIED);

        MessageBuilder eventBuilder = Event.newBuilder();
        int count = extras.getInt("cnt", -2);
        int networkType = extras.getInt("", 0);
        if (count == -1) {
            service.state = 2;
        } else {
            service.state = 1;
            switch (count) {
                case 0:
                    eventBuilder.copyOnWrite();
                    ((Event) eventBuilder.instance).setCountState(2);
                    break;
                case 1:
                    eventBuilder.copyOnWrite();
                    ((Event) eventBuilder.instance).setCountState(3);
                    break;
                default:
                    eventBuilder.copyOnWrite();
                    ((Event) eventBuilder.instance).setCountState(1);
                    break;
            }
            int networkKind;
            switch (networkType) {
                case 1:
                case 2:
                case 4:
                case 7:
                case 11:
                case 16:
                    networkKind = 2;
                    break;
                case 3:
                case 5:
                case 6:
                case 8:
                case 9:
                case 10:
                case 12:
                case 14:
                case 15:
                case 17:
                    networkKind = 3;
                    break;
                case 13:
                    networkKind = 4;
                    break;
                default:
                    networkKind = 1;
                    break;
            }
            eventBuilder.copyOnWrite();
            ((Event) eventBuilder.instance).setNetworkKind(networkKind);
        }

        Event event = (Event) eventBuilder.build();
        Task task = new Task(this, this.active, adFormats, event, networkState);
        ((TaskQueue) service.executor).submit(task);
    }

    @Override
    public void onSelectionStateChanged(boolean active, boolean visible) {
    }

    @Override
    public void onDragEnd() {
        if (this.active) {
            this.active = false;
            VideoEditorActivity editor = ((TrimTimelineFragment2) this.target).getEditor();
            if (editor != null) {
                editor.onVideoReady();
            }
        }
    }

    @Override
    public void onRowChanged(int count, ArrayList paths, boolean isError) {
    }

    public static Uri saveImageToGallery(Context context, File file, String fileExtension) throws FileNotFoundException {
        String baseFileName = "VideoKit_" + Calendar.getInstance().getTimeInMillis();

        OutputStream outputStream = null;
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= 29) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, baseFileName);
            values.put(MediaStore.Images.Media.TITLE, baseFileName);
            values.put(MediaStore.Images.Media.DATE_ADDED,
                    System.currentTimeMillis() / 1000);
            values.put(MediaStore.Images.Media.DATE_TAKEN,
                    System.currentTimeMillis());
            values.put(MediaStore.Images.Media.MIME_TYPE,
                    "image/".concat(fileExtension));
            values.put(MediaStore.Images.Media.IS_PENDING, 1);
            values.put(MediaStore.Images.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + File.separator + "VideoKit");
            try {
                uri = resolver.insert(
                        MediaStore.Images.Media.getContentUri(
                                IteratorUtil.getExternalVolumeName(context)),
                        values
                );
            } catch (IllegalArgumentException e) {
                uri = resolver.insert(
                        MediaStore.Images.Media.getContentUri("external"),
                        values
                );
            }
            try {
                outputStream = resolver.openOutputStream(uri);
            } catch (FileNotFoundException e) {
                return null;
            }
            MediaHelper.copyFile(file, outputStream);
            values.clear();
            values.put(MediaStore.Images.Media.IS_PENDING, 0);
            resolver.update(uri, values, null, null);
        } else {
            File dcim = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES);
            dcim.mkdirs();
            dcim = new File(dcim, "VideoKit");
            dcim.mkdirs();
            String correctedExtension = fileExtension.equals("jpeg") ? "jpg" : fileExtension;
            int SCANNED_MEDIA_IS_NEW = 2;
            File saveFile = new File(dcim, baseFileName + "." + correctedExtension);
            try {
                outputStream = new FileOutputStream(saveFile);
            } catch (FileNotFoundException e) {
                return null;
            }
            MediaHelper.copyFile(file, outputStream);
            MediaHelper.scanMediaFiles(
                    context, ListUtils.of(new String[]{saveFile.getAbsolutePath()}), SCANNED_MEDIA_IS_NEW);
            uri = ExportHelper.getFileUri(context, saveFile);
        }

        return uri;
    }

    public static Uri moveVideoToGallery(Context context, Uri fileUri) throws IOException {
        ContentResolver contentResolver = context.getContentResolver();
        InputStream inputStream = null;
        try {
            inputStream = contentResolver.openInputStream(fileUri);
        } catch (FileNotFoundException e) {
            return null;
        }

        if (inputStream == null) return null;

        Uri newUri = null;
        Calendar calendar = Calendar.getInstance();
        long timeInMillis = calendar.getTimeInMillis();
        String videoFileName = "Moved_" + timeInMillis + "";

        if (Build.VERSION.SDK_INT >= 29) { // Android 10+
            ContentValues values = new ContentValues();
            values.put(MediaStore.DownloadColumns.DISPLAY_NAME, videoFileName);
            values.put(MediaStore.DownloadColumns.TITLE, videoFileName);
            values.put(
                    MediaStore.DownloadColumns.DATE_ADDED,
                    System.currentTimeMillis() / 1000);
            values.put(MediaStore.DownloadColumns.DATE_TAKEN,
                    System.currentTimeMillis());
            values.put(MediaStore.DownloadColumns.MIME_TYPE, "video/mp4");
            values.put(MediaStore.DownloadColumns.IS_PENDING, 1);
            values.put(
                    MediaStore.DownloadColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_MOVIES + File.separator + "VideoKit"
            );
            try {
                newUri = contentResolver.insert(
                        MediaStore.Video.Media.getContentUri(
                                IteratorUtil.getExternalVolumeName(context)),
                        values);
            } catch (IllegalArgumentException e) {
                newUri = contentResolver.insert(
                        MediaStore.Video.Media.getContentUri("external"),
                        values
                );
            }

            OutputStream output;
            try {
                output = contentResolver.openOutputStream(newUri);
            } catch (Throwable openError) {
                DensityUtil.closeWithSuppression(inputStream, openError);
                throw openError;
            }
            MediaHelper.copyStream(inputStream, output);
            values.clear();
            values.put(MediaStore.DownloadColumns.IS_PENDING, 0);
            contentResolver.update(newUri, values, null, null);
        } else {
            File movies =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
            movies.mkdirs();
            File out = new File(movies, "VideoKit");
            out.mkdirs();
            File outputFile = new File(out, videoFileName + ".mp4");
            if (outputFile.exists()) {
                outputFile.delete();
            }
            FileOutputStream output;
            try {
                output = new FileOutputStream(outputFile);
            } catch (Throwable openError) {
                DensityUtil.closeWithSuppression(inputStream, openError);
                throw openError;
            }
            MediaHelper.copyStream(inputStream, output);
            MediaHelper.scanMediaFiles(context,
                    ListUtils.of(new String[]{outputFile.getAbsolutePath()}),
                    0);
            newUri = Uri.fromFile(outputFile);
        }
        return newUri;
    }

    @Override
    public void onError(Throwable cause) {
        AdsUtils.logError("Failed to get signals bundle");
    }

    @Override
    public Object uploadOfflineSignals(Object db) {
        Context2 context2 = (Context2) this.target;
        boolean internalDb = active;
        SQLiteDatabase database = (SQLiteDatabase) db;
        if (internalDb) {
            ((Context) context2.context).deleteDatabase("OfflineUpload.db");
            return null;
        }

        ArrayList signals = new ArrayList<>();
        Cursor cursor = database.query(
            "offline_signal_contents",
            new String[] {
                "serialized_proto_data"
            },
            null, null, null, null, null);
        while (cursor.moveToNext()) {
            int columnIndex =
                cursor.getColumnIndexOrThrow("serialized_proto_data");
            byte[] data = cursor.getBlob(columnIndex);
            try {
                signals.add(Signal.parse(data));
            } catch (ProtoParseException e) {
                AdsUtils.logError(
                    "Unable to deserialize proto from offline signals database:");
                AdsUtils.logError(e.getMessage());
            }
        }
        cursor.close();

        Context context = (Context) context2.context;
        MessageBuilder reportBuilder = Report.newBuilder();
        String packageName = context.getPackageName();
        reportBuilder.copyOnWrite();
        ((Report) reportBuilder.instance).setPackageName(packageName);
        String model = Build.MODEL;
        reportBuilder.copyOnWrite();
        ((Report) reportBuilder.instance).setDeviceModel();
        int statZero = DbHelper.getStat(database, 0);
        reportBuilder.copyOnWrite();
        ((Report) reportBuilder.instance).setStatZero(statZero);
        reportBuilder.copyOnWrite();
        ((Report) reportBuilder.instance).addAllSignals(signals);
        int statOne = DbHelper.getStat(database, 1);
        reportBuilder.copyOnWrite();
        ((Report) reportBuilder.instance).setStatOne(statOne);
        int statThree = DbHelper.getStat(database, 3);
        reportBuilder.copyOnWrite();
        ((Report) reportBuilder.instance).setStatThree(statThree);
        Services.current.clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        reportBuilder.copyOnWrite();
        ((Report) reportBuilder.instance).setUploadTime(currentTimeMillis);
        Cursor statCursor = DbHelper.queryStat(database, 2);
        long statTwo;
        if (statCursor.getCount() > 0) {
            statCursor.moveToNext();
            statTwo = statCursor.getLong(statCursor.getColumnIndexOrThrow("value"));
        } else {
            statTwo = 0L;
        }
        statCursor.close();
        reportBuilder.copyOnWrite();
        ((Report) reportBuilder.instance).setStatTwo(statTwo);
        Report report = (Report) reportBuilder.build();

        // The latest time among signals of kind 2 becomes the last successful request time.
        long latestRequestTime = 0;
        for (int i = 0; i < signals.size(); i++) {
            Signal signal = (Signal) signals.get(i);
            if (signal.getKind() == 2) {
                latestRequestTime =
                    Math.max(signal.getTimestamp(), latestRequestTime);
            }
        }
        if (latestRequestTime != 0) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("value", latestRequestTime);
            database.update(
                "offline_signal_statistics",
                contentValues,
                "statistic_name = 'last_successful_request_time'",
                null);
        }

        Clearcut clearcut = (Clearcut) context2.clearcut;
        synchronized (clearcut) {
            if (clearcut.enabled) {
                try {
                    MessageBuilder logBuilder = clearcut.builder;
                    logBuilder.copyOnWrite();
                    ((LogEvent) logBuilder.instance).setReport(report);
                } catch (NullPointerException e) {
                    Services.current.errorReporter.report("AdMobClearcutLogger.modify", e);
                }
            }
        }

        Counters counters = (Counters) context2.counters;
        MessageBuilder countersBuilder = CounterReport.newBuilder();
        int firstCount = counters.firstCount;
        countersBuilder.copyOnWrite();
        ((CounterReport) countersBuilder.instance).setFirstCount(firstCount);
        int secondCount = counters.secondCount;
        countersBuilder.copyOnWrite();
        ((CounterReport) countersBuilder.instance).setSecondCount(secondCount);
        int mode = counters.enabled ? 0 : 2;
        countersBuilder.copyOnWrite();
        ((CounterReport) countersBuilder.instance).setMode(mode);
        CounterReport counterReport = (CounterReport) countersBuilder.build();
        synchronized (clearcut) {
            if (clearcut.enabled) {
                try {
                    MessageBuilder logBuilder = clearcut.builder;
                    MessageBuilder configBuilder =
                        ((LogEvent) logBuilder.instance).getConfig().toBuilder();
                    configBuilder.copyOnWrite();
                    ((LogConfig) configBuilder.instance).setCounters(counterReport);
                    logBuilder.copyOnWrite();
                    ((LogEvent) logBuilder.instance).setConfig((LogConfig) configBuilder.build());
                } catch (NullPointerException e) {
                    Services.current.errorReporter.report("AdMobClearcutLogger.modify", e);
                }
            }
        }
        clearcut.log(10004);

        // Empty the uploaded contents and reset the request statistics.
        database.delete("offline_signal_contents", null, null);
        DbHelper.resetStat(database, "failed_requests");
        DbHelper.resetStat(database, "total_requests");
        DbHelper.resetStat(database, "completed_requests");
        return null;
    }

    public boolean isRtlText(CharSequence line, int length) {
        if (line != null && length >= 0 && line.length() - length >= 0) {
            if ((ProbeDone) this.target == null) {
                return isActive();
            } else {
                // 0 means right-to-left, 1 left-to-right, 2 not decided yet.
                int result = 2;
                // Stops at the first character with a strong direction.
                for (int i = 0; i < length && result ==
                    2; ++i) {
                    byte directionality = Character.getDirectionality(line.charAt(i));
                    VideoMediaHelper heuristic = VideoMediaHelper.INSTANCE;
                    switch (directionality) {
                        case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                        case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                        case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                            result = 1;
                            break;
                        case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                            result = 0;
                            break;
                        default:
                            result = 2;
                            break;
                    }
                }

                if (result != 0) {
                    if (result != 1) {
                        return isActive();
                    } else {
                        return false;
                    }
                } else {
                    return true;
                }
            }
        } else {
            throw new IllegalArgumentException();
        }
    }

    public VideoMediaHelper(Object obj) {
        this.target = obj;
    }

    public Object readSession(Optional optional) throws DecodeException, SessionException {
        try {
            boolean initialized = this.active;
            Session session = (Session) this.target;
            if (!initialized) {
                String missingKeyPrefix = StringDecoder.decode("");
                try {
                    // Registers the instruction handlers and constants by opcode.
                    HashMap map = KeyRegistry.BY_CODE;
                    TableBuilder builder = new TableBuilder((byte) 0, 15);
                    builder.put(Key2.CODEC_OP_0, Value.ofHandler(Codec.OP_0));
                    builder.put(Key2.CONST_ZERO, Ints.constant(0L));
                    builder.put(Key2.CONST_ONE, Ints.constant(1L));
                    builder.put(Key2.CONST_TWO, Ints.constant(2L));
                    builder.put(Key2.CONST_THREE, Ints.constant(3L));
                    builder.put(Key2.CONST_FOUR, Ints.constant(4L));
                    builder.put(Key2.CONST_SEVEN, Ints.constant(7L));
                    builder.put(Key2.CONST_MINUS_ONE, Ints.constant(-1L));
                    builder.put(Key2.CONST_MINUS_TWO, Ints.constant(-2L));
                    builder.put(Key2.CODEC2_OP_0, Value.ofHandler(Codec2.OP_0));
                    builder.put(Key2.CODEC2_OP_1, Value.ofHandler(Codec2.OP_1));
                    builder.put(Key2.CODEC2_OP_2, Value.ofHandler(Codec2.OP_2));
                    builder.put(Key2.CODEC2_OP_3, Value.ofHandler(Codec2.OP_3));
                    builder.put(Key2.CODEC2_OP_4, Value.ofHandler(Codec2.OP_4));
                    builder.put(Key2.CODEC_OP_1, Value.ofHandler(Codec.OP_1));
                    builder.put(Key2.CODEC2_OP_5, Value.ofHandler(Codec2.OP_5));
                    builder.put(Key2.CODEC2_OP_6, Value.ofHandler(Codec2.OP_6));
                    builder.put(Key2.CODEC2_OP_7, Value.ofHandler(Codec2.OP_7));
                    builder.put(Key2.CODEC2_OP_8, Value.ofHandler(Codec2.OP_8));
                    builder.put(Key2.CODEC_OP_2, Value.ofHandler(Codec.OP_2));
                    builder.put(Key2.CODEC_OP_3, Value.ofHandler(Codec.OP_3));
                    builder.put(Key2.CODEC2_OP_9, Value.ofHandler(Codec2.OP_9));
                    builder.put(Key2.CODEC2_OP_10, Value.ofHandler(Codec2.OP_10));
                    builder.put(Key2.CODEC2_OP_11, Value.ofHandler(Codec2.OP_11));
                    builder.put(Key2.CODEC2_OP_12, Value.ofHandler(Codec2.OP_12));
                    builder.put(Key2.CODEC2_OP_13, Value.ofHandler(Codec2.OP_13));
                    builder.put(Key2.CODEC2_OP_14, Value.ofHandler(Codec2.OP_14));
                    builder.put(Key2.CODEC_OP_4, Value.ofHandler(Codec.OP_4));
                    builder.put(Key2.CODEC_OP_5, Value.ofHandler(Codec.OP_5));
                    builder.put(Key2.CODEC_OP_6, Value.ofHandler(Codec.OP_6));
                    builder.put(Key2.CODEC_OP_7, Value.ofHandler(Codec.OP_7));
                    builder.put(Key2.CODEC_OP_8, Value.ofHandler(Codec.OP_8));
                    builder.put(Key2.CODEC_OP_9, Value.ofHandler(Codec.OP_9));
                    builder.put(Key2.CODEC_OP_10, Value.ofHandler(Codec.OP_10));
                    builder.put(Key2.CODEC_OP_11, Value.ofHandler(Codec.OP_11));
                    builder.put(Key2.CODEC_OP_12, Value.ofHandler(Codec.OP_12));
                    builder.put(Key2.CODEC_OP_13, Value.ofHandler(Codec.OP_13));
                    builder.put(Key2.CODEC3_OP_0, Value.ofHandler(Codec3.OP_0));
                    builder.put(Key2.CODEC3_OP_1, Value.ofHandler(Codec3.OP_1));
                    builder.put(Key2.CODEC3_OP_2, Value.ofHandler(Codec3.OP_2));
                    builder.put(Key2.CODEC3_OP_3, Value.ofHandler(Codec3.OP_3));
                    builder.put(Key2.CODEC3_OP_4, Value.ofHandler(Codec3.OP_4));
                    builder.put(Key2.CODEC3_OP_5, Value.ofHandler(Codec3.OP_5));
                    builder.put(Key2.CODEC3_OP_6, Value.ofHandler(Codec3.OP_6));
                    builder.put(Key2.CODEC2_OP_15, Value.ofHandler(Codec2.OP_15));
                    builder.put(Key2.CODEC3_OP_7, Value.ofHandler(Codec3.OP_7));
                    builder.put(Key2.CODEC2_OP_16, Value.ofHandler(Codec2.OP_16));
                    builder.put(Key2.CODEC3_OP_8, Value.ofHandler(Codec3.OP_8));
                    builder.put(Key2.CODEC3_OP_9, Value.ofHandler(Codec3.OP_9));
                    builder.put(Key2.CODEC_OP_14, Value.ofHandler(Codec.OP_14));
                    builder.put(Key2.CODEC3_OP_10, Value.ofHandler(Codec3.OP_10));
                    builder.put(Key2.CODEC_OP_15, Value.ofHandler(Codec.OP_15));
                    builder.put(Key2.CODEC3_OP_11, Value.ofHandler(Codec3.OP_11));
                    builder.put(Key2.CODEC_OP_16, Value.ofHandler(Codec.OP_16));
                    builder.put(Key2.CODEC3_OP_12, Value.ofHandler(Codec3.OP_12));
                    builder.put(Key2.CODEC2_OP_17, Value.ofHandler(Codec2.OP_17));
                    builder.put(Key2.CODEC3_OP_13, Value.ofHandler(Codec3.OP_13));
                    builder.put(Key2.CODEC2_OP_18, Value.ofHandler(Codec2.OP_18));
                    builder.put(Key2.CODEC3_OP_14, Value.ofHandler(Codec3.OP_14));
                    builder.put(Key2.CODEC_OP_17, Value.ofHandler(Codec.OP_17));
                    builder.put(Key2.CODEC2_OP_19, Value.ofHandler(Codec2.OP_19));
                    builder.put(Key2.CODEC3_OP_15, Value.ofHandler(Codec3.OP_15));
                    builder.put(Key2.CODEC_OP_18, Value.ofHandler(Codec.OP_18));
                    builder.put(Key2.CODEC2_OP_20, Value.ofHandler(Codec2.OP_20));
                    builder.put(Key2.CODEC_OP_19, Value.ofHandler(Codec.OP_19));
                    builder.put(Key2.CODEC_OP_20, Value.ofHandler(Codec.OP_20));
                    Table table = builder.buildDefault();
                    for (long code = -1L; code >= -82L; code += -1L) {
                        Key2 key = (Key2) map.get(code);
                        if (key == null) {
                            throw new MissingKeyException(missingKeyPrefix + code);
                        }
                        session.stack.push((Value) table.get(key));
                    }
                    for (int i = 82; i < 1159; i++) {
                        session.stack.push(Value.of(null));
                    }
                } catch (TransientException e) {
                    throw new SessionException(ErrorCode.INIT_FAILED, e);
                }
                this.active = true;
            }

            Reader reader = session.reader;
            try {
                reader.seek(0L);
            } catch (KeyException | CryptoException e) {
                throw new AssertionError(StringDecoder.decode(""), e);
            }
            reader.cache = new Ints(20);
            String magicPrefix = StringDecoder.decode("");
            String versionPrefix = StringDecoder.decode("");

            int header;
            try {
                header = reader.readInt();
            } catch (CryptoException e) {
                throw new DecodeException(StringDecoder.decode(""), e);
            }
            int magic = (header & 0xffff) << 16 >> 16;
            int version = (header >> 16 & 0xffff) << 16 >> 16;
            if (magic != -14426) {
                throw new DecodeException(magicPrefix.concat(
                    String.format(StringDecoder.decode(""), Short.valueOf((short) magic))));
            }
            if (version != 5) {
                throw new DecodeException(versionPrefix.concat(
                    String.format(StringDecoder.decode(""), Short.valueOf((short) version))));
            }
            String idPrefix = StringDecoder.decode("");
            int id;
            try {
                id = reader.readInt();
            } catch (CryptoException e) {
                throw new DecodeException(StringDecoder.decode(""), e);
            }
            if (id != 1182321202) {
                throw new DecodeException(idPrefix.concat(
                    String.format(StringDecoder.decode(""), Integer.valueOf(id))));
            }
            try {
                int[] seed = {reader.readInt()};
                int[] keyTable = Constants.TABLE;
                Holder holder = (Holder) reader.holder;
                int first = seed[0];
                holder.getClass();
                KeySchedule schedule = new KeySchedule(first, 14, keyTable);
                reader.cache = new TableBuilder(schedule);
            } catch (CryptoException e) {
                throw new SessionException(ErrorCode.KEY_SETUP_FAILED, e);
            }
            try {
                reader.seek(96L);
            } catch (KeyException | CryptoException e) {
                throw new AssertionError(StringDecoder.decode(""), e);
            }
            OutcomeSet allowed = ResultSet.ALLOWED;
            Optional.empty();
            Object argument = optional.orElseGet(Supplier2.DEFAULT_VALUE);
            Value value = argument instanceof Value
                ? (Value) argument
                : Value.from(argument);

            ValueStack stack = session.stack;
            stack.push(value);
            stack.push(Value.of(null));
            CallStack host = session.host;
            host.start(0L, 0L, stack.bound);
            while (!((ArrayDeque) host.frames).isEmpty()) {
                long position = reader.position();
                Object stepResult;
                step: {
                    Outcome failure;
                    failed: {
                        long address;
                        try {
                            address = reader.readLong();
                        } catch (CryptoException e) {
                            failure = Outcome.READ_FAILED;
                            break failed;
                        }
                        Value handler;
                        try {
                            handler = stack.at(address);
                        } catch (LookupException e) {
                            failure = Outcome.LOOKUP_FAILED;
                            break failed;
                        }
                        Function function;
                        try {
                            function = handler.asFunction();
                        } catch (ConversionException e) {
                            failure = Outcome.CONVERSION_FAILED;
                            break failed;
                        }
                        try {
                            stepResult = function.apply(session);
                            break step;
                        } catch (Throwable e) {
                            failure = Outcome.HANDLER_FAILED;
                        }
                    }
                    stepResult = Optional.of(failure);
                }
                Optional result = (Optional) stepResult;
                if (result.isPresent()) {
                    if (!ResultSet.ALLOWED.contains(result.get())) {
                        throw new SessionException(ErrorCode.EXECUTION_FAILED, (Outcome) result.get(), position);
                    }
                    Object outcome = result.get();
                    long returnPosition = reader.position();
                    long frameValue;
                    do {
                        try {
                            frameValue = session.host.peek().value;
                        } catch (FrameException e) {
                            throw new SessionException(ErrorCode.EXECUTION_FAILED, (Outcome) outcome, returnPosition);
                        }
                        Optional pending = session.poll();
                        if (pending.isPresent() && pending.get() == Outcome.PASS_THROUGH) {
                            throw new SessionException(ErrorCode.EXECUTION_FAILED, (Outcome) outcome, returnPosition);
                        }
                        if (pending.isPresent()) {
                            throw new SessionException(ErrorCode.EXECUTION_FAILED, (Outcome) pending.get(), returnPosition);
                        }
                    } while (frameValue != 2L);
                }
            }
            try {
                Value top = stack.pop();
                stack.pop();
                return top.get();
            } catch (LookupException e) {
                throw new SessionException(ErrorCode.STACK_LOOKUP_FAILED, e);
            } catch (ConversionException e) {
                throw new SessionException(ErrorCode.RESULT_CONVERSION_FAILED, e);
            }
        } catch (TransientException e) {
            throw new SessionException(ErrorCode.TRANSIENT_ERROR, e);
        } catch (VmException e) {
            throw new SessionException(ErrorCode.VM_ERROR, e);
        }
    }

    public Object pollResult(long offset, Optional optional) throws DecodeException, SessionException {
        Session session = (Session) this.target;
        try {
            if (!this.active) {
                initialize();
            }
            Reader reader = session.reader;
            try {
                reader.seek(0L);
            } catch (KeyException | CryptoException e) {
                throw new AssertionError(StringDecoder.decode(""), e);
            }
            reader.cache = new Ints(false);

            int header;
            try {
                header = reader.readInt();
            } catch (CryptoException e) {
                throw new DecodeException(StringDecoder.decode(""), e);
            }
            int magic = (header & 0xffff) << 16 >> 16;
            int version = (header >> 16 & 0xffff) << 16 >> 16;
            if (magic != -14426) {
                String formatted = String.format(StringDecoder.decode(""), (short) magic);
                throw new DecodeException(StringDecoder.decode("").concat(formatted), 0);
            }
            if (version != 5) {
                String formatted = String.format(StringDecoder.decode(""), (short) version);
                throw new DecodeException(StringDecoder.decode("").concat(formatted), 0);
            }
            int[] keyParts = {};
            int p0 = keyParts[0];
            int p1 = keyParts[1];
            int p2 = keyParts[2];
            int p3 = keyParts[3];
            int p4 = keyParts[4];
            int p5 = keyParts[5];
            int p6 = keyParts[6];
            int p7 = keyParts[7];
            int mixed = IntMath.mix(~p0 & p1 | p2, p0 & p3 | p4, p5, p6);
            int expectedId = mixed ^ p7 % 30245415;
            int id;
            try {
                id = reader.readInt();
            } catch (CryptoException e) {
                throw new DecodeException(StringDecoder.decode(""), e);
            }
            if (id != expectedId) {
                String formatted = String.format(StringDecoder.decode(""), id);
                throw new DecodeException(StringDecoder.decode("").concat(formatted), 0);
            }
            try {
                int[] seed = {reader.readInt()};
                int[] keyTable = Constants.TABLE;
                Holder holder = (Holder) reader.holder;
                int first = seed[0];
                holder.getClass();
                KeySchedule schedule = new KeySchedule(first, 14, keyTable);
                reader.cache = new TableBuilder(schedule);
            } catch (CryptoException e) {
                throw new SessionException(ErrorCode.KEY_SETUP_FAILED, e);
            }
            try {
                reader.seek(offset);
            } catch (KeyException | CryptoException e) {
                throw new AssertionError(StringDecoder.decode(""), e);
            }
            OutcomeSet allowed = ResultSet.ALLOWED;
            Optional.empty();
            Object argument = optional.orElseGet(Supplier2.DEFAULT_VALUE);
            Value value = argument instanceof Value
                ? (Value) argument
                : Value.from(argument);

            ValueStack stack = session.stack;
            stack.push(value);
            stack.push(Value.of(null));
            CallStack host = session.host;
            host.start(0L, 0L, stack.bound);

            while (true) {
                long position;
                Optional result;
                do {
                    if (((ArrayDeque) host.frames).isEmpty()) {
                        try {
                            Value top = stack.pop();
                            stack.pop();
                            return top.get();
                        } catch (LookupException e) {
                            throw new SessionException(ErrorCode.STACK_LOOKUP_FAILED, e);
                        } catch (ConversionException e) {
                            throw new SessionException(ErrorCode.RESULT_CONVERSION_FAILED, e);
                        }
                    }
                    position = reader.position();
                    Object stepResult;
                    step: {
                        Outcome failure;
                        failed: {
                            long address;
                            try {
                                address = reader.readLong();
                            } catch (CryptoException e) {
                                failure = Outcome.READ_FAILED;
                                break failed;
                            }
                            Value handler;
                            try {
                                handler = stack.at(address);
                            } catch (LookupException e) {
                                failure = Outcome.LOOKUP_FAILED;
                                break failed;
                            }
                            Function function;
                            try {
                                function = handler.asFunction();
                            } catch (ConversionException e) {
                                failure = Outcome.CONVERSION_FAILED;
                                break failed;
                            }
                            try {
                                stepResult = function.apply(session);
                                break step;
                            } catch (Throwable e) {
                                failure = Outcome.HANDLER_FAILED;
                            }
                        }
                        stepResult = Optional.of(failure);
                    }
                    result = (Optional) stepResult;
                } while (!result.isPresent());
                if (!ResultSet.ALLOWED.contains(result.get())) {
                    throw new SessionException(ErrorCode.EXECUTION_FAILED, (Outcome) result.get(), position);
                }
                Object outcome = result.get();

                long[] frameParts = {};
                long f0 = frameParts[0];
                long f1 = frameParts[1];
                long f2 = frameParts[2];
                long f3 = frameParts[3];
                long f4 = frameParts[4];
                long f5 = frameParts[5];
                long f6 = frameParts[6];
                long f7 = frameParts[7];
                long expectedFrame = (~f0 & f1 | f2) + (f0 & f3 | f4) - f5 + f6;
                long frameMask = f7 % 988992210L;

                long returnPosition = reader.position();
                long frameValue;
                do {
                    try {
                        frameValue = session.host.peek().value;
                    } catch (FrameException e) {
                        throw new SessionException(ErrorCode.EXECUTION_FAILED, (Outcome) outcome, returnPosition);
                    }
                    Optional pending = session.poll();
                    if (pending.isPresent() && pending.get() == Outcome.PASS_THROUGH) {
                        throw new SessionException(ErrorCode.EXECUTION_FAILED, (Outcome) outcome, returnPosition);
                    }
                    if (pending.isPresent()) {
                        throw new SessionException(ErrorCode.EXECUTION_FAILED, (Outcome) pending.get(), returnPosition);
                    }
                } while (frameValue != (expectedFrame ^ frameMask));
            }
        } catch (TransientException e) {
            throw new SessionException(ErrorCode.TRANSIENT_ERROR, e);
        } catch (VmException e) {
            throw new SessionException(ErrorCode.VM_ERROR, e);
        }
    }

    @Override
    public void onRangeChanged(
        float speed, float volume, int index) {
        VideoEditorActivity editor =
            ((TrimTimelineFragment2) this.target).getEditor();
        if (editor != null) {
            AudioEditState audioEditState =
                (AudioEditState) editor.getTimeline().clips.get(index);

            if (speed >= 0.0f) {
                audioEditState.placeStart = speed;
                this.active = true;
            }

            if (volume >= 0.0f) {
                audioEditState.placeEnd = volume;
                this.active = true;
            }
        }
    }

    @Override
    public void onProgressChanged(float speed, boolean seek) {
        if (seek) {
            VideoEditorActivity editor =
                ((TrimTimelineFragment2) this.target).getEditor();
            if (editor != null) {
                editor.seekToFraction(speed);
            }
        }
    }

    public void initialize() throws SessionException {
        boolean initialized = this.active;
        String missingKeyPrefix = StringDecoder.decode("");
        if (!initialized) {
            try {
                // Registers the instruction handlers and constants by opcode.
                HashMap map = KeyRegistry.BY_CODE;
                TableBuilder builder = new TableBuilder(4, 15);
                builder.put(Key2.CODEC_OP_0, Value.ofHandler(Codec.OP_0));
                builder.put(Key2.CONST_ZERO, Ints.constant(0L));
                builder.put(Key2.CONST_ONE, Ints.constant(1L));
                builder.put(Key2.CONST_TWO, Ints.constant(2L));
                builder.put(Key2.CONST_THREE, Ints.constant(3L));
                builder.put(Key2.CONST_FOUR, Ints.constant(4L));
                builder.put(Key2.CONST_SEVEN, Ints.constant(7L));
                builder.put(Key2.CONST_MINUS_ONE, Ints.constant(-1L));
                builder.put(Key2.CONST_MINUS_TWO, Ints.constant(-2L));
                builder.put(Key2.CODEC2_OP_0, Value.ofHandler(Codec2.OP_0));
                builder.put(Key2.CODEC2_OP_1, Value.ofHandler(Codec2.OP_1));
                builder.put(Key2.CODEC2_OP_2, Value.ofHandler(Codec2.OP_2));
                builder.put(Key2.CODEC2_OP_3, Value.ofHandler(Codec2.OP_3));
                builder.put(Key2.CODEC2_OP_4, Value.ofHandler(Codec2.OP_4));
                builder.put(Key2.CODEC_OP_1, Value.ofHandler(Codec.OP_1));
                builder.put(Key2.CODEC2_OP_5, Value.ofHandler(Codec2.OP_5));
                builder.put(Key2.CODEC2_OP_6, Value.ofHandler(Codec2.OP_6));
                builder.put(Key2.CODEC2_OP_7, Value.ofHandler(Codec2.OP_7));
                builder.put(Key2.CODEC2_OP_8, Value.ofHandler(Codec2.OP_8));
                builder.put(Key2.CODEC_OP_2, Value.ofHandler(Codec.OP_2));
                builder.put(Key2.CODEC_OP_3, Value.ofHandler(Codec.OP_3));
                builder.put(Key2.CODEC2_OP_9, Value.ofHandler(Codec2.OP_9));
                builder.put(Key2.CODEC2_OP_10, Value.ofHandler(Codec2.OP_10));
                builder.put(Key2.CODEC2_OP_11, Value.ofHandler(Codec2.OP_11));
                builder.put(Key2.CODEC2_OP_12, Value.ofHandler(Codec2.OP_12));
                builder.put(Key2.CODEC2_OP_13, Value.ofHandler(Codec2.OP_13));
                builder.put(Key2.CODEC2_OP_14, Value.ofHandler(Codec2.OP_14));
                builder.put(Key2.CODEC_OP_4, Value.ofHandler(Codec.OP_4));
                builder.put(Key2.CODEC_OP_5, Value.ofHandler(Codec.OP_5));
                builder.put(Key2.CODEC_OP_6, Value.ofHandler(Codec.OP_6));
                builder.put(Key2.CODEC_OP_7, Value.ofHandler(Codec.OP_7));
                builder.put(Key2.CODEC_OP_8, Value.ofHandler(Codec.OP_8));
                builder.put(Key2.CODEC_OP_9, Value.ofHandler(Codec.OP_9));
                builder.put(Key2.CODEC_OP_10, Value.ofHandler(Codec.OP_10));
                builder.put(Key2.CODEC_OP_11, Value.ofHandler(Codec.OP_11));
                builder.put(Key2.CODEC_OP_12, Value.ofHandler(Codec.OP_12));
                builder.put(Key2.CODEC_OP_13, Value.ofHandler(Codec.OP_13));
                builder.put(Key2.CODEC3_OP_0, Value.ofHandler(Codec3.OP_0));
                builder.put(Key2.CODEC3_OP_1, Value.ofHandler(Codec3.OP_1));
                builder.put(Key2.CODEC3_OP_2, Value.ofHandler(Codec3.OP_2));
                builder.put(Key2.CODEC3_OP_3, Value.ofHandler(Codec3.OP_3));
                builder.put(Key2.CODEC3_OP_4, Value.ofHandler(Codec3.OP_4));
                builder.put(Key2.CODEC3_OP_5, Value.ofHandler(Codec3.OP_5));
                builder.put(Key2.CODEC3_OP_6, Value.ofHandler(Codec3.OP_6));
                builder.put(Key2.CODEC2_OP_15, Value.ofHandler(Codec2.OP_15));
                builder.put(Key2.CODEC3_OP_7, Value.ofHandler(Codec3.OP_7));
                builder.put(Key2.CODEC2_OP_16, Value.ofHandler(Codec2.OP_16));
                builder.put(Key2.CODEC3_OP_8, Value.ofHandler(Codec3.OP_8));
                builder.put(Key2.CODEC3_OP_9, Value.ofHandler(Codec3.OP_9));
                builder.put(Key2.CODEC_OP_14, Value.ofHandler(Codec.OP_14));
                builder.put(Key2.CODEC3_OP_10, Value.ofHandler(Codec3.OP_10));
                builder.put(Key2.CODEC_OP_15, Value.ofHandler(Codec.OP_15));
                builder.put(Key2.CODEC3_OP_11, Value.ofHandler(Codec3.OP_11));
                builder.put(Key2.CODEC_OP_16, Value.ofHandler(Codec.OP_16));
                builder.put(Key2.CODEC3_OP_12, Value.ofHandler(Codec3.OP_12));
                builder.put(Key2.CODEC2_OP_17, Value.ofHandler(Codec2.OP_17));
                builder.put(Key2.CODEC3_OP_13, Value.ofHandler(Codec3.OP_13));
                builder.put(Key2.CODEC2_OP_18, Value.ofHandler(Codec2.OP_18));
                builder.put(Key2.CODEC3_OP_14, Value.ofHandler(Codec3.OP_14));
                builder.put(Key2.CODEC_OP_17, Value.ofHandler(Codec.OP_17));
                builder.put(Key2.CODEC2_OP_19, Value.ofHandler(Codec2.OP_19));
                builder.put(Key2.CODEC3_OP_15, Value.ofHandler(Codec3.OP_15));
                builder.put(Key2.CODEC_OP_18, Value.ofHandler(Codec.OP_18));
                builder.put(Key2.CODEC2_OP_20, Value.ofHandler(Codec2.OP_20));
                builder.put(Key2.CODEC_OP_19, Value.ofHandler(Codec.OP_19));
                builder.put(Key2.CODEC_OP_20, Value.ofHandler(Codec.OP_20));
                Table table = builder.build(true);

                Session session = (Session) this.target;
                for (long code = -1L; code >= -82L; code += -1L) {
                    Key2 key = (Key2) map.get(code);
                    if (key == null) {
                        throw new MissingKeyException(
                            missingKeyPrefix + code, 0);
                    }

                    session.stack.push(
                        (Value) table.get(key)
                    );
                }
                for (int i = 82; i < 1159; i++) {
                    session.stack.push(Value.of(null));
                }
                this.active = true;
            } catch (TransientException e) {
                throw new SessionException(ErrorCode.INIT_FAILED, e
                );
            }
        }
    }

    public File getVideoDir(Context context) {
        File videoDir = (File) this.target;
        if (videoDir == null) {
            File filesDir = context.getFilesDir();
            filesDir.mkdirs();
            filesDir = new File(filesDir, "VideoLite");
            filesDir.mkdirs();
            this.target = filesDir;
        }

        return (File) this.target;
    }

    public synchronized void runOrPost(QueuedTask task, boolean z) {
        if (this.active || z) {
            ((Handler) this.target).obtainMessage(1, task).sendToTarget();
        } else {
            this.active = true;
            task.run();
            this.active = false;
        }
    }

    public boolean isActive() {
        return this.active;
    }

    public VideoMediaHelper(Object obj, boolean z) {
        this.target = obj;
        this.active = z;
    }

    public VideoMediaHelper() {
    }

    public VideoMediaHelper(int kind) {
        switch (kind) {
            case 5:
                ValueStack stack = new ValueStack();
                Holder holder = new Holder(21);
                Empty empty = Empty.INSTANCE;
                Ints cache = new Ints(false);
                Reader reader = new Reader(empty, 0, cache);
                reader.holder = holder;

                this.target = new Session(
                        stack,
                        reader);
                this.active = false;
                return;
            default:
                Looper mainLooper = Looper.getMainLooper();
                MainCallback callback = new MainCallback(1);
                this.target = new Handler(mainLooper, callback);
                return;
        }
    }
}
