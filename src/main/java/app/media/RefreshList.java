package app.media;

import android.content.Context;
import android.net.Uri;

import com.talribex.videoeditor.activity.MainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Fills the main screen's project list from the saved projects, newest first. Each project is a
 * folder of the video directory holding project.vlp; its entry carries the type saved there (0
 * trim, 1 slideshow), the first clip as thumbnail and the folder path as name. initial marks the
 * load at creation; after a later refresh the list scrolls back to its start.
 */
public final class RefreshList extends SuspendLambda implements Function2 {
    public final boolean initial;
    public final boolean refresh;
    public final MainActivity activity;
    public final Context context;

    public RefreshList(boolean initial, boolean refresh, MainActivity activity, Context context, Continuation completion) {
        super(2, completion);
        this.initial = initial;
        this.refresh = refresh;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new RefreshList(this.initial, this.refresh, this.activity, this.context, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RefreshList) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.rethrowIfError(result);
        ArrayList<MediaEntry> entries = loadProjects(this.context);
        MediaThumbnailAdapter adapter = this.activity.projectsAdapter;
        adapter.items.clear();
        adapter.items.addAll(entries);
        adapter.notifyDataSetChanged();
        if (this.refresh && !entries.isEmpty()) {
            this.activity.projectsList.scrollToPosition(0);
        }
        this.activity.updateProjectsVisibility();
        return Unit.INSTANCE;
    }

    /** A folder whose project file is missing or unreadable is left out. */
    public static ArrayList<MediaEntry> loadProjects(Context context) {
        ArrayList<MediaEntry> entries = new ArrayList<>();
        File[] folders = VideoMediaHelper.INSTANCE.getVideoDir(context).listFiles(File::isDirectory);
        if (folders == null) {
            return entries;
        }
        File[] projectFiles = Arrays.stream(folders).map(folder -> new File(folder, "project.vlp"))
                .filter(File::isFile).toArray(File[]::new);
        Arrays.sort(projectFiles, Comparator.comparingLong(File::lastModified).reversed());
        for (File projectFile : projectFiles) {
            try {
                String text = new String(Files.readAllBytes(projectFile.toPath()), StandardCharsets.UTF_8);
                DataBundle bundle = DelegateBase.parse(text).asBundle();
                int type = bundle.get(KeyNames.key(71)).asInt();
                BundleList clips = bundle.getList(KeyNames.key(1));
                Uri thumbnail = clips.size() > 0 ? Uri.parse(clips.get(0).asBundle().get(KeyNames.key(2)).asString()) : null;
                entries.add(new MediaEntry(type, thumbnail, projectFile.getParentFile().getAbsolutePath()));
            } catch (Exception e) {
            }
        }
        return entries;
    }
}
