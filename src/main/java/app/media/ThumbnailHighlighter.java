/*
 * Keeps a row of section indicators in step with a scrolling list. After each scroll it finds the
 * section that contains the middle of the completely visible items, shows that indicator at full
 * opacity and dims the others. Sections are bounded by the adapter's separatorIndices, so
 * indicators needs at least one more entry than there are separators.
 */
package app.media;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ThumbnailHighlighter extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;
    public final BackgroundAdapter timeline;
    public final ArrayList indicators;

    public ThumbnailHighlighter(LinearLayoutManager layoutManager, BackgroundAdapter timeline, ArrayList indicators) {
        this.layoutManager = layoutManager;
        this.timeline = timeline;
        this.indicators = indicators;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager lm = layoutManager;
        int first = lm.findFirstCompletelyVisibleItemPosition();
        int last = lm.findLastCompletelyVisibleItemPosition();
        // The middle of the completely visible range, e.g. 4 to 8 gives 6. When the first position
        // is 0 it is used directly, and -1 (nothing fully visible) stops the method here.
        int center = (first > 0 && last >= 0) ? (first + last) / 2 : first;
        if (center < 0) {
            return;
        }
        // Find the section that contains the centre of the completely visible items
        ArrayList separators = this.timeline.separatorIndices;
        int target = 0;
        int size = separators.size();
        // The section index is the number of separators below the centre: separators 5 and 12 with
        // centre 6 give 1, while centre 5 still gives 0.
        while (target < size && center > ((Number) separators.get(target)).intValue()) {
            target++;
        }
        ArrayList views = indicators;
        // The target is already highlighted, so further scrolls within the same section restyle
        // nothing.
        if (((ImageView) views.get(target)).getAlpha() == 1.0f) {
            return;
        }
        int totalSize = views.size();
        for (int i = 0; i < totalSize; i++) {
            if (i == target) {
                ((ImageView) views.get(i)).setAlpha(1.0f);
                Drawable drawable = ((ImageView) views.get(i)).getDrawable();
                GradientDrawable gradient = drawable instanceof GradientDrawable ? (GradientDrawable) drawable : null;
                gradient.setColor(-1118482);
            } else {
                ((ImageView) views.get(i)).setAlpha(0.2f);
                Drawable drawable = ((ImageView) views.get(i)).getDrawable();
                GradientDrawable gradient = drawable instanceof GradientDrawable ? (GradientDrawable) drawable : null;
                gradient.setColor(-6381922);
            }
        }
    }
}
