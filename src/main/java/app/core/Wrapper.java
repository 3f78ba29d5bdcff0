/*
 * Multi-purpose object whose final kind, together with the reinterpreted value and payload,
 * decides which of its many interface roles it serves. Roles include lazily listing media codecs,
 * a bounds-checked long lookup, a cursor-based floor lookup in a SparseArray, setting a bottom
 * sheet state, and deriving KEM shared secrets with labeled extract and expand on both sender and
 * recipient side. Others are Base64 shingle hashing of text, reading length-prefixed integers,
 * writing JSON params, and a Task continuation that emits a logged record. Each method assumes
 * payload holds the type its role needs.
 */
package app.core;

import support.CodecSource;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.util.Base64;
import android.util.Base64OutputStream;
import android.util.JsonWriter;
import android.util.SparseArray;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.gms.internal.ads.A2_2;
import com.google.android.gms.internal.ads.Ds;
import com.google.android.gms.internal.ads.E0_2;
import com.google.android.gms.internal.ads.Ex;
import com.google.android.gms.internal.ads.Ko;
import com.google.android.gms.internal.ads.Qt;
import com.google.android.gms.internal.ads.bx;
import com.google.android.gms.internal.ads.cE;
import com.google.android.gms.internal.ads.cx;
import com.google.android.gms.internal.ads.di;
import com.google.android.gms.internal.ads.gc;
import com.google.android.gms.internal.ads.hc;
import com.google.android.gms.internal.ads.ic;
import com.google.android.gms.internal.ads.j4;
import com.google.android.gms.internal.ads.k4;
import com.google.android.gms.internal.ads.nF;
import com.google.android.gms.internal.ads.w2_2;
import com.google.android.gms.internal.ads.wG;
import com.google.android.gms.internal.ads.xF;
import com.google.android.gms.internal.ads.xj;
import com.google.android.gms.internal.ads.xw;
import com.google.android.gms.internal.firebase_auth_api.J2_2;
import com.google.android.gms.internal.firebase_auth_api.O2_2;
import com.google.android.gms.internal.firebase_auth_api.d1_2;
import com.google.android.gms.internal.firebase_auth_api.o2_2;
import com.google.android.gms.internal.firebase_auth_api.p2_2;
import com.google.android.gms.internal.firebase_auth_api.q2_2;
import com.google.android.gms.internal.firebase_auth_api.w4;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECPoint;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.PriorityQueue;

import javax.crypto.Mac;

import client.Handle;
import com.google.android.gms.common.internal.Preconditions;

public final class Wrapper implements CodecSource, gc, Continuation, bx, AccessibilityViewCommand, o2_2 {
   /**
    * Fixed per instance; zzb uses it to pick the constant table (12 versus any other kind).
    */
   public final int kind;
   /**
    * Meaning varies by role: variant index, codec list kind, logical size, cursor index, bytes
    * consumed, sheet state, status code or event code.
    */
   public int value;
   public Object payload;

   /**
    * computeLineHashes casts this payload to j4 and uses value as the priority queue's initial
    * capacity, which must be at least 1.
    */
   public Wrapper(int value) {
      this.kind = 6;
      this.payload = new j4();
      this.value = value;
   }

   public Wrapper(Handle handle, int value) {
      this.kind = 4;
      Preconditions.checkNotNull(handle);
      this.payload = handle;
      this.value = value;
   }

   /**
    * The byte argument only selects this overload. Kind 8 starts with value 0, so getLongAt
    * rejects every index; kind 14 starts its cursor at -1, meaning unset.
    */
   public Wrapper(int kind, byte unused) {
      this.kind = kind;
      switch(kind) {
         case 8:
            this.payload = new long[32];
            return;
         case 14:
            this.payload = new SparseArray();
            this.value = -1;
            return;
         default:
            this.payload = new Ko(8);
      }
   }

   public Wrapper(Object payload, int value, int kind) {
      this.kind = kind;
      this.payload = payload;
      this.value = value;
   }

   public Wrapper(int value, Object payload, int kind) {
      this.kind = kind;
      this.value = value;
      this.payload = payload;
   }

   public Wrapper(boolean first, boolean second) {
      this.kind = 13;
      // value is 1 if either flag is true and 0 only when both are false.
      this.value = !first && !second ? 0 : 1;
   }

