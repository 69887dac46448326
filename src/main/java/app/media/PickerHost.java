/*
 * Builds the ordered list of font choices for a picker and renders each choice as a row whose text
 * is drawn in that font. The constructor does all list work once. It appends built-in font groups
 * in an order chosen by the app's locale config. When sample text is given, it drops the fonts
 * that config rejects for the scripts found in that text. It then appends user fonts, moves pinned
 * fonts to the front, may prepend an extra item, and finds the index of a preselected font id.
 * onCreateViewHolder picks a row shape from each item's viewType, and onBindViewHolder fills font
 * rows with name, typeface and pin marker, or only refreshes selection when payloads are given.
 */
package app.media;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talribex.videoeditor.App;
import com.talribex.videoeditor.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import kotlinx.coroutines.CoroutineScope;

/**
 * Adapter whose positions are indices straight into items; FontViewHolder reads the same list
 * through its adapter field, so row positions and list indices must stay in step.
 */
public final class PickerHost extends Adapter {
   public final Context context;
   public final CoroutineScope host;
   public final ActionDispatcher2 fontLoader;
   public final Invokable listener;
   public final ActionDispatcher4 fontFilter;
   /**
    * Holds FontItem objects: built-in LatinFont and LocalizedFont entries, user fonts, and
    * possibly a bare FontItem at index 0; picker position p is items.get(p).
    */
   public final ArrayList items;
   /**
    * Index in items of the font matching the constructor's requested id; left at its default 0
    * when that id is -1 or not found.
    */
   public int selectedPosition;

   /**
    * i is the font id to preselect (-1 for none) and str is the text the fonts must show, or null
    * to skip filtering; user fonts and pinned order are captured here, while pin icons read
    * FontStore again at bind time.
    */
   public PickerHost(Context context, CoroutineScope host, int i, ActionDispatcher2 fontLoader, Invokable listener, ActionDispatcher4 fontFilter, String str) {
      this.context = context;
      this.host = host;
      this.fontLoader = fontLoader;
      this.listener = listener;
      this.fontFilter = fontFilter;
      this.items = new ArrayList();
      int i2 = 0;
      // Without sample text only the Latin group and the second localized group are added, in that
      // order, with no script filtering; addPersianFonts is not called on this path.
      if (str == null) {
         this.addLatinFonts();
         this.addPersianNamedFonts();
      } else {
         // App.instance is read as a singleton; its localeConfig decides both the group order here
         // and which fonts survive the filter below.
         App app = App.instance;

        LocaleConfig localeConfig = app.localeConfig;
        // An ArabicLocaleConfig puts both localized groups ahead of the Latin group, while any
        // other config lists Latin first; pinned fonts and the extra item are inserted in front
        // later, so this order only governs the rest of the list.
        if (localeConfig instanceof ArabicLocaleConfig) {
            this.addPersianFonts();
            this.addPersianNamedFonts();
            this.addLatinFonts();
         } else {
            this.addLatinFonts();
            this.addPersianFonts();
            this.addPersianNamedFonts();
         }

         // The four flags summarize which kinds of characters occur in str; each regex uses
         // find(), so one matching character anywhere is enough, and an empty str leaves all three
         // regex flags false.
         boolean containsArabic = MiscUtils.containsArabic(str);
         boolean hasLatin = Pattern.compile("[A-Za-z]").matcher(str).find();
         // Looks for any character from a small set written as Unicode escapes; the result is kept
         // apart from containsArabic and passed to the filter as its own flag.
         boolean hasArabicLetters = Pattern.compile("[\u0643\u0624\u0629\u064a]").matcher(str).find();
         // The three accented-letter classes are joined with ||, so later patterns are compiled
         // and run only when earlier ones find nothing; for example "café" matches the first class
         // and stops there.
         boolean hasAccented = Pattern.compile("[ÉÀÈÙÇÂÊÎÔÛËÏÜéàèùçâêîôûëïü]").matcher(str).find() || Pattern.compile("[ÁÉÍÓÚÜÑáéíóúüñ]").matcher(str).find() || Pattern.compile("[çáéíóúâêôãõ]").matcher(str).find();

        // Drop fonts that cannot render the given text
        for(int index = this.items.size() - 1; -1 < index; --index) {
            // The loop runs from the last index down to 0 so remove(index) only shifts entries
            // already checked; counting upward would skip the item that slides into a removed
            // slot. App.instance and its config are fetched again on every pass.
            app = App.instance;

            LocaleConfig config = app.localeConfig;
            // acceptsFont gets the item plus all four flags and any font it rejects is removed;
            // this runs before user fonts are appended, so user fonts are never filtered.
            if (!config.acceptsFont((FontItem)this.items.get(index), containsArabic, hasLatin, hasAccented, hasArabicLetters)) {
               this.items.remove(index);
            }
         }
      }

      // User fonts are appended after every built-in group regardless of locale or filter, so they
      // sit at the end until pinning moves some of them forward.
      this.items.addAll(FontStore.instance.userFonts);
      // Pinning runs only when at least one id is pinned and matches on fontId, so a pinned id
      // catches every item carrying that id, built-in or user.
      if (!FontStore.instance.pinnedFontIds.isEmpty()) {
         // Pinned fonts move to the front of the list
         ArrayList downloaded = new ArrayList();
         // This local has the field's name and refers to the same list, so the removals below
         // change this.items.
         ArrayList items = this.items;

        // Walking backward collects pinned items in reverse list order; for example [A, P1, B, P2]
        // leaves items as [A, B] and downloaded as [P2, P1].
        for(int i5 = items.size() - 1; -1 < i5; --i5) {
            if (FontStore.instance.pinnedFontIds.contains(((FontItem)items.get(i5)).fontId)) {
               downloaded.add(items.remove(i5));
            }
         }

        // Inserting each at index 0 reverses them again: P2 then P1 gives [P1, P2, A, B], so
        // pinned fonts keep their relative list order, not the order of pinnedFontIds.
        for (FontItem element : (ArrayList<FontItem>) downloaded) {
            items.add(0, element);
         }
      }

      // When fontFilter is set, a FontItem from the no-argument constructor goes to index 0 after
      // pinning, so it stays first and every font's position moves up by one; the selection search
      // below counts it.
      if (this.fontFilter != null) {
         this.items.add(0, new FontItem());
      }

      // With -1 no font is preselected and selectedPosition keeps 0.
      if (i != -1) {
         ArrayList items = this.items;
         int size = items.size();

        // Linear scan for the first item whose fontId equals i; any later item with the same id is
        // ignored.
        while (i2 < size) {
            if (((FontItem)items.get(i2)).fontId == i) {
               this.selectedPosition = i2;
               // Only positions beyond 3 reach the listener, which gets the position minus 2; for
               // example a match at 7 stores selectedPosition 7 and invokes the listener with 5,
               // while a match at 0 to 3 stores the index and calls nothing.
               if (i2 > 3) {
                  i2 -= 2;
                  this.listener.invoke(i2);
               }
               // break ends the scan right after the first match, so the decremented counter is
               // never used as a loop index.
               break;
            }

            ++i2;
         }
      }

   }

