/*
 * Declares an empty final class that has no fields or methods.
 */
package com.zenmelin.lrs.module.game.silent;

public final class ActorSwitchMap {
}
