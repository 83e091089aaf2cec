/*
 * Declares the operations for routing requests to workers: checking or removing a worker by its
 * pid, resolving or building a route from a request, and binding or unbinding sessions.
 */
package app.web2;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import js.RouteSupport;

public interface WorkerRouter extends RouteSupport {
  
  public boolean isAvailable(String pid);
  
  public String resolveRoute(HttpServletRequest request, long timeout);

  public void bindSession(HttpSession session);

  public void unbindSession(HttpSession session);
  
  public String buildRoute(String base, HttpServletRequest request);

  public String formatUrl(String uri);

  public String getWorkerName();

  public void removeWorker(String pid);
}
