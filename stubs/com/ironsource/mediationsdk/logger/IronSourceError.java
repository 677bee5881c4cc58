// Stand-in for com.ironsource.mediationsdk.logger.IronSourceError (the rewarded-ad mediation SDK), which no package registry serves.
package com.ironsource.mediationsdk.logger;

/** Why an ad call failed. */
public class IronSourceError {
    final String errorMessage;

    public IronSourceError(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
