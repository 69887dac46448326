package app.media;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the app's activities that host fragments and dialogs. */
public abstract class DialogHost extends AppCompatActivity {
}
