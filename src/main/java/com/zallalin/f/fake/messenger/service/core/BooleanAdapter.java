/*
 * Gson type adapter that reads a Boolean from a JSON string, number, boolean or null, and writes a
 * Boolean back as a JSON boolean or null.
 */
package com.zallalin.f.fake.messenger.service.core;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class BooleanAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader in) throws IOException {
        Boolean bool = null;
        JsonToken token = in.peek();
        if (token == null) {
            return null;
        }
        if (token == JsonToken.STRING) {
            // Boolean.valueOf is true only for "true" in any letter case, so "yes" or "1" read as
            // false.
            return Boolean.valueOf(in.nextString());
        }
        if (token != JsonToken.NUMBER) {
            if (token != JsonToken.BOOLEAN) {
                if (token != JsonToken.NULL) {
                    return bool;
                }
                // The null token is consumed so the reader moves on to the next value.
                in.nextNull();
                return bool;
            }
            return Boolean.valueOf(in.nextBoolean());
        } else if (in.nextInt() != 0) {
            return Boolean.TRUE;
        } else {
            return Boolean.FALSE;
        }
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        Boolean bool = (Boolean) value;
        // A null value is written as JSON null rather than skipped.
        if (bool == null) {
            out.nullValue();
        } else {
            out.value(bool.booleanValue());
        }
    }
}
