package com.S.S.U.udp;

/**
 * Thrown when receiving a packet times out.
 * */
public class ReceiveTimeout extends RuntimeException {
	
	private static boolean enabled;
	
	static {
		if (!isDisabled())
			setEnabled(true);
	}
	
	// no stack trace is captured for this exception
	@Override
	public synchronized Throwable fillInStackTrace() {
		return this;
	}
	
	public static void setEnabled(boolean on) {
		enabled = on;
	}
	
	public static boolean getEnabled() {
		return enabled;
	}
	
	public static boolean isDisabled() {
		return !getEnabled();
	}

}
