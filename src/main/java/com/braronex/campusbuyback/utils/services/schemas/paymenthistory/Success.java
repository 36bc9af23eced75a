package com.braronex.campusbuyback.utils.services.schemas.paymenthistory;

/**
 * Reply of the payout request: the same shape as the shared Success.
 */
public class Success extends com.braronex.campusbuyback.utils.services.schemas.Success {
}
