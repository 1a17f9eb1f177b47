/*
 * Immutable record of twelve values, an Integer sdkVersion and eleven strings, each set once by
 * the constructor and exposed as a public final field. equals, hashCode and toString all walk the
 * same twelve fields in declaration order. Two instances compare equal only when every field
 * matches by its own equals. hashCode mixes exactly those fields, so instances that compare equal
 * also hash equal.
 */
package unnamed;

public final class AndroidClientInfo extends ClientInfoBase {

    public final Integer sdkVersion;
    public final String model;
    public final String hardware;
    public final String device;
    public final String product;
    public final String osBuild;
    public final String manufacturer;
    public final String fingerprint;
    public final String locale;
    public final String country;
    public final String mccMnc;
    public final String applicationBuild;

    public AndroidClientInfo(
            Integer sdkVersion,
            String model,
            String hardware,
            String device,
            String product,
            String osBuild,
            String manufacturer,
            String fingerprint,
            String locale,
            String country,
            String mccMnc,
            String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    @Override
    public boolean equals(Object that) {
        if (that == this) {
            return true;
        }
        if (that instanceof ClientInfoBase) {
            ClientInfoBase that1 = (ClientInfoBase) that;
            // Each field of this instance must be non-null, because equals is called on it
            // directly; the && chain stops at the first field that differs.
            if (this.sdkVersion.equals(((AndroidClientInfo) that1).sdkVersion)
                    && this.model.equals(((AndroidClientInfo) that1).model)
                    && this.hardware.equals(((AndroidClientInfo) that1).hardware)
                    && this.device.equals(((AndroidClientInfo) that1).device)
                    && this.product.equals(((AndroidClientInfo) that1).product)
                    && this.osBuild.equals(((AndroidClientInfo) that1).osBuild)
                    && this.manufacturer.equals(((AndroidClientInfo) that1).manufacturer)
                    && this.fingerprint.equals(((AndroidClientInfo) that1).fingerprint)
                    && this.locale.equals(((AndroidClientInfo) that1).locale)
                    && this.country.equals(((AndroidClientInfo) that1).country)
                    && this.mccMnc.equals(((AndroidClientInfo) that1).mccMnc)
                    && this.applicationBuild.equals(((AndroidClientInfo) that1).applicationBuild)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 1000003 and then XORs in the next field's
        // hash, so field order changes the result and int overflow simply wraps. Example: starting
        // from 1, the first step gives 1000003, and XOR with sdkVersion 30 (Integer hash 30) gives
        // 1000029 before model is mixed in.
        int h = 1;
        h *= 1000003;
        // hashCode is called on every field, so a null field throws NullPointerException here as
        // it does in equals.
        h ^= this.sdkVersion.hashCode();
        h *= 1000003;
        h ^= this.model.hashCode();
        h *= 1000003;
        h ^= this.hardware.hashCode();
        h *= 1000003;
        h ^= this.device.hashCode();
        h *= 1000003;
        h ^= this.product.hashCode();
        h *= 1000003;
        h ^= this.osBuild.hashCode();
        h *= 1000003;
        h ^= this.manufacturer.hashCode();
        h *= 1000003;
        h ^= this.fingerprint.hashCode();
        h *= 1000003;
        h ^= this.locale.hashCode();
        h *= 1000003;
        h ^= this.country.hashCode();
        h *= 1000003;
        h ^= this.mccMnc.hashCode();
        h *= 1000003;
        h ^= this.applicationBuild.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // StringBuilder.append(Object) writes a null field as the text null, so this method works
        // even when some fields are null.
        StringBuilder __sb = new StringBuilder("AndroidClientInfo{");
        __sb.append("sdkVersion=").append(this.sdkVersion);
        __sb.append(", model=").append(this.model);
        __sb.append(", hardware=").append(this.hardware);
        __sb.append(", device=").append(this.device);
        __sb.append(", product=").append(this.product);
        __sb.append(", osBuild=").append(this.osBuild);
        __sb.append(", manufacturer=").append(this.manufacturer);
        __sb.append(", fingerprint=").append(this.fingerprint);
        __sb.append(", locale=").append(this.locale);
        __sb.append(", country=").append(this.country);
        __sb.append(", mccMnc=").append(this.mccMnc);
        __sb.append(", applicationBuild=").append(this.applicationBuild);
        return __sb.append("}").toString();
    }
}
