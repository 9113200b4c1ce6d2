/*
 * Persistent record of a tracked event, mapped to an ORMLite table. Name, timestamp and retry
 * count are required columns. Custom attributes are stored as one JSON string and parsed again on
 * each read. The row id is generated by the database. Code outside the class creates new events
 * only through the nested Builder. Its return types narrow through three interfaces, so a caller
 * either adds attributes one at a time or replaces the data once, and then builds. retryCount
 * starts at zero and is the only field with a setter.
 */
package com.lorroza.android.tracker.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A model representing an event. This is setup for ORM Lite so it supports automatic insertion into the database and
 * setting JSON data.
 *
 */
@DatabaseTable
public class Event {

    @DatabaseField(canBeNull = false)
    private String name;

    @DatabaseField(canBeNull = false)
    private Date timestamp;

    @DatabaseField
    private String identifier;

    @DatabaseField
    private String dataJson;

    /**
     * Stays zero until ORMLite's create fills in the generated key.
     */
    @DatabaseField(generatedId = true)
    private long id;

    /**
     * No constructor or setter here changes it, so built events store the empty string.
     */
    @DatabaseField
    private String authToken = "";

    @DatabaseField(canBeNull = false)
    private int retryCount;

    /**
     * No-argument constructor ORMLite uses when reading rows, after which it fills the fields from
     * the columns.
     */
    @SuppressWarnings("unused")
    protected Event() {
        // ORM
    }

    private Event(String name, String identifier, Date timestamp, String dataJson) {
        this.name = name;
        this.identifier = identifier;
        this.timestamp = timestamp;
        this.dataJson = dataJson;

    }

    /**
     * Parses on every call, so edits to the returned object are not saved. Built events always
     * hold at least an empty object, so null comes only from a row whose column is null. Malformed
     * JSON becomes an unchecked exception.
     */
    public JSONObject getData() {
        if (dataJson == null) {
            return null;
        }
        try {
            return new JSONObject(dataJson);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIdentifier() {
        return identifier;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    protected String getDataJson() {
        return dataJson;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[ " + name + " for " + identifier + " at: " + timestamp + "] data: "
                + dataJson;
    }

    public static class Builder implements EventBranchBuilder, EventAttributeBuilder, EventBuildBuilder {

        private String name;

        private String identifier;

        /**
         * Starts empty and is serialised in build, so an event with no attributes stores the text
         * {}.
         */
        private JSONObject jsonObject = new JSONObject();

        /**
         * Defaults to the moment the builder is created, not the moment build is called.
         */
        private Date timestamp = new Date();

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder identifier(String identifier) {
            this.identifier = identifier;
            return this;
        }

        public Builder timestamp(Date timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        /**
         * Replaces the whole event data; a null object yields empty data. Normal event attributes can be added via the
         * #addEventAttribute routine.
         */
        @Override
        @Deprecated
        public EventBuildBuilder data(JSONObject jsonObject) {
            this.jsonObject = jsonObject == null ? new JSONObject() : jsonObject;
            return this;
        }

        /**
         * Add a custom piece of data to this event.
         */
        @Override
        public EventAttributeBuilder addEventAttribute(String attr, Object value) throws JSONException {
            // A null name or value is skipped silently; putting an existing name replaces its
            // earlier value.
            if (attr != null && value != null) {
                jsonObject.put(attr, value);
            }
            return this;
        }

        @Override
        public Event build() {
            return new Event(name, identifier, timestamp, jsonObject.toString());
        }

    }

    public interface EventBranchBuilder {
        EventAttributeBuilder addEventAttribute(String attr, Object value) throws JSONException;
        EventBuildBuilder data(JSONObject jsonObject);
    }

    public interface EventAttributeBuilder {
        EventAttributeBuilder addEventAttribute(String attr, Object value) throws JSONException;
        Event build();
    }

    public interface EventBuildBuilder {
        Event build();
    }
}
