// Stand-in for the vendor network helper com.tools.libproject.network.StringCallback: the outcome of a NetworkManager request.
package com.tools.libproject.network;

public interface StringCallback {

    void onSuccess(Object data);

    void onFilure(Exception e);
}
