// Stand-in for Minecraft's MutableText. There is no language file: a translatable text reads as its key, followed
// by its arguments in brackets when it has any.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class class_5250 implements class_2561 {
    private final String literal;
    private final String translationKey;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_2583 style = class_2583.field_24360;

    class_5250(String literal, String translationKey, Object[] args) {
        this.literal = literal;
        this.translationKey = translationKey;
        this.args = args;
    }

    private String content() {
        if (literal != null) return literal;
        if (args.length == 0) return translationKey;
        return translationKey + Arrays.stream(args).map(arg -> arg instanceof class_2561 text ? text.getString() : String.valueOf(arg))
                .collect(Collectors.joining(", ", "[", "]"));
    }

    @Override
    public String getString() {
        StringBuilder builder = new StringBuilder(content());
        siblings.forEach(sibling -> builder.append(sibling.getString()));
        return builder.toString();
    }

    @Override
    public class_2583 method_10866() {
        return style;
    }

    @Override
    public class_5250 method_27661() {
        class_5250 copy = new class_5250(literal, translationKey, args);
        copy.siblings.addAll(siblings);
        copy.style = style;
        return copy;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    public class_5250 method_27693(String string) {
        return method_10852(class_2561.method_43470(string));
    }

    public class_5250 method_27692(class_124 formatting) {
        style = style.method_27706(formatting);
        return this;
    }
}
