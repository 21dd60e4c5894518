/*
 * Output contract receiving one log entry's priority, tag and message.
 */
package com.telletra.business.utils.logs;

public interface LogStrategy {

  void log(int priority, String tag, String message);
}