  @Override
   public final int getItemCount() {
      // Counts every entry, including any item placed at index 0, so the item count matches the
      // positions used in binding.
      return this.items.size();
   }

   /**
    * Appends the built-in Latin fonts in this array's order, which is their picker order until
    * filtering, pinning and the leading item change it. Entries use two constructor shapes, one
    * led by the int id and one led by the name; the fontId is what pinning, selection and typeface
    * lookup key on.
    */
   public final void addLatinFonts() {
      LatinFont[] fonts = new LatinFont[]{
         new LatinFont(36, "Octarine", true, true, true),
         new LatinFont(5, "Boorsok", true, true, true),
         new LatinFont(243, "Forta", true, true, true),
         new LatinFont(150, "Maragsa", true, true, true),
         new LatinFont("Tape Flow", 206, 28),
         new LatinFont(151, "Bestagon", true, true, true),
         new LatinFont("X Company", 257, 28),
         new LatinFont("Two weekends sans", 255, 4),
         new LatinFont("Wierd comic", 256, 12),
         new LatinFont(178, "Flammr", true, true, true),
         new LatinFont(141, "Oloe", true, true, true),
         new LatinFont(145, "Yellowtail", true, true, true),
         new LatinFont(175, "Vervelle", true, true, true),
         new LatinFont(146, "Graphic Cat", true, true, true),
         new LatinFont(197, "Lily", true, true, true),
         new LatinFont(6, "Pacifico", true, true, true),
         new LatinFont(32, "Library 3 AM", true, true, true),
         new LatinFont("Blackout Sunrise", 55, 28),
         new LatinFont("Neon", 166, 28),
         new LatinFont("Ostrich", 57, 28),
         new LatinFont("Lmet", 198, 4),
         new LatinFont(186, "Beon", true, true, true),
         new LatinFont(193, "Bravo", true, true, true),
         new LatinFont(212, "Expanse", true, true, true),
         new LatinFont("Mesoface", 219, 28),
         new LatinFont("Radis", 183, 4),
         new LatinFont(203, "Sary", true, true, true),
         new LatinFont("Arena", 207, 28),
         new LatinFont(246, "Madimi", true, true, true),
         new LatinFont(247, "Matrix sans raster", true, true, true),
         new LatinFont(248, "Matrix sans screen", true, true, true),
         new LatinFont(254, "Trigram", true, true, true),
         new LatinFont(242, "Elounda", true, true, true),
         new LatinFont(213, "Galaxy Sans", true, true, true),
         new LatinFont(54, "Bad Script", true, true, true),
         new LatinFont("Travelling", 58, 28),
         new LatinFont(140, "Poiret", true, true, true),
         new LatinFont(155, "Capsuula", true, true, true),
         new LatinFont(173, "Twinkle Star", true, true, true),
         new LatinFont(161, "Gradient Vector", true, true, true),
         new LatinFont(239, "Caivun 9", true, true, true),
         new LatinFont(56, "Canarina", true, true, true),
         new LatinFont("Comic", 138, 28),
         new LatinFont(152, "Boris", true, true, true),
         new LatinFont("Because We", 184, 28),
         new LatinFont("Go Ditch", 215, 28),
         new LatinFont("Stefiont", 222, 28),
         new LatinFont(251, "Rock jack writing", true, true, true),
         new LatinFont(0, "Caviar Dreams", true, true, true),
         new LatinFont("Steiner", 102, 28),
         new LatinFont(180, "Mono", true, true, true),
         new LatinFont(194, "Citrica", true, true, true),
         new LatinFont("Modrnt", 220, 4),
         new LatinFont(1, "Lapsus", true, true, true),
         new LatinFont(169, "Howard", true, true, true),
         new LatinFont("Bebas Regular", 3, 28),
         new LatinFont(174, "Stencil", true, true, true),
         new LatinFont(153, "Cactron", true, true, true),
         new LatinFont(188, "Obliquay", true, true, true),
         new LatinFont("Rondure", 201, 28),
         new LatinFont(33, "Monoton", true, true, true),
         new LatinFont(177, "Enjoy", true, true, true),
         new LatinFont("Reckoner", 101, 28),
         new LatinFont("Quantum", 103, 28),
         new LatinFont("Blackout 2AM", 2, 28),
         new LatinFont("Cafe 24", 154, 28),
         new LatinFont(133, "Another", true, true, true),
         new LatinFont(134, "Brush", true, true, true),
         new LatinFont(135, "Ceaser", true, true, true),
         new LatinFont("Foggy", 136, 28),
         new LatinFont("Sanlabello", 137, 28),
         new LatinFont(139, "Stiefel", true, true, true),
         new LatinFont("Finesse", 158, 28),
         new LatinFont("Exan", 143, 28),
         new LatinFont(144, "Kelly Slab", true, true, true),
         new LatinFont(172, "Sputnik", true, true, true),
         new LatinFont("Bubblez graffiti", 238, 4),
         new LatinFont("Doob", 210, 28),
         new LatinFont("Samble", 28, 28),
         new LatinFont("Comic Andy", 34, 28),
         new LatinFont("Bondi", 100, 28),
         new LatinFont("Imposible", 163, 28),
         new LatinFont(157, "Dungeon Chunk", true, true, true),
         new LatinFont(159, "Germania One", true, true, true),
         new LatinFont(160, "Gewtymol", true, true, true),
         new LatinFont(35, "Cabin", true, true, true),
         new LatinFont(4, "Seaside ResortNF", true, true, true),
         new LatinFont("Knoway", 156, 28),
         new LatinFont(162, "Herkules", true, true, true),
         new LatinFont("Makkabi", 165, 28),
         new LatinFont("Crypo", 179, 28),
         new LatinFont("Forsythe", 195, 28),
         new LatinFont("Yaahowu", 147, 28),
         new LatinFont("Squares", 149, 28),
         new LatinFont("Maker", 218, 28),
         new LatinFont(240, "Delta block", true, true, true),
         new LatinFont(244, "Jaro", true, true, true),
         new LatinFont(245, "Kode", true, true, true),
         new LatinFont(253, "Swanston", true, true, true),
         new LatinFont(168, "Chicago Land", true, true, true),
         new LatinFont(205, "Squid", true, true, true),
         new LatinFont(170, "Piltdown", true, true, true),
         new LatinFont(171, "Spicy Noodles", true, true, true),
         new LatinFont(176, "Walthari", true, true, true),
         new LatinFont(164, "Langar", true, true, true),
         new LatinFont(167, "Cascade Type", true, true, true),
         new LatinFont(181, "Laclede", true, true, true),
         new LatinFont(182, "Barloesius", true, true, true),
         new LatinFont(185, "Flottflott", true, true, true),
         new LatinFont(187, "Reporter", true, true, true),
         new LatinFont("Jessen", 189, 28),
         new LatinFont("Hamlet", 196, 28),
         new LatinFont(211, "Eirian", true, true, true),
         new LatinFont(190, "Cutlt out", true, true, true),
         new LatinFont("Nautilus", 191, 28),
         new LatinFont(192, "Back out", true, true, true),
         new LatinFont(199, "Matamata", true, true, true),
         new LatinFont(202, "Saniretro", true, true, true),
         new LatinFont(200, "New shape", true, true, true),
         new LatinFont(204, "Galiver", true, true, true),
         new LatinFont("Sunday", 252, 28),
         new LatinFont("Bowler", 208, 28),
         new LatinFont("Citrustime", 209, 28),
         new LatinFont(214, "Gerhaus", true, true, true),
         new LatinFont("GTL001", 216, 28),
         new LatinFont("IO", 217, 28),
         new LatinFont("Parda", 221, 28),
         new LatinFont("Third Street", 223, 28),
         new LatinFont("Neude", 249, 28),
         new LatinFont("Pocod", 250, 28)
      };
      // Appends the whole array to the end of items, after whatever the constructor's earlier
      // calls already added.
      CollectionUtil.addAll(this.items, fonts);
   }

