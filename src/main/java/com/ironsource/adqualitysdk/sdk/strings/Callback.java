package com.ironsource.adqualitysdk.sdk.strings;

/**
 * Told when the work something waited for has finished.
 */
interface Callback {

    void onFinished();
}
