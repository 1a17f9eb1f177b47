/*
 * Describes an injectable component: the keys it is bound under, its dependencies, an
 * instantiation mode, a type code, the factory that produces it, and its published interfaces. The
 * constructor wraps each set in an unmodifiable view, so the fields cannot change them, though
 * later changes to the sets passed in still show through. createComponent builds a component
 * around an existing instance with no dependencies, and the two builder methods start a
 * ComponentBuilder from either a key or a class.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class Component {
    public final String name;
    public final Set interfaces;
    public final Set dependencies;
    public final int instantiation;
    public final int componentType;
    public final ComponentFactory factory;
    public final Set publishedInterfaces;

    public Component(String name, Set interfaces, Set dependencies, int instantiation, int componentType, ComponentFactory factory, Set publishedInterfaces) {
        this.name = name;
        this.interfaces = Collections.unmodifiableSet(interfaces);
        this.dependencies = Collections.unmodifiableSet(dependencies);
        this.instantiation = instantiation;
        this.componentType = componentType;
        this.factory = factory;
        this.publishedInterfaces = Collections.unmodifiableSet(publishedInterfaces);
    }

    public static ComponentBuilder builderFor(InjectionKey key) {
        return new ComponentBuilder(key, new InjectionKey[0]);
    }

    public static ComponentBuilder builderForClass(Class type) {
        return new ComponentBuilder(type, new Class[0]);
    }

    public static Component createComponent(Object instance, Class type, Class... additionalTypes) {
        HashSet interfaces = new HashSet();
        HashSet dependencies = new HashSet();
        HashSet published = new HashSet();
        // The first key is always the given type under the default TypeMarker qualifier, and
        // duplicate classes among additionalTypes collapse into one entry in the HashSet.
        interfaces.add(InjectionKey.of(type));
        int count = additionalTypes.length;

        for(int i = 0; i < count; ++i) {
            Class iface = additionalTypes[i];
            NullChecks.checkNotNull(iface, "Null interface");
            interfaces.add(InjectionKey.of(iface));
        }

        // The instance is wrapped in a ConstantFactory, and the component gets a null name and
        // zero for both instantiation and componentType.
        ConstantFactory factory = new ConstantFactory(1, instance);
        return new Component(null, new HashSet(interfaces), new HashSet(dependencies), 0, 0, factory, published);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Component<");
        builder.append(Arrays.toString(this.interfaces.toArray()));
        builder.append(">{");
        builder.append(this.instantiation);
        builder.append(", type=");
        builder.append(this.componentType);
        builder.append(", deps=");
        builder.append(Arrays.toString(this.dependencies.toArray()));
        builder.append("}");
        return builder.toString();
    }
}
