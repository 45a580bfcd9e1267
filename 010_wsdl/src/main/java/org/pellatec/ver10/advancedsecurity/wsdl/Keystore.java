/*
 * Declares the SOAP contract of a keystore service as a JAX-WS service endpoint interface, with
 * operations that create, upload, list, read and delete keys, passphrases, certificates,
 * certification paths, CRLs and certification path validation policies. There is no logic here:
 * the JAX-WS runtime builds a client proxy from these annotations or dispatches incoming requests
 * to a class that implements the interface, and JAXB marshals each argument and result. Every
 * operation is document/literal wrapped, so its parameters travel as child elements of the
 * @RequestWrapper class and its result travels in the @ResponseWrapper class, either as the
 * @WebResult element or as OUT holders. Items are addressed by string IDs, and the ID one
 * operation returns is what others take as input. For example, the KeyID from createRSAKeyPair or
 * uploadKeyPairInPKCS8 is the input of createPKCS10CSR, getKeyStatus and deleteKey.
 */
package org.pellatec.ver10.advancedsecurity.wsdl;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", name = "Keystore")
@XmlSeeAlso({ObjectFactory.class})
public interface Keystore {

    // The action string is sent as the SOAPAction for this call and must match what the server
    // dispatches on. With no parameters the GetAllKeys request wrapper has no children. Each list
    // entry becomes one repeated KeyAttribute element in GetAllKeysResponse, in list order.
    @WebMethod(operationName = "GetAllKeys", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/GetAllKeys")
    @RequestWrapper(localName = "GetAllKeys", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.GetAllKeys")
    @ResponseWrapper(localName = "GetAllKeysResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.GetAllKeysResponse")
    @WebResult(name = "KeyAttribute", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
    public java.util.List<org.pellatec.ver10.advancedsecurity.wsdl.KeyAttribute> getAllKeys();

    // Follows the same shape as getAllKeys: an empty request wrapper and one repeated
    // PassphraseAttribute element per list entry. The signature exposes only these attribute
    // objects, not the passphrase strings given to uploadPassphrase.
    @WebMethod(operationName = "GetAllPassphrases", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/GetAllPassphrases")
    @RequestWrapper(localName = "GetAllPassphrases", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.GetAllPassphrases")
    @ResponseWrapper(localName = "GetAllPassphrasesResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.GetAllPassphrasesResponse")
    @WebResult(name = "PassphraseAttribute", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
    public java.util.List<PassphraseAttribute> getAllPassphrases();

    // The String argument becomes the CrlID child of the GetCRL wrapper, and the result is read
    // from the Crl element of GetCRLResponse. The ID is the kind returned by uploadCRL and
    // accepted by deleteCRL.
    @WebMethod(operationName = "GetCRL", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/GetCRL")
    @RequestWrapper(localName = "GetCRL", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.GetCRL")
    @ResponseWrapper(localName = "GetCRLResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.GetCRLResponse")
    @WebResult(name = "Crl", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
    public CRL getCRL(
            @WebParam(name = "CrlID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            java.lang.String crlID
    );

    // The CertificateIDs argument is sent as a single CertificateIDs element and the alias as a
    // plain string. The returned CertificationPathID is the value that getCertificationPath and
    // deleteCertificationPath accept, and the one that getAllCertificationPaths lists.
    @WebMethod(operationName = "CreateCertificationPath", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/CreateCertificationPath")
    @RequestWrapper(localName = "CreateCertificationPath", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.CreateCertificationPath")
    @ResponseWrapper(localName = "CreateCertificationPathResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.CreateCertificationPathResponse")
    @WebResult(name = "CertificationPathID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
    public java.lang.String createCertificationPath(
            @WebParam(name = "CertificateIDs", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            CertificateIDs certificateIDs,
            @WebParam(name = "Alias", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            java.lang.String alias
    );

    // Unlike getAllCertificationPaths, which lists only IDs, this returns full
    // CertPathValidationPolicy objects, one repeated element per entry. A caller that only needs
    // one policy can use getCertPathValidationPolicy with its ID instead.
    @WebMethod(operationName = "GetAllCertPathValidationPolicies", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/GetAllCertPathValidationPolicies")
    @RequestWrapper(localName = "GetAllCertPathValidationPolicies", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.GetAllCertPathValidationPolicies")
    @ResponseWrapper(localName = "GetAllCertPathValidationPoliciesResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.GetAllCertPathValidationPoliciesResponse")
    @WebResult(name = "CertPathValidationPolicy", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
    public java.util.List<CertPathValidationPolicy> getAllCertPathValidationPolicies();

    // The key is referenced by KeyID rather than sent, so it must already exist in the keystore,
    // for example from createRSAKeyPair or uploadKeyPairInPKCS8. CSRAttribute is a list parameter
    // and maps to a repeated element, so a list with 3 entries sends 3 CSRAttribute elements and
    // an empty list sends none. The byte[] result has no binary annotation, so JAXB carries it as
    // xs:base64Binary in the PKCS10CSR element and the caller receives the decoded bytes.
    @WebMethod(operationName = "CreatePKCS10CSR", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/CreatePKCS10CSR")
    @RequestWrapper(localName = "CreatePKCS10CSR", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.CreatePKCS10CSR")
    @ResponseWrapper(localName = "CreatePKCS10CSRResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.CreatePKCS10CSRResponse")
    @WebResult(name = "PKCS10CSR", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
    public byte[] createPKCS10CSR(
            @WebParam(name = "Subject", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            DistinguishedName subject,
            @WebParam(name = "KeyID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            java.lang.String keyID,
            @WebParam(name = "CSRAttribute", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            java.util.List<CSRAttribute> csrAttribute,
            @WebParam(name = "SignatureAlgorithm", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            AlgorithmIdentifier signatureAlgorithm
    );

    // KeyPair is a byte[] and so travels base64-encoded. The passphrase can be named in two ways,
    // by EncryptionPassphraseID (an ID of the kind uploadPassphrase returns) or as the literal
    // EncryptionPassphrase string. Nothing in this signature forces one or the other to be set, so
    // any such rule is enforced by the service. The returned KeyID names the stored key for
    // getKeyStatus, getPrivateKeyStatus, createPKCS10CSR, createSelfSignedCertificate and
    // deleteKey.
    @WebMethod(operationName = "UploadKeyPairInPKCS8", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/UploadKeyPairInPKCS8")
    @RequestWrapper(localName = "UploadKeyPairInPKCS8", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.UploadKeyPairInPKCS8")
    @ResponseWrapper(localName = "UploadKeyPairInPKCS8Response", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.UploadKeyPairInPKCS8Response")
    @WebResult(name = "KeyID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
    public java.lang.String uploadKeyPairInPKCS8(
            @WebParam(name = "KeyPair", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            byte[] keyPair,
            @WebParam(name = "Alias", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            java.lang.String alias,
            @WebParam(name = "EncryptionPassphraseID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            java.lang.String encryptionPassphraseID,
            @WebParam(name = "EncryptionPassphrase", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            java.lang.String encryptionPassphrase
    );

    // This operation yields two values, so instead of a return type it uses OUT Holder parameters.
    // The caller passes two Holder instances and, after the call returns, reads
    // certificateID.value and keyID.value, which the runtime fills from the CertificateID and
    // KeyID elements of the response. PrivateKeyRequired is a Boolean wrapper rather than a
    // primitive, so the caller can leave it null instead of committing to true or false.
    @WebMethod(operationName = "UploadCertificate", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/UploadCertificate")
    @RequestWrapper(localName = "UploadCertificate", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.UploadCertificate")
    @ResponseWrapper(localName = "UploadCertificateResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.UploadCertificateResponse")
    public void uploadCertificate(
            @WebParam(name = "Certificate", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            byte[] certificate,
            @WebParam(name = "Alias", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            java.lang.String alias,
            @WebParam(name = "KeyAlias", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            java.lang.String keyAlias,
            @WebParam(name = "PrivateKeyRequired", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            java.lang.Boolean privateKeyRequired,
            @WebParam(mode = WebParam.Mode.OUT, name = "CertificateID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            javax.xml.ws.Holder<java.lang.String> certificateID,
            @WebParam(mode = WebParam.Mode.OUT, name = "KeyID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            javax.xml.ws.Holder<java.lang.String> keyID
    );

    // The returned CrlID is what getCRL and deleteCRL accept. The anyParameters type is a class
    // nested inside the UploadCRL request wrapper, so it travels as that wrapper's anyParameters
    // child, and its content is defined by that nested class rather than here. The CRL bytes
    // travel base64-encoded like the other byte[] parameters.
    @WebMethod(operationName = "UploadCRL", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/UploadCRL")
    @RequestWrapper(localName = "UploadCRL", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.UploadCRL")
    @ResponseWrapper(localName = "UploadCRLResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.UploadCRLResponse")
    @WebResult(name = "CrlID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
    public java.lang.String uploadCRL(
            @WebParam(name = "Crl", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            byte[] crl,
            @WebParam(name = "Alias", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            java.lang.String alias,
            @WebParam(name = "anyParameters", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            org.pellatec.ver10.advancedsecurity.wsdl.UploadCRL.AnyParameters anyParameters
    );

    // There is no @WebResult and the method returns void, but a DeleteCertificationPathResponse
    // wrapper is still declared and the method is not marked @Oneway. The caller therefore blocks
    // until an empty response or a fault arrives, rather than the call being fire-and-forget.
    @WebMethod(operationName = "DeleteCertificationPath", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/DeleteCertificationPath")
    @RequestWrapper(localName = "DeleteCertificationPath", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.DeleteCertificationPath")
    @ResponseWrapper(localName = "DeleteCertificationPathResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.DeleteCertificationPathResponse")
    public void deleteCertificationPath(
            @WebParam(name = "CertificationPathID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            java.lang.String certificationPathID
    );

    // Uses the same request and empty-response pattern as deleteCertificationPath. It is keyed by
    // a CertificateID, such as the one uploadCertificate puts in its holder or the one
    // createSelfSignedCertificate returns.
    @WebMethod(operationName = "DeleteCertificate", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/DeleteCertificate")
    @RequestWrapper(localName = "DeleteCertificate", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.DeleteCertificate")
    @ResponseWrapper(localName = "DeleteCertificateResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.DeleteCertificateResponse")
    public void deleteCertificate(
            @WebParam(name = "CertificateID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            java.lang.String certificateID
    );

    // The status comes back as an unconstrained String in the KeyStatus element, not as an enum,
    // so callers must compare it against the literal values the service sends. It takes the same
    // KeyID that createRSAKeyPair delivers alongside its estimated creation time.
    @WebMethod(operationName = "GetKeyStatus", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/GetKeyStatus")
    @RequestWrapper(localName = "GetKeyStatus", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.GetKeyStatus")
    @ResponseWrapper(localName = "GetKeyStatusResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.GetKeyStatusResponse")
    @WebResult(name = "KeyStatus", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
    public java.lang.String getKeyStatus(
            @WebParam(name = "KeyID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            java.lang.String keyID
    );

    // KeyLength is a BigInteger and maps to xs:integer, so any magnitude, such as 2048 or 4096,
    // passes this layer unchecked and only the service decides what it accepts. Both results
    // arrive through OUT holders. keyID.value receives the new KeyID, and
    // estimatedCreationTime.value receives a javax.xml.datatype.Duration parsed from an
    // xs:duration element, where PT30S, for example, reads as thirty seconds.
    @WebMethod(operationName = "CreateRSAKeyPair", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/CreateRSAKeyPair")
    @RequestWrapper(localName = "CreateRSAKeyPair", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.CreateRSAKeyPair")
    @ResponseWrapper(localName = "CreateRSAKeyPairResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.CreateRSAKeyPairResponse")
    public void createRSAKeyPair(
            @WebParam(name = "KeyLength", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            java.math.BigInteger keyLength,
            @WebParam(name = "Alias", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            java.lang.String alias,
            @WebParam(mode = WebParam.Mode.OUT, name = "KeyID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            javax.xml.ws.Holder<java.lang.String> keyID,
            @WebParam(mode = WebParam.Mode.OUT, name = "EstimatedCreationTime", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            javax.xml.ws.Holder<javax.xml.datatype.Duration> estimatedCreationTime
    );

    // Takes the PassphraseID that uploadPassphrase returned. Like the other delete operations it
    // returns nothing but still waits for an empty DeletePassphraseResponse.
    @WebMethod(operationName = "DeletePassphrase", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/DeletePassphrase")
    @RequestWrapper(localName = "DeletePassphrase", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.DeletePassphrase")
    @ResponseWrapper(localName = "DeletePassphraseResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.DeletePassphraseResponse")
    public void deletePassphrase(
            @WebParam(name = "PassphraseID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            java.lang.String passphraseID
    );

    // X509Certificate is not imported, so the name resolves to the JAXB type of this package, not
    // to java.security.cert.X509Certificate. Code that needs a JCA certificate must convert it
    // explicitly. getAllCertificates returns objects of this same type.
    @WebMethod(operationName = "GetCertificate", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/GetCertificate")
    @RequestWrapper(localName = "GetCertificate", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.GetCertificate")
    @ResponseWrapper(localName = "GetCertificateResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.GetCertificateResponse")
    @WebResult(name = "Certificate", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
    public X509Certificate getCertificate(
            @WebParam(name = "CertificateID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            java.lang.String certificateID
    );

    // The passphrase travels as a plain String element inside the request body, with
    // PassphraseAlias beside it. The returned PassphraseID is what uploadKeyPairInPKCS8 accepts as
    // EncryptionPassphraseID and what uploadCertificateWithPrivateKeyInPKCS12 accepts as
    // IntegrityPassphraseID or EncryptionPassphraseID.
    @WebMethod(operationName = "UploadPassphrase", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/UploadPassphrase")
    @RequestWrapper(localName = "UploadPassphrase", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.UploadPassphrase")
    @ResponseWrapper(localName = "UploadPassphraseResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.UploadPassphraseResponse")
    @WebResult(name = "PassphraseID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
    public java.lang.String uploadPassphrase(
        @WebParam(name = "Passphrase", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        java.lang.String passphrase,
        @WebParam(name = "PassphraseAlias", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        java.lang.String passphraseAlias
    );

    // Takes the CrlID that uploadCRL returned and waits for an empty DeleteCRLResponse. The CrlID
    // element name here matches the one used by getCRL.
    @WebMethod(operationName = "DeleteCRL", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/DeleteCRL")
    @RequestWrapper(localName = "DeleteCRL", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.DeleteCRL")
    @ResponseWrapper(localName = "DeleteCRLResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.DeleteCRLResponse")
    public void deleteCRL(
            @WebParam(name = "CrlID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            java.lang.String crlID
    );

    // Fetches one policy by the ID that createCertPathValidationPolicy returned. The result is the
    // same type as each entry of getAllCertPathValidationPolicies, so either call can feed the
    // same handling code.
    @WebMethod(operationName = "GetCertPathValidationPolicy", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/GetCertPathValidationPolicy")
    @RequestWrapper(localName = "GetCertPathValidationPolicy", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.GetCertPathValidationPolicy")
    @ResponseWrapper(localName = "GetCertPathValidationPolicyResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.GetCertPathValidationPolicyResponse")
    @WebResult(name = "CertPathValidationPolicy", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
    public CertPathValidationPolicy getCertPathValidationPolicy(
            @WebParam(name = "CertPathValidationPolicyID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            java.lang.String certPathValidationPolicyID
    );

    // Removes a key by the KeyID that createRSAKeyPair, uploadKeyPairInPKCS8, uploadCertificate or
    // uploadCertificateWithPrivateKeyInPKCS12 produced. It returns void and waits for an empty
    // DeleteKeyResponse.
    @WebMethod(operationName = "DeleteKey", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/DeleteKey")
    @RequestWrapper(localName = "DeleteKey", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.DeleteKey")
    @ResponseWrapper(localName = "DeleteKeyResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.DeleteKeyResponse")
    public void deleteKey(
            @WebParam(name = "KeyID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            java.lang.String keyID
    );

    // The result is a primitive boolean read from the hasPrivateKey element. Unlike the Boolean
    // parameters elsewhere in this interface it cannot be null, so the caller sees only true or
    // false.
    @WebMethod(operationName = "GetPrivateKeyStatus", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/GetPrivateKeyStatus")
    @RequestWrapper(localName = "GetPrivateKeyStatus", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.GetPrivateKeyStatus")
    @ResponseWrapper(localName = "GetPrivateKeyStatusResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.GetPrivateKeyStatusResponse")
    @WebResult(name = "hasPrivateKey", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
    public boolean getPrivateKeyStatus(
        @WebParam(name = "KeyID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
        java.lang.String keyID
    );

    // Only IDs are returned here. Seeing each path in full takes one getCertificationPath call per
    // ID, so with 3 paths the caller makes 1 + 3 = 4 round trips.
    @WebMethod(operationName = "GetAllCertificationPaths", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/GetAllCertificationPaths")
    @RequestWrapper(localName = "GetAllCertificationPaths", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.GetAllCertificationPaths")
    @ResponseWrapper(localName = "GetAllCertificationPathsResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.GetAllCertificationPathsResponse")
    @WebResult(name = "CertificationPathID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
    public java.util.List<java.lang.String> getAllCertificationPaths();

    // Resolves one CertificationPathID, as returned by createCertificationPath,
    // uploadCertificateWithPrivateKeyInPKCS12 or getAllCertificationPaths, into the full
    // CertificationPath object from the CertificationPath response element.
    @WebMethod(operationName = "GetCertificationPath", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/GetCertificationPath")
    @RequestWrapper(localName = "GetCertificationPath", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.GetCertificationPath")
    @ResponseWrapper(localName = "GetCertificationPathResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.GetCertificationPathResponse")
    @WebResult(name = "CertificationPath", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
    public CertificationPath getCertificationPath(
            @WebParam(name = "CertificationPathID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            java.lang.String certificationPathID
    );

    // Unlike getAllCertificationPaths, this returns whole certificates rather than IDs. Each entry
    // is one repeated Certificate element of the package's own X509Certificate type.
    @WebMethod(operationName = "GetAllCertificates", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/GetAllCertificates")
    @RequestWrapper(localName = "GetAllCertificates", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.GetAllCertificates")
    @ResponseWrapper(localName = "GetAllCertificatesResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.GetAllCertificatesResponse")
    @WebResult(name = "Certificate", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
    public java.util.List<X509Certificate> getAllCertificates();

    // Parameters is a single element, while TrustAnchor is a list and therefore a repeated
    // element, so 2 anchors send 2 TrustAnchor elements. anyParameters follows the same pattern as
    // in uploadCRL: it is a class nested in the CreateCertPathValidationPolicy request wrapper.
    // The returned ID is what getCertPathValidationPolicy and deleteCertPathValidationPolicy
    // accept.
    @WebMethod(operationName = "CreateCertPathValidationPolicy", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/CreateCertPathValidationPolicy")
    @RequestWrapper(localName = "CreateCertPathValidationPolicy", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.CreateCertPathValidationPolicy")
    @ResponseWrapper(localName = "CreateCertPathValidationPolicyResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.CreateCertPathValidationPolicyResponse")
    @WebResult(name = "CertPathValidationPolicyID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
    public java.lang.String createCertPathValidationPolicy(
            @WebParam(name = "Alias", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            java.lang.String alias,
            @WebParam(name = "Parameters", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            CertPathValidationParameters parameters,
            @WebParam(name = "TrustAnchor", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            java.util.List<TrustAnchor> trustAnchor,
            @WebParam(name = "anyParameters", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            org.pellatec.ver10.advancedsecurity.wsdl.CreateCertPathValidationPolicy.AnyParameters anyParameters
    );

    // Takes the ID returned by createCertPathValidationPolicy and waits for an empty response. The
    // parameter element name matches the one used by getCertPathValidationPolicy.
    @WebMethod(operationName = "DeleteCertPathValidationPolicy", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/DeleteCertPathValidationPolicy")
    @RequestWrapper(localName = "DeleteCertPathValidationPolicy", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.DeleteCertPathValidationPolicy")
    @ResponseWrapper(localName = "DeleteCertPathValidationPolicyResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.DeleteCertPathValidationPolicyResponse")
    public void deleteCertPathValidationPolicy(
            @WebParam(name = "CertPathValidationPolicyID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            java.lang.String certPathValidationPolicyID
    );

    // Seven IN parameters precede two OUT holders. The PKCS#12 bytes travel base64-encoded, and
    // the passphrase can be given as stored passphrase IDs (IntegrityPassphraseID,
    // EncryptionPassphraseID) or as the inline Passphrase string. IgnoreAdditionalCertificates is
    // a nullable Boolean. After the call the caller reads certificationPathID.value and
    // keyID.value. Unlike uploadCertificate, which yields a CertificateID, this operation yields a
    // CertificationPathID.
    @WebMethod(operationName = "UploadCertificateWithPrivateKeyInPKCS12", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/UploadCertificateWithPrivateKeyInPKCS12")
    @RequestWrapper(localName = "UploadCertificateWithPrivateKeyInPKCS12", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.UploadCertificateWithPrivateKeyInPKCS12")
    @ResponseWrapper(localName = "UploadCertificateWithPrivateKeyInPKCS12Response", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.UploadCertificateWithPrivateKeyInPKCS12Response")
    public void uploadCertificateWithPrivateKeyInPKCS12(
            @WebParam(name = "CertWithPrivateKey", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            byte[] certWithPrivateKey,
            @WebParam(name = "CertificationPathAlias", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            java.lang.String certificationPathAlias,
            @WebParam(name = "KeyAlias", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            java.lang.String keyAlias,
            @WebParam(name = "IgnoreAdditionalCertificates", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            java.lang.Boolean ignoreAdditionalCertificates,
            @WebParam(name = "IntegrityPassphraseID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            java.lang.String integrityPassphraseID,
            @WebParam(name = "EncryptionPassphraseID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            java.lang.String encryptionPassphraseID,
            @WebParam(name = "Passphrase", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            java.lang.String passphrase,
            @WebParam(mode = WebParam.Mode.OUT, name = "CertificationPathID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            javax.xml.ws.Holder<java.lang.String> certificationPathID,
            @WebParam(mode = WebParam.Mode.OUT, name = "KeyID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            javax.xml.ws.Holder<java.lang.String> keyID
    );

    // Returns full CRL objects as repeated Crl elements, the same element name and type that
    // getCRL uses for a single entry.
    @WebMethod(operationName = "GetAllCRLs", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/GetAllCRLs")
    @RequestWrapper(localName = "GetAllCRLs", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.GetAllCRLs")
    @ResponseWrapper(localName = "GetAllCRLsResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.GetAllCRLsResponse")
    @WebResult(name = "Crl", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
    public java.util.List<CRL> getAllCRLs();

    // KeyID must name a key that already exists, for example one from createRSAKeyPair, since only
    // its ID is sent. X509Version is a BigInteger and is not range-checked here. notValidBefore
    // and notValidAfter are XMLGregorianCalendar values, whose timezone part is optional, and this
    // layer does not check that one precedes the other. Extension is a repeated element, one per
    // list entry. The returned CertificateID works with getCertificate and deleteCertificate.
    @WebMethod(operationName = "CreateSelfSignedCertificate", action = "http://www.pellatec.org/ver10/advancedsecurity/wsdl/CreateSelfSignedCertificate")
    @RequestWrapper(localName = "CreateSelfSignedCertificate", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.CreateSelfSignedCertificate")
    @ResponseWrapper(localName = "CreateSelfSignedCertificateResponse", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl", className = "org.pellatec.ver10.advancedsecurity.wsdl.CreateSelfSignedCertificateResponse")
    @WebResult(name = "CertificateID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
    public java.lang.String createSelfSignedCertificate(
            @WebParam(name = "X509Version", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            java.math.BigInteger x509Version,
            @WebParam(name = "Subject", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            DistinguishedName subject,
            @WebParam(name = "KeyID", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            java.lang.String keyID,
            @WebParam(name = "Alias", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            java.lang.String alias,
            @WebParam(name = "notValidBefore", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            javax.xml.datatype.XMLGregorianCalendar notValidBefore,
            @WebParam(name = "notValidAfter", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            javax.xml.datatype.XMLGregorianCalendar notValidAfter,
            @WebParam(name = "SignatureAlgorithm", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            AlgorithmIdentifier signatureAlgorithm,
            @WebParam(name = "Extension", targetNamespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
            java.util.List<X509V3Extension> extension
    );
}
