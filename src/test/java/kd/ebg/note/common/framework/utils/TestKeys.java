/*
 * Supplies a fresh 2048-bit RSA key pair and a matching self-signed X.509 certificate for signing
 * tests. Both are generated in the constructor for each instance and exposed as package-visible
 * final fields.
 */
package kd.ebg.note.common.framework.utils;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.cert.X509Certificate;
import java.util.Date;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

/**
 * 测试辅助：RSA 密钥对与自签名证书（含 IP 127.0.0.1 的主体备用名）。
 */
final class TestKeys {
    final KeyPair keyPair;
    final X509Certificate certificate;

    /**
     * Issuer and subject are the same CN=commonName, and the certificate is signed by its own key.
     */
    TestKeys(String commonName) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keyPair = generator.generateKeyPair();
        long now = System.currentTimeMillis();
        X500Name name = new X500Name("CN=" + commonName);
        // The serial number is the current time in milliseconds; validity starts 60,000 ms before
        // now, so the certificate is already valid when checked at once, and ends one day
        // (86,400,000 ms) after now.
        JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(name, BigInteger.valueOf(now), new Date(now - 60_000),
                new Date(now + 86_400_000L), name, keyPair.getPublic());
        builder.addExtension(Extension.subjectAlternativeName, false, new GeneralNames(new GeneralName(GeneralName.iPAddress, "127.0.0.1")));
        // The builder output is signed with SHA256withRSA by the new private key and converted to
        // a JCA X509Certificate.
        certificate = new JcaX509CertificateConverter().getCertificate(
                builder.build(new JcaContentSignerBuilder("SHA256withRSA").build(keyPair.getPrivate())));
    }
}
