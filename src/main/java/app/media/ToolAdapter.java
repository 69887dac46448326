/*
 * Drives a list adapter that serves one of three pick lists, chosen by the constructor and kept in
 * mode: 0 for ten adjustment items, 1 for effect items, and 2 for transition items held as
 * TrimRect. Each constructor fills items once, in display order, and mode then steers item
 * counting, holder creation, binding and recycling through switch statements. Binding reads each
 * item through the holder's reference back to this adapter, and highlights the row whose position
 * equals the stored selection. Rows in modes 1 and 2 show a group letter plus a number counted
 * from the first item of that group, with extra start padding where a group begins.
 */
package app.media;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talribex.videoeditor.R;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * All three modes share these fields, but accentColor and selectedPosition swap roles in mode 2,
 * so read them together with the constructor that ran.
 */
public final class ToolAdapter extends Adapter {
   /**
    * Set to 0, 1 or 2 by the constructor and never changed. The switches in onCreateViewHolder,
    * onBindViewHolder, bindItem and onViewRecycled must agree on it, or their casts to the
    * per-mode holder and item types throw ClassCastException.
    */
   public final int mode;
   /**
    * Keeps whichever collaborator the chosen constructor received: an Invokable, a DelegateHolder
    * or an ActionDispatcher2. It is typed Object, so its concrete type follows mode.
    */
   public final Object owner;
   /**
    * Raw list whose element type depends on mode: AdjustItem in mode 0, EffectItem in mode 1,
    * TrimRect in mode 2. bindItem casts each element to that type. Group labels are derived from
    * list order, so items must be added in display order.
    */
   public final ArrayList items;

   /**
    * In modes 0 and 1 the constructor sets this to a gray. In mode 2 it is never set here and so
    * stays at 0; bindItem compares it with each position as the selected index, so position 0
    * starts selected in that mode.
    */
   public int accentColor;
   /**
    * In modes 0 and 1 this is the selected row index, compared with every bound position. Those
    * constructors never set it, so it starts at 0 and the first row shows as selected. Mode 2
    * stores a color here instead.
    */
   public int selectedPosition;

