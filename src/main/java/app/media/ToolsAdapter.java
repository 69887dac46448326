/*
 * Serves five unrelated lists from one adapter, picked by which constructor runs: each constructor
 * stores the owning screen in source, a backing collection in items and a mode number, and every
 * overridden method switches on mode. Mode 0 shows title and subtitle pairs for
 * AcknowledgeActivity, mode 1 gradient swatches kept in a keyed ColorList, mode 2 a fixed
 * six-entry tool menu, mode 3 a player row plus audio file rows for ExtractAudioFragment, and mode
 * 4 a built-in catalogue of text style presets previewed on ShadowTextView. D reports the row
 * count, k picks the row type, j builds each row's views in code, and u fills a row from items. V
 * handles Float progress payloads in mode 3 without a full bind. Only mode 1 grows through
 * addItem, while the lists for modes 0 and 3 start empty.
 */
package app.media;

import android.graphics.Color;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.talribex.videoeditor.App;
import com.talribex.videoeditor.R;
import com.talribex.videoeditor.activity.AcknowledgeActivity;

import java.util.ArrayList;
import java.util.List;

import V.B;
import V.DBx;
import kotlin.jvm.internal.Intrinsics;
import V.ZFe;
import V.ZFq;
import V.ZSj;
import V.ZeB;
import V.Zew;
import V.gLL;
import V.gtu;

/**
 * Adding another kind of list means adding a constructor that sets a new mode value, plus matching
 * cases in D, j and u, and in k when that list has more than one row type.
 */
public final class ToolsAdapter extends ZFq {
	/**
	 * Branch selector for every switch: 0 acknowledgements, 1 gradients, 2 tool menu, 3 audio, 4
	 * text styles. Any value outside 0 to 3 takes the default branches, which are the text style
	 * ones.
	 */
	public int mode;
	/**
	 * Declared as Cloneable because that is a type shared by ArrayList and ColorList. Every read
	 * casts it back to the type the current mode stored, so a mismatched mode fails with a
	 * ClassCastException.
	 */
	public Cloneable items;
	/**
	 * The screen or helper that created this adapter. It is cast back per mode: to
	 * AcknowledgeActivity, ColorPickerFragment or ExtractAudioFragment when holders are built, and
	 * to ColorPickerFragment in addItem.
	 */
	public final Object source;