   public static Wrapper forHmacVariant(int variant) {
      // Variant 1 gives HmacSha256 with value 1, variant 2 gives HmacSha384 with value 2, and any
      // other variant gives HmacSha512 with value 3. For example variant 2 hits case 1, and zzb
      // later returns p2_2.d.
      switch(variant - 1) {
         case 0:
            return new Wrapper(new d1_2("HmacSha256", 13, false), 1, 15);
         case 1:
            return new Wrapper(new d1_2("HmacSha384", 13, false), 2, 15);
         default:
            return new Wrapper(new d1_2("HmacSha512", 13, false), 3, 15);
      }
   }

   public static Wrapper forSha256Variant(int variant) {
      // Same mapping as forHmacVariant but with kind 12 and an xw payload, so zzb reads from cx
      // instead of p2_2.
      switch(variant - 1) {
         case 0:
            return new Wrapper(new xw(10, "HmacSha256"), 1, 12);
         case 1:
            return new Wrapper(new xw(10, "HmacSha384"), 2, 12);
         default:
            return new Wrapper(new xw(10, "HmacSha512"), 3, 12);
      }
   }

   public final void appendValue(int key, nF entry) {
      int current = this.value;
      SparseArray entries = (SparseArray)this.payload;
      // On the first append the unset cursor -1 becomes 0, so findValueAt starts from the first
      // entry.
      if (current == -1) {
         xj.c0(entries.size() == 0);
         this.value = 0;
      }

      if (entries.size() > 0) {
         int lastKey = entries.keyAt(entries.size() - 1);
         xj.T(key >= lastKey);
         if (lastKey == key) {
            int sdkLevel = cE.a;
         }
      }

      // SparseArray.append is a plain tail append only when key is not below the last key; with
      // lower keys it falls back to a sorted put.
      entries.append(key, entry);
   }

   @Override
   public final int zza() {
      // The codec list for kind value (0 regular, 1 all codecs) is fetched on first use and cached
      // in payload, so payload must start null or as a MediaCodecInfo array.
      if ((MediaCodecInfo[])this.payload == null) {
         this.payload = (new MediaCodecList(this.value)).getCodecInfos();
      }

      return ((MediaCodecInfo[])this.payload).length;
   }

   @Override
   public final MediaCodecInfo b(int index) {
      if ((MediaCodecInfo[])this.payload == null) {
         this.payload = (new MediaCodecList(this.value)).getCodecInfos();
      }

      return ((MediaCodecInfo[])this.payload)[index];
   }

   public final long getLongAt(int index) {
      // The bound is value, the logical size, not the array length of 32, so unused slots cannot
      // be read.
      if (index >= 0 && index < this.value) {
         return ((long[])this.payload)[index];
      } else {
         throw new IndexOutOfBoundsException(w4.f("Invalid index ", index, this.value, ", size is "));
      }
   }

   @Override
   public final byte[] zzb() {
      // value 1 picks the first row, 2 the second, and any other value the third, matching the
      // variant factories.
      switch(this.kind) {
         case 12:
            switch(this.value - 1) {
               case 0:
                  return cx.c;
               case 1:
                  return cx.d;
               default:
                  return cx.e;
            }
         default:
            switch(this.value - 1) {
               case 0:
                  return p2_2.c;
               case 1:
                  return p2_2.d;
               default:
                  return p2_2.e;
            }
      }
   }

   /**
    * Returns the value whose key is the greatest not above key, or the first entry when key is
    * below all keys; the cursor moves from its last position, so nearby lookups are cheap. For
    * keys 0, 10, 20 with the cursor at 0, key 15 moves it to 10; key 5 next moves it back to 0. At
    * least one entry is required.
    */
   public final Object findValueAt(int key) {
      if (this.value == -1) {
         this.value = 0;
      }

      SparseArray entries = (SparseArray)this.payload;

      while(this.value > 0 && key < entries.keyAt(this.value)) {
         this.value--;
      }

      while(this.value < entries.size() - 1 && key >= entries.keyAt(this.value + 1)) {
         this.value++;
      }

      return entries.valueAt(this.value);
   }

