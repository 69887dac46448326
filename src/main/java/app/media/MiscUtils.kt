/*
 * Collects static helpers: tables of drawable and raw resource ids grouped by category, easing and
 * interpolation curves, factories that build styled views in code, writers for tagged Parcel
 * fields, a compact hash-bucket table, WAV and metadata-atom parsing helpers, and permission and
 * screen-width checks. Every Parcel field writer calls writeHeader, writes its payload, then calls
 * finishHeader with the position writeHeader returned, so the size slot can be filled in
 * afterwards. createTable, getArrayValue, setArrayValue and removeEntry share one bucket layout:
 * each bucket holds a 1-based entry index, and 0 marks an empty bucket. getScreenWidth keeps its
 * result in cachedScreenWidth, and defaultScreenWidth and clampWidth read through that cache.
 */
package app.media

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.talribex.videoeditor.App
import com.talribex.videoeditor.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.math.RoundingMode
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Objects
import java.util.concurrent.Executor
import java.util.regex.Pattern
import kotlin.IntArray
import org.xmlpull.v1.XmlPullParser
import androidx.media3.container.MdtaMetadataEntry as KeyedMetadataEntry
import androidx.media3.extractor.metadata.id3.CommentFrame
import androidx.media3.extractor.metadata.id3.Id3Frame as MetadataFrame
import androidx.media3.extractor.metadata.id3.TextInformationFrame as TextFrame

/**
 * A Kotlin object holds one instance per process, so every field below is built once, on first
 * access to MiscUtils, and all callers share it, including the large id arrays.
 */
