// Stand-in for Leukocyte's ProtectionRuleMap: the result an authority gives for each rule (PASS when unset).
package xyz.nucleoid.leukocyte.rule;

import java.util.EnumMap;

public final class ProtectionRuleMap {
    private final EnumMap<ProtectionRule, RuleResult> results;

    public ProtectionRuleMap() {
        this(new EnumMap<>(ProtectionRule.class));
    }

    private ProtectionRuleMap(EnumMap<ProtectionRule, RuleResult> results) {
        this.results = results;
    }

    public RuleResult test(ProtectionRule rule) {
        return this.results.getOrDefault(rule, RuleResult.PASS);
    }

    public ProtectionRuleMap with(ProtectionRule rule, RuleResult result) {
        EnumMap<ProtectionRule, RuleResult> results = new EnumMap<>(this.results);
        results.put(rule, result);
        return new ProtectionRuleMap(results);
    }
}
