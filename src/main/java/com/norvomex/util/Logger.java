package com.norvomex.util;

import android.util.Log;

import java.util.IllegalFormatException;

/**
 * Static logging over {@link Log}. A message is a format string for the arguments that follow it;
 * a trailing Throwable among the arguments is logged with its stack trace.
 */
public final class Logger {

	public static String tagFor(Class<?> cls) {
		return cls.getSimpleName();
	}

	public static void verbose(String tag, String msg, Object... args) {
		Log.v(tag, format(msg, args), throwable(args));
	}

	public static void debug(String tag, String msg, Object... args) {
		Log.d(tag, format(msg, args), throwable(args));
	}

	public static void info(String tag, String msg, Object... args) {
		Log.i(tag, format(msg, args), throwable(args));
	}

	public static void warn(String tag, String msg, Object... args) {
		Log.w(tag, format(msg, args), throwable(args));
	}

	public static void error(String tag, String msg, Object... args) {
		Log.e(tag, format(msg, args), throwable(args));
	}

	private static String format(String msg, Object... args) {
		if (msg == null || args == null || args.length == 0) {
			return String.valueOf(msg);
		}
		try {
			return String.format(msg, args);
		} catch (IllegalFormatException e) {
			return msg;
		}
	}

	private static Throwable throwable(Object... args) {
		if (args != null && args.length > 0 && args[args.length - 1] instanceof Throwable) {
			return (Throwable) args[args.length - 1];
		}
		return null;
	}
}