object MiscUtils {
    @JvmField
    val noDecision = DecisionCode("NO_DECISION", 3)
    @JvmField
    var cachedValue = 0
    @JvmField
    val conditionFalse = DecisionCode("CONDITION_FALSE", 3)
    /**
     * Each element is a drawable resource id. Callers reach an icon by its position, so inserting
     * or removing an entry in the middle shifts every later index.
     */
    @JvmField
    val animalIcons = intArrayOf(
        R.drawable.animal_1fab3,
        R.drawable.animal_1fab2,
        R.drawable.animal_1fab1,
        R.drawable.animal_1fab0,
        R.drawable.animal_1f999,
        R.drawable.animal_1f998,
        R.drawable.animal_1f997,
        R.drawable.animal_1f996,
        R.drawable.animal_1f995,
        R.drawable.animal_1f994,
        R.drawable.animal_1f993,
        R.drawable.animal_1f992,
        R.drawable.animal_1f991,
        R.drawable.animal_1f990,
        R.drawable.animal_1f989,
        R.drawable.animal_1f988,
        R.drawable.animal_1f987,
        R.drawable.animal_1f986,
        R.drawable.animal_1f985,
        R.drawable.animal_1f984,
        R.drawable.animal_1f983,
        R.drawable.animal_1f982,
        R.drawable.animal_1f981,
        R.drawable.animal_1f980,
        R.drawable.animal_1f578,
        R.drawable.animal_1f577,
        R.drawable.animal_1f439,
        R.drawable.animal_1f438,
        R.drawable.animal_1f437,
        R.drawable.animal_1f436,
        R.drawable.animal_1f435,
        R.drawable.animal_1f434,
        R.drawable.animal_1f433,
        R.drawable.animal_1f432,
        R.drawable.animal_1f431,
        R.drawable.animal_1f430,
        R.drawable.animal_1f429,
        R.drawable.animal_1f428,
        R.drawable.animal_1f427,
        R.drawable.animal_1f426,
        R.drawable.animal_1f425,
        R.drawable.animal_1f424,
        R.drawable.animal_1f423,
        R.drawable.animal_1f422,
        R.drawable.animal_1f421,
        R.drawable.animal_1f420,
        R.drawable.animal_1f419,
        R.drawable.animal_1f418,
        R.drawable.animal_1f417,
        R.drawable.animal_1f416,
        R.drawable.animal_1f415_200d_1f9ba,
        R.drawable.animal_1f414,
        R.drawable.animal_1f413,
        R.drawable.animal_1f412,
        R.drawable.animal_1f411,
        R.drawable.animal_1f410,
        R.drawable.animal_1f409,
        R.drawable.animal_1f408_200d_2b1b,
        R.drawable.animal_1f407,
        R.drawable.animal_1f406,
        R.drawable.animal_1f405,
        R.drawable.animal_1f404,
        R.drawable.animal_1f403,
        R.drawable.animal_1f402,
        R.drawable.animal_1f401,
        R.drawable.animal_1f400,
        R.drawable.animal_1f99f,
        R.drawable.animal_1f99e,
        R.drawable.animal_1f99d,
        R.drawable.animal_1f99c,
        R.drawable.animal_1f99b,
        R.drawable.animal_1f99a,
        R.drawable.animal_1f98f,
        R.drawable.animal_1f98e,
        R.drawable.animal_1f98d,
        R.drawable.animal_1f98c,
        R.drawable.animal_1f98b,
        R.drawable.animal_1f98a,
        R.drawable.animal_1f43f,
        R.drawable.animal_1f43e,
        R.drawable.animal_1f43d,
        R.drawable.animal_1f43c,
        R.drawable.animal_1f43b_200d_2744,
        R.drawable.animal_1f43a,
        R.drawable.animal_1f42f,
        R.drawable.animal_1f42e,
        R.drawable.animal_1f42d,
        R.drawable.animal_1f42c,
        R.drawable.animal_1f42b,
        R.drawable.animal_1f42a,
        R.drawable.animal_1f41f,
        R.drawable.animal_1f41e,
        R.drawable.animal_1f41d,
        R.drawable.animal_1f41c,
        R.drawable.animal_1f41b,
        R.drawable.animal_1f41a,
        R.drawable.animal_1f40f,
        R.drawable.animal_1f40e,
        R.drawable.animal_1f40d,
        R.drawable.animal_1f40c,
        R.drawable.animal_1f40b,
        R.drawable.animal_1f40a,
        R.drawable.animal_1f9ae,
        R.drawable.animal_1f9ad,
        R.drawable.animal_1f9ac,
        R.drawable.animal_1f9ab,
        R.drawable.animal_1f9aa,
        R.drawable.animal_1f9a9,
        R.drawable.animal_1f9a8,
        R.drawable.animal_1f9a7,
        R.drawable.animal_1f9a6,
        R.drawable.animal_1f9a5,
        R.drawable.animal_1f9a4,
        R.drawable.animal_1f9a3,
        R.drawable.animal_1f9a2,
        R.drawable.animal_1f9a1
    )
    /**
     * A short list of nine drawable ids. Its order is the order a caller gets when it walks the
     * array.
     */
    @JvmField
    val celebIcons = intArrayOf(
        R.drawable.celeb_1f38a,
        R.drawable.celeb_1f380,
        R.drawable.celeb_1f381,
        R.drawable.celeb_1f382,
        R.drawable.celeb_1f388,
        R.drawable.celeb_1f389,
        R.drawable.celeb_1f483_1f3fb,
        R.drawable.celeb_1f451,
        R.drawable.celeb_1f387
    )
    /**
     * Drawable ids in a fixed order. Entries are reached by index, so reordering the list changes
     * which icon a stored index points to.
     */
    @JvmField
    val costumeIcons = intArrayOf(
        R.drawable.costume_1faa1,
        R.drawable.costume_1fa96,
        R.drawable.costume_1fa74,
        R.drawable.costume_1fa73,
        R.drawable.costume_1fa72,
        R.drawable.costume_1fa70,
        R.drawable.costume_1fa71,
        R.drawable.costume_1f576,
        R.drawable.costume_1f462,
        R.drawable.costume_1f461,
        R.drawable.costume_1f460,
        R.drawable.costume_1f458,
        R.drawable.costume_1f457,
        R.drawable.costume_1f456,
        R.drawable.costume_1f455,
        R.drawable.costume_1f454,
        R.drawable.costume_1f453,
        R.drawable.costume_1f452,
        R.drawable.costume_1f393,
        R.drawable.costume_1f392,
        R.drawable.costume_1f97f,
        R.drawable.costume_1f97e,
        R.drawable.costume_1f97d,
        R.drawable.costume_1f97c,
        R.drawable.costume_1f45f,
        R.drawable.costume_1f45d,
        R.drawable.costume_1f45c,
        R.drawable.costume_1f45b,
        R.drawable.costume_1f45a,
        R.drawable.costume_1f9f6,
        R.drawable.costume_1f9f5,
        R.drawable.costume_1f9e6,
        R.drawable.costume_1f9e5,
        R.drawable.costume_1f9e4,
        R.drawable.costume_1f9e3,
        R.drawable.costume_1f9e2,
        R.drawable.costume_1f9ba,
        R.drawable.costume_1f3bd
    )
    @JvmField
    val easeCurve = TypeHolderB(21)
    /**
     * A separate list from smileyIcons with its own order, so an index into one array does not
     * identify the same icon in the other.
     */
    @JvmField
    val emojiIcons = intArrayOf(
        R.drawable.emoji_u1f970,
        R.drawable.emoji_u1f923,
        R.drawable.emoji_u1f602,
        R.drawable.emoji_u1f601,
        R.drawable.emoji_u1f605,
        R.drawable.emoji_u1f618,
        R.drawable.emoji_u1f633,
        R.drawable.emoji_u1f929,
        R.drawable.emoji_u1f60b,
        R.drawable.emoji_u1f60e,
        R.drawable.emoji_u1f62c,
        R.drawable.emoji_u1f60d,
        R.drawable.emoji_u1f61c,
        R.drawable.emoji_u1f92a,
        R.drawable.emoji_u1f62d,
        R.drawable.emoji_u1f4a9,
        R.drawable.emoji_u1f61d,
        R.drawable.emoji_u1f92b,
        R.drawable.emoji_u1f62f,
        R.drawable.emoji_u1f97a,
        R.drawable.emoji_u1f604,
        R.drawable.emoji_u1f603,
        R.drawable.emoji_u1f606,
        R.drawable.emoji_u1f624,
        R.drawable.emoji_u2639,
        R.drawable.emoji_u1f622,
        R.drawable.emoji_u1f621,
        R.drawable.emoji_u1f612,
        R.drawable.emoji_u1f611,
        R.drawable.emoji_u1f610,
        R.drawable.emoji_u1f974,
        R.drawable.emoji_u1f973,
        R.drawable.emoji_u1f972,
        R.drawable.emoji_u1f971,
        R.drawable.emoji_u1f928,
        R.drawable.emoji_u1f927,
        R.drawable.emoji_u1f926,
        R.drawable.emoji_u1f925,
        R.drawable.emoji_u1f924,
        R.drawable.emoji_u1f922,
        R.drawable.emoji_u1f921,
        R.drawable.emoji_u1f920,
        R.drawable.emoji_u1f917,
        R.drawable.emoji_u1f915,
        R.drawable.emoji_u1f914,
        R.drawable.emoji_u1f913,
        R.drawable.emoji_u1f912,
        R.drawable.emoji_u1f911,
        R.drawable.emoji_u1f910,
        R.drawable.emoji_u1f644,
        R.drawable.emoji_u1f643,
        R.drawable.emoji_u1f642,
        R.drawable.emoji_u1f641,
        R.drawable.emoji_u1f637,
        R.drawable.emoji_u1f636,
        R.drawable.emoji_u1f635,
        R.drawable.emoji_u1f634,
        R.drawable.emoji_u1f632,
        R.drawable.emoji_u1f631,
        R.drawable.emoji_u1f630,
        R.drawable.emoji_u1f629,
        R.drawable.emoji_u1f628,
        R.drawable.emoji_u1f627,
        R.drawable.emoji_u1f625,
        R.drawable.emoji_u1f623,
        R.drawable.emoji_u1f620,
        R.drawable.emoji_u1f619,
        R.drawable.emoji_u1f617,
        R.drawable.emoji_u1f616,
        R.drawable.emoji_u1f615,
        R.drawable.emoji_u1f614,
        R.drawable.emoji_u1f613,
        R.drawable.emoji_u1f609,
        R.drawable.emoji_u1f608,
        R.drawable.emoji_u1f607,
        R.drawable.emoji_u1f976,
        R.drawable.emoji_u1f975,
        R.drawable.emoji_u1f9d0,
        R.drawable.emoji_u1f600,
        R.drawable.emoji_u1f480,
        R.drawable.emoji_u1f479,
        R.drawable.emoji_u1f92f,
        R.drawable.emoji_u1f92e,
        R.drawable.emoji_u1f92d,
        R.drawable.emoji_u1f63f,
        R.drawable.emoji_u1f63e,
        R.drawable.emoji_u1f63d,
        R.drawable.emoji_u1f63c,
        R.drawable.emoji_u1f63b,
        R.drawable.emoji_u1f63a,
        R.drawable.emoji_u1f640,
        R.drawable.emoji_u1f639,
        R.drawable.emoji_u1f638,
        R.drawable.emoji_u1f62e,
        R.drawable.emoji_u1f62b,
        R.drawable.emoji_u1f92c,
        R.drawable.emoji_u1f62a,
        R.drawable.emoji_u1f61f,
        R.drawable.emoji_u1f61e,
        R.drawable.emoji_u1f61b,
        R.drawable.emoji_u1f61a,
        R.drawable.emoji_u1f60f,
        R.drawable.emoji_u1f60c,
        R.drawable.emoji_u1f60a,
        R.drawable.emoji_u1f978,
        R.drawable.emoji_u1f4a8
    )
    /**
     * Raw resource ids reached by position. One position holds -1 instead of an id, and some ids
     * appear more than once, so only the index tells entries apart. Code that resolves an entry
     * must treat -1 as something other than a resource.
     */
    @JvmField
    val emojiRawResources = intArrayOf(
        R.raw.emoji_pack_2_haha,
        R.raw.emoji_pack_2_awesome,
        R.raw.emoji_pack_2_sad,
        R.raw.emoji_pack_2_angry,
        R.raw.emoji_pack_2_meh,
        R.raw.emoji_pack_1_fun,
        R.raw.emoji_pack_1_wow,
        R.raw.emoji_pack_1_sad,
        R.raw.emoji_evil,
        R.raw.emoji_sun_1,
        R.raw.emoji_wink,
        R.raw.emoji_flip,
        R.raw.emoji_404,
        R.raw.emoji_fire,
        R.raw.emoji_mad,
        R.raw.emoji_laugh,
        R.raw.number_0,
        R.raw.number_1,
        R.raw.number_2,
        R.raw.number_3,
        R.raw.number_4,
        R.raw.number_5,
        R.raw.number_6,
        R.raw.number_7,
        R.raw.number_8,
        R.raw.number_9,
        R.raw.love_1,
        R.raw.love_2,
        R.raw.love_3,
        R.raw.love_6,
        R.raw.love_5,
        R.raw.love_26,
        R.raw.love_7,
        R.raw.love_9,
        R.raw.love_10,
        R.raw.love_11,
        R.raw.love_12,
        R.raw.love_13,
        R.raw.love_14,
        R.raw.love_15,
        R.raw.love_16,
        R.raw.love_17,
        R.raw.love_18,
        R.raw.love_19,
        R.raw.love_20,
        R.raw.love_22,
        R.raw.love_23,
        R.raw.other_fire_1,
        R.raw.other_ball_fire,
        R.raw.other_explosion,
        R.raw.other_exp_2,
        R.raw.other_boom,
        R.raw.other_target_1,
        R.raw.other_snow_1,
        R.raw.other_snow_2,
        R.raw.other_money_stack,
        R.raw.other_arrow,
        R.raw.other_ball,
        R.raw.other_idea_1,
        R.raw.other_star_1,
        R.raw.other_star_2,
        R.raw.other_clap,
        R.raw.other_clap_2,
        R.raw.other_audio,
        R.raw.other_alert,
        R.raw.logo_instagram,
        R.raw.music_2,
        R.raw.music_3,
        R.raw.music_4,
        R.raw.music_5,
        R.raw.music_6,
        R.raw.music_7,
        R.raw.music_8,
        R.raw.music_9,
        R.raw.music_10,
        R.raw.music_11,
        R.raw.music_12,
        R.raw.file_hf_1,
        R.raw.celeb_2,
        R.raw.celeb_3,
        R.raw.celeb_16,
        R.raw.celeb_6,
        R.raw.celeb_4,
        R.raw.celeb_9,
        R.raw.celeb_12,
        R.raw.celeb_13,
        R.raw.celeb_7,
        R.raw.celeb_17,
        R.raw.celeb_10,
        R.raw.celeb_11,
        R.raw.sibiloo_1,
        R.raw.sibiloo_2,
        R.raw.sibiloo_3,
        R.raw.sibiloo_4,
        R.raw.sibiloo_5,
        R.raw.sibiloo_6,
        R.raw.sibiloo_7,
        R.raw.sibiloo_8,
        R.raw.sibiloo_9,
        R.raw.sibiloo_10,
        R.raw.sibiloo_11,
        R.raw.sibiloo_12,
        R.raw.pack_1_bears_1,
        R.raw.pack_1_bears_2,
        R.raw.pack_1_bears_3,
        R.raw.pack_1_bears_4,
        R.raw.pack_1_bears_5,
        R.raw.pack_1_bears_6,
        R.raw.pack_1_bears_7,
        R.raw.weather_sunny,
        R.raw.weather_sunny_cloudy,
        R.raw.weather_snowy,
        R.raw.weather_rainy,
        R.raw.file_nc_1,
        R.raw.file_nc_2,
        R.raw.file_nc_3,
        R.raw.file_nc_3,
        R.raw.file_nc_3,
        R.raw.file_nc_3,
        R.raw.file_nc_3,
        R.raw.file_nc_3,
        R.raw.file_nc_3,
        R.raw.file_nc_3,
        R.raw.file_nc_3,
        R.raw.file_nc_3,
        R.raw.file_nc_3,
        R.raw.file_nc_3,
        R.raw.file_nc_3,
        R.raw.other_flow,
        R.raw.love_kiss_kiss,
        R.raw.other_like,
        R.raw.other_ghost,
        R.raw.love_blinking_heart,
        R.raw.other_chat,
        R.raw.emoji_sad_2,
        R.raw.other_location,
        R.raw.other_hand,
        R.raw.other_arrow_up,
        R.raw.other_sunglasses,
        R.raw.love_25,
        R.raw.love_24,
        R.raw.like_ig,
        R.raw.tag_ig,
        R.raw.comment_ig,
        R.raw.follow_ig,
        R.raw.story_ig,
        R.raw.love_27,
        R.raw.other_volume,
        R.raw.emoji_wow,
        R.raw.emoji_disap,
        R.raw.emoji_dead,
        R.raw.music_13,
        R.raw.emoji_dancing_pallbearers,
        R.raw.emoji_wow_2,
        R.raw.love_28,
        R.raw.other_cards,
        R.raw.love_29,
        R.raw.other_location_2,
        R.raw.other_point,
        R.raw.other_pomeranian,
        R.raw.other_poodle,
        R.raw.other_pug,
        R.raw.other_countdown,
        R.raw.other_magic_hands,
        R.raw.other_king_crown,
        R.raw.smoji_joy_boy,
        R.raw.celeb_18,
        R.raw.love_30,
        R.raw.emoji_star_happy,
        R.raw.emoji_star_wow,
        R.raw.emoji_star_sad,
        R.raw.other_hands_waving,
        R.raw.other_highlighter,
        R.raw.emoji_partying,
        R.raw.emoji_pouting,
        R.raw.other_thumbs_down,
        R.raw.other_thumbs_up,
        R.raw.love_31,
        R.raw.love_32,
        R.raw.emoji_angry,
        R.raw.emoji_kiss,
        R.raw.emoji_parrot,
        R.raw.emoji_sad,
        R.raw.emoji_smiley,
        R.raw.love_33,
        R.raw.music_14,
        R.raw.other_alert_2,
        R.raw.other_dislike,
        R.raw.other_one_hundred,
        R.raw.celeb_19,
        R.raw.other_swipe_left,
        R.raw.other_swipe_right,
        R.raw.other_tap,
        R.raw.celeb_21,
        R.raw.celeb_22,
        R.raw.emoji_win,
        R.raw.love_34,
        R.raw.other_arrow_hand,
        R.raw.other_arrow_hand_2,
        R.raw.other_happy_fox,
        R.raw.emoji3_beaming_face,
        R.raw.emoji3_astonished,
        R.raw.emoji3_anguished,
        R.raw.emoji3_savoring_food,
        R.raw.emoji3_kissing,
        R.raw.emoji3_exploding,
        R.raw.emoji3_angry_face,
        R.raw.emoji3_screaming,
        R.raw.emoji3_sad_sweat,
        R.raw.emoji3_sad,
        R.raw.emoji3_anxious,
        R.raw.emoji3_expressionless,
        R.raw.emoji3_drooling,
        R.raw.emoji3_dizzy,
        R.raw.emoji3_crying,
        R.raw.emoji3_cowboy,
        R.raw.emoji3_confounded,
        R.raw.emoji3_angry_horns,
        R.raw.emoji3_cold,
        R.raw.emoji3_clown,
        R.raw.emoji3_clapping_hands,
        R.raw.emoji3_eyes,
        R.raw.emoji3_call_me,
        R.raw.emoji3_backhand,
        R.raw.music_15,
        R.raw.celeb_fire_works,
        R.raw.celeb_paper_flowers,
        R.raw.emoji_awkward_blinking,
        R.raw.heart_cs,
        R.raw.heart_fly,
        R.raw.heart_for_all,
        R.raw.heart_outline,
        R.raw.love_dancing_heart,
        R.raw.music_16,
        R.raw.music_waves,
        R.raw.other_advertising,
        R.raw.other_arrow_2,
        R.raw.other_countdown_2,
        R.raw.other_fire,
        R.raw.other_flame,
        R.raw.other_hello_hand,
        R.raw.other_spider,
        R.raw.other_swipe,
        R.raw.other_upwards,
        R.raw.sibiloo_13,
        R.raw.pack_3_happy,
        R.raw.pack_3_heart_eyes,
        R.raw.pack_3_cool,
        R.raw.pack_3_laughing,
        R.raw.pack_3_laughing_tears,
        R.raw.pack_3_kiss,
        R.raw.pack_3_sleeping,
        R.raw.pack_3_shocked,
        R.raw.pack_3_sad_tear,
        R.raw.pack_3_nose_steam,
        R.raw.pack_3_grieved,
        R.raw.pack_3_flushed,
        R.raw.pack_3_cussing,
        R.raw.pack_3_crying,
        R.raw.pack_3_angel,
        R.raw.pack_3_calm,
        R.raw.pack_3_blushing,
        R.raw.pack_3_angry,
        R.raw.pack_3_vomiting,
        R.raw.music_cassette,
        R.raw.music_spectru,
        R.raw.love_35,
        R.raw.love_37,
        R.raw.love_38,
        R.raw.love_39,
        R.raw.love_36,
        R.raw.love_40,
        R.raw.love_41,
        R.raw.love_42,
        R.raw.love_43,
        R.raw.love_44,
        R.raw.love_45,
        R.raw.other_sun,
        R.raw.other_drawn_circle,
        R.raw.other_fist_bump,
        R.raw.other_arrow_3,
        R.raw.other_crab,
        R.raw.other_ok,
        R.raw.other_lightbulb,
        R.raw.other_fire_2,
        R.raw.other_scroll_up,
        R.raw.other_arrow_4,
        R.raw.file_nc_3,
        R.raw.celeb_23,
        R.raw.emoji_white_sheep,
        R.raw.other_walking_man,
        R.raw.other_tomato,
        R.raw.other_timer_countdown,
        R.raw.other_skuls_warrior,
        -1,
        R.raw.emoji_pack_3_normal,
        R.raw.other_cat_not_found,
        R.raw.emoji_monkey_puppet,
        R.raw.other_lazydoge_sleeping,
        R.raw.emoji_pack_3_good,
        R.raw.other_flying_mosquito,
        R.raw.celeb_25,
        R.raw.celeb_24,
        R.raw.emoji_pack_4_duck,
        R.raw.emoji_money_duck,
        R.raw.other_cat_tail_wag,
        R.raw.emoji_pack_3_bad,
        R.raw.emoji_1,
        R.raw.music_17,
        R.raw.other_3_2_1,
        R.raw.emoji_pack_4_dragon,
        R.raw.emoji_pack_4_lizard,
        R.raw.emoji_pack_4_jelly,
        R.raw.emoji_dino,
        R.raw.emoji_what,
        R.raw.love_46,
        R.raw.other_hummingbird,
        R.raw.other_dog,
        R.raw.other_flying,
        R.raw.emoji_pack_6_pear,
        R.raw.emoji_pack_6_lemon,
        R.raw.emoji_pack_6_orange,
        R.raw.emoji_pack_6_happy,
        R.raw.emoji_pack_6_dizzy,
        R.raw.emoji_monkey,
        R.raw.heart_heart_burst,
        R.raw.music_podcast_voice,
        R.raw.emoji_pack_5_what,
        R.raw.emoji_pack_5_uh_oh,
        R.raw.emoji_pack_5_laughter,
        R.raw.emoji_pack_5_dead,
        R.raw.emoji_pack_5_craughing_cry,
        R.raw.other_cat_sleeping,
        R.raw.other_autumn_fall,
        R.raw.other_thought_bubble,
        R.raw.other_splattered_blood,
        R.raw.other_preloader,
        R.raw.other_loader_onsite,
        R.raw.other_hi_hand,
        R.raw.other_fire_flame,
        R.raw.other_exclamation_mark,
        R.raw.other_error_with_ray,
        R.raw.other_arrow_down,
        R.raw.other_arrow_bouncy,
        R.raw.music_the_guitarist,
        R.raw.music_18,
        R.raw.music_19,
        R.raw.love_flying_hearts,
        R.raw.heart_pixel,
        R.raw.heart_gift_box,
        R.raw.heart_butterfly,
        R.raw.love_54,
        R.raw.love_53,
        R.raw.love_52,
        R.raw.love_51,
        R.raw.love_50,
        R.raw.love_49,
        R.raw.love_48,
        R.raw.love_47,
        R.raw.emoji_yummy,
        R.raw.emoji_challenge,
        R.raw.emoji_boris_running,
        R.raw.emoji_50,
        R.raw.celeb_colorful_confetti,
        R.raw.animal_sleepy_octopus,
        R.raw.animal_sleeping_cat,
        R.raw.animal_shark_tapping,
        R.raw.animal_parrot,
        R.raw.animal_just_a_bee,
        R.raw.animal_flying_flies,
        R.raw.animal_duck_preening,
        R.raw.animal_dog_loading,
        R.raw.animal_black_cat,
        R.raw.animal_bat,
        R.raw.celeb_26,
        R.raw.celeb_27,
        R.raw.pack_4_1,
        R.raw.pack_4_2,
        R.raw.pack_4_3,
        R.raw.pack_4_4,
        R.raw.pack_4_5,
        R.raw.pack_4_6,
        R.raw.pack_4_7,
        R.raw.pack_4_8,
        R.raw.pack_5_dancing_baloon,
        R.raw.pack_5_happy_cat,
        R.raw.pack_5_happy_monkey,
        R.raw.pack_5_happy_skeleton,
        R.raw.pack_5_happy_watermelon
    )
    /**
     * Drawable ids reached by index. Adding entries at the end keeps every existing index stable.
     */
    @JvmField
    val entertainmentIcons = intArrayOf(
        R.drawable.entertainment_1f39e,
        R.drawable.entertainment_1f4fd,
        R.drawable.entertainment_1f4fc,
        R.drawable.entertainment_1f4fb,
        R.drawable.entertainment_1f4fa,
        R.drawable.entertainment_1f4f9,
        R.drawable.entertainment_1f4f7,
        R.drawable.entertainment_1f3bc,
        R.drawable.entertainment_1f3bb,
        R.drawable.entertainment_1f3ba,
        R.drawable.entertainment_1f3b9,
        R.drawable.entertainment_1f3b8,
        R.drawable.entertainment_1f3b7,
        R.drawable.entertainment_1f3b6,
        R.drawable.entertainment_1f3b5,
        R.drawable.entertainment_1f3b4,
        R.drawable.entertainment_1f3b3,
        R.drawable.entertainment_1f3b2,
        R.drawable.entertainment_1f3b1,
        R.drawable.entertainment_1f3b0,
        R.drawable.entertainment_1f3ae,
        R.drawable.entertainment_1f3ad,
        R.drawable.entertainment_1f3ac,
        R.drawable.entertainment_1f3ab,
        R.drawable.entertainment_1f3a9,
        R.drawable.entertainment_1f3a8,
        R.drawable.entertainment_1f3a7,
        R.drawable.entertainment_1f3a5,
        R.drawable.entertainment_1f3a4,
        R.drawable.entertainment_1f3a3,
        R.drawable.entertainment_1f3a0,
        R.drawable.entertainment_1f0cf
    )
    /**
     * Like the other category arrays, this stores resource ids only. Any label or grouping for an
     * entry depends on its position.
     */
    @JvmField
    val foodIcons = intArrayOf(
        R.drawable.food_2618,
        R.drawable.food_2615,
        R.drawable.food_1fad6,
        R.drawable.food_1fad5,
        R.drawable.food_1fad4,
        R.drawable.food_1fad3,
        R.drawable.food_1fad2,
        R.drawable.food_1fad1,
        R.drawable.food_1fad0,
        R.drawable.food_1fab4,
        R.drawable.food_1f969,
        R.drawable.food_1f968,
        R.drawable.food_1f967,
        R.drawable.food_1f966,
        R.drawable.food_1f965,
        R.drawable.food_1f964,
        R.drawable.food_1f963,
        R.drawable.food_1f962,
        R.drawable.food_1f961,
        R.drawable.food_1f960,
        R.drawable.food_1f959,
        R.drawable.food_1f958,
        R.drawable.food_1f957,
        R.drawable.food_1f956,
        R.drawable.food_1f955,
        R.drawable.food_1f954,
        R.drawable.food_1f953,
        R.drawable.food_1f952,
        R.drawable.food_1f951,
        R.drawable.food_1f950,
        R.drawable.food_1f943,
        R.drawable.food_1f942,
        R.drawable.food_1f379,
        R.drawable.food_1f378,
        R.drawable.food_1f377,
        R.drawable.food_1f376,
        R.drawable.food_1f375,
        R.drawable.food_1f374,
        R.drawable.food_1f373,
        R.drawable.food_1f372,
        R.drawable.food_1f371,
        R.drawable.food_1f370,
        R.drawable.food_1f369,
        R.drawable.food_1f368,
        R.drawable.food_1f367,
        R.drawable.food_1f366,
        R.drawable.food_1f365,
        R.drawable.food_1f364,
        R.drawable.food_1f363,
        R.drawable.food_1f362,
        R.drawable.food_1f361,
        R.drawable.food_1f360,
        R.drawable.food_1f359,
        R.drawable.food_1f358,
        R.drawable.food_1f357,
        R.drawable.food_1f356,
        R.drawable.food_1f355,
        R.drawable.food_1f354,
        R.drawable.food_1f353,
        R.drawable.food_1f352,
        R.drawable.food_1f351,
        R.drawable.food_1f350,
        R.drawable.food_1f349,
        R.drawable.food_1f348,
        R.drawable.food_1f347,
        R.drawable.food_1f346,
        R.drawable.food_1f345,
        R.drawable.food_1f344,
        R.drawable.food_1f343,
        R.drawable.food_1f342,
        R.drawable.food_1f341,
        R.drawable.food_1f340,
        R.drawable.food_1f339,
        R.drawable.food_1f338,
        R.drawable.food_1f337,
        R.drawable.food_1f336,
        R.drawable.food_1f335,
        R.drawable.food_1f334,
        R.drawable.food_1f333,
        R.drawable.food_1f332,
        R.drawable.food_1f331,
        R.drawable.food_1f330,
        R.drawable.food_1f96f,
        R.drawable.food_1f96e,
        R.drawable.food_1f96d,
        R.drawable.food_1f96c,
        R.drawable.food_1f96b,
        R.drawable.food_1f96a,
        R.drawable.food_1f95f,
        R.drawable.food_1f95e,
        R.drawable.food_1f95d,
        R.drawable.food_1f95c,
        R.drawable.food_1f95b,
        R.drawable.food_1f95a,
        R.drawable.food_1f38d,
        R.drawable.food_1f38b,
        R.drawable.food_1f37f,
        R.drawable.food_1f37e,
        R.drawable.food_1f37d,
        R.drawable.food_1f37c,
        R.drawable.food_1f37b,
        R.drawable.food_1f37a,
        R.drawable.food_1f36f,
        R.drawable.food_1f36e,
        R.drawable.food_1f36d,
        R.drawable.food_1f36c,
        R.drawable.food_1f36b,
        R.drawable.food_1f36a,
        R.drawable.food_1f35f,
        R.drawable.food_1f35e,
        R.drawable.food_1f35d,
        R.drawable.food_1f35c,
        R.drawable.food_1f35b,
        R.drawable.food_1f35a,
        R.drawable.food_1f34f,
        R.drawable.food_1f34e,
        R.drawable.food_1f34d,
        R.drawable.food_1f34c,
        R.drawable.food_1f34b,
        R.drawable.food_1f34a,
        R.drawable.food_1f33f,
        R.drawable.food_1f33e,
        R.drawable.food_1f33d,
        R.drawable.food_1f33c,
        R.drawable.food_1f33b,
        R.drawable.food_1f33a,
        R.drawable.food_1f32f,
        R.drawable.food_1f32e,
        R.drawable.food_1f32d,
        R.drawable.food_1f9cb,
        R.drawable.food_1f9ca,
        R.drawable.food_1f9c9,
        R.drawable.food_1f9c8,
        R.drawable.food_1f9c7,
        R.drawable.food_1f9c6,
        R.drawable.food_1f9c5,
        R.drawable.food_1f9c4,
        R.drawable.food_1f9c3,
        R.drawable.food_1f9c2,
        R.drawable.food_1f9c1,
        R.drawable.food_1f9c0
    )
    @JvmField
    val handIcons = intArrayOf(
        R.drawable.hand_1f4aa_1f3fb,
        R.drawable.hand_1f44a_1f3fb,
        R.drawable.hand_1f44b_1f3fb,
        R.drawable.hand_1f44c_1f3fb,
        R.drawable.hand_1f44d_1f3fb,
        R.drawable.hand_1f44e_1f3fb,
        R.drawable.hand_1f44f_1f3fb,
        R.drawable.hand_1f64f_1f3fb,
        R.drawable.hand_1f91b_1f3fb,
        R.drawable.hand_1f91c_1f3fb,
        R.drawable.hand_1f90f_1f3fb,
        R.drawable.hand_1f91d,
        R.drawable.hand_1f91e_1f3fb,
        R.drawable.hand_1f450_1f3fb,
        R.drawable.hand_1f590_1f3fb,
        R.drawable.hand_1f595_1f3fb,
        R.drawable.hand_1f596_1f3fb,
        R.drawable.hand_1f918_1f3fb,
        R.drawable.hand_1f919_1f3fb,
        R.drawable.hand_261d_1f3fb,
        R.drawable.hand_270a_1f3fb,
        R.drawable.hand_270b_1f3fb,
        R.drawable.hand_270c_1f3fb,
        R.drawable.hand_270d_1f3fb
    )
    @JvmField
    val loveIcons = intArrayOf(
        R.drawable.love_2764,
        R.drawable.love_1f5a4,
        R.drawable.love_1f49a,
        R.drawable.love_1f49b,
        R.drawable.love_1f49c,
        R.drawable.love_1f499,
        R.drawable.love_1f46b_1f3fb,
        R.drawable.love_1f48d,
        R.drawable.love_1f48f,
        R.drawable.love_1f49e,
        R.drawable.love_1f492,
        R.drawable.love_1f493,
        R.drawable.love_1f494,
        R.drawable.love_1f495,
        R.drawable.love_1f496,
        R.drawable.love_1f497,
        R.drawable.love_1f498,
        R.drawable.love_1f48c,
        R.drawable.love_1f48b,
        R.drawable.love_1f49d,
        R.drawable.love_1f490
    )
    @JvmField
    val easeLookup = TypeHolderC(13)
    @JvmField
    val easeTable = TypeHolderA(29)
    @JvmField
    val otherIcons = intArrayOf(
        R.drawable.other_1f3af,
        R.drawable.other_1f3f5,
        R.drawable.other_1f3f7,
        R.drawable.other_1f3fa,
        R.drawable.other_1f4a0,
        R.drawable.other_1f4a1,
        R.drawable.other_1f4a3,
        R.drawable.other_1f4a5,
        R.drawable.other_1f4a6,
        R.drawable.other_1f4a7,
        R.drawable.other_1f4ab,
        R.drawable.other_1f4ac,
        R.drawable.other_1f4ad,
        R.drawable.other_1f4ae,
        R.drawable.other_1f4ba,
        R.drawable.other_1f4bb,
        R.drawable.other_1f4bc,
        R.drawable.other_1f4bd,
        R.drawable.other_1f4be,
        R.drawable.other_1f4c2,
        R.drawable.other_1f4c7,
        R.drawable.other_1f4c8,
        R.drawable.other_1f4c9,
        R.drawable.other_1f4ca,
        R.drawable.other_1f4cc,
        R.drawable.other_1f4cd,
        R.drawable.other_1f4ce,
        R.drawable.other_1f4cf,
        R.drawable.other_1f4d0,
        R.drawable.other_1f4d1,
        R.drawable.other_1f4d4,
        R.drawable.other_1f4d6,
        R.drawable.other_1f4da,
        R.drawable.other_1f4dc,
        R.drawable.other_1f4dd,
        R.drawable.other_1f4de,
        R.drawable.other_1f4df,
        R.drawable.other_1f4e0,
        R.drawable.other_1f4e1,
        R.drawable.other_1f4e3,
        R.drawable.other_1f4e4,
        R.drawable.other_1f4e5,
        R.drawable.other_1f4e6,
        R.drawable.other_1f4e8,
        R.drawable.other_1f4eb,
        R.drawable.other_1f4ef,
        R.drawable.other_1f4f0,
        R.drawable.other_1f4f1,
        R.drawable.other_1f4f3,
        R.drawable.other_1f4ff,
        R.drawable.other_1f5a5,
        R.drawable.other_1f5a8,
        R.drawable.other_1f5b1,
        R.drawable.other_1f5b2,
        R.drawable.other_1f5bc,
        R.drawable.other_1f5c2,
        R.drawable.other_1f5c4,
        R.drawable.other_1f5d1,
        R.drawable.other_1f5dc,
        R.drawable.other_1f5dd,
        R.drawable.other_1f5de,
        R.drawable.other_1f5e1,
        R.drawable.other_1f5e3,
        R.drawable.other_1f5e8,
        R.drawable.other_1f5ef,
        R.drawable.other_1f5f3,
        R.drawable.other_1f5fa,
        R.drawable.other_1f6a5,
        R.drawable.other_1f6a7,
        R.drawable.other_1f6a8,
        R.drawable.other_1f6aa,
        R.drawable.other_1f6b8,
        R.drawable.other_1f6bd,
        R.drawable.other_1f6bf,
        R.drawable.other_1f6cb,
        R.drawable.other_1f6cd,
        R.drawable.other_1f6ce,
        R.drawable.other_1f6cf,
        R.drawable.other_1f6d2,
        R.drawable.other_1f6e0,
        R.drawable.other_1f6e1,
        R.drawable.other_1f6e2,
        R.drawable.other_1f6f0,
        R.drawable.other_1f6f8,
        R.drawable.other_1f9a0,
        R.drawable.other_1f9af,
        R.drawable.other_1f9b4,
        R.drawable.other_1f9b7,
        R.drawable.other_1f9bb_1f3fb,
        R.drawable.other_1f9e0,
        R.drawable.other_1f9e8,
        R.drawable.other_1f9e9,
        R.drawable.other_1f9ea,
        R.drawable.other_1f9eb,
        R.drawable.other_1f9ec,
        R.drawable.other_1f9ed,
        R.drawable.other_1f9ee,
        R.drawable.other_1f9ef,
        R.drawable.other_1f9f0,
        R.drawable.other_1f9f1,
        R.drawable.other_1f9f2,
        R.drawable.other_1f9f3,
        R.drawable.other_1f9f4,
        R.drawable.other_1f9f7,
        R.drawable.other_1f9f8,
        R.drawable.other_1f9f9,
        R.drawable.other_1f9fa,
        R.drawable.other_1f9fb,
        R.drawable.other_1f9fc,
        R.drawable.other_1f9fd,
        R.drawable.other_1f9ff,
        R.drawable.other_1f47e,
        R.drawable.other_1f48a,
        R.drawable.other_1f48e,
        R.drawable.other_1f50b,
        R.drawable.other_1f50c,
        R.drawable.other_1f50d,
        R.drawable.other_1f50f,
        R.drawable.other_1f52a,
        R.drawable.other_1f52b,
        R.drawable.other_1f52c,
        R.drawable.other_1f52d,
        R.drawable.other_1f52e,
        R.drawable.other_1f56f,
        R.drawable.other_1f58a,
        R.drawable.other_1f58b,
        R.drawable.other_1f58c,
        R.drawable.other_1f58d,
        R.drawable.other_1f97b,
        R.drawable.other_1f383,
        R.drawable.other_1f399,
        R.drawable.other_1f440,
        R.drawable.other_1f441,
        R.drawable.other_1f442_1f3fb,
        R.drawable.other_1f443_1f3fb,
        R.drawable.other_1f444,
        R.drawable.other_1f445,
        R.drawable.other_1f463,
        R.drawable.other_1f464,
        R.drawable.other_1f465,
        R.drawable.other_1f488,
        R.drawable.other_1f489,
        R.drawable.other_1f514,
        R.drawable.other_1f516,
        R.drawable.other_1f517,
        R.drawable.other_1f518,
        R.drawable.other_1f525,
        R.drawable.other_1f526,
        R.drawable.other_1f527,
        R.drawable.other_1f528,
        R.drawable.other_1f529,
        R.drawable.other_1f530,
        R.drawable.other_1f573,
        R.drawable.other_1f579,
        R.drawable.other_1f587,
        R.drawable.other_1f680,
        R.drawable.other_1f916,
        R.drawable.other_1f939_1f3fb_200d_2642,
        R.drawable.other_1f940,
        R.drawable.other_1f941,
        R.drawable.other_1f944,
        R.drawable.other_1f945,
        R.drawable.other_1fa7a,
        R.drawable.other_1fa9a,
        R.drawable.other_1fa9b,
        R.drawable.other_1fa9c,
        R.drawable.other_1fa9d,
        R.drawable.other_1fa9e,
        R.drawable.other_1fa9f,
        R.drawable.other_1fa78,
        R.drawable.other_1fa79,
        R.drawable.other_1fa80,
        R.drawable.other_1fa81,
        R.drawable.other_1fa82,
        R.drawable.other_1fa83,
        R.drawable.other_1fa84,
        R.drawable.other_1fa85,
        R.drawable.other_1fa86,
        R.drawable.other_1fa90,
        R.drawable.other_1fa91,
        R.drawable.other_1fa92,
        R.drawable.other_1fa93,
        R.drawable.other_1fa94,
        R.drawable.other_1fa95,
        R.drawable.other_1fa97,
        R.drawable.other_1fa98,
        R.drawable.other_1fa99,
        R.drawable.other_1faa0,
        R.drawable.other_1faa2,
        R.drawable.other_1faa3,
        R.drawable.other_1faa4,
        R.drawable.other_1faa5,
        R.drawable.other_1faa6,
        R.drawable.other_1faa7,
        R.drawable.other_1faa8,
        R.drawable.other_1fab5,
        R.drawable.other_1fab6,
        R.drawable.other_1fac0,
        R.drawable.other_1fac1,
        R.drawable.other_1fac2,
        R.drawable.other_23f1,
        R.drawable.other_23f3,
        R.drawable.other_26b0,
        R.drawable.other_26b1,
        R.drawable.other_26cf,
        R.drawable.other_26d1,
        R.drawable.other_26d3,
        R.drawable.other_26f2,
        R.drawable.other_26fd,
        R.drawable.other_231a,
        R.drawable.other_260e,
        R.drawable.other_265f,
        R.drawable.other_269c,
        R.drawable.other_270f,
        R.drawable.other_2328,
        R.drawable.other_2604,
        R.drawable.other_2692,
        R.drawable.other_2693,
        R.drawable.other_2695,
        R.drawable.other_2696,
        R.drawable.other_2697,
        R.drawable.other_2699,
        R.drawable.other_2702,
        R.drawable.other_2709,
        R.drawable.other_2712
    )
    @JvmField
    val peopleIcons = intArrayOf(
        R.drawable.people_1f3c2,
        R.drawable.people_1f3c3_1f3fb,
        R.drawable.people_1f3c4_1f3fb,
        R.drawable.people_1f3c7,
        R.drawable.people_1f3ca_1f3fb,
        R.drawable.people_1f3cb_1f3fb,
        R.drawable.people_1f3cc,
        R.drawable.people_1f6a3_1f3fb,
        R.drawable.people_1f6b4_1f3fb,
        R.drawable.people_1f6b6_1f3fb,
        R.drawable.people_1f6c0_1f3fb,
        R.drawable.people_1f6cc_1f3fb,
        R.drawable.people_1f9b5_1f3fb,
        R.drawable.people_1f9b6_1f3fb,
        R.drawable.people_1f9b8_1f3fb,
        R.drawable.people_1f9b9,
        R.drawable.people_1f9be,
        R.drawable.people_1f9bf,
        R.drawable.people_1f9cd_1f3fb,
        R.drawable.people_1f9ce_1f3fb,
        R.drawable.people_1f9cf_1f3fb,
        R.drawable.people_1f9d1_1f3fb,
        R.drawable.people_1f9d1_1f3fb_200d_1f3a8,
        R.drawable.people_1f9d1_1f3fb_200d_1f3eb,
        R.drawable.people_1f9d1_1f3fb_200d_1f3ed,
        R.drawable.people_1f9d1_1f3fb_200d_1f4bb,
        R.drawable.people_1f9d1_1f3fb_200d_1f4bc,
        R.drawable.people_1f9d1_1f3fb_200d_1f9af,
        R.drawable.people_1f9d1_1f3fb_200d_1f9b0,
        R.drawable.people_1f9d1_1f3fb_200d_1f9b1,
        R.drawable.people_1f9d1_1f3fb_200d_1f9b2,
        R.drawable.people_1f9d1_1f3fb_200d_1f9b3,
        R.drawable.people_1f9d1_1f3fb_200d_1f9bc,
        R.drawable.people_1f9d1_1f3fb_200d_1f9bd,
        R.drawable.people_1f9d1_1f3fb_200d_1f33e,
        R.drawable.people_1f9d1_1f3fb_200d_1f37c,
        R.drawable.people_1f9d1_1f3fb_200d_1f52c,
        R.drawable.people_1f9d1_1f3fb_200d_1f373,
        R.drawable.people_1f9d1_1f3fb_200d_1f384,
        R.drawable.people_1f9d1_1f3fb_200d_1f393,
        R.drawable.people_1f9d1_1f3fb_200d_1f527,
        R.drawable.people_1f9d1_1f3fb_200d_1f680,
        R.drawable.people_1f9d1_1f3fb_200d_1f692,
        R.drawable.people_1f9d1_1f3fb_200d_2695,
        R.drawable.people_1f9d1_1f3fb_200d_2696,
        R.drawable.people_1f9d1_1f3fb_200d_2708,
        R.drawable.people_1f9d2_1f3fb,
        R.drawable.people_1f9d3_1f3fb,
        R.drawable.people_1f9d4_1f3fb,
        R.drawable.people_1f9d5_1f3fb,
        R.drawable.people_1f9d6_1f3fb,
        R.drawable.people_1f9d7_1f3fb,
        R.drawable.people_1f9d8_1f3fb,
        R.drawable.people_1f9d9_1f3fb_200d_2642,
        R.drawable.people_1f9da_1f3fb,
        R.drawable.people_1f9db_1f3fb,
        R.drawable.people_1f9dc_1f3fb_200d_2642,
        R.drawable.people_1f9dd_1f3fb,
        R.drawable.people_1f9de,
        R.drawable.people_1f9df,
        R.drawable.people_1f46b_1f3fb,
        R.drawable.people_1f46e_1f3fb,
        R.drawable.people_1f47c_1f3fb,
        R.drawable.people_1f57a_1f3fb,
        R.drawable.people_1f64b_1f3fb,
        R.drawable.people_1f64d_1f3fb,
        R.drawable.people_1f64e_1f3fb,
        R.drawable.people_1f93c_1f3fb,
        R.drawable.people_1f93d_1f3fb,
        R.drawable.people_1f93e_1f3fb,
        R.drawable.people_1f466_1f3fb,
        R.drawable.people_1f467_1f3fb,
        R.drawable.people_1f468_1f3fb,
        R.drawable.people_1f468_1f3fb_200d_1f3a8,
        R.drawable.people_1f468_1f3fb_200d_1f3eb,
        R.drawable.people_1f468_1f3fb_200d_1f3ed,
        R.drawable.people_1f468_1f3fb_200d_1f4bb,
        R.drawable.people_1f468_1f3fb_200d_1f9af,
        R.drawable.people_1f468_1f3fb_200d_1f9b0,
        R.drawable.people_1f468_1f3fb_200d_1f9b1,
        R.drawable.people_1f468_1f3fb_200d_1f9b2,
        R.drawable.people_1f468_1f3fb_200d_1f9b3,
        R.drawable.people_1f468_1f3fb_200d_1f9bc,
        R.drawable.people_1f468_1f3fb_200d_1f9bd,
        R.drawable.people_1f468_1f3fb_200d_1f33e,
        R.drawable.people_1f468_1f3fb_200d_1f37c,
        R.drawable.people_1f468_1f3fb_200d_1f52c,
        R.drawable.people_1f468_1f3fb_200d_1f373,
        R.drawable.people_1f468_1f3fb_200d_1f393,
        R.drawable.people_1f468_1f3fb_200d_1f527,
        R.drawable.people_1f468_1f3fb_200d_1f680,
        R.drawable.people_1f468_1f3fb_200d_1f692,
        R.drawable.people_1f468_1f3fb_200d_2695,
        R.drawable.people_1f468_1f3fb_200d_2696,
        R.drawable.people_1f468_1f3fb_200d_2708,
        R.drawable.people_1f470_1f3fb_200d_2640,
        R.drawable.people_1f471_1f3fb,
        R.drawable.people_1f472_1f3fb,
        R.drawable.people_1f473_1f3fb,
        R.drawable.people_1f474_1f3fb,
        R.drawable.people_1f475_1f3fb,
        R.drawable.people_1f476_1f3fb,
        R.drawable.people_1f477_1f3fb_200d_2642,
        R.drawable.people_1f478_1f3fb,
        R.drawable.people_1f481_1f3fb,
        R.drawable.people_1f482_1f3fb,
        R.drawable.people_1f486_1f3fb,
        R.drawable.people_1f487_1f3fb,
        R.drawable.people_1f574_1f3fb,
        R.drawable.people_1f575_1f3fb,
        R.drawable.people_1f645_1f3fb,
        R.drawable.people_1f646_1f3fb,
        R.drawable.people_1f647_1f3fb,
        R.drawable.people_1f926_1f3fb,
        R.drawable.people_1f930_1f3fb,
        R.drawable.people_1f933_1f3fb,
        R.drawable.people_1f934_1f3fb,
        R.drawable.people_1f935_1f3fb,
        R.drawable.people_1f936_1f3fb,
        R.drawable.people_1f937_1f3fb,
        R.drawable.people_1f938_1f3fb,
        R.drawable.people_1f977_1f3fb,
        R.drawable.people_26f9_1f3fb
    )
    /**
     * There is no ic_shape_8 entry, so from index 7 onward the index and the number in the
     * resource name no longer match: index 7 is ic_shape_9, and index 14, the last one, is
     * ic_shape_16.
     */
    @JvmField
    val shapeIcons = intArrayOf(
        R.drawable.ic_shape_1,
        R.drawable.ic_shape_2,
        R.drawable.ic_shape_3,
        R.drawable.ic_shape_4,
        R.drawable.ic_shape_5,
        R.drawable.ic_shape_6,
        R.drawable.ic_shape_7,
        R.drawable.ic_shape_9,
        R.drawable.ic_shape_10,
        R.drawable.ic_shape_11,
        R.drawable.ic_shape_12,
        R.drawable.ic_shape_13,
        R.drawable.ic_shape_14,
        R.drawable.ic_shape_15,
        R.drawable.ic_shape_16
    )
    @JvmField
    val signIcons = intArrayOf(
        R.drawable.sign_1f3c1,
        R.drawable.sign_1f3f3,
        R.drawable.sign_1f3f4,
        R.drawable.sign_1f3f4_200d_2620,
        R.drawable.sign_1f4b0,
        R.drawable.sign_1f6a9,
        R.drawable.sign_1f4b2,
        R.drawable.sign_1f4b3,
        R.drawable.sign_1f4b4,
        R.drawable.sign_1f4b5,
        R.drawable.sign_1f4b6,
        R.drawable.sign_1f4b7,
        R.drawable.sign_1f4b8,
        R.drawable.sign_1f4a2,
        R.drawable.sign_1f4a4,
        R.drawable.sign_1f4af,
        R.drawable.sign_2753,
        R.drawable.sign_2757,
        R.drawable.sign_1f4f5,
        R.drawable.sign_1f6b1,
        R.drawable.sign_1f6b3,
        R.drawable.sign_1f6b7,
        R.drawable.sign_1f6ad,
        R.drawable.sign_1f6af,
        R.drawable.sign_1f51e,
        R.drawable.sign_1f507,
        R.drawable.sign_1f515,
        R.drawable.sign_1f6ab,
        R.drawable.sign_26d4,
        R.drawable.sign_274c,
        R.drawable.sign_1f6ac,
        R.drawable.sign_1f6ae,
        R.drawable.sign_1f6b0,
        R.drawable.sign_1f6b9,
        R.drawable.sign_1f6ba,
        R.drawable.sign_1f6bb,
        R.drawable.sign_2139,
        R.drawable.sign_2195,
        R.drawable.sign_1f6bc,
        R.drawable.sign_1f6be,
        R.drawable.sign_1f6d0,
        R.drawable.sign_1f6d7,
        R.drawable.sign_2934,
        R.drawable.sign_21a9,
        R.drawable.sign_27a1,
        R.drawable.sign_267e,
        R.drawable.sign_267f,
        R.drawable.sign_269b,
        R.drawable.sign_1f4f6,
        R.drawable.sign_23cf,
        R.drawable.sign_23e9,
        R.drawable.sign_1f501,
        R.drawable.sign_1f500,
        R.drawable.sign_1f19a,
        R.drawable.sign_23ee,
        R.drawable.sign_23ef,
        R.drawable.sign_23f8,
        R.drawable.sign_23f9,
        R.drawable.sign_23fa,
        R.drawable.sign_25b6,
        R.drawable.sign_1f531,
        R.drawable.sign_1f510,
        R.drawable.sign_1f511,
        R.drawable.sign_1f512,
        R.drawable.sign_1f513,
        R.drawable.sign_1f534,
        R.drawable.sign_1f535,
        R.drawable.sign_2b55,
        R.drawable.sign_1f53a,
        R.drawable.sign_2728,
        R.drawable.sign_26a0,
        R.drawable.sign_26a1,
        R.drawable.sign_27b0,
        R.drawable.sign_27bf,
        R.drawable.sign_1f50a,
        R.drawable.sign_1f508,
        R.drawable.sign_267b,
        R.drawable.sign_303d,
        R.drawable.sign_2620,
        R.drawable.sign_2622,
        R.drawable.sign_2623,
        R.drawable.sign_2640,
        R.drawable.sign_2642,
        R.drawable.sign_3030,
        R.drawable.sign_2660,
        R.drawable.sign_2663,
        R.drawable.sign_2665,
        R.drawable.sign_2666,
        R.drawable.sign_2668,
        R.drawable.sign_2705,
        R.drawable.sign_2733,
        R.drawable.sign_2734,
        R.drawable.sign_2747
    )
    @JvmField
    val smileyIcons = intArrayOf(
        R.drawable.smiley_1f923,
        R.drawable.smiley_1f60d,
        R.drawable.smiley_1f924,
        R.drawable.smiley_1f60e,
        R.drawable.smiley_1f60b,
        R.drawable.smiley_1f61c,
        R.drawable.smiley_1f925,
        R.drawable.smiley_1f927,
        R.drawable.smiley_1f60a,
        R.drawable.smiley_1f62c,
        R.drawable.smiley_1f60c,
        R.drawable.smiley_1f60f,
        R.drawable.smiley_1f61a,
        R.drawable.smiley_1f61b,
        R.drawable.smiley_1f61d,
        R.drawable.smiley_1f62a,
        R.drawable.smiley_1f62b,
        R.drawable.smiley_1f600,
        R.drawable.smiley_1f601,
        R.drawable.smiley_1f602,
        R.drawable.smiley_1f604,
        R.drawable.smiley_1f605,
        R.drawable.smiley_1f606,
        R.drawable.smiley_1f607,
        R.drawable.smiley_1f609,
        R.drawable.smiley_1f610,
        R.drawable.smiley_1f611,
        R.drawable.smiley_1f612,
        R.drawable.smiley_1f613,
        R.drawable.smiley_1f614,
        R.drawable.smiley_1f615,
        R.drawable.smiley_1f616,
        R.drawable.smiley_1f617,
        R.drawable.smiley_1f618,
        R.drawable.smiley_1f619,
        R.drawable.smiley_1f61e,
        R.drawable.smiley_1f61f,
        R.drawable.smiley_1f62d,
        R.drawable.smiley_1f62f,
        R.drawable.smiley_1f622,
        R.drawable.smiley_1f623,
        R.drawable.smiley_1f624,
        R.drawable.smiley_1f625,
        R.drawable.smiley_1f626,
        R.drawable.smiley_1f627,
        R.drawable.smiley_1f628,
        R.drawable.smiley_1f629,
        R.drawable.smiley_1f630,
        R.drawable.smiley_1f631,
        R.drawable.smiley_1f632,
        R.drawable.smiley_1f633,
        R.drawable.smiley_1f634,
        R.drawable.smiley_1f635,
        R.drawable.smiley_1f636,
        R.drawable.smiley_1f637,
        R.drawable.smiley_1f641,
        R.drawable.smiley_1f642,
        R.drawable.smiley_1f643,
        R.drawable.smiley_1f644,
        R.drawable.smiley_1f910,
        R.drawable.smiley_1f911,
        R.drawable.smiley_1f912,
        R.drawable.smiley_1f9d0,
        R.drawable.smiley_1f970,
        R.drawable.smiley_1f973,
        R.drawable.smiley_1f974,
        R.drawable.smley_1f971,
        R.drawable.smiley_1f913,
        R.drawable.smiley_1f914,
        R.drawable.smiley_1f915,
        R.drawable.smiley_1f917,
        R.drawable.smiley_1f920,
        R.drawable.smiley_1f4a8,
        R.drawable.smiley_1f4a9,
        R.drawable.smiley_1f648,
        R.drawable.smiley_1f649,
        R.drawable.smiley_1f64a,
        R.drawable.smiley_1f63c,
        R.drawable.smiley_1f63d,
        R.drawable.smiley_1f63e,
        R.drawable.smiley_1f63f,
        R.drawable.smiley_1f638,
        R.drawable.smiley_1f639,
        R.drawable.smiley_1f63a,
        R.drawable.smiley_1f63b,
        R.drawable.smiley_1f926,
        R.drawable.smiley_1f922,
        R.drawable.smiley_1f47a,
        R.drawable.smiley_1f47b,
        R.drawable.smiley_1f975,
        R.drawable.smiley_1f976,
        R.drawable.smiley_1f47d,
        R.drawable.smiley_1f608,
        R.drawable.smiley_1f47f,
        R.drawable.smiley_1f921,
        R.drawable.smiley_1f621,
        R.drawable.smiley_1f444,
        R.drawable.smiley_1f445
    )
    @JvmField
    val sportIcons = intArrayOf(
        R.drawable.sport_1f3be,
        R.drawable.sport_1f3bf,
        R.drawable.sport_1f3c0,
        R.drawable.sport_26bd,
        R.drawable.sport_26be,
        R.drawable.sport_1f3c8,
        R.drawable.sport_1f3c9,
        R.drawable.sport_1f3cf,
        R.drawable.sport_1f3d0,
        R.drawable.sport_1f3d1,
        R.drawable.sport_1f3d2,
        R.drawable.sport_1f3d3,
        R.drawable.sport_1f3f8,
        R.drawable.sport_1f3f9,
        R.drawable.sport_1f6f6,
        R.drawable.sport_1f6f9,
        R.drawable.sport_1f6fc,
        R.drawable.sport_1f93a,
        R.drawable.sport_1f93f,
        R.drawable.sport_1f94a,
        R.drawable.sport_1f94b,
        R.drawable.sport_1f94d,
        R.drawable.sport_1f94e,
        R.drawable.sport_1f94f,
        R.drawable.sport_1f947,
        R.drawable.sport_1f948,
        R.drawable.sport_1f949,
        R.drawable.sport_1f3c5,
        R.drawable.sport_1f3c6,
        R.drawable.sport_26f3,
        R.drawable.sport_26f7,
        R.drawable.sport_26f8,
        R.drawable.sport_2694
    )
    @JvmField
    val transportIcons = intArrayOf(
        R.drawable.transport_1f3cd,
        R.drawable.transport_1f3ce,
        R.drawable.transport_1f6a1,
        R.drawable.transport_1f6a2,
        R.drawable.transport_1f6a4,
        R.drawable.transport_1f6b2,
        R.drawable.transport_1f6e9,
        R.drawable.transport_1f6eb,
        R.drawable.transport_1f6ec,
        R.drawable.transport_1f6f4,
        R.drawable.transport_1f6f5,
        R.drawable.transport_1f6f7,
        R.drawable.transport_1f6fa,
        R.drawable.transport_1f6fb,
        R.drawable.transport_1f9bc,
        R.drawable.transport_1f68c,
        R.drawable.transport_1f68f,
        R.drawable.transport_1f69b,
        R.drawable.transport_1f69c,
        R.drawable.transport_1f69e,
        R.drawable.transport_1f69f,
        R.drawable.transport_1f681,
        R.drawable.transport_1f682,
        R.drawable.transport_1f683,
        R.drawable.transport_1f684,
        R.drawable.transport_1f690,
        R.drawable.transport_1f691,
        R.drawable.transport_1f692,
        R.drawable.transport_1f693,
        R.drawable.transport_1f695,
        R.drawable.transport_1f697,
        R.drawable.transport_26f5,
        R.drawable.transport_2708
    )
    @JvmField
    val weatherIcons = intArrayOf(
        R.drawable.weather_2600,
        R.drawable.weather_2b50,
        R.drawable.weather_1f319,
        R.drawable.weather_1f31d,
        R.drawable.weather_1f506,
        R.drawable.weather_1f31e,
        R.drawable.weather_1f327,
        R.drawable.weather_1f326,
        R.drawable.weather_26c8,
        R.drawable.weather_1f329,
        R.drawable.weather_1f328,
        R.drawable.weather_26c5,
        R.drawable.weather_1f324,
        R.drawable.weather_2601,
        R.drawable.weather_1f321,
        R.drawable.weather_1f320,
        R.drawable.weather_1f315,
        R.drawable.weather_1f314,
        R.drawable.weather_1f311,
        R.drawable.weather_1f310,
        R.drawable.weather_1f309,
        R.drawable.weather_1f308,
        R.drawable.weather_1f307,
        R.drawable.weather_1f306,
        R.drawable.weather_1f305,
        R.drawable.weather_1f304,
        R.drawable.weather_1f303,
        R.drawable.weather_1f300,
        R.drawable.weather_1f32c,
        R.drawable.weather_1f32b,
        R.drawable.weather_1f32a,
        R.drawable.weather_1f31f,
        R.drawable.weather_1f31b,
        R.drawable.weather_1f31a,
        R.drawable.weather_1f30d,
        R.drawable.weather_1f30c,
        R.drawable.weather_1f30b,
        R.drawable.weather_1f30a,
        R.drawable.weather_2603,
        R.drawable.weather_2602,
        R.drawable.weather_1f302,
        R.drawable.weather_2744
    )

