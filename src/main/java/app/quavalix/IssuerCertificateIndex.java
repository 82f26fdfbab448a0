/*
 * Indexes CA certificates by subject name and finds which of them signed a given certificate. The
 * constructor groups the certificates into insertion-ordered sets keyed by subject principal.
 * findIssuer looks up the set stored under the certificate's issuer principal and tries each
 * candidate's public key until one verifies the signature. Equality and hash code depend only on
 * that map.
 */
package app.quavalix;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class IssuerCertificateIndex implements IssuerLookup {
    public final LinkedHashMap<X500Principal, Set<X509Certificate>> certsByIssuer;

    public IssuerCertificateIndex(X509Certificate... caCerts) {
        LinkedHashMap certsByIssuer = new LinkedHashMap();

        for (X509Certificate it : caCerts) {
            X500Principal issuerPrincipal = it.getSubjectX500Principal();
            Set certsForIssuer = (Set)certsByIssuer.get(issuerPrincipal);
            if (certsForIssuer == null) {
                // A LinkedHashSet keeps the caller's order, so findIssuer tries candidates with
                // the same subject in the order they were passed, and equal certificates collapse
                // into one entry.
                certsForIssuer = (Set)(new LinkedHashSet());
                certsByIssuer.put(issuerPrincipal, certsForIssuer);
            }
            certsForIssuer.add(it);
        }
        this.certsByIssuer = certsByIssuer;
    }

    @Override public X509Certificate findIssuer(X509Certificate cert) {
        X500Principal issuer = cert.getIssuerX500Principal();
        Set<X509Certificate> candidates = this.certsByIssuer.get(issuer);
        if (candidates == null) {
            // No CA has a subject equal to this issuer name, for example when the constructor
            // received no certificates.
            return null;
        }
        // The first candidate whose public key verifies the certificate's signature is its issuer.
        for (X509Certificate candidate : candidates) {
            try {
                cert.verify(candidate.getPublicKey());
                return candidate;
            } catch (Exception e) {
                // Not signed by this candidate.
            }
        }
        // Candidates matched the issuer name, but none of their keys verified the signature.
        return null;
    }

    @Override
    public boolean equals(Object other) {
        return other == this || other instanceof IssuerCertificateIndex && Objects.equals(((IssuerCertificateIndex)other).certsByIssuer, this.certsByIssuer);
    }

    @Override
    public int hashCode() {
        return this.certsByIssuer.hashCode();
    }
}
