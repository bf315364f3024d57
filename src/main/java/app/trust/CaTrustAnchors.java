/*
 * Indexes a fixed set of CA certificates by subject name. For a given certificate, it returns the
 * first indexed CA whose public key verifies that certificate's signature. The constructor builds
 * the map once. findIssuer looks up the certificate's issuer name among those subject keys, so
 * both the name match and the signature check must pass. Equality and hashing depend only on the
 * map contents.
 */
package app.trust;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import kotlin.jvm.internal.Intrinsics;

public final class CaTrustAnchors implements TrustAnchorSource {

    /**
     * Despite its name, this is keyed by each CA's subject principal, and each set keeps the CAs
     * in the order they were passed in.
     */
    public final Map<X500Principal, Set<X509Certificate>> issuerMap;

    public CaTrustAnchors(X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        Map subjectMap = new LinkedHashMap();
        int length = caCerts.length;
        for (int i = 0; i < length; i++) {
            X509Certificate caCert = caCerts[i];
            X500Principal subjectPrincipal = caCert.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(subjectPrincipal, "caCert.subjectX500Principal");
            // Certificates that share a subject are grouped in one insertion-ordered set, so
            // passing the same certificate twice stores it once.
            Object certs = subjectMap.get(subjectPrincipal);
            if (certs == null) {
                certs = new LinkedHashSet();
                subjectMap.put(subjectPrincipal, certs);
            }
            ((Set) certs).add(caCert);
        }
        this.issuerMap = subjectMap;
    }

    // 在同名签发者的证书中查找能验证该证书签名的那一个
    @Override
    public X509Certificate findIssuer(X509Certificate cert) {
        X500Principal issuerPrincipal = cert.getIssuerX500Principal();
        Set<X509Certificate> candidates = this.issuerMap.get(issuerPrincipal);
        if (candidates == null) {
            return null;
        }
        for (X509Certificate candidate : candidates) {
            boolean verified;
            try {
                // verify throws on any mismatch or error. Every exception counts as a failure, and
                // the next same-named candidate is tried.
                cert.verify(candidate.getPublicKey());
                verified = true;
            } catch (Exception e) {
                verified = false;
            }
            if (verified) {
                return candidate;
            }
        }
        // Returns null when no subject matches the issuer name or when no candidate's key verifies
        // the signature.
        return null;
    }

    @Override
    public boolean equals(Object other) {
        return other == this || ((other instanceof CaTrustAnchors) && Intrinsics.areEqual(((CaTrustAnchors)other).issuerMap, this.issuerMap));
    }

    @Override
    public int hashCode() {
        return this.issuerMap.hashCode();
    }
}
