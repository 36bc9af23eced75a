/*
 * Maps no keys, so Gson leaves an instance empty whatever object the reply holds.
 */
package com.braronex.campusbuyback.utils.services.schemas.stripe.get;

public class Subscriptions {
}
