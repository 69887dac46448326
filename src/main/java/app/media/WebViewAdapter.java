/*
 * Wraps one delegate object per instance behind many small interfaces: each constructor sets an
 * int kind and a delegate of a matching type, and most methods cast delegate straight to the type
 * they need, so an instance works only with the methods meant for its constructor. The roles
 * include an RC4 key schedule, in-place bitwise mixing of a state object, copying a stream into a
 * file with a pooled buffer, hashing windows of a shared buffer, WebView support-library factory
 * calls, ContentInfo building, a one-way Binder request, overlay and panel updates for a trim
 * fragment, gradient stops and a parser pool.
 */
package app.media;

import android.content.ClipData;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.view.ContentInfo;
import android.view.View;
import android.webkit.WebView;

import androidx.profileinstaller.ProfileInstallReceiver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

import V.Djx;
import V.Zkx;
import V.gym;
import V.uZ;
import V.wj;

   /**
    * One class serves many roles: kind records which constructor ran, and each method casts
    * delegate to the type it expects. Calling a method meant for another kind fails with
    * ClassCastException.
    */
   public final class WebViewAdapter implements ZkI, uq, gky, gxe, ZIB, Zja, gwj, Dk, DeS, ZLr, BnV, tjC, tLh, Doa {
      /**
       * One shared instance for all adapters, placed into the kind 1 holder.
       */
      public static final Cnw defaultHolder = new Cnw(15);
      /**
       * Every constructor sets this. Only r() switches on it (3, 7, anything else), and the
       * kind-only constructor uses it to pick which delegate to create. The values used here are
       * 0, 1, 5, 6, 10, 18, 25, 26, 27 and 28, plus whatever callers pass to the two-argument
       * constructor.
       */
      public int kind;
      /**
       * Holds whatever the constructor stored: a holder, a deque, a map, a Zeh, a MixingState, a
       * slice, a 256-byte box and so on. The field is plain and not final, so h() can clear it
       * after construction. Methods cast it without checking kind first.
       */
      public Object delegate;

       /**
        * Stores the pair as given and does not check that values suits kind; the first method that
        * casts delegate to the wrong type throws ClassCastException. Of the shown constructors,
        * only this one can take a TrimSegmentFragment, AtomicReference, Context or
        * ProfileInstallReceiver as the delegate itself.
        */
       public WebViewAdapter(int kind, Object values) {
            this.kind = kind;
            this.delegate = values;
        }

       /**
        * Creates the delegate itself only for kinds 1, 5, 10 and 18. Any other kind, such as 0
        * from h(), leaves delegate null.
        */
       public  WebViewAdapter(int kind) {
         this.kind = kind;
         switch (kind) {
            case 1:
                int ignored = CuI.g;
                // The holder's elements are Cap.o first and the static defaultHolder second, so
                // every kind 1 adapter refers to the same defaultHolder object.
                CjL[] elements = {Cap.o, defaultHolder};
                mnF holder = new mnF(12, elements);
                Charset charset = CjD.g;
                this.delegate = holder;
                return;
            case 5:
                char[] chars = DoI.g;
                // Starts empty with capacity 0; p() grows it as parsers are returned.
                this.delegate = new ArrayDeque<>(0);
                return;
          case 10:
             // Kind 10 wraps a new, empty HashMap with the default capacity.
             this.delegate = new HashMap<>();
                return;
            case 18:
                this.kind = 18;
                // The Zeh is created here and x is set before any caller can see it. o() later
                // fills this object's colour and position arrays.
                this.delegate = new Zeh();
                ((Zeh) this.delegate).x = true;
               return;
           default:
               return;
            }
        }

      /**
       * requireNonNull fails here rather than later inside permuteBlock.
       */
      public  WebViewAdapter(MixingState state) {
                  // Kind 27 is the role permuteBlock expects. The state object is kept by
                  // reference, so the mixing writes land in the caller's MixingState.
                  this.kind = 27;
                  Objects.requireNonNull(state);
                  this.delegate = state;
              }

     public  WebViewAdapter(ClipData clip, int source) {
                  // The kind 6 delegate comes from uC.B. I, L, y and k all cast it to
                  // ContentInfo.Builder, so that call must return one.
                  this.kind = 6;
                   this.delegate = uC.B(clip, source);
              }

        public  WebViewAdapter(Context context, Executor executor) {
                  // For kind 28, the context is wrapped as gIt(1, context) and passed on with the
                  // executor, and whatever qCt.qB returns becomes the delegate.
                  this.kind = 28;
                  this.delegate = qCt.qB(new gIt(1, context), executor);
              }

      public  WebViewAdapter(ByteBuffer byteBuffer) {
                  // Kind 25 is read by a() and g(). Both treat delegate as this slice, not as the
                  // caller's buffer.
                  this.kind = 25;
                   // slice() gives this adapter its own position and limit starting at 0 over the
                   // original's remaining bytes. Content is shared, and capacity then equals that
                   // remaining count.
                   this.delegate = byteBuffer.slice();
              }

         // RC4 key scheduling over a 256-byte state.
         public  WebViewAdapter(byte[] key) {
                   // Kind 26 keeps only the 256-byte box. The key array is not retained, and j
                   // from the loop below is dropped when the constructor returns.
                   this.kind = 26;
                   this.delegate = new byte[256];
                   int i = 0;
                   // Fills the identity permutation. Values 128 to 255 wrap to negative bytes (200
                   // is stored as -56), and the arithmetic below masks them back with & 255.
                   for (int k = 0; k < 256; k++) {
                       ((byte[]) this.delegate)[k] = (byte) k;
                  }
              // j carries over from one round to the next, while i walks from 0 to 255 exactly
              // once. The key is reused cyclically, so each byte of a 16-byte key is read 16
              // times.
              int j = 0;
                 while (i < 256) {
               byte[] box = (byte[]) this.delegate;
                byte b = box[i];
                // b and the key byte are signed, but & 255 makes the sum equal the unsigned one
                // mod 256. For example, with j = 250, box byte 200 (stored as -56) and key byte
                // 10, 250 - 56 + 10 = 204, which matches (250 + 200 + 10) mod 256. An empty key
                // throws ArithmeticException from % 0.
                j = (((j + b) + key[i % key.length]) & 255);
               // Swapping box[i] and box[j] only exchanges entries, so the box stays a permutation
               // of all 256 byte values whatever the key. When j equals i, the swap leaves the
               // entry unchanged.
               box[i] = box[j];
                box[j] = b;
                i++;
            }
          }

        /**
         * Returns a kind 0 adapter. When the system offers connectivity, it also registers a
         * ZCw(2, adapter) callback for the default network.
         */
        public static WebViewAdapter h(Context context) {
           // "connectivity" is the value of Context.CONNECTIVITY_SERVICE, so getSystemService
           // returns either a ConnectivityManager or null here.
           ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            // Kind 0 gets no delegate from the constructor, so delegate starts out null.
            WebViewAdapter adapter = new WebViewAdapter(0);
            if (mConnectivityManager != null) {
                try {
                 // If the ConnectivityManager service is absent, no callback is registered and the
                 // adapter is still returned.
                 mConnectivityManager.registerDefaultNetworkCallback(new ZCw(2, adapter));
                } catch (RuntimeException e) {
                    // If registration throws, the adapter is still returned, with delegate cleared
                    // under the class lock.
                    synchronized (WebViewAdapter.class) {
                        adapter.delegate = null;
                    }
                }
            }
             return adapter;
        }

     /**
      * Returns the feature names straight from the factory boundary object; no copying or
      * filtering happens here.
      */
     @Override
     public String[] B() {
            return ((WebViewProviderFactoryBoundaryInterface) this.delegate).getSupportedFeatures();
       }

        /**
         * Copies an InputStream into file. It returns true on success and false on any
         * IOException, including one from opening the file; any other throwable is rethrown after
         * cleanup. If data is not an InputStream, the cast fails inside the try after the file has
         * already been opened.
         */
        @Override
        public boolean C(Object data, File file, Options options) {
           // Takes a 64 KiB byte array from the pool. Every exit path below returns it, and a leak
           // would drain the pool.
           gnt arrayPool = (gnt) this.delegate;
           byte[] buffer = (byte[]) arrayPool.t(65536, byte[].class);
          OutputStream outputStream = null;
             try {
                   // Opening creates the file or truncates an existing one. If the file cannot be
                   // opened, FileNotFoundException (an IOException) goes to the first catch with
                   // outputStream still null, so only the buffer is returned.
                   outputStream = new FileOutputStream(file);
                   while (true) {
                     // Copies until end of stream. The input stream is left open for the caller.
                     int read = ((InputStream) data).read(buffer);
                        if (read == -1) {
                       break;
           }
            // Only the bytes actually read are written, so a short final read of 1000 bytes writes
            // 1000, not 65536.
            outputStream.write(buffer, 0, read);
                    }
                   // Closing inside the try means a failed final flush or close is reported as
                   // false rather than true.
                   outputStream.close();
               } catch (IOException e) {
                   // A second failure while closing is swallowed, so the original IOException
                   // still ends in false.
                   if (outputStream != null) {
                      try {
                          outputStream.close();
                      } catch (IOException e2) {
                      }
                  }
                 arrayPool.C(buffer);
                   return false;
            } catch (Throwable e) {
                 if (outputStream != null) {
                   try {
                        outputStream.close();
                    } catch (IOException e3) {
                    }
               }
                 arrayPool.C(buffer);
                 throw e;
           }
             // The stream was already closed inside the try. Closing a FileOutputStream a second
             // time has no effect.
             try {
                 outputStream.close();
             } catch (IOException e) {
             }
             // The buffer goes back to the pool only after the stream is closed, when nothing is
             // writing from it.
             arrayPool.C(buffer);
           return true;
        }

       // Mixes the words of the state in place; the two arrays are not read.
       @Override
       public void permuteBlock(byte[] input, byte[] output) {
           // Only &, |, ^ and ~ appear below, so each of the 32 bit positions of every word is
           // computed independently of the others and no overflow can occur.
           MixingState state = (MixingState) this.delegate;
           // Every state field this method writes is first read, either into a local or straight
           // from state, before it is overwritten. Moving a write above a read of the same field
           // changes the result.
           int s0 = state.s0;
           int t0 = state.s1;
           // Java binds & tighter than ^, and ^ tighter than |, so this is (s0 & t0) ^ s2. Per
           // bit, s0 = 1, s1 = 1, s2 = 1 gives 0, and s0 = 0 with s2 = 1 gives 1.
           int t1 = s0 & t0 ^ state.s2;
           int t2 = state.s3;
           int s4 = state.s4;
           // This reads as ((t1 & t2) | s4) ^ s5. The old s5 is taken here, before s5 is
           // reassigned further down.
           int t3 = (t1 & t2 | s4) ^ state.s5;
           int t4 = state.s6;
           // This reads as (s7 ^ t4) | t2. s7 and s6 are both read now, and both receive new
           // values near the end.
           int t5 = state.s7 ^ t4 | t2;
           int t6 = state.s8 ^ t4;
           int t7 = state.s9 ^ t6;
           int t8 = ~s4;
           int t9 = ~t2 & t4;
           int t10 = state.s10;
           int s11 = state.s11;
           int t11 = t10 | s11;
           int t12 = state.s12 ^ t11;
           int t13 = ~t11 & s0;
           int t14 = ~t10 & s11;
           int t15 = ~t14;
           int t16 = s0 & t15;
           int t17 = t16 ^ state.s13;
           int s14 = state.s14;
           int t18 = s0 & t14;
           int t19 = t18 ^ state.s15;
           int s16 = state.s16;
           int t20 = t11 ^ t18 ^ t2 ^ (t5 ^ t6) & t8 ^ ~(t17 ^ t7 & t8) & s14 ^ s16;
           // The old s9 was already captured in t7, so overwriting it here changes no later term.
           // Later terms use t20, the new value.
           state.s9 = t20;
           int s17 = state.s17;
           int t21 = t20 | s17;
           // The old s18 is folded in by XOR. s21, s22, s30, s56, s91, s93, s95, s104, s105, s126,
           // s127, s128, s137, s138, s139, s143 and s151 are likewise combined with their own
           // previous value.
           int t22 = s14 & ~(t12 ^ (t0 ^ t16) & t2) ^ t3 ^ state.s18;
           state.s18 = t22;
           int s19 = state.s19;
           int t23 = s19 & t22;
           int t24 = s19 | t22;
           int t25 = ~s19;
           int t26 = ~t22;
           int t27 = s19 & t26;
           int t28 = s19 ^ t22;
           int t29 = s14 & (t10 ^ (t2 | t14 ^ t13) ^ t19 & t8);
           int t30 = s14 & (state.s20 ^ (s0 ^ (t4 ^ t18 | t2)));
           int t31 = t10 ^ s11;
           int t32 = t31 ^ s0;
           int t33 = t30 ^ ((t2 | s11 & t15 ^ t18) & t8 ^ (t32 ^ t9)) ^ state.s21;
           state.s21 = t33;
           int t34 = t33 & s19;
           int t35 = ~t34;
           int t36 = s19 & t35;
           int t37 = t33 ^ s19;
           int t38 = s19 | t33;
           int t39 = ~t33;
           int t40 = s19 & t39;
           int s22 = state.s22;
           int t41 = t38 & t25;
           int t42 = t33 & t25;
           int t43 = t32 ^ t2 ^ (s4 | s0 ^ t2 & ~(s0 & ~t31 ^ t11)) ^ t29 ^ s22;
           state.s22 = t43;
           int s23 = state.s23;
           int t44 = ~t43;
           int t45 = s23 & t44;
           int s24 = state.s24;
           int t46 = t43 | t45;
           int t47 = s24 & t46;
           int t48 = t43 | s23;
           int t49 = s23 & t43;
           int t50 = ~s23;
           int t51 = s23 ^ t43;
           int t52 = ~s24;
           int t53 = state.s25 & s11;
           int t54 = state.s26 | t53;
           int t55 = state.s27 ^ t54;
           int t56 = t53 ^ state.s28;
           int s29 = state.s29;
           int t57 = s24 & ~t51;
           int t58 = state.s30 ^ (t55 ^ t56 & ~s29);
           state.s30 = t58;
           int t59 = ~t36 & t58;
           int t60 = t36 ^ t59;
           int t61 = t58 & t35;
           int t62 = t58 & t34;
           int t63 = t37 ^ t62;
           int t64 = t58 & t39;
           int t65 = t58 & t25;
           int t66 = t33 ^ t65;
           int s31 = state.s31;
           int t67 = s31 | t41 ^ t65;
           int t68 = t58 & s19;
           int t69 = t59 ^ t37;
           int t70 = s19 ^ t68;
           int t71 = t38 ^ t68;
           int t72 = t36 ^ t58 & t42;
           int t73 = t33 ^ t62;
           int t74 = t33 ^ t58 & t33;
           int t75 = t58 & t40;
           int t76 = t33 ^ t75;
           int t77 = ~t37;
           // s32 and s35 are read here and get new values later, so their old values only feed t78
           // to t81.
           int t78 = state.s32 | s16;
           int t79 = ~(state.s33 ^ t78) & state.s34;
           int t80 = state.s35 | s16;
           // t81 combines four old state words and feeds the terms from t84 through t100 and many
           // after; t88 stands for ~t81.
           int t81 = state.s36 ^ t80 ^ t79 ^ state.s37;
           int t82 = state.s38;
           int t83 = state.s39;
           int t84 = t83 ^ (t81 | t82);
           int s40 = state.s40;
           int s41 = state.s41;
           int t85 = s41 & (s40 ^ t81 & s40);
           int t86 = state.s42 ^ t81;
           int t87 = state.s43;
           int t88 = ~t81;
           int t89 = s41 & ~(state.s44 ^ t87 & t88);
           int t90 = t81 | s40;
           int t91 = state.s45 & t88;
           int t92 = state.s46;
           int t93 = t83 ^ (state.s47 | t81);
           int t94 = state.s48 & t88;
           int t95 = s41 & (state.s49 ^ t94);
           int s50 = state.s50;
           int t96 = t43 & t50;
           int t97 = state.s51 ^ t81;
           // The old s52 is used up here. Its replacement is written once t144 exists.
           int t98 = t81 & ~state.s52;
           int t99 = state.s53 ^ t98 ^ state.s54;
           int t100 = t97 ^ s41 & ~(state.s55 & t88) ^ (s50 | t92 ^ t91 ^ s41 & (t92 & t88)) ^ state.s56;
           state.s56 = t100;
           int s57 = state.s57;
           int t101 = s57 & t100;
           int s58 = state.s58;
           int t102 = ~s58;
           int t103 = state.s59 ^ t100;
           int t104 = ~t100;
           int t105 = s57 & t104;
           int t106 = t105 ^ state.s60;
           int t107 = s58 | t105;
           int t108 = s57 ^ t107;
           int t109 = t105 ^ s58;
           int t110 = t101 ^ s58;
           int t111 = t100 & ~s57;
           int t112 = t100 & ~t111;
           int t113 = s58 | t112;
           int t114 = t112 ^ state.s61;
           int t115 = s57 ^ t100;
           int t116 = s58 | t115;
           int t117 = t81 & state.s62;
           int t118 = state.s63 ^ t117 ^ state.s64;
           int t119 = t49 ^ t118;
           int t120 = t118 & t45;
           int t121 = t118 & t44;
           int t122 = t51 ^ t121;
           int t123 = t118 & ~t48;
           int t124 = t96 ^ t123;
           // s65, s66, s67 and s68 are assigned without their old values being read anywhere in
           // this method.
           state.s65 = t122 ^ s24 & ~(t43 ^ t118 & s23) ^ (t124 ^ (t122 | s24)) & t104;
           int t125 = t118 & t43;
           // s62 and s63 were read into t117 and t118 above, so reassigning them here does not
           // change t118 or anything derived from it.
           state.s62 = t45 ^ t125 ^ (s24 | t119) ^ (t100 | t48 ^ t120 ^ t119 & t52);
           state.s63 = t119 ^ t47 ^ (t100 | s24 & ~(t96 ^ t121));
           int t126 = t24 & t26;
           int t127 = t22 & t25;
           int t128 = t22 & ~t23;
           // s6 was captured in t4 at the start, so t5 and t9 keep the old value.
           state.s6 = (s23 ^ t123 ^ (s24 | t118)) & t104;
           state.s66 = t43 ^ t118 ^ (s23 ^ t118) & t52 ^ (s23 ^ t122 & t52) & t104;
           int t129 = (t46 ^ t125) & t52;
           state.s67 = t124 ^ t57 ^ (t100 | t96 ^ t120 ^ t129);
           state.s68 = t49 ^ t118 & t49 ^ t49 & t52 ^ (t100 | s23 ^ t129);
           int t130 = t82 & t88;
           int t131 = t84 ^ s41 & (state.s69 ^ t130);
           int t132 = ~s50;
           // The old s71 is XORed in here as well.
           int t133 = t86 ^ t89 ^ (t81 & ~state.s70 ^ t85 | s50) ^ state.s71;
           state.s71 = t133;
           int t134 = ~t133;
           int t135 = t127 & t134;
           int t136 = t28 ^ t135;
           int s72 = state.s72;
           int t137 = s72 | t133;
           int t138 = t23 & t134;
           int s73 = state.s73;
           int t139 = ~(t24 ^ t138) & s73;
           // s74 and s76 to s84 are built from combinations of t22, s19, t133 and s73. Of these,
           // only s82 is read in this method before it is written.
           state.s74 = t24 ^ t139;
           int t140 = state.s75;
           int t141 = ~t140;
           // The old s15 fed t19 near the start; this write replaces it for the next call.
           state.s15 = t23 ^ s73 & t134;
           int t142 = t24 ^ (t133 | t28);
           state.s5 = t24 ^ (t133 | t23) ^ s73;
           int t143 = t133 | s19;
           int t144 = t23 ^ t143;
           state.s52 = t144 ^ (s73 | t142);
           state.s69 = t144 ^ t139;
           int t145 = t133 | t128;
           int t146 = ~(t24 ^ t145) & s73;
           state.s76 = s73 | t143;
           int t147 = s19 & t134;
           int t148 = t147 & s73;
           state.s77 = t142 ^ t148;
           state.s78 = t27 ^ t24 & t134 ^ t144 & s73;
           state.s79 = t136 ^ ~(t27 ^ t145) & s73;
           state.s80 = t133 | t126;
           state.s35 = (t23 ^ t138) & s73;
           state.s81 = t127 ^ t135 ^ s73;
           // The right-hand side reads the previous s82 before the assignment, so s82 is combined
           // with its old value.
           state.s82 = t24 ^ t135 ^ state.s82;
           int t149 = t27 ^ t147;
           state.s83 = t149 ^ t148;
           state.s42 = t149 ^ t146;
           state.s84 = t23 ^ t27 & t134 & s73;
           int s85 = state.s85;
           int s86 = state.s86;
           int t150 = t133 & t141;
           int t151 = (t90 ^ s41 & ~(s86 ^ (t81 | s85))) & t132;
           int t152 = t81 & ~state.s87;
           int t153 = state.s88 ^ t152 ^ state.s89;
           int t154 = t153 ^ t133;
           int t155 = t140 | t153 ^ (s72 | t154);
           int t156 = ~s72;
           int t157 = t153 & t134;
           int t158 = s72 | t157;
           int t159 = t133 | t157;
           int t160 = (t153 ^ t137) & t141;
           int t161 = s72 | t153;
           int t162 = ~t153;
           int t163 = t133 & t162;
           // This is a chained assignment: the new s40 is stored and also kept in t164. The local
           // s40 still holds the old value used for t85 and t90.
           int t164 = state.s40 = t153 ^ t158 ^ (t140 | t163) ^ (s73 | t133 ^ t159 & t156 ^ (t163 ^ t154 & t156) & t141);
           int t165 = t133 & ~t163;
           int t166 = s72 | t165;
           int t167 = ~s73;
           // Evaluated right to left: s1 becomes t153 ^ t166, then s90 becomes that value XOR
           // t150, and t168 keeps s90. The old s1 was read into t0 at the start.
           int t168 = state.s90 = (state.s1 = t153 ^ t166) ^ t150;
           // s87 was read for t152 above, before this chained write replaces it with t133 ^ t166.
           int t169 = (state.s87 = t133 ^ t166) ^ (t140 | t159 ^ t137) ^ (t165 ^ s72 ^ (t157 ^ t161) & t141) & t167;
           // s43 gets t164 ^ (s17 & t169). t170 then adds the old s91, which is replaced on the
           // next line.
           int t170 = (state.s43 = t164 ^ s17 & t169) ^ state.s91;
           state.s91 = t170;
           // On the right-hand side, state.s93 is still the old value when it is XORed; the
           // assignment happens afterwards.
           int t171 = state.s93 = (state.s92 = t164 ^ (t169 | s17)) ^ state.s93;
           int t172 = (s73 | t161 ^ (t163 ^ t153 & t156) & t141) ^ (t154 ^ t158 ^ t155);
           int t173 = state.s94 = s72 | (t153 | t133);
           int s95 = state.s95;
           int t174 = t168 ^ (t173 ^ t160) & t167;
           state.s95 = t174 ^ (t172 | s17) ^ s95;
           // t10 is the old s10, so the new s10 is also combined with its previous value.
           int t175 = t174 ^ s17 & t172 ^ t10;
           state.s10 = t175;
           int t176 = t93 ^ s41 & ~(s86 ^ t81 & ~state.s96);
           int s97 = state.s97;
           int t177 = t131 & t132;
           int t178 = t42 ^ t58 & t77;
           // The new s97 is XORed with its old value, held in the local s97.
           int t179 = state.s97 = t176 ^ t151 ^ s97;
           int t180 = t81 & state.s98;
           int t181 = state.s99 ^ t180 ^ state.s100;
           int t182 = ~t40 & t181;
           int t183 = t181 & t40;
           int t184 = ~s31;
           int s101 = state.s101;
           int s102 = state.s102;
           int t185 = t71 ^ t182 ^ t67 ^ s101 & ~(t75 ^ t183 ^ (t76 ^ t181 & t33) & t184) ^ s102;
           state.s103 = t185;
           int t186 = ~t170;
           // ^= reads s104 as it stands here; s104 is not written anywhere else in this method.
           state.s104 ^= (t61 ^ ~t64 & t181) & t184 ^ (t69 ^ ~t73 & t181) ^ s101 & ~(t40 ^ t181 & t74 ^ (t72 ^ t182 | s31));
           state.s106 = (state.s105 = s101 & ~((t178 ^ ~t41 & t181) & t184 ^ (t63 ^ t181 & t38))
                   ^ (t61 ^ s19 & ~t181 ^ (~t38 & t181 ^ t64 | s31)) ^ state.s105) & t175;
           // s29 is XORed with its old value from the local s29. t187 keeps the new value for s134
           // later.
           int t187 = state.s29 = ((t70 | t181) ^ (t60 ^ t183 | s31)) & s101 ^ (t66 ^ ~t70 & t181 ^ (s31 | t181)) ^ s29;
           // s107 and s108 are both read here before either is reassigned; s108 is combined with
           // its previous value.
           int t188 = state.s107 ^ t130 ^ t95 ^ t177 ^ state.s108;
           state.s108 = t188;
           int t189 = t188 | s24;
           int s109 = state.s109;
           int t190 = ~t189 & s109;
           int t191 = s109 & t188;
           int t192 = state.s107 = t188 ^ t191;
           int t193 = t188 & t52;
           // s110 gets t193 | s24 and is not read in this method. t194 masks it with s109.
           int t194 = (state.s110 = t193 | s24) & s109;
           int t195 = t193 ^ state.s111;
           int t196 = t193 ^ s109;
           int t197 = state.s112 = t193 ^ s109 & t193;
           int t198 = s24 & ~t188;
           int t199 = state.s25 = t198 ^ ~t193 & s109;
           int t200 = s109 & t198;
           int t201 = state.s2 = s24 ^ t200;
           int t202 = state.s113 ^ t198;
           int t203 = ~(s24 & ~t198) & s109;
           int t204 = t189 ^ t203;
           int t205 = t188 ^ t203;
           int t206 = s24 ^ t203;
           int t207 = state.s48 = t198 ^ t190;
           int t208 = t198 ^ state.s114;
           int t209 = state.s115 = t188 ^ s24;
           int t210 = t209 ^ s109;
           int t211 = s24 & t188;
           state.s116 = s24 ^ s109 & t211;
           int t212 = t211 ^ state.s117;
           int t213 = t193 ^ t191;
           // t214 uses up the old s118, s119, s120 and s121, and all four are reassigned later in
           // this call.
           int t214 = ~s16 & state.s118 ^ state.s119 ^ state.s120 ^ state.s121;
           int t215 = ~s102;
           int s122 = state.s122;
           int t216 = t214 & t215;
           int t217 = s122 ^ t216;
           int t218 = ~t214 & s122;
           int t219 = ~t218 & s122;
           int s123 = state.s123;
           int t220 = s123 & ~t219;
           int t221 = s102 | t219;
           int t222 = t218 ^ s102;
           int t223 = t214 & ~s122;
           int t224 = t223 | s122;
           int t225 = s122 & t214;
           int t226 = t225 & t215;
           // The local s86 read earlier kept the old value for t151 and t176. From here on, the
           // field holds t227.
           int t227 = state.s86 = t219 ^ (s102 | t214) ^ s123 & ~t226;
           int t228 = t214 | s122;
           int t229 = state.s32 = t228 ^ t216;
           int t230 = t214 ^ s122;
           int t231 = t230 & t215;
           int s124 = state.s124;
           int t232 = s102 | t230;
           int s125 = state.s125;
           int t233 = t228 ^ s102 ^ s123 & (t225 ^ t226) ^ (t223 ^ t232 ^ s123 & t224) & ~s124;
           int t234 = ~t233 & s125;
           // s96 was read for t176 before this write.
           state.s96 = t233 & ~s125;
           int t235 = t214 ^ t221 ^ s123 & ~(t230 ^ (s102 | t228)) ^ (s122 ^ t232 ^ t220 | s124);
           int t236 = s123 & (t224 ^ t231);
           int s126 = state.s126;
           int t237 = t222 ^ t236 ^ (s124 | t217 ^ s123 & t231);
           int t238 = t105 & t102;
           int t239 = t115 ^ t238;
           int t240 = (t100 | t105) ^ t116;
           int t241 = t235 | s125;
           int t242 = t237 ^ s125 & t235 ^ s126;
           state.s126 = t242;
           int t243 = ~t242;
           int t244 = ~t99;
           int t245 = t105 ^ t115 & t102 ^ t242 & ~t109;
           // The old s50 is XORed in; it also fed t100 and t132 earlier.
           int t246 = t239 ^ t109 & t243 ^ (t99 | t245) ^ (t43 | t238 ^ t245 & t244) ^ s50;
           state.s50 = t246;
           int t247 = t242 & ~t106;
           int t248 = t242 & t114;
           int t249 = t103 ^ t242 ^ (t105 ^ t107 ^ t242 & ~(t100 ^ t100 & t102)) & t244
                   ^ (t114 ^ (t114 | t242) ^ (t99 | t111 ^ t248)) & t44 ^ state.s127;
           state.s127 = t249;
           // s14 is XORed with its old value from the local s14.
           state.s14 = t114 ^ t106 & t243 ^ (t99 | t238 ^ t247)
                   ^ (t43 | t111 ^ t101 & t102 ^ t247 ^ (t100 ^ t242 & ~t240 | t99)) ^ s14;
           int t250 = t239 ^ t242 & ~t110 ^ (t108 ^ t248 | t99) ^ (t113 ^ t242 & t101 ^ (t99 | t238 ^ t242 & t102)) & t44
                   ^ s123;
           state.s13 = t250;
           int t251 = t250 & t170;
           int t252 = t250 & t185;
           int t253 = t185 ^ t252;
           int t254 = t170 | t253;
           int t255 = t253 & t186;
           int t256 = t237 ^ t241 ^ state.s128;
           state.s128 = t256;
           int t257 = t256 & s17;
           // s88 was read for t153 earlier; its new value is t257, that is t256 & s17.
           state.s88 = t257;
           int t258 = s17 & ~t257;
           int s129 = state.s129;
           int t259 = s129 | t258;
           int t260 = ~s17;
           int t261 = ~s129;
           int t262 = t256 & t260 & t261;
           int t263 = t20 & (t257 ^ t262);
           int s130 = state.s130;
           int t264 = ~t256;
           int t265 = s130 & t264;
           int t266 = s129 | t256;
           int t267 = s17 & t264;
           int t268 = t20 & t267;
           int t269 = s130 & t256;
           int t270 = s58 & t264;
           int t271 = ~t20;
           int s131 = state.s131;
           int t272 = s129 & t270;
           int t273 = t256 ^ s17;
           int t274 = s129 | t273;
           int t275 = t273 & t261;
           int t276 = t153 | t267 & t261 ^ (t267 ^ t262) & t271 ^ t179 & (t258 ^ t259 ^ t275 & t271);
           int t277 = ~(s129 & (t270 ^ s130 & t270)) & s131;
           int t278 = t179 & ~(t275 ^ (t20 | t273));
           // Evaluated right to left: s118 gets s132 ^ (t274 & t271). s132 itself is replaced
           // later with a value built from t362.
           int t279 = state.s118 = state.s132 ^ t274 & t271;
           int t280 = s58 ^ t269 ^ s129;
           int t281 = t153 | t256 ^ (s17 ^ t274) & t271 ^ t179 & ~(t256 ^ (t256 ^ state.s133 | t20));
           int t282 = s58 ^ t256;
           int t283 = t282 ^ state.s134;
           int t284 = s129 & t282;
           int t285 = t256 & t102;
           int t286 = s130 & t285;
           int t287 = (t285 ^ t286) & s129;
           int t288 = s129 & (t270 ^ t286);
           int t289 = t20 & ~(s17 ^ t266);
           int t290 = t273 ^ t266;
           state.s121 = t279 ^ t179 & (t290 ^ t289) ^ t281 ^ t214;
           int t291 = t256 | s17;
           int t292 = t260 & t291;
           int t293 = state.s119 = t292 ^ t275;
           int t294 = t291 ^ (s129 | t292);
           state.s36 = t294;
           // s39 fed t84 and t93 at the top. The chained write also keeps the new value in t295.
           int t295 = state.s39 = t294 ^ t263 ^ t179 & ~(t294 ^ t290 & t271);
           int t296 = t291 & t261;
           int t297 = t20 | t296;
           // s45 becomes t293 ^ t297 before t298 is formed. The old s45 was used only in t91.
           int t298 = ((state.s45 = t293 ^ t297) ^ t278) & t162 ^ t295 ^ t81;
           state.s37 = t298;
           // s11 is combined with its old value through the local s11.
           state.s11 = t257 ^ t297 ^ t291 & t179 ^ t276 ^ s11;
           // t299 keeps the new s151 and feeds t341 below.
           int t299 = state.s151 ^= t290 ^ t20 & ~(s17 ^ (s129 | t291)) ^ t179 & ~(t291 ^ t259 ^ t21)
                   ^ (t153 | t296 ^ t268 ^ (t296 ^ t289) & t179);
           int t300 = t256 & s58;
           int t301 = ~t300;
           int t302 = s130 & t301;
           int t303 = state.s135;
           int t304 = t185 & t186;
           int t305 = s130 & t300;
           int t306 = (t303 ^ t300 & t261) & s131;
           int t307 = t256 & t301;
           int t308 = t282 ^ (s129 | t307);
           int t309 = (t300 ^ t305) & s129;
           int t310 = t300 ^ t265;
           int t311 = s58 | t256;
           int t312 = s131 & (state.s136 ^ t311);
           // s137 is first set to a value XORed with its old one, then s134 receives ~t187 & that
           // new s137. The old s134 went into t283.
           state.s134 = ~t187 & (state.s137 = t280 ^ (t310 ^ s129 & ~(t311 ^ t305)) & s131 ^ (t300 ^ t302 ^ t287 ^ s131 & ~(t310 ^ t284)) & t244
                   ^ state.s137);
           state.s138 = t310 ^ s129 & ~t302 ^ t312 ^ (t99 | t256 ^ t269 ^ s131 & ~(s130 & ~t311 ^ t272)) ^ state.s138;
           int t313 = t311 ^ s130 ^ t288 ^ s131 & ~t308 ^ (t99 | s129 & ~(t311 & t264 ^ t302) ^ (t300 ^ s130 & ~t307) ^ t308 & s131)
                   ^ state.s139;
           state.s139 = t313;
           int t314 = t313 ^ t252;
           int t315 = t314 & t186;
           int t316 = ~t298;
           int t317 = t250 & t313;
           int t318 = ~t313;
           int t319 = t185 & t318;
           int t320 = t319 ^ t317;
           int t321 = t313 ^ t185;
           int t322 = t321 ^ t250 ^ t255;
           int t323 = t313 & t185;
           int t324 = t250 & t323;
           // s61 fed t114 at the top. Its new value mixes t250, t170, t185, t298 and t313.
           int t325 = state.s61 = t323 ^ t250 ^ t170 ^ (t298 | t320 ^ t251);
           int t326 = t185 ^ t324;
           int t327 = t313 | t185;
           int t328 = t250 & t327;
           int t329 = t298 | t313 ^ t328 ^ t323 & t186;
           int t330 = t252 ^ (t170 | t327 ^ t250);
           int t331 = t298 | t330;
           int t332 = ~t185;
           int t333 = t327 & t332;
           int t334 = t254 ^ (t333 ^ t324 ^ (t170 | t313)) & t316;
           int t335 = t313 & t332;
           int t336 = state.s60 = t320 ^ (t335 ^ t250 & ~t333) & t186 ^ (t298 | (t335 ^ t250 & t335) & t170);
           int t337 = t209 ^ t203;
           int t338 = t298 | t326 ^ (t319 ^ t250 & ~t327) & t186;
           int t339 = state.s140 = t313 ^ t250 & t318 ^ (t170 | t185 ^ t317) ^ (t326 ^ (t185 ^ t328) & t186) & t316;
           // The old s41 is XORed in, and s41 is replaced on the next line.
           int t340 = t283 ^ t277 ^ (t99 | s130 & t311 ^ t309 ^ t306) ^ s41;
           state.s41 = t340;
           state.s44 = t249 ^ t340;
           state.s141 = ~t249 & t340;
           // Evaluated right to left: s120 = t249 & t340, then s55 = ~s120 & t340, then t341 =
           // t299 & ~s55. The old s55 and s120 were read earlier, in t100 and t214.
           int t341 = t299 & ~(state.s55 = ~(state.s120 = t249 & t340) & t340);
           int t342 = t340 | t249;
           state.s135 = t342;
           state.s49 = ~t171 & (t341 ^ t342);
           int t343 = ~t340;
           state.s59 = t342 & t343;
           state.s142 = t249 & t343;
           int t344 = t340 ^ t298;
           state.s46 = t344;
           state.s47 = t344 ^ t246;
           int t345 = t340 | t298;
           int t346 = t345 & t316;
           int t347 = t340 & t298;
           int t348 = t340 & t316;
           int t349 = ~t347;
           int t350 = t298 & t349;
           int t351 = t246 | t340;
           // Evaluated right to left: s102 gets t227 ^ ((t229 ^ t236) | s124), then s16 = s102 ^
           // t234, then t352 and s143 get s16 XOR the old s143. The locals s102 and s16 hold the
           // old values used earlier.
           int t352 = (state.s16 = (state.s102 = t227 ^ (t229 ^ t236 | s124)) ^ t234) ^ state.s143;
           state.s143 = t352;
           state.s111 = (state.s98 = t209 ^ t352 & t196) ^ t33 & (s109 ^ ~t195 & t352);
           int t353 = ~t352;
           int t354 = state.s144 = t197 ^ t352 & ~t204;
           int t355 = t33 & (t206 ^ t208 & t353);
           int t356 = state.s145 = t209 ^ (t213 | t352);
           int t357 = state.s146 = (state.s20 = t337 ^ t352) ^ t33 & (t206 ^ ~t210 & t352);
           // s125 is XORed with its old value from the local s125. state.s147 is read here before
           // it is reassigned below.
           state.s125 = t199 ^ t352 & t188 ^ t33 & ~(t207 ^ state.s147 & t353) ^ (t33 & ~(t197 ^ t212 & t353) ^ t354) & t184 ^ s125;
           int t358 = t322 ^ t338;
           int t359 = t333 ^ (t314 ^ t315) & t316;
           int t360 = t330 ^ t331;
           int t361 = t189 ^ t190;
           // The old s85 is XORed in here.
           int t362 = (s31 | t33 & (s109 ^ t198 & t353) ^ (t194 ^ t200 & t353)) ^ (t356 ^ t33 & ~(t199 ^ t202 & t353)) ^ s85;
           state.s85 = t362;
           int t363 = t362 & t345 ^ t345;
           int t364 = ~t246;
           int t365 = t321 ^ t324 ^ t304 ^ t329;
           state.s113 = t362 ^ t363 & t364;
           state.s34 = t363 ^ t351;
           int t366 = state.s149 = t347 ^ ~t350 & t362;
           int t367 = ~t345 & t362;
           int t368 = t346 ^ t367;
           state.s27 = t347 ^ (t368 | t246);
           int t369 = t362 & t340;
           state.s99 = t347 ^ t246 & (t347 ^ t369);
           state.s28 = t367;
           state.s117 = t345 ^ t367;
           state.s33 = t344 ^ t362 ^ t368 & t246;
           // The old s132 was read into t279 earlier in this call.
           state.s132 = ~(t362 & t348) & t246 ^ (t348 ^ t362);
           state.s147 = t298 ^ t362 & t349;
           state.s8 = ~(t298 ^ t362 & t344) & t246 ^ (state.s148 = t347 ^ ~t344 & t362);
           state.s100 = (state.s51 = (t362 | t360) ^ t325) ^ t181;
           state.s89 = (t362 | t359) ^ t336 ^ t153;
           state.s12 = t366 ^ (t344 ^ t369) & t364;
           state.s54 = (t334 | t362) ^ t358 ^ t99;
           state.s133 = t362 & t316 & t246 ^ t362;
           state.s7 = t362 & t347 & t364;
           state.s136 = t340 ^ t369;
           state.s64 = (state.s53 = t339 ^ (t365 | t362)) ^ t118;
           state.s150 = t201 ^ (t205 | t352);
           // Innermost first: s38 gets t192 ^ (t361 | t352). s4 takes that value with t355 added,
           // masked by ~s31, with t357 and the old s4 added. s114 is that s4 & ~t175. The old s114
           // and s38 went into t208 and t82 earlier.
           state.s114 = (state.s4 = ((state.s38 = t192 ^ (t361 | t352)) ^ t355) & t184 ^ t357 ^ s4) & ~t175;
     }

         /**
          * Sends the delegate request to the service taken from client as a one-way Binder
          * transaction, then completes the task source. client must be a ttC and taskSource a Dau.
          * A wrong type throws ClassCastException, which the catch rethrows as it is.
          */
         @Override
         public void F(Object client, Object taskSource) {
          try {
               Fu remoteClient = (ttC) client;
               Dau source = (Dau) taskSource;
             tDB service = (ttt) remoteClient.o();
                 Parcel parcel = Parcel.obtain();
                // Byte layout is the interface token, then an int presence flag (0 for null, 1
                // followed by the parcelable). The receiver must read in the same order.
                parcel.writeInterfaceToken(service.a);
                int ignored = tDF.g;
                // A null delegate is allowed and is written as the 0 flag rather than failing.
                Dao request = (Dao) this.delegate;
                if (request == null) {
                    parcel.writeInt(0);
                } else {
                    parcel.writeInt(1);
                    // Flag 0 asks for a plain write, without PARCELABLE_WRITE_RETURN_VALUE.
                    request.writeToParcel(parcel, 0);
                }
                   try {
                       // Transaction code 1 with flag 1 (FLAG_ONEWAY): no reply parcel, and the
                       // call does not wait for the remote side.
                       service.y.transact(1, parcel, null, 1);
                    } finally {
                        // The parcel is recycled even when transact throws.
                        parcel.recycle();
                   }
                  // The task completes with null only after the one-way call has been handed off.
                  source.g.k(null);
              } catch (Throwable th) {
                 // Rethrows checked exceptions unchanged, without wrapping, through the unchecked
                 // signature.
                 throw sneakyThrow(th);
             }
      }

        /**
         * Passes uri to uC.F together with the builder. I, L and y only change the builder, and k
         * builds from whatever they have set.
         */
        @Override
        public void I(Uri uri) {
          uC.F((ContentInfo.Builder) this.delegate, uri);
         }

      @Override
      public void L(int flags) {
           uC.I((ContentInfo.Builder) this.delegate, flags);
       }

        public void S(View view) {
           if (view.getParent() != null) {
               // 8 is View.GONE. Only a view that has a parent is hidden; g(0) runs either way.
               view.setVisibility(View.GONE);
            }
         ((LB) this.delegate).g(0);
       }

        /**
         * Moves one overlay's start and end through the editor, then calls updateOverlayPositions
         * with the slider's progress. If there is no editor, or no overlay with that id, nothing
         * happens.
         */
        @Override
        public void updateProgress(float x, float alpha, int overlayId) {
         TrimSegmentFragment fragment = (TrimSegmentFragment) this.delegate;
            VideoEditorActivity editor = fragment.getEditor();
              if (editor != null) {
                  Overlay overlay = editor.getTimeline().getOverlayById(overlayId);
               if (overlay != null) {
                  // A negative x or alpha means leave that value as it is; x is also clamped to be
                  // at least 0.
                  if (x >= 0.0f) {
                       // Only x >= 0 reaches this line, so Math.max changes nothing but -0.0f,
                       // which becomes 0.0f. For example, x = 12.5 stores 12.5.
                       overlay.startPos = Math.max(0.0f, x);
                  }
                 if (alpha >= 0.0f) {
                     // The start is a direct field write, while only the end goes through a
                     // setter.
                     overlay.setEndPos(alpha);
                }
                PlaybackSlider progressView = fragment.selector;
                  if (progressView == null) {
                    progressView = null;
                 }
             // If getFrameDuration returns a floating value, the int cast drops the fraction, so
             // 33.9 becomes 33.
             editor.updateOverlayPositions(progressView.getProgress(), editor.getCurrentTab(), (int) editor.getTimeline().getFrameDuration(), true);
          }
            }
        }

         /**
          * Names Drawable as the resource class; t() casts to the same type.
          */
         @Override
        public Class Z() {
           return Drawable.class;
       }

        @Override
            public void a(MessageDigest[] digests, long start, int count) {
        ByteBuffer slice;
        // This is the slice made by the ByteBuffer constructor, so start counts from the caller
        // buffer's position at construction time.
        ByteBuffer source = (ByteBuffer) this.delegate;
                synchronized (source) {
                    // position and limit of the shared buffer are changed here, so every other
                    // user of this buffer must lock on the same object. The window is [start,
                    // start + count). For example, start 4096 and count 1024 cover bytes
                    // 4096..5119. pos + count beyond capacity throws IllegalArgumentException.
                    int pos = (int) start;
                    ((Buffer) source).limit(pos + count);
                    ((Buffer) source).position(pos);
                    // The slice is taken under the lock and has its own position and limit, so it
                    // keeps the window even if another thread moves the source afterwards. With an
                    // empty digests array, the window is still sliced but nothing is hashed.
                    slice = source.slice();
                }
        // All digests share one slice. update consumes it up to its limit, so position is reset to
        // 0 before each digest reads the same bytes.
        for (MessageDigest digest : digests) {
                      ((Buffer) slice).position(0);
        digest.update(slice);
            }
           }

            /**
             * The factory creates the provider for webview. Its result goes through wj.C with the
             * boundary interface class, and the cast requires wj.C to return that interface.
             */
            @Override
            public WebViewProviderBoundaryInterface createWebView(WebView webview) {
               return (WebViewProviderBoundaryInterface) wj.C(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).createWebView(webview));
            }

       @Override
       public void setProgress(float progress, boolean seek) {
         VideoEditorActivity editor = ((TrimSegmentFragment) this.delegate).getEditor();
               if (editor != null) {
              // As in updateProgress, the frame duration is cast to int before it is passed on.
              editor.updateOverlayPositions(progress, editor.getCurrentTab(), (int) editor.getTimeline().getFrameDuration(), true);
              // Overlay positions are refreshed on every call; playback seeks only when seek is
              // true.
              if (seek) {
                  editor.seekToFraction(progress);
                }
            }
            }

       /**
        * Follows the same pattern as createWebView, but for the profile store.
        */
       @Override
       public ProfileStoreBoundaryInterface getProfileStore() {
               return (ProfileStoreBoundaryInterface) wj.C(ProfileStoreBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).getProfileStore());
           }

       /**
        * Follows the same pattern as createWebView, but for the statics object.
        */
       @Override
       public StaticsBoundaryInterface getStatics() {
           return (StaticsBoundaryInterface) wj.C(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).getStatics());
              }

       @Override
           public void gg() {
        }

         /**
          * Slides the left and right control panels and the two handles together, each over 250
          * ms, and sets whether each panel takes clicks.
          */
         @Override
        public void animatePanels(boolean showLeft, boolean showRight) {
                TrimSegmentFragment fragment = (TrimSegmentFragment) this.delegate;
           View leftView = fragment.leftControls;
           if (leftView == null) {
               leftView = null;
                }
                // Clickability changes at once, while the slide takes 250 ms, so a panel being
                // hidden stops taking clicks before it has moved away.
                leftView.setClickable(showLeft);
           View leftAnimated = fragment.leftControls;
           // The panels slide 250 ms. The left panel moves 100 dp left and the right panel 100 dp
           // right when hidden, then back to 0 when shown.
           leftAnimated.animate().setDuration(250L).translationX(showLeft ? 0.0f : AndroidCompat.dpToPx(-100.0f)).start();
             View rightView = fragment.rightControls;
                if (rightView == null) {
                 rightView = null;
              }
             rightView.setClickable(showRight);
           View rightAnimated = fragment.rightControls;
             rightAnimated.animate().setDuration(250L).translationX(showRight ? 0.0f : AndroidCompat.dpToPx(100.0f)).start();
          // handleViews must hold at least two views. Each moves 1.2 times its own width; a 40 px
          // handle moves 48 px.
          ArrayList views = fragment.handleViews;
                 ((View) views.get(0)).animate().setDuration(250L).translationX(!showRight ? 0.0f : ((View) views.get(0)).getWidth() * 1.2f).start();
              ((View) views.get(1)).animate().setDuration(250L).translationX(showRight ? ((View) views.get(1)).getWidth() * (-1.2f) : 0.0f).start();
            }

           /**
            * Builds the ContentInfo from everything set through I, L and y, and wraps it in muD
            * and then gku.
            */
           @Override
            public gku k() {
         return new gku(new muD(((ContentInfo.Builder) this.delegate).build()));
           }

      @Override
             public void m(int code, Serializable data) {
          // For codes 6 to 8, data must be a Throwable or null, otherwise the cast throws before
          // the result code is set.
          if (code == 6 || code == 7 || code == 8) {
            Throwable throwable = (Throwable) data;
          }
                ((ProfileInstallReceiver) this.delegate).setResultCode(code);
            }

      @Override
        public Object n(int id, Resources.Theme theme, Resources resources) {
         Context context = (Context) this.delegate;
                // Resolves id with theme through kpL.k, passing the delegate Context twice; the
                // resources argument is not passed on.
                return kpL.k(context, context, id, theme);
        }

     /**
      * Fills the two four-entry arrays in place and returns the same object; any array shorter
      * than four entries throws.
      */
     public Zeh o() {
            Zeh config = (Zeh) this.delegate;
           int shape = config.k;
               int[] colors = config.q;
            // For shape 1, colors run D, D, t, t from the start. Otherwise they run t, D, D, t,
            // symmetric about the middle.
            if (shape != 1) {
            int outer = config.t;
                colors[0] = outer;
                colors[2] = config.D;
                colors[1] = config.D;
              colors[3] = outer;
             } else {
              int inner = config.D;
              colors[1] = inner;
             colors[0] = inner;
                colors[3] = config.t;
             colors[2] = config.t;
          }
                    float[] positions = config.g;
           // With a = 0.9 and n = 0.3, the outer stops clamp: (1 - 0.9 - 0.3) / 2 = -0.1 becomes
           // 0, and (0.9 + 1 + 0.3) / 2 = 1.1 becomes 1.
           if (shape != 1) {
                // The stops are centred on 0.5 with a gap of 0.001 on each inner edge. For
                // example, a = 0.5 and n = 0.2 give 0.15, 0.2495, 0.7505 and 0.85, each clamped to
                // [0, 1].
                positions[0] = Math.max(((1.0f - config.a) - config.n) / 2.0f, 0.0f);
                positions[1] = Math.max(((1.0f - config.a) - 0.001f) / 2.0f, 0.0f);
               float amount = config.a;
              positions[2] = Math.min((amount + 1.0f + 0.001f) / 2.0f, 1.0f);
             positions[3] = Math.min((amount + 1.0f + config.n) / 2.0f, 1.0f);
           } else {
             // For shape 1, a = 0.3 and n = 0.2 give stops 0, 0.3, 0.5 and 1.
             positions[0] = 0.0f;
             // With a = 0.8 and n = 0.4, the stops are 0, 0.8, 1 and 1, because a + n = 1.2 is
             // clamped.
             positions[1] = Math.min(config.a, 1.0f);
            positions[2] = Math.min(config.a + config.n, 1.0f);
              positions[3] = 1.0f;
             }
             // The same Zeh is returned, so the filled arrays are visible both through the return
             // value and through delegate.
             return config;
            }

        /**
         * Synchronized because ArrayDeque is not thread-safe and parsers may be returned from
         * several threads.
         */
        public synchronized void p(qCq parser) {
            // These two fields are cleared so that a parser taken from the deque again holds
            // nothing from its previous use.
            parser.q = null;
           parser.Z = null;
             ((ArrayDeque) this.delegate).offer(parser);
         }

        /**
         * Builds a uZ from the delegate. Kinds 3 and 7 also hand this adapter to it, while the
         * default passes DLF.q instead. factory is not passed on.
         */
        @Override
        public Zkx r(Djx factory) {
         // Kind 3 needs an AssetManager delegate and kind 7 a Context. Every other kind must hold
         // Resources or the cast fails.
         switch (this.kind) {
          case 3:
                    return new uZ((AssetManager) this.delegate, 0, this);
             case 7:
                   return new uZ((Context) this.delegate, this);
              default:
                 return new uZ((Resources) this.delegate, DLF.q);
          }
        }

        /**
         * Only casts resource, so a value that is not a Drawable throws ClassCastException and
         * nothing else happens.
         */
        @Override
       public void t(Object resource) {
          Drawable drawable = (Drawable) resource;
      }

         /**
          * Returns a new gra for path on each call; delegate is not involved.
          */
         @Override
        public gym u(AssetManager assetManager, String path) {
             return new gra(assetManager, path, 1);
        }

      /**
       * Moves overlayId to the largest timeline index among itself and the listed overlays when
       * extend is true, or to the smallest otherwise.
       */
      @Override
      public void extendSelection(int overlayId, ArrayList overlayIds, boolean extend) {
              int bound;
       VideoEditorActivity editor = ((TrimSegmentFragment) this.delegate).getEditor();
        if (editor != null) {
               int start = editor.getTimeline().indexOfOverlay(overlayId);
                 Iterator it = overlayIds.iterator();
                 // With an empty list, target stays equal to start, so nothing moves.
                 int target = start;
                while (it.hasNext()) {
                    // Each list element must be a Number, and each one costs a separate index
                    // lookup.
                    int other = editor.getTimeline().indexOfOverlay(((Number) it.next()).intValue());
                        if (extend) {
                       bound = Math.max(target, other);
                    } else {
                        bound = Math.min(target, other);
                    }
                    // An unknown id gives -1. With extend, it loses to any real index. Without
                    // extend, the minimum becomes -1 and blocks the move, so start 4 with others 1
                    // and an unknown id ends at -1.
                    target = bound;
                }
             // indexOf gives -1 for an unknown id, which blocks the move. For example, start 2
             // with others at 5 and 7 moves to 7 when extending. Without extending, min stays 2,
             // so nothing moves.
             if (start != -1 && target != -1 && start != target) {
                   editor.moveOverlay(start, target);
               }
            }
       }

        @Override
        public long g() {
        // This is the slice's capacity, i.e. the bytes that remained in the buffer given to the
        // constructor.
        return ((ByteBuffer) this.delegate).capacity();
        }

           /**
            * delegate must be an AtomicReference. set replaces any earlier listener, and a thread
            * that later calls get sees the new one.
            */
           @Override
           public void setListener(tpL listener) {
            ((AtomicReference) this.delegate).set(listener);
        }

           @Override
           public void y(Bundle extras) {
            uC.L((ContentInfo.Builder) this.delegate, extras);
         }

           /**
            * Calls CB on the loader with its own field a, the tag "BANNER", a new empty Bundle and
            * 0. It then casts gh.Z() of the result to qwo.
            */
           @Override
        public qwo g_6() {
             tIZ loader = (tIZ) this.delegate;
           return (qwo) loader.CB(loader.a, null, "BANNER", null, null, 0, null, new Bundle(), null).gh.Z();
        }

            /**
             * The unchecked cast lets a checked Throwable escape a method that does not declare
             * it; this method never returns normally.
             */
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
               // At the call in F, T is inferred as RuntimeException, so no throws clause is
               // needed. The erased cast does nothing at runtime, and the original Throwable is
               // thrown as it is.
               throw (T) thrown;
           }
    }
