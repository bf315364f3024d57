package app.trust;

import java.security.cert.X509Certificate;

/**
 * Finds the certificate that issued a given certificate, or null when none is known.
 */
public interface TrustAnchorSource {
    /**
     * Returns null when no issuer is known, so callers must handle null.
     */
    X509Certificate findIssuer(X509Certificate cert);
}