    // Subtype GUID bytes that follow the 16-bit format code in a WAVE_FORMAT_EXTENSIBLE header
    @JvmField
    val waveSubtypeGuidTail = byteArrayOf(0, 0, 0, 0, 16, 0, -128, 0, 0, -86, 0, 56, -101, 113)
    /**
     * Also 14 bytes long, the same length as waveSubtypeGuidTail, so both tails can be checked
     * against a slice of the same size.
     */
    @JvmField
    val ambisonicSubtypeGuidTail = byteArrayOf(0, 0, 33, 7, -45, 17, -122, 68, -56, -63, -54, 0, 0, 0)

    /**
     * Piecewise curve over percent, with each segment fitted to its window. Up to 0.1 it eases
     * from 0 to 1. After that, four ease-out-cubic segments each start at the value the one before
     * aimed for: 1 to -0.5, -0.5 to 0.25, 0.25 to -0.125, and -0.125 to 0. From 0.8 on, the result
     * is 0.
     */
    @JvmStatic
    fun bounceCurve(percent: Float): Float = when {
        // Each threshold equals the previous start plus 1/scale of the segment it closes. For
        // example, 0.1 + 1/6.6666665 = 0.25, 0.25 + 1/5 = 0.45, 0.45 + 1/4 = 0.7 and 0.7 + 1/10 =
        // 0.8. This keeps every segment's eased factor between 0 and 1.
        percent < 0.1f -> {
            // Stretches the first tenth of the range onto 0..1. At percent 0.05, inverse is 0.5
            // and the result is 1 - 0.125 = 0.875.
            val inverse = 1.0f - percent * 10.0f
            (1.0f - inverse * inverse * inverse) * 1.0f + 0.0f
        }
        // At percent 0.175, the segment's input is (0.175 - 0.1) * 6.6666665 = 0.5, so the eased
        // factor handed to blend is 1 - 0.5^3 = 0.875.
        percent < 0.25f -> lerpEaseOutCubicSegment(percent, 6.6666665f, 0.1f, 1.0f, -0.5f)
        percent < 0.45f -> lerpEaseOutCubicSegment(percent, 5.0f, 0.25f, -0.5f, 0.25f)
        percent < 0.7f -> lerpEaseOutCubicSegment(percent, 4.0f, 0.45f, 0.25f, -0.125f)
        // Ends with target 0.0 exactly at 0.8, where the else branch takes over. The two branches
        // meet at the same value there.
        percent < 0.8f -> lerpEaseOutCubicSegment(percent, 10.0f, 0.7f, -0.125f, 0.0f)
        else -> 0.0f
    }