   @Override
   public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
      ((BottomSheetBehavior)this.payload).setState(this.value);
      return true;
   }

   @Override
   public final byte[] c(byte[] encapsulated, q2_2 recipientKeys) throws GeneralSecurityException {
      // Recipient key bytes are copied before use so the stored arrays are never passed on.
      byte[] privateBytes = recipientKeys.a().a;
      byte[] privateCopy = new byte[privateBytes.length];
      System.arraycopy(privateBytes, 0, privateCopy, 0, privateBytes.length);
      int curve = this.value;
      // The shared secret combines the recipient's private key with the point decoded from the
      // encapsulated bytes on the curve picked by value.
      byte[] sharedSecret = J2_2.Y(J2_2.a0(privateCopy, curve), J2_2.d0(J2_2.g0(curve), 1, encapsulated));
      byte[] publicBytes = recipientKeys.b().a;
      byte[] publicCopy = new byte[publicBytes.length];
      System.arraycopy(publicBytes, 0, publicCopy, 0, publicBytes.length);
      byte[] kemContext = J2_2.G(encapsulated, publicCopy);
      byte[] salt = this.zzb();
      byte[] suiteId = J2_2.G(p2_2.m, salt);
      d1_2 hkdf = (d1_2)this.payload;
      // The output length equals the MAC length of the payload's algorithm, for example 32 bytes
      // for HmacSha256.
      int macLength = Mac.getInstance(hkdf.b).getMacLength();
      Charset charset = O2_2.a;
      byte[] label = "eae_prk".getBytes(charset);
      byte[] version = p2_2.o;
      // The secret is extracted under the eae_prk label, then expanded under shared_secret with
      // the context built from the encapsulated bytes and recipient public key.
      return hkdf.b(hkdf.c(J2_2.G(version, suiteId, label, sharedSecret), null), J2_2.G(p2_2.b(2, macLength), version, suiteId, "shared_secret".getBytes(charset), kemContext), macLength);
   }

   @Override
   public final di zza(byte[] recipientPublic) throws GeneralSecurityException {
      int curve = this.value;
      // A fresh ephemeral key pair is made for each call, so every encapsulation yields new
      // encapsulated bytes and a new key.
      KeyPair ephemeral = Qt.C(Qt.l0(curve));
      ECPublicKey recipientKey = Qt.i0(Qt.l0(curve), recipientPublic);
      byte[] sharedSecret = Qt.d0((ECPrivateKey)ephemeral.getPrivate(), recipientKey);
      ECPoint point = ((ECPublicKey)ephemeral.getPublic()).getW();
      // The ephemeral public point, encoded for the curve, becomes the encapsulated bytes the
      // recipient later passes to c.
      byte[] encapsulated = Qt.m0(Qt.l0(curve).getCurve(), 1, point);
      byte[] kemContext = Qt.I(encapsulated, recipientPublic);
      byte[] salt = this.zzb();
      byte[] suiteId = Qt.I(cx.m, salt);
      xw hkdf = (xw)this.payload;
      int macLength = Mac.getInstance(hkdf.b).getMacLength();
      Charset charset = Ex.a;
      byte[] label = "eae_prk".getBytes(charset);
      byte[] version = cx.o;
      byte[] key = hkdf.j(hkdf.k(Qt.I(version, suiteId, label, sharedSecret), null), Qt.I(cx.b(2, macLength), version, suiteId, "shared_secret".getBytes(charset), kemContext), macLength);
      // The derived key and the encapsulated bytes are returned together.
      return new di(15, key, encapsulated);
   }

   public final String computeLineHashes(ArrayList lines) {
      StringBuilder builder = new StringBuilder();
      int count = lines.size();

      for(int index = 0; index < count; ++index) {
         // Lowercasing with Locale.US keeps hashes independent of the device locale.
         builder.append(((String)lines.get(index)).toLowerCase(Locale.US));
         builder.append('\n');
      }

      // split drops trailing empty strings, so if every line is empty (for example two empty lines
      // giving "\n\n") rows is empty and "" is returned.
      String[] rows = builder.toString().split("\n");
      if (rows.length == 0) {
         return "";
      } else {
         ByteArrayOutputStream byteStream = new ByteArrayOutputStream(4096);
         Base64OutputStream base64Stream = new Base64OutputStream(byteStream, Base64.URL_SAFE | Base64.NO_WRAP);
         xF comparator = new xF(11);
         PriorityQueue queue = new PriorityQueue(this.value, comparator);

         for(int row = 0; row < rows.length; ++row) {
            String[] words = com.google.android.gms.internal.ads.e_2.D(rows[row], false);
            if (words.length != 0) {
               int capacity = this.value;
               // Rows with at least six words yield length minus five windows; for example 8 words
               // give windows starting at 0, 1 and 2. Shorter rows are hashed whole.
               if (words.length >= 6) {
                  long hash = com.google.android.gms.internal.ads.e_2.W(6, words);
                  com.google.android.gms.internal.ads.e_2.T(capacity, hash, com.google.android.gms.internal.ads.e_2.z(words, 0, 6), 6, queue);

                  // Rolling hash over every run of six consecutive words.
                  for(int start = 1; start < words.length - 5; ++start) {
                     int dropped = com.google.android.gms.internal.ads.e_2.c(words[start - 1]);
                     int added = com.google.android.gms.internal.ads.e_2.c(words[start + 5]);
                     String shingle = com.google.android.gms.internal.ads.e_2.z(words, start, 6);
                     long factor = com.google.android.gms.internal.ads.e_2.d(5, 16785407L);
                     // The dropped word's weighted code is subtracted, with the modulus added
                     // first to keep the value non-negative. The result is then multiplied by
                     // 16785407, and all steps are reduced modulo 1073807359.
                     long rolled = (hash + 1073807359L - (dropped + 2147483647L) % 1073807359L * factor % 1073807359L) % 1073807359L * 16785407L % 1073807359L;
                     hash = ((added + 2147483647L) % 1073807359L + rolled) % 1073807359L;
                     com.google.android.gms.internal.ads.e_2.T(capacity, hash, shingle, words.length, queue);
                  }
               } else {
                  com.google.android.gms.internal.ads.e_2.T(capacity, com.google.android.gms.internal.ads.e_2.W(words.length, words), com.google.android.gms.internal.ads.e_2.z(words, 0, words.length), words.length, queue);
               }
            }
         }

         // A PriorityQueue iterator walks heap order, not sorted order.
         Iterator iterator = queue.iterator();

         while(iterator.hasNext()) {
            k4 entry = (k4)iterator.next();
            try {
               // On a write error the loop stops, but the hashes already written are still encoded
               // below.
               base64Stream.write(((j4)this.payload).Y0(entry.b));
            } catch (IOException e) {
               ic.e("Error while writing hash to byteStream", e);
               break;
            }
         }

         try {
            // Closing the Base64 stream flushes its final bytes, so it must close before
            // byteStream is read.
            base64Stream.close();
         } catch (IOException e) {
            ic.e("HashManager: Unable to convert to Base64.", e);
         }

         try {
            byteStream.close();
            return byteStream.toString();
         } catch (IOException e) {
            ic.e("HashManager: Unable to convert to Base64.", e);
            return "";
         }
      }
   }

   public final long readVarint(wG input) throws IOException {
      Ko buffer = (Ko)this.payload;
      input.i(buffer.a, 0, 1, false);
      // A first byte of 0 is invalid and returns Long.MIN_VALUE without consuming more input or
      // changing value.
      int first = buffer.a[0] & 255;
      if (first == 0) {
         return Long.MIN_VALUE;
      } else {
         // The leading set bit of the first byte gives the number of extra bytes.
         int mask = 128;

         int extra;
         for(extra = 0; (first & mask) == 0; ++extra) {
            mask >>= 1;
         }

         // Example: first byte 0x41 has its first set bit at 64, so one extra byte follows; with
         // 0x23 next the result is 0x123, which is 291, and value grows by 2.
         int result = first & ~mask;
         input.i(buffer.a, 1, extra, false);

         for(int index = 0; index < extra; ++index) {
            // Extra bytes are folded in big-endian order.
            result = (buffer.a[index + 1] & 255) + (result << 8);
         }

         this.value += extra + 1;
         return (long)result;
      }
   }

   @Override
   public final void e(JsonWriter writer) throws IOException {
      // The map is written inside params, after the firstline object carrying value as the code.
      writer.name("params").beginObject();
      writer.name("firstline").beginObject();
      writer.name("code").value((long)this.value);
      writer.endObject();
      hc.e(writer, (Map)this.payload);
      writer.endObject();
   }

   @Override
   public final boolean a(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
      // mimeType is ignored; only the capability's own feature support is checked.
      return capabilities.isFeatureSupported(feature);
   }

   @Override
   public final boolean d(String feature, MediaCodecInfo.CodecCapabilities capabilities) {
      return capabilities.isFeatureRequired(feature);
   }

   @Override
   public final Object then(Task task) {
      Boolean succeeded;
      // Only a successful Task produces an event: the builder's record is serialized, tagged with
      // the event code in value, and emitted. Otherwise FALSE is returned and nothing is sent.
      if (task.isSuccessful()) {
         Ds result = (Ds)task.getResult();
         byte[] eventBytes = ((A2_2)((w2_2)this.payload).c()).e();
         E0_2 event = new E0_2(result, eventBytes);
         event.b = this.value;
         event.b();
         succeeded = Boolean.TRUE;
      } else {
         succeeded = Boolean.FALSE;
      }

      return succeeded;
   }

   @Override
   public final boolean zze() {
      // Always reports true, whatever the kind.
      return true;
   }
}
