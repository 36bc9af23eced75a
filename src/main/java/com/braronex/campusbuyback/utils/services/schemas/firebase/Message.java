package com.braronex.campusbuyback.utils.services.schemas.firebase;

import java.util.Map;

/**
 * A push to send to every device of a customer, with its data map.
 */
public class Message {

    private String message;
    private String customerId;
    private Map<String, ?> additionalProperties;

    public Message(String message, String customerId, Map<String, ?> additionalProperties) {
        this.message = message;
        this.customerId = customerId;
        this.additionalProperties = additionalProperties;
    }

    public String getMessage() {
        return message;
    }

    public String getCustomerId() {
        return customerId;
    }

    public Map<String, ?> getAdditionalProperties() {
        return additionalProperties;
    }
}
