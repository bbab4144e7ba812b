(ns lorvanor.features.project.settings-store
  "The settings store: what a project asked for, a row per project, setting key and time, a null value being a reset.
  settings.sql has its table, the projects table with the columns below it, and their queries."
  (:require [clojure.string :as string]
            [yesql.core :refer [defqueries]]))

(defqueries "lorvanor/features/project/settings.sql")

(defn record!
  "Records value (nil: a reset) as the project's setting (a setting key) at the time at (an Instant)."
  [db project-id setting value at]
  (insert-project-setting! db project-id (name setting) value at))

(defn latest
  "The latest rows of the projects with the ids project-ids, by project id and then setting key, from one read."
  [db project-ids]
  (let [ids (set project-ids)]
    (reduce (fn [m {:keys [project_id setting] :as row}]
              (cond-> m (ids project_id) (assoc-in [project_id (keyword setting)] row)))
            {} (select-latest-project-settings db))))

(defn- fields [schedule] (some-> schedule string/trim string/lower-case (string/split #"\s+")))

(defn same-value?
  "Are a and b the same value of setting? A schedule is spelled as fields separated by white space (a cron expression
  such as \"0 2 * * 1-5\"), and two spellings are the same schedule when their fields are, case aside. Other settings
  are the same when equal."
  [setting a b]
  (if (= :analysis-schedule setting)
    (= (fields a) (fields b))
    (= a b)))
