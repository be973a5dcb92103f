// Stand-in for vivo push's com.vivo.push.IPushActionListener: the result of a push operation (0 is
// success).
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
