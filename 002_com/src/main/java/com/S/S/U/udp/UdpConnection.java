package com.S.S.U.udp;

import com.plugin.client.net.Connection;
import com.plugin.client.net.Credentials;
import com.plugin.client.net.Endpoint;
import com.plugin.client.net.StreamException;
import com.plugin.client.net.TimeoutException2;
import com.intellij.util.concurrency.Semaphore;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Arrays;

public class UdpConnection implements Connection {
	
	private final DatagramSocket socket;
	private final Semaphore receiveGate = new Semaphore();
	
	public static int defaultTimeout = 10000;
	
	public UdpConnection(DatagramSocket socket) {
		this.socket = socket;
		receiveGate.down();
	}
	
	public UdpConnection(DatagramSocket socket, int timeoutInMilliseconds) {
		this(socket);
		
		try {
			this.socket.setSoTimeout(timeoutInMilliseconds);
		}
		catch (SocketException e) {}
	}

	@Override
	public void send(Credentials client) {
		SocketEndpoint endpoint = (SocketEndpoint) client.getKind();
		byte[] payload = client.getBytes();
		
		InetSocketAddress address = endpoint.getAddress2();
		
		DatagramPacket packet = null;
		try{
			packet = new DatagramPacket(payload, payload.length, address);
		}catch(Exception e){

		}
		
		try {
			if (packet!=null)
				socket.send(packet);
		} catch (IOException e) {
			
		}
	}

	@Override
	public Credentials receive() throws StreamException,TimeoutException2 {
		receiveGate.up();
		byte[] data = new byte[10000];
		DatagramPacket packet = new DatagramPacket(data, data.length);
		
		try {
			socket.receive(packet);
		} catch (SocketTimeoutException e) {
			throw new ReceiveTimeout();
		} catch (SocketException e) {
			throw new StreamException();
		} catch (IOException e) {
			throw new TimeoutException2();
		}
		
		//prepei edw na ginei to copy gia na kratithei to swsto megethos
		byte[] payload = java.util.Arrays.copyOfRange(packet.getData(), packet.getOffset(), packet.getOffset() + packet.getLength());
		return new Credentials(payload, new SocketEndpoint(
				(InetSocketAddress) packet.getSocketAddress()) );
	}
	
	@Override
	public void close() {
		socket.close();
	}

	@Override
	public void await() {
		receiveGate.waitFor();
	}
	
	@Override
	public Endpoint getState() {
		return new SocketEndpoint((InetSocketAddress) socket.getLocalSocketAddress());
	}
	
}
