// Stand-in for Leukocyte's Authority: a keyed, levelled set of protection rules over named shapes, with excluded players.
package xyz.nucleoid.leukocyte.authority;

import net.minecraft.class_1657;
import xyz.nucleoid.leukocyte.rule.ProtectionExclusions;
import xyz.nucleoid.leukocyte.rule.ProtectionRule;
import xyz.nucleoid.leukocyte.rule.ProtectionRuleMap;
import xyz.nucleoid.leukocyte.rule.RuleResult;
import xyz.nucleoid.stimuli.filter.EventFilter;

public final class Authority {
    private final String key;
    private final int level;
    private final AuthorityShapes shapes;
    private final ProtectionRuleMap rules;
    private final ProtectionExclusions exclusions;

    public Authority(String key, int level, AuthorityShapes shapes, ProtectionRuleMap rules, ProtectionExclusions exclusions) {
        this.key = key;
        this.level = level;
        this.shapes = shapes;
        this.rules = rules;
        this.exclusions = exclusions;
    }

    public static Authority create(String key) {
        return new Authority(key, 0, new AuthorityShapes(), new ProtectionRuleMap(), new ProtectionExclusions());
    }

    public Authority withRule(ProtectionRule rule, RuleResult result) {
        return new Authority(this.key, this.level, this.shapes, this.rules.with(rule, result), this.exclusions);
    }

    public Authority addShape(String name, EventFilter shape) {
        return new Authority(this.key, this.level, this.shapes.withShape(name, shape), this.rules, this.exclusions);
    }

    public String getKey() {
        return this.key;
    }

    public int getLevel() {
        return this.level;
    }

    public AuthorityShapes getShapes() {
        return this.shapes;
    }

    public ProtectionRuleMap getRules() {
        return this.rules;
    }

    public ProtectionExclusions getExclusions() {
        return this.exclusions;
    }

    // Sources inside the shapes, except those of excluded players (Leukocyte does not enforce rules on them).
    public EventFilter getEventFilter() {
        return source -> !(source.getEntity() instanceof class_1657 player && this.exclusions.isExcluded(player)) && this.shapes.accepts(source);
    }
}
