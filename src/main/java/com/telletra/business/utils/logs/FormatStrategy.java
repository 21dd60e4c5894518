/*
 * Contract for a step that handles one log entry by priority, tag and message.
 */
package com.telletra.business.utils.logs;

public interface FormatStrategy {

  void log(int priority, String tag, String message);
}