   /**
    * Builds the mode 1 effect list. With trashBold set it adds a fixed list in which every entry
    * after the first carries exactly one EffectParam; otherwise it calls addDefaultEffects. The
    * callback is kept in owner.
    */
   public ToolAdapter(boolean trashBold, Invokable callback) {
      super();
      this.mode = 1;
      this.owner = callback;
      this.items = new ArrayList();
      this.accentColor = Color.rgb(180, 180, 180);
      if (trashBold) {
         // This first entry uses the shorter constructor with no parameter array. bindItem labels
         // position 0 with its title resource instead of a group code, so it has to stay first.
         this.items.add(new EffectItem(0, R.string.normal, R.drawable.flt_52, 24));
         this.items.add(new EffectItem(33, 0, R.drawable.flt_0, new EffectParam[]{new EffectParam(0, 0, 75, 7)}, 1));
         this.items.add(new EffectItem(3, 0, R.drawable.flt_14, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 1));
         this.items.add(new EffectItem(8, 0, R.drawable.flt_19, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 1));
         this.items.add(new EffectItem(31, 0, R.drawable.flt_1, new EffectParam[]{new EffectParam(0, 0, 75, 7)}, 1));
         this.items.add(new EffectItem(32, 0, R.drawable.flt_3, new EffectParam[]{new EffectParam(0, 0, 75, 7)}, 1));
         this.items.add(new EffectItem(35, 0, R.drawable.flt_4, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 1));
         this.items.add(new EffectItem(30, 0, R.drawable.flt_5, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 1));
         this.items.add(new EffectItem(16, 0, R.drawable.flt_6, new EffectParam[]{new EffectParam(0, 0, 60, 7)}, 1));
         this.items.add(new EffectItem(17, 0, R.drawable.flt_9, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 1));
         this.items.add(new EffectItem(37, 0, R.drawable.flt_11, new EffectParam[]{new EffectParam(0, 0, 50, 7)}, 1));
         this.items.add(new EffectItem(25, 0, R.drawable.flt_12, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 1));
         this.items.add(new EffectItem(21, 0, R.drawable.flt_10, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 1));
         this.items.add(new EffectItem(2, 0, R.drawable.flt_13, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 2));
         this.items.add(new EffectItem(4, 0, R.drawable.flt_15, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 2));
         this.items.add(new EffectItem(5, 0, R.drawable.flt_16, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 2));
         this.items.add(new EffectItem(6, 0, R.drawable.flt_17, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 2));
         this.items.add(new EffectItem(7, 0, R.drawable.flt_18, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 2));
         this.items.add(new EffectItem(12, 0, R.drawable.flt_7, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 3));
         this.items.add(new EffectItem(45, 0, R.drawable.flt_8, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 3));
         this.items.add(new EffectItem(13, 0, R.drawable.flt_10, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 3));
         this.items.add(new EffectItem(70, 0, R.drawable.flt_4, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 4));
         this.items.add(new EffectItem(71, 0, R.drawable.flt_34, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 4));
         this.items.add(new EffectItem(72, 0, R.drawable.flt_42, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 4));
         this.items.add(new EffectItem(73, 0, R.drawable.flt_44, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 4));
         this.items.add(new EffectItem(23, 0, R.drawable.flt_20, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 5));
         this.items.add(new EffectItem(66, 0, R.drawable.flt_21, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 5));
         this.items.add(new EffectItem(67, 0, R.drawable.flt_22, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 5));
         this.items.add(new EffectItem(68, 0, R.drawable.flt_23, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 5));
         this.items.add(new EffectItem(69, 0, R.drawable.flt_24, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 5));
         this.items.add(new EffectItem(44, 0, R.drawable.flt_25, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 5));
         this.items.add(new EffectItem(18, 0, R.drawable.flt_26, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 5));
         this.items.add(new EffectItem(24, 0, R.drawable.flt_27, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 5));
         this.items.add(new EffectItem(57, 0, R.drawable.flt_33, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 6));
         this.items.add(new EffectItem(54, 0, R.drawable.flt_34, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 6));
         this.items.add(new EffectItem(55, 0, R.drawable.flt_35, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 6));
         this.items.add(new EffectItem(46, 0, R.drawable.flt_28, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 6));
         this.items.add(new EffectItem(47, 0, R.drawable.flt_29, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 6));
         this.items.add(new EffectItem(48, 0, R.drawable.flt_30, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 6));
         this.items.add(new EffectItem(49, 0, R.drawable.flt_31, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 6));
         this.items.add(new EffectItem(50, 0, R.drawable.flt_32, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 6));
         this.items.add(new EffectItem(19, 0, R.drawable.flt_36, new EffectParam[]{new EffectParam(0, 0, 50, 7)}, 7));
         this.items.add(new EffectItem(59, 0, R.drawable.flt_37, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 7));
         this.items.add(new EffectItem(60, 0, R.drawable.flt_38, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 7));
         this.items.add(new EffectItem(61, 0, R.drawable.flt_39, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 7));
         this.items.add(new EffectItem(62, 0, R.drawable.flt_40, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 7));
         this.items.add(new EffectItem(63, 0, R.drawable.flt_41, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 7));
         this.items.add(new EffectItem(64, 0, R.drawable.flt_42, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 7));
         this.items.add(new EffectItem(65, 0, R.drawable.flt_43, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 7));
         this.items.add(new EffectItem(58, 0, R.drawable.flt_50, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 8));
         this.items.add(new EffectItem(56, 0, R.drawable.flt_51, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 8));
         this.items.add(new EffectItem(20, 0, R.drawable.flt_44, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 8));
         this.items.add(new EffectItem(51, 0, R.drawable.flt_45, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 8));
         this.items.add(new EffectItem(52, 0, R.drawable.flt_46, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 8));
         this.items.add(new EffectItem(53, 0, R.drawable.flt_47, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 8));
         this.items.add(new EffectItem(41, 0, R.drawable.flt_48, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 8));
         this.items.add(new EffectItem(42, 0, R.drawable.flt_49, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 8));
         this.items.add(new EffectItem(501, 0, R.drawable.flt_53, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 9));
         this.items.add(new EffectItem(500, 0, R.drawable.flt_54, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 9));
         this.items.add(new EffectItem(502, 0, R.drawable.flt_55, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 9));
         this.items.add(new EffectItem(503, 0, R.drawable.flt_56, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 9));
         this.items.add(new EffectItem(504, 0, R.drawable.flt_57, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 9));
         this.items.add(new EffectItem(505, 0, R.drawable.flt_58, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 9));
         this.items.add(new EffectItem(506, 0, R.drawable.flt_59, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 9));
         this.items.add(new EffectItem(507, 0, R.drawable.flt_60, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 9));
         this.items.add(new EffectItem(508, 0, R.drawable.flt_61, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 9));
         this.items.add(new EffectItem(509, 0, R.drawable.flt_62, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 9));
         this.items.add(new EffectItem(510, 0, R.drawable.flt_63, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 9));
         this.items.add(new EffectItem(511, 0, R.drawable.flt_64, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 9));
      } else {
         // addDefaultEffects appends to the same items list, so it must run after items is created
         // above.
         this.addDefaultEffects();
      }

   }

