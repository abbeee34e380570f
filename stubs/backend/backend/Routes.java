// Stand-in backend (see BackendStandIn): the endpoints the app calls, working on in-memory state.
package backend;

final class Routes {
    private Routes() {}

    static void register(BackendStandIn backend) {
    }
}
