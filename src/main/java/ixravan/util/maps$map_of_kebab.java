/*
 * Gives the shared map-of expander ->kebab-case as its key transform; nothing else changes.
 */
package ixravan.util;

import clojure.lang.RT;

/** The macro map-of-kebab: map-of with the keys in kebab case. */
public final class maps$map_of_kebab extends maps$map_of {
    public maps$map_of_kebab() {
        super(RT.var("camel-snake-kebab.core", "->kebab-case"));
    }
}
