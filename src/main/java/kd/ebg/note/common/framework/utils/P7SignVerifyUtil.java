/*
 * Verifies detached PKCS#7/CMS signatures with BouncyCastle. init registers the BC provider if it
 * is absent and must run before p7Verify, because the verifier is built against that provider by
 * name. p7Verify returns a plain boolean and reports every failure as false, including parse
 * errors and a missing provider.
 */
package kd.ebg.note.common.framework.utils;

import java.security.Security;
import java.util.Collection;

import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class P7SignVerifyUtil {

    public static void init() {
        if (Security.getProvider(BouncyCastleProvider.PROVIDER_NAME) == null) {
            Security.addProvider(new BouncyCastleProvider());
        }
    }

    // 验签：每个签名者都须用签名中携带的证书验证通过，且签名覆盖的正是 src
    public static boolean p7Verify(byte[] src, byte[] signData) {
        try {
            // The signature is treated as detached: src is supplied as the signed content, so the
            // digest inside the signature is checked against these bytes.
            CMSSignedData signedData = new CMSSignedData(new CMSProcessableByteArray(src), signData);
            Collection<SignerInformation> signers = signedData.getSignerInfos().getSigners();
            if (signers.isEmpty()) {
                return false;
            }
            for (SignerInformation signer : signers) {
                // Only the first certificate matching the signer ID is used for that signer.
                Collection<X509CertificateHolder> certs = signedData.getCertificates().getMatches(signer.getSID());
                if (certs.isEmpty() || !signer.verify(new JcaSimpleSignerInfoVerifierBuilder()
                        .setProvider(BouncyCastleProvider.PROVIDER_NAME).build(certs.iterator().next()))) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
