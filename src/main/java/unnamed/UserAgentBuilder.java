/*
 * Builds a user-agent string from a fixed set of modules captured at construction, plus the
 * modules the registry holds at call time. Each module is rendered as name/version and joined to
 * the next by a single space.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class UserAgentBuilder implements UserAgentProvider {

    public final String baseUserAgent;

    public final ModuleRegistry moduleRegistry;

    public UserAgentBuilder(Set<ModuleVersion> modules, ModuleRegistry moduleRegistry) {
        this.baseUserAgent = joinModules(modules);
        this.moduleRegistry = moduleRegistry;
    }

    /**
     * Modules a 1.0 and b 2.1 give "a/1.0 b/2.1", and an empty set gives an empty string; the
     * order follows the set's iterator.
     */
    public static String joinModules(Set<ModuleVersion> modules) {
        StringBuilder moduleListStringBuilder = new StringBuilder();
        for (Iterator<ModuleVersion> iterator = modules.iterator(); iterator.hasNext();) {
            ModuleVersion module = iterator.next();
            moduleListStringBuilder.append(module.getName()).append('/').append(module.getVersion());
            if (iterator.hasNext()) {
                moduleListStringBuilder.append(' ');
            }
        }
        return moduleListStringBuilder.toString();
    }

    @Override
    public final String getUserAgent() {
        final Set<ModuleVersion> modules;
        synchronized ((Set) moduleRegistry.modules) {
            modules = Collections.unmodifiableSet((Set<ModuleVersion>) moduleRegistry.modules);
        }
        // With no registered modules, the base string is returned alone, so no trailing space is
        // added.
        if (modules.isEmpty()) {
            return baseUserAgent;
        } else {
            final Set<ModuleVersion> currentModules;
            synchronized ((Set) moduleRegistry.modules) {
                currentModules = Collections.unmodifiableSet((Set<ModuleVersion>) moduleRegistry.modules);
            }
            // A base of "a/1.0" with registry module c at version 3 gives "a/1.0 c/3".
            return baseUserAgent + ' ' + joinModules(currentModules);
        }
    }
}
