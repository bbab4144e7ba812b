(ns lorvanor.analyses.results
  "Reads the result files of an analysis: CSV without quoting, a header row of column names, then one
  row a line, read as a map keyed by the header's names with the cost and code-health columns as numbers."
  (:require [clojure.java.io :as io]
            [clojure.string :as string]))

(def ^:private numeric #{:costs :planned :unplanned :code-health})

(defn- rows [dir file-name]
  (let [f (io/file (or dir (throw (ex-info "No results: the results root is not set" {:status 500}))) file-name)
        _ (when-not (.isFile f) (throw (ex-info (str "No results file " f) {:status 404})))
        [header & lines] (remove string/blank? (string/split-lines (slurp f)))
        ks (map keyword (string/split header #","))]
    (for [line lines]
      (into {} (map (fn [k v] [k (if (numeric k) (parse-double v) v)]) ks (string/split line #"," -1))))))

(defn- matching [where rows]
  (filter #(= where (select-keys % (keys where))) rows))

(defn one
  "The first row of file-name in dir with the values of the map where; none is an error with status 404."
  [dir file-name where]
  (or (first (matching where (rows dir file-name)))
      (throw (ex-info (str "No row " where " in " file-name) {:status 404}))))

(defn details
  "The row of file-name in dir with the values of where and, as :parts, the rows of parts-file with the
  values of parts-where, both cut to their name, period and columns."
  [columns dir file-name where parts-file parts-where]
  (let [ks (into [:name :period] columns)]
    (assoc (select-keys (one dir file-name where) ks)
           :parts (map #(select-keys % ks) (matching parts-where (rows dir parts-file))))))

(def ^:private periods {"month" identity "year" #(subs % 0 4)})

(defn trend
  "The trend of the rows of file-name in dir named name (all rows of a file without names): one map a
  period of trend-type (\"month\" or \"year\"), in order, with the sum of each of columns, or for
  :code-health its value in the period's last month. An unknown trend type is an error with status 400,
  no rows one with status 404."
  [file-name columns trend-type dir name]
  (let [period (or (periods trend-type) (throw (ex-info (str "Unknown trend type " trend-type) {:status 400})))
        rs (filter #(or (nil? (:name %)) (= name (:name %))) (rows dir file-name))]
    (when (empty? rs) (throw (ex-info (str "No costs of " name " in " file-name) {:status 404})))
    (for [[p g] (sort-by key (group-by (comp period :period) rs))]
      (into {:period p} (for [c columns]
                          [c (if (= c :code-health) (:code-health (last (sort-by :period g))) (reduce + (map c g)))])))))
