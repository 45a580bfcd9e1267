package org.pellatec.ver10.advancedsecurity.wsdl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * The response lists zero or more certification path IDs.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "certificationPathID" })
@XmlRootElement(name = "GetAllCertificationPathsResponse")
public class GetAllCertificationPathsResponse {

    // The element is optional and repeatable. Each ID is whitespace-collapsed on unmarshal.
    @XmlElement(name = "CertificationPathID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NCName")
    protected List<String> certificationPathID;

    /**
     * Gets the value of the certificationPathID property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the certificationPathID property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCertificationPathID().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     * @return The value of the certificationPathID property.
     */
    public List<String> getCertificationPathID() {
        // Created lazily, so an absent list and an empty list look the same to callers.
        if (certificationPathID == null) {
            certificationPathID = new ArrayList<>();
        }
        // Returns the live list, which is not a copy.
        return this.certificationPathID;
    }

}
