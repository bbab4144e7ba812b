(ns ixravan.features.remote-mcp.telemetry
  "What the remote MCP server reports of each tool call and of each report skill prompt an agent
  fetches."
  (:require [lorvanor.event-tracking.schemas.common :refer [entry opt]]))

(def event-type "remote-mcp-tool-call")

(def prompt-event-type "remote-mcp-prompt-get")

(def common-properties
  [(entry :client-name :string "claude-code" "Name of the MCP client the agent connects through.")
   (entry :client-version :string "1.0.3" "Version of that MCP client.")
   (entry :duration-ms number? 120 "Time the server took to answer, in milliseconds.")
   (entry :success :boolean true "Whether the server answered without an error.")])

(def event-properties-schema
  (conj common-properties
        (entry :tool-name :string "code-health-review" "Name of the tool the agent called.")
        (opt :error-code :string "not-found" "Error code when the call failed.")))

(def prompt-event-properties-schema
  (conj common-properties
        (entry :prompt-name :string "hotspots-report" "Name of the report skill prompt the agent fetched.")))
