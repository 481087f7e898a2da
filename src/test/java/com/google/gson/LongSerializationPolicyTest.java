/*
 * Checks Gson's LongSerializationPolicy: DEFAULT must write a long as a JSON number and STRING as
 * its text. The test also expects STRING to give the text null for a null value.
 */
package com.google.gson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LongSerializationPolicyTest {

	@Test
	public void defaultGivesANumberAndStringGivesText() {
		assertTrue(LongSerializationPolicy.DEFAULT.serialize(5L).getAsJsonPrimitive().isNumber());
		assertEquals(new JsonPrimitive("5"), LongSerializationPolicy.STRING.serialize(5L));
		assertEquals(new JsonPrimitive("null"), LongSerializationPolicy.STRING.serialize(null));
	}
}
