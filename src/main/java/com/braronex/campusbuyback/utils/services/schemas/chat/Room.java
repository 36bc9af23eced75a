package com.braronex.campusbuyback.utils.services.schemas.chat;

import java.util.Date;

/**
 * A room as listed; creationDate is parsed from the timestamp on the device, not stored.
 */
public class Room extends ChatRoom {

    private Date creationDate;

    public Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }
}