   /**
    * Adds the first localized group, which the constructor calls only when sample text is given;
    * with a null str these fonts never appear.
    */
   public final void addPersianFonts() {
      // Same two constructor shapes as the other groups; the Unicode-escaped names become the row
      // text in onBindViewHolder.
      LocalizedFont[] fonts = new LocalizedFont[]{
         new LocalizedFont(265, 8, 0, "\u0646\u0648\u062a\u0648"),
         new LocalizedFont(269, 8, 0, "\u0627\u0644\u0642\u0627\u0647\u0631\u0629"),
         new LocalizedFont(258, 12, 0, "\u0627\u0644\u06a9\u0644\u0627\u0645\u064a"),
         new LocalizedFont(259, 0, "\u0628\u0644\u06a9\u0627", true, true),
         new LocalizedFont(260, 0, "\u0628\u0644\u06a9\u0627 \u0662", true, true),
         new LocalizedFont(261, 8, 0, "\u0641\u0633\u0637\u0627\u0637"),
         new LocalizedFont(262, 8, 0, "\u06af\u0644\u0632\u0627\u0631"),
         new LocalizedFont(263, 8, 0, "\u062c\u0645\u0647\u0648\u0631\u064a\u0629"),
         new LocalizedFont(264, 0, "\u0645\u0631\u062d\u064a", true, true),
         new LocalizedFont(266, 4, 0, "\u0631\u06a9\u0627\u0635"),
         new LocalizedFont(267, 0, "\u0648\u0627\u06cc\u0628", true, true),
         new LocalizedFont(268, 8, 0, "\u0632\u064a\u0646")
      };
      CollectionUtil.addAll(this.items, fonts);
   }

