package V;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import app.media.DensityUtil;
import com.talribex.videoeditor.R;

public final class kCS {
    /**
     * A valid range has 0 <= start <= end <= size.
     */
    public static void o(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("start " + start + ", end " + end + ", size " + size);
        }
    }

    /**
     * The "select music" label: white 14sp text, centred, with 12dp side padding.
     */
    public static TextView gD(Context context) {
        TextView textView = new TextView(context);
        textView.setText(R.string.select_music);
        textView.setTextColor(-1);
        textView.setTextSize(2, 14.0f);
        textView.setGravity(Gravity.CENTER);
        int padding = DensityUtil.dpToPxInt(12);
        textView.setPadding(padding, 0, padding, 0);
        return textView;
    }
}
