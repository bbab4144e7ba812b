;; Stand-in for camel-snake-kebab.extras (served only by Clojars, not reachable here):
;; transform-keys, which renames the keys of every map nested in a data structure.
(ns camel-snake-kebab.extras
  (:require [clojure.walk :as walk]))

(defn transform-keys [t coll]
  (walk/postwalk #(if (map? %) (update-keys % t) %) coll))
