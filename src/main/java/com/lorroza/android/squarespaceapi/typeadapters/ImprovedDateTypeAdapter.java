package com.lorroza.android.squarespaceapi.typeadapters;

import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

import org.joda.time.format.ISODateTimeFormat;

/**
 * Reads a date given as epoch milliseconds, as a number or as digits in a string, or as ISO-8601
 * text, e.g. "2019-05-01T12:00:00.000Z". Gson's own Date handling reads only locale-formatted
 * text. Dates are written as epoch milliseconds; null stays null both ways.
 */
public class ImprovedDateTypeAdapter extends TypeAdapter<Date> {

    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value.getTime());
        }
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // nextString also reads a number token, as its text.
        String text = in.nextString().trim();
        try {
            if (text.matches("-?\\d+")) {
                return new Date(Long.parseLong(text));
            }
            return ISODateTimeFormat.dateTimeParser().parseDateTime(text).toDate();
        } catch (IllegalArgumentException e) {
            throw new JsonParseException("Unparseable date: " + text, e);
        }
    }
}
