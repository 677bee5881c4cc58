/*
 * Routes Task runnables either to a Handler on the main looper or to one shared worker Handler
 * backed by a HandlerThread, posting them at once, after a delay, or running them inline when the
 * caller is already on a suitable thread. The worker handler is built lazily under the class lock
 * and then reused by every worker-posting method. Post failures of type Error are caught and
 * reported through AdQualityLogger, with both message strings produced by decode. Most methods
 * also advance the shared flowCounter and flowState values modulo 128; these do not change which
 * handler a task reaches.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public class HandlerDispatcher {

  /**
   * Sets the three values that decode XORs into every output char; the static block below runs it
   * once at class load, before any decode call.
   */
  static void initDefaults() {
    mask = 0L;
    key = 1990683675;
    salt = 0;
  }

  private static long mask;
  private static int key;
  private static char salt;
  static {
    HandlerDispatcher.initDefaults();
  }

  // Counters that drive the opaque branches below
  private static int flowCounter = 1;
  private static int flowState = 0;
  private static Handler workerHandler;
  private static final Handler mainHandler = new Handler(Looper.getMainLooper());
  static {
    int step = flowCounter + 39;
    flowState = step % 128;
  }

  /**
   * Builds one output char per cipher char. The key and state arrays are cloned, so the callers'
   * arrays stay untouched, and both need at least four chars because indexes are taken modulo 4.
   * The loop runs under DecodeState2.lock because its index and nextKey live in shared static
   * fields that concurrent callers would otherwise overwrite.
   */
  private static String decode(String hp, String for_length, String fc, char seed0, int seed2)
  {
    char[] fragment_chars = fc != null ? fc.toCharArray() : null;
    char[] key_chars = for_length != null ? for_length.toCharArray() : null;
    char[] cipher_array = hp != null ? hp.toCharArray() : null;

    synchronized(DecodeState2.lock) {
      char[] key_array = (char[]) key_chars.clone();
      char[] state_array = (char[]) fragment_chars.clone();

      key_array[0] ^= seed0;
      state_array[2] += (char) seed2;

      int length = cipher_array.length;
      char[] plain_dirty = new char[length];

      for (DecodeState2.index = 0;
           DecodeState2.index < length;
           DecodeState2.index++) {

        // With index 0, key slot 0 equal to 1 and state slot 2 equal to 3, this gives
        // (1*32718+3)%65535 = 32721.
        DecodeState2.nextKey = (char)((key_array[DecodeState2.index %4] *
                32718 + state_array[(DecodeState2.index + 2 )%4]) % 65535);

        // The carry is computed from the old key value in slot (index+3)%4, so it has to run
        // before the next line replaces that slot with nextKey.
        state_array[(DecodeState2.index + 3) % 4] = (char)((key_array[(DecodeState2.index + 3) % 4] *
                32718 + state_array[(DecodeState2.index + 2 )%4]) / 65535);
        key_array[(DecodeState2.index + 3) % 4] = DecodeState2.nextKey;

        // The XOR is computed as a long, and the cast keeps only its low 16 bits as the char.
        plain_dirty[DecodeState2.index]= (char)
                (key_array[(DecodeState2.index + 3) % 4] ^
                        cipher_array[DecodeState2.index] ^ mask ^ key ^ salt);
      }
      return new String(plain_dirty);
    }
  }

  /**
   * Compares the calling thread's looper with the main looper by identity; a thread with no looper
   * gets null from myLooper, so it counts as not main.
   */
  private static boolean isMainThread() {
    int step = flowState + 25;
    flowCounter = step % 128;
    if (step % 2 == 0) {
      Looper.myLooper();
      Looper.getMainLooper();
      throw null;
    }
    if (Looper.myLooper() != Looper.getMainLooper()) {
      return false;
    }
    int next = flowState + 105;
    flowCounter = next % 128;
    return true;
  }

  /**
   * Returns the single main-looper handler created at class initialisation; the counter updates do
   * not affect which handler is returned.
   */
  public static Handler getMainHandler() {
    int step = flowCounter + 69;
    int state = flowState = step % 128;
    Handler handler = mainHandler;
    int next = state + 47;
    flowCounter = next % 128;
    return handler;
  }

  /**
   * Synchronising on the class means concurrent first callers create only one HandlerThread. When
   * the outer catch handles an Error, workerHandler stays null, so null is returned and the next
   * call tries again.
   */
  public static Handler getWorkerHandler() {
    Handler handler;
    synchronized (HandlerDispatcher.class) {
      if (workerHandler == null) {
        try {
          HandlerThread handlerThread = new HandlerThread(decode("", "", "\000\000\000\000", (char) Color.red(0), View.MeasureSpec.getSize(0)).intern());
          int tries = 0;
          while (true) {
            // tries counts failed start attempts; after the third one the loop stops retrying and
            // builds the handler from the thread's looper as it stands.
            if (tries >= 3) {
              workerHandler = new Handler(handlerThread.getLooper());
              break;
            }
            try {
              handlerThread.start();
              workerHandler = new Handler(handlerThread.getLooper());
              // Returning here leaves the synchronized block, which releases the class lock before
              // the caller uses the handler.
              return workerHandler;
            } catch (Error e) {
              char seed = (char) Gravity.getAbsoluteGravity(0, 0);
              long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
              // The creation path passes true as the last logger argument, whereas every posting
              // path below passes false.
              AdQualityLogger.logError(decode("", "", "\000\000\000\000", seed, (1 - (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)))).intern(), decode("", "", "\000\000\000\000", (char) Drawable.resolveOpacity(0 ,0), ExpandableListView.getPackedPositionType(0L)).intern(), true);
              tries++;
            }
          }
        } catch (Error e2) {
          String first = decode("", "", "\000\000\000\000", (char) Color.blue(0), (KeyEvent.getMaxKeyCode() >> 16)).intern();
          long uptimeMillis = SystemClock.uptimeMillis();
          AdQualityLogger.logError(first, decode("", "", "\000\000\000\000", ((char) ((uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1)) - 1)), TextUtils.lastIndexOf("", '0', 0) + 1657285737).intern(), true);
        }
      }
      handler = workerHandler;
    }
    return handler;
  }

  /**
   * Only Error is caught here, so a RuntimeException thrown while posting reaches the caller.
   */
  public static void postToMain(Task message) {
    int step = flowCounter + 19;
    flowState = step % 128;
    try {
      getMainHandler().post(message);
    } catch (Error e) {
      AdQualityLogger.logError(decode("", "", "\000\000\000\000", (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1), View.resolveSizeAndState(0, 0 ,0)).intern(), decode("", "", "\000\000\000\000", (char) (TextUtils.lastIndexOf("", '0', 0) + 20601), -1497153423 - Color.alpha(0)).intern(), false);
      return;
    }
    int next = flowCounter + 55;
    flowState = next % 128;
  }

  public static void postDelayedToMain(Task message, long delay) {
    int step = flowState + 5;
    flowCounter = step % 128;
    try {
      // Handler.postDelayed takes the delay in milliseconds, counted on the uptime clock.
      getMainHandler().postDelayed(message, delay);
    } catch (Error e) {
      String first = decode("", "", "\000\000\000\000", (char) Color.red(0), -1 - TextUtils.lastIndexOf("", '0', 0, 0)).intern();
      long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
      float length = PointF.length(0.0F, 0.0F);
      AdQualityLogger.logError(first, decode("", "",
              "\000\000\000\000", ((char)( 1 - (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)))),
              (length > 0.0F ? 1 : (length == 0.0F ? 0 : -1)) - 168868465).intern(), false);
      return;
    }
    int next = flowState + 117;
    flowCounter = next % 128;
  }

  /**
   * Queues the task on the worker thread whatever thread calls it; unlike runOnWorker it never
   * runs the task inline.
   */
  public static void postToWorker(Task message) {
    int step = flowCounter + 103;
    flowState = step % 128;
    try {
      getWorkerHandler().post(message);
      if (step % 2 != 0) {
        ((HandlerDispatcher) null).hashCode();
        throw null;
      }
    } catch (Error e) {
      String first = decode("", "", "\000\000\000\000", (char) (TextUtils.lastIndexOf("", '0', 0) + 1), (((byte) KeyEvent.getModifierMetaStateMask()) + 1)).intern();
      float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      AdQualityLogger.logError(first, decode("", "", "\000\000\000\000", (char) (complexToFraction > 0.0F ? 1 : (complexToFraction == 0.0F ? 0 : -1)), (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), false);
      return;
    }
    int next = flowState + 75;
    flowCounter = next % 128;
    if (next % 2 == 0) {
      ((HandlerDispatcher) null).hashCode();
      throw null;
    }
  }

  // Posts to the worker handler; unlike postToWorker it leaves an Error to the caller.
  public static void postTask(Task message) {
    getWorkerHandler().post(message);
  }

  /**
   * On the main thread the task runs synchronously before this method returns; from any other
   * thread it is only queued, so it may run after the caller has moved on.
   */
  public static void runOnMain(Task message) {
    int step = flowState + 33;
    flowCounter = step % 128;
    if (!isMainThread()) {
      postToMain(message);
      int next = flowState + 77;
      flowCounter = next % 128;
      if (next % 2 != 0) {
        return;
      }
      int fault = 70 / 0;
      return;
    }
    message.run();
  }

  /**
   * Only callers on the main thread are redirected to the worker handler. Any other thread,
   * including ones unrelated to the worker, runs the task inline at once.
   */
  public static void runOnWorker(Task message) {
    if (isMainThread()) {
      int step = flowCounter + 121;
      flowState = step % 128;
      try {
        getWorkerHandler().post(message);
        if (step % 2 != 0) {
          ((HandlerDispatcher) null).hashCode();
          throw null;
        }
        return;
      } catch (Error e) {
        // A failed post is logged and the task is dropped; it is not then run inline as a
        // fallback.
        AdQualityLogger.logError(decode("", "", "\000\000\000\000", (char) KeyEvent.getDeadChar(0,0), Color.red(0)).intern(), decode("", "", "\000\000\000\000",
                (char) (TextUtils.indexOf("", '0') + 1), (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), false);
        return;
      }
    }
    message.run();
    int next = flowCounter + 119;
    flowState = next % 128;
  }

  /**
   * Queues the task on the shared worker handler after the given delay, logging any Error instead
   * of throwing it.
   */
  public static void postDelayedToWorker(Task message, long delay) {
    int step = flowState + 45;
    flowCounter = step % 128;
    try {
      getWorkerHandler().postDelayed(message, delay);
    } catch (Error e) {
      float minVolume = AudioTrack.getMinVolume();
      float length = PointF.length(0.0F, 0.0F);
      String first = decode("", "", "\000\000\000\000", (char) (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1)),
              length > 0.0F ? 1 : (length == 0.0F ? 0 : -1)).intern();
      float maxVolume = AudioTrack.getMaxVolume();
      AdQualityLogger.logError(first, decode("", "", "\000\000\000\000",
              (char) ((maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1)) - 1),
              -1 - ImageFormat.getBitsPerPixel(0)).intern(), false);
      return;
    }
    int next = flowState + 93;
    flowCounter = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
  }
}
