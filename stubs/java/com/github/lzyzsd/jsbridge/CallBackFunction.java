// Stand-in for jsbridge's CallBackFunction: the reply a handler may give the page.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
