(ns lorvanor.views.responses
  "Ring responses of the views: JSON data, HTML pages with tabs, and error answers instead of exceptions."
  (:require [clojure.data.json :as json]
            [clojure.string :as string]
            [taoensso.timbre :as timbre])
  (:import [java.net URLDecoder]))

(defn- status [e] (:status (ex-data e) 500))

(defn answer
  "Logs debug-fmt formatted with log-args at debug, then answers the JSON of (apply f args); when that
  throws, logs error-fmt formatted with log-args, and the error's message, at error and answers
  {\"error\": message} with the error's :status (500 without)."
  [debug-fmt error-fmt log-args f & args]
  (timbre/debug (apply format debug-fmt log-args))
  (let [[s body] (try [200 (json/write-str (apply f args))]
                      (catch Exception e
                        (timbre/error (apply format error-fmt log-args) (.getMessage e))
                        [(status e) (json/write-str {:error (.getMessage e)})]))]
    {:status s :headers {"Content-Type" "application/json"} :body body}))

(defn query-param
  "The decoded value of the query parameter k of request, nil without it."
  [request k]
  (some #(let [[a v] (map (fn [s] (URLDecoder/decode s "UTF-8")) (string/split % #"=" 2))] (when (= k a) (str v)))
        (string/split (str (:query-string request)) #"&")))

(defn- esc [s] (string/escape (str s) {\< "&lt;" \> "&gt;" \& "&amp;" \" "&quot;"}))

(defn- table [rows]
  (let [ks (keys (first rows))
        tr (fn [cell xs] (str "<tr>" (apply str (map #(str "<" cell ">" (esc %) "</" cell ">") xs)) "</tr>"))]
    (str "<table>" (tr "th" (map name ks)) (apply str (map #(tr "td" (map % ks)) rows)) "</table>")))

(defn page
  "The HTML page titled title with a link a tab (maps of :id, :title and :path-prefix, the link under the
  request's URI up to the path prefix), the tab of id marked active, and the table of the rows
  (apply f args) or, when that throws, the error's message with its :status."
  [tabs id request title f & args]
  (let [uri (str (:uri request))
        [s body] (try [200 (table (apply f args))]
                      (catch Exception e [(status e) (str "<p>" (esc (.getMessage e)) "</p>")]))
        link (fn [{p :path-prefix :as tab}]
               (format "<a href=\"%s%s/%s\"%s>%s</a>" (subs uri 0 (or (string/index-of uri p) 0)) p (:id tab)
                       (if (= id (:id tab)) " class=\"active\"" "") (esc (:title tab))))]
    {:status s :headers {"Content-Type" "text/html; charset=utf-8"}
     :body (str "<!DOCTYPE html><html><head><title>" (esc title) "</title></head><body><nav>"
                (string/join " " (map link tabs)) "</nav><h1>" (esc title) "</h1>" body "</body></html>")}))
