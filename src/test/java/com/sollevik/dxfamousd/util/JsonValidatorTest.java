/*
 * Checks that one complete JSON object passes and that each of these fails: a cut-off object, text
 * after the value, HTML and an empty string.
 */
package com.sollevik.dxfamousd.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class JsonValidatorTest {

	@Test
	public void onlyOneWellFormedJsonValueIsValid() {
		JsonValidator validator = new JsonValidator();
		assertTrue(validator.validate("{\"resultcode\":\"200\",\"resultvalue\":{\"number\":\"3\"}}"));
		assertFalse(validator.validate("{\"resultcode\":\"200\",\"resultvalue\":{"));
		assertFalse(validator.validate("{\"resultcode\":\"200\"} trailing"));
		assertFalse(validator.validate("<html>Bad Gateway</html>"));
		assertFalse(validator.validate(""));
	}
}
