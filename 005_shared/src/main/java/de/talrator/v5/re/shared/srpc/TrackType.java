package de.talrator.v5.re.shared.srpc;

/**
 * Types of recording tracks, with their numeric protocol values.
 */
public enum TrackType
{
	ALARM(0),
	STANDARD(1),
	UNKNOWN(-1);

	private final int type;

	TrackType(int type)
	{
		this.type = type;
	}

	public int getNumericType()
	{
		return type;
	}

	/**
	 * Linear search over all constants; any value without a match, including -1, returns UNKNOWN
	 * instead of null.
	 */
	public static TrackType getByType(int type)
	{
		for (final TrackType value : values())
		{
			if (value.getNumericType() == type)
			{
				return value;
			}
		}
		return UNKNOWN;
	}
}
