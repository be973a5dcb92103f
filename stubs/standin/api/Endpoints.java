// Stand-in for the app's HTTP API server: one part's endpoints and their state, registered with
// one line in ApiStandIn.PARTS.
package standin.api;

public interface Endpoints {

    /** Adds this part's routes with api.route(...). */
    void register(ApiStandIn api);
}