	/**
	 * The mode must be assigned after delegating. The two-argument constructor never sets mode, so
	 * it stays at its int default of 0 until this line changes it to 4.
	 */
	public ToolsAdapter(ActionDispatcher activity) {
		this(activity, false);
		mode = 4;
	}
	/**
	 * The list starts empty. u expects BitmapPair entries, using first as the title and second as
	 * the subtitle.
	 */
	public ToolsAdapter(AcknowledgeActivity activity) {
		mode = 0;
		source = activity;
		items = new ArrayList();
	}
	/**
	 * A keyed collection: addItem appends entries under rising keys, and u reads them by index
	 * through valueAt.
	 */
	public ToolsAdapter(ColorPickerFragment fragment) {
		mode = 1;
		source = fragment;
		items = new ColorList(null);
	}
	/**
	 * A fixed menu whose list order is its display order, because u reads entries by position.
	 */
	public ToolsAdapter(LazyInitializer recentSettings) {
		mode = 2;
		source = recentSettings;
		items = new ArrayList();

        ArrayList<MenuItem> list = (ArrayList<MenuItem>) items;

        // The first number passed to each MenuItem is not its position. Rows appear in the order
        // added here (3, 5, 7, 1, 6, 2), so reordering the menu means moving these lines.
        list.add(new MenuItem(3, R.string.slideshow, R.drawable.ic_slideshow_white));
        list.add(new MenuItem(5, R.string.merge, R.drawable.ic_merge_white));
        list.add(new MenuItem(7, R.string.story_sticker, R.drawable.ic_story_sticker_white));
        list.add(new MenuItem(1, R.string.sound_extraction, R.drawable.ic_music_white));
        list.add(new MenuItem(6, R.string.reverse_video, R.drawable.ic_reverse_white));
        list.add(new MenuItem(2, R.string.picture_extraction, R.drawable.ic_image_white));
		
	}
	@SuppressWarnings("unchecked")
	public ToolsAdapter(ActionDispatcher activity, boolean flag) {
		source = activity;
		items = new ArrayList();

        ArrayList<ShadowStyle> list = (ArrayList<ShadowStyle>) items;
        App app = App.instance;
        // Preset sizes come from the FontSet returned here. Each getter result is narrowed with a
        // (short) cast, which wraps any value outside -32768 to 32767.
        FontSet config = ServiceLocator.getInstance().getUtils().getActivityWait();

        // Presets come in small runs that repeat every argument except one or two colors. For
        // example, the first three differ only in the colors of their two ColorPair arguments.
        list.add(new ShadowStyle(new ColorPair(0, -1), 0, 0, 0, (short) config.getPrimaryValue(), 0, -1, (byte) 2, -16777216, new ColorPair(0, -13619152)));
        list.add(new ShadowStyle(new ColorPair(0, -13619152), 0, 0, 0, (short) config.getPrimaryValue(), 0, -1, (byte) 2, -16777216, new ColorPair(0, -1)));
        list.add(new ShadowStyle(new ColorPair(0, -1), 0, 0, 0, (short) config.getPrimaryValue(), 0, -1, (byte) 2, -16777216, new ColorPair(0, -2614432)));
        list.add(new ShadowStyle(new ColorPair(0, -1), 0, 11, 11, (short) config.getLargeValue(), 5, -13619152, (byte) 0, -16777216, new ColorPair(0, -1)));
        list.add(new ShadowStyle(new ColorPair(0, -1), 0, 11, 11, (short) config.getLargeValue(), 5, -769226, (byte) 0, -16777216, new ColorPair(0, -1)));
        list.add(new ShadowStyle(new ColorPair(0, -1), 0, 11, 11, (short) config.getLargeValue(), 5, -14575885, (byte) 0, -16777216, new ColorPair(0, -1)));
        list.add(new ShadowStyle(new ColorPair(0, -1), 0, 5, 5, (short) config.getLargeValue(), 6.5f, -12434878, (byte) 31, -16777216, new ColorPair(0, -1)));
        list.add(new ShadowStyle(new ColorPair(0, -8336444), 0, 5, 5, (short) config.getLargeValue(), 6.5f, -12434878, (byte) 31, -16777216, new ColorPair(0, -8336444)));
        list.add(new ShadowStyle(new ColorPair(0, -13184), 0, 5, 5, (short) config.getLargeValue(), 6.5f, -12434878, (byte) 31, -16777216, new ColorPair(0, -13184)));
        list.add(new ShadowStyle(new ColorPair(0, -1), 0, 0, 0, (short) config.getPrimaryValue(), 0, -1, (byte) 40, -16777216, new ColorPair(0, -13619152)));
        list.add(new ShadowStyle(new ColorPair(0, -12434878), 0, 0, 0, (short) config.getPrimaryValue(), 0, -1, (byte) 40, -16777216, new ColorPair(0, -1)));
        list.add(new ShadowStyle(new ColorPair(0, -1092784), 0, 0, 0, (short) config.getPrimaryValue(), 0, -1, (byte) 40, -16777216, new ColorPair(0, -1)));
        list.add(new ShadowStyle(new ColorPair(0, -1), 0, 0, 0, (short) config.getPrimaryValue(), 0, -1, (byte) 41, -16777216, new ColorPair(0, -13619152)));
        list.add(new ShadowStyle(new ColorPair(0, -12434878), 0, 0, 0, (short) config.getPrimaryValue(), 0, -1, (byte) 41, -16777216, new ColorPair(0, -1)));
        list.add(new ShadowStyle(new ColorPair(0, -141259), 0, 0, 0, (short) config.getPrimaryValue(), 0, -1, (byte) 41, -16777216, new ColorPair(0, -13619152)));
        list.add(new ShadowStyle(new ColorPair(0, -1), 0, 0, 0, (short) config.getPrimaryValue(), 0, -1, (byte) 42, -16777216, new ColorPair(0, -13619152)));
        list.add(new ShadowStyle(new ColorPair(0, -12434878), 0, 0, 0, (short) config.getPrimaryValue(), 0, -1, (byte) 42, -16777216, new ColorPair(0, -1)));
        list.add(new ShadowStyle(new ColorPair(0, -12434878), 0, 0, 0, (short) config.getPrimaryValue(), 0, -1, (byte) 43, -16777216, new ColorPair(0, -1)));
        list.add(new ShadowStyle(new ColorPair(0, -13619152), 0, 0, 0, (short) config.getSecondaryValue(), 0, -1, (byte) 39, -16777216, new ColorPair(0, -1)));
        list.add(new ShadowStyle(new ColorPair(0, -13619152), 0, 0, 0, (short) config.getSecondaryValue(), 0, -1, (byte) 38, -16777216, new ColorPair(0, -1)));
        list.add(new ShadowStyle(new ColorPair(0, -1), 0, 0, 0, (short) config.getSecondaryValue(), 0, -1, (byte) 44, -16777216, new ColorPair(0, -1294214)));
        // A three-argument form that supplies only a ColorPair, a size and one further int.
        list.add(new ShadowStyle(new ColorPair(0, -5317), (short) config.getTertiaryValue(), -3790808));
        list.add(new ShadowStyle(new ColorPair(0, -1), (short) config.getTertiaryValue(), -14606047));
        list.add(new ShadowStyle(new ColorPair(0, -14606047), (short) config.getTertiaryValue(), -415707));
        list.add(new ShadowStyle(new ColorPair(0, -10395295), 0, 5, 5, (short) config.getLargeValue(), 0, -16777216, (byte) 30, -16777216, new ColorPair(0, -1)));
        list.add(new ShadowStyle(new ColorPair(0, -14235942), 0, 5, 5, (short) config.getLargeValue(), 0, -16777216, (byte) 30, -16777216, new ColorPair(0, -1)));
        list.add(new ShadowStyle(new ColorPair(0, -1294214), 0, 5, 5, (short) config.getLargeValue(), 0, -16777216, (byte) 30, -16777216, new ColorPair(0, -1)));
        list.add(new ShadowStyle(new ColorPair(0, -12434878), 0, 5, 5, (short) config.getLargeValue(), 0, -1, (byte) 29, -1, new ColorPair(0, -1)));
        list.add(new ShadowStyle(new ColorPair(0, -14235942), 0, 5, 5, (short) config.getLargeValue(), 0, -1, (byte) 29, -1, new ColorPair(0, -1)));
        list.add(new ShadowStyle(new ColorPair(0, -1294214), 0, 5, 5, (short) config.getLargeValue(), 0, -1, (byte) 29, -1, new ColorPair(0, -1)));
        // A five-argument form that also passes a second ColorPair, the int 1, and a RectF with
        // left and right 0, top 0.4 and bottom 0.2.
        list.add(new ShadowStyle(new ColorPair(0, -1), (short) config.getPrimaryValue(), new ColorPair(0, -13619152), 1, new RectF(0, 0.4f, 0, 0.2f)));
        list.add(new ShadowStyle(new ColorPair(0, -13619152), (short) config.getPrimaryValue(), new ColorPair(0, -1), 1, new RectF(0, 0.4f, 0, 0.2f)));
        list.add(new ShadowStyle(new ColorPair(0, -1), (short) config.getPrimaryValue(), new ColorPair(0, -2614432), 1, new RectF(0, 0.4f, 0, 0.2f)));
        // Another three-argument form, this time taking a second ColorPair instead of a plain int.
        list.add(new ShadowStyle(new ColorPair(0, -1), (short) config.getMediumValue(), new ColorPair(0, -13619152)));
        list.add(new ShadowStyle(new ColorPair(0, -13619152), (short) config.getMediumValue(), new ColorPair(0, -1)));
        list.add(new ShadowStyle(new ColorPair(0, -1), (short) config.getMediumValue(), new ColorPair(0, -16732991)));
        list.add(new ShadowStyle(new ColorPair(0, -1), 0, 5, 5, (short) config.getSmallValue(), 0, -12434878, (byte) 37, -16777216, new ColorPair(0, -1)));
        list.add(new ShadowStyle(new ColorPair(0, -8331542), 0, 5, 5, (short) config.getSmallValue(), 0, -12434878, (byte) 37, -16777216, new ColorPair(0, -8331542)));
        list.add(new ShadowStyle(new ColorPair(0, -13184), 0, 5, 5, (short) config.getSmallValue(), 0, -12434878, (byte) 37, -16777216, new ColorPair(0, -13184)));
        list.add(new ShadowStyle(new ColorPair(0, -12434878), 0, 5, 5, (short) config.getCompactValue(), 0, -12434878, (byte) 32, -16777216, new ColorPair(0, -1)));
        list.add(new ShadowStyle(new ColorPair(0, -12434878), 0, 5, 5, (short) config.getCompactValue(), 0, -12434878, (byte) 32, -16777216, new ColorPair(0, -8331542)));
        list.add(new ShadowStyle(new ColorPair(0, -12434878), 0, 5, 5, (short) config.getCompactValue(), 0, -12434878, (byte) 32, -16777216, new ColorPair(0, -13184)));
        list.add(new ShadowStyle(new ColorPair(0, -12434878), 0, 5, 5, (short) config.getWideValue(), 0, -12434878, (byte) 36, -16777216, new ColorPair(0, -1)));
        list.add(new ShadowStyle(new ColorPair(0, -1), 0, 5, 5, (short) config.getWideValue(), 0, -12434878, (byte) 36, -16777216, new ColorPair(0, -12434878)));
        list.add(new ShadowStyle(new ColorPair(0, -1092784), 0, 5, 5, (short) config.getWideValue(), 0, -12434878, (byte) 36, -16777216, new ColorPair(0, -1)));
        list.add(new ShadowStyle(new ColorPair(0, -141259), 4, 5, 5, (short) config.getMediumValue(), 7, -12434878, (byte) 0, -16777216, new ColorPair(0, -16777216)));
        list.add(new ShadowStyle(new ColorPair(0, -5194811), 4, 5, 5, (short) config.getMediumValue(), 7, -12434878, (byte) 0, -16777216, new ColorPair(0, -16777216)));
        list.add(new ShadowStyle(new ColorPair(0, -8336444), 4, 5, 5, (short) config.getMediumValue(), 7, -12434878, (byte) 0, -16777216, new ColorPair(0, -16777216)));
        list.add(new ShadowStyle(new ColorPair(0, -1), 0, 0, 0, (short) config.getNoneValue(), 0, -1, (byte) 0, -1, new ColorPair(0, -1)));
        list.add(new ShadowStyle(new ColorPair(0, -1), 0, 5, 5, (short) config.getOffsetValue(), 5, -16777216, (byte) 0, -16777216, new ColorPair(0, -16777216)));
        list.add(new ShadowStyle(new ColorPair(0, -1), 0, 5, 5, (short) config.getPrimaryValue(), 5, -16777216, (byte) 0, -16777216, new ColorPair(0, -16777216)));
        list.add(new ShadowStyle(new ColorPair(0, -1), 4.5f, 6, 6, (short) config.getOffsetValue(), 3, -16743537, (byte) 0, -16743537, new ColorPair(0, -1)));
        list.add(new ShadowStyle(new ColorPair(0, -1), 4.5f, 6, 6, (short) config.getOffsetValue(), 3, -1086464, (byte) 0, -1086464, new ColorPair(0, -1)));
        list.add(new ShadowStyle(new ColorPair(0, -1), 4.5f, 6, 6, (short) config.getOffsetValue(), 3, -5434281, (byte) 0, -5434281, new ColorPair(0, -1)));
        list.add(new ShadowStyle(new ColorPair(0, -1), 4.5f, 6, 6, (short) config.getHeightValue(), 4.5f, -5434281, (byte) 0, -5434281, new ColorPair(0, -1)));
        list.add(new ShadowStyle(new ColorPair(0, -1), 4.5f, 6, 6, (short) config.getHeightValue(), 4.5f, -13154481, (byte) 0, -13154481, new ColorPair(0, -1)));
        list.add(new ShadowStyle(new ColorPair(0, -1), 4.5f, 6, 6, (short) config.getHeightValue(), 4.5f, -16777216, (byte) 0, -16777216, new ColorPair(0, -1)));
        // Here ColorPair gets 1 as its first argument with a small positive second value (17, 4,
        // 1), unlike the common form of 0 followed by a negative value.
        list.add(new ShadowStyle(new ColorPair(1, 17), 4, 2.6f, 2, (short) config.getLargeValue(), 0.54f, -9079435, (byte) 4, -16777216, new ColorPair(1, 17)));
        list.add(new ShadowStyle(new ColorPair(1, 4), 4, 2.6f, 2, (short) config.getLargeValue(), 0.54f, -9079435, (byte) 4, -16777216, new ColorPair(1, 4)));
        list.add(new ShadowStyle(new ColorPair(1, 1), 4, 2.6f, 2, (short) config.getLargeValue(), 0.54f, -9079435, (byte) 4, -16777216, new ColorPair(1, 1)));
        list.add(new ShadowStyle(new ColorPair(0, -3808859), 0, 5, 5, (short) config.getPrimaryValue(), 0, -1, (byte) 16, -16777216, new ColorPair(0, -3808859)));
        list.add(new ShadowStyle(new ColorPair(0, -8331542), 0, 5, 5, (short) config.getPrimaryValue(), 0, -1, (byte) 16, -16777216, new ColorPair(0, -8336444)));
        list.add(new ShadowStyle(new ColorPair(0, -2672), 0, 5, 5, (short) config.getPrimaryValue(), 0, -1, (byte) 16, -16777216, new ColorPair(0, -2672)));
        list.add(new ShadowStyle(new ColorPair(0, -3808859), 0, 5, 5, (short) config.getMediumValue(), 0, -1, (byte) 15, -16777216, new ColorPair(0, -3808859)));
        list.add(new ShadowStyle(new ColorPair(0, -8331542), 0, 5, 5, (short) config.getMediumValue(), 0, -1, (byte) 15, -16777216, new ColorPair(0, -8336444)));
        list.add(new ShadowStyle(new ColorPair(0, -2672), 0, 5, 5, (short) config.getMediumValue(), 0, -1, (byte) 15, -16777216, new ColorPair(0, -2672)));
        list.add(new ShadowStyle(new ColorPair(0, -9823334), 0, 12, 12, (short) config.getRadiusValue(), 5.95f, -1, (byte) 1, -16777216, new ColorPair(0, -9823334)));
        list.add(new ShadowStyle(new ColorPair(0, -13154481), 0, 12, 12, (short) config.getRadiusValue(), 5.95f, -1, (byte) 1, -16777216, new ColorPair(0, -13154481)));
        list.add(new ShadowStyle(new ColorPair(0, -13154481), 0, 12, 12, (short) config.getRadiusValue(), 5.95f, -1, (byte) 1, -16777216, new ColorPair(0, -11171025)));
        list.add(new ShadowStyle(new ColorPair(0, -15374912), 0, 12, 12, (short) config.getRadiusValue(), 5.95f, -1, (byte) 1, -16777216, new ColorPair(0, -15374912)));
        list.add(new ShadowStyle(new ColorPair(0, -5434281), 0, 12, 12, (short) config.getRadiusValue(), 5.95f, -1, (byte) 1, -16777216, new ColorPair(0, -5434281)));
        list.add(new ShadowStyle(new ColorPair(0, -2604267), 0, 12, 12, (short) config.getRadiusValue(), 5.95f, -1, (byte) 1, -16777216, new ColorPair(0, -2604267)));
        list.add(new ShadowStyle(new ColorPair(1, 10), 0, 5, 5, (short) config.getLargeValue(), 8, -16777216, (byte) 0, -16777216, new ColorPair(0, -1)));
        list.add(new ShadowStyle(new ColorPair(1, 2), 0, 11, 11, (short) config.getLargeValue(), 8, -16777216, (byte) 0, -16777216, new ColorPair(0, -1)));
        list.add(new ShadowStyle(new ColorPair(1, 4), 0, 11, 11, (short) config.getLargeValue(), 8, -16777216, (byte) 0, -16777216, new ColorPair(0, -1)));
        list.add(new ShadowStyle(new ColorPair(0, -1), 0, 5, 5, (short) config.getPrimaryValue(), 8.5f, -2614432, (byte) 0, -16777216, new ColorPair(0, -1)));
        list.add(new ShadowStyle(new ColorPair(0, -1), 0, 5, 5, (short) config.getPrimaryValue(), 8.5f, -15374912, (byte) 0, -16777216, new ColorPair(0, -1)));
        list.add(new ShadowStyle(new ColorPair(0, -1), 0, 5, 5, (short) config.getPrimaryValue(), 8.5f, -16743537, (byte) 0, -16777216, new ColorPair(0, -1)));
        // The third and fourth numeric arguments need not match or be positive: this run passes 2
        // and -4.
        list.add(new ShadowStyle(new ColorPair(0, -15374912), 9, 2, -4, (short) config.getPrimaryValue(), 8, -7288071, (byte) 0, -16777216, new ColorPair(0, -16777216)));
        list.add(new ShadowStyle(new ColorPair(0, -11171025), 9, 2, -4, (short) config.getPrimaryValue(), 8, -3808859, (byte) 0, -16777216, new ColorPair(0, -16777216)));
        list.add(new ShadowStyle(new ColorPair(0, -5434281), 9, 2, -4, (short) config.getPrimaryValue(), 8, -749647, (byte) 0, -16777216, new ColorPair(0, -16777216)));
        list.add(new ShadowStyle(new ColorPair(0, -1), 0, 5, 5, (short) config.getWideValue(), 5, -2614432, (byte) 3, -16777216, new ColorPair(0, -2614432)));
        list.add(new ShadowStyle(new ColorPair(0, -1), 0, 5, 5, (short) config.getWideValue(), 5, -14776091, (byte) 3, -16777216, new ColorPair(0, -14776091)));
        list.add(new ShadowStyle(new ColorPair(0, -1), 0, 5, 5, (short) config.getWideValue(), 5, -8604862, (byte) 3, -16777216, new ColorPair(0, -8604862)));
        list.add(new ShadowStyle(new ColorPair(0, -1), 0, 5, 5, (short) config.getWideValue(), 5, -16732991, (byte) 3, -16777216, new ColorPair(0, -16732991)));
        list.add(new ShadowStyle(new ColorPair(0, -1), 0, 5, 5, (short) config.getWideValue(), 5, -5552196, (byte) 3, -16777216, new ColorPair(0, -5552196)));
        list.add(new ShadowStyle(new ColorPair(0, -1), 0, 5, 5, (short) config.getWideValue(), 5, -14244198, (byte) 3, -16777216, new ColorPair(0, -14244198)));
        list.add(new ShadowStyle(new ColorPair(1, 10), 0, 5, 5, (short) config.getPrimaryValue(), 4, -1, (byte) 21, -16777216, new ColorPair(1, 10)));
        list.add(new ShadowStyle(new ColorPair(0, -8336444), 4, 5, 5, (short) config.getMediumValue(), 7, -12434878, (byte) 22, -16777216, new ColorPair(0, -8336444)));
        list.add(new ShadowStyle(new ColorPair(0, -12409355), 6, 11, 11, (short) config.getMediumValue(), 5, -1, (byte) 24, -16777216, new ColorPair(0, -12409355)));
        list.add(new ShadowStyle(new ColorPair(0, -6501275), 9, -0.3f, 1.8f, (short) config.getTertiaryValue(), 0, -16777216, (byte) 5, -16777216, new ColorPair(0, -6501275)));
        list.add(new ShadowStyle(new ColorPair(0, -141259), 9, -0.3f, 1.8f, (short) config.getTertiaryValue(), 0, -16777216, (byte) 5, -16777216, new ColorPair(0, -141259)));
        list.add(new ShadowStyle(new ColorPair(0, -14235942), 9, -0.3f, 1.8f, (short) config.getTertiaryValue(), 0, -16777216, (byte) 5, -16777216, new ColorPair(0, -14235942)));
        list.add(new ShadowStyle(new ColorPair(0, -1), 0, 5, 5, (short) config.getMediumValue(), 2, -16777216, (byte) 2, -16777216, new ColorPair(1, 2)));
        list.add(new ShadowStyle(new ColorPair(0, -1), 0, 5, 5, (short) config.getMediumValue(), 2, -16777216, (byte) 2, -16777216, new ColorPair(1, 10)));
        list.add(new ShadowStyle(new ColorPair(0, -1), 0, 5, 5, (short) config.getMediumValue(), 2, -16777216, (byte) 2, -16777216, new ColorPair(1, 4)));
        list.add(new ShadowStyle(new ColorPair(0, -6543440), 2.3f, 12, 12, (short) config.getWideValue(), 5.95f, -1, (byte) 0, -16777216, new ColorPair(0, -9823334)));
        list.add(new ShadowStyle(new ColorPair(0, -10453621), 2.3f, 12, 12, (short) config.getWideValue(), 5.95f, -1, (byte) 0, -16777216, new ColorPair(0, -9823334)));
        list.add(new ShadowStyle(new ColorPair(0, -12627531), 2.3f, 12, 12, (short) config.getWideValue(), 5.95f, -1, (byte) 0, -16777216, new ColorPair(0, -9823334)));
        list.add(new ShadowStyle(new ColorPair(0, -14776091), 0, 5, 5, (short) config.getMediumValue(), 5, -1, (byte) 10, -16777216, new ColorPair(0, -12409355)));
        list.add(new ShadowStyle(new ColorPair(0, -12434878), 0, 5, 5, (short) config.getWideValue(), 5, -14235942, (byte) 11, -16777216, new ColorPair(0, -12434878)));
        list.add(new ShadowStyle(new ColorPair(0, -1294214), 0, 5, 5, (short) config.getWideValue(), 10, -12434878, (byte) 12, -16777216, new ColorPair(0, -1294214)));		
	}
	/**
	 * The list starts empty. An entry whose duration is -2 is shown as the player row, as k
	 * decides.
	 */
	public ToolsAdapter(ExtractAudioFragment fragment) {
		mode = 3;
		source = fragment;
		items = new ArrayList();
	}

