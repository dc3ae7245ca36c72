/*
 * Gson type adapter that reads an Integer from a JSON number, a numeric string, a boolean or null,
 * and writes an Integer back as a JSON number or null.
 */
package com.zallalin.f.fake.messenger.service.core;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class IntegerAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == null) {
            return null;
        }
        if (token != JsonToken.STRING) {
            if (token != JsonToken.NUMBER) {
                if (token != JsonToken.BOOLEAN) {
                    if (token != JsonToken.NULL) {
                        return null;
                    }
                    in.nextNull();
                    return null;
                } else if (in.nextBoolean()) {
                    return 1;
                } else {
                    return 0;
                }
            } else {
                // JsonReader.nextInt throws if the number has a fraction or falls outside the int
                // range, for example 4.5.
                return Integer.valueOf(in.nextInt());
            }
        } else {
            try {
                // Integer.valueOf accepts only whole decimal text such as "42" or "-7", so "4.2"
                // or "" throws NumberFormatException and gives null.
                return Integer.valueOf(in.nextString());
            } catch (NumberFormatException unused) {
                return null;
            }
        }
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        Integer num = (Integer) value;
        if (num == null) {
            out.nullValue();
        } else {
            out.value(num);
        }
    }
}
