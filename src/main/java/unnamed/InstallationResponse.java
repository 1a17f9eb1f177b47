/*
 * An immutable value holding an installation reply: uri, fid, refresh token, auth token and an int
 * responseCode. equals, hashCode and toString treat every reference field as nullable, and
 * responseCode 0 stands for an absent code.
 */
package unnamed;

public final class InstallationResponse {
    public final String uri;
    public final String fid;
    public final String refreshToken;
    public final AuthToken authToken;
    public final int responseCode;

    public InstallationResponse(String uri, String fid, String refreshToken, AuthToken authToken, int responseCode) {
        this.uri = uri;
        this.fid = fid;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.responseCode = responseCode;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof InstallationResponse) {
            InstallationResponse other = (InstallationResponse) o;

            // Each reference field matches when both values are null or when equals holds. The
            // first mismatch returns false.
            String otherUri = other.uri;
            if (this.uri == null) {
                if (otherUri != null) {
                    return false;
                }
            } else if (!this.uri.equals(otherUri)) {
                return false;
            }

            String otherFid = other.fid;
            if (this.fid == null) {
                if (otherFid != null) {
                    return false;
                }
            } else if (!this.fid.equals(otherFid)) {
                return false;
            }

            String otherRefreshToken = other.refreshToken;
            if (this.refreshToken == null) {
                if (otherRefreshToken != null) {
                    return false;
                }
            } else if (!this.refreshToken.equals(otherRefreshToken)) {
                return false;
            }

            AuthToken otherAuthToken = other.authToken;
            if (this.authToken == null) {
                if (otherAuthToken != null) {
                    return false;
                }
            } else if (!this.authToken.equals(otherAuthToken)) {
                return false;
            }

            int otherResponseCode = other.responseCode;
            // A code of 0 equals only 0; any other code is compared through MathUtils2.areEqual.
            if (this.responseCode == 0) {
                return otherResponseCode == 0;
            } else {
                return MathUtils2.areEqual(this.responseCode, otherResponseCode);
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Each field is XORed into the hash, which is then multiplied by 1000003, starting from
        // 1000003; null fields add 0. Example: with every field null and code 0, each step XORs 0,
        // so the result is 1000003 to the fifth power wrapped to int.
        int hash = ((this.uri == null ? 0 : this.uri.hashCode()) ^ 1000003) * 1000003;
        hash = (hash ^ (this.fid == null ? 0 : this.fid.hashCode())) * 1000003;
        hash = (hash ^ (this.refreshToken == null ? 0 : this.refreshToken.hashCode())) * 1000003;
        hash = (hash ^ (this.authToken == null ? 0 : this.authToken.hashCode())) * 1000003;

        // Code 0 contributes 0, just as equals lets 0 match only 0.
        int responseCodeHash = this.responseCode == 0 ? 0 : MathUtils2.hashOf(this.responseCode);

        return hash ^ responseCodeHash;
    }

    @Override
    public final String toString() {
        String responseCodeString;

        StringBuilder result = new StringBuilder("InstallationResponse{");

        result.append("uri=").append(this.uri);
        result.append(", fid=").append(this.fid);
        result.append(", refreshToken=").append(this.refreshToken);
        result.append(", authToken=").append(this.authToken);

        // Codes print by name: 1 as OK, 2 as BAD_CONFIG, and anything else, including 0, as the
        // text null.
        switch (this.responseCode) {
            case 1: {
                responseCodeString = "OK";
            }
            break;
            case 2: {
                responseCodeString = "BAD_CONFIG";
            }
            break;
            default: {
                responseCodeString = "null";
            }
            break;
        }

        result.append(", responseCode=").append(responseCodeString);
        result.append("}");

        return result.toString();
    }
}
