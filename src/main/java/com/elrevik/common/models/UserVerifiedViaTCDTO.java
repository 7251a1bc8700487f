/*
 * Carries a signed verification payload: the payload string, its signature, the signature
 * algorithm name and a request nonce. All are plain strings with pass-through accessors.
 */
package com.elrevik.common.models;

public class UserVerifiedViaTCDTO {

    public String signature;
    public String signatureAlgorithm;
    public String payload;
    /**
     * Nonce string sent with the request. This class only stores it and performs no check on it.
     */
    public String requestNonce;

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public String getRequestNonce() {
        return requestNonce;
    }

    public void setRequestNonce(String requestNonce) {
        this.requestNonce = requestNonce;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getSignatureAlgorithm() {
        return signatureAlgorithm;
    }

    public void setSignatureAlgorithm(String signatureAlgorithm) {
        this.signatureAlgorithm = signatureAlgorithm;
    }
}