   /**
    * Builds the mode 2 transition list. trashA picks between a short list and a long one. entry
    * matters only in the long list, where it appends three more items at the very end. holder is
    * kept in owner.
    */
   public ToolAdapter(boolean trashA, final boolean entry, DelegateHolder holder) {
      super();
      this.mode = 2;
      this.owner = holder;
      this.items = new ArrayList();
      // In this mode selectedPosition holds the color and accentColor the selection.
      this.selectedPosition = Color.rgb(180, 180, 180);
      if (!trashA) {
         // Both lists begin with this same entry. At position 0, bindItem shows the string
         // resource read from its top field instead of a group label.
         this.items.add(new TrimRect(false, 20, R.string.transition_21, R.drawable.trn_14, 0));
         this.items.add(new TrimRect(true, 65, R.string.entry_5, R.drawable.trn_14, 1));
         this.items.add(new TrimRect(true, 66, R.string.entry_4, R.drawable.trn_14, 1));
         this.items.add(new TrimRect(true, 67, R.string.entry_3, R.drawable.trn_14, 1));
         this.items.add(new TrimRect(true, 68, R.string.entry_2, R.drawable.trn_14, 1));
         this.items.add(new TrimRect(true, 69, R.string.entry_1, R.drawable.trn_14, 1));
      } else {
         this.items.add(new TrimRect(false, 20, R.string.transition_21, R.drawable.trn_14, 0));
         this.items.add(new TrimRect(true, 0, R.string.transition_1, R.drawable.trn_0, 1));
         this.items.add(new TrimRect(true, 19, R.string.transition_20, R.drawable.trn_19, 1));
         this.items.add(new TrimRect(true, 36, R.string.transition_35, R.drawable.trn_33, 2));
         this.items.add(new TrimRect(true, 37, R.string.transition_36, R.drawable.trn_34, 2));
         this.items.add(new TrimRect(true, 38, R.string.transition_37, R.drawable.trn_35, 2));
         this.items.add(new TrimRect(true, 39, R.string.transition_38, R.drawable.trn_36, 2));
         this.items.add(new TrimRect(true, 32, R.string.transition_31, R.drawable.trn_29, 3));
         this.items.add(new TrimRect(true, 33, R.string.transition_32, R.drawable.trn_30, 3));
         this.items.add(new TrimRect(true, 34, R.string.transition_33, R.drawable.trn_31, 3));
         this.items.add(new TrimRect(true, 35, R.string.transition_34, R.drawable.trn_32, 3));
         this.items.add(new TrimRect(true, 58, R.string.transition_53, R.drawable.trn_29, 4));
         this.items.add(new TrimRect(true, 57, R.string.transition_52, R.drawable.trn_30, 4));
         this.items.add(new TrimRect(true, 55, R.string.transition_50, R.drawable.trn_31, 4));
         this.items.add(new TrimRect(true, 56, R.string.transition_51, R.drawable.trn_32, 4));
         this.items.add(new TrimRect(true, 49, R.string.transition_46, R.drawable.trn_43, 5));
         this.items.add(new TrimRect(true, 50, R.string.transition_47, R.drawable.trn_44, 5));
         this.items.add(new TrimRect(true, 47, R.string.transition_48, R.drawable.trn_45, 5));
         this.items.add(new TrimRect(true, 48, R.string.transition_49, R.drawable.trn_46, 5));
         this.items.add(new TrimRect(true, 8, R.string.transition_6, R.drawable.trn_5, 6));
         this.items.add(new TrimRect(true, 5, R.string.transition_7, R.drawable.trn_6, 6));
         this.items.add(new TrimRect(true, 7, R.string.transition_8, R.drawable.trn_7, 6));
         this.items.add(new TrimRect(true, 6, R.string.transition_9, R.drawable.trn_8, 6));
         this.items.add(new TrimRect(true, 89, R.string.transition_86, R.drawable.trn_14, 7));
         this.items.add(new TrimRect(true, 14, R.string.transition_15, R.drawable.trn_14, 7));
         this.items.add(new TrimRect(true, 4, R.string.transition_5, R.drawable.trn_4, 7));
         this.items.add(new TrimRect(true, 1, R.string.transition_2, R.drawable.trn_1, 7));
         this.items.add(new TrimRect(true, 3, R.string.transition_4, R.drawable.trn_3, 7));
         this.items.add(new TrimRect(true, 9, R.string.transition_10, R.drawable.trn_9, 7));
         this.items.add(new TrimRect(true, 11, R.string.transition_12, R.drawable.trn_11, 7));
         this.items.add(new TrimRect(true, 12, R.string.transition_13, R.drawable.trn_12, 7));
         this.items.add(new TrimRect(true, 15, R.string.transition_16, R.drawable.trn_15, 7));
         this.items.add(new TrimRect(true, 17, R.string.transition_18, R.drawable.trn_17, 7));
         this.items.add(new TrimRect(true, 59, R.string.transition_58, R.drawable.trn_48, 7));
         // The list length depends on FeatureFlags at construction time. The flags are not read
         // again, so changing them later does not alter an adapter that has already been built.
         if (FeatureFlags.extendedEffects) {
            this.items.add(new TrimRect(true, 10, R.string.transition_11, R.drawable.trn_10, 7));
         }

         this.items.add(new TrimRect(true, 83, R.string.transition_72, R.drawable.trn_37, 8));
         this.items.add(new TrimRect(true, 84, R.string.transition_73, R.drawable.trn_37, 8));
         this.items.add(new TrimRect(true, 85, R.string.transition_74, R.drawable.trn_37, 8));
         this.items.add(new TrimRect(true, 86, R.string.transition_75, R.drawable.trn_37, 8));
         this.items.add(new TrimRect(true, 79, R.string.transition_76, R.drawable.trn_37, 8));
         this.items.add(new TrimRect(true, 80, R.string.transition_77, R.drawable.trn_37, 8));
         this.items.add(new TrimRect(true, 81, R.string.transition_78, R.drawable.trn_37, 8));
         this.items.add(new TrimRect(true, 82, R.string.transition_79, R.drawable.trn_37, 8));
         this.items.add(new TrimRect(true, 75, R.string.transition_80, R.drawable.trn_51, 9));
         this.items.add(new TrimRect(true, 76, R.string.transition_81, R.drawable.trn_51, 9));
         this.items.add(new TrimRect(true, 77, R.string.transition_82, R.drawable.trn_51, 9));
         this.items.add(new TrimRect(true, 78, R.string.transition_83, R.drawable.trn_51, 9));
         this.items.add(new TrimRect(true, 54, R.string.transition_60, R.drawable.trn_33, 10));
         this.items.add(new TrimRect(true, 53, R.string.transition_61, R.drawable.trn_34, 10));
         this.items.add(new TrimRect(true, 51, R.string.transition_62, R.drawable.trn_35, 10));
         this.items.add(new TrimRect(true, 52, R.string.transition_63, R.drawable.trn_36, 10));
         this.items.add(new TrimRect(true, 61, R.string.transition_64, R.drawable.trn_19, 10));
         this.items.add(new TrimRect(true, 62, R.string.transition_65, R.drawable.trn_19, 10));
         this.items.add(new TrimRect(true, 63, R.string.transition_66, R.drawable.trn_19, 10));
         this.items.add(new TrimRect(true, 64, R.string.transition_67, R.drawable.trn_19, 10));
         this.items.add(new TrimRect(true, 72, R.string.transition_68, R.drawable.trn_50, 11));
         this.items.add(new TrimRect(true, 71, R.string.transition_69, R.drawable.trn_49, 11));
         this.items.add(new TrimRect(true, 74, R.string.transition_70, R.drawable.trn_50, 11));
         this.items.add(new TrimRect(true, 73, R.string.transition_71, R.drawable.trn_49, 11));
         this.items.add(new TrimRect(true, 22, R.string.transition_28, R.drawable.trn_14, 12));
         this.items.add(new TrimRect(true, 21, R.string.transition_26, R.drawable.trn_20, 12));
         this.items.add(new TrimRect(true, 44, R.string.transition_43, R.drawable.trn_28, 12));
         this.items.add(new TrimRect(true, 23, R.string.transition_25, R.drawable.trn_21, 12));
         this.items.add(new TrimRect(true, 88, R.string.transition_85, R.drawable.trn_52, 12));
         this.items.add(new TrimRect(true, 24, R.string.transition_29, R.drawable.trn_22, 12));
         this.items.add(new TrimRect(true, 40, R.string.transition_39, R.drawable.trn_37, 13));
         this.items.add(new TrimRect(true, 41, R.string.transition_40, R.drawable.trn_38, 13));
         this.items.add(new TrimRect(true, 87, R.string.transition_84, R.drawable.trn_38, 13));
         this.items.add(new TrimRect(true, 26, R.string.transition_23, R.drawable.trn_24, 13));
         this.items.add(new TrimRect(true, 42, R.string.transition_41, R.drawable.trn_39, 13));
         this.items.add(new TrimRect(true, 43, R.string.transition_42, R.drawable.trn_40, 13));
         this.items.add(new TrimRect(true, 30, R.string.transition_22, R.drawable.trn_26, 14));
         this.items.add(new TrimRect(true, 31, R.string.transition_27, R.drawable.trn_27, 14));
         // The test is inverted here: this item is added only when reducedTransitions is off.
         if (!FeatureFlags.reducedTransitions) {
            this.items.add(new TrimRect(true, 28, R.string.transition_24, R.drawable.trn_25, 14));
         }

         this.items.add(new TrimRect(true, 46, R.string.transition_44, R.drawable.trn_41, 15));
         this.items.add(new TrimRect(true, 60, R.string.transition_59, R.drawable.trn_47, 15));
         this.items.add(new TrimRect(true, 45, R.string.transition_45, R.drawable.trn_42, 15));
         this.items.add(new TrimRect(true, 25, R.string.transition_30, R.drawable.trn_23, 15));
         this.items.add(new TrimRect(true, 2, R.string.transition_3, R.drawable.trn_2, 15));
         // These three close the list. Like the position 0 entry, each passes false as its first
         // constructor argument.
         if (entry) {
            this.items.add(new TrimRect(false, 13, R.string.transition_14, R.drawable.trn_13, 16));
            this.items.add(new TrimRect(false, 16, R.string.transition_17, R.drawable.trn_16, 16));
            this.items.add(new TrimRect(false, 18, R.string.transition_19, R.drawable.trn_18, 16));
         }
      }

   }

