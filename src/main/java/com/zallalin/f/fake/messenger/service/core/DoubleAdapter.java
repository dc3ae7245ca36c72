/*
 * Gson type adapter that reads a Double from a JSON number, a numeric string, a boolean or null,
 * and writes a Double as a JSON number or null. A string that does not parse gives null instead of
 * an exception.
 */
package com.zallalin.f.fake.messenger.service.core;

import android.text.TextUtils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class DoubleAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader in) throws IOException {
        Double d;
        JsonToken token = in.peek();
        if (token == null) {
            return null;
        }
        if (token == JsonToken.STRING) {
            try {
                String text = in.nextString();
                // An empty string reads as 0.0 rather than null, while "abc" still fails parsing
                // and returns null below.
                if (TextUtils.isEmpty(text)) {
                    text = "0";
                }
                d = Double.valueOf(Double.parseDouble(text));
            } catch (NumberFormatException unused) {
                return null;
            }
        } else if (token != JsonToken.NUMBER) {
            if (token != JsonToken.BOOLEAN) {
                if (token != JsonToken.NULL) {
                    return null;
                }
                in.nextNull();
                return null;
            } else if (in.nextBoolean()) {
                return Double.valueOf(1.0d);
            } else {
                return Double.valueOf(0.0d);
            }
        } else {
            d = Double.valueOf(in.nextDouble());
        }
        return d;
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        Double d = (Double) value;
        if (d == null) {
            out.nullValue();
        } else {
            // JsonWriter.value(double) rejects NaN and infinities unless the writer is lenient.
            out.value(d.doubleValue());
        }
    }
}
