// Stand-in for PermissionsDispatcher 3.x (permissions.dispatcher.RuntimePermissions): a marker (marks a class whose guarded calls ask for runtime permissions);
// the app's hand-written *Permissions helpers do the dispatching, no processor runs.
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface RuntimePermissions {
}
