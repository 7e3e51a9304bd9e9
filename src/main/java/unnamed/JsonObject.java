/*
 * Wraps an org.json object and reads it in two ways: by streaming it from an android JsonReader,
 * or by parsing text. Its getters never throw. Missing or JSON-null keys give "", 0, false, null
 * or an empty list, and numbers may come as text. Nested objects and lists are wrapped again on
 * each call.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;

/**
 * One JSON object of a server reply. Missing or null values read as "", 0, false, null
 * (objects) or an empty list, and numbers may be sent as text.
 */
public final class JsonObject {

	private final JSONObject json;

	public JsonObject(JsonReader reader) throws IOException, JsonException {
		try {
			// A top-level array or scalar is rejected here, before anything is consumed.
			if (reader.peek() != JsonToken.BEGIN_OBJECT)
				throw new JsonException("not a JSON object");
			json = (JSONObject) read(reader);
		} catch (JSONException e) {
			// JsonReader reports malformed input as IllegalStateException or IOException; the
			// first and JSON errors both become JsonException, while IOException passes through.
			throw new JsonException(e.getMessage());
		} catch (IllegalStateException e) {
			throw new JsonException(e.getMessage());
		}
	}

	public JsonObject(String text) throws JsonException {
		try {
			json = new JSONObject(text);
		} catch (JSONException e) {
			throw new JsonException(e.getMessage());
		}
	}

	private JsonObject(JSONObject json) {
		this.json = json;
	}

	/**
	 * Recursively rebuilds the stream as org.json values, so a nested value is fully read before
	 * its parent continues.
	 */
	private static Object read(JsonReader reader) throws IOException, JSONException {
		switch (reader.peek()) {
		case BEGIN_OBJECT:
			JSONObject object = new JSONObject();
			reader.beginObject();
			while (reader.hasNext())
				object.put(reader.nextName(), read(reader));
			reader.endObject();
			return object;
		case BEGIN_ARRAY:
			JSONArray array = new JSONArray();
			reader.beginArray();
			while (reader.hasNext())
				array.put(read(reader));
			reader.endArray();
			return array;
		case BOOLEAN:
			return reader.nextBoolean();
		case NULL:
			reader.nextNull();
			return JSONObject.NULL;
		case NUMBER:
			// Numbers are read as text to keep their exact form. "12" becomes the Long 12, and
			// "1.5" or "1e3" fail Long parsing and become Doubles.
			String number = reader.nextString();
			try {
				return Long.valueOf(number);
			} catch (NumberFormatException e) {
				return Double.valueOf(number);
			}
		default:
			return reader.nextString();
		}
	}

	public boolean has(String key) {
		// JSON null counts as absent, so it never reads as the text "null".
		return json.has(key) && !json.isNull(key);
	}

	public JsonObject getObject(String key) {
		JSONObject object = json.optJSONObject(key);
		return object == null ? null : new JsonObject(object);
	}

	public String getString(String key) {
		return has(key) ? json.optString(key) : "";
	}

	public int getInt(String key) {
		// The cast truncates, so a value beyond the int range wraps around.
		return (int) getLong(key);
	}

	public long getLong(String key) {
		try {
			// " 7 " is trimmed and gives 7. "3.9" fails here and falls back to optDouble, giving
			// 3. Text that is not a number gives the fallback 0.
			return has(key) ? Long.parseLong(getString(key).trim()) : 0;
		} catch (NumberFormatException e) {
			return (long) json.optDouble(key, 0);
		}
	}

	public boolean getBoolean(String key) {
		String value = getString(key);
		// Only "1" or "true" in any case count as true; "yes" or "0" give false.
		return value.equals("1") || value.equalsIgnoreCase("true");
	}

	public ArrayList<JsonObject> getList(String key) {
		ArrayList<JsonObject> list = new ArrayList<JsonObject>();
		JSONArray array = json.optJSONArray(key);
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject object = array.optJSONObject(i);
			if (object != null)
				list.add(new JsonObject(object));
		}
		return list;
	}

	public String[] getStringArray(String key) {
		JSONArray array = json.optJSONArray(key);
		String[] values = new String[array == null ? 0 : array.length()];
		for (int i = 0; i < values.length; i++)
			values[i] = array.optString(i);
		return values;
	}

	@Override
	public String toString() {
		return json.toString();
	}
}
