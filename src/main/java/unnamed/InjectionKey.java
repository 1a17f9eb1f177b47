/*
 * Identifies a binding by a type plus a qualifier class, and of uses TypeMarker as the default
 * qualifier. equals and hashCode both use the two classes, so keys built separately from the same
 * pair match in hash-based sets such as those Component holds.
 */
package unnamed;

public final class InjectionKey {
    public final Class qualifier;
    public final Class type;

    public InjectionKey(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    public static InjectionKey of(Class type) {
        return new InjectionKey(TypeMarker.class, type);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && InjectionKey.class == other.getClass()) {
            InjectionKey key = (InjectionKey) other;
            if (!this.type.equals(key.type)) {
                return false;
            } else {
                return this.qualifier.equals(key.qualifier);
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The hash is the qualifier hash plus 31 times the type hash, using int arithmetic that
        // wraps on overflow.
        return this.qualifier.hashCode() + this.type.hashCode() * 31;
    }

    @Override
    public final String toString() {
        Class type = this.type;
        Class qualifier = this.qualifier;
        StringBuilder builder;
        // A default-qualified key prints just the type name, for example java.lang.String, while
        // any other prints as @, the qualifier name, a space and the type name.
        if (qualifier == TypeMarker.class) {
            builder = new StringBuilder();
            builder.append(type.getName());
            return builder.toString();
        } else {
            builder = new StringBuilder();
            builder.append("@");
            builder.append(qualifier.getName());
            builder.append(" ");
            builder.append(type.getName());
            return builder.toString();
        }
    }
}
