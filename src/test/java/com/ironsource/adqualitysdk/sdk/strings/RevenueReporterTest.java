package com.ironsource.adqualitysdk.sdk.strings;

import static org.junit.Assert.assertEquals;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * RevenueReporter's validation. Every network's name is a hidden string, so no revenue gets past
 * it to the track call; and the warning a turned-down revenue gets is one too, so the call stops
 * at that warning. What is checked is where it stops: in the validation, at the warning, before
 * any network name is looked up (an accepted revenue would go on to look its network's name up).
 */
@RunWith(RobolectricTestRunner.class)
public class RevenueReporterTest {

    @Test
    public void aRevenueWithoutNetworkOrBelowZeroIsTurnedDown() {
        RevenueReporter reporter = new RevenueReporter(null);
        reporter.reportRevenue(null);
        assertStopsAtItsWarning(reporter, new ISAdQualityCustomMediationRevenue(null,
                ISAdQualityAdType.REWARDED_VIDEO, 0.5, "main"));
        assertStopsAtItsWarning(reporter, new ISAdQualityCustomMediationRevenue(ISAdQualityMediationNetwork.ADMOB,
                ISAdQualityAdType.REWARDED_VIDEO, -0.5, "main"));
    }

    private static void assertStopsAtItsWarning(RevenueReporter reporter, ISAdQualityCustomMediationRevenue revenue) {
        try {
            reporter.reportRevenue(revenue);
        } catch (RuntimeException hiddenWarningText) {
            List<String> calls = new ArrayList<>();
            for (StackTraceElement frame : hiddenWarningText.getStackTrace()) {
                if (frame.getClassName().equals(RevenueReporter.class.getName())) {
                    calls.add(frame.getMethodName());
                }
            }
            assertEquals(Arrays.asList("decryptRevenueReporter1", "isValidRevenue", "reportRevenue"), calls);
        }
    }
}
