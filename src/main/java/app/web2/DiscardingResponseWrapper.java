/*
 * Wraps a servlet response so that only the body-level calls inherited from
 * ServletResponseWrapper, such as the writer, output stream and content type, still reach the
 * wrapped response. Every HTTP-specific call is swallowed: the header, status, cookie, redirect
 * and error methods do nothing, and the matching getters report nothing.
 */
package app.web2;

import java.io.IOException;
import java.util.Collection;

import javax.servlet.ServletResponse;
import javax.servlet.ServletResponseWrapper;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletResponse;

public class DiscardingResponseWrapper extends ServletResponseWrapper implements HttpServletResponse {

  /**
   * The wrapped response must be non-null, because the ServletResponseWrapper constructor rejects
   * null with an IllegalArgumentException.
   */
  public DiscardingResponseWrapper(ServletResponse response) {
    super(response);
  }

  @Override
  public String getHeader(String name) {
    return null;
  }

  @Override
  public void addHeader(String name, String value) {
  }

  @Override
  public void addDateHeader(String name, long date) {
  }

  @Override
  public void sendError(int sc, String msg) throws IOException {
  }

  @Override
  public boolean containsHeader(String name) {
    return false;
  }

  @Override
  public void setDateHeader(String name, long date) {
  }

  @Override
  public Collection<String> getHeaderNames() {
    return null;
  }

  @Override
  public Collection<String> getHeaders(String name) {
    return null;
  }

  /**
   * Reports 0 whatever status the wrapped response holds, since neither setStatus overload
   * forwards its value.
   */
  @Override
  public int getStatus() {
    return 0;
  }

  @Override
  public void setStatus(int sc, String sm) {
  }

  /**
   * Each of the four encode methods returns null instead of the given URL, so a caller that passes
   * the result on must handle null.
   */
  @Override
  public String encodeRedirectURL(String url) {
    return null;
  }

  @Override
  public String encodeRedirectUrl(String url) {
    return null;
  }

  @Override
  public String encodeURL(String url) {
    return null;
  }

  @Override
  public String encodeUrl(String url) {
    return null;
  }

  @Override
  public void addCookie(Cookie cookie) {
  }

  @Override
  public void sendRedirect(String location) throws IOException {
  }

  @Override
  public void addIntHeader(String name, int value) {
  }

  @Override
  public void setIntHeader(String name, int value) {
  }

  @Override
  public void sendError(int sc) throws IOException {
  }

  @Override
  public void setHeader(String name, String value) {
  }

  @Override
  public void setStatus(int sc) {
  }
}
