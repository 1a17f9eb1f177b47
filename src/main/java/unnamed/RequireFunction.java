/*
 * Script function named "require" that turns a module name into an API object. It looks the name
 * up first in its own cache and then in the provider map of a JobServiceWrapper.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class RequireFunction extends ChannelRoot {
    /**
     * Maps module name to the ChannelRoot already built for it. Later requires of the same name
     * reuse that object instead of calling the provider again.
     */
    public final HashMap moduleCache;
    public final JobServiceWrapper apiProvider;

    public RequireFunction(JobServiceWrapper jobServiceWrapper) {
        super("require");
        this.moduleCache = new HashMap();
        this.apiProvider = jobServiceWrapper;
    }

    @Override
    public final Expression call(Request request, List list) {
        // Checks the argument list against a count of 1 before the first element is read.
        MultiRoleComponent.assertArgCount("require", 1, list);
        String asString = ((MultiHolder) request.holder).resolveFunction(request, (Expression) list.get(0)).asString();
        HashMap hashMap = this.moduleCache;
        if (hashMap.containsKey(asString)) {
            return (Expression) hashMap.get(asString);
        }
        JobServiceWrapper jobServiceWrapper = this.apiProvider;
        HashMap hashMap2 = jobServiceWrapper.providers;
        Expression undefined;
        if (hashMap2.containsKey(asString)) {
            Callable callable = (Callable) hashMap2.get(asString);
            try {
                undefined = (Expression) callable.call();
            } catch (Exception e) {
                ScriptLog.error("Failed to create API implementation: ".concat(String.valueOf(asString)));
                // A provider that throws is logged and yields null, and nothing is cached, so a
                // later require calls the provider again.
                return null;
            }
        } else {
            // Unknown names yield UNDEFINED instead of failing.
            undefined = Expression.UNDEFINED;
        }
        // Only ChannelRoot results are cached; any other result is rebuilt or looked up again on
        // each call.
        if (undefined instanceof ChannelRoot) {
            hashMap.put(asString, (ChannelRoot) undefined);
        }
        return undefined;
    }
}
