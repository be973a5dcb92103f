// Stand-in for the UC/Aligames game SDK (cn.gundam.sdk.shell): the game's receiver of SDK events,
// whose @Subscribe methods UCGameSdk calls.
package cn.gundam.sdk.shell.even;

public abstract class SDKEventReceiver {
}