   /**
    * Builds the ten-item adjustment list for mode 0 and keeps the dispatcher in owner. The first
    * seven entries pass -100 as the last argument and the last three pass 0. The index of a bound
    * row is its index in this list.
    */
   public ToolAdapter(ActionDispatcher2 dispatcher) {
      super();
      this.mode = 0;
      this.owner = dispatcher;
      this.items = new ArrayList();
      this.accentColor = Color.rgb(150, 150, 150);
      this.items.add(new AdjustItem(0, R.string.brightness, R.drawable.ic_adjust_brightness, -100));
      this.items.add(new AdjustItem(1, R.string.contrast, R.drawable.ic_adjust_contrast, -100));
      this.items.add(new AdjustItem(2, R.string.warmth, R.drawable.ic_adjust_warmth, -100));
      this.items.add(new AdjustItem(4, R.string.tint, R.drawable.ic_adjust_tint, -100));
      this.items.add(new AdjustItem(5, R.string.highlight, R.drawable.ic_adjust_highlight, -100));
      this.items.add(new AdjustItem(6, R.string.shadow, R.drawable.ic_adjust_shadow, -100));
      this.items.add(new AdjustItem(7, R.string.saturation, R.drawable.ic_adjust_saturation, -100));
      this.items.add(new AdjustItem(3, R.string.fade, R.drawable.ic_adjust_fade, 0));
      this.items.add(new AdjustItem(8, R.string.vignette, R.drawable.ic_adjust_vignette, 0));
      this.items.add(new AdjustItem(9, R.string.color_adjust, R.drawable.ic_adjust_rgb, 0));
   }

   /**
    * Every branch returns items.size(), so the count does not depend on mode. An empty list gives
    * 0 rows.
    */
   @Override
   public final int getItemCount() {
      int size;
      switch (this.mode) {
         case 0:
            size = this.items.size();
            break;
         case 1:
            size = this.items.size();
            break;
         default:
            size = this.items.size();
      }

      return size;
   }

