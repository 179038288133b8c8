/*
 * Supplies certificate settings from the IDE's certificate manager through the vn interface: S
 * returns the manager's default path, v_3 returns the string built once in the static initializer,
 * and v returns the manager's trust manager.
 */
package com.S.v.S.cache;

import com.intellij.diagnostic.LoadingState;
import com.intellij.util.net.ssl.CertificateManager;
import com.jetbrains.codec.vn;

import javax.net.ssl.X509TrustManager;

public final class CertificateTrustProvider implements vn
{
	private static final String decoded;

	// Decodes the obfuscated string constant.
	static
	{
		char[] chars = "".toCharArray();
		int length = chars.length;
		int i = 0;
		int key = 0x1A;

		boolean decodeNext = (length <= 1);

		while (true)
		{
			if (decodeNext)
			{
				int next = i;
				while (true)
				{
					int mask;
					// Each character is XORed with the key combined with one of seven masks picked
					// by its index modulo 7; because key is nonzero, each inner pass handles one
					// character.
					switch (i % 7)
					{
						case 0:
							mask = 0x73;
							break;
						case 1:
							mask = 0x3B;
							break;
						case 2:
							mask = 0x19;
							break;
						case 3:
							mask = 0x3E;
							break;
						case 4:
							mask = 0x7C;
							break;
						case 5:
							mask = 0x0C;
							break;
						default:
							mask = 0x3F;
							break;
					}
					chars[next] = (char) (chars[next] ^ (key ^ mask));
					i++;
					if (key != 0) break;
					next = key;
				}
				decodeNext = false;
				continue;
			}

			if (length <= i)
			{
				decoded = new String(chars).intern();
				break;
			}
			decodeNext = true;
		}
	}

	@Override public String S() { return CertificateManager.DEFAULT_PATH; }

	@Override
	public String v_3()
	{
		long key = 60514736859299L;
		return decoded;
	}

	@Override
	public X509TrustManager v()
	{
		try
		{
			// Yields null until the configuration store has loaded; any failure while fetching the
			// trust manager also yields null.
			if(!LoadingState.CONFIGURATION_STORE_INITIALIZED.isOccurred()) return null;
			return CertificateManager.getInstance().getTrustManager();
		}
		catch(Throwable t)
		{
			return null;
		}
	}
}
