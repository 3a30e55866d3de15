/*
 * Ranked levels from 0 to 10, each inclusive or not, with LEVEL_10 and LEVEL_10_ALT sharing rank
 * 10.
 */
package app.level;

public class Level {
	public static final Level LEVEL_0 = new Level(0, false);
	public static final Level LEVEL_1 = new Level(1, true);
	public static final Level LEVEL_2 = new Level(2, false);
	public static final Level LEVEL_3 = new Level(3, true);
	public static final Level LEVEL_4 = new Level(4, false);
	public static final Level LEVEL_5 = new Level(5, true);
	public static final Level LEVEL_6 = new Level(6, false);
	public static final Level LEVEL_7 = new Level(7, true);
	public static final Level LEVEL_8 = new Level(8, false);
	public static final Level LEVEL_9 = new Level(9, true);
	public static final Level LEVEL_10 = new Level(10, false);
	public static final Level LEVEL_10_ALT = new Level(10, true);

	/**
	 * The index equals the rank for indices 0 to 10, and LEVEL_10_ALT is at index 11.
	 */
	public static final Level[] LEVELS = {LEVEL_0, LEVEL_1, LEVEL_2, LEVEL_3,
			LEVEL_4, LEVEL_5, LEVEL_6, LEVEL_7,
			LEVEL_8, LEVEL_9, LEVEL_10, LEVEL_10_ALT};

	public final int rank;
	public final boolean inclusive;

	public Level(final int rank, final boolean inclusive) {
		this.rank = rank;
		this.inclusive = inclusive;
	}

	/**
	 * Non-inclusive levels return themselves. For LEVEL_10_ALT, LEVELS[9] is LEVEL_9, which is
	 * inclusive, so LEVEL_0 is returned.
	 */
	public Level getLower() {
		if (inclusive) {
			Level level = LEVELS[rank - 1];
			if (!level.inclusive) {
				return level;
			}

			return LEVEL_0;
		}

		return this;
	}

	/**
	 * For LEVEL_10 this reads LEVELS[11], which is LEVEL_10_ALT.
	 */
	public Level getHigher() {
		if (!inclusive) {
			return LEVELS[rank + 1];
		}

		return this;
	}

	/**
	 * Equal ranks count only for non-inclusive levels or LEVEL_9, so LEVEL_3 does not cover
	 * itself, while LEVEL_10 covers LEVEL_10_ALT.
	 */
	public boolean covers(final Level level) {
		return rank < level.rank
				|| (!inclusive || LEVEL_9 == this) && rank == level.rank;
	}
}
