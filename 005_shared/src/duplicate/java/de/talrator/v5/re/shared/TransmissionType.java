package de.talrator.v5.re.shared;

public enum TransmissionType {
	UNKNOWN(0), HTTP_SERVERPUSH(1), RTP_OVER_UDP_UNICAST(2), PROPRIETARY_UNICAST(3), HTTP(4), RTP_OVER_UDP_MULTICAST(5), RTP_OVER_RTSP_OVER_HTTP_UNICAST(6), PROPRIETARY_MULTICAST(7), RTP_OVER_RTSP_OVER_TCP(8), RTP_OVER_HTTP(9), TTS_OVER_HTTP(10);

	private final int type;

	private TransmissionType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	/**
	 * Reports whether givenType matches any defined type code.
	 */
	public static boolean isExisting(int givenType) {
		boolean existing = false;
		for (TransmissionType t : TransmissionType.values()) {
			if (givenType == t.type) {
				existing = true;
				break;
			}
		}
		return existing;
	}

	/**
	 * Returns the {@link TransmissionType} with the given type or null if it doesn't exist
	 * 
	 * @param givenType
	 * @return the matching {@link TransmissionType} or null
	 */
	public static TransmissionType valueOf(int givenType) {
		// Unlike StreamOnDemandMode, an unknown code gives null here, not UNKNOWN.
		TransmissionType type = null;
		for (TransmissionType t : TransmissionType.values()) {
			if (givenType == t.type) {
				type = t;
				break;
			}
		}
		return type;
	}

	/**
	 * returns String representation of the TransmissionType
	 *
	 */
	@Override
	public String toString() {
		return "TransmissionType: " + getType() + ", Name: " + this.name();
	}

}
