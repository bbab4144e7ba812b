;; Stand-in for camel-snake-kebab.core (served only by Clojars, not reachable here): the case
;; conversions this project calls, each keeping the type it is given (keyword, symbol or string).
(ns camel-snake-kebab.core
  (:require [clojure.string :as string]))

(defn- convert [separator first-word-fn word-fn x]
  (let [[word & words] (remove empty? (string/split (name x) #"[\s_-]+|(?<=[a-z0-9])(?=[A-Z])|(?<=[A-Z])(?=[A-Z][a-z])"))
        converted (string/join separator (cons (first-word-fn (str word)) (map word-fn words)))]
    (cond (keyword? x) (keyword (namespace x) converted)
          (symbol? x) (symbol (namespace x) converted)
          :else converted)))

(def ->kebab-case (partial convert "-" string/lower-case string/lower-case))
(def ->snake_case (partial convert "_" string/lower-case string/lower-case))
(def ->camelCase (partial convert "" string/lower-case string/capitalize))