    /**
     * Eases fraction with an ease-out cubic and hands the factor and both endpoints to
     * Interpolation.blend. At fraction 0.5 the factor is 0.875, so most of the movement happens
     * early.
     */
    @JvmStatic
    fun lerpEaseOutCubic(fraction: Float, from: Float, to: Float): Float {
        val inverse = 1.0f - fraction
        return Interpolation.blend(to, from, 1.0f - inverse * inverse * inverse, from)
    }

    /**
     * Ease-out cubic on its own. 0 maps to 0, 1 maps to 1, and 0.5 maps to 0.875. Inputs outside
     * 0..1 are not clamped.
     */
    @JvmStatic
    fun easeOutCubic(fraction: Float): Float {
        val inverse = 1.0f - fraction
        return 1.0f - inverse * inverse * inverse
    }

    /**
     * Java sees this method as easeOutCubicSegment. start and scale map the window
     * start..start+1/scale onto a factor of 0..1 before the cubic is applied. For example, with
     * start 0.25 and scale 5, fraction 0.35 gives input 0.5 and factor 0.875.
     */
    @JvmStatic
    @JvmName("easeOutCubicSegment")
    fun lerpEaseOutCubicSegment(fraction: Float, scale: Float, start: Float, from: Float, to: Float): Float {
        val inverse = 1.0f - (fraction - start) * scale
        return Interpolation.blend(to, from, 1.0f - inverse * inverse * inverse, from)
    }