   /**
    * Appends the default effect set to items, in display order, for mode 1. Some entries depend on
    * the device model and on FeatureFlags.extendedEffects, so the list length and the indexes of
    * later entries can differ between devices and builds. The method does not clear items first,
    * so a second call appends a second copy.
    */
   public void addDefaultEffects() {
      // Passes null parameters and -1. Because it lands at position 0, bindItem shows its title
      // instead of a group label.
      EffectItem item0 = new EffectItem(0, R.string.normal, R.drawable.eff_00, null, -1);
      ArrayList list = this.items;
      list.add(item0);
      list.add(new EffectItem(17, R.string.effect_1, R.drawable.eff_01, new EffectParam[]{new EffectParam(0, 0, 40, 7), new EffectParam(R.string.mode, 5, 0, false)}, 1));
      list.add(new EffectItem(65, R.string.effect_66, R.drawable.eff_01, new EffectParam[]{new EffectParam(0, 0, 50, 7)}, 1));
      String name = Build.MODEL;
      // A null Build.MODEL short-circuits to true, so the entry is still added. For a model string
      // that TextMatch.contains reports as containing 9500, the entry is skipped and every later
      // entry moves up one index.
      if (name == null || !TextMatch.contains(name, "9500", true)) {
         list.add(new EffectItem(29, R.string.effect_38, R.drawable.eff_29, new EffectParam[]{new EffectParam(R.string.count, 9, 0, 2)}, 2));
      }

      list.add(new EffectItem(47, R.string.effect_35, R.drawable.eff_42, new EffectParam[]{new EffectParam(R.string.count, 3, 0, 2)}, 2));
      list.add(new EffectItem(31, R.string.effect_42, R.drawable.eff_33, null, 2));
      list.add(new EffectItem(39, R.string.effect_16, R.drawable.eff_36, new EffectParam[]{new EffectParam(R.string.speed, 0, 0, 14), new EffectParam(R.string.strength, 0, 80, 6)}, 3));
      list.add(new EffectItem(42, R.string.effect_19, R.drawable.eff_36, new EffectParam[]{new EffectParam(R.string.speed, 0, 0, 14)}, 3));
      list.add(new EffectItem(46, R.string.effect_27, R.drawable.eff_41, new EffectParam[]{new EffectParam(R.string.speed, 0, 0, 14)}, 3));
      list.add(new EffectItem(21, R.string.effect_7, R.drawable.eff_11, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 3));
      list.add(new EffectItem(6, R.string.effect_28, R.drawable.eff_13, new EffectParam[]{new EffectParam(0, 0, 50, 7), new EffectParam(R.string.x, 0, 0, 14), new EffectParam(R.string.y, 0, 0, 14)}, 3));
      list.add(new EffectItem(66, R.string.effect_67, R.drawable.eff_00, new EffectParam[]{new EffectParam(R.string.speed, 0, 50, 6)}, 3));
      list.add(new EffectItem(32, R.string.effect_41, R.drawable.eff_00, new EffectParam[]{new EffectParam(R.string.speed, 0, 0, 14), new EffectParam(R.string.strength, 0, 0, 14)}, 3));
      list.add(new EffectItem(11, R.string.effect_13, R.drawable.eff_05, new EffectParam[]{new EffectParam(R.string.speed, 0, 0, 14)}, 3));
      list.add(new EffectItem(23, R.string.effect_23, R.drawable.eff_10, new EffectParam[]{new EffectParam(0, 0, 25, 7), new EffectParam(R.string.x, 0, 0, 14), new EffectParam(R.string.y, 0, 0, 14)}, 3));
      list.add(new EffectItem(63, R.string.effect_65, R.drawable.eff_00, new EffectParam[]{new EffectParam(R.string.speed, 0, 0, 14)}, 3));
      list.add(new EffectItem(37, R.string.effect_46, R.drawable.eff_00, new EffectParam[]{new EffectParam(0, 0, 20, 7), new EffectParam(R.string.speed, 0, 25, 6)}, 3));
      list.add(new EffectItem(4, R.string.effect_24, R.drawable.eff_09, new EffectParam[]{new EffectParam(R.string.position, 0, 0, 14)}, 3));
      list.add(new EffectItem(38, R.string.effect_21, R.drawable.eff_43, new EffectParam[]{new EffectParam(R.string.position, 0, 0, 14)}, 3));
      list.add(new EffectItem(9, R.string.effect_17, R.drawable.eff_06, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 3));
      list.add(new EffectItem(64, R.string.flip, R.drawable.eff_00, null, 5));
      list.add(new EffectItem(67, R.string.flip, R.drawable.eff_00, null, 5));
      list.add(new EffectItem(61, R.string.effect_63, R.drawable.eff_00, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 6));
      list.add(new EffectItem(51, R.string.effect_53, R.drawable.eff_00, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 6));
      list.add(new EffectItem(7, R.string.effect_20, R.drawable.eff_08, new EffectParam[]{new EffectParam(0, 0, 100, 7)}, 6));
      list.add(new EffectItem(5, R.string.effect_22, R.drawable.eff_02, new EffectParam[]{new EffectParam(0, 0, 75, 7)}, 6));
      list.add(new EffectItem(2, R.string.effect_32, R.drawable.eff_14, new EffectParam[]{new EffectParam(0, 0, 25, 7), new EffectParam(R.string.x, 0, 0, 14), new EffectParam(R.string.y, 0, 0, 14)}, 7));
      list.add(new EffectItem(27, R.string.effect_31, R.drawable.eff_28, new EffectParam[]{new EffectParam(0, 25, 24, 3)}, 7));
      // These flag-gated entries sit between ungated ones, so turning the flag off shifts the
      // index of every entry added after them.
      if (FeatureFlags.extendedEffects) {
         list.add(new EffectItem(54, R.string.effect_56, R.drawable.eff_44, new EffectParam[]{new EffectParam(0, 0, 0, 15), new EffectParam(R.string.x, 0, 0, 14), new EffectParam(R.string.y, 0, 0, 14)}, 7));
      }

      list.add(new EffectItem(62, R.string.effect_64, R.drawable.eff_00, new EffectParam[]{new EffectParam(R.string.speed, 0, 0, 14)}, 7));
      list.add(new EffectItem(53, R.string.effect_37, R.drawable.eff_46, new EffectParam[]{new EffectParam(0, 0, 0, 15)}, 7));
      list.add(new EffectItem(56, R.string.effect_57, R.drawable.eff_00, null, 7));
      list.add(new EffectItem(60, R.string.effect_61, R.drawable.eff_47, new EffectParam[]{new EffectParam(0, 0, 0, 15)}, 7));
      if (FeatureFlags.extendedEffects) {
         list.add(new EffectItem(49, R.string.effect_51, R.drawable.eff_48, new EffectParam[]{new EffectParam(R.string.count, 0, 15, 6), new EffectParam(R.string.strength, 0, 0, 14)}, 7));
         list.add(new EffectItem(55, R.string.effect_55, R.drawable.eff_00, new EffectParam[]{new EffectParam(0, 0, 0, 15)}, 7));
         list.add(new EffectItem(52, R.string.effect_54, R.drawable.eff_49, null, 7));
      }

      list.add(new EffectItem(57, R.string.effect_58, R.drawable.eff_50, new EffectParam[]{new EffectParam(R.string.position, 0, 0, 14)}, 7));
      list.add(new EffectItem(58, R.string.effect_59, R.drawable.eff_51, new EffectParam[]{new EffectParam(R.string.position, 0, 0, 14)}, 7));
      // These three use the constructor that takes no parameter array.
      list.add(new EffectItem(26, R.string.effect_26, R.drawable.eff_24, 8));
      list.add(new EffectItem(25, R.string.effect_25, R.drawable.eff_25, 8));
      list.add(new EffectItem(43, R.string.effect_36, R.drawable.eff_38, 8));
      list.add(new EffectItem(40, R.string.effect_29, R.drawable.eff_37, new EffectParam[]{new EffectParam(R.string.speed, 0, 0, 14)}, 10));
      list.add(new EffectItem(28, R.string.effect_34, R.drawable.eff_27, new EffectParam[]{new EffectParam(0, 0, 50, 7)}, 10));
      list.add(new EffectItem(50, R.string.effect_60, R.drawable.eff_52, new EffectParam[]{new EffectParam(R.string.speed, 0, 0, 14)}, 10));
      list.add(new EffectItem(59, R.string.effect_62, R.drawable.eff_53, new EffectParam[]{new EffectParam(R.string.speed, 0, 0, 14)}, 10));
      list.add(new EffectItem(41, R.string.effect_47, R.drawable.eff_26, new EffectParam[]{new EffectParam(R.string.speed, 0, 0, 14)}, 10));
      list.add(new EffectItem(44, R.string.effect_48, R.drawable.eff_39, new EffectParam[]{new EffectParam(R.string.speed, 0, 0, 14)}, 8));
      list.add(new EffectItem(45, R.string.effect_49, R.drawable.eff_40, new EffectParam[]{new EffectParam(R.string.speed, 0, 0, 14)}, 8));
      list.add(new EffectItem(33, R.string.effect_43, R.drawable.eff_31, new EffectParam[]{new EffectParam(R.string.size, 9, 6, 2)}, 9));
      if (FeatureFlags.extendedEffects) {
         list.add(new EffectItem(3, R.string.effect_33, R.drawable.eff_03, new EffectParam[]{new EffectParam(0, 0, 12, 7)}, 9));
      }

      list.add(new EffectItem(14, R.string.effect_3, R.drawable.eff_04, new EffectParam[]{new EffectParam(0, 0, 0, 7)}, 9));
      list.add(new EffectItem(19, R.string.effect_8, R.drawable.eff_26, null, 9));
      list.add(new EffectItem(8, R.string.effect_18, R.drawable.eff_07, new EffectParam[]{new EffectParam(0, 0, 0, 15)}, 9));
      list.add(new EffectItem(34, R.string.effect_39, R.drawable.eff_30, new EffectParam[]{new EffectParam(R.string.speed, 0, 0, 14)}, 9));
      list.add(new EffectItem(30, R.string.effect_40, R.drawable.eff_32, null, 9));
   }

