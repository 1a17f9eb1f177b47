/*
 * Turns an object into a JSON string by reflection: encode calls toJson, which reads public
 * instance fields, and toValue decides per value whether to keep it, nest it as an object or
 * array, or recurse into toJson.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;

/**
 * Writes a report as JSON: one member per public field, in declaration order; nested values and
 * maps become nested objects, collections arrays, and null fields are left out.
 */
public final class ReportJson {
    public static final ReportJson encoder = new ReportJson();

    public final String encode(Object value) {
        try {
            return toJson(value).toString();
        } catch (JSONException | IllegalAccessException e) {
            // A JSON failure and a field that can't be read both come out as one unchecked error
            // that names the value's class.
            throw new IllegalArgumentException("Cannot encode " + value.getClass().getName(), e);
        }
    }

    public final JSONObject toJson(Object value) throws JSONException, IllegalAccessException {
        JSONObject json = new JSONObject();
        for (Field field : value.getClass().getFields()) {
            // Static fields are skipped, so a shared constant such as encoder is never written
            // into an instance's object.
            if (!Modifier.isStatic(field.getModifiers())) {
                Object fieldValue = field.get(value);
                if (fieldValue != null) {
                    json.put(field.getName(), toValue(fieldValue));
                }
            }
        }
        return json;
    }

    public final Object toValue(Object value) throws JSONException, IllegalAccessException {
        if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Map) {
            JSONObject map = new JSONObject();
            for (Object entry : ((Map) value).entrySet()) {
                Object item = ((Map.Entry) entry).getValue();
                // Keys go through String.valueOf, so a null key becomes "null"; a null map value
                // is kept as JSON null, unlike a null field, which is left out.
                map.put(String.valueOf(((Map.Entry) entry).getKey()), item == null ? JSONObject.NULL : toValue(item));
            }
            return map;
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection) value) {
                array.put(item == null ? JSONObject.NULL : toValue(item));
            }
            return array;
        }
        // Any other type becomes a nested object of its own public instance fields, so a
        // Character, which has none, turns into an empty object.
        return toJson(value);
    }
}