    /**
     * Java sees this as easeInOutMedium. Exponential ease-in-out with exponent 18. The 0.002
     * offset is close to 2^-9, so at fraction 0 the raw value is slightly negative and clamps to
     * 0, and at fraction 1 it slightly exceeds 1 and clamps to 1. At 0.5 the two halves give 0.499
     * and 0.501.
     */
    @JvmStatic
    @JvmName("easeInOutMedium")
    fun easeInOutExpo18(fraction: Float): Float {
        val d = fraction.toDouble()
        return Math.min(
            1.0f,
            Math.max(
                0.0f,
                if (fraction < 0.5f) (Math.pow(2.0, (d - 0.5) * 18.0) - 0.002).toFloat() * 0.5f
                else (2.002f - Math.pow(2.0, (0.5 - d) * 18.0).toFloat()) * 0.5f
            )
        )
    }

    /**
     * Java sees this as easeInOutGentle. With exponent 16 the offset 0.00390625 is exactly 2^-8,
     * so fraction 0 yields exactly 0. At 0.5 the halves give about 0.498 and 0.502. The outer
     * min/max keeps the result inside 0..1.
     */
    @JvmStatic
    @JvmName("easeInOutGentle")
    fun easeInOutExpo16(fraction: Float): Float {
        val d = fraction.toDouble()
        return Math.min(
            1.0f,
            Math.max(
                0.0f,
                if (fraction < 0.5f) (Math.pow(2.0, (d - 0.5) * 16.0) - 0.00390625).toFloat() * 0.5f
                else (2.0039062f - Math.pow(2.0, (0.5 - d) * 16.0).toFloat()) * 0.5f
            )
        )
    }

    /**
     * Java sees this as easeInOutSharp. Exponent 20 with offset 0.001, a little above 2^-10, so
     * fraction 0 clamps up to 0 from a small negative value.
     */
    @JvmStatic
    @JvmName("easeInOutSharp")
    fun easeInOutExpo20(fraction: Float): Float {
        val d = fraction - 0.5
        return Math.min(
            1.0f,
            Math.max(
                0.0f,
                if (fraction < 0.5f) (Math.pow(2.0, d * 20.0) - 0.001).toFloat() * 0.5f
                else (2.001f - Math.pow(2.0, d * -20.0).toFloat()) * 0.5f
            )
        )
    }

    /**
     * Java sees this as lerpSquared. The factor is (fraction * scale)^2, an ease-in: with scale 2,
     * fraction 0.25 gives 0.25. There is no clamping, so fraction * scale above 1 passes a factor
     * above 1 to blend.
     */
    @JvmStatic
    @JvmName("lerpSquared")
    fun lerpEaseInQuadScaled(fraction: Float, scale: Float, from: Float, to: Float): Float {
        val scaled = fraction * scale
        return Interpolation.blend(to, from, scaled * scaled, from)
    }

    /**
     * Java sees this as easeOutLerp. Quadratic ease-out factor 1 - (1 - fraction * scale)^2. With
     * scale 1, fraction 0.5 gives 0.75.
     */
    @JvmStatic
    @JvmName("easeOutLerp")
    fun lerpEaseOutQuadScaled(fraction: Float, scale: Float, from: Float, to: Float): Float {
        val inverse = 1.0f - fraction * scale
        return Interpolation.blend(to, from, 1.0f - inverse * inverse, from)
    }

    /**
     * Java sees this as easeInSquareSegment. Shifts fraction by start before scaling, so the
     * ease-in covers start..start+1/scale. Inputs before start give a positive factor again,
     * because the value is squared.
     */
    @JvmStatic
    @JvmName("easeInSquareSegment")
    fun lerpEaseInQuadSegment(fraction: Float, scale: Float, start: Float, from: Float, to: Float): Float {
        val scaled = (fraction - start) * scale
        return Interpolation.blend(to, from, scaled * scaled, from)
    }

    /**
     * Java sees this as easeOutSquareSegment. Quadratic ease-out over the window that begins at
     * start and lasts 1/scale.
     */
    @JvmStatic
    @JvmName("easeOutSquareSegment")
    fun lerpEaseOutQuadSegment(fraction: Float, scale: Float, start: Float, from: Float, to: Float): Float {
        val inverse = 1.0f - (fraction - start) * scale
        return Interpolation.blend(to, from, 1.0f - inverse * inverse, from)
    }

    /**
     * Java sees this as lerpFloat, because the JVM name lerp belongs to lerpSegment. Renaming
     * either method would change which one Java callers reach.
     */
    @JvmStatic
    @JvmName("lerpFloat")
    fun lerp(fraction: Float, from: Float, to: Float): Float = Interpolation.blend(to, from, fraction, from)

    /**
     * Java sees this as lerpSimple. Computed inline without Interpolation: fraction 0.5, scale 2,
     * from 10, to 20 gives 10 * 1.0 + 10 = 20.
     */
    @JvmStatic
    @JvmName("lerpSimple")
    fun lerpScaled(fraction: Float, scale: Float, from: Float, to: Float): Float =
        (to - from) * fraction * scale + from

    /**
     * Java sees this as lerp. Linear over a window: fraction 0.3, start 0.2, scale 10, from 0, to
     * 5 gives 5 * 0.1 * 10 + 0 = 5. Nothing is clamped, so values past the window overshoot to.
     */
    @JvmStatic
    @JvmName("lerp")
    fun lerpSegment(fraction: Float, scale: Float, start: Float, from: Float, to: Float): Float =
        (to - from) * (fraction - start) * scale + from

