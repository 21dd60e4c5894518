/*
 * Logging facade with one method per level, each taking a message and format arguments. json and
 * xml take raw text to log. addAdapter and clearLogAdapters manage LogAdapter instances.
 */
package com.telletra.business.utils.logs;

/**
 * 日志打印类
 */
public interface Printer {
    /**
     * Returns a Printer so that a tag can be set and a logging call chained.
     */
    Printer t(String tag);

    void d(String message, Object... args);

    void d(Object object);

    void e(String message, Object... args);

    void e(Throwable throwable, String message, Object... args);

    void w(String message, Object... args);

    void i(String message, Object... args);

    void v(String message, Object... args);

    void wtf(String message, Object... args);

    void json(String json);

    void xml(String xml);

    /**
     * Lower-level entry point taking an explicit priority, tag, message and throwable.
     */
    void log(int priority, String tag, String message, Throwable throwable);

    void clearLogAdapters();

    void addAdapter(LogAdapter adapter);
}
