package com.braronex.campusbuyback.utils.services.schemas.firebase;

/**
 * Reply of the FCM send call; nothing of it is read.
 */
public class Response {
}
