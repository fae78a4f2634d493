package com.sollevik.dxfamousd.util;

import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.StringReader;

/**
 * Tells whether a text is one well-formed JSON value and nothing more.
 */
public class JsonValidator {

	public boolean validate(String text) {
		JsonReader reader = new JsonReader(new StringReader(text));
		reader.setStrictness(Strictness.STRICT);
		try {
			reader.skipValue();
			return reader.peek() == JsonToken.END_DOCUMENT;
		} catch (IOException e) {
			return false;
		}
	}
}
