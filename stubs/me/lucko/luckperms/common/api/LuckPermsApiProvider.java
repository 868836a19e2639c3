// Stand-in for the LuckPerms plugin implementation behind net.luckperms:api: users' meta kept in memory.
package me.lucko.luckperms.common.api;

import net.luckperms.api.LuckPerms;
import net.luckperms.api.LuckPermsProvider;
import net.luckperms.api.cacheddata.CachedDataManager;
import net.luckperms.api.cacheddata.CachedMetaData;
import net.luckperms.api.model.user.User;
import net.luckperms.api.model.user.UserManager;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

public final class LuckPermsApiProvider {
    private static final Map<UUID, Map<String, List<String>>> META = new HashMap<>();

    // Registers the stand-in as LuckPermsProvider.get(), as the plugin does on enable.
    public static void install() {
        // Any UUID gets a user here, while LuckPerms' getUser gives null for a player who is not
        // loaded.
        UserManager userManager = implement(UserManager.class, arguments -> user((UUID) arguments[0]), "getUser", UUID.class);
        try {
            Method register = LuckPermsProvider.class.getDeclaredMethod("register", LuckPerms.class);
            register.setAccessible(true);
            register.invoke(null, implement(LuckPerms.class, arguments -> userManager, "getUserManager"));
        } catch (ReflectiveOperationException exception) {
            throw new IllegalStateException(exception);
        }
    }

    // Like `/lp user <player> meta set <key> <value>`; a null value unsets the key.
    public static void setMeta(UUID player, String key, String value) {
        Map<String, List<String>> meta = META.computeIfAbsent(player, uuid -> new HashMap<>());
        if (value == null) {
            meta.remove(key);
        } else {
            meta.put(key, List.of(value));
        }
    }

    private static User user(UUID uuid) {
        CachedMetaData metaData = implement(CachedMetaData.class, arguments -> Map.copyOf(META.getOrDefault(uuid, Map.of())), "getMeta");
        CachedDataManager cachedData = implement(CachedDataManager.class, arguments -> metaData, "getMetaData");
        return implement(User.class, arguments -> cachedData, "getCachedData");
    }

    // An implementation of the interface whose one method (name and parameter types) runs body; its default methods run
    // as written, any other method throws.
    private static <T> T implement(Class<T> type, Function<Object[], Object> body, String name, Class<?>... parameterTypes) {
        InvocationHandler handler = (proxy, method, arguments) -> {
            if (method.getName().equals(name) && Arrays.equals(method.getParameterTypes(), parameterTypes)) {
                return body.apply(arguments);
            }
            if (method.isDefault()) {
                return InvocationHandler.invokeDefault(proxy, method, arguments);
            }
            throw new UnsupportedOperationException("LuckPerms stand-in does not implement " + method);
        };
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler));
    }
}
