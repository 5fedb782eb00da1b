/*
 * Holds one reminder's id, name, time and date, all as strings, with plain getters and setters and
 * no checks. EventAdapter reads the name, date and time for its rows.
 */
package com.daldalin.calendarapp.model;

/**
 * One stored reminder, as kept in the "events" array of EventNotificationActivity.
 */
public class EventItem {
    private String eventId;
    private String eventName;
    private String eventTime;
    private String eventDate;

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventTime() {
        return eventTime;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    public String getEventDate() {
        return eventDate;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }
}
