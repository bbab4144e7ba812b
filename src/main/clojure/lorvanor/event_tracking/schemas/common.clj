(ns lorvanor.event-tracking.schemas.common
  "Building blocks of event schemas, as plain data. A property is `[key {:description .. :example ..}
  schema]`, with `:optional true` when it may be left out; a complete event is `[:map {:description
  ..} & properties]`, so a caller can list an event's properties with their descriptions and
  examples.")

(def user-id
  "Schema of the id of the user an event is sent for."
  [:or number? :string])

(defn entry
  "A required property."
  [k schema example description]
  [k {:description description :example example} schema])

(defn opt
  "An optional property. A hashed? one holds personal data that is hashed before it leaves the
  installation."
  ([k schema example description]
   (opt k schema example description false))
  ([k schema example description hashed?]
   (update (entry k schema example description) 1 merge {:optional true} (when hashed? {:hashed true}))))

(defn event
  "Schema of a complete event: its description, the id of its user and its properties."
  [{:keys [description user-id props]}]
  (into [:map {:description description}
         (entry :user-id user-id 1234 "Id of the user the event is sent for.")]
        props))
