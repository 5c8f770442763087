package unnamed;

import java.net.DatagramPacket;
import java.security.SecureRandom;
import java.util.Date;

class PendingChallenge {
	private long timestamp;
	private int token;
	private byte[] prefixBytes;
	private byte[] payload;
	private String prefixString;
	final QueryServer server;

	public PendingChallenge(QueryServer server, DatagramPacket packet) {
		this.server = server;
		this.timestamp = (new Date()).getTime();
		byte[] data = packet.getData();
		this.prefixBytes = new byte[4];
		this.prefixBytes[0] = data[3];
		this.prefixBytes[1] = data[4];
		this.prefixBytes[2] = data[5];
		this.prefixBytes[3] = data[6];
		this.prefixString = new String(this.prefixBytes);
		this.token = (new SecureRandom())
				.nextInt(16777216);
		this.payload = String.format("\t%s%d\u0000",
				this.prefixString, Integer.valueOf(this.token)).getBytes();
	}

	public Boolean isExpired(long time) {
		return this.timestamp < time;
	}

	public int getToken() {
		return this.token;
	}

	public byte[] getPayload() {
		return this.payload;
	}

	public byte[] getPrefixBytes() {
		return this.prefixBytes;
	}
}
