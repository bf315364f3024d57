/*
 * Checks how CaTrustAnchors picks an issuer for a certificate and how two instances compare. Each
 * test creates its EC keys and certificates fresh with BouncyCastle.
 */
package app.trust;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.Test;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.cert.X509Certificate;
import java.util.Date;

public class CaTrustAnchorsTest {
    private static final X500Name CA = new X500Name("CN=Test CA");

    private static KeyPair keys() throws Exception {
        // Each call returns a new 256-bit EC key pair, so two certificates in a test share a key
        // only when the same pair is passed to both.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(256);
        return generator.generateKeyPair();
    }

    /**
     * Builds a version 3 certificate for the public key of subjectKeys, signed with the private
     * key of signer using SHA256withECDSA. It is valid from now for 86400000 ms, which is one day.
     * Passing the same pair and the same name for both roles makes it self-signed. The serial
     * number comes from System.nanoTime.
     */
    private static X509Certificate cert(X500Name issuer, X500Name subject, KeyPair subjectKeys, KeyPair signer) throws Exception {
        Date now = new Date();
        return new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(issuer, BigInteger.valueOf(System.nanoTime()),
                now, new Date(now.getTime() + 86400000L), subject, subjectKeys.getPublic())
                .build(new JcaContentSignerBuilder("SHA256withECDSA").build(signer.getPrivate())));
    }

    @Test
    public void findsTheSameNamedIssuerWhoseKeyVerifies() throws Exception {
        // two CA certificates share one subject after a key rollover; the leaf is signed by the second
        KeyPair oldKey = keys();
        KeyPair newKey = keys();
        X509Certificate oldCa = cert(CA, CA, oldKey, oldKey);
        X509Certificate newCa = cert(CA, CA, newKey, newKey);
        X509Certificate leaf = cert(CA, new X500Name("CN=leaf"), keys(), newKey);
        CaTrustAnchors anchors = new CaTrustAnchors(oldCa, newCa);
        // oldCa has the same name and comes first, so a passing assertSame shows the lookup
        // checked the signature instead of returning the first name match.
        assertSame(newCa, anchors.findIssuer(leaf));

        // no same-named certificate verifies
        assertNull(new CaTrustAnchors(oldCa).findIssuer(leaf));
        // unknown issuer name
        X509Certificate stranger = cert(new X500Name("CN=Other CA"), new X500Name("CN=x"), keys(), newKey);
        // stranger is signed by newKey, which newCa holds, so expecting null means a matching key
        // alone is not enough when the issuer name differs.
        assertNull(anchors.findIssuer(stranger));
    }

    @Test
    public void equalForTheSameCertificatesInAnyOrder() throws Exception {
        KeyPair a = keys();
        KeyPair b = keys();
        X509Certificate first = cert(CA, CA, a, a);
        X509Certificate second = cert(new X500Name("CN=Second"), new X500Name("CN=Second"), b, b);
        CaTrustAnchors one = new CaTrustAnchors(first, second);
        CaTrustAnchors other = new CaTrustAnchors(second, first);
        // The order of the certificates must not affect equals or hashCode, while a set with one
        // certificate fewer must not be equal.
        assertEquals(one, other);
        assertEquals(one.hashCode(), other.hashCode());
        assertNotEquals(one, new CaTrustAnchors(first));
    }
}
