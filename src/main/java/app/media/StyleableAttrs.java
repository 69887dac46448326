/*
 * Holds fixed integer tables, one public static array per field, with no behaviour of their own.
 * Every array lists its values in ascending numeric order. Many values recur across arrays at
 * different positions, so an index has meaning only within its own array. Adding or removing an
 * entry shifts the index of every entry after it.
 */
package app.media;

public abstract class StyleableAttrs {
   /**
    * 25 entries, whose first five match attrsCoordinator's first five at the same indices.
    */
   public static final int[] attrsPlayer = new int[] {
      16843039,
      16843040,
      16843840,
      2130903124,
      2130903150,
      2130903151,
      2130903152,
      2130903153,
      2130903154,
      2130903155,
      2130903157,
      2130903158,
      2130903159,
      2130903160,
      2130903623,
      2130903837,
      2130903838,
      2130903839,
      2130903999,
      2130904001,
      2130904002,
      2130904006,
      2130904082,
      2130904093,
      2130904125
   };

   /**
    * 11 consecutive values, 2130903210 through 2130903220.
    */
   public static final int[] attrsSlider = new int[] {
      2130903210,
      2130903211,
      2130903212,
      2130903213,
      2130903214,
      2130903215,
      2130903216,
      2130903217,
      2130903218,
      2130903219,
      2130903220
   };

   /**
    * 42 entries. Its first value also opens attrsDrawer and attrsSwipe.
    */
   public static final int[] attrsAppBar = new int[] {
      16842804,
      16842901,
      16842904,
      16842923,
      16843039,
      16843087,
      16843237,
      2130903230,
      2130903231,
      2130903235,
      2130903236,
      2130903239,
      2130903240,
      2130903241,
      2130903243,
      2130903244,
      2130903245,
      2130903246,
      2130903247,
      2130903248,
      2130903249,
      2130903254,
      2130903255,
      2130903256,
      2130903258,
      2130903273,
      2130903274,
      2130903275,
      2130903276,
      2130903277,
      2130903278,
      2130903279,
      2130903507,
      2130903635,
      2130903653,
      2130903658,
      2130904061,
      2130904082,
      2130904093,
      2130904131,
      2130904301,
      2130904316
   };

   public static final int[] attrsChip = new int[] {
      2130903269,
      2130903272
   };

   /**
    * 3 entries. The middle one, at index 1, is the only value of attrsFlow.
    */
   public static final int[] attrsSwitch = new int[] {
      2130903270,
      2130903871,
      2130904080
   };

   /**
    * Its index 0 is also the single value of attrsRadio.
    */
   public static final int[] attrsFab = new int[] {
      2130903148,
      2130903149
   };

   public static final int[] attrsRadio = new int[] {
      2130903148
   };

   public static final int[] attrsImage = new int[] {
      16843017,
      16843264,
      2130903620
   };

   public static final int[] attrsTextInput = new int[] {
      16843296,
      16843916,
      2130903482,
      2130904138,
      2130904139,
      2130904140,
      2130904141
   };

   /**
    * 24 entries. 16843191 to 16843194 sit at indices 2 to 5 here and at 0 to 3 in attrsProgress.
    */
   public static final int[] attrsSearch = new int[] {
      16842964,
      16843014,
      16843191,
      16843192,
      16843193,
      16843194,
      16843237,
      2130903124,
      2130903125,
      2130903412,
      2130903490,
      2130903652,
      2130903654,
      2130903656,
      2130903657,
      2130903659,
      2130903660,
      2130903995,
      2130904061,
      2130904082,
      2130904093,
      2130904184,
      2130904185,
      2130904367
   };

   /**
    * 6 entries. Indices 0, 1 and 3 hold the same values as in attrsTabs, while the final pair sits
    * one place later in attrsTabs.
    */
   public static final int[] attrsMenu = new int[] {
      16842766,
      16843027,
      2130903197,
      2130903683,
      2130904082,
      2130904093
   };

   public static final int[] attrsTabs = new int[] {
      16842766,
      16843027,
      2130903228,
      2130903683,
      2130904079,
      2130904082,
      2130904093,
      2130904144
   };

   /**
    * 11 entries, with 2130903440 to 2130903443 consecutive at indices 2 to 5.
    */
   public static final int[] attrsSpinner = new int[] {
      16843277,
      2130903124,
      2130903440,
      2130903441,
      2130903442,
      2130903443,
      2130903984,
      2130904046,
      2130904451,
      2130904452,
      2130904453
   };

   public static final int[] attrsProgress = new int[] {
      16843191,
      16843192,
      16843193,
      16843194,
      2130903691,
      2130903705,
      2130903706,
      2130903713,
      2130903714,
      2130903719
   };

   /**
    * 13 entries. Like attrsCalendar it ends with 2130904184 and 2130904185, preceded here by
    * 2130904174.
    */
   public static final int[] attrsToolbar = new int[] {
      16843237,
      2130903205,
      2130903230,
      2130903232,
      2130903233,
      2130903234,
      2130903235,
      2130904061,
      2130904082,
      2130904093,
      2130904174,
      2130904184,
      2130904185
   };

