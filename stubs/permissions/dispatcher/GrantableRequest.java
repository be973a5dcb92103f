// Stand-in for PermissionsDispatcher 3.x runtime (permissions.dispatcher.GrantableRequest): a request
// that, once the permissions are granted, runs the guarded call with its arguments.
package permissions.dispatcher;

public interface GrantableRequest extends PermissionRequest {
    void grant();
}
