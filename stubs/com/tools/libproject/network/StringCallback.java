// Stand-in for the vendor network kit com.tools.libproject: the answer of a NetworkManager request,
// delivered on the main thread.
package com.tools.libproject.network;

public interface StringCallback {

    /** The response body (a String). */
    void onSuccess(Object data);

    void onFilure(Exception e);
}
