package de.talrator.v5.re.shared;

/**
 * 
 * Describes different mode, which according to downstream branch parameter have to be applied to a upstream branch.<br/>
 * <ul>
 * <b>UNKNOWN</b><br/>
 * The value is unknown.
 * </ul>
 * <ul>
 * <b>ALWAYS</b><br/>
 * The stream is always up from the source to the RE.
 * </ul>
 * <ul>
 * <b>ON DEMAND</b><br/>
 * The streaming is on demand from source to the RE.
 * </ul>
 * <ul>
 * <b>ON DEMAND QUICK START</b><br/>
 * The streaming is on demand from source to the RE but the camera always sends complete GOP to the RE.
 * </ul>
 * 
 * 
 */
public enum StreamOnDemandMode {
	/**
	 * These numeric values are the external representation that valueOf(int) matches against.
	 */
	UNKNOWN(0), ALWAYS(1), ON_DEMAND(2), ON_DEMAND_QUICK_START(3);

	private final int value;

	private StreamOnDemandMode(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Unknown values map to UNKNOWN rather than null. The loop keeps the last match.
	 */
	public static StreamOnDemandMode valueOf(int value) {
		StreamOnDemandMode result = UNKNOWN;
		for (StreamOnDemandMode currentMode : StreamOnDemandMode.values()) {
			if (currentMode.getValue() == value) {
				result = currentMode;
			}
		}
		return result;
	}
}
