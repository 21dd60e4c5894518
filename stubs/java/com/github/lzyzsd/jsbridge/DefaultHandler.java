// Stand-in for jsbridge's DefaultHandler: takes page calls to unregistered names and does nothing with them.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {
    /**
     * The library's DefaultHandler answers a given callback with a fixed text.
     */
    @Override
    public void handler(String data, CallBackFunction function) {
    }
}
