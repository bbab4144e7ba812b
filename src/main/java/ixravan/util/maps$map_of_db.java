/*
 * Gives the shared map-of expander ->db-name as its key transform; expansion is otherwise
 * unchanged.
 */
package ixravan.util;

import clojure.lang.RT;

/** The macro map-of-db: map-of with the keys in snake case, without ?. */
public final class maps$map_of_db extends maps$map_of {
    public maps$map_of_db() {
        super(RT.var("ixravan.util.maps", "->db-name"));
    }
}
