package res.values;

import res.R;

/** String resource ids that the code reads under their plain names. */
public final class Strings {
	public static final int ok = R.string.ok;
}
