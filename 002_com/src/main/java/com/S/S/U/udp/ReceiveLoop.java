package com.S.S.U.udp;

import com.plugin.client.net.Connection;
import com.plugin.client.net.Credentials;
import com.plugin.client.net.Transport;

public class ReceiveLoop implements Runnable {
	
	private final Transport sender;
	private final Connection connection;
	
	public ReceiveLoop(Transport sender, Connection connection) {
		this.sender = sender;
		this.connection = connection;
	}

	@Override
	public void run() {
		while (true) {
			try {
				Credentials in = connection.receive();
				sender.queue(in);
			}
			catch (ReceiveTimeout e) {
				
			} catch (Throwable e) {
				return;
			}
		}
	}

}
