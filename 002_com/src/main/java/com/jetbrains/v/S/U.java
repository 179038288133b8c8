package com.jetbrains.v.S;

import com.jetbrains.v.v.vp;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Set;

/**
 * Checks a licence's certificate against a trusted root: v(key, rootPem) reads the root, and
 * v(key, certificate, trusted, useCurrentDate) accepts a certificate signed by the root or by one
 * of the trusted certificates (and valid today when useCurrentDate is set), handing it back boxed.
 */
public final class U {
    private final X509Certificate root;

    private U(X509Certificate root) {
        this.root = root;
    }

    public static U v(long key, String rootPem) throws CertificateException {
        return new U(read(rootPem.getBytes(StandardCharsets.US_ASCII)));
    }

    public vp<X509Certificate> v(long key, byte[] certificate, Set<?> trusted, boolean useCurrentDate) throws GeneralSecurityException {
        X509Certificate cert = read(certificate);
        if (useCurrentDate) {
            cert.checkValidity();
        }
        if (!signedBy(cert, root)) {
            boolean ok = false;
            for (Object other : trusted) {
                if (other instanceof X509Certificate && signedBy(cert, (X509Certificate) other)) {
                    ok = true;
                    break;
                }
            }
            if (!ok) {
                throw new CertificateException("certificate not issued by a trusted root");
            }
        }
        return new vp<>(cert);
    }

    private static boolean signedBy(X509Certificate cert, X509Certificate issuer) {
        try {
            cert.verify(issuer.getPublicKey());
            return true;
        }
        catch (GeneralSecurityException e) {
            return false;
        }
    }

    private static X509Certificate read(byte[] data) throws CertificateException {
        return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(data));
    }
}
