package app.media;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.material.shape.EdgeTreatment;

import kotlinx.coroutines.Job;

/**
 * A flat shape edge. KEY finds a coroutine's job in its context; applicationKey is the
 * view-model creation key of the Application.
 */
public class CornerTreatment extends EdgeTreatment {
    public static final Job.Key KEY = Job.Key;
    public static final CreationExtras.Key<Application> applicationKey = ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY;

    public final int kind;

    public CornerTreatment(int kind) {
        this.kind = kind;
    }
}
