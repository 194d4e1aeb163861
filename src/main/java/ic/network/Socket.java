/*
 * Wraps a java.net.Socket, exposing its address and its streams as ByteInput and ByteOutput and
 * turning IOException into the library's IoException. Both public constructors end in the private
 * one, which builds the two stream wrappers once, and close shuts the underlying socket.
 */
package ic.network;

import ic.base.throwables.IoException;
import ic.interfaces.closeable.Closeable;
import ic.stream.input.ByteInput;
import ic.stream.output.ByteOutput;

import java.io.IOException;

public class Socket implements Closeable {

public final SocketAddress address;

private final java.net.Socket javaSocket;

public final ByteInput input;

public final ByteOutput output;

@Override
public void close() {
	try {
		javaSocket.close();
	} catch (IOException e) {
		// Close failures are rethrown unchecked because close declares no checked exception here.
		throw new IoException.Runtime(e);
	}
}

private Socket(SocketAddress address, java.net.Socket javaSocket) throws IoException {
	this.address = address;
	this.javaSocket = javaSocket;
	try {
		this.input = new ByteInput.FromInputStream(javaSocket.getInputStream());
		this.output = new ByteOutput.FromOutputStream(javaSocket.getOutputStream());
	} catch (IOException e) {
		throw new IoException(e);
	}
}

private static java.net.Socket createJavaSocket(SocketAddress address) throws IoException {
	try {
		return new java.net.Socket(address.host, address.port);
	} catch (IOException e) {
		throw new IoException(e);
	}
}

public Socket(SocketAddress address) throws IoException {
	// Connects before the private constructor runs, so a failed connection surfaces as
	// IoException.
	this(address, createJavaSocket(address));
}

public Socket(java.net.Socket socket) throws IoException {
	// Derives the address from the connected socket's remote IP text and port.
	this(new SocketAddress(socket.getInetAddress().getHostAddress(), socket.getPort()), socket);
}

}
