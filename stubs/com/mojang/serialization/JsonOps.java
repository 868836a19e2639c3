// Stand-in for DataFixerUpper's JsonOps: DynamicOps over gson's JsonElement.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.datafixers.util.Pair;

import java.util.stream.Stream;

public class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    protected JsonOps() {
    }

    public JsonElement empty() {
        return JsonNull.INSTANCE;
    }

    public JsonElement createNumeric(Number value) {
        return new JsonPrimitive(value);
    }

    /**
     * Booleans fail here; DataFixerUpper's JsonOps reads them as 1 or 0.
     */
    public DataResult<Number> getNumberValue(JsonElement input) {
        return input instanceof JsonPrimitive primitive && primitive.isNumber() ? DataResult.success(primitive.getAsNumber()) : DataResult.error(() -> "Not a number: " + input);
    }

    public JsonElement createString(String value) {
        return new JsonPrimitive(value);
    }

    /**
     * Numbers also read as strings here; DataFixerUpper's JsonOps rejects them unless compressed.
     */
    public DataResult<String> getStringValue(JsonElement input) {
        return input instanceof JsonPrimitive primitive && !primitive.isBoolean() ? DataResult.success(primitive.getAsString()) : DataResult.error(() -> "Not a string: " + input);
    }

    public JsonElement createBoolean(boolean value) {
        return new JsonPrimitive(value);
    }

    /**
     * Numbers fail here; DataFixerUpper's JsonOps reads a nonzero number as true.
     */
    public DataResult<Boolean> getBooleanValue(JsonElement input) {
        return input instanceof JsonPrimitive primitive && primitive.isBoolean() ? DataResult.success(primitive.getAsBoolean()) : DataResult.error(() -> "Not a boolean: " + input);
    }

    public JsonElement createList(Stream<JsonElement> elements) {
        JsonArray array = new JsonArray();
        elements.forEach(array::add);
        return array;
    }

    public DataResult<Stream<JsonElement>> getStream(JsonElement input) {
        return input instanceof JsonArray array ? DataResult.success(array.asList().stream()) : DataResult.error(() -> "Not a list: " + input);
    }

    public JsonElement createMap(Stream<Pair<JsonElement, JsonElement>> entries) {
        JsonObject object = new JsonObject();
        entries.forEach(entry -> object.add(entry.getFirst().getAsString(), entry.getSecond()));
        return object;
    }

    public DataResult<Stream<Pair<JsonElement, JsonElement>>> getMapValues(JsonElement input) {
        return input instanceof JsonObject object
                ? DataResult.success(object.entrySet().stream().map(entry -> Pair.<JsonElement, JsonElement>of(new JsonPrimitive(entry.getKey()), entry.getValue())))
                : DataResult.error(() -> "Not a map: " + input);
    }

    public DataResult<JsonElement> get(JsonElement input, String key) {
        return input instanceof JsonObject object && object.has(key) ? DataResult.success(object.get(key)) : DataResult.error(() -> "No key " + key + " in " + input);
    }

    public JsonElement set(JsonElement input, String key, JsonElement value) {
        JsonObject object = input instanceof JsonObject map ? map.deepCopy() : new JsonObject();
        object.add(key, value);
        return object;
    }
}
