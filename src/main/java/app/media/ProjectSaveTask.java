/*
 * Coroutine body that writes a project into its directory. invoke builds a fresh task through
 * create, runs invokeSuspend straight away and returns Unit. All of the work happens while holding
 * the static ProjectState.lock, so two of these tasks never write at the same time. If a video Uri
 * is given, it is copied into the directory first, and the project's matching Uris are pointed at
 * that copy before the project is written.
 */
package app.media;

import android.net.Uri;
import android.os.SystemClock;

import com.talribex.videoeditor.App;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ProjectSaveTask extends SuspendLambda implements Function2 {
    public final Timeline2 projectData;
    public final File projectDir;
    public final ProjectState state;
    public final Uri videoUri;

    public ProjectSaveTask(ProjectState state, File projectDir, Timeline2 projectData, Uri videoUri, Continuation completion) {
        super(2, completion);
        this.state = state;
        this.projectDir = projectDir;
        this.projectData = projectData;
        this.videoUri = videoUri;
    }

    @Override
    public final Continuation create(Continuation completion, Object obj) {
        // Copies the four inputs into a new task bound to the given continuation; the scope
        // argument is not used.
        return new ProjectSaveTask(this.state, this.projectDir, this.projectData, this.videoUri, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        ProjectSaveTask task = (ProjectSaveTask) create((Continuation) obj2, scope);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.rethrowIfError(obj);
        UrlHelper lock = ProjectState.lock;
        ProjectState projectState = this.state;
        File projectDir = this.projectDir;
        Timeline2 projectData = this.projectData;
        Uri videoUri = this.videoUri;
        synchronized (lock) {
            if (videoUri != null) {
                File videoFile = new File(projectDir, "VID_URI_0");
                // Uris are replaced only when the copy succeeds; every entry that matches videoUri
                // becomes a file Uri for VID_URI_0, so two matching entries would both change.
                if (AppUtils3.copyUriToFile((App) App.instance, videoUri, videoFile)) {
                    ArrayList<Uri> arrayList = (projectData instanceof AnimatedFrames ? (AnimatedFrames) projectData : null).uris;
                    int size = arrayList.size();
                    for (int i = 0; i < size; i++) {
                        if (CompareUtils.isSameUri(arrayList.get(i), videoUri)) {
                            arrayList.set(i, Uri.fromFile(videoFile));
                        }
                    }
                }
            }
            long startTime = SystemClock.uptimeMillis();
            boolean saved = false;
            // Write errors are not rethrown; a failed write leaves the project dirty.
            File temp = new File(projectDir, "project.vlp.tmp");
            try {
                byte[] bytes = projectData.toBundle().toString().getBytes(Charsets.UTF_8);
                // The bundle text is written as UTF-8 to temp, which then replaces any older
                // project.vlp, so a failed write leaves the older one whole.
                FileOutputStream fos = new FileOutputStream(temp);
                try {
                    fos.write(bytes);
                    fos.flush();
                } catch (Throwable th) {
                    // The stream is closed with the original error kept, and the error is then
                    // rethrown; an Exception reaches the handler below, which deletes the temp
                    // file.
                    DensityUtil.closeWithSuppression(fos, th);
                    throw th;
                }
                fos.close();
                // saved becomes true only when the rename into project.vlp succeeds.
                saved = temp.renameTo(new File(projectDir, "project.vlp"));
            } catch (Exception e) {
                temp.delete();
            }
            if (saved && SystemClock.uptimeMillis() - startTime > 300) {
                projectState.dirty = false;
            }
        }
        return Unit.INSTANCE;
    }
}
