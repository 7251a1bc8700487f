/*
 * Wraps another SocketFactory so that every socket it produces passes through one hook before it
 * is returned. Each createSocket overload forwards its arguments unchanged to delegate and hands
 * the result to configureSocket, and the caller gets whatever that method returns.
 * HttpClientProvider subclasses it to tag the traffic of every socket OkHttp opens.
 */
package app.network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.SocketFactory;

public class DelegatingSocketFactory extends SocketFactory {

    /**
     * The factory that actually creates the socket, and also connects it for the overloads that
     * take a host. Being public and final, it cannot be replaced after construction.
     */
    public final SocketFactory delegate;

    public DelegatingSocketFactory(SocketFactory delegate) {
        this.delegate = delegate;
    }

    /**
     * Sockets from this overload are not yet connected when configureSocket sees them.
     */
    @Override public Socket createSocket() throws IOException {
        Socket socket = delegate.createSocket();
        return configureSocket(socket);
    }

    /**
     * In the host-taking overloads the delegate connects first, so configureSocket runs on a
     * connected socket, and an IOException from connecting skips the hook.
     */
    @Override public Socket createSocket(String host, int port) throws IOException {
        Socket socket = delegate.createSocket(host, port);
        return configureSocket(socket);
    }

    @Override public Socket createSocket(String host, int port, InetAddress localAddress, int localPort)
            throws IOException {
        Socket socket = delegate.createSocket(host, port, localAddress, localPort);
        return configureSocket(socket);
    }

    @Override public Socket createSocket(InetAddress host, int port) throws IOException {
        Socket socket = delegate.createSocket(host, port);
        return configureSocket(socket);
    }

    @Override public Socket createSocket(InetAddress address, int port, InetAddress localAddress,
                                         int localPort) throws IOException {
        Socket socket = delegate.createSocket(address, port, localAddress, localPort);
        return configureSocket(socket);
    }

    /** Hook for tagging each created socket; subclasses override this method. */
    public Socket configureSocket(Socket socket) {
        throw null;
    }
}
