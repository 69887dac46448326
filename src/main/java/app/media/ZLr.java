package app.media;

import java.util.ArrayList;

public interface ZLr {
    void updateProgress(float x, float alpha, int overlayId);

    void setProgress(float progress, boolean seek);

    void animatePanels(boolean showLeft, boolean showRight);

    void extendSelection(int overlayId, ArrayList overlayIds, boolean extend);
}
