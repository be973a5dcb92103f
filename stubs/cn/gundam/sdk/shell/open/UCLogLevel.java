// Stand-in for the UC/Aligames game SDK (cn.gundam.sdk.shell): the SDK's log level.
package cn.gundam.sdk.shell.open;

public enum UCLogLevel {
    DEBUG, WARN, ERROR
}
