package org.pellatec.ver10.credential.wsdl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>anonymous complex type 的 Java 类。
 * 
 * <p>以下模式片段指定包含在此类中的预期内容。
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CredentialToken" type="{http://www.pellatec.org/ver10/schema}ReferenceToken"/>
 *         &lt;element name="AccessProfileToken" type="{http://www.pellatec.org/ver10/pacs}ReferenceToken" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "credentialToken",
    "accessProfileToken"
})
@XmlRootElement(name = "DeleteCredentialAccessProfiles")
public class DeleteCredentialAccessProfiles {

    @XmlElement(name = "CredentialToken", required = true)
    protected String credentialToken;
    // Required together with maxOccurs unbounded, the schema expects at least one
    // AccessProfileToken. An empty list still marshals as zero elements, and nothing here prevents
    // that.
    @XmlElement(name = "AccessProfileToken", required = true)
    protected List<String> accessProfileToken;

    /**
     * 获取credentialToken属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCredentialToken() {
        return credentialToken;
    }

    /**
     * 设置credentialToken属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCredentialToken(String value) {
        this.credentialToken = value;
    }

    /**
     * Gets the value of the accessProfileToken property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the accessProfileToken property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAccessProfileToken().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getAccessProfileToken() {
        // The list is created on first access, so the getter never returns null. It returns the
        // live list rather than a copy, and tokens are added through it because there is no
        // setter.
        if (accessProfileToken == null) {
            accessProfileToken = new ArrayList<String>();
        }
        return this.accessProfileToken;
    }

}