	@Override
	public final int D() {
		switch (mode) {
		case 0:
		return ((ArrayList) items).size();
		case 1:
		return ((ColorList) items).size();
		case 2:
		return ((ArrayList) items).size();
		case 3:
		return ((ArrayList) items).size();
		default:
			return ((ArrayList) items).size();
		}
	}
	
	/**
	 * Only valid in mode 1, since it casts items to ColorList and source to ColorPickerFragment.
	 * Returns false and changes nothing when an equal item is already present, and true after
	 * inserting.
	 */
	public boolean addItem(ColorItem2 item) {
		final ColorList items = (ColorList) this.items;
		// Linear scan using ColorItem2.equals, so the cost grows with the list length. The size is
		// read once because nothing changes the list during the loop.
		for (int i = 0, size = items.size(); i < size; ++i) {
			if (((ColorItem2) items.valueAt(i)).equals(item)) {
				return false;
		}
		}
        
        // keys are kept ascending: the new item gets the last key plus one
        int key = (items.size() == 0) ? 1 : items.keyAt((items.size() - 1)) + 1;
        // For example, with keys 1, 2 and 5 stored, the new item goes in under key 6. With nothing
        // stored, it gets key 1.
        items.add(key, item);
        
        // In compact mode, the same item is also added to the shared GradientStore entries under
        // the same key.
        if (((ColorPickerFragment) source).compactMode) {
            GradientStore.INSTANCE.entries.add(key, item);
        }
        
        // The new key is the largest, so the entry sits at index size - 1, and that index is what
        // gets reported as inserted.
        this.notifyItemInserted(items.size() - 1);
		return true;
	}
	@Override
	public void V(ZFe holder, final int position, List payloads) {
		switch (mode) {
		case 3:
		// Only the first payload is examined. An empty payload list, or a first payload that is
		// not a Float, falls back to the full bind in u.
		if (payloads.isEmpty() || !(payloads.get(0) instanceof Float)) {
			u(holder, position);
        } else if (holder instanceof AudioViewHolder) {
            AudioViewHolder viewHolder = (AudioViewHolder) holder;
            float progress = (payloads.get(0) instanceof Float) ? (Float) payloads.get(0) : null;
            // Updates just the slider progress, leaving the player row's icon, labels and buttons
            // as they were.
            viewHolder.seekBar.setProgress(progress);
        }
		break;
		default:
			super.V(holder, position, payloads);
		}
	}

