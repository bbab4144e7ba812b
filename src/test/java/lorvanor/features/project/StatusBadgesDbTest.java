/*
 * Tests the status-badges-db namespace on an in-memory H2 table created once. Every call passes DB
 * first, and rows persist between tests, so each test uses its own project ids. Rows pair a
 * project id with an identifier. Reads add the known badge entry's display fields and give known
 * identifiers as keywords; unknown identifiers stay as stored strings.
 */
package lorvanor.features.project;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import clojure.java.api.Clojure;
import clojure.lang.ArraySeq;
import clojure.lang.RT;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StatusBadgesDbTest {
    static final String NS = "lorvanor.features.project.status-badges-db";
    static final Object DB = Clojure.read("{:connection-uri \"jdbc:h2:mem:status-badges;DB_CLOSE_DELAY=-1\"}");

    @BeforeAll
    static void createTable() {
        Clojure.var("clojure.core", "require").invoke(Clojure.read(NS));
        call("create-status-badges-table!");
    }

    static Object call(String name, Object... args) {
        // RT.cons puts DB before the varargs, so call("f", a, b) applies f to DB, a and b.
        return Clojure.var(NS, name).applyTo(RT.cons(DB, ArraySeq.create(args)));
    }

    static void insert(long projectId, String... identifiers) {
        for (String identifier : identifiers) {
            call("insert-status-badge", projectId, identifier);
        }
    }

    static Object identifiers(long projectId) {
        // Maps :identifier over the rows in the order get-status-badges-by-project-id returns
        // them.
        return Clojure.var("clojure.core", "mapv").invoke(Clojure.read(":identifier"),
                call("get-status-badges-by-project-id", projectId));
    }

    @Test
    void insertedBadgesAreReadWithTheirEntries() {
        // A keyword identifier is stored the same as the string form that insert uses.
        call("insert-status-badge", 1L, Clojure.read(":average-code-health"));
        insert(1, "missed-goals");
        insert(2, "system-mastery");
        // Project 2's badge is absent, so reads filter by project. Only some entries carry a URL
        // suffix and a description.
        assertEquals(Clojure.read("""
                [{:project_id 1 :identifier :average-code-health :display "Average Code Health"
                  :component-badge-url-suffix "architecture/biomarkers" :description "The overall project code health."}
                 {:project_id 1 :identifier :missed-goals :display "Missed Goals"}]"""),
                call("get-status-badges-by-project-id", 1L));
    }

    @Test
    void allStatusBadgesTellsWhichTheProjectAuthorized() {
        call("insert-status-badge", 3L, Clojure.read(":hotspot-code-health"));
        // all-status-badges lists every known badge in a fixed order, with :authorized true only
        // for those stored for project 3.
        Object all = call("all-status-badges", 3L);
        assertEquals(Clojure.read("[:average-code-health :hotspot-code-health :missed-goals :system-mastery]"),
                Clojure.var("clojure.core", "mapv").invoke(Clojure.read(":identifier"), all));
        assertEquals(Clojure.read("[false true false false]"),
                Clojure.var("clojure.core", "mapv").invoke(Clojure.read(":authorized"), all));
    }

    @Test
    void deauthorizeRemovesOnlyThatBadgeOfThatProject() {
        insert(4, "missed-goals", "system-mastery");
        insert(5, "missed-goals");
        call("deauthorize-status-badge", 4L, Clojure.read(":missed-goals"));
        assertEquals(Clojure.read("[:system-mastery]"), identifiers(4));
        assertEquals(Clojure.read("[:missed-goals]"), identifiers(5));
    }

    @Test
    void synchronizeMakesTheAuthorizedSetEqualToTheIdentifiers() {
        insert(6, "missed-goals", "system-mastery");
        insert(7, "missed-goals");
        // Strings are accepted beside keywords. missed-goals is dropped, system-mastery kept and
        // average-code-health added.
        call("synchronize-status-badge-authorizations", 6L, Clojure.read("[:system-mastery \"average-code-health\"]"));
        assertEquals(Clojure.read("[:average-code-health :system-mastery]"), identifiers(6));
        // An empty list removes all of project 6's badges, while project 7 keeps its own.
        call("synchronize-status-badge-authorizations", 6L, Clojure.read("[]"));
        assertEquals(Clojure.read("[]"), identifiers(6));
        assertEquals(Clojure.read("[:missed-goals]"), identifiers(7));
    }

    @Test
    void badgeAuthorizedTakesKeywordsOrStrings() {
        insert(8, "missed-goals");
        assertEquals(true, call("badge-authorized?", 8L, Clojure.read(":missed-goals")));
        assertEquals(true, call("badge-authorized?", 8L, "missed-goals"));
        assertEquals(false, call("badge-authorized?", 8L, "system-mastery"));
        // false both for a badge the project lacks and for a project with no badges.
        assertEquals(false, call("badge-authorized?", 9L, "missed-goals"));
    }

    @Test
    void aStoredBadgeWithoutAnEntryIsReadAsStored() {
        // An identifier without an entry is still stored and is read back as a string with no
        // display fields.
        insert(10, "retired-badge");
        assertEquals(Clojure.read("[{:project_id 10 :identifier \"retired-badge\"}]"),
                call("get-status-badges-by-project-id", 10L));
    }

    @Test
    void failedWritesLeaveTheStoredBadgesAsTheyWere() {
        insert(11, "missed-goals");
        // A second insert of the same badge for a project throws, and so does a synchronization
        // that includes the 100-character identifier. Afterwards only missed-goals remains, so the
        // failed synchronization did not drop it.
        assertThrows(Exception.class, () -> call("insert-status-badge", 11L, "missed-goals"));
        assertThrows(Exception.class, () -> call("synchronize-status-badge-authorizations", 11L,
                RT.vector("system-mastery", "x".repeat(100))));
        assertEquals(Clojure.read("[:missed-goals]"), identifiers(11));
    }
}
