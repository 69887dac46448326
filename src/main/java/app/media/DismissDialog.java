/*
 * Builds a rounded, vertical alert dialog entirely in code: an optional title, an optional tinted
 * icon and an optional centred message, then one to three full-width text buttons whose click
 * listeners get their index. The second constructor sets mode 0 and builds the whole layout. The
 * first sets mode 1 and adds no content, and its onAttachedToWindow animates the views with ids
 * button1 and button2, so content holding both must be set before the dialog is attached. Bits in
 * flags drop the colour and icon arguments and make the dialog cancelable.
 */
package app.media;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talribex.videoeditor.R;

public final class DismissDialog extends Dialog {
    /**
     * Set once per constructor and read only in onAttachedToWindow, where 1 animates the buttons
     * in.
     */
    public final int mode;

    public DismissDialog(Context ctx, int theme) {
        super(ctx, theme);
        this.mode = 1;
    }

    /**
     * The buttons array needs one to three entries: button1 is always added, and the label loop
     * indexes a three-entry id array. Example: flags 96 (64 plus 32) ignores colors, keeps icon
     * and makes the dialog cancelable.
     */
    public DismissDialog(Context context, String title, String message, String[] buttons, Invokable actionCallback, int[] colors, Integer icon, int flags) {
        super(context, R.style.AlertDialogTheme);
        this.mode = 0;

        // Optional arguments are switched off by bits of flags
        int[] buttonColors;
        if ((flags & 64) != 0) {
            buttonColors = null;
        } else {
            buttonColors = colors;
        }
        Integer iconRes;
        if ((flags & 128) != 0) {
            iconRes = null;
        } else {
            iconRes = icon;
        }
        // Bit 32 is the only bit that turns something on; without it, back presses and outside
        // touches do not cancel the dialog.
        boolean cancelable = (flags & 32) != 0;
        int length = buttons.length;
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        int cornerRadius = UiUtil.dpToPx(24);
        linearLayout.setOutlineProvider(new RoundOutlineProvider(cornerRadius, 0));
        // Clipping to the 24 dp round outline rounds the children along with the background.
        linearLayout.setClipToOutline(true);
        linearLayout.setBackgroundResource(R.drawable.bg_alert_dialog);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        linearLayout.setPadding(0, 0, 0, UiUtil.dpToPx(12));
        // The title collapses when it is empty or an icon is shown
        boolean collapseTitle = TextUtils.isEmpty(title) || iconRes != null;
        int margin = UiUtil.dpToPx(20);
        // A null title adds no view. An empty title, or any title shown with an icon, still adds a
        // TextView squeezed to 1 px high with no top margin.
        if (title != null) {
            TextView textView2 = new TextView(context);
            int topMargin;
            int height;
            if (collapseTitle) {
                topMargin = 0;
                height = 1;
            } else {
                topMargin = margin;
                height = -2;
            }
            textView2.setText(title);
            textView2.setMaxLines(1);
            textView2.setTextSize(23.0f);
            textView2.setTypeface(AppUtils.getTypeface(context, 0));
            textView2.setTextColor(-2892066);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, height);
            layoutParams2.gravity = 1;
            // With no message below, a 40 dp bottom margin separates the title from the buttons.
            layoutParams2.setMargins(margin, topMargin, margin, message == null ? UiUtil.dpToPx(40) : 0);
            textView2.setLayoutParams(layoutParams2);
            linearLayout.addView(textView2);
        }
        if (iconRes != null) {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(iconRes);
            imageView.setImageTintList(ColorStateList.valueOf(-10879049));
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(UiUtil.dpToPx(48), UiUtil.dpToPx(48));
            layoutParams3.gravity = 1;
            // The 48 dp icon keeps a bottom margin only when no message follows it.
            layoutParams3.setMargins(margin, margin, margin, message == null ? margin : 0);
            imageView.setLayoutParams(layoutParams3);
            linearLayout.addView(imageView);
        }
        if (message != null) {
            TextView textView3 = new TextView(context);
            textView3.setText(message);
            textView3.setTextSize(13.5f);
            textView3.setTypeface(AppUtils.getTypeface(context, 1));
            textView3.setGravity(1);
            textView3.setTextColor(-2892066);
            LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-2, -2);
            int screenWidth = ScreenUtil.getDefaultScreenWidth();
            // When the screen width is above 300 the message is capped at width / 2.1; for
            // example, 1080 gives 514. Narrower screens leave it unbounded.
            if (screenWidth > 300) {
                textView3.setMaxWidth((int) (screenWidth / 2.1f));
            }
            layoutParams4.gravity = 1;
            // The top margin is 30 dp when the title is collapsed and 10 dp below a visible title.
            layoutParams4.setMargins(margin, UiUtil.dpToPx(collapseTitle ? 30 : 10), margin, UiUtil.dpToPx(25));
            textView3.setLayoutParams(layoutParams4);
            linearLayout.addView(textView3);
        }
        // Vertical padding of 7 dp, shared by all buttons.
        int dpToPxInt = UiUtil.dpToPx(7);
        TextView textView4 = new TextView(context);
        textView4.setId(R.id.button1);
        textView4.setMaxLines(1);
        textView4.setTextSize(14.0f);
        textView4.setMinHeight(UiUtil.dpToPx(42));
        textView4.setGravity(17);
        textView4.setTypeface(AppUtils.getTypeface(context, 2));

        int themePrimary;
        // The first button uses the first colour, or a fallback when colours are null or empty.
        // Its background is built from that colour by withAlpha with 9.
        if (buttonColors != null && buttonColors.length > 0) {
            themePrimary = buttonColors[0];
        } else {
            themePrimary = -1020306;
        }
        int backgroundColor = UiUtil.withAlpha(themePrimary, 9);
        textView4.setBackground(new ButtonBackgroundDrawable(backgroundColor));
        textView4.setTextColor(themePrimary);
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(-1, -2);
        int dpToPxInt3 = UiUtil.dpToPx(4);
        // Each button gets 8 dp side margins and 4 dp top and bottom margins.
        layoutParams5.setMargins(dpToPxInt3 * 2, dpToPxInt3, dpToPxInt3 * 2, dpToPxInt3);
        textView4.setLayoutParams(layoutParams5);
        textView4.setPadding(0, dpToPxInt, 0, dpToPxInt);
        linearLayout.addView(textView4);
        // The second and third buttons are added only when buttons has more than one or two
        // entries. They get a background built with colour 0, and each falls back to a shared
        // secondary colour when colours has no entry at its index.
        if (length > 1) {
            TextView textView5 = new TextView(context);
            textView5.setId(R.id.button2);
            textView5.setMaxLines(1);
            textView5.setTextSize(14.0f);
            textView5.setMinHeight(UiUtil.dpToPx(42));
            textView5.setGravity(17);
            int secondColor;
            if (buttonColors != null && 1 < buttonColors.length) {
                secondColor = buttonColors[1];
            } else {
                secondColor = -2039584;
            }
            textView5.setTextColor(secondColor);
            textView5.setTypeface(AppUtils.getTypeface(context, 2));
            textView5.setBackground(new ButtonBackgroundDrawable(0));
            LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(-1, -2);
            int dpToPxInt4 = UiUtil.dpToPx(4);
            layoutParams6.setMargins(dpToPxInt4 * 2, dpToPxInt4, dpToPxInt4 * 2, dpToPxInt4);
            textView5.setLayoutParams(layoutParams6);
            textView5.setPadding(0, dpToPxInt, 0, dpToPxInt);
            linearLayout.addView(textView5);
        }
        if (length > 2) {
            TextView textView6 = new TextView(context);
            textView6.setId(R.id.button3);
            textView6.setMaxLines(1);
            textView6.setTextSize(14.0f);
            textView6.setMinHeight(UiUtil.dpToPx(42));
            textView6.setGravity(17);
            textView6.setTypeface(AppUtils.getTypeface(context, 2));
            int thirdColor;
            if (buttonColors != null && 2 < buttonColors.length) {
                thirdColor = buttonColors[2];
            } else {
                thirdColor = -2039584;
            }
            textView6.setTextColor(thirdColor);
            textView6.setBackground(new ButtonBackgroundDrawable(0));
            LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(-1, -2);
            int dpToPxInt5 = UiUtil.dpToPx(4);
            layoutParams7.setMargins(dpToPxInt5 * 2, dpToPxInt5, dpToPxInt5 * 2, dpToPxInt5);
            textView6.setLayoutParams(layoutParams7);
            linearLayout.addView(textView6);
            textView6.setPadding(0, dpToPxInt, 0, dpToPxInt);
        }
        setContentView(linearLayout);
        // This applies the cancelable bit taken from flags above.
        setCancelable(cancelable);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background leaves only the layout's rounded background visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        // Entry i of buttons is bound to the view with id numArr[i].
        Integer[] numArr = {R.id.button1, R.id.button2, R.id.button3};
        int count = buttons.length;
        for (int i = 0; i < count; i++) {
            TextView textView7 = (TextView) linearLayout.findViewById(numArr[i]);
            String label = buttons[i];
            CharSequence text = label;
            // A null label hides its button, but the button still gets a listener with its own
            // index, so the indexes stay aligned with buttons.
            if (text == null) {
                textView7.setVisibility(View.GONE);
            } else {
                // Text from "[" on is shown smaller and dimmed
                int indexOf = StringUtils.indexOf(text, "[", 0, false, 6);
                // Example: in "Save [2 MB]" the "[" is at index 5, so "[2 MB]" is recoloured and
                // drawn at 80% size. A label without "[" is set as plain text.
                if (indexOf != -1) {
                    SpannableString spannableString = new SpannableString(text);
                    spannableString.setSpan(new ForegroundColorSpan(UiUtil.withAlpha(-328966, 180)), indexOf, label.length(), 33);
                    spannableString.setSpan(new RelativeSizeSpan(0.8f), indexOf, label.length(), 0);
                    text = spannableString;
                }
                textView7.setText(text);
            }
            // Each listener is built with this dialog, the callback and the button's index in
            // buttons.
            textView7.setOnClickListener(new ButtonClickListener(this, actionCallback, i, 0));
        }
    }

    @Override
    public void onAttachedToWindow() {
        // In mode 1, button1 and button2 animate to full opacity and zero vertical offset over 200
        // ms after a 50 ms delay, starting from whatever values they have. Mode 0 only does the
        // default attach.
        switch (this.mode) {
            case 1:
                super.onAttachedToWindow();
                findViewById(R.id.button1).animate().alpha(1.0f).translationY(0.0f).setDuration(200L).setStartDelay(50L).start();
                findViewById(R.id.button2).animate().alpha(1.0f).translationY(0.0f).setDuration(200L).setStartDelay(50L).start();
                return;
            default:
                super.onAttachedToWindow();
                return;
        }
    }
}
