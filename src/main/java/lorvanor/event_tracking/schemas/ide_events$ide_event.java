/*
 * Builds an event schema by passing common/event a map with a description, the shared user-id
 * schema and props. props is common-properties with extraProperties added by into.
 */
package lorvanor.event_tracking.schemas;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The complete schema of an `ide-` event: the common properties, then the extra properties.
 */
public final class ide_events$ide_event extends AFunction {
    public static final Var const__0 = RT.var("lorvanor.event-tracking.schemas.common", "event");
    public static final Keyword const__1 = RT.keyword(null, "description");
    public static final Keyword const__2 = RT.keyword(null, "user-id");
    /**
     * Read with getRawRoot on every call, so each schema built uses the user-id schema current at
     * that moment.
     */
    public static final Var const__3 = RT.var("lorvanor.event-tracking.schemas.common", "user-id");
    public static final Keyword const__4 = RT.keyword(null, "props");
    public static final Var const__5 = RT.var("clojure.core", "into");
    public static final Var const__6 = RT.var("lorvanor.event-tracking.schemas.ide-events", "common-properties");

    @Override
    public Object invoke(Object extraProperties) {
        // into keeps common-properties' collection type and adds the extras after it; if that is a
        // map, an extra entry with a key already present replaces the common one.
        return ((IFn) const__0.getRawRoot()).invoke(RT.mapUniqueKeys(const__1,
                "An `ide-` event, sent by an IDE extension through `POST /api/analytics/track`.",
                const__2, const__3.getRawRoot(),
                const__4, ((IFn) const__5.getRawRoot()).invoke(const__6.getRawRoot(), extraProperties)));
    }
}
