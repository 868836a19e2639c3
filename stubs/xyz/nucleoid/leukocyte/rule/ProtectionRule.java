// Stand-in for Leukocyte's ProtectionRule: the kinds of action an authority can allow or deny.
package xyz.nucleoid.leukocyte.rule;

import java.util.List;

public enum ProtectionRule {
    BREAK,
    PLACE;

    public static final List<ProtectionRule> REGISTRY = List.of(values());
}
