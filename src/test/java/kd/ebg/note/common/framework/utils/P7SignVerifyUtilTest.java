/*
 * Checks that P7SignVerifyUtil.p7Verify accepts a detached PKCS#7 (CMS) signature over the exact
 * signed bytes and rejects four altered variants. The local sign helper builds those signatures
 * with BouncyCastle from a TestKeys key pair and self-signed certificate. P7SignVerifyUtil.init is
 * called before any verification.
 */
package kd.ebg.note.common.framework.utils;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * PKCS#7 分离式签名验签。
 */
class P7SignVerifyUtilTest {

    /**
     * Builds a detached CMS SignedData over data with SHA256withRSA using the signer's private key
     * and names the signer by its certificate; the certificate itself goes into the signature only
     * when withCertificate is true.
     */
    private static byte[] sign(byte[] data, TestKeys signer, boolean withCertificate) throws Exception {
        CMSSignedDataGenerator generator = new CMSSignedDataGenerator();
        generator.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder().build())
                .build(new JcaContentSignerBuilder("SHA256withRSA").build(signer.keyPair.getPrivate()), signer.certificate));
        if (withCertificate) {
            generator.addCertificates(new JcaCertStore(Collections.singletonList(signer.certificate)));
        }
        // Passing false leaves the content out of the encoding, so the verifier must be handed the
        // same data separately.
        return generator.generate(new CMSProcessableByteArray(data), false).getEncoded();
    }

    @Test
    void onlyAnUntouchedSignatureOverTheSameDataVerifies() throws Exception {
        P7SignVerifyUtil.init();
        byte[] data = "<note>130000000000120241203000000001</note>".getBytes(StandardCharsets.UTF_8);
        TestKeys signer = new TestKeys("signer");
        byte[] signature = sign(data, signer, true);
        assertTrue(P7SignVerifyUtil.p7Verify(data, signature));

        byte[] changedData = data.clone();
        // Byte 7 is the '3' in "<note>13..."; flipping its lowest bit (0x33 to 0x32) turns it into
        // '2', so the digest no longer matches.
        changedData[7] ^= 1;
        assertFalse(P7SignVerifyUtil.p7Verify(changedData, signature));
        byte[] changedSignature = signature.clone();
        // A bit three bytes from the end of the DER encoding is flipped; whether that breaks
        // parsing or the signature value, the expected result is false.
        changedSignature[changedSignature.length - 3] ^= 1;
        assertFalse(P7SignVerifyUtil.p7Verify(data, changedSignature));
        // Same key but no embedded certificate: verification is expected to fail, so the verifier
        // needs the certificate inside the signature.
        assertFalse(P7SignVerifyUtil.p7Verify(data, sign(data, signer, false)));
        // Bytes that are not CMS at all must give false rather than an exception.
        assertFalse(P7SignVerifyUtil.p7Verify(data, "not a signature".getBytes(StandardCharsets.UTF_8)));
    }
}
