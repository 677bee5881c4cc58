/*
 * Sends four messages through AdQualityLogger while toggling the enabled flag and log level in the
 * shared Settings. Only messages that reach the Android log, as seen through ShadowLog, are kept.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import static org.junit.Assert.assertEquals;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdQualityLoggerTest {

    @Test
    public void printsByEnabledStateAndLogLevel() {
        // Each message names the state it is sent in, so the expected printed list reads as the
        // rule it checks.
        List<String> sent = Arrays.asList("info below the level", "error while disabled", "info at the level", "error while enabled");
        Settings settings = Settings.getSettings();
        settings.setEnabled(false);
        settings.setLogLevel(ISAdQualityLogLevel.ERROR);
        AdQualityLogger.logPublicInfo("Test", sent.get(0));
        AdQualityLogger.logError("Test", sent.get(1));
        settings.setLogLevel(ISAdQualityLogLevel.INFO);
        // Printed although logging is disabled: public info depends only on the log level, here
        // INFO.
        AdQualityLogger.logPublicInfo("Test", sent.get(2));
        settings.setEnabled(true);
        // Printed, while the earlier error under the disabled flag was not; errors depend on the
        // enabled flag.
        AdQualityLogger.logError("Test", sent.get(3));
        // Disabled again because Settings.getSettings() returns shared state that later tests
        // would see.
        settings.setEnabled(false);

        List<String> printed = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Other log lines written during the test are ignored by matching only the four sent
            // messages.
            if (sent.contains(item.msg)) {
                printed.add(item.msg);
            }
        }
        assertEquals(Arrays.asList(sent.get(2), sent.get(3)), printed);
    }
}