   /**
    * 11 entries. Both values of attrsCheck appear here, at indices 5 and 10.
    */
   public static final int[] attrsSeekBar = new int[] {
      16843015,
      2130903189,
      2130903191,
      2130903193,
      2130903194,
      2130903200,
      2130903221,
      2130903237,
      2130903508,
      2130903515,
      2130904417
   };

   public static final int[] attrsRating = new int[] {
      2130903457,
      2130903459,
      2130903460,
      2130903462,
      2130903733
   };

   public static final int[] attrsCheck = new int[] {
      2130903200,
      2130904417
   };

   /**
    * These two values also appear side by side in ten other arrays of this class, at different
    * indices in each.
    */
   public static final int[] attrsBadge = new int[] {
      2130904082,
      2130904093
   };

   public static final int[] attrsTooltip = new int[] {
      2130903439,
      2130904183
   };

   /**
    * 5 entries. 16844159 and 2130903811, at indices 2 and 4 here, fill indices 1 and 2 of
    * attrsDrawer.
    */
   public static final int[] attrsDialog = new int[] {
      16843958,
      16844144,
      16844159,
      2130903616,
      2130903811
   };

   public static final int[] attrsDrawer = new int[] {
      16842804,
      16844159,
      2130903811
   };

   public static final int[] attrsNavigation = new int[] {
      2130903832,
      2130903834,
      2130903978,
      2130904194,
      2130904352
   };

   public static final int[] attrsFlow = new int[] {
      2130903871
   };

   public static final int[] attrsHint = new int[] {
      2130903156
   };

   /**
    * 10 entries running from 2130903407 to 2130903417 with only 2130903412 left out. That value
    * appears in attrsSearch.
    */
   public static final int[] attrsCarousel = new int[] {
      2130903407,
      2130903408,
      2130903409,
      2130903410,
      2130903411,
      2130903413,
      2130903414,
      2130903415,
      2130903416,
      2130903417
   };

   public static final int[] attrsCalendar = new int[] {
      2130903395,
      2130903396,
      2130903397,
      2130903398,
      2130903399,
      2130903400,
      2130903401,
      2130904082,
      2130904093,
      2130904184,
      2130904185
   };

   /**
    * 8 entries. Indices 0 to 4 repeat the start of attrsPlayer, and the array differs from index 5
    * on.
    */
   public static final int[] attrsCoordinator = new int[] {
      16843039,
      16843040,
      16843840,
      2130903124,
      2130903150,
      2130903406,
      2130904082,
      2130904093
   };

   public static final int[] attrsGuide = new int[] {
      16843039,
      2130903077,
      2130903097,
      2130903121,
      2130903124,
      2130903125,
      2130903490,
      2130903897,
      2130904082,
      2130904093
   };

   /**
    * A single-entry array, like attrsBottomNav, attrsHint, attrsFlow and attrsRadio, so index 0 is
    * its only valid index.
    */
   public static final int[] attrsDivider = new int[] {
      2130904440
   };

   public static final int[] attrsBottomNav = new int[] {
      2130904306
   };

   /**
    * 75 entries, the largest table here. Its first seven values are the only ones below
    * 2130903172.
    */
   public static final int[] attrsMaterial = new int[] {
      16842766,
      16842906,
      16843039,
      16843071,
      16843088,
      16843095,
      16843098,
      2130903172,
      2130903173,
      2130903174,
      2130903175,
      2130903176,
      2130903177,
      2130903178,
      2130903179,
      2130903180,
      2130903181,
      2130903182,
      2130903418,
      2130903419,
      2130903420,
      2130903421,
      2130903422,
      2130903423,
      2130903426,
      2130903427,
      2130903496,
      2130903497,
      2130903498,
      2130903499,
      2130903500,
      2130903501,
      2130903502,
      2130903503,
      2130903509,
      2130903510,
      2130903511,
      2130903512,
      2130903513,
      2130903514,
      2130903516,
      2130903517,
      2130903525,
      2130903630,
      2130903631,
      2130903632,
      2130903633,
      2130903639,
      2130903640,
      2130903641,
      2130903642,
      2130903643,
      2130904010,
      2130904011,
      2130904012,
      2130904013,
      2130904014,
      2130904023,
      2130904024,
      2130904025,
      2130904032,
      2130904033,
      2130904034,
      2130904082,
      2130904093,
      2130904163,
      2130904164,
      2130904165,
      2130904166,
      2130904167,
      2130904168,
      2130904169,
      2130904199,
      2130904200,
      2130904201
   };

   /**
    * 3 entries. Index 0 holds the same value that opens attrsAppBar and attrsDrawer.
    */
   public static final int[] attrsSwipe = new int[] {
      16842804,
      2130903505,
      2130903506
   };
}
