/*
 * Mutable builder that checks its required fields before creating an InstallationEntry from all
 * seven values.
 */
package unnamed;

public final class TokenResultBuilder {
    public String token;
    public int registrationStatus;
    public String fid;
    public String refreshToken;
    public Long expiresInSecs;
    public Long tokenCreationEpochInSecs;
    public String authVersion;


    public final InstallationEntry build() {
        String str;
        // registrationStatus 0 counts as unset, as do null expiresInSecs and
        // tokenCreationEpochInSecs; token, fid, refreshToken and authVersion may stay null.
        if (this.registrationStatus == 0) {
            str = " registrationStatus";
        } else {
            str = "";
        }
        if (this.expiresInSecs == null) {
            str = str.concat(" expiresInSecs");
        }
        if (this.tokenCreationEpochInSecs == null) {
            str = str.concat(" tokenCreationEpochInSecs");
        }
        if (str.isEmpty()) {
            return new InstallationEntry(this.token, this.registrationStatus, this.fid, this.refreshToken,
                    this.expiresInSecs, this.tokenCreationEpochInSecs, this.authVersion);
        } else {
            // All missing names are joined into one message, e.g. both times null gives "Missing
            // required properties: expiresInSecs tokenCreationEpochInSecs".
            MultiRoleComponent.throwIllegalState("Missing required properties:".concat(str));
            return null;
        }
    }

}
