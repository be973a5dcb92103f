// Stand-in for PermissionsDispatcher 3.x runtime (permissions.dispatcher.PermissionRequest): a pending
// permission request that a rationale dialog goes on with or drops.
package permissions.dispatcher;

public interface PermissionRequest {
    void proceed();

    void cancel();
}
