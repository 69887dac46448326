/*
 * Base for bottom sheet fragments. It picks a full-screen or normal dialog theme in onCreate, sets
 * the sheet's peek height when the dialog is built, and keeps the container's background when that
 * background is a GradientDrawable. Subclasses can override getPeekHeightDp and isFullScreen to
 * change the height and the theme.
 */
package app.media;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;

import com.talribex.videoeditor.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public abstract class BottomSheetDialogFragmentBase extends BaseSheetFragment {

  public final boolean fullScreen = true;
  public GradientDrawable containerBackground;

  /**
   * Returns 300 dp converted to pixels, which is the value passed to setPeekHeight.
   */
  public int getPeekHeightDp() {
    return DensityUtil.dpToPxInt(300);
  }

  public boolean isFullScreen() {
    return fullScreen;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    View container = view.findViewById(R.id.container);
    Drawable bg = container.getBackground();
    // This is null when the background is not a GradientDrawable, so code that uses it must check.
    containerBackground = bg instanceof GradientDrawable ? (GradientDrawable) bg : null;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The theme is applied after super.onCreate and before onCreateDialog builds the dialog.
    applyStyle(isFullScreen() ? R.style.CustomFullScreenBottomSheetDialogTheme : R.style.CustomBottomSheetDialogTheme);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    SheetDialog bottomSheet = (SheetDialog) dialog;
    // The behavior is created on demand, and the peek height is set only if one then exists.
    if (bottomSheet.behavior == null) {
      bottomSheet.ensureBehavior();
    }
    BottomSheetBehavior behavior = bottomSheet.behavior;
    if (behavior != null) {
      behavior.setPeekHeight(getPeekHeightDp());
    }
    dialog.setOnShowListener(new SheetShowListener((SheetDialog) dialog, this));
    return dialog;
  }
}
