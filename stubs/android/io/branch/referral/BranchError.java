package io.branch.referral;

/** Stand-in for the Branch SDK's BranchError (see Branch here): a failed session's message. */
public class BranchError {

    private final String message;

    /**
     * The Branch SDK's BranchError also takes and reports an error code (getErrorCode); this one
     * keeps only the message.
     */
    public BranchError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
