/*
 * Turns each Long into a JSON element through the strategy fixed to each constant. DEFAULT keeps
 * the value numeric and STRING turns it into text, so 42L becomes 42 or "42".
 */
package com.google.gson;

/**
 * Defines the expected format from output JSON for Long type
 */
public enum LongSerializationPolicy {
    DEFAULT(new DefaultStrategy()),
    STRING(new StringStrategy());
    private final Strategy strategy;

    LongSerializationPolicy(Strategy strategy) {
        this.strategy = strategy;
    }

    public JsonElement serialize(Long value) {
        // Does nothing but delegate to the constant's strategy.
        return strategy.serialize(value);
    }
    private interface Strategy {
        public JsonElement serialize(Long value);
    }

    private static class DefaultStrategy implements Strategy {
        public JsonElement serialize(Long value) {
            return new JsonPrimitive(value);
        }
    }

    private static class StringStrategy implements Strategy {
        public JsonElement serialize(Long value) {
            // String.valueOf(Object) is the overload chosen here, so a null Long becomes the text
            // "null" rather than throwing.
            return new JsonPrimitive(String.valueOf(value));
        }
    }
}
