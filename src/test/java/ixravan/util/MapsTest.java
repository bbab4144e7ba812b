/*
 * Tests the Clojure namespace ixravan.util.maps from JUnit: key-style conversions through nested
 * maps, database names, boolean key renaming, the map-of macros, ->sym and group-by*. call
 * evaluates each argument string as Clojure and then applies the named var to the results. eval
 * evaluates whole forms, which the macros need, since a macro cannot be applied like a function.
 */
package ixravan.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import clojure.java.api.Clojure;
import clojure.lang.ArraySeq;

class MapsTest {
    @BeforeAll
    static void load() {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("ixravan.util.maps"));
    }

    static Object call(String name, String... args) {
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            values[i] = eval(args[i]);
        }
        // Each argument string is evaluated first, so "[:year :team]" arrives as a vector and ROWS
        // as a vector of maps.
        return Clojure.var("ixravan.util.maps", name).applyTo(ArraySeq.create(values));
    }

    static Object eval(String form) {
        return Clojure.var("clojure.core", "eval").invoke(Clojure.var("clojure.core", "read-string").invoke(form));
    }

    static void assertClj(String expected, Object actual) {
        assertEquals(Clojure.read(expected), actual);
    }

    @Test
    void convertsTheKeysOfNestedMaps() {
        String data = "{:projectId 1 :is-active? true :rows [{:fileName \"a\"}] :done false}";
        // ->db-keys snake-cases every key, including keys inside the vector of rows, and drops the
        // trailing ? from :is-active?.
        assertClj("{:project_id 1 :is_active true :rows [{:file_name \"a\"}] :done false}", call("->db-keys", data));
        assertClj("{:project-id 1 :is-active? true :rows [{:file-name \"a\"}] :done false}", call("->kebab", data));
        // ->kebab? also adds ? to the false-valued :done.
        assertClj("{:project-id 1 :is-active? true :rows [{:file-name \"a\"}] :done? false}", call("->kebab?", data));
        assertClj("{:project_id 1 :is_active? true :rows [{:file_name \"a\"}] :done false}", call("->snake", data));
        assertClj("{:projectId 1 :isActive? true :rows [{:fileName \"a\"}] :done false}", call("->camel", data));
    }

    @Test
    void namesForTheDatabaseAndBooleanKeys() {
        // The keyword keeps its type and becomes :is_active, while the symbol HTTPServer becomes
        // the symbol http_server.
        assertClj("[:is_active http_server]", eval("(mapv ixravan.util.maps/->db-name [:is-active? 'HTTPServer])"));
        // Only keys with true or false values gain a ?; nil and numbers stay as they are, and an
        // existing ? is not doubled.
        assertClj("{:a? true :b? false :c nil :d 1 :e? true}",
                call("rename-boolean-keys", "{:a true :b? false :c nil :d 1 :e? true}"));
    }

    @Test
    void mapOfMacrosKeyTheValuesByTheirSymbols() {
        // map-of keys each value by its symbol, while the db, kebab and kebab? variants restyle
        // the keys; ok? loses its ? for the database, and ok with a true value gains one.
        assertClj("[{:id 1 :name \"n\"} {:project_id 2 :name \"n\" :ok true}"
                + " {:project-id 2 :name \"n\"} {:project-id 2 :ok? true :name \"n\"}]",
                eval("(let [id 1 name \"n\" project_id 2 project-id 2 ok? true ok true]"
                        + " [(ixravan.util.maps/map-of id name) (ixravan.util.maps/map-of-db project-id name ok?)"
                        + " (ixravan.util.maps/map-of-kebab project_id name)"
                        + " (ixravan.util.maps/map-of-kebab? project_id ok name)])"));
    }

    @Test
    void symbolOfAFormSkipsFunctionNamesButTakesCalledKeywords() {
        // Numbers and the called function names are skipped, so (inc {:a a}) gives a, while a
        // called keyword counts, so (:x y) gives x.
        assertClj("[a x y]", eval("(mapv #'ixravan.util.maps/->sym '[(1 23 (inc {:a a})) (:x y) (inc y)])"));
        // (inc y) is keyed :y with value 2, and the keyword call is keyed :x with value 3.
        assertClj("{:y 2 :x 3}", eval("(let [y 1] (ixravan.util.maps/map-of (inc y) (:x {:x 3})))"));
    }

    /**
     * Two rows share year 2020 and team a, so grouping has something to gather.
     */
    static final String ROWS = "[{:year 2020 :team \"a\" :v 1} {:year 2021 :team \"b\" :v 2} {:year 2020 :team \"a\" :v 4}]";

    @Test
    void groupsByEachFunctionInTurn() {
        // Rows are grouped by year, then by team within each year, and each group keeps its rows
        // in input order.
        assertClj("{2020 {\"a\" [{:year 2020 :team \"a\" :v 1} {:year 2020 :team \"a\" :v 4}]}"
                + " 2021 {\"b\" [{:year 2021 :team \"b\" :v 2}]}}", call("group-by*", "[:year :team]", "{}", ROWS));
    }

    @Test
    void groupByOptionsAccumulateSortAndDissocKeys() {
        // acc-fn folds the grouped rows, so 1 plus 4 gives 5, and {:year >} sorts years in
        // descending order; pr-str is compared because map equality would ignore that order.
        assertEquals("{2021 {\"b\" 2}, 2020 {\"a\" 5}}", Clojure.var("clojure.core", "pr-str").invoke(call("group-by*",
                "[:year :team]", "{:acc-fn #(+ (or %1 0) (:v %2)) :fn->comp {:year >}}", ROWS)));
        // dissoc-keys? removes the grouping key :year from each grouped row.
        assertClj("{2020 [{:v 1} {:v 4}] 2021 [{:v 2}]}",
                call("group-by*", "[:year]", "{:dissoc-keys? true}", "(map #(dissoc % :team) " + ROWS + ")"));
    }
}
