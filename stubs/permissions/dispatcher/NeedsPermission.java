// Stand-in for PermissionsDispatcher 3.x (permissions.dispatcher.NeedsPermission): a marker (a call that needs these permissions);
// the app's hand-written *Permissions helpers do the dispatching, no processor runs.
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface NeedsPermission {
    String[] value();
}