    /**
     * Builds a Notice from short keys. ct and bt may be absent and then become null, but tl, dc
     * and tp are required. Any missing required key, or a failing conversion, throws inside the
     * try and makes the method return null instead of propagating.
     */
    @JvmStatic
    fun parseNotice(json: DataBundle): Notice? {
        try {
            val content = json.get("ct")?.asString()
            val button = json.get("bt")?.asString()
            // The !! turns a missing key into an exception that the catch below absorbs, which is
            // how a missing field ends up as a null result.
            val title = json.get("tl")!!.asString()
            val description = json.get("dc")!!.asString()
            val type = json.get("tp")!!.asInt()
            // The constructor takes fields in a different order than they are read: title,
            // description, button, type, content.
            return Notice(title, description, button, type, content)
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Adds in 64-bit arithmetic and checks whether the sum survives narrowing. For example,
     * Int.MAX_VALUE + 1 gives 2147483648L, which narrows to -2147483648. The two differ, so the
     * method throws instead of wrapping around.
     */
    @JvmStatic
    fun checkedAdd(a: Int, b: Int): Int {
        val result = a.toLong() + b
        val narrowed = result.toInt()
        // A sum that fits in Int is the same after the round trip through toInt, so only
        // overflowing sums fail this test.
        if (result != narrowed.toLong()) {
            throw ArithmeticException("overflow: checkedAdd($a, $b)")
        }
        return narrowed
    }

    /**
     * Java sees this as createIndicatorDots. Builds a horizontal row of count dim grey dots inside
     * 48x29 dp cells with 4 dp side margins. A count of 0 or less returns the empty container. The
     * R.id.indicator id lets the caller find the row again in its hierarchy.
     */
    @JvmStatic
    @JvmName("createIndicatorDots")
    fun createIndicator(count: Int, context: Context, large: Boolean): LinearLayout {
        val layout = LinearLayout(context)
        layout.id = R.id.indicator
        layout.orientation = LinearLayout.HORIZONTAL
        layout.setGravity(Gravity.CENTER_HORIZONTAL)
        val margin = AndroidCompat.dpToPxInt(4)
        val horizontalPadding = AndroidCompat.dpToPxInt(4)
        // large uses 13 dp above and below each dot. The default layout uses 5 dp on top and 20 dp
        // below, which moves the dot up inside its cell.
        val topPadding = if (large) {
            AndroidCompat.dpToPx(13.0f).toInt()
        } else {
            AndroidCompat.dpToPxInt(5)
        }
        val bottomPadding = if (large) topPadding else AndroidCompat.dpToPxInt(20)
        for (index in 0 until count) {
            val view = ImageView(context)
            // Dots start at 20% opacity. Nothing here marks a selected dot, so the caller raises
            // the alpha of the current one.
            view.alpha = 0.2f
            view.setPadding(horizontalPadding, topPadding, horizontalPadding, bottomPadding)
            view.setImageDrawable(createRoundedDrawable(0xFF9E9E9E.toInt(), AndroidCompat.dpToPx(2.0f)))
            // Typed as MarginLayoutParams so setMargins can be called. The object is still a
            // LinearLayout.LayoutParams, which is what the parent LinearLayout expects.
            val params: ViewGroup.MarginLayoutParams =
                LinearLayout.LayoutParams(AndroidCompat.dpToPxInt(48), AndroidCompat.dpToPxInt(29))
            params.setMargins(margin, 0, margin, 0)
            view.layoutParams = params
            layout.addView(view)
        }
        return layout
    }

    /**
     * Builds a dark bar holding a 48 dp back button (id ivBack) and a title (id tvTitle). Callers
     * find the two views by these ids to attach the click handler and set the text.
     */
    @JvmStatic
    fun createToolbar(context: Context): LinearLayout {
        val layout = LinearLayout(context)
        layout.setBackgroundColor(0xFF323D3D.toInt())
        layout.orientation = LinearLayout.HORIZONTAL
        layout.elevation = AndroidCompat.dpToPx(5.0f)
        val backButton = ImageView(context)
        backButton.id = R.id.ivBack
        val padding = AndroidCompat.dpToPxInt(10)
        backButton.setPadding(padding, padding, padding, padding)
        backButton.setImageResource(R.drawable.ic_arrow_back)
        // Mirror the back arrow for right-to-left layouts
        backButton.rotationY = if (!App.instance.localeConfig.isLeftToRight) 180.0f else 0.0f
        backButton.imageTintList = ColorStateList.valueOf(0xFFD2DADA.toInt())
        backButton.setBackgroundResource(R.drawable.bg_btn_circle_transparent)
        val size = AndroidCompat.dpToPxInt(48)
        backButton.layoutParams = LinearLayout.LayoutParams(size, size)
        layout.addView(backButton)
        val title = TextView(context)
        title.id = R.id.tvTitle
        title.textSize = 17.0f
        title.setTextColor(0xFFD2DADA.toInt())
        title.typeface = AppUtils.getIranYekanTypeface(context, 2)
        // -2 is WRAP_CONTENT for both width and height, so the title takes only the space its text
        // needs and is centred vertically in the bar.
        val params = LinearLayout.LayoutParams(-2, -2)
        params.gravity = Gravity.CENTER_VERTICAL
        params.marginStart = AndroidCompat.dpToPxInt(8)
        title.layoutParams = params
        layout.addView(title)
        return layout
    }

    /**
     * Java sees this as createRoundedIcon. Returns an ImageView with a 12 dp padded, rounded
     * background. The tint applies to whatever image the caller sets later.
     */
    @JvmStatic
    @JvmName("createRoundedIcon")
    fun createCardIcon(context: Context): ImageView {
        val view = ImageView(context)
        val padding = AndroidCompat.dpToPxInt(12)
        view.setPadding(padding, padding, padding, padding)
        view.imageTintList = ColorStateList.valueOf(0xFF1E4836.toInt())
        // 8.0f is given in pixels, while the padding and corner radius here go through dp
        // conversion. The shadow depth therefore varies with screen density.
        view.elevation = 8.0f
        view.background = RoundedBackgroundDrawable(AndroidCompat.dpToPx(12.0f))
        return view
    }

    /**
     * Java sees this as createGradientView. Returns a plain View with an oval radial-gradient
     * background. Both gradient stops use the same colour, so the fill looks uniform.
     */
    @JvmStatic
    @JvmName("createGradientView")
    fun createCircleView(context: Context): View {
        val view = View(context)
        // TL_BR sets a linear direction, but setGradientType below switches the drawable to
        // radial, so the radius set later controls the shape of the fill.
        val drawable = GradientDrawable(
            GradientDrawable.Orientation.TL_BR,
            intArrayOf(0xFF59FFB7.toInt(), 0xFF59FFB7.toInt())
        )
        drawable.setShape(GradientDrawable.OVAL)
        drawable.setGradientType(GradientDrawable.RADIAL_GRADIENT)
        // A view that was just constructed has not been laid out yet, so here the radius setup
        // goes to the layout-change listener. It cannot be computed before the view has a width.
        if (view.isLaidOut && !view.isLayoutRequested) {
            drawable.setGradientRadius(view.width.toFloat())
        } else {
            view.addOnLayoutChangeListener(LayoutChangeCallback(3, drawable))
        }
        view.background = drawable
        return view
    }

    @JvmStatic
    fun createRoundedDrawable(color: Int, radius: Float): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.setColor(color)
        // radius is given in pixels; callers convert dp themselves.
        drawable.setCornerRadius(radius)
        return drawable
    }

    /**
     * Writes bitmap to file and returns file on success, or null on any failure. Failures are
     * logged rather than thrown, even though the signature declares FileNotFoundException.
     */
    @JvmStatic
    @Throws(java.io.FileNotFoundException::class)
    fun saveBitmap(file: File, bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int): File? {
        var stream: FileOutputStream? = null
        try {
            stream = FileOutputStream(file)
            var compressed = bitmap.compress(format, quality, stream)
            // When the first compress fails, the bitmap is redrawn into a fresh bitmap of a
            // standard config and compressed again. The second result decides the return value.
            if (!compressed) {
                // JPEG has no alpha, so a 16-bit RGB_565 copy is used for it. Every other format
                // gets ARGB_8888 so transparency is kept.
                val config = if (format == Bitmap.CompressFormat.JPEG) {
                    Bitmap.Config.RGB_565
                } else {
                    Bitmap.Config.ARGB_8888
                }
                val copy = Bitmap.createBitmap(bitmap.width, bitmap.height, config)
                val canvas = Canvas(copy)
                // Color -1 is opaque white. Only the paint's alpha affects drawBitmap, so the
                // redrawn pixels are not faded.
                val paint = if (config == Bitmap.Config.RGB_565) {
                    Paint().also { it.color = -1 }
                } else {
                    null
                }
                canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint)
                compressed = copy.compress(format, quality, stream)
                // The temporary copy is recycled right away, since only its compressed bytes in
                // the stream are needed.
                copy.recycle()
            }
            stream.flush()
            stream.close()
            // Success needs both a true compress result and a file on disk. Otherwise the caller
            // gets null even though bytes may already have been written.
            return if (compressed && file.exists()) file else null
        } catch (e: Exception) {
            e.printStackTrace()
            // Closing can throw again after a failure. runCatching keeps that from hiding the null
            // return.
            runCatching { stream?.close() }
            return null
        }
    }

    // Parcel field header: id in the low bits, 0xffff marker, then a placeholder for the size
    @JvmStatic
    fun writeHeader(out: Parcel, id: Int): Int {
        // The high 16 bits are forced to all ones, so id has to fit in the low 16 bits. A larger
        // id would have its upper bits overwritten.
        out.writeInt(id or 0xFFFF0000.toInt())
        // Placeholder for the payload size. finishHeader overwrites exactly this int once the
        // payload is written.
        out.writeInt(0)
        // The returned position is where the payload starts, just after the placeholder. For a
        // header written at 100, the id is at 100, the placeholder at 104, and 108 is returned.
        return out.dataPosition()
    }

    // Back-fills the size written as placeholder by writeHeader
    @JvmStatic
    fun finishHeader(out: Parcel, start: Int) {
        // Must receive the value from the matching writeHeader call. Nested fields work because
        // each call uses its own start.
        val end = out.dataPosition()
        // start - 4 is the placeholder slot. In the example where writeHeader returned 108, a
        // 20-byte payload ends at 128, and 20 is written at 104 before the position moves back to
        // 128.
        out.setDataPosition(start - 4)
        out.writeInt(end - start)
        out.setDataPosition(end)
    }

    /**
     * off is the field id passed to writeHeader. The same pattern is used by all the write helpers
     * that follow.
     */
    @JvmStatic
    fun writeBundle(out: Parcel, off: Int, bundle: Bundle?) {
        // A null bundle writes nothing at all, not even a header, so the reader sees the field as
        // missing rather than as an explicit null.
        if (bundle == null) return
        val pos = writeHeader(out, off)
        out.writeBundle(bundle)
        finishHeader(out, pos)
    }

    /**
     * Null writes no field. An empty string still produces a header and payload, so readers can
     * tell the two apart.
     */
    @JvmStatic
    fun writeString(out: Parcel, off: Int, value: String?) {
        if (value == null) return
        val pos = writeHeader(out, off)
        out.writeString(value)
        finishHeader(out, pos)
    }

    /**
     * Writes the element count, then for each element either 0 for null or its size followed by
     * its bytes. Elements are written with flags 0, unlike writeParcelableArray, which passes its
     * own flags. An element that is not Parcelable fails at the cast.
     */
    @JvmStatic
    fun writeTypedList(out: Parcel, off: Int, values: List<*>?) {
        if (values == null) return
        val pos = writeHeader(out, off)
        val size = values.size
        out.writeInt(size)
        for (index in 0 until size) {
            // The cast is unchecked per element, so a list holding a non-Parcelable item throws
            // ClassCastException partway through, after earlier elements are already written.
            val value = values[index] as Parcelable?
            if (value == null) {
                out.writeInt(0)
            } else {
                val p = out.dataPosition()
                // This 1 is a placeholder. Lines below overwrite it with the element's byte
                // length, so a non-null element ends up prefixed by its size. For example, an
                // element that writes 12 bytes gets 12.
                out.writeInt(1)
                val p2 = out.dataPosition()
                value.writeToParcel(out, 0)
                val end = out.dataPosition()
                // Rewinds to the placeholder, writes the length, then returns to the end so the
                // next element follows this one.
                out.setDataPosition(p)
                out.writeInt(end - p2)
                out.setDataPosition(end)
            }
        }
        finishHeader(out, pos)
    }

