/*
 * Sink contract; isLoggable lets callers filter an entry before calling log.
 */
package com.telletra.business.utils.logs;

public interface LogAdapter {

  boolean isLoggable(int priority, String tag);

  void log(int priority, String tag, String message);
}
