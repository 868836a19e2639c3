// Stand-in for Minecraft's Text: literal or translatable content with a style and appended texts.
package net.minecraft;

public interface class_2561 {
    String getString();

    class_2583 method_10866();

    class_5250 method_27661();

    static class_2561 method_30163(String string) {
        return method_43470(string);
    }

    static class_5250 method_43470(String string) {
        return new class_5250(string, null, new Object[0]);
    }

    static class_5250 method_43471(String key) {
        return method_43469(key);
    }

    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(null, key, args);
    }

    static class_5250 method_43473() {
        return method_43470("");
    }
}
