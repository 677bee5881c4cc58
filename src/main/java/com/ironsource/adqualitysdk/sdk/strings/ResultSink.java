package com.ironsource.adqualitysdk.sdk.strings;

/**
 * Where the controller's batch sending reports a batch the ad service did not take.
 */
interface ResultSink {

    void send(ResultTarget target, String message);
}
