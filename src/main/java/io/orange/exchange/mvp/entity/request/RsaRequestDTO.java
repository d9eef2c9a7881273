package io.orange.exchange.mvp.entity.request;

/**
 * The signature envelope RequestEncryptorInterceptor builds for every signed request: fastjson writes it
 * as JSON, which is then sealed with the server's RSA public key. echokey is the RSA-sealed AES key of
 * this request, encrypt the AES-sealed parameters, signature the AES-sealed timestamp + nonce + key.
 */
public class RsaRequestDTO {
    private String timestamp;
    private String nonce;
    private String echokey;
    private String encrypt;
    private String signature;

    public String getTimestamp() { return timestamp; }

    public void setTimestamp(String timestamp) { this.timestamp = timestamp; }

    public String getNonce() { return nonce; }

    public void setNonce(String nonce) { this.nonce = nonce; }

    public String getEchokey() { return echokey; }

    public void setEchokey(String echokey) { this.echokey = echokey; }

    public String getEncrypt() { return encrypt; }

    public void setEncrypt(String encrypt) { this.encrypt = encrypt; }

    public String getSignature() { return signature; }

    public void setSignature(String signature) { this.signature = signature; }
}