   /**
    * Adds the second localized group; unlike addPersianFonts it runs on both constructor paths, so
    * these fonts are present even without sample text unless the filter drops them.
    */
   public final void addPersianNamedFonts() {
      LocalizedFont[] fonts = new LocalizedFont[]{
         new LocalizedFont(29, 1, "\u0644\u0627\u0644\u0647 \u0632\u0627\u0631", true, true),
         new LocalizedFont(30, 1, "\u0648\u0632\u06cc\u0631 \u0645\u062a\u0646", true, true),
         new LocalizedFont(13, 8, 1, "\u06cc\u06a9\u0627\u0646"),
         new LocalizedFont(235, 1, "\u0641\u062f\u0631\u0627", true, true),
         new LocalizedFont(15, 12, 1, "\u062f\u0633\u062a \u0646\u0648\u06cc\u0633"),
         new LocalizedFont(236, 12, 1, "\u0646\u0635\u0631"),
         new LocalizedFont(225, 1, "\u062f\u0631\u06cc\u0627", true, true),
         new LocalizedFont(7, 12, 1, "\u0642\u0627\u0633\u0645"),
         new LocalizedFont(8, 12, 1, "\u06a9\u0627\u0632\u0627\u0628\u0644\u0627\u0646\u06a9\u0627"),
         new LocalizedFont(62, 8, 1, "\u0627\u0633\u062a\u0639\u062f\u0627\u062f"),
         new LocalizedFont(26, 8, 1, "\u0646\u06af\u0627\u0631"),
         new LocalizedFont(61, 1, "\u0645\u06cc\u062e\u06a9", true, true),
         new LocalizedFont(105, 12, 1, "\u062c\u0648\u062f\u0647"),
         new LocalizedFont(95, 8, 1, "\u0645\u0639\u0627\u0635\u0631"),
         new LocalizedFont(59, 1, "\u0627\u0631\u062f\u06cc\u0628\u0647\u0634\u062a", true, true),
         new LocalizedFont(96, 12, 1, "\u0644\u0627\u06cc\u0646\u0631"),
         new LocalizedFont(97, 12, 1, "\u0628\u06cc\u0631\u0648\u062a"),
         new LocalizedFont(227, 1, "\u0642\u0627\u0641", true, true),
         new LocalizedFont(228, 1, "\u06a9\u0631\u0641\u062a", true, true),
         new LocalizedFont(231, 8, 1, "\u067e\u0648\u0631\u0627\u0646"),
         new LocalizedFont(234, 1, "\u0633\u0631\u0648\u0646\u0627\u0632", true, true),
         new LocalizedFont(226, 8, 1, "\u0622\u0646"),
         new LocalizedFont(224, 12, 1, "\u0642\u0627\u0635\u062f\u06a9"),
         new LocalizedFont(229, 1, "\u062a\u06cc\u0627\u0645", true, true),
         new LocalizedFont(230, 1, "\u0646\u0648\u0641\u0631", true, true),
         new LocalizedFont(232, 1, "\u0646\u0648\u0698\u0627", true, true),
         new LocalizedFont(233, 1, "\u062f\u0631\u062e\u0634\u0646\u062f", true, true),
         new LocalizedFont(60, 8, 1, "\u0622\u0632\u0627\u062f\u06cc"),
         new LocalizedFont(91, 8, 1, "\u062a\u0646\u0647\u0627"),
         new LocalizedFont(24, 4, 1, "\u0633\u0648\u06af\u0646\u062f"),
         new LocalizedFont(25, 12, 1, "\u062a\u06cc\u062a\u0631"),
         new LocalizedFont(53, 12, 1, "\u062a\u06cc\u062a\u0631 2"),
         new LocalizedFont(107, 12, 1, "\u0646\u0631\u0645"),
         new LocalizedFont(27, 8, 1, "\u0631\u0636\u0648\u0627\u0646"),
         new LocalizedFont(99, 1, "\u062a\u0631\u0627\u0634\u06cc\u0646", true, true),
         new LocalizedFont(68, 12, 1, "\u0686\u0645\u0631\u0627\u0646"),
         new LocalizedFont(98, 4, 1, "\u0641\u0646\u0627\u0648\u0631\u06cc"),
         new LocalizedFont(66, 12, 1, "\u0622\u0633\u0645\u0627\u0646"),
         new LocalizedFont(74, 12, 1, "\u062f\u0633\u062a \u0628\u0627\u0632"),
         new LocalizedFont(76, 12, 1, "\u0647\u0645\u0627"),
         new LocalizedFont(79, 8, 1, "\u062e\u0646\u062f\u0648\u0627\u0646\u0647"),
         new LocalizedFont(80, 12, 1, "\u0645\u0647\u0633\u0627"),
         new LocalizedFont(81, 12, 1, "\u0645\u0642\u062f\u0627\u062f"),
         new LocalizedFont(86, 12, 1, "\u0633\u0644\u0627\u0645\u062a"),
         new LocalizedFont(92, 12, 1, "\u062a\u0647\u0631\u0627\u0646"),
         new LocalizedFont(116, 12, 1, "\u0647\u0645\u062a"),
         new LocalizedFont(148, 12, 1, "\u0631\u0648\u0632\u0646\u0627\u0645\u0647"),
         new LocalizedFont(9, 12, 1, "\u0637\u0627\u0647\u0627"),
         new LocalizedFont(65, 12, 1, "\u0639\u0631\u0634\u06cc\u0627"),
         new LocalizedFont(11, 12, 1, "\u0628\u0631\u062f\u06cc\u0627"),
         new LocalizedFont(12, 12, 1, "\u0628\u06cc\u062a\u0627"),
         new LocalizedFont(51, 12, 1, "\u06a9\u0648\u062f\u06a9"),
         new LocalizedFont(38, 12, 1, "\u06a9\u0627\u0645\u0631\u0627\u0646 2"),
         new LocalizedFont(83, 12, 1, "\u0627\u0648\u062c\u0627\u0646 2"),
         new LocalizedFont(110, 4, 1, "\u0633\u06cc\u0644\u06cc\u06a9\u0648\u0646 2"),
         new LocalizedFont(118, 12, 1, "\u0631\u0627\u0645\u200c\u0627\u0644\u0647 2"),
         new LocalizedFont(237, 4, 1, "\u0628\u062f\u0631"),
         new LocalizedFont(119, 12, 1, "\u0641\u0631\u0627\u0632"),
         new LocalizedFont(104, 12, 1, "\u0627\u0645\u0627\u0646"),
         new LocalizedFont(20, 12, 1, "\u0645\u0631\u0648\u0627\u0631\u06cc\u062f"),
         new LocalizedFont(16, 12, 1, "\u062f\u06cc\u0645\u0648\u0646\u0627"),
         new LocalizedFont(113, 1, "\u0628\u0644\u0627\u0628\u06cc\u0644\u0648", true, true),
         new LocalizedFont(117, 12, 1, "\u0631\u0627\u0645\u200c\u0627\u0644\u0647"),
         new LocalizedFont(69, 12, 1, "\u0646\u0627\u062f\u06cc\u0646\u0647"),
         new LocalizedFont(21, 12, 1, "\u0628\u062f\u062e\u0637"),
         new LocalizedFont(22, 12, 1, "\u063a\u0641\u0648\u0631\u06cc"),
         new LocalizedFont(23, 12, 1, "\u0633\u0627\u06cc\u0647 2"),
         new LocalizedFont(128, 12, 1, "\u0633\u0627\u06cc\u0647 1"),
         new LocalizedFont(46, 12, 1, "\u0632\u06cc\u0628\u0627"),
         new LocalizedFont(72, 12, 1, "\u0627\u062e\u0644\u0627\u0635"),
         new LocalizedFont(71, 1, "\u062f\u0648\u0626\u0644", true, true),
         new LocalizedFont(127, 12, 1, "\u0645\u06a9\u062a\u0648\u0628"),
         new LocalizedFont(87, 12, 1, "\u0634\u06a9\u0627\u0631\u06cc"),
         new LocalizedFont(108, 12, 1, "\u067e\u0631\u0646\u062f"),
         new LocalizedFont(52, 8, 1, "\u067e\u0631\u0648\u0627\u0632"),
         new LocalizedFont(50, 12, 1, "\u0641\u0627\u0637\u0645\u06cc"),
         new LocalizedFont(39, 8, 1, "\u0645\u0633\u06cc\u0631"),
         new LocalizedFont(37, 12, 1, "\u06a9\u0627\u0645\u0631\u0627\u0646 1"),
         new LocalizedFont(77, 4, 1, "\u0646\u0633\u062a\u0639\u0644\u06cc\u0642"),
         new LocalizedFont(93, 12, 1, "\u062b\u0644\u062b"),
         new LocalizedFont(43, 12, 1, "\u0641\u0627\u0631\u0633\u06cc"),
         new LocalizedFont(44, 12, 1, "\u0642\u0644\u0645"),
         new LocalizedFont(14, 8, 1, "\u0645\u0627\u0631\u067e\u06cc\u0686"),
         new LocalizedFont(45, 12, 1, "\u062a\u062e\u062a\u0647"),
         new LocalizedFont(42, 12, 1, "\u0628\u0648\u0645\u0628\u0627"),
         new LocalizedFont(109, 4, 1, "\u0633\u06cc\u0644\u06cc\u06a9\u0648\u0646"),
         new LocalizedFont(120, 12, 1, "\u0622\u0632\u0627\u062f"),
         new LocalizedFont(142, 8, 1, "\u0628\u0647\u062f\u0627\u062f"),
         new LocalizedFont(111, 12, 1, "\u0627\u0633 \u0627\u0633"),
         new LocalizedFont(112, 12, 1, "\u0633\u0648\u062f\u0627\u0646"),
         new LocalizedFont(17, 12, 1, "\u062f\u06cc\u0646\u0627\u0631"),
         new LocalizedFont(73, 12, 1, "\u0627\u0646\u062a\u0638\u0627\u0631 1"),
         new LocalizedFont(19, 12, 1, "\u0627\u0646\u062a\u0638\u0627\u0631 4"),
         new LocalizedFont(126, 12, 1, "\u0627\u0646\u062a\u0638\u0627\u0631 2"),
         new LocalizedFont(18, 12, 1, "\u0627\u0646\u062a\u0638\u0627\u0631 3"),
         new LocalizedFont(10, 12, 1, "\u0627\u06a9\u0628\u0631"),
         new LocalizedFont(122, 12, 1, "\u0639\u0627\u062f\u0644"),
         new LocalizedFont(123, 12, 1, "\u0627\u0645\u06cc\u0646\u0647"),
         new LocalizedFont(124, 12, 1, "\u0639\u0631\u0628\u06cc\u0627"),
         new LocalizedFont(125, 12, 1, "\u0686\u0634\u0645\u0647"),
         new LocalizedFont(129, 12, 1, "\u0634\u0641\u06cc\u0642"),
         new LocalizedFont(130, 12, 1, "\u062a\u0628\u0633\u0645"),
         new LocalizedFont(131, 12, 1, "\u0637\u0644\u0639\u062a"),
         new LocalizedFont(132, 12, 1, "\u0648\u062d\u06cc\u062f"),
         new LocalizedFont(75, 12, 1, "\u0647\u0641\u062a\u0627\u062f"),
         new LocalizedFont(70, 12, 1, "\u062f\u06cc\u062c\u06cc\u062a\u0627\u0644"),
         new LocalizedFont(40, 12, 1, "\u0622\u0628\u0633\u0627\u0646"),
         new LocalizedFont(67, 12, 1, "\u0622\u062a\u06cc\u0644\u0627"),
         new LocalizedFont(47, 12, 1, "\u0645\u062b\u0644\u062b"),
         new LocalizedFont(106, 12, 1, "\u0686\u0648\u0628\u06a9"),
         new LocalizedFont(64, 12, 1, "\u0627\u0631\u063a\u0648\u0627\u0646"),
         new LocalizedFont(63, 12, 1, "\u0622\u0641\u0631\u06cc\u0642\u0627"),
         new LocalizedFont(48, 12, 1, "\u0627\u0641\u0633\u0627\u0646\u0647"),
         new LocalizedFont(49, 8, 1, "\u0639\u0627\u0631\u0641"),
         new LocalizedFont(41, 12, 1, "\u0645\u0634\u06a9\u06cc"),
         new LocalizedFont(89, 12, 1, "\u0633\u0631\u06cc\u0627"),
         new LocalizedFont(90, 12, 1, "\u0633\u0631\u0648\u0634"),
         new LocalizedFont(94, 12, 1, "\u062a\u06cc \u0648\u06cc"),
         new LocalizedFont(114, 12, 1, "\u063a\u0645 \u0622\u0632\u0627\u062f"),
         new LocalizedFont(115, 1, "\u062d\u06cc\u0627\u062a", true, true),
         new LocalizedFont(121, 12, 1, "\u0641\u0644\u0648"),
         new LocalizedFont(82, 12, 1, "\u0627\u0648\u062c\u0627\u0646"),
         new LocalizedFont(85, 12, 1, "\u0631\u062c\u0628"),
         new LocalizedFont(78, 12, 1, "\u06a9\u0645\u0627\u0646"),
         new LocalizedFont(88, 12, 1, "\u0633\u06cc\u0646\u0627"),
         new LocalizedFont(84, 12, 1, "\u062a\u06a9\u0633\u062a"),
         new LocalizedFont(31, 12, 1, "\u0633\u0631\u062f\u0627\u0631 \u0647\u0648\u0631")
      };
      // Appended after whatever was already added, so this group's place in the list depends on
      // the call order the constructor chose.
      CollectionUtil.addAll(this.items, fonts);
   }