   /**
    * Handles partial rebinds. In modes 0 and 1, when the first payload passes
    * CodecUtils.hasPayload with 0, only the selection state is refreshed from the owning adapter's
    * selectedPosition and the rest of the row is left as it is. Any other case, including an empty
    * payload list, rebinds the whole row through bindItem. Mode 2 hands every bind to the base
    * class.
    */
   @Override
   public void onBindViewHolder(final ViewHolder vh, int position, List payloads) {
      switch (this.mode) {
         case 0: {
            AdjustViewHolder vh2 = (AdjustViewHolder) vh;
            // Checking isEmpty first keeps payloads.get(0) from throwing on an ordinary bind that
            // carries no payload.
            if (!payloads.isEmpty() && CodecUtils.hasPayload(payloads.get(0), 0)) {
               vh2.setSelected(position == vh2.owner.selectedPosition);
               return;
            }
            this.bindItem(vh2, position);
            return;
         }
         case 1: {
            ItemViewHolder vh2 = (ItemViewHolder) vh;
            if (!payloads.isEmpty() && CodecUtils.hasPayload(payloads.get(0), 0)) {
               vh2.updateSelection(position == vh2.model.selectedPosition);
               return;
            }
            this.bindItem(vh2, position);
            return;
         }
         default:
            // Mode 2 does no payload handling of its own.
            super.onBindViewHolder(vh, position, payloads);
      }
   }

