// Stand-in for Leukocyte's RuleResult.
package xyz.nucleoid.leukocyte.rule;

public enum RuleResult {
    ALLOW,
    DENY,
    PASS
}
