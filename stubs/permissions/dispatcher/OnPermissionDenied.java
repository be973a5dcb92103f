// Stand-in for PermissionsDispatcher 3.x (permissions.dispatcher.OnPermissionDenied): a marker (runs when these permissions are denied);
// the app's hand-written *Permissions helpers do the dispatching, no processor runs.
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface OnPermissionDenied {
    String[] value();
}
