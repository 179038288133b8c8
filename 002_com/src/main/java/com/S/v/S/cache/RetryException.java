package com.S.v.S.cache;

import org.jetbrains.annotations.NonNls;

/**
 * Exception with code.
 */
public class RetryException extends Exception
{
	private final int code;

	/**
	 * Creates new exception
	 *
	 * @param code    error code
	 * @param message error message
	 */
	public RetryException(final int code, @NonNls final String message)
	{
		super(message);
		this.code = code;
	}

	/**
	 * Returns error code
	 *
	 * @return error code
	 */
	public int getCode() { return this.code; }

	/**
	 * Method is no-op and returns this exception.
	 *
	 * @return this
	 */
	@Override
	public Throwable fillInStackTrace() { return this; }
}
