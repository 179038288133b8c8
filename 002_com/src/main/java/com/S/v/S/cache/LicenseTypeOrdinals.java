/*
 * Maps each LicenseType ordinal to a case number from 1 to 3; other constants keep 0, and a
 * constant missing at run time is skipped.
 */
package com.S.v.S.cache;

/**
 * Maps {@link LicenseType} constants to switch indices.
 */
class LicenseTypeOrdinals
{
	static final int[] ordinalMap = new int[LicenseType.values().length];

	static
	{
		try
		{
			ordinalMap[LicenseType.STANDARD.ordinal()] = 1;
		}
		catch(final NoSuchFieldError e)
		{
		}

		try
		{
			ordinalMap[LicenseType.TRIAL.ordinal()] = 2;
		}
		catch(final NoSuchFieldError e)
		{
		}

		try
		{
			ordinalMap[LicenseType.FREE.ordinal()] = 3;
		}
		catch(final NoSuchFieldError e)
		{
		}
	}
}
