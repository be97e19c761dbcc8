package com.norvomex;

import com.norvomex.util.StreamUtils;

import java.io.IOException;
import java.io.InputStream;

/** Static helpers of the SDK's tracking and asset access. */
public class Analytics {

	/** Reads the whole stream as UTF-8 text and closes it. */
	public static String readStream(InputStream in) throws IOException {
		return new String(StreamUtils.readStreamBytes(in), "UTF-8");
	}
}
