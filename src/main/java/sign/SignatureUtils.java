package sign;

import java.io.ByteArrayInputStream;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;

import sdk.BizContext;
import stat.MediaStat;

/** Reads the public key of an APK signing certificate (payment-SDK internals). */
public final class SignatureUtils {
    private SignatureUtils() {
    }

    /** The RSA modulus of the X.509 certificate in hex, or null when it cannot be read. */
    public static String getPublicKey(BizContext context, byte[] certificate) {
        try {
            // The certificate bytes must be one X.509 certificate. Parse failures, including null
            // bytes, are reported once and give null.
            PublicKey publicKey = ((X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(certificate))).getPublicKey();
            if (publicKey instanceof RSAPublicKey) {
                // The hex is lowercase and has no leading zeros or sign. A non-RSA key falls
                // through to null without a report.
                return ((RSAPublicKey) publicKey).getModulus().toString(16);
            }
        } catch (Exception e) {
            MediaStat.reportError(context, "auth", "GetPublicKeyException", String.valueOf(e));
        }
        return null;
    }
}
