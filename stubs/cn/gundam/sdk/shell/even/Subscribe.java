// Stand-in for the UC/Aligames game SDK (cn.gundam.sdk.shell): marks a receiver method for an SDK event.
package cn.gundam.sdk.shell.even;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {

    /** The event number the method receives (see UCGameSdk). */
    int event();
}
