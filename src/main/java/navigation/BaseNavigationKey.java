/*
 * Base for navigation keys that also serve as service keys. It binds no services, and both its
 * name and its description come from toString, so a subclass sets both by overriding toString, as
 * PlaceholderKey does.
 */
package navigation;

import com.zhuinden.simplestack.ServiceBinder;

import fragments.BaseKey;

import kotlin.jvm.internal.Intrinsics;

import services.ServiceRegistry;

public abstract class BaseNavigationKey extends BaseKey implements ServiceRegistry.ServiceKey {
    @Override
    public void handle(ServiceBinder serviceBinder) {
        Intrinsics.checkNotNullParameter(serviceBinder, "serviceBinder");
    }

    @Override
    public String getName() {
        return describe();
    }

    @Override
    public String describe() {
        return toString();
    }
}
