package com.S.v.S.cache;

/**
 * Policy operation related exception.
 */
public class PolicyConfigException extends PolicyException
{
	/**
	 * Constructs new exception with given message
	 *
	 * @param message error message
	 */
	public PolicyConfigException(final String message)
	{
		super(message);
	}
}
