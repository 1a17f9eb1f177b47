/*
 * Value holder for a network type and a mobile subtype, either of which may be null. equals,
 * hashCode and toString all cover both fields and treat null as a value of its own. Two instances
 * with both fields null are therefore equal.
 */
package unnamed;

public final class NetworkConnectionInfo extends NetworkInfoBase {
    public final NetworkType networkType;
    public final MobileSubtype mobileSubtype;

    public NetworkConnectionInfo(NetworkType networkType, MobileSubtype mobileSubtype) {
        super();
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Any NetworkInfoBase passes the type test and is read as a NetworkConnectionInfo. Each
        // field matches when both sides are null or when equals agrees.
        if (object instanceof NetworkInfoBase) {
            NetworkInfoBase other = (NetworkInfoBase) object;
            NetworkType networkType = this.networkType;
            if (networkType == null ? ((NetworkConnectionInfo) other).networkType == null
                    : networkType.equals(((NetworkConnectionInfo) other).networkType)) {
                MobileSubtype mobileSubtype = this.mobileSubtype;
                if (mobileSubtype == null ? ((NetworkConnectionInfo) other).mobileSubtype == null
                        : mobileSubtype.equals(((NetworkConnectionInfo) other).mobileSubtype)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        NetworkType networkType = this.networkType;
        // A null field contributes 0. With both fields null, the result is (0 ^ 1000003) * 1000003
        // in int arithmetic, XOR 0.
        int retval = ((networkType == null ? 0 : networkType.hashCode()) ^ 1000003) * 1000003;
        MobileSubtype mobileSubtype = this.mobileSubtype;
        return retval ^ (mobileSubtype != null ? mobileSubtype.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "NetworkConnectionInfo{networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
    }
}
