package com.braronex.campusbuyback.utils.services.schemas.register;

/**
 * Body of the registration call.
 */
public class Payload {
}
