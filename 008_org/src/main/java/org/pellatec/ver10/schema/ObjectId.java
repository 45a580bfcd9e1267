package org.pellatec.ver10.schema;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ObjectId complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ObjectId")
@XmlSeeAlso( { OnvifObject.class })
public class ObjectId {

	// Carried as an attribute, not an element, and may be absent, in which case the value stays
	// null.
	@XmlAttribute(name = "ObjectId")
	protected BigInteger objectId;

	/**
	 * Gets the value of the objectId property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getObjectId() {
		return this.objectId;
	}

	/**
	 * Sets the value of the objectId property.
	 * 
	 * @param value
	 *            allowed object is {@link BigInteger }
	 * 
	 */
	public void setObjectId(BigInteger value) {
		this.objectId = value;
	}

}