    /**
     * Integer base-2 logarithm for positive x. Zero and negatives throw IllegalArgumentException.
     * Because the mode is UNNECESSARY, x is passed to the rounding check together with whether it
     * is a power of two.
     */
    @JvmStatic
    fun log2(x: Int): Int {
        val mode = RoundingMode.UNNECESSARY
        if (x <= 0) {
            throw IllegalArgumentException(TextUtil.concat("x (", x, ") must be > 0"))
        }
        when (mode) {
            // x and (x - 1) clears the lowest set bit, so it is 0 only for powers of two. For
            // example, 8 and 7 give 0, while 12 and 11 give 8.
            RoundingMode.UNNECESSARY ->
                MathChecks.checkRoundingUnnecessary((x > 0) and ((x - 1 and x) == 0))
            RoundingMode.DOWN, RoundingMode.FLOOR -> {
            }
            RoundingMode.UP, RoundingMode.CEILING -> return 32 - Integer.numberOfLeadingZeros(x - 1)
            RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                val leadingZeros = Integer.numberOfLeadingZeros(x)
                return 31 - leadingZeros + (((-1257966797 ushr leadingZeros) - x).inv().inv() ushr 31)
            }
        }
        // 31 minus the leading zero count is the index of the highest set bit. For x = 8 there are
        // 28 leading zeros, so the result is 3.
        return 31 - Integer.numberOfLeadingZeros(x)
    }

    /**
     * Replaces the top byte of color with alpha. For example, alpha 0x80 and color 0xFF112233 give
     * 0x80112233. alpha is expected to be 0..255, because shl 24 drops any bits above 8.
     */
    @JvmStatic
    fun withAlpha(alpha: Int, color: Int): Int =
        (alpha shl 24) or (color and 0x00FFFFFF)

    /**
     * Builds a small little-endian byte array: a 16-bit value followed by a 32-bit value, both
     * computed from constants. The buffer length comes from TextUtil.combine.
     */
    @JvmStatic
    fun buildHeader(): ByteArray {
        val low = 1037127828 % 1034949299
        val value = ((((1070575321.inv() and 0x335e857) or 0x2c3293b0) + ((0x3fcfaed9 and 0x63476a4f) or 0x68d20698) - 1358657052) xor (1555319301 % 382697713))
        val parts = intArrayOf(
            350322227, 1077471394, 1759186290, 18931840, 769005128, 1847857001, 24413078, 1982275856,
            1275373743
        )
        val part0 = parts[0]
        val part1 = parts[1]
        val part2 = parts[2]
        val part3 = parts[3]
        val part4 = parts[4]
        val part5 = parts[5]
        val part6 = parts[6]
        val part7 = parts[7]
        // The capacity must be at least 6 bytes to hold the short and the int. A smaller result
        // makes the puts below throw BufferOverflowException.
        val buffer = ByteBuffer.allocate(
            TextUtil.combine((part1 and part0.inv()) or part2, (part0 and part3) or part4, part5, part6) xor (part7 % 1275373743)
        )
        // ByteBuffer defaults to big-endian. Switching order here makes both puts store their
        // lowest byte first.
        buffer.order(ByteOrder.LITTLE_ENDIAN)
        buffer.putShort(((((1529195746.inv() and 0x70a0790) or 0x330b0e) + ((0x5b25ace2 and 0x27280493) or 0x30f56b4f) - 940522761) xor low).toShort())
        buffer.putInt(value)
        // array() returns the whole backing array, so any capacity beyond the 6 bytes written
        // shows up as trailing zero bytes.
        return buffer.array()
    }

    /**
     * Reads a bucket from a table made by createTable. Byte and short cells are read unsigned, so
     * a stored byte of -1 comes back as 255. That lets a byte table hold entry links up to 255.
     */
    @JvmStatic
    fun getArrayValue(index: Int, array: Any?): Int = when (array) {
        is ByteArray -> array[index].toInt() and 0xff
        is ShortArray -> array[index].toInt() and 0xffff
        else -> (array as IntArray)[index]
    }

    /**
     * Counterpart of getArrayValue. Values are truncated to the cell width, so a byte table keeps
     * only the low 8 bits of value.
     */
    @JvmStatic
    fun setArrayValue(index: Int, value: Int, array: Any?) {
        when (array) {
            is ByteArray -> array[index] = value.toByte()
            is ShortArray -> array[index] = value.toShort()
            else -> (array as IntArray)[index] = value
        }
    }

    /**
     * Makes the bucket array for a hash table of buckets slots, using the narrowest cell type that
     * can hold a link. Up to 256 buckets gives bytes, up to 65536 gives shorts, and larger sizes
     * give ints.
     */
    @JvmStatic
    fun createTable(buckets: Int): Any {
        // buckets must be a power of two from 2 to 2^30. highestOneBit equals the value only for
        // powers of two. For example, 300 fails because its highest one bit is 256, while 512
        // passes.
        if (buckets < 2 || buckets > 1073741824 || Integer.highestOneBit(buckets) != buckets) {
            // Sizes the message builder to the fixed text length plus the digits of buckets, so
            // building the error string does not need to grow the builder.
            val capacity = buckets.toString().length + 41
            val message = TextUtil.buildMessage(buckets, "must be power of 2 between 2^1 and 2^30: ", StringBuilder(capacity))
            throw IllegalArgumentException(message)
        }
        // A 256-bucket table stores links up to 256, which still fit in an unsigned byte only
        // because getArrayValue masks with 0xff.
        if (buckets <= 256) {
            return ByteArray(buckets)
        }
        if (buckets <= 65536) {
            return ShortArray(buckets)
        }
        return IntArray(buckets)
    }

    /**
     * Removes the entry whose key, and whose value when values is not null, matches from a chained
     * table. Returns the removed entry index, or -1. Each entries word packs the hash bits above
     * mask with a 1-based link to the next entry in the bits under mask. The caller owns clearing
     * keys and values at the returned index.
     */
    @JvmStatic
    fun removeEntry(
        key: Any?,
        value: Any?,
        mask: Int,
        table: Any?,
        entries: IntArray,
        keys: Array<Any?>,
        values: Array<Any?>?
    ): Int {
        // With mask 7 (8 buckets), hash 0x2D selects bucket 5 and keeps the prefix 0x28 for the
        // cheap comparison below.
        val hash = HashUtil.smearedHash(key)
        val tableIndex = hash and mask
        var next = getArrayValue(tableIndex, table)
        // A bucket value of 0 means the bucket is empty, so the key cannot be present.
        if (next != 0) {
            val hashPrefixMask = mask.inv()
            val hashPrefix = hash and hashPrefixMask
            var lastEntryIndex = -1
            while (true) {
                // Links are 1-based so that 0 can mean "none". A link of 3 refers to entries[2].
                val entryIndex = next - 1
                val entry = entries[entryIndex]
                next = entry and mask
                // The stored hash prefix is compared first, so full equals calls run only for
                // likely matches. Objects.equals treats two nulls as equal, so a null key can be
                // found.
                if ((entry and hashPrefixMask) == hashPrefix && Objects.equals(key, keys[entryIndex]) &&
                    (values == null || Objects.equals(value, values[entryIndex]))
                ) {
                    // The match is the chain head, so the bucket itself now points to the
                    // successor, or to 0 when the chain becomes empty.
                    if (lastEntryIndex == -1) {
                        setArrayValue(tableIndex, next, table)
                        return entryIndex
                    }
                    // Unlinks a middle or tail entry by giving the predecessor the removed entry's
                    // successor link, while keeping the predecessor's own hash prefix bits.
                    entries[lastEntryIndex] = (entries[lastEntryIndex] and hashPrefixMask) or (next and mask)
                    return entryIndex
                }
                // End of chain without a match.
                if (next == 0) {
                    return -1
                }
                lastEntryIndex = entryIndex
            }
        }
        return -1
    }

    // Accepts a RIFF or RF64 container whose form type is WAVE
    @JvmStatic
    @Throws(IOException::class)
    fun isWavHeader(input: ExtractorInput): Boolean {
        // An 8-byte scratch buffer is enough for a chunk header and is reused for the 4-byte form
        // type below.
        val scratch = ParsableBytes(8)
        // The first header must carry one of the two accepted container ids. Any other id returns
        // false right away.
        val hdr = BoxHeader.readHeaderFromInput(input, scratch)
        val chunkType = hdr.type
        if (chunkType != 1380533830 && chunkType != 1380333108)
            return false
        // peekFully reads the form type without consuming it. With allowEndOfInput false, a stream
        // that ends early throws instead of returning.
        input.peekFully(scratch.data, 0, 4, false)
        scratch.setPosition(0)
        val formType = scratch.readInt()
        if (formType != 1463899717) {
            AndroidCompat.logInfo("Unsupported form type: $formType")
            return false
        }
        return true
    }

    /**
     * Walks chunk by chunk until one has type id and returns its header. Every other chunk is
     * reported and skipped. A chunk too large to skip with an int ends the search with a parser
     * error.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun findChunk(id: Int, input: ExtractorInput, scratch: ParsableBytes): BoxHeader {
        var hdr = BoxHeader.readHeaderFromInput(input, scratch)
        var chunkType = hdr.type
        while (true) {
            chunkType = hdr.type
            if (chunkType == id)
                return hdr
            TextUtil.reportNumber(chunkType, "Ignoring unknown WAV chunk: ", StringBuilder(chunkType.toString().length + 28))
            val chunkSize = hdr.size
            // The skip covers the 8 header bytes as well as the body. For example, a chunk of size
            // 13 is skipped with 8 + 13 + 1 = 22 bytes.
            var size = 8L + chunkSize
            // Chunks are padded to an even size
            if ((1L and chunkSize) != 0L)
                size = 9L + chunkSize
            // skipFully takes an int, so a skip that does not fit in Int stops the loop and leads
            // to the exception below.
            if (size > Int.MAX_VALUE)
                break
            // allowEndOfInput is false, so running out of input while skipping throws rather than
            // silently stopping the search.
            input.skipFully(size.toInt(), false)
            hdr = BoxHeader.readHeaderFromInput(input, scratch)
        }
        throw ParserErrors.create("Chunk is too large (~2GB+) to skip; id: $chunkType")
    }

    // Reads the integer payload of a 'data' atom
    @JvmStatic
    fun parseIntegerData(data: ParsableBytes): Int {
        // Reads the atom size and type, then, only when the type matches, skips 8 more bytes so
        // that atomSize - 16 is the payload length. Payloads of 1, 2 or 3 bytes are read unsigned.
        // A 4-byte payload is accepted only if it fits in a non-negative Int. Anything else is
        // logged and returns -1.
        var atomSize = data.readInt()
        if (data.readInt() == 1684108385) {
            data.skipBytes(8)
            // For example, atomSize 17 leaves a 1-byte payload, which is read as a single unsigned
            // byte (0..255).
            atomSize -= 16
            if (atomSize == 1) {
                return data.readUnsignedByte()
            }
            if (atomSize == 2) {
                return data.readUnsignedShort()
            }
            if (atomSize == 3) {
                return data.readUnsignedInt24()
            }
            // The top bit is checked before reading, because a 4-byte value with that bit set
            // would not fit in a non-negative Int. Such values fall through to the failure path.
            if (atomSize == 4 && (data.peekUnsignedByte() and 0x80) == 0) {
                return data.readUnsignedIntToInt()
            }
        }
        AndroidCompat.logWarning("Failed to parse data atom to int")
        // -1 is the failure signal. Callers treat any negative result as a parse failure, so a
        // real value can never be negative.
        return -1
    }

    /**
     * Turns an integer data atom into a metadata frame under key id. It becomes a text frame when
     * isTextFrame is set, otherwise a comment frame with language "und". A failed parse is logged
     * with the atom's name and returns null.
     */
    @JvmStatic
    fun parseUint8Attribute(
        type: Int,
        id: String,
        data: ParsableBytes,
        isTextFrame: Boolean,
        isBoolean: Boolean
    ): MetadataFrame? {
        var value = parseIntegerData(data)
        if (isBoolean) {
            // Caps booleans at 1, so 5 becomes 1. A failure value of -1 is left unchanged, so the
            // check below still rejects it.
            value = Math.min(1, value)
        }
        if (value >= 0) {
            // Both frame kinds carry the number as decimal text. For example, 7 becomes "7".
            if (isTextFrame) {
                return TextFrame(id, null, ImmutableList.of(Integer.toString(value)) as List<String>)
            }
            return CommentFrame("und", id, Integer.toString(value))
        }
        AndroidCompat.logWarning("Failed to parse uint8 attribute: " + AtomTypes.nameOf(type))
        return null
    }

    /**
     * Reads an index/count pair from a data atom. The result is "index/count", or just "index"
     * when count is 0. Index 0, a wrong atom type, or an atom shorter than 22 bytes is logged and
     * returns null.
     */
    @JvmStatic
    fun parseIndexCountAttribute(type: Int, id: String, data: ParsableBytes): TextFrame? {
        val atomSize = data.readInt()
        // 22 bytes covers the 8 bytes already read, the 10 skipped below, and the two 16-bit
        // values, which sit at offsets 18 and 20.
        if (data.readInt() == 1684108385 && atomSize >= 22) {
            data.skipBytes(10)
            val index = data.readUnsignedShort()
            if (index > 0) {
                var value = index.toString()
                val count = data.readUnsignedShort()
                if (count > 0) {
                    // For example, index 3 with count 12 gives "3/12", while count 0 leaves just
                    // "3".
                    value = "$value/$count"
                }
                return TextFrame(id, null, ImmutableList.of(value) as List<String>)
            }
        }
        AndroidCompat.logWarning("Failed to parse index/count attribute: " + AtomTypes.nameOf(type))
        return null
    }

    /**
     * Reads a text data atom. The payload length is atomSize - 16, the same header arithmetic as
     * parseIntegerData. There is no minimum size check before the read.
     */
    @JvmStatic
    fun parseTextAttribute(type: Int, id: String, data: ParsableBytes): TextFrame? {
        var atomSize = data.readInt()
        if (data.readInt() == 1684108385) {
            data.skipBytes(8)
            atomSize -= 16
            // Reads at most atomSize bytes and stops at the first NUL inside that range, if there
            // is one.
            val value = data.readNullTerminatedString(atomSize)
            return TextFrame(id, null, ImmutableList.of(value) as List<String>)
        }
        AndroidCompat.logWarning("Failed to parse text attribute: " + AtomTypes.nameOf(type))
        return null
    }

    /**
     * Returns the inline executor unchanged. Any other executor is wrapped together with future,
     * so work goes through WrappedExecutor.
     */
    @JvmStatic
    fun wrapExecutor(executor: Executor, future: PendingFuture): Executor {
        if (executor === InlineExecutor.INSTANCE) {
            return executor
        }
        return WrappedExecutor(executor, future, 1)
    }

    /**
     * Builds the metadata to attach to a format. It starts from existing, or an empty
     * MediaMetadata, adds the keyed entries found in mdtaMetadata, then merges every additional
     * container in argument order. The builder is changed only when the result has at least one
     * entry, so otherwise its previous metadata stays in place.
     */
    @JvmStatic
    fun setFormatMetadata(
        trackType: Int,
        mdtaMetadata: MediaMetadata?,
        formatBuilder: FormatBuilder,
        existing: MediaMetadata?,
        vararg additional: MediaMetadata
    ) {
        var metadata = existing ?: MediaMetadata()
        if (mdtaMetadata != null) {
            Checks.checkNonNegative("initialCapacity", 4)
            // A growable buffer that starts at 4 slots. Only entries of the keyed type are copied
            // in, and the rest of mdtaMetadata is ignored.
            var buffer = arrayOfNulls<Any>(4)
            val entries = mdtaMetadata.entries
            var count = 0
            for (candidate in entries) {
                val keyedType = KeyedMetadataEntry::class.java
                if (keyedType.isAssignableFrom(candidate.javaClass)) {
                    val entry = KeyedMetadataEntry::class.java.cast(candidate)
                    val capacity = buffer.size
                    val newCount = count + 1
                    // The buffer is reallocated only when expandedCapacity asks for more room than
                    // the current length. This keeps the number of copies low as entries are
                    // added.
                    val newCapacity = CollectionSizes.expandedCapacity(capacity, newCount)
                    if (newCapacity > capacity) {
                        buffer = buffer.copyOf(newCapacity)
                    }
                    buffer[count] = entry
                    count = newCount
                }
            }
            // Only the first count slots become list elements. Unused trailing nulls in buffer are
            // left out.
            val keyedEntries = ImmutableList.fromArray(buffer, count)
            val size = keyedEntries.size
            for (index in 0 until size) {
                val entry = keyedEntries.get(index) as KeyedMetadataEntry
                // The capture frame rate only applies to video tracks
                if (!entry.key.equals("com.android.capture.fps") || trackType == 2) {
                    metadata = metadata.plusEntry(entry)
                }
            }
        }
        for (extra in additional) {
            metadata = metadata.plusEntriesFrom(extra)
        }
        // An empty result leaves formatBuilder untouched, so an empty set of entries never
        // replaces metadata the builder already had.
        if (metadata.entries.size > 0) {
            formatBuilder.metadata = metadata
        }
    }

    /**
     * Attaches suppressed to e. Passing the same throwable twice is ignored, because
     * Throwable.addSuppressed rejects self-suppression with an exception.
     */
    @JvmStatic
    fun addSuppressed(e: Throwable, suppressed: Throwable) {
        if (e === suppressed) return
        // When the reported level is below 19, the helper's reflective hook is used and the method
        // returns. When the level is null or 19 and above, the standard addSuppressed call is
        // used.
        SdkLevel.level?.takeIf { it < 19 }?.also {
            SuppressedHelper.addSuppressed?.invoke(e, suppressed)
            return
        }
        e.addSuppressed(suppressed)
    }

    /**
     * True when the string has any character in the U+0600..U+06FF block. Null returns false. The
     * pattern is compiled again on every call.
     */
    @JvmStatic
    fun containsArabic(string: String?): Boolean = string?.let {
        Pattern.compile("[\\x{0600}-\\x{06FF}]").matcher(it).find()
    } ?: false

    /**
     * Lets consumer fill dest through a ListCollectTask over src, then runs every collected action
     * in order. A failure does not stop the remaining actions. The first throwable is rethrown at
     * the end, with later ones attached as suppressed.
     */
    @JvmStatic
    suspend fun collectEach(src: List<Any?>, consumer: DataInitializer) {
        val dest = ArrayList<suspend () -> Unit>()
        // dest is empty before this call, so only actions added through the task run below.
        consumer.updateData(ListCollectTask(src, dest))
        var error: Throwable? = null
        for (item in dest) {
            try {
                item()
            } catch (e: Throwable) {
                // The first failure becomes the one that is thrown. Each later failure is attached
                // to it through addSuppressed instead of being lost.
                val current = error
                if (current == null) {
                    error = e
                } else {
                    addSuppressed(current, e)
                }
            }
        }
        // Thrown only after every action has had its turn, so side effects of later actions happen
        // even when an earlier one failed.
        if (error != null) throw error
    }

    /**
     * Formats a nanosecond duration as s, ms or µs, rounded half away from zero, then
     * right-aligned to 6 characters. The seconds text has a trailing space so that "s " is as wide
     * as "ms" and "µs".
     */
    @JvmStatic
    fun formatDuration(duration: Long): String {
        val durationText = when {
            // Negative values subtract half a unit before dividing. Integer division truncates
            // toward zero, so -1500 gives (-1500 - 500) / 1000 = -2 µs.
            duration <= -999500000L -> "${(duration - 500000000) / 1000000000} s "
            duration <= -999500L -> "${(duration - 500000) / 1000000} ms"
            duration <= 0L -> "${(duration - 500) / 1000} \u00b5s"
            // Thresholds sit at 999.5 of the smaller unit, so a value that would round to 1000
            // moves to the next unit. For example, 999499 gives "999 µs" but 999500 gives "1 ms".
            // Zero lands in the branch above and prints "0 µs".
            duration < 999500L -> "${(duration + 500) / 1000} \u00b5s"
            duration < 999500000L -> "${(duration + 500000) / 1000000} ms"
            else -> "${(duration + 500000000) / 1000000000} s "
        }
        // %6s pads on the left, so "1 ms" becomes "  1 ms". Longer text is not cut.
        return String.format("%6s", durationText)
    }

    /**
     * Same layout as writeTypedList (count, then 0 for null or a size prefix and bytes for each
     * element) except that flags is passed to each element's writeToParcel.
     */
    @JvmStatic
    fun writeParcelableArray(out: Parcel, off: Int, values: Array<Parcelable?>?, flags: Int) {
        if (values == null) return
        val pos = writeHeader(out, off)
        val N = values.size
        out.writeInt(N)
        for (v in values) {
            if (v == null) {
                out.writeInt(0)
            } else {
                val p = out.dataPosition()
                out.writeInt(1)
                val p2 = out.dataPosition()
                v.writeToParcel(out, flags)
                val end = out.dataPosition()
                out.setDataPosition(p)
                out.writeInt(end - p2)
                out.setDataPosition(end)
            }
        }
        finishHeader(out, pos)
    }

    /**
     * Divides and rounds toward positive infinity. The mode is fixed at CEILING, so only that
     * branch of the switch is taken. y = 0 throws ArithmeticException.
     */
    @JvmStatic
    fun divCeil(x: Int, y: Int): Int {
        val mode = RoundingMode.CEILING
        if (y == 0) {
            throw ArithmeticException("/ by zero")
        }
        // Kotlin Int division truncates toward zero, and rem takes the sign of x, so a non-zero
        // rem means truncation happened.
        val div = x / y
        val rem = x - y * div

        if (rem != 0) {
            // Shifting x xor y right by 31 gives 0 when the signs match and -1 when they differ,
            // so signum is 1 or -1. That is the direction the true quotient lies from div.
            val signum = 1 or ((x xor y) shr (Integer.SIZE - 1))
            val increment = when (mode) {
                RoundingMode.UNNECESSARY -> {
                    MathChecks.checkRoundingUnnecessary(rem == 0)
                    return div
                }

                RoundingMode.DOWN -> false
                RoundingMode.UP -> true
                // Ceiling moves up only for positive quotients. 7/2 gives div 3, signum 1, result
                // 4. -7/2 gives div -3, signum -1, result -3.
                RoundingMode.CEILING -> signum > 0
                RoundingMode.FLOOR -> signum < 0
                RoundingMode.HALF_EVEN, RoundingMode.HALF_DOWN, RoundingMode.HALF_UP -> {
                    val absRem = Math.abs(rem)
                    val cmpRemainderToHalfDivisor = absRem - (Math.abs(y) - absRem)
                    if (cmpRemainderToHalfDivisor == 0) {
                        mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN && (div and 1) != 0)
                    } else {
                        cmpRemainderToHalfDivisor > 0
                    }
                }
            }
            return if (increment) {
                div + signum
            } else {
                div
            }
        }
        return div
    }

    /**
     * Applies the shared text-field look: grey hint, background drawable, and 8 dp horizontal and
     * 4 dp vertical padding.
     */
    @JvmStatic
    fun styleEditText(editText: TextInputEditText) {
        editText.apply {
            setHintTextColor(0xFF8A8A8A.toInt())
            setBackgroundResource(R.drawable.bg_edit_text)
            val horizontal = AndroidCompat.dpToPxInt(8)
            val vertical = AndroidCompat.dpToPxInt(4)
            // Padding is set after the background because setting a background can replace the
            // padding with the drawable's own. Swapping the two lines would lose these values.
            setPadding(horizontal, vertical, horizontal, vertical)
        }
    }

    /**
     * Both the event type and the tag name must match. Comparing s == parser.name is false for
     * events that have no name.
     */
    @JvmStatic
    fun isStartTag(parser: XmlPullParser, s: String) = parser.eventType == XmlPullParser.START_TAG && s == parser.name

    /**
     * Linear scan that returns the first attribute whose local name equals name, ignoring
     * namespaces. Null when no attribute matches.
     */
    @JvmStatic
    fun getAttributeValue(parser: XmlPullParser, name: String): String? {
        repeat(parser.attributeCount) {
            if (parser.getAttributeName(it) == name)
                return parser.getAttributeValue(it)
        }
        return null
    }

    /**
     * Builds the add-layer button: dark background, light text and icon, 8 dp corners and 8 dp
     * side padding.
     */
    @JvmStatic
    fun createAddLayerButton(context: VideoEditorActivity) = run {
        MaterialButton(context, null).apply {
            typeface = AppUtils.getIranYekanTypeface(context, 0)
            textSize = 14f
            iconSize = AndroidCompat.dpToPxInt(24)
            cornerRadius = AndroidCompat.dpToPxInt(8)
            setBackgroundColor(0xFF222A2A.toInt())
            setTextColor(0xFFD2DADA.toInt())
            iconTint = ColorStateList.valueOf(0xFFD2DADA.toInt())
            setIconResource(R.drawable.ic_layer_add)
            rippleColor = ColorStateList.valueOf(0xFFBDBDBD.toInt())
            iconGravity = MaterialButton.ICON_GRAVITY_START
            // Zero minimum sizes let the button shrink to its icon, text and padding instead of
            // the MaterialButton defaults.
            minWidth = 0
            minHeight = 0
            iconPadding = AndroidCompat.dpToPxInt(2)
            // Second assignment of iconSize in this block. The 18 dp value set here is the one
            // that takes effect.
            iconSize = AndroidCompat.dpToPxInt(18)
            elevation = 0f
            setPaddingRelative(
                AndroidCompat.dpToPxInt(8), 0,
                AndroidCompat.dpToPxInt(8), 0
            )
        }
    }

    /**
     * Builds a compact tinted text button with a 12 dp icon, 12 dp side padding and no vertical
     * padding. The background colour goes through a tint list rather than a new background.
     */
    @JvmStatic
    fun createTextButton(context: Context) = run {
        MaterialButton(context, null).apply {
            setBackgroundTintList(ColorStateList.valueOf(0xFF293232.toInt()))
            setTextColor(0xFFBDBDBD.toInt())
            typeface = AppUtils.getIranYekanTypeface(context, 0)
            textSize = 12f
            iconSize = AndroidCompat.dpToPxInt(12)
            letterSpacing = 0.05f
            iconTint = ColorStateList.valueOf(0xFFBDBDBD.toInt())
            iconPadding = AndroidCompat.dpToPxInt(5)
            cornerRadius = AndroidCompat.dpToPxInt(8)
            gravity = Gravity.CENTER_VERTICAL
            val padding = AndroidCompat.dpToPxInt(12)
            setPadding(padding, 0, padding, 0)
        }
    }

    /**
     * Payload is whatever parcelable writes with flags. Null writes no field, following the same
     * header pattern as the other writers.
     */
    @JvmStatic
    fun writeParcelable(out: Parcel, off: Int, parcelable: Parcelable?, flags: Int) {
        if (parcelable == null) return
        val pos = writeHeader(out, off)
        parcelable.writeToParcel(out, flags)
        finishHeader(out, pos)
    }

    /**
     * Null writes no field. A non-null array is written by Parcel.writeStringArray, which handles
     * null elements itself.
     */
    @JvmStatic
    fun writeStringArray(out: Parcel, off: Int, strings: Array<String?>?) {
        if (strings == null) return
        val pos = writeHeader(out, off)
        out.writeStringArray(strings)
        finishHeader(out, pos)
    }

    /**
     * Resolves the theme's borderless ripple background. Returns null when the theme does not
     * define it.
     */
    @JvmStatic
    fun getSelectableBackground(context: Context): Drawable? {
        val attributes = context.obtainStyledAttributes(
            intArrayOf(android.R.attr.selectableItemBackgroundBorderless)
        )
        // The drawable is fetched before recycle, because the TypedArray cannot be read after it
        // is recycled.
        return attributes.getDrawable(0).also { attributes.recycle() }
    }

    /**
     * Null writes no field. Otherwise a strong binder reference goes inside the field's
     * size-prefixed payload.
     */
    @JvmStatic
    fun writeBinder(out: Parcel, off: Int, binder: IBinder?) {
        if (binder == null) return
        val pos = writeHeader(out, off)
        out.writeStrongBinder(binder)
        finishHeader(out, pos)
    }

    /**
     * Null writes no field. An empty array still writes a header and Parcel's own array encoding.
     */
    @JvmStatic
    fun writeByteArrayField(out: Parcel, off: Int, data: ByteArray?) {
        if (data == null) return
        val pos = writeHeader(out, off)
        out.writeByteArray(data)
        finishHeader(out, pos)
    }

    /**
     * Returns a usable screen width in pixels, or 0 when activity is null. A laid-out content
     * view's width wins, then the cached width, then a width measured from the window and stored
     * in cachedScreenWidth.
     */
    @JvmStatic
    fun getScreenWidth(activity: Activity?): Int {
        if (activity == null)
            return 0
        // Widths of 20 px or less are treated as "not laid out yet" and fall through. The
        // content-view width is returned without being cached.
        activity.findViewById<View>(R.id.content)?.width
            ?.takeIf { it > 20 }
            ?.also { return it }
        // Once the cache is set, later calls skip the window query, so the same width is returned
        // even if the window size changes later.
        val cached = cachedScreenWidth
        if (cached > 0)
            return cached
        // On API 30+ the width comes from the window bounds minus left and right system-bar
        // insets. For example, 1080 bounds with 0 insets gives 1080.
        if (Build.VERSION.SDK_INT >= 30) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.systemBars()
            )
            cachedScreenWidth =
                windowMetrics.bounds.width() - insets.left - insets.right
        } else {
            // If the service lookup fails, the cache stays 0 and 0 is returned.
            val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            if (windowManager != null) {
                val displayMetrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                cachedScreenWidth = displayMetrics.widthPixels
            }
        }
        return cachedScreenWidth
    }

    /**
     * Byte count of the UTF-8 encoding, not the character count: "é" gives 2. Null gives 0.
     */
    @JvmStatic
    fun utf8Length(string: String?): Int =
        string?.let {
            it.toByteArray(Charsets.UTF_8).size
        } ?: 0

    /**
     * Null stays null rather than becoming an empty array.
     */
    @JvmStatic
    fun toUtf8Bytes(string: String?): ByteArray? = string?.toByteArray(Charsets.UTF_8)

    /**
     * Shared cache written by getScreenWidth. 0 means "not measured yet".
     */
    @JvmField
    var cachedScreenWidth = 0

    /**
     * Computed on every access from whatever activity ActivityTracker reports as current. Nothing
     * is stored in the property itself.
     */
    @JvmStatic
    val defaultScreenWidth get() = getScreenWidth(ActivityTracker.current())

    /**
     * Stretches an item width so that a whole number of items plus one half fills the available
     * width. heightReserved is taken off the screen width and widthReserved is the margin on each
     * side. When the available width is 50 px or less, width is returned unchanged.
     */
    @JvmStatic
    fun clampWidth(
        width: Int,
        heightReserved: Int = 0,
        widthReserved: Int = 0
    ): Int {
        val screenWidth = defaultScreenWidth - heightReserved
        // This also covers the 0 that getScreenWidth returns when no activity is available.
        if (screenWidth <= 50) return width
        // Integer division counts whole items, then 0.5 is subtracted. For example, screen 1080,
        // width 200 and no reserve give 1080 / 200 = 5, then 1080 / 4.5 = 240. width plus twice
        // the reserve must be positive and no wider than the screen, otherwise the count is 0 and
        // the result is negative.
        var wRadius = screenWidth / (screenWidth / (width + 2 * widthReserved) - 0.5f)
        return wRadius.toInt() - 2 * widthReserved
    }

    /**
     * Bounce-style ease built from four parabolas with the same 8.0 coefficient. The input is
     * stretched by 1.1226 so that progress 1 lands in the last arc. Each arc reaches about 1 at
     * its edges, and the rebounds bottom out at 0.7, 0.9 and 0.95.
     */
    @JvmStatic
    fun bounceOut(progress: Float): Float {
        // Progress 1 becomes 1.1226, which is past the last threshold of 0.9644.
        val adjustedProgress = progress * 1.1226f

        // The first arc rises from 0 to about 0.9997 at 0.3535, where the second arc starts at
        // about 1.0001.
        if (adjustedProgress < 0.3535f) return adjustedProgress * adjustedProgress * 8.0f
        else if (adjustedProgress < 0.7408f) {
            val tmp = (adjustedProgress - 0.54719f)
            return tmp * tmp * 8.0f + 0.7f
        } else if (adjustedProgress < 0.9644f) {
            val tmp = (adjustedProgress - 0.8526f)
            return tmp * tmp * 8.0f + 0.9f
        } else {
            val tmp = (adjustedProgress - 1.0435f)
            // At progress 1: (1.1226 - 1.0435)^2 * 8 + 0.95 ≈ 0.0500 + 0.95 = 1.0.
            return tmp * tmp * 8.0f + 0.95f
        }
    }

    /**
     * Logs at FINE level, so the line appears only when the logger allows that level. The message
     * is left-aligned in a 22-character column so the task names line up.
     */
    @JvmStatic
    fun logLine(task: NamedValue, queue: LogTag, message: String) {
        AppLog.logger.fine(queue.tag + " " + String.format("%-22s", message) + ": " + task.name)
    }

    /**
     * Null writes no field. Parcel.writeStringList encodes the size and each string, including
     * null entries.
     */
    @JvmStatic
    fun writeStringList(out: Parcel, off: Int, strings: List<String?>?) {
        if (strings == null) return
        val pos = writeHeader(out, off)
        out.writeStringList(strings)
        finishHeader(out, pos)
    }

    /**
     * Counterpart of isStartTag for closing tags. The name must match exactly, including case.
     */
    @JvmStatic
    fun isEndTag(parser: XmlPullParser, s: String) = parser.eventType == XmlPullParser.END_TAG && s == parser.name

    /**
     * Java sees this as observeState. Registers a back-press callback tied to xp's lifecycle, so
     * the dispatcher drops it when xp is destroyed.
     */
    @JvmStatic
    @JvmName("observeState")
    fun setupObserver_BeanValidation(xp: BaseActivity) {
        xp.onBackPressedDispatcher.addCallback(
            xp,
            Releaser(0, xp)
        )
    }

    /**
     * Packs flag into the upper 16 bits above mask. For example, mask 5 and flag 1 give 0x10005.
     * mask must fit in 16 bits or it overlaps flag.
     */
    @JvmStatic
    fun writeIntWithFlag(x: Parcel, mask: Int, flag: Int) {
        x.writeInt(mask or (flag shl 16))
    }

    /**
     * Returns 0 when the permission and its app-op both allow access, -1 when the permission check
     * fails or no package can be found for this uid, and -2 when the app-op mode is not allowed. A
     * permission with no app-op is decided by the permission check alone.
     */
    @JvmStatic
    fun checkPermissionStatus(context: Context, permission: String): Int {
        val pid = android.os.Process.myPid()
        val uid = android.os.Process.myUid()
        var packNAme: String? = context.packageName
        // -1 is the platform's PERMISSION_DENIED value, which is returned unchanged.
        if (context.checkPermission(permission, pid, uid) == -1) {
            return -1
        }
        // permissionToOp returns null for permissions with no app-op. Those skip straight to the
        // final 0.
        val op = AppOpsManager.permissionToOp(permission)
        if (op != null) {
            // Without a package name, the first package registered for this uid is used. A uid
            // with no packages counts as denied.
            if (packNAme == null) {
                val packages = context.packageManager.getPackagesForUid(uid)
                if (packages == null || packages.size <= 0) {
                    return -1
                }
                packNAme = packages[0]
            }
            val currentUid = android.os.Process.myUid()
            val currentPackage = context.packageName
            val mode: Int
            // Both uids come from Process.myUid(). The branch therefore depends on whether the
            // package in use is still context's own name, which is not the case when it came from
            // the lookup above.
            if (currentUid == uid && Objects.equals(currentPackage, packNAme)) {
                if (Build.VERSION.SDK_INT >= 29) {
                    val appOps = context.getSystemService(AppOpsManager::class.java)
                    val callingUid = Binder.getCallingUid()
                    // When no AppOpsManager is available, the result is 1 (not allowed), so the
                    // method ends with -2.
                    var result = if (appOps == null) {
                        1
                    } else {
                        appOps.checkOpNoThrow(op, callingUid, packNAme)
                    }
                    // A second check runs only after the calling-uid check passed. It uses this
                    // process's uid and the package string from AttributionTag, so both must allow
                    // the op.
                    if (result == 0) {
                        val opPackage = AttributionTag.get(context)
                        result = if (appOps != null) appOps.checkOpNoThrow(op, uid, opPackage) else 1
                    }
                    mode = result
                } else {
                    // Below API 29, and for a package other than context's own, the op is noted as
                    // a proxy operation instead of only being checked.
                    mode = context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(op, packNAme)
                }
            } else {
                mode = context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(op, packNAme)
            }
            // Any mode other than 0 (allowed) is reported as -2, separate from the -1 of a plain
            // permission denial.
            if (mode != 0) {
                return -2
            }
        }
        return 0
    }
}
