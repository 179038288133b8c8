package com.S.v.S.cache;

/**
 * {@link Exception}-based class without stack trace.
 */
class LightException extends Exception
{
	@Override
	public Throwable fillInStackTrace()
	{
		return this;
	}
}