	@Override
	public final ZFe j(ViewGroup parent, int viewType) {
		switch (mode) {
		case 0: {
		// Acknowledgement row: a vertical LinearLayout with a single-line title over a single-line
		// subtitle, both full width.
		android.content.Context context = parent.getContext();
		android.widget.LinearLayout rootLayout = new android.widget.LinearLayout(context);
		rootLayout.setOrientation(android.widget.LinearLayout.VERTICAL);
		android.widget.FrameLayout.LayoutParams rootLayoutParams = new android.widget.FrameLayout.LayoutParams(android.widget.FrameLayout.LayoutParams.MATCH_PARENT, android.widget.FrameLayout.LayoutParams.WRAP_CONTENT);
		rootLayout.setLayoutParams(rootLayoutParams);
		
		android.widget.TextView titleText = new android.widget.TextView(context);
		titleText.setId(R.id.textView1);
		titleText.setTextSize(15);
		titleText.setSingleLine();
		titleText.setTextColor(0xFFFFFFFF);
		// With an 8dp base, the title gets 16dp side padding and 8dp above and below.
		var titlePadding = AndroidCompat.dpToPxInt(8);
		titleText.setPadding(titlePadding * 2, titlePadding, titlePadding * 2, titlePadding);
		titleText.setTypeface(AppUtils.getIranYekanTypeface(context, 2));
		android.widget.LinearLayout.LayoutParams titleTextLayoutParams = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
		titleText.setLayoutParams(titleTextLayoutParams);
		
		android.widget.TextView subtitleText = new android.widget.TextView(context);
		subtitleText.setId(R.id.textView2);
		subtitleText.setTextSize(12);
		subtitleText.setSingleLine();
		subtitleText.setTextColor(android.graphics.Color.rgb(220, 220, 220));
		var subtitlePadding = AndroidCompat.dpToPxInt(8);
		// The subtitle has no top padding, so it sits directly under the title's 8dp bottom
		// padding.
		subtitleText.setPadding(subtitlePadding * 2, 0, subtitlePadding * 2, subtitlePadding);
		subtitleText.setTypeface(AppUtils.getIranYekanTypeface(context, 1));
		android.widget.LinearLayout.LayoutParams subtitleTextLayoutParams = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
		subtitleText.setLayoutParams(subtitleTextLayoutParams);
		rootLayout.addView(titleText);
		rootLayout.addView(subtitleText);
		return new TextViewHolder((AcknowledgeActivity) source, rootLayout);
		}
		case 1: {
        // Gradient swatch: a plain View with a selectable foreground, whose gradient background is
        // recolored in u.
        android.content.Context context2 = parent.getContext();
		android.view.View colorView = new android.view.View(context2);
		colorView.setForeground(MiscUtils.getSelectableBackground(context2));
		final int size = AndroidCompat.dpToPxInt(80);
        // Both placeholder colors are overwritten in u through setColors. u casts the background
        // to GradientDrawable, so the background set here must stay a GradientDrawable.
        android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TL_BR, new int[]{-1, -1});
		colorView.setBackground(gd);
        
		// An 80dp square with 8dp margins on every side, so each swatch takes 96dp along each
		// axis.
		android.widget.LinearLayout.LayoutParams colorViewLayoutParams = new android.widget.LinearLayout.LayoutParams(size, size);
		var margin = AndroidCompat.dpToPxInt(8);
		colorViewLayoutParams.setMargins(margin, margin, margin, margin);
		colorView.setLayoutParams(colorViewLayoutParams);
        ColorPickerFragment fragment = (ColorPickerFragment) this.source;
		return new GradientViewHolder(fragment, colorView);
		}
		case 2: {
		// Tool menu tile: an icon over a label inside a vertical, vertically centred LinearLayout.
		android.content.Context context1 = parent.getContext();
		final int margin = AndroidCompat.dpToPxInt(8);
		final int minSize = AndroidCompat.dpToPxInt(56);
		// The tile's minimum width comes from clampWidth, called with 56dp, 0 and the 8dp margin.
		int dimens = MiscUtils.clampWidth(minSize, 0, margin);
		android.widget.LinearLayout rootLayout1 = new android.widget.LinearLayout(context1);
		rootLayout1.setOrientation(android.widget.LinearLayout.VERTICAL);
		rootLayout1.setGravity(Gravity.CENTER_VERTICAL);
		rootLayout1.setBackground(new ColorDrawable2(134217728));
		final android.widget.LinearLayout.LayoutParams rootmargins = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
		rootLayout1.setMinimumWidth(dimens);
		rootmargins.setMargins(margin, 0, margin, 0);
		rootLayout1.setLayoutParams(rootmargins);

        android.widget.ImageView iconSlide = new android.widget.ImageView(context1);
        iconSlide.setId(R.id.imageView);
        iconSlide.setAlpha(0.7f);

        final int size = AndroidCompat.dpToPxInt(24);
        final int topSpace = AndroidCompat.dpToPxInt(5);
        android.widget.LinearLayout.LayoutParams iconParams = new android.widget.LinearLayout.LayoutParams(size, size);
        iconParams.gravity = Gravity.CENTER_HORIZONTAL;
		var iconMargin = AndroidCompat.dpToPxInt(5);
        // The icon gets 5dp margins on every side, plus an extra 5dp on top, giving 10dp above it.
        iconParams.setMargins(iconMargin, topSpace + iconMargin, iconMargin, iconMargin);
        iconSlide.setLayoutParams(iconParams);

        android.widget.TextView titleSlide = new android.widget.TextView(context1);
        titleSlide.setId(R.id.textView);
        titleSlide.setTypeface(AppUtils.getIranYekanTypeface(context1, 0));
        titleSlide.setGravity(Gravity.CENTER);
        // Setting both minimum and maximum to two lines gives every label the height of two lines.
        // Tiles with one-line titles then line up with two-line ones.
        titleSlide.setMaxLines(2);
        titleSlide.setMinLines(2);
        // Text auto-sizes between 9 and 11 in steps of 1. The unit 2 is
        // TypedValue.COMPLEX_UNIT_SP.
        titleSlide.setAutoSizeTextTypeUniformWithConfiguration(9, 11, 1, 2);
        titleSlide.setTextColor(Color.WHITE);
        titleSlide.setAlpha(0.7f);
        titleSlide.setPadding(AndroidCompat.dpToPxInt(2), 0, AndroidCompat.dpToPxInt(2), AndroidCompat.dpToPxInt(5));
        var rootlp2 = new android.widget.LinearLayout.LayoutParams(
                android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT
        );
        rootlp2.setMargins(0, 0, 0, AndroidCompat.dpToPxInt(5));
        titleSlide.setLayoutParams(rootlp2);

        rootLayout1.addView(iconSlide);
        rootLayout1.addView(titleSlide);

        View view = rootLayout1;
	// The holder receives this adapter, and u later reads the menu entry through the holder's
	// adapter field.
	return new ImageTextViewHolder(this, view);
		}
		case 3: {
        // Rows of viewType -1 (from k) get the player layout; all other rows get the audio file
        // layout.
        final ExtractAudioFragment fragment = (ExtractAudioFragment) this.source;
		// -1 is the player row, every other type is an audio file row
		if (viewType == -1) {
        android.content.Context ctx = parent.getContext();
		androidx.constraintlayout.widget.ConstraintLayout container = new androidx.constraintlayout.widget.ConstraintLayout(ctx);
		// The player row is a 116dp-tall ConstraintLayout holding an icon, the slider and a row of
		// seek buttons and time labels.
		gtu containerlp = new gtu(android.widget.FrameLayout.LayoutParams.MATCH_PARENT, AndroidCompat.dpToPxInt(116));
		container.setLayoutParams(containerlp);
		
		android.widget.ImageView imageView = new android.widget.ImageView(ctx);
		imageView.setId(R.id.imageView);
		var iconSize = AndroidCompat.dpToPxInt(48);
		// A 48dp box with 16dp padding on each side leaves 16dp for the drawable.
		imageView.setPadding(AndroidCompat.dpToPxInt(16), AndroidCompat.dpToPxInt(16), AndroidCompat.dpToPxInt(16), AndroidCompat.dpToPxInt(16));
		gtu imageViewLayoutParams = new gtu(iconSize, iconSize);
		var iconMargin = AndroidCompat.dpToPxInt(8);
		// Constraint fields get either 0 or a sibling's getId(). Each referenced view must already
		// have its id set, so the setId calls have to stay ahead of the layout params that use
		// them.
		imageViewLayoutParams.B = 0;
		imageViewLayoutParams.D = 0;
		imageViewLayoutParams.setMargins(iconMargin, AndroidCompat.dpToPxInt(12), iconMargin, 0);
		imageView.setLayoutParams(imageViewLayoutParams);
		
		RangeSlider seekBar = new RangeSlider(ctx);
		seekBar.setId(R.id.seekBar);
		var bottomPadding = AndroidCompat.dpToPxInt(12);
		seekBar.setPadding(AndroidCompat.dpToPxInt(20), 0, AndroidCompat.dpToPxInt(20), bottomPadding);
		var seekBarHeight = AndroidCompat.dpToPxInt(56);
		gtu seekBar_LayoutParams = new gtu(0, seekBarHeight);
		seekBar_LayoutParams.B = 0;
		seekBar_LayoutParams.gm = 1;
		// This refers to imageView's id, which is valid only because imageView.setId ran above.
		seekBar_LayoutParams.t = imageView.getId();
		seekBar_LayoutParams.m = 0;
		seekBar_LayoutParams.setMargins(0, AndroidCompat.dpToPxInt(8), 0, 0);
		seekBar.setLayoutParams(seekBar_LayoutParams);

        // Shared sizes for the button row: 36dp squares with 13dp padding, leaving a 10dp icon
        // area, and 10dp margins at the outer ends.
        var cellatLength = AndroidCompat.dpToPxInt(36);
        var padding = AndroidCompat.dpToPxInt(13);
        var sideMargin = AndroidCompat.dpToPxInt(10);

        android.widget.ImageView ivBack = new android.widget.ImageView(ctx);
        ivBack.setId(R.id.ivBack);
        // ivBack and ivForward both use ic_seek_right_white, while ivBackward and ivNext both use
        // ic_seek_left_white.
        ivBack.setImageResource(R.drawable.ic_seek_right_white);
        ivBack.setBackgroundResource(R.drawable.bg_btn_circle_transparent);    
        gtu ivBackLayoutParams = new gtu(cellatLength, cellatLength);
        ivBackLayoutParams.C = seekBar.getId();
        ivBackLayoutParams.D = seekBar.getId();
        ivBackLayoutParams.setMargins(sideMargin, AndroidCompat.dpToPxInt(4), 0, AndroidCompat.dpToPxInt(16));
        ivBack.setLayoutParams(ivBackLayoutParams);
        ivBack.setPadding(padding, padding, padding, padding);

        android.widget.TextView tvStart = new android.widget.TextView(ctx);
        tvStart.setId(R.id.tvStart);
        tvStart.setTextSize(12);
        tvStart.setGravity(Gravity.CENTER_VERTICAL);
        tvStart.setTypeface(AppUtils.getIranYekanTypeface(ctx, 4));
        gtu tvStartLayoutParams = new gtu(
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, cellatLength);
        tvStartLayoutParams.B = ivBack.getId();
        tvStartLayoutParams.t = ivBack.getId();
        tvStart.setLayoutParams(tvStartLayoutParams);

        android.widget.ImageView ivBackward = new android.widget.ImageView(ctx);
        ivBackward.setId(R.id.ivBackward);
        ivBackward.setImageResource(R.drawable.ic_seek_left_white);
        ivBackward.setBackgroundResource(R.drawable.bg_btn_circle_transparent);
        gtu ivBackwardLayoutParams = new gtu(cellatLength, cellatLength);
        ivBackwardLayoutParams.B = ivBack.getId();
        ivBackwardLayoutParams.t = tvStart.getId();
        ivBackward.setLayoutParams(ivBackwardLayoutParams);
        ivBackward.setPadding(padding, padding, padding, padding);

        android.widget.ImageView ivNext = new android.widget.ImageView(ctx);
        ivNext.setId(R.id.ivNext);
        ivNext.setImageResource(R.drawable.ic_seek_left_white);
        ivNext.setBackgroundResource(R.drawable.bg_btn_circle_transparent);
        gtu ivNextLayoutParams = new gtu(cellatLength, cellatLength);
        ivNextLayoutParams.B = ivBack.getId();
        ivNextLayoutParams.m = seekBar.getId();
        ivNextLayoutParams.setMargins(0, 0, sideMargin, 0);
        ivNext.setLayoutParams(ivNextLayoutParams);
        ivNext.setPadding(padding, padding, padding, padding);

        android.widget.TextView tvEnd = new android.widget.TextView(ctx);
        tvEnd.setId(R.id.tvEnd);
        tvEnd.setGravity(Gravity.CENTER_VERTICAL);
        tvEnd.setTextSize(12);
        tvEnd.setTypeface(AppUtils.getIranYekanTypeface(ctx, 4));
        gtu tvEndLayoutParams = new gtu(
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, cellatLength);
        tvEndLayoutParams.B = ivBack.getId();
        tvEndLayoutParams.k = ivNext.getId();
        tvEnd.setLayoutParams(tvEndLayoutParams);

        android.widget.ImageView ivForward = new android.widget.ImageView(ctx);
        ivForward.setId(R.id.ivForward);
        ivForward.setImageResource(R.drawable.ic_seek_right_white);
        ivForward.setBackgroundResource(R.drawable.bg_btn_circle_transparent);
        gtu ivForwardLayoutParams = new gtu(cellatLength, cellatLength);
        ivForwardLayoutParams.B = ivBack.getId();
        ivForwardLayoutParams.k = tvEnd.getId();
        ivForward.setLayoutParams(ivForwardLayoutParams);
        ivForward.setPadding(padding, padding, padding, padding);
        
        // Black at alpha 20 out of 255, roughly 8% opacity, used behind both button groups.
        final int backgroundColor = android.graphics.Color.argb(20, 0, 0, 0);
        
        android.view.View view1 = new android.view.View(ctx);
        view1.setId(R.id.view);
        // A radius of cellatLength / 2 is 18dp, half the 36dp height, so the pill's ends are fully
        // rounded.
        view1.setBackground(MiscUtils.createRoundedDrawable(backgroundColor, cellatLength / 2.0f));
        gtu view1layoutParams = new gtu(0, cellatLength);
        view1layoutParams.B = ivBack.getId();
        view1layoutParams.m = ivBackward.getId();
        view1layoutParams.D = ivBack.getId();
        view1layoutParams.gm = 1;
        view1layoutParams.setMargins(0, 0, 0, 0);
        view1.setLayoutParams(view1layoutParams);

        android.view.View view2 = new android.view.View(ctx);
        view2.setId(R.id.view2);
        // These padding values are raw pixels, not dp like every other size in this method.
        view2.setPadding(5, 5, 5, 5);
        view2.setBackground(MiscUtils.createRoundedDrawable(backgroundColor, cellatLength / 2.0f));
        gtu view2layoutParams = new gtu(0, cellatLength);
        view2layoutParams.B = ivBack.getId();
        view2layoutParams.D = ivForward.getId();
        view2layoutParams.m = ivNext.getId();
        view2layoutParams.gm = 1;
        view2layoutParams.setMargins(0, 0, 0, 0);
        view2.setLayoutParams(view2layoutParams);
		
		// Children draw in the order they are added. Adding view2 and view1 before the buttons and
		// labels keeps the rounded backgrounds underneath them.
		container.addView(imageView);
		container.addView(seekBar);
		container.addView(view2);
		container.addView(view1);
		container.addView(ivBack);
		container.addView(ivBackward);
		container.addView(ivForward);
		container.addView(ivNext);
		container.addView(tvStart);
		container.addView(tvEnd);
		return new AudioViewHolder(fragment, container);
		}

		// Audio file row: a 56dp ConstraintLayout with a rounded thumbnail, a "choose" label at
		// the right end, and three single-line texts.
		android.content.Context context2 = parent.getContext();
		androidx.constraintlayout.widget.ConstraintLayout container = new androidx.constraintlayout.widget.ConstraintLayout(context2);
		container.setId(R.id.container);
		container.setForeground(MiscUtils.getSelectableBackground(context2));
		// The row is 56dp tall with 4dp margins on the left, top and right but none at the bottom,
		// so consecutive rows end up 4dp apart.
		android.widget.LinearLayout.LayoutParams lp = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, AndroidCompat.dpToPxInt(56));
        var rowMargin = AndroidCompat.dpToPxInt(4);
        lp.setMargins(rowMargin, rowMargin, rowMargin, 0);
		container.setLayoutParams(lp); 
		
		Zew imageView = new Zew(context2);
		imageView.setId(R.id.imageView);
		ZSj treatment1 = new ZSj();
		ZSj treatment2 = new ZSj();
		ZSj treatment3 = new ZSj();
		ZSj treatment4 = new ZSj();
		gLL edge1 = new gLL(0);
		gLL edge2 = new gLL(0);
		gLL edge3 = new gLL(0);
		gLL edge4 = new gLL(0);
        // The radius is kept as a float in pixels, because the cornerSize objects below take a
        // float.
        final float radius = AndroidCompat.dpToPx(4f);
		B cornerSize1 = new B(radius);
		B cornerSize2 = new B(radius);
		B cornerSize3 = new B(radius);
		B cornerSize4 = new B(radius);
		// Each of the shape model's twelve fields gets its own object. All four cornerSize objects
		// are built from the same 4dp radius.
		ZeB shapeModel = new ZeB(0);
		shapeModel.g = treatment1;
		shapeModel.q = treatment2;
		shapeModel.Z = treatment3;
		shapeModel.D = treatment4;
		shapeModel.t = cornerSize1;
		shapeModel.k = cornerSize2;
		shapeModel.m = cornerSize3;
		shapeModel.B = cornerSize4;
		shapeModel.C = edge1;
		shapeModel.y = edge2;
		shapeModel.a = edge3;
		shapeModel.n = edge4;
		imageView.setShapeAppearanceModel(shapeModel);
	// A 48dp thumbnail inside the 56dp row leaves 4dp above and below when it is centred.
	var thumbSize = AndroidCompat.dpToPxInt(48);
		imageView.setImageResource(R.drawable.ic_music_thumbnail);
		gtu imageViewLayoutParams = new gtu(thumbSize, thumbSize);
		imageViewLayoutParams.D = 0;
		imageViewLayoutParams.B = 0;
		imageViewLayoutParams.a = 0;
		imageViewLayoutParams.setMargins(AndroidCompat.dpToPxInt(4), 0, 0, 0);
		imageView.setLayoutParams(imageViewLayoutParams);
		
        // This label comes from Preconditions.createTextView rather than being styled here.
        android.widget.TextView textView3 = Preconditions.createTextView(context2);
        textView3.setId(R.id.textView);
        textView3.setText(R.string.choose);
        gtu textView3LayoutParams = new gtu(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, AndroidCompat.dpToPxInt(36));
        textView3LayoutParams.B = 0;
        textView3LayoutParams.a = 0;
        textView3LayoutParams.m = 0;
        textView3LayoutParams.setMargins(0, 0, AndroidCompat.dpToPxInt(4), 0);
        textView3.setLayoutParams(textView3LayoutParams);

        android.widget.TextView textView = new android.widget.TextView(context2);
        textView.setId(R.id.textView1);
        textView.setTypeface(AppUtils.getIranYekanTypeface(context2, 0));
        textView.setTextColor(-328966);
        textView.setSingleLine();
        textView.setGravity(Gravity.LEFT);
        textView.setTextSize(14);
        gtu textViewLayoutParams = new gtu(0, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
        textViewLayoutParams.B = imageView.getId();
        textViewLayoutParams.t = imageView.getId();
        textViewLayoutParams.k = textView3.getId();
        textViewLayoutParams.gm = 1;
        textViewLayoutParams.setMargins(AndroidCompat.dpToPxInt(8), 0, AndroidCompat.dpToPxInt(16), 0);
        textView.setLayoutParams(textViewLayoutParams);

        android.widget.TextView textView1 = new android.widget.TextView(context2);
        textView1.setId(R.id.textView2);
        textView1.setTypeface(AppUtils.getIranYekanTypeface(context2, 1));
        textView1.setTextColor(-6381922);
        textView1.setSingleLine();
        textView1.setGravity(Gravity.LEFT);
        textView1.setTextSize(12);
        gtu textView1LayoutParams = new gtu(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
        textView1LayoutParams.a = imageView.getId();
        textView1LayoutParams.D = textView.getId();
        textView1.setLayoutParams(textView1LayoutParams);
		
        android.widget.TextView textView2 = new android.widget.TextView(context2);
        textView2.setId(R.id.textView3);
        textView2.setTypeface(AppUtils.getIranYekanTypeface(context2, 1));
        textView2.setTextColor(-6381922);
        textView2.setSingleLine();
        textView2.setGravity(Gravity.LEFT);
        textView2.setTextSize(12);
        gtu textView2LayoutParams = new gtu(0, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
        textView2LayoutParams.a = textView1.getId();
        textView2LayoutParams.k = textView3.getId();
        textView2LayoutParams.t = textView1.getId();
        textView2LayoutParams.gm = 1;
        textView2LayoutParams.setMargins(AndroidCompat.dpToPxInt(16), 0, AndroidCompat.dpToPxInt(8), 0);
        textView2.setLayoutParams(textView2LayoutParams);
		
		// Children are added after all constraints are set. The order only affects which view
		// draws on top.
		container.addView(imageView);
		container.addView(textView1);
		container.addView(textView);
		container.addView(textView3);
		container.addView(textView2);
        return new AudioItemViewHolder(fragment, container);
		}
		default: {
        // Text style tile: a FrameLayout holding a full-size ShadowTextView preview and a small
        // corner indicator view.
        android.content.Context context = parent.getContext();
		android.widget.FrameLayout rootLayout = new android.widget.FrameLayout(context);
		rootLayout.setForeground(MiscUtils.getSelectableBackground(context));
		// Tile width comes from clampWidth applied to 72dp; the height is fixed at 36dp.
		final int size = MiscUtils.clampWidth((int) AndroidCompat.dpToPx(72f), 0, 0);
		android.widget.LinearLayout.LayoutParams rootLayoutParams = new android.widget.LinearLayout.LayoutParams(size, AndroidCompat.dpToPxInt(36));
            final int dp5 = AndroidCompat.dpToPxInt(5);
        // Margins are 10dp left and right and 5dp top and bottom.
        rootLayoutParams.setMargins(dp5 * 2, dp5, dp5 * 2, dp5);
		rootLayout.setLayoutParams(rootLayoutParams);

        ShadowTextView shadowTextView = new ShadowTextView(context);
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the preview text is 17sp.
        shadowTextView.setTextSize(2, 17.0F);
        shadowTextView.setPreview(true);
        shadowTextView.setGravity(Gravity.CENTER);
        shadowTextView.setLayoutParams(new android.widget.FrameLayout.LayoutParams(android.widget.FrameLayout.LayoutParams.MATCH_PARENT, android.widget.FrameLayout.LayoutParams.MATCH_PARENT));

        // The indicator is a 10dp view in the top-left corner with 5dp margins. u hides it on
        // every bind.
        View view = MiscUtils.createGradientView(context);
        view.setId(R.id.view);
        var indicatorSize = AndroidCompat.dpToPxInt(10);
        android.widget.FrameLayout.LayoutParams view_LayoutParams = new android.widget.FrameLayout.LayoutParams(indicatorSize, indicatorSize);
        view_LayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        var indicatorMargin = AndroidCompat.dpToPxInt(5);
        view_LayoutParams.setMargins(indicatorMargin, indicatorMargin, 0, 0);
        view.setLayoutParams(view_LayoutParams);

        rootLayout.addView(shadowTextView);
        rootLayout.addView(view);
        return new TextStyleViewHolder(this, rootLayout);
		}
		}
	}

	@Override
	public int k(int position) {
		switch (mode) {
			case 3:
				// A duration of -2 marks the player row and yields type -1, which j turns into the
				// player layout. Any other duration, including -1 or 0, yields 0 and a file row.
				return ((AudioItem2) ((ArrayList<AudioItem2>) items).get(position)).duration == -2 ? -1 : 0;
			
			default:
				return super.k(position);
		}
	}

	@Override
	public final void u(final ZFe holder, int position) {
		switch (mode) {
		case 0:
		TextViewHolder viewHolder = (TextViewHolder) holder;
		// The list is read through the holder's activity adapter field rather than this.items, so
		// that adapter must hold the BitmapPair rows.
		viewHolder.titleText.setText((CharSequence) ((BitmapPair) ((ArrayList) viewHolder.activity.adapter.items).get(position)).first);
		viewHolder.subtitleText.setText((CharSequence) ((BitmapPair) ((ArrayList) viewHolder.activity.adapter.items).get(position)).second);
		break;
		case 1:
		GradientViewHolder viewHolder1 = (GradientViewHolder) holder;
		// Position is treated as an index, not a key. With keys 1, 2 and 5, position 2 reads the
		// entry stored under key 5.
		ColorItem2 item = (ColorItem2) ((ColorList) viewHolder1.fragment.colorAdapter.items).valueAt(position);
		android.graphics.drawable.Drawable background = viewHolder1.view.getBackground();
		(background instanceof android.graphics.drawable.GradientDrawable ? (android.graphics.drawable.GradientDrawable) background : null)
				.setColors(new int[]{item.first, item.second});
		break;
		case 2:
		ImageTextViewHolder viewHolder2 = (ImageTextViewHolder) holder;
		// The entry is stored on the holder as well as used to set the label text and icon.
		viewHolder2.item = ((ArrayList<MenuItem>) viewHolder2.adapter.items).get(position);
		viewHolder2.label.setText((viewHolder2.item == null ? null : viewHolder2.item).titleRes);
		viewHolder2.icon.setImageResource((viewHolder2.item != null ? viewHolder2.item : null).iconRes);
		break;
		case 3:
			if (holder instanceof AudioItemViewHolder) {
				AudioItemViewHolder viewHolder3 = (AudioItemViewHolder) holder;
				AudioItem2 audioItem = ((ArrayList<AudioItem2>) items).get(position);

				int pendingPosition = viewHolder3.fragment.pendingPosition;
				final android.view.View nameText = viewHolder3.nameText;
				final android.view.View thumbnail = viewHolder3.thumbnail;
					// Only the row at pendingPosition is highlighted and shows nameText. Each
					// branch sets both properties, so the result never depends on what the holder
					// showed before.
					if (pendingPosition == position) {
						thumbnail.setBackgroundColor(MiscUtils.withAlpha(50, -10879049));
						nameText.setVisibility(View.VISIBLE);
					} else {
						nameText.setVisibility(View.GONE);
						thumbnail.setBackgroundColor(0xA000000);
					}		
				
				// Intrinsics.areEqual compares the two values with null-safe equals. The row
				// matching the fragment's inputUri gets an 8dp rounded translucent background;
				// every other row gets null, which clears any earlier one.
				android.graphics.drawable.Drawable d = Intrinsics.areEqual(viewHolder3.fragment.inputUri, audioItem.uri) ? MiscUtils
                    .createRoundedDrawable(AndroidCompat.withAlphaInt(-1, 20), AndroidCompat.dpToPx(8f)) : null;
                    viewHolder3.root.setBackground(d);

                android.widget.TextView titleText = viewHolder3.titleText;
                String title = audioItem.title;
                if (title == null) {
                    titleText.setText(null);
                } else {
                    // When the helper returns a positive index, the title is cut just before it.
                    // Zero or a negative result leaves the whole title shown.
                    int firstDot = DBx.ZV(title, 6, ".");
                    titleText.setText(firstDot > 0 ? title.substring(0, firstDot) : title);
                }

                String artist = audioItem.artist;
                // Shows an empty string when the artist is empty, or when the helper check against
                // "unknown" with the flag true holds; otherwise it shows the artist unchanged.
                String departmentText = TextUtils.isEmpty(artist) || DBx.ZD(artist, "unknown", true) ? "" : artist;
                viewHolder3.sizeText.setText(departmentText);

                // Duration is in milliseconds. For example, 185000 gives 185 seconds, then 3
                // minutes and 5 seconds, formatted as "03:05" before digit localization.
                int totalSeconds = audioItem.duration / 1000;
                int minutes = totalSeconds / 60;
                int seconds = totalSeconds % 60;
                String durationText = AndroidCompat.localizeDigits(String.format("%02d:%02d", minutes, seconds));
                viewHolder3.subtitleText.setText(durationText);

            } else if (holder instanceof AudioViewHolder) {
                AudioViewHolder viewHolder3 = (AudioViewHolder) holder;
                // The player row fills itself from the position through the holder's bindItem.
                viewHolder3.bindItem(position);
            }
		break;
		default:
		// Text style tile: the preset at this position is applied to the preview view.
		TextStyleViewHolder viewHolder3 = (TextStyleViewHolder) holder;
		ShadowStyle item2 = ((ArrayList<ShadowStyle>) viewHolder3.adapter.items).get(position);
		ShadowTextView shadowTextView = viewHolder3.textView;
		// Every tile shows the same sample string, so tiles differ only in styling.
		shadowTextView.setText(R.string.text);
		shadowTextView.setAlpha(item2.opacity);
		// Field names do not match the setters they feed. shadowColor sets the outline color,
		// blurRadius the outline width, and strokeColor the shadow layer color.
		shadowTextView.setOutlineColor(item2.shadowColor);
		shadowTextView.setOutlineWidth(item2.blurRadius);
		shadowTextView.setTypeface(AppUtils.getFontTypeface(shadowTextView.getContext(), item2.alignment));
		shadowTextView.setShadowLayer(item2.radius, item2.dx, item2.dy, item2.strokeColor);
		shadowTextView.setShadowOpacity(item2.alpha2);
		shadowTextView.setBackgroundStyle(item2.style2, item2.fillColor);
		shadowTextView.setCustomTextColor(item2.color);
		shadowTextView.setBackgroundPadding(item2.bounds);
		shadowTextView.setBackgroundAlpha(item2.scale);
			// The corner indicator is always hidden here, whatever the preset.
			viewHolder3.indicator.setVisibility(View.GONE);
		}
	}
}
