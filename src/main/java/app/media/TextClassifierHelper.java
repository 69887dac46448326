package app.media;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

/**
 * Static helper that looks up the text classifier service through the view's context.
 */
public abstract class TextClassifierHelper {

    /**
     * Returns the text classifier of the view's context, or NO_OP when no manager is available.
     */
    public static TextClassifier getTextClassifier(TextView textView) {
        TextClassificationManager tcm = textView.getContext()
                .getSystemService(TextClassificationManager.class);
        return tcm != null ? tcm.getTextClassifier() : TextClassifier.NO_OP;
    }

}
