package com.S.S.U.udp;

import com.plugin.client.net.Endpoint;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class SocketEndpoint implements Endpoint {
	
	private final InetSocketAddress address;
	
	private static final String separator;
	static {
		// decodes the separator text character by character
		char[] chars = "".toCharArray();
		int i = 0;
		do {
			char c = chars[i];
			switch(i % 7) {
				case 0: c ^= 'W'; break;
				case 1: c ^= ' '; break;
				case 2: c ^= 'J'; break;
				case 3: c ^= '+'; break;
				case 4: c ^= 'N'; break;
				case 5: c ^= '('; break;
				default: c ^= 'Z';
			}
			c ^= 40;
			chars[i] = c;
			i++;
		} while (i < chars.length);
		separator = new String(chars).intern();
		
	}
	
	public SocketEndpoint(String hostname, int port) {
		this(new InetSocketAddress(hostname, port));
	}
	
	public SocketEndpoint(InetSocketAddress address) {
		this.address = address;
	}
	
	@Override
	public InetSocketAddress getAddress2() {
		return address;
	}

	@Override
	public String toString() {
		return address.toString();
	}
	
	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof SocketEndpoint))
			return false;
		
		SocketEndpoint a = (SocketEndpoint)other;
		
		return this.address == null ?
				a.address == null : this.address.equals(a.address);
	}

	@Override
	public int hashCode() {
		return this.address == null ? 0 : this.address.hashCode();
	}

	@Override
	public String format(long key, char keyPart) {
		long combinedKey = key << 16 | ((long)keyPart << 48) >>> 48;
		InetAddress addr = getAddress2().getAddress();
		if (addr == null)
			return getAddress2().getHostString();
		String a = addr.getHostName();
		String b = addr.getHostAddress();
		return a + separator + b + ")";
	}
	
	@Override
	public boolean isOpen() {
		InetAddress addr = getAddress2().getAddress();
		
		if (addr == null)
			return false;
		
		if (addr.isLoopbackAddress())
			return true;
		
		if (addr.isAnyLocalAddress())
			return true;
		
		Enumeration<NetworkInterface> enumaerator;
		try {
			enumaerator = NetworkInterface.getNetworkInterfaces();
		} catch (SocketException e) {
			return false;
		}
		
		while (enumaerator.hasMoreElements())
			if (isAddressOnInterface(addr, enumaerator.nextElement()))
				return true;

		return false;
	}
	
	private static boolean isAddressOnInterface(InetAddress addr, NetworkInterface inf) {
		Enumeration<InetAddress> addresses = inf.getInetAddresses();
		while (addresses.hasMoreElements())
			if (addr.equals(addresses.nextElement()))
				return true;
		return false;
	}

}