   /**
    * Creates one row view per call and wraps it in the holder type that bindItem later casts to.
    * Mode 0 builds the row in code; modes 1 and 2 use LayoutFactory.createListItemLayout. viewType
    * is not read, so all rows within a mode share one layout, and parent is used only for its
    * Context.
    */
   @Override
   public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      ViewHolder holder;
      switch (this.mode) {
         case 0:
            Context ctx = parent.getContext();
            // The 2dp margin serves as the row's start and end margin, and is also passed to
            // clampWidth for the label's minimum width.
            int margin = DensityUtil.dpToPxInt(2);
            FrameLayout root = new FrameLayout(ctx);
            root.setBackground(new ColorDrawable2(100663295));
            // -2 is WRAP_CONTENT, so the row's size follows its children.
            ViewGroup.MarginLayoutParams paramsInner = new FrameLayout.LayoutParams(-2, -2);
            paramsInner.setMarginStart(margin);
            paramsInner.setMarginEnd(margin);
            root.setLayoutParams(paramsInner);
            int iconSize = DensityUtil.dpToPxInt(24);
            int extra = DensityUtil.dpToPxInt(5);
            int spacing = DensityUtil.dpToPxInt(5);
            BaseView icon = new BaseView(ctx);
            icon.setId(R.id.imageView);
            int pad = DensityUtil.dpToPxInt(2);
            // The icon box is 24dp wide and 29dp tall (24 + 5). The extra 5dp of top padding,
            // added to the 2dp padding, pushes the image down inside the box.
            icon.setPadding(pad, extra + pad, pad, pad);
            icon.setImageTintList(ColorStateList.valueOf(-4342339));
            FrameLayout.LayoutParams paramsIcon = new FrameLayout.LayoutParams(iconSize, iconSize + extra);
            // Gravity 1 centers the icon horizontally.
            paramsIcon.gravity = 1;
            paramsIcon.setMargins(spacing, spacing, spacing, spacing);
            icon.setLayoutParams(paramsIcon);
            TextView label = new TextView(ctx);
            label.setId(R.id.textView);
            label.setTypeface(FontUtil.getIranYekanTypeface(ctx, 2));
            label.setSingleLine();
            label.setPadding(0, 0, 0, DensityUtil.dpToPxInt(5));
            label.setGravity(1);
            label.setTextSize(11.0F);
            label.setMinWidth(MiscUtils.clampWidth(DensityUtil.dpToPxInt(48), DensityUtil.dpToPxInt(4), margin));
            label.setTextColor(-7697782);
            // -1 is MATCH_PARENT, so the label spans the row. Its 42dp top margin places it under
            // the icon: the icon's bottom edge lies at 5dp margin + 29dp height = 34dp, which
            // leaves an 8dp gap.
            ViewGroup.MarginLayoutParams params = new FrameLayout.LayoutParams(-1, -2);
            params.setMargins(0, DensityUtil.dpToPxInt(42), 0, spacing);
            label.setLayoutParams(params);
            View overlay = MiscUtils.createGradientView(ctx);
            overlay.setId(R.id.view);
            int sizeI = DensityUtil.dpToPxInt(12);
            // The overlay starts hidden, and bindItem hides it again on every full bind.
            overlay.setVisibility(View.GONE);
            FrameLayout.LayoutParams paramsOverlay = new FrameLayout.LayoutParams(sizeI, sizeI);
            // Gravity 51 is top-left; the margins below inset the overlay 4dp from both edges.
            paramsOverlay.gravity = 51;
            paramsOverlay.setMargins(DensityUtil.dpToPxInt(4), DensityUtil.dpToPxInt(4), 0, 0);
            overlay.setLayoutParams(paramsOverlay);
            View indicator = new View(ctx);
            indicator.setId(R.id.view2);
            int indH = DensityUtil.dpToPxInt(2);
            indicator.setBackgroundColor(-12940184);
            int indW = DensityUtil.dpToPxInt(16);
            FrameLayout.LayoutParams paramsIndicator = new FrameLayout.LayoutParams(indW, indH);
            // Gravity 81 centers the indicator along the bottom edge. Its bottom margin is spacing
            // minus its own height, 5dp - 2dp = 3dp.
            paramsIndicator.gravity = 81;
            paramsIndicator.setMargins(0, 0, 0, spacing - indH);
            indicator.setLayoutParams(paramsIndicator);
            // FrameLayout draws children in the order they are added, so the indicator is drawn
            // above the overlay, the label and the icon.
            root.addView(icon);
            root.addView(label);
            root.addView(overlay);
            root.addView(indicator);
            // The holder receives this adapter, which is how bindItem and onBindViewHolder reach
            // items and selectedPosition.
            holder = new AdjustViewHolder(this, root);
            break;
         case 1:
            LinearLayout itemLayout = LayoutFactory.createListItemLayout(parent.getContext());
            holder = new ItemViewHolder(this, itemLayout);
            break;
         default:
            // Mode 2 starts from the same base layout as mode 1 but wraps it in
            // ThumbnailViewHolder2, whose fields the default branch of bindItem reads.
            LinearLayout thumbnailLayout = LayoutFactory.createListItemLayout(parent.getContext());
            holder = new ThumbnailViewHolder2(this, thumbnailLayout);
      }