  /**
   * Builds one of three row shapes from viewType: 0 gives a font row with text and pin icon, 1
   * gives a tappable add-font tile, and any other value gives a thin divider. Views are made in
   * code, so R.id.textView and R.id.imageView are assigned here.
   */
  @Override
   public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      if (viewType != 0) {
         if (viewType != 1) {
            Context context = parent.getContext();
            View view = new View(context);
            // Width is 2 dp in pixels and height is -1, which is MATCH_PARENT, giving a separator
            // the full row height.
            view.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dpToPxInt(2), -1));
            return new SimpleViewHolder(view);
         }

         Context context = parent.getContext();
         ConstraintLayout constraintLayout = new ConstraintLayout(context);
         constraintLayout.setBackgroundResource(R.drawable.bg_btn_rect_transparent);
         // -2 is WRAP_CONTENT for width and -1 is MATCH_PARENT for height, so the tile is as wide
         // as its contents.
         constraintLayout.setLayoutParams(new LinearLayout.LayoutParams(-2, -1));

         ImageView imageView = new ImageView(context);
         imageView.setId(R.id.imageView);
         imageView.setImageResource(R.drawable.ic_add_font_white);
         // One 6 dp value, converted to pixels once, pads all four sides of the icon.
         int dp = DensityUtil.dpToPxInt(6);
         imageView.setPadding(dp, dp, dp, dp);

         // Width 0 with a 1:1 dimensionRatio lets ConstraintLayout take the width from the full
         // height, making the icon square; top, bottom and start are tied to 0, ConstraintLayout's
         // parent id.
         ConstraintParams params = new ConstraintParams(0, -1);
         params.dimensionRatio = "1:1";
         params.topToTop = 0;
         params.bottomToBottom = 0;
         params.startToStart = 0;
         imageView.setLayoutParams(params);

         constraintLayout.addView(imageView);
         SimpleViewHolder viewHolder = new SimpleViewHolder(constraintLayout);
         // The listener sits on the whole tile rather than the icon, so a tap anywhere on it goes
         // to the ClickDispatcher built with this adapter.
         constraintLayout.setOnClickListener(new ClickDispatcher(6, this));
         return viewHolder;
      }

      Context context = parent.getContext();
      FrameLayout frameLayout = new FrameLayout(context);
      frameLayout.setLayoutParams(new LinearLayout.LayoutParams(-2, -1));

      // 16 dp of horizontal padding on each side of the name, converted to pixels once.
      int dp16 = DensityUtil.dpToPxInt(16);
      TextView textView = new TextView(context);
      textView.setId(R.id.textView);
      textView.setMaxLines(1);
      textView.setBackgroundResource(R.drawable.bg_btn_rect_transparent);
      // 17 is Gravity.CENTER, centering the single line of text both ways within the match-parent
      // height.
      textView.setGravity(17);
      textView.setTextSize(20f);
      // The minimum width comes from 90 dp in pixels passed through MiscUtils.clampWidth.
      textView.setMinWidth(MiscUtils.clampWidth(DensityUtil.dpToPxInt(90), 0, 0));
      textView.setPadding(dp16, 0, dp16, 0);
      textView.setLayoutParams(new FrameLayout.LayoutParams(-2, -1));

      ImageView imageView = new ImageView(context);
      imageView.setId(R.id.imageView);
      imageView.setImageResource(R.drawable.ic_pin_white);
      imageView.setImageTintList(ColorStateList.valueOf(-2892066));
      imageView.setAlpha(0.8f);

      int dp16_2 = DensityUtil.dpToPxInt(16);
      // 8388659 is Gravity.TOP | Gravity.START, placing the 16 dp icon in the leading top corner,
      // offset 8 dp from start and top; START follows layout direction, so the icon switches sides
      // in right-to-left layouts.
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dp16_2, DensityUtil.dpToPxInt(16), 8388659);
      int dp8 = DensityUtil.dpToPxInt(8);
      params.setMarginStart(dp8);
      params.topMargin = DensityUtil.dpToPxInt(8);
      imageView.setLayoutParams(params);

      // The text is added first and the pin icon second, so the icon draws over the text's
      // background.
      frameLayout.addView(textView);
      frameLayout.addView(imageView);
      // FontViewHolder receives this adapter, which onBindViewHolder uses through
      // itemHolder.adapter to reach items.
      return new FontViewHolder(this, frameLayout);
   }

  @Override
   public final int getItemViewType(int i) {
      // Each item's own viewType field selects its layout in onCreateViewHolder; a value other
      // than 0 or 1 renders as the divider.
      return ((FontItem)this.items.get(i)).viewType;
   }

  @Override
  public final void onBindViewHolder(ViewHolder holder, int position, List payloads) {
      // An empty payload list means a full bind; a non-empty one is handled as a selection-only
      // change and skips text and typeface work.
      if (payloads.isEmpty()) {
         // Only font rows bind data; add tiles and dividers carry nothing item-specific.
         if (holder instanceof FontViewHolder) {
            FontViewHolder itemHolder = (FontViewHolder) holder;
            // Selection is refreshed first, on the full path as on the partial path below.
            itemHolder.updateSelection(position);

            FontItem item = (FontItem) itemHolder.adapter.items.get(position);
            TextView textView = itemHolder.textView;
            Context context = textView.getContext();

            int fontId = item.fontId;
            // The typeface is looked up from fontId on every full bind; text and typeface are both
            // set, so a reused row never keeps the previous font.
            Typeface typeface = FontUtil.getFontTypeface(context, fontId);
            textView.setText(item.name);
            textView.setTypeface(typeface);

            // Pin icon is shown only for pinned fonts
            int visibility = FontStore.instance.pinnedFontIds.indexOf(Integer.valueOf(fontId)) != -1 ? 0 : 4;
            // 4 is View.INVISIBLE rather than GONE, so a hidden icon still keeps its corner, and 0
            // is VISIBLE; pin state is read from FontStore here at bind time, unlike the pinned
            // ordering fixed in the constructor.
            itemHolder.pinView.setVisibility(visibility);
         }
      } else {
         // Partial bind: only the selection state changes, and text, typeface and pin icon keep
         // their current values.
         if (holder instanceof FontViewHolder) {
            ((FontViewHolder) holder).updateSelection(position);
         }
      }
   }

  /**
   * Nothing is released here; each full bind overwrites text, typeface and pin visibility, which
   * is what keeps reused rows correct.
   */
  @Override
   public final void onViewRecycled(ViewHolder holder, int position) {
   }
}
