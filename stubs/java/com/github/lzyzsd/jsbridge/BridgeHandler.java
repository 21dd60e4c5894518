// Stand-in for jsbridge's BridgeHandler: Java code a page runs by handler name.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
