/*
 * Each constant carries its ALPN identifier, and toString returns that identifier instead of the
 * constant name.
 */
package app.media;

/** An HTTP protocol and its ALPN name. */
public enum HttpProtocol {
    HTTP_1_0("http/1.0"),
    HTTP_1_1("http/1.1"),
    SPDY_3("spdy/3.1"),
    HTTP_2("h2"),
    H2_PRIOR_KNOWLEDGE("h2_prior_knowledge"),
    QUIC("quic");

    public final String value;

    HttpProtocol(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
