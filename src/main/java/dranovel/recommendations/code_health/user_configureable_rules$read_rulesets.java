/*
 * Loads one repository's custom rules file as JSON and attaches its rule sets to the repository's
 * description. invoke reads the file named by :absolute-ruleset-path and hands the text to parse,
 * which read_rulesets_at_rev also calls with text taken from git. JSON keys become keywords with
 * their underscores turned into dashes, so rule_sets is read as :rule-sets.
 */
package dranovel.recommendations.code_health;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Sequential;
import clojure.lang.Var;

/** read-rulesets: the repository with the rule sets of its rules file, or nil when unreadable. */
public final class user_configureable_rules$read_rulesets extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "slurp");
    public static final Var const__1 = RT.var("clojure.data.json", "read-str");
    public static final Keyword const__2 = RT.keyword(null, "absolute-ruleset-path");
    public static final Keyword const__3 = RT.keyword(null, "key-fn");
    public static final Keyword const__4 = RT.keyword(null, "rule-sets");
    public static final Keyword const__5 = RT.keyword(null, "rulesets");
    /**
     * Turns a JSON key such as "matching_content_path" into :matching-content-path; only
     * underscores change, and letter case stays as it is.
     */
    static final IFn kebabCase = new AFunction() {
        @Override
        public Object invoke(Object key) {
            return RT.keyword(null, ((String) key).replace('_', '-'));
        }
    };

    @Override
    public Object invoke(Object report, Object repoRuleset) {
        Object file = RT.get(repoRuleset, const__2);
        return parse(report, repoRuleset, file, ((IFn) const__0.getRawRoot()).invoke(file));
    }

    /** The rule sets of the JSON text, each with the rules file's path, or nil, reported. */
    static Object parse(Object report, Object repoRuleset, Object source, Object json) {
        Object ruleSets = null;
        // The default reason, kept when the JSON parses but rule_sets is missing or is not a list.
        String problem = "no list of rule_sets";
        try {
            ruleSets = RT.get(((IFn) const__1.getRawRoot()).invoke(json, const__3, kebabCase), const__4);
        } catch (Exception e) {
            problem = "invalid JSON, " + e.getMessage();
        }
        // Only a sequential value counts as a list of rule sets; a map, a string or nil is
        // reported through report, and the whole file is ignored.
        if (!(ruleSets instanceof Sequential)) {
            ((IFn) report).invoke("Ignored the custom code health rules in " + source + ": " + problem);
            return null;
        }
        IPersistentVector rulesets = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(ruleSets); s != null; s = s.next()) {
            // A non-map entry is replaced by an empty map, so every rule set carries the rules
            // file path that later messages, such as those of repair-matching-content-path, print.
            rulesets = rulesets.cons(RT.assoc(s.first() instanceof IPersistentMap ? s.first()
                    : PersistentArrayMap.EMPTY, const__2, RT.get(repoRuleset, const__2)));
        }
        // The list is stored under :rulesets, without the dash, which is the key the other
        // functions read.
        return RT.assoc(repoRuleset, const__5, rulesets);
    }
}
