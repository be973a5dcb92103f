// Stand-in for the UC/Aligames game SDK (cn.gundam.sdk.shell): a call that needs an activity got none.
package cn.gundam.sdk.shell.exception;

public class AliLackActivityException extends Exception {

    public AliLackActivityException() {
        super("activity is null");
    }
}
