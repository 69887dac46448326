package app.media;

import androidx.recyclerview.widget.RecyclerView;

import com.talribex.videoeditor.activity.WatermarkActivity;

import kotlin.Unit;

/**
 * The watermark screen's list callbacks. mode 1: text color, 2: icon color (a ColorPair),
 * 3: scroll the font list to a position, 4: icon (a drawable id), 5: text size (0 to 100),
 * 6: the text from the input dialog.
 */
public final class WatermarkHost implements Invokable {
    public final WatermarkActivity activity;
    public final int mode;

    public WatermarkHost(WatermarkActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object value) {
        WatermarkView previewView = activity.previewView;
        switch (mode) {
            case 1:
                previewView.setTextColor(((ColorPair) value).color);
                break;
            case 2:
                previewView.setIconColor(((ColorPair) value).color);
                break;
            case 3: {
                RecyclerView.LayoutManager layoutManager = activity.fontRecycler.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPosition((Integer) value);
                }
                break;
            }
            case 4:
                previewView.setIcon(activity.getDrawable((Integer) value));
                break;
            case 5:
                previewView.setTextSize((Integer) value);
                break;
            default:
                previewView.setText((String) value);
                break;
        }
        return Unit.INSTANCE;
    }
}
