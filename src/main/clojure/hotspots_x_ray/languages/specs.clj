(ns hotspots-x-ray.languages.specs
  "What this project names about source code.")

(def test-code-function
  "The content filter of test code, as users write it in their custom code health rules."
  "test_code")
