/*
 * Wraps another SSL socket factory so that each SSL socket it creates is limited to TLS 1.1 and
 * 1.2. Each createSocket overload forwards its arguments unchanged to the delegate and passes the
 * result through enableTls. The cipher suite queries simply return the delegate's lists.
 */
package app.util2;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class TlsSocketFactory extends SSLSocketFactory {

    /**
     * Protocol names passed to setEnabledProtocols; they replace the socket's default set rather
     * than adding to it.
     */
    public static final String[] TLS_PROTOCOLS = new String[]{"TLSv1.1", "TLSv1.2"};

    public final SSLSocketFactory delegate;

    public TlsSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    public static Socket enableTls(Socket socket) {
        // Non-SSL sockets pass through unchanged, so the restriction applies only to SSLSocket
        // results.
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(TLS_PROTOCOLS);
        }
        return socket;
    }


    @Override
    public final Socket createSocket(String s, int i) throws IOException {
        return enableTls(delegate.createSocket(s, i));
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public final Socket createSocket(String s, int i, InetAddress inetAddress, int i1) throws IOException {
        return enableTls(delegate.createSocket(s, i, inetAddress, i1));
    }

    @Override
    public final Socket createSocket(InetAddress inetAddress, int i) throws IOException {
        return enableTls(delegate.createSocket(inetAddress, i));
    }

    @Override
    public final Socket createSocket(InetAddress inetAddress, int i, InetAddress inetAddress2, int i2) throws IOException {
        return enableTls(delegate.createSocket(inetAddress, i, inetAddress2, i2));
    }

    @Override
    public final Socket createSocket(Socket socket, String s, int i, boolean b) throws IOException {
        return enableTls(delegate.createSocket(socket, s, i, b));
    }

}
