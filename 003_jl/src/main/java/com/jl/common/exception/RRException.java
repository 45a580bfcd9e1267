package com.jl.common.exception;

/**
 * Business error whose message is shown to the caller (code 500).
 */
public class RRException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	private final String msg;
	/**
	 * Fixed at 500 for every instance; only the message varies.
	 */
	private final int code = 500;

	public RRException(String msg) {
		super(msg);
		this.msg = msg;
	}

	public String getMsg() {
		return msg;
	}

	public int getCode() {
		return code;
	}
}
