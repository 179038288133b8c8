/*
 * Parses a token into its decoded signature and an RsaVerifier whose public key comes from a
 * verified certificate chain. The token is split into parts: part 0 names the algorithm, part 1 is
 * the signature, part 2 is certificate data, and any further parts form the chain. Every part
 * except the algorithm name is MIME Base64 decoded. The certificate data and chain go to
 * CertificateChainProvider for verification, and the public key of the resulting X509Certificate
 * feeds the RsaVerifier.
 */
package com.jetbrains.codec;

import com.jetbrains.client.certificates.CertificateChainProvider;

import java.nio.charset.StandardCharsets;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;

class TokenParser extends TokenSupport {
    /**
     * Message for tokens with fewer than three parts, set once by the static initializer.
     */
    private static final String invalidFormatMessage;

    // Decodes the message: each character is XORed with 20 and a key cycling through seven values.
    static {
        char[] chars = "".toCharArray();
        int index = 0;
        do {
            int key;
            switch (index % 7) {
                case 0:
                    key = 120;
                    break;
                case 1:
                    key = 72;
                    break;
                case 2:
                    key = 102;
                    break;
                case 3:
                    key = 18;
                    break;
                case 4:
                    key = 62;
                    break;
                case 5:
                    key = 66;
                    break;
                default:
                    key = 84;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (20 ^ key));
            index++;
        } while (index < chars.length);
        invalidFormatMessage = new String(chars).intern();
    }

    @Override
    public Pair2 parseToken(long ts, String token, String alg) throws CryptoException {
        // Three values are derived from ts by XOR with fixed constants: the first selects the
        // chain through loadChain, the second goes to verifyCertificate, and the third becomes the
        // RsaVerifier id.
        long aliasName = ts ^ 0x46e68905ddc7L;
        long securityProviderName = ts ^ 0x3af1c66d2f11L;
        long loadDate = ts ^ 0x28fa16dae6f3L;
        boolean strings = CryptoException.getStrings() != null;

        try {
            String[] parts = token.split("");
            // When CryptoException.getStrings() is non-null, the length check is skipped; a short
            // array then fails at indexing, and the generic catch turns that failure into a
            // CryptoException.
            if (!strings && parts.length < 3) {
                throw new CryptoException(invalidFormatMessage);
            } else {
                String algorithm = parts[0];
                String signature = parts[1];
                String signatures = parts[2];
                byte[] data = MimeBase64.decodeMime(signatures.getBytes(StandardCharsets.UTF_8));
                Collection<byte[]> chain = new ArrayList();

                // Each part from index 3 onward is decoded and added in order; when
                // CryptoException.getStrings() is non-null, only the first of them is taken.
                for(int i = 3; i < parts.length; ++i) {
                    chain.add(MimeBase64.decodeMime(parts[i].getBytes(StandardCharsets.UTF_8)));
                    if (strings) {
                        break;
                    }
                }

                // The verified result is unwrapped and cast to X509Certificate; a result of the
                // wrong type raises ClassCastException, which the catch below turns into a
                // CryptoException.
                return new Pair2<>(MimeBase64.decodeMime(signature.getBytes(StandardCharsets.UTF_8)), new RsaVerifier(algorithm, loadDate, (((X509Certificate) ObjectWrapper.unwrap((ObjectWrapper) CertificateChainProvider.loadChain(CERTIFICATE_TYPE, aliasName).verifyCertificate(securityProviderName, data, chain, true))).getPublicKey())));
            }
        } catch (CryptoException e) {
            // A CryptoException passes through unchanged, while any other throwable becomes a
            // CryptoException holding only its message, so the original cause is dropped.
            throw e;
        } catch (Throwable e) {
            throw new CryptoException(e.getMessage());
        }
    }
}
