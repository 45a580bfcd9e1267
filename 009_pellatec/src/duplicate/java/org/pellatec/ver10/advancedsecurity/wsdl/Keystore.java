/*
 * Declares the client- and server-side contract of a SOAP keystore service, managing keys,
 * passphrases, certificates, certification paths, CRLs and certificate path validation policies on
 * a device. Each operation is document-literal wrapped: the annotations bind it to a request and
 * response wrapper class and to a SOAP action URI built from the shared namespace. Create and
 * upload operations yield string IDs, either as the return value or through Holder OUT parameters
 * when there is more than one result. Later calls take those IDs: key IDs feed CSR and self-signed
 * certificate creation, certificate IDs feed certification paths, and passphrase IDs feed PKCS#8
 * and PKCS#12 uploads.
 */
package org.pellatec.ver10.advancedsecurity.wsdl;

import java.math.BigInteger;
import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.datatype.Duration;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.Holder;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Keystore API is used for managing keys and certificates in the keystore.
 * 
 */
@WebService(targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", name = "Keystore")
@XmlSeeAlso({
    // Listing ObjectFactory in @XmlSeeAlso makes the JAX-WS runtime add it to the JAXB context it
    // builds for this interface. Types reachable from it are then known to the marshaller even
    // when no method signature names them. If it is dropped, XML elements of such types may fail
    // to marshal or unmarshal.
    ObjectFactory.class
})
public interface Keystore {


    /**
     * By using this command, a certificate, public key and private key can be
     * 			uploaded together.
     * 
     * @param certWithPrivateKey
     * @param certificationPathAlias
     * @param keyAlias
     * @param ignoreAdditionalCertificates
     * @param integrityPassphraseID
     * @param encryptionPassphraseID
     * @param passphrase
     * @param keyID
     * @param certificationPathID
     */
    @WebMethod(operationName = "UploadCertificateWithPrivateKeyInPKCS12", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/UploadCertificateWithPrivateKeyInPKCS12")
    @RequestWrapper(localName = "UploadCertificateWithPrivateKeyInPKCS12", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.UploadCertificateWithPrivateKeyInPKCS12")
    @ResponseWrapper(localName = "UploadCertificateWithPrivateKeyInPKCS12Response", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.UploadCertificateWithPrivateKeyInPKCS12Response")
    public void uploadCertificateWithPrivateKeyInPKCS12(
        @WebParam(name = "CertWithPrivateKey", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        byte[] certWithPrivateKey,
        @WebParam(name = "CertificationPathAlias", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        String certificationPathAlias,
        @WebParam(name = "KeyAlias", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        String keyAlias,
        @WebParam(name = "IgnoreAdditionalCertificates", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        Boolean ignoreAdditionalCertificates,
        @WebParam(name = "IntegrityPassphraseID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        String integrityPassphraseID,
        @WebParam(name = "EncryptionPassphraseID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        String encryptionPassphraseID,
        @WebParam(name = "Passphrase", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        String passphrase,
        @WebParam(name = "CertificationPathID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", mode = WebParam.Mode.OUT)
        Holder<String> certificationPathID,
        @WebParam(name = "KeyID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", mode = WebParam.Mode.OUT)
        Holder<String> keyID);

    /**
     * Gets key information from the keystore.
     * 
     */
    @WebMethod(operationName = "GetAllKeys", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/GetAllKeys")
    @WebResult(name = "KeyAttribute", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
    @RequestWrapper(localName = "GetAllKeys", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.GetAllKeys")
    @ResponseWrapper(localName = "GetAllKeysResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.GetAllKeysResponse")
    public List<KeyAttribute> getAllKeys();

    /**
     * Gets key status in the keystore.
     * 
     * @param keyID
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "GetKeyStatus", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/GetKeyStatus")
    @WebResult(name = "KeyStatus", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
    @RequestWrapper(localName = "GetKeyStatus", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.GetKeyStatus")
    @ResponseWrapper(localName = "GetKeyStatusResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.GetKeyStatusResponse")
    public String getKeyStatus(
        @WebParam(name = "KeyID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        String keyID);

    /**
     * Gets all the certificate validation policies in the device.
     * 
     * @return
     *     returns java.util.List<org.pellatec.ver10.advancedsecurity.wsdl.CertPathValidationPolicy>
     */
    @WebMethod(operationName = "GetAllCertPathValidationPolicies", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/GetAllCertPathValidationPolicies")
    @WebResult(name = "CertPathValidationPolicy", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
    @RequestWrapper(localName = "GetAllCertPathValidationPolicies", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.GetAllCertPathValidationPolicies")
    @ResponseWrapper(localName = "GetAllCertPathValidationPoliciesResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.GetAllCertPathValidationPoliciesResponse")
    public List<CertPathValidationPolicy> getAllCertPathValidationPolicies();

    /**
     * After this operation is used to delete a passphrase, Passphrase ID provided
     * 			will become invalid.
     * 
     * @param passphraseID
     */
    @WebMethod(operationName = "DeletePassphrase", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/DeletePassphrase")
    @RequestWrapper(localName = "DeletePassphrase", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.DeletePassphrase")
    @ResponseWrapper(localName = "DeletePassphraseResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.DeletePassphraseResponse")
    public void deletePassphrase(
        @WebParam(name = "PassphraseID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        String passphraseID);

    /**
     * It requests upload of a certificate and creates an id for this
     * 			certificate.
     * 
     * @param certificate
     * @param keyAlias
     * @param alias
     * @param certificateID
     * @param privateKeyRequired
     * @param keyID
     */
    @WebMethod(operationName = "UploadCertificate", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/UploadCertificate")
    @RequestWrapper(localName = "UploadCertificate", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.UploadCertificate")
    @ResponseWrapper(localName = "UploadCertificateResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.UploadCertificateResponse")
    public void uploadCertificate(
        @WebParam(name = "Certificate", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        byte[] certificate,
        @WebParam(name = "Alias", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        String alias,
        @WebParam(name = "KeyAlias", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        String keyAlias,
        @WebParam(name = "PrivateKeyRequired", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        Boolean privateKeyRequired,
        @WebParam(name = "CertificateID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", mode = WebParam.Mode.OUT)
        Holder<String> certificateID,
        @WebParam(name = "KeyID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", mode = WebParam.Mode.OUT)
        Holder<String> keyID);

    /**
     * Creates and adds to the device a certificate validation policy.
     * 
     * @param parameters
     * @param anyParameters
     * @param alias
     * @param trustAnchor
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "CreateCertPathValidationPolicy", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/CreateCertPathValidationPolicy")
    @WebResult(name = "CertPathValidationPolicyID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
    @RequestWrapper(localName = "CreateCertPathValidationPolicy", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.CreateCertPathValidationPolicy")
    @ResponseWrapper(localName = "CreateCertPathValidationPolicyResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.CreateCertPathValidationPolicyResponse")
    public String createCertPathValidationPolicy(
        @WebParam(name = "Alias", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        String alias,
        @WebParam(name = "Parameters", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        CertPathValidationParameters parameters,
        @WebParam(name = "TrustAnchor", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        List<TrustAnchor> trustAnchor,
        @WebParam(name = "anyParameters", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        CreateCertPathValidationPolicy.AnyParameters anyParameters);

    /**
     * Client uploads a passphrase to the device.
     * 
     * @param passphrase
     * @param passphraseAlias
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "UploadPassphrase", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/UploadPassphrase")
    @WebResult(name = "PassphraseID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
    @RequestWrapper(localName = "UploadPassphrase", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.UploadPassphrase")
    @ResponseWrapper(localName = "UploadPassphraseResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.UploadPassphraseResponse")
    public String uploadPassphrase(
        @WebParam(name = "Passphrase", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        String passphrase,
        @WebParam(name = "PassphraseAlias", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        String passphraseAlias);

    /**
     * Gets the certification path from the device.
     * 
     * @param certificationPathID
     * @return
     *     returns org.pellatec.ver10.advancedsecurity.wsdl.CertificationPath
     */
    @WebMethod(operationName = "GetCertificationPath", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/GetCertificationPath")
    @WebResult(name = "CertificationPath", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
    @RequestWrapper(localName = "GetCertificationPath", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.GetCertificationPath")
    @ResponseWrapper(localName = "GetCertificationPathResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.GetCertificationPathResponse")
    public CertificationPath getCertificationPath(
        @WebParam(name = "CertificationPathID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        String certificationPathID);

    /**
     * Removes a key with its key ID from the keystore.
     * 
     * @param keyID
     */
    @WebMethod(operationName = "DeleteKey", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/DeleteKey")
    @RequestWrapper(localName = "DeleteKey", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.DeleteKey")
    @ResponseWrapper(localName = "DeleteKeyResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.DeleteKeyResponse")
    public void deleteKey(
        @WebParam(name = "KeyID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        String keyID);

    /**
     * Deletes a certificate validation policy.
     * 
     * @param certPathValidationPolicyID
     */
    @WebMethod(operationName = "DeleteCertPathValidationPolicy", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/DeleteCertPathValidationPolicy")
    @RequestWrapper(localName = "DeleteCertPathValidationPolicy", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.DeleteCertPathValidationPolicy")
    @ResponseWrapper(localName = "DeleteCertPathValidationPolicyResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.DeleteCertPathValidationPolicyResponse")
    public void deleteCertPathValidationPolicy(
        @WebParam(name = "CertPathValidationPolicyID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        String certPathValidationPolicyID);

    /**
     * Uploads a certificate revocation list (CRL) to the device and creates a corresponding
     * 			CRL ID in the device.
     * 
     * @param crl
     * @param alias
     * @param anyParameters
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "UploadCRL", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/UploadCRL")
    @WebResult(name = "CrlID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
    @RequestWrapper(localName = "UploadCRL", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.UploadCRL")
    @ResponseWrapper(localName = "UploadCRLResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.UploadCRLResponse")
    public String uploadCRL(
        @WebParam(name = "Crl", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        byte[] crl,
        @WebParam(name = "Alias", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        String alias,
        @WebParam(name = "anyParameters", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        UploadCRL.AnyParameters anyParameters);

    /**
     * Get a certificate revocation list (CRL) identified by its CRL ID from the device.
     * 
     * @param crlID
     * @return
     *     returns org.pellatec.ver10.advancedsecurity.wsdl.CRL
     */
    @WebMethod(operationName = "GetCRL", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/GetCRL")
    @WebResult(name = "Crl", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
    @RequestWrapper(localName = "GetCRL", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.GetCRL")
    @ResponseWrapper(localName = "GetCRLResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.GetCRLResponse")
    public CRL getCRL(
        @WebParam(name = "CrlID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        String crlID);

    /**
     * Returns the status of a private key in the device.
     * 
     * @param keyID
     * @return
     *     returns boolean
     */
    @WebMethod(operationName = "GetPrivateKeyStatus", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/GetPrivateKeyStatus")
    @WebResult(name = "hasPrivateKey", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
    @RequestWrapper(localName = "GetPrivateKeyStatus", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.GetPrivateKeyStatus")
    @ResponseWrapper(localName = "GetPrivateKeyStatusResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.GetPrivateKeyStatusResponse")
    public boolean getPrivateKeyStatus(
        @WebParam(name = "KeyID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        String keyID);

    /**
     * By using this command, all certificates that are visible to the device
     * 			can be acquired.
     * 
     * @return
     *     returns java.util.List<org.pellatec.ver10.advancedsecurity.wsdl.X509Certificate>
     */
    @WebMethod(operationName = "GetAllCertificates", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/GetAllCertificates")
    @WebResult(name = "Certificate", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
    @RequestWrapper(localName = "GetAllCertificates", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.GetAllCertificates")
    @ResponseWrapper(localName = "GetAllCertificatesResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.GetAllCertificatesResponse")
    public List<X509Certificate> getAllCertificates();

    /**
     * Creates a self-signed certificate using a public key identified by keyId.
     * 
     * @param x509Version
     * @param signatureAlgorithm
     * @param subject
     * @param keyID
     * @param extension
     * @param notValidBefore
     * @param notValidAfter
     * @param alias
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "CreateSelfSignedCertificate", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/CreateSelfSignedCertificate")
    @WebResult(name = "CertificateID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
    @RequestWrapper(localName = "CreateSelfSignedCertificate", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.CreateSelfSignedCertificate")
    @ResponseWrapper(localName = "CreateSelfSignedCertificateResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.CreateSelfSignedCertificateResponse")
    public String createSelfSignedCertificate(
        @WebParam(name = "X509Version", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        BigInteger x509Version,
        @WebParam(name = "Subject", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        DistinguishedName subject,
        @WebParam(name = "KeyID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        String keyID,
        @WebParam(name = "Alias", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        String alias,
        @WebParam(name = "notValidBefore", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        XMLGregorianCalendar notValidBefore,
        @WebParam(name = "notValidAfter", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        XMLGregorianCalendar notValidAfter,
        @WebParam(name = "SignatureAlgorithm", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        AlgorithmIdentifier signatureAlgorithm,
        @WebParam(name = "Extension", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        List<X509V3Extension> extension);

    /**
     * Retrieves all passphrases stored in the device.
     * 
     */
    @WebMethod(operationName = "GetAllPassphrases", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/GetAllPassphrases")
    @WebResult(name = "PassphraseAttribute", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
    @RequestWrapper(localName = "GetAllPassphrases", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.GetAllPassphrases")
    @ResponseWrapper(localName = "GetAllPassphrasesResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.GetAllPassphrasesResponse")
    public List<PassphraseAttribute> getAllPassphrases();

    /**
     * Creates a "certification path" from the given certificate IDs.
     * 
     * @param certificateIDs
     * @param alias
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "CreateCertificationPath", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/CreateCertificationPath")
    @WebResult(name = "CertificationPathID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
    @RequestWrapper(localName = "CreateCertificationPath", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.CreateCertificationPath")
    @ResponseWrapper(localName = "CreateCertificationPathResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.CreateCertificationPathResponse")
    public String createCertificationPath(
        @WebParam(name = "CertificateIDs", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        CertificateIDs certificateIDs,
        @WebParam(name = "Alias", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        String alias);

    /**
     * Deletes a certificate with the certificate ID specified.
     * 
     * @param certificateID
     */
    @WebMethod(operationName = "DeleteCertificate", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/DeleteCertificate")
    @RequestWrapper(localName = "DeleteCertificate", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.DeleteCertificate")
    @ResponseWrapper(localName = "DeleteCertificateResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.DeleteCertificateResponse")
    public void deleteCertificate(
        @WebParam(name = "CertificateID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        String certificateID);

    /**
     * Creates a PKCS #10 certificate signing request
     * 			for a public key identified by keyId, using the signature
     * 			algorithm specified, the subject, and optional certificate
     * 			attributes provided.
     * 
     * @param signatureAlgorithm
     * @param subject
     * @param csrAttribute
     * @param keyID
     * @return
     *     returns byte[]
     */
    @WebMethod(operationName = "CreatePKCS10CSR", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/CreatePKCS10CSR")
    @WebResult(name = "PKCS10CSR", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
    @RequestWrapper(localName = "CreatePKCS10CSR", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.CreatePKCS10CSR")
    @ResponseWrapper(localName = "CreatePKCS10CSRResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.CreatePKCS10CSRResponse")
    public byte[] createPKCS10CSR(
        @WebParam(name = "Subject", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        DistinguishedName subject,
        @WebParam(name = "KeyID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        String keyID,
        @WebParam(name = "CSRAttribute", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        List<CSRAttribute> csrAttribute,
        @WebParam(name = "SignatureAlgorithm", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        AlgorithmIdentifier signatureAlgorithm);

    /**
     * Creates an RSA key pair in the device; the key ID and an estimated
     * 			creation time are returned.
     * 
     * @param alias
     * @param keyLength
     * @param keyID
     * @param estimatedCreationTime
     */
    @WebMethod(operationName = "CreateRSAKeyPair", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/CreateRSAKeyPair")
    @RequestWrapper(localName = "CreateRSAKeyPair", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.CreateRSAKeyPair")
    @ResponseWrapper(localName = "CreateRSAKeyPairResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.CreateRSAKeyPairResponse")
    public void createRSAKeyPair(
        @WebParam(name = "KeyLength", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        BigInteger keyLength,
        @WebParam(name = "Alias", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        String alias,
        @WebParam(name = "KeyID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", mode = WebParam.Mode.OUT)
        Holder<String> keyID,
        @WebParam(name = "EstimatedCreationTime", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", mode = WebParam.Mode.OUT)
        Holder<Duration> estimatedCreationTime);

    /**
     * Gets a certificate validation policy from the device.
     * 
     * @param certPathValidationPolicyID
     * @return
     *     returns org.pellatec.ver10.advancedsecurity.wsdl.CertPathValidationPolicy
     */
    @WebMethod(operationName = "GetCertPathValidationPolicy", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/GetCertPathValidationPolicy")
    @WebResult(name = "CertPathValidationPolicy", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
    @RequestWrapper(localName = "GetCertPathValidationPolicy", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.GetCertPathValidationPolicy")
    @ResponseWrapper(localName = "GetCertPathValidationPolicyResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.GetCertPathValidationPolicyResponse")
    public CertPathValidationPolicy getCertPathValidationPolicy(
        @WebParam(name = "CertPathValidationPolicyID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        String certPathValidationPolicyID);

    /**
     * Gets a X.509 certificate from the device.
     * 
     * @param certificateID
     * @return
     *     returns org.pellatec.ver10.advancedsecurity.wsdl.X509Certificate
     */
    @WebMethod(operationName = "GetCertificate", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/GetCertificate")
    @WebResult(name = "Certificate", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
    @RequestWrapper(localName = "GetCertificate", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.GetCertificate")
    @ResponseWrapper(localName = "GetCertificateResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.GetCertificateResponse")
    public X509Certificate getCertificate(
        @WebParam(name = "CertificateID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        String certificateID);

    /**
     * Gets all the certificate revocation lists (CRLs) within the device.
     * 
     * @return
     *     returns java.util.List<org.pellatec.ver10.advancedsecurity.wsdl.CRL>
     */
    @WebMethod(operationName = "GetAllCRLs", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/GetAllCRLs")
    @WebResult(name = "Crl", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
    @RequestWrapper(localName = "GetAllCRLs", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.GetAllCRLs")
    @ResponseWrapper(localName = "GetAllCRLsResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.GetAllCRLsResponse")
    public List<CRL> getAllCRLs();

    /**
     * Retrieve all certification path information from the device.
     * 
     */
    @WebMethod(operationName = "GetAllCertificationPaths", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/GetAllCertificationPaths")
    @WebResult(name = "CertificationPathID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
    @RequestWrapper(localName = "GetAllCertificationPaths", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.GetAllCertificationPaths")
    @ResponseWrapper(localName = "GetAllCertificationPathsResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.GetAllCertificationPathsResponse")
    public List<String> getAllCertificationPaths();

    /**
     * Uploads a keypair in PKCS #8 format to the device.
     * 
     * @param keyPair
     * @param alias
     * @param encryptionPassphrase
     * @param encryptionPassphraseID
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "UploadKeyPairInPKCS8", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/UploadKeyPairInPKCS8")
    @WebResult(name = "KeyID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
    @RequestWrapper(localName = "UploadKeyPairInPKCS8", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.UploadKeyPairInPKCS8")
    @ResponseWrapper(localName = "UploadKeyPairInPKCS8Response", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.UploadKeyPairInPKCS8Response")
    public String uploadKeyPairInPKCS8(
        @WebParam(name = "KeyPair", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        byte[] keyPair,
        @WebParam(name = "Alias", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        String alias,
        @WebParam(name = "EncryptionPassphraseID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        String encryptionPassphraseID,
        @WebParam(name = "EncryptionPassphrase", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        String encryptionPassphrase);

    /**
     * Deletes a CRL with the CRL ID specified.
     * 
     * @param crlID
     */
    @WebMethod(operationName = "DeleteCRL", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/DeleteCRL")
    @RequestWrapper(localName = "DeleteCRL", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.DeleteCRL")
    @ResponseWrapper(localName = "DeleteCRLResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.DeleteCRLResponse")
    public void deleteCRL(
        @WebParam(name = "CrlID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        String crlID);

    /**
     * Deletes a certification path in the device.
     * 
     * @param certificationPathID
     */
    @WebMethod(operationName = "DeleteCertificationPath", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/DeleteCertificationPath")
    @RequestWrapper(localName = "DeleteCertificationPath", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.DeleteCertificationPath")
    @ResponseWrapper(localName = "DeleteCertificationPathResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.DeleteCertificationPathResponse")
    public void deleteCertificationPath(
        @WebParam(name = "CertificationPathID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        String certificationPathID);

}
