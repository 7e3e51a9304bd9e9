package unnamed;

/**
 * Stand-in for the event kinds of the analytics agent of AnalyticsType "2" (outside code).
 */
public enum EventType {
	SESSION_END(2);

	private final int code;

	EventType(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
