(ns lorvanor.features.project.settings-resolver
  "The settings resolver: the settings in effect of projects, from the settings store over the layer below, and whether
  the caller's feature flag component has the Reborn configuration on, where the resolver decides."
  (:require [lorvanor.features.project.settings-store :as store]))

(defn reborn-configuration?
  "Is the Reborn configuration on? ff, the caller's flag component, is asked without params, as a function of the flag's
  key: (ff :reborn-configuration), so a set of the flags that are on will do. A nil ff is no flag component: off."
  [ff]
  (boolean (and ff (ff :reborn-configuration))))

(defn in-effect
  "The settings in effect, by project id and then setting key, of the projects in below (what the layer below gives, by
  project id and then setting key; the columns are the lowest layer), from one read of the store: a project's own latest
  value where it has one (a null row, a reset, is none), else what below gives."
  [db below]
  (let [latest (store/latest db (keys below))]
    (into {} (for [[id settings] below]
               [id (reduce-kv (fn [m setting {:keys [setting_value]}]
                                (cond-> m (some? setting_value) (assoc setting setting_value)))
                              settings (get latest id))]))))
