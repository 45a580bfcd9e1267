package org.pellatec.ver10.actionengine.wsdl;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for HttpAuthenticationMethodType. <p> The following schema fragment specifies the expected content contained within this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="HttpAuthenticationMethodType"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="none"/&gt;
 *     &lt;enumeration value="MD5Digest"/&gt;
 *     &lt;enumeration value="Extended"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 */
@XmlType(name = "HttpAuthenticationMethodType")
@XmlEnum
public enum HttpAuthenticationMethodType {

	@XmlEnumValue("none")
	NONE("none"),
	@XmlEnumValue("MD5Digest")
	MD_5_DIGEST("MD5Digest"),
	@XmlEnumValue("Extended")
	EXTENDED("Extended");

	private final String value;

	HttpAuthenticationMethodType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	public static HttpAuthenticationMethodType fromValue(String v) {
		for (HttpAuthenticationMethodType c : HttpAuthenticationMethodType.values()) {
			// Matching is exact and case-sensitive against the wire string, so "md5digest" fails.
			// Null also fails and is not a match for NONE.
			if (c.value.equals(v)) {
				return c;
			}
		}
		// Any unknown value ends here, including null, whose message is then the text "null".
		throw new IllegalArgumentException(v);
	}

}
