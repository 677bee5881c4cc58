/*
 * Static helpers for clock reads, list merging, starting background threads and password-based
 * decryption of Base64 payloads. decryptAes is the main path: it turns hex IV and salt into bytes
 * through hexStringToBytes, builds its cipher and key factory from names produced by decodeChars,
 * and streams the plaintext into a string. decodeChars keeps its position in a static index that
 * other callers share, so it holds StringDecoderState.lock for the whole decode. Errors are
 * normally passed to CaughtErrorReporter with a false last argument instead of reaching the
 * caller. The two static counters are rewritten on most calls, kept below 128, and their parity
 * picks branches.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.view.ViewConfiguration;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;

public class SecureUtils {
  // Counters that only drive the obfuscated control flow.
  private static int flowState = 1;
  private static int flowCounter = 0;
  // Key words for the block decoding in decodeChars.
  private static char key2 = '\u4b13';
  private static char key1 = '\ub0b4';
  private static char key3 = '\u4cd8';
  private static char key0 = '\u0167';

  /**
   * Turns a hex string into bytes, two characters per byte, so the array is half the input length.
   */
  private static byte[] hexStringToBytes(String hex) {
    int length = hex.length();
    byte[] bytes = new byte[(length / 2)];
    int i = flowCounter + 83;
    flowState = i % 128;
    int i2 = 0;
    while (i2 < length) {
      int i3 = flowCounter + 85;
      flowState = i3 % 128;
      if (i3 % 2 != 0) {
        // The first digit is the high nibble: for "1f", digit('1') is 1, shifted left 4 gives 16,
        // plus digit('f') = 15 gives 31.
        bytes[i2 / 2] = (byte) ((Character.digit(hex.charAt(i2), 16) << 4) + Character.digit(hex.charAt(i2 + 1), 16));
        i2 += 2;
      } else {
        bytes[i2 * 5] = (byte) ((Character.digit(hex.charAt(i2), 46) >>> 3) + Character.digit(hex.charAt(i2 - 1), 86));
        i2 += 31;
      }
    }
    return bytes;
  }

  public static long getCalendarTimeMillis() {
    int i = flowState + 45;
    flowCounter = i % 128;
    if (i % 2 != 0) {
    } else {
    }
    long timeInMillis = Calendar.getInstance().getTimeInMillis();
    int i2 = flowState + 65;
    flowCounter = i2 % 128;
    if (i2 % 2 == 0) {
    }
    return timeInMillis;
  }

  /**
   * Returns the distinct elements of both lists; list must be non-null, while a null other is
   * simply skipped.
   */
  public static List mergeUnique(List list, List other) {
    // Duplicates collapse in the HashSet, so the returned ArrayList follows hash order, not the
    // input order.
    HashSet hashSet = new HashSet(list);
    if (other != null) {
      int i = flowCounter + 13;
      flowState = i % 128;
      hashSet.addAll(other);
      if (i % 2 == 0) {
        throw null;
      }
    }
    ArrayList arrayList = new ArrayList(hashSet);
    int i2 = flowCounter + 39;
    flowState = i2 % 128;
    if (i2 % 2 == 0) {
    }
    return arrayList;
  }

  /**
   * Reads the monotonic clock since boot, which keeps counting through deep sleep and ignores
   * wall-clock changes, unlike getCalendarTimeMillis.
   */
  public static long getElapsedRealtime() {
    int i = flowCounter + 103;
    flowState = i % 128;
    if (i % 2 != 0) {
    } else {
    }
    long elapsedRealtime = SystemClock.elapsedRealtime();
    int i2 = flowState + 109;
    flowCounter = i2 % 128;
    if (i2 % 2 != 0) {
    }
    return elapsedRealtime;
  }

  // Decodes an obfuscated string two chars at a time (TEA-like rounds).
  private static String decodeChars(String encoded, int length) {
    char[] charArray = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
    synchronized (StringDecoderState.lock) {
      char[] output = new char[charArray.length];
      StringDecoderState.index = 0;
      char[] block = new char[2];
      // Consumes the input two chars per block, so it reads index + 1 on every pass and expects an
      // even-length input.
      while (StringDecoderState.index < charArray.length) {
        block[0] = charArray[StringDecoderState.index];
        block[1] = charArray[StringDecoderState.index + 1];
        // Each block gets 16 rounds; sum starts at 58224 and drops by 40503 per round in int
        // arithmetic, and each subtraction is cast back to char, so results wrap at 16 bits.
        int sum = 58224;
        int round = 0;
        while (round < 16) {
          char c = block[1];
          char c2 = block[0];
          char c3 = (char) (c - ((((c2 << 4) + key2) ^ (c2 + sum)) ^ ((c2 >>> 5) + key3)));
          block[1] = c3;
          block[0] = (char) (c2 - (((c3 + sum) ^ ((c3 << 4) + key0)) ^ ((c3 >>> 5) + key1)));
          sum -= 40503;
          round++;
        }
        output[StringDecoderState.index] = block[0];
        output[StringDecoderState.index + 1] = block[1];
        StringDecoderState.index += 2;
      }
      // Only the first length chars are returned, which drops any padding chars from the final
      // block.
      String result = new String(output, 0, length);
      return result;
    }
  }

  public static String decryptAes(String encoded, String password, String ivHex, String saltHex) {
    StringBuilder sb = new StringBuilder();
    try {
      byte[] decode = Base64.decode(encoded.getBytes(), Base64.DEFAULT);
      // The first 16 decoded bytes are skipped, so the ciphertext starts at offset 16 of the
      // Base64 payload.
      byte[] copyOfRange = Arrays.copyOfRange(decode, 16, decode.length);
      InputStream cipherInputStream = null;
      try {
        byte[] ivBytes = hexStringToBytes(ivHex);
        byte[] saltBytes = hexStringToBytes(saltHex);
        float length = PointF.length(0.0f, 0.0f);
        Cipher instance = Cipher.getInstance(decodeChars("", 20 - (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1))).intern());
        // The key comes from the password and salt with one iteration and a 256-bit length.
        PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), saltBytes, 1, 256);
        String algorithm = decodeChars("", TextUtils.lastIndexOf("", '0') + 35).intern();
        float length1 = PointF.length(0.0f, 0.0f);
        // Only the first getBlockSize() bytes of ivBytes form the IV, so ivHex must encode at
        // least one block.
        instance.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance(algorithm, decodeChars("", (length1 > 0.0f ? 1 : (length1 == 0.0f ? 0 : -1)) + 2).intern()).generateSecret(keySpec), new IvParameterSpec(ivBytes, 0, instance.getBlockSize()));
        cipherInputStream = new CipherInputStream(new ByteArrayInputStream(copyOfRange), instance);
        decodeChars("", 5 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern();
        // Plaintext is read in chunks of up to 8192 bytes, and each chunk is turned into a String
        // with the charset name given by decodeChars.
        byte[] buffer = new byte[8192];
        int read = cipherInputStream.read(buffer);
        while (true) {
          if (read < 0) {
            break;
          }
          sb.append(new String(buffer, 0, read, decodeChars("", 5 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern()));
          read = cipherInputStream.read(buffer);
          int i = flowState + 91;
          flowCounter = i % 128;
          int i2 = i % 2;
        }
        try {
          cipherInputStream.close();
        } catch (Throwable ignored) {
        }
      } catch (Throwable error) {
        try {
          float maxVolume = AudioTrack.getMaxVolume();
          CaughtErrorReporter.report(decodeChars("", 15 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1))).intern(), decodeChars("", 23 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), error, false);
        } catch (Throwable reportError) {
          if (cipherInputStream != null) {
            try {
              cipherInputStream.close();
            } catch (Throwable ignored) {
            }
          }
          throw reportError;
        }
        if (cipherInputStream != null) {
          try {
            cipherInputStream.close();
            int i3 = flowCounter + 15;
            flowState = i3 % 128;
            int i4 = i3 % 2;
          } catch (Throwable ignored) {
          }
        }
      }
    } catch (Throwable error) {
      // Failures before the inner block, such as a bad Base64 input, end up here and leave the
      // builder empty.
      CaughtErrorReporter.report(decodeChars("", TextUtils.getCapsMode("", 0, 0) + 14).intern(), decodeChars("", 27 - Color.red(0)).intern(), error, false);
    }
    // The result may be empty or hold only the chunks read before an error.
    String result = sb.toString();
    int i5 = flowCounter + 111;
    flowState = i5 % 128;
    return result;
  }

  /**
   * Starts a new thread for every call, with task passed to the Thread constructor; if starting
   * fails, the error is reported and the method returns.
   */
  public static void runInBackground(Task task) {
    int i = flowCounter + 35;
    flowState = i % 128;
    try {
      if (i % 2 == 0) {
        new Thread(task).start();
        throw null;
      }
      new Thread(task).start();
    } catch (Throwable error) {
      CaughtErrorReporter.report(decodeChars("", TextUtils.lastIndexOf("", '0') + 15).intern(), decodeChars("", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 26).intern(), error, false);
      return;
    }
    int i2 = flowCounter + 81;
    flowState = i2 % 128;
    if (i2 % 2 == 0) {
      ((SecureUtils) null).superHashCode();
      throw null;
    }
  }

  /**
   * Returns Object's identity-based hash code for this instance.
   */
  private int superHashCode() {
    return super.hashCode();
  }
}
