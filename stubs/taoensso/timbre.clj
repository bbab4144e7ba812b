;; Stand-in for taoensso/timbre (served only by Clojars, not reachable here): the logging calls
;; this project makes, each writing one line with its level to standard error.
(ns taoensso.timbre
  (:require [clojure.string :as string]))

(defn -log! [level message]
  (binding [*out* *err*]
    (println (string/upper-case (name level)) message)))

(defmacro debug [& args] `(-log! :debug (string/join " " [~@args])))
(defmacro info [& args] `(-log! :info (string/join " " [~@args])))
(defmacro error [& args] `(-log! :error (string/join " " [~@args])))
