/*
 * Tests the legacy-settings and resolved-schedule namespaces against one named in-memory H2
 * database that all tests share. It holds a projects table and a project_settings log of recorded
 * values. Rows are never deleted, so each test uses its own project id. The helpers insert a
 * project, snapshot its columns with columns-of, update the row directly and then call
 * record-changes! or record-asked-for! with an ever-later instant. for-project and for-projects
 * lay the recorded values over project maps only when the flags contain :reborn-configuration.
 */
package lorvanor.features.project;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import clojure.java.api.Clojure;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import java.time.Instant;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ProjectSettingsTest {
    static final String LEGACY = "lorvanor.features.project.legacy-settings", RESOLVED = "lorvanor.features.project.resolved-schedule";
    /**
     * DB_CLOSE_DELAY=-1 keeps the named in-memory database alive between connections. Without it,
     * the tables made in createTables would vanish when their connection closed.
     */
    static final Object DB = Clojure.read("{:connection-uri \"jdbc:h2:mem:project-settings;DB_CLOSE_DELAY=-1\"}");
    /**
     * Flags as a set; tests also pass nil and a map with the flag false, and both leave projects
     * unresolved.
     */
    static final Object ON = Clojure.read("#{:reborn-configuration}");
    static final IFn EXECUTE = Clojure.var("clojure.java.jdbc", "execute!"), QUERY = Clojure.var("clojure.java.jdbc", "query");
    /**
     * Epoch-second counter shared by all tests. It is incremented before every record, so each
     * recorded row gets a later at than the one before.
     */
    static long time;

    @BeforeAll
    static void createTables() {
        IFn require = Clojure.var("clojure.core", "require");
        require.invoke(Clojure.read(LEGACY));
        require.invoke(Clojure.read(RESOLVED));
        Clojure.var("lorvanor.features.project.settings-store", "create-projects-table!").invoke(DB);
        Clojure.var("lorvanor.features.project.settings-store", "create-project-settings-table!").invoke(DB);
    }

    static Object project(long id, String plan, String zone) {
        EXECUTE.invoke(DB, RT.vector("INSERT INTO projects (id, analysisplan, analysis_timezone) VALUES (?, ?, ?)", id, plan, zone));
        // The returned map uses :analysis-timezone, the hyphenated key that for-project keeps in
        // its results.
        return RT.map(Clojure.read(":id"), id, Clojure.read(":analysisplan"), plan, Clojure.read(":analysis-timezone"), zone);
    }

    static Object before(long id) {
        return Clojure.var(LEGACY, "columns-of").invoke(DB, id);
    }

    static void write(Object db, long id, String plan, String zone) {
        EXECUTE.invoke(db, RT.vector("UPDATE projects SET analysisplan = ?, analysis_timezone = ? WHERE id = ?", plan, zone, id));
    }

    static void recordChanges(Object db, long id, Object before) {
        Clojure.var(LEGACY, "record-changes!").invoke(db, id, before, Instant.ofEpochSecond(++time));
    }

    static void askFor(long id, String askedFor) {
        Clojure.var(LEGACY, "record-asked-for!").invoke(DB, id, Clojure.read(askedFor), Instant.ofEpochSecond(++time));
    }

    static Object stored(long id) {
        // ORDER BY at, setting sorts rows written at the same instant, such as one askFor with two
        // keys, by setting name. vals turns each row into the pair the assertions compare.
        return Clojure.var("clojure.core", "mapv").invoke(Clojure.var("clojure.core", "vals"), QUERY.invoke(DB,
                RT.vector("SELECT setting, setting_value FROM project_settings WHERE project_id = ? ORDER BY at, setting", id)));
    }

    @Test
    void columnsOfHasTheSettingsOfTheColumnsOrNil() {
        project(1, "0 2 * * *", "UTC");
        // columns-of renames analysisplan to :analysis-schedule; an unknown id gives nil, not an
        // empty map.
        assertEquals(Clojure.read("{:analysis-schedule \"0 2 * * *\" :analysis-timezone \"UTC\"}"), before(1));
        assertNull(before(99));
    }

    @Test
    void recordChangesRecordsWhatTheWriterChangedWithItsTransaction() {
        project(2, "0 2 * * *", "UTC");
        Object before = before(2);
        // db-transaction* passes tx to the function, and marking it rollback-only undoes both the
        // update and the recorded change. An empty log afterwards shows that record-changes!
        // writes inside the caller's transaction.
        Clojure.var("clojure.java.jdbc", "db-transaction*").invoke(DB, new AFunction() {
            public Object invoke(Object tx) {
                write(tx, 2, "0 3 * * *", "UTC");
                recordChanges(tx, 2, before);
                return Clojure.var("clojure.java.jdbc", "db-set-rollback-only!").invoke(tx);
            }
        });
        assertEquals(Clojure.read("[]"), stored(2));
        write(DB, 2, "0 3 * * *", "UTC");
        recordChanges(DB, 2, before);
        // Only the schedule changed, so the unchanged timezone adds no row.
        assertEquals(Clojure.read("[[\"analysis-schedule\" \"0 3 * * *\"]]"), stored(2));
    }

    @Test
    void recordChangesComparesWithTheOwnValueElseWithBeforeAndNotTheSpelling() {
        project(3, "0 2 * * MON-FRI", "UTC");
        Object before = before(3);
        // Spacing and letter case differ but the schedule counts as unchanged, so nothing is
        // stored.
        write(DB, 3, " 0  2 * * mon-fri ", "UTC");
        recordChanges(DB, 3, before);
        assertEquals(Clojure.read("[]"), stored(3));
        // This request stores the Asia/Tokyo row. The write that follows matches the requested
        // value, so record-changes! adds nothing for it.
        askFor(3, "{:analysis-timezone \"Asia/Tokyo\"}");
        before = before(3);
        write(DB, 3, "0 2 * * MON-FRI", "Asia/Tokyo");
        recordChanges(DB, 3, before);
        // A nil request is stored as a reset. With no requested value the comparison falls back to
        // before, which equals the columns, so again nothing is added.
        askFor(3, "{:analysis-timezone nil}");
        recordChanges(DB, 3, before(3));
        assertEquals(Clojure.read("[[\"analysis-timezone\" \"Asia/Tokyo\"] [\"analysis-timezone\" nil]]"), stored(3));
        askFor(3, "{:analysis-schedule \"0 4 * * *\"}");
        recordChanges(DB, 3, before(3));
        // Index 3 comes after the two timezone rows and the 0 4 request. The columns differ from
        // the requested schedule, so the actual schedule is recorded.
        assertEquals(Clojure.read("[\"analysis-schedule\" \"0 2 * * MON-FRI\"]"), RT.nth(stored(3), 3));
        // An id with no project row records nothing.
        recordChanges(DB, 99, before);
        assertEquals(Clojure.read("[]"), stored(99));
    }

    @Test
    void recordAskedForRecordsEveryValueAndNilAsAReset() {
        project(4, "0 2 * * *", "UTC");
        // A value equal to the column is still recorded, and nil is stored as its own row.
        askFor(4, "{:analysis-schedule \"0 2 * * *\" :analysis-timezone nil}");
        assertEquals(Clojure.read("[[\"analysis-schedule\" \"0 2 * * *\"] [\"analysis-timezone\" nil]]"), stored(4));
    }

    @Test
    void resolvedColumnsOfHasTheProjectsSettings() {
        // This columns-of takes only the project map; the missing :analysis-timezone becomes nil.
        assertEquals(Clojure.read("{:analysis-schedule \"0 2 * * *\" :analysis-timezone nil}"),
                Clojure.var(RESOLVED, "columns-of").invoke(Clojure.read("{:id 5 :analysisplan \"0 2 * * *\"}")));
    }

    @Test
    void forProjectResolvesOnlyWhereTheFlagIsOn() {
        Object project = project(6, "0 2 * * *", "UTC");
        // The later nil request resets the timezone, so resolution keeps the column's UTC while
        // the schedule takes the requested 0 5 value.
        askFor(6, "{:analysis-schedule \"0 5 * * *\" :analysis-timezone \"Asia/Tokyo\"}");
        askFor(6, "{:analysis-timezone nil}");
        IFn forProject = Clojure.var(RESOLVED, "for-project");
        assertEquals(Clojure.read("{:id 6 :analysisplan \"0 5 * * *\" :analysis-timezone \"UTC\"}"), forProject.invoke(ON, DB, project));
        assertEquals(project, forProject.invoke(null, DB, project));
        assertEquals(project, forProject.invoke(Clojure.read("{:reborn-configuration false}"), DB, project));
    }

    @Test
    void forProjectsResolvesEachProject() {
        Object projects = RT.vector(project(7, "0 2 * * *", "UTC"), project(8, "0 3 * * *", "UTC"));
        askFor(8, "{:analysis-timezone \"Europe/Oslo\"}");
        IFn forProjects = Clojure.var(RESOLVED, "for-projects");
        assertEquals(Clojure.read("[{:id 7 :analysisplan \"0 2 * * *\" :analysis-timezone \"UTC\"}"
                + " {:id 8 :analysisplan \"0 3 * * *\" :analysis-timezone \"Europe/Oslo\"}]"), forProjects.invoke(ON, DB, projects));
        // An empty flag set returns the same vector.
        assertEquals(projects, forProjects.invoke(Clojure.read("#{}"), DB, projects));
    }
}