      return holder;
   }

   /**
    * Fills one row from the element of items at position, with one branch per mode. Each branch
    * reads the adapter through the holder's reference rather than through this. position must lie
    * inside items, or get throws. groupStart starts at -1, but for any position above 0 the search
    * always finds at least the item itself, so it is set before it is used.
    */
   @Override
   public final void bindItem(final ViewHolder viewHolder, int position) {
      int groupStart = -1;
      switch (this.mode) {
         case 0: {
            AdjustViewHolder adjust = (AdjustViewHolder) viewHolder;
            ToolAdapter state = adjust.owner;
            // Mode 0 shows the item's title and icon resources, then marks the row selected when
            // position equals selectedPosition.
            AdjustItem item = (AdjustItem) state.items.get(position);
            adjust.label.setText(item.titleRes);
            adjust.icon.setImageResource(item.iconRes);
            adjust.overlay.setVisibility(View.GONE);
            adjust.setSelected(position == state.selectedPosition);
            return;
         }
         case 1: {
            ItemViewHolder adapter = (ItemViewHolder) viewHolder;
            ToolAdapter state = adapter.model;
            EffectItem item = (EffectItem) state.items.get(position);
            // Every effect row gets 1dp of padding at the top and bottom.
            int margin = DensityUtil.dpToPxInt(1);
            int group = item.group;
            ArrayList items = state.items;
            // Extra start padding marks the first item of a new group.
            int startMargin = position > 0 && ((EffectItem) items.get(position - 1)).group != group ? DensityUtil.dpToPxInt(8) : 0;
            adapter.itemView.setPaddingRelative(startMargin, margin, 0, margin);
            adapter.imageView.setImageResource(item.iconRes);
            TextView title = adapter.titleView;
            // Only position 0 shows its title resource instead of a letter-number label.
            if (position != 0) {
               int idx = 0;
               // The raw list is treated as ArrayList<EffectItem> here, so any other element type
               // would throw ClassCastException. The loop stops at the first index whose group
               // matches.
               for (EffectItem e : (ArrayList<EffectItem>) items) {
                  if (e.group == group) {
                     groupStart = idx;
                     break;
                  }
                  idx++;
               }

               // Example: if items 1 to 12 share group 1, position 3 gives groupStart 1 and number
               // 3, so the label reads A3. The number matches the place within the group only
               // while that group's items sit next to each other in items.
               int number = position - groupStart + 1;
               // Label is the group letter ('A' for group 1) followed by the number within the group.
               byte[] bytes = new byte[]{(byte) (group + 64)};
               // The single byte is decoded with the platform default charset; in any
               // ASCII-compatible charset, group values 1 to 26 decode to the letters A to Z.
               Charset charset = Charset.defaultCharset();
               title.setText(DensityUtil.localizeDigits(new String(bytes, charset) + number));
            } else {
               // The title text passes through DensityUtil.localizeDigits, the same as the group
               // labels above.
               title.setText(DensityUtil.localizeDigits(title.getContext().getText(item.titleRes).toString()));
            }

            // Selection is set on every full bind, so a recycled holder does not keep the
            // highlight from the row it showed before.
            adapter.updateSelection(position == state.selectedPosition);
            return;
         }
         default: {
            ThumbnailViewHolder2 thumbnailHolder = (ThumbnailViewHolder2) viewHolder;
            ToolAdapter state = thumbnailHolder.owner;
            // In this mode the TrimRect's width field supplies the thumbnail image resource,
            // height the group, and top the title string resource.
            TrimRect item = (TrimRect) state.items.get(position);
            thumbnailHolder.thumbnail.setImageResource(item.width);
            ArrayList items = state.items;
            int group = item.height;
            TextView label = thumbnailHolder.label;
            String text;
            if (position != 0) {
               int idx = 0;
               for (TrimRect e : (ArrayList<TrimRect>) items) {
                  if (e.height == group) {
                     groupStart = idx;
                     break;
                  }
                  idx++;
               }

               int number = position - groupStart + 1;
               // Uses the same letter-number scheme as mode 1, but here the text is set without
               // passing through localizeDigits.
               byte[] bytes = new byte[]{(byte) (group + 64)};
               Charset charset = Charset.defaultCharset();
               text = new String(bytes, charset) + number;
            } else {
               // Position 0 shows the string resource read from the item's top field.
               text = label.getContext().getString(item.top);
            }

            label.setText(text);
            // A change of group from the previous item adds 8dp of start padding to the root view.
            // Setting 0 otherwise also resets padding on a recycled view.
            int startMargin = position > 0 && ((TrimRect) items.get(position - 1)).height != group ? DensityUtil.dpToPxInt(8) : 0;
            thumbnailHolder.rootView.setPaddingRelative(startMargin, 0, 0, 0);
            // The background color is set on every bind, so a recycled view always gets the same
            // color.
            thumbnailHolder.view.setBackgroundColor(-13484739);
            // Mode 2 compares position with accentColor. While that still holds its default 0,
            // only the first row is passed true.
            thumbnailHolder.setDimmed(position == state.accentColor);
            return;
         }
      }
   }

   /**
    * Only casts the holder to the type for its mode and releases nothing, so a holder of the wrong
    * type would throw ClassCastException. Mode 0 falls to default and does nothing.
    */
   @Override
   public void onViewRecycled(final ViewHolder vh) {
      switch (this.mode) {
         case 1:
            ItemViewHolder item = (ItemViewHolder) vh;
            break;
         case 2:
            ThumbnailViewHolder2 thumbnail = (ThumbnailViewHolder2) vh;
            break;
         default:
            break;
      }

   }
}
