;; Stand-in for yesql (served only by Clojars, not reachable here): defqueries as this project calls
;; it, with the name of an SQL file on the classpath.
(ns yesql.core
  (:require [clojure.java.io :as io]
            [clojure.java.jdbc :as jdbc]
            [clojure.string :as string]))

(defn- query-fn [query-name sql]
  (let [names (map second (re-seq #":([\w-]+)" sql))
        params (distinct names)
        statement (string/replace sql #":[\w-]+" "?")
        run (if (string/ends-with? query-name "!") jdbc/execute! jdbc/query)]
    (fn [db-spec & args]
      (run db-spec (into [statement] (map (zipmap params args) names))))))

(defn defqueries
  "Reads the SQL file from the classpath and, for each `-- name: query-name` in it, defines in the
  current namespace a function taking the db-spec and then the query's parameters in the order they
  first appear. Its rows come back as maps; a name ending in ! executes a statement instead."
  [file]
  (vec (for [chunk (rest (string/split (slurp (io/resource file)) #"(?m)^--\s*name:\s*"))
             :let [[query-name & lines] (string/split-lines chunk)
                   query-name (string/trim query-name)
                   sql (string/join "\n" (remove #(string/starts-with? % "--") lines))]]
         (intern *ns* (symbol query-name) (query-fn query-name (string/trim sql))))))
