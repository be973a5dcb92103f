// Stand-in for the UC/Aligames game SDK (cn.gundam.sdk.shell): a call before the SDK was initialised.
package cn.gundam.sdk.shell.exception;

public class AliNotInitException extends Exception {

    public AliNotInitException() {
        super("sdk not initialised");
    }
}
