/*
 * Stand-in for the TCP service behind SendXml.main (10.1.91.51:7990 in the code), which can't be had
 * here. A single-file program: java stubs/Uus1009tServer.java PORT
 * For each connection it reads the request to its end, prints it decoded in GBK, and answers with
 * the bytes it received.
 */
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class Uus1009tServer {

	public static void main(String[] args) throws Exception {
		try (ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getLoopbackAddress())) {
			System.out.println("listening on " + server.getLocalSocketAddress());
			while (true) {
				try (Socket socket = server.accept()) {
					byte[] request = socket.getInputStream().readAllBytes();
					System.out.println(new String(request, "GBK"));
					socket.getOutputStream().write(request);
				}
			}
		}
	}
}
