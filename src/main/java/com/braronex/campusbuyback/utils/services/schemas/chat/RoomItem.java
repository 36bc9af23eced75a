package com.braronex.campusbuyback.utils.services.schemas.chat;

/**
 * One child of chatRooms; idRoom is its key, set by the reader.
 */
public class RoomItem {

    private Room room;
    private String idRoom;

    public Room getRoom() {
        return room;
    }

    public void setRoom(Room room) {
        this.room = room;
    }

    public String getIdRoom() {
        return idRoom;
    }

    public void setIdRoom(String idRoom) {
        this.idRoom = idRoom;
    }
}
