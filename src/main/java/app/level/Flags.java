/*
 * Fixed set of flag combinations, each with a code, an enabled bit and a strict bit.
 */
package app.level;

public class Flags {
	@Deprecated public static final Flags LEGACY = new Flags(1, true, true);

	public static final Flags BASE = new Flags(0, true, false);
	public static final Flags NONE = new Flags(2, false, false);
	public static final Flags CUSTOM = new Flags(3, true, false);
	public static final Flags EXTRA = new Flags(4, true, false);

	/**
	 * Each constant's index in this array equals its code, for example NONE is at index 2. LEGACY
	 * is the only strict entry, and NONE is the only disabled one.
	 */
	public static final Flags[] VALUES = { BASE, LEGACY, NONE, CUSTOM, EXTRA };

	public final int code;
	public final boolean enabled;
	public final boolean strict;

	public Flags(final int code, final boolean enabled, final boolean strict) {
		this.code = code;
		this.enabled = enabled;
		this.strict = strict;
	}
}
