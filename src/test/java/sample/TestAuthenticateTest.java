/*
 * Checks that TestAuthenticate hands back one shared instance and splits its sample tokens: the
 * first four must come back from getAPids and the fifth from getTokens.
 */
package sample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.List;

import org.junit.Test;

public class TestAuthenticateTest {

	@Test
	public void sharesOneClientAndSortsTheSamples() {
		assertSame(TestAuthenticate.getInstance(), TestAuthenticate.getInstance());
		List<String> samples = TestAuthenticate.sampleTokens();
		assertEquals(samples.subList(0, 4), TestAuthenticate.getAPids());
		assertEquals(samples.subList(4, 5), TestAuthenticate.getTokens());
	}
}
