package org.pellatec.ver10.schema;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * <p>
 * Java class for Appearance complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Appearance", propOrder = { "transformation", "shape", "color",
		"clazz", "extension", "geoLocation", "vehicleInfo",
		"licensePlateInfo", "humanFace", "humanBody", "imageRef", "image",
		"any" })
public class Appearance {

	// Fields are bound directly because access type is FIELD, and the element order on the wire
	// follows propOrder, not the order of these declarations.
	@XmlElement(name = "Transformation")
	protected org.pellatec.ver10.schema.Transformation transformation;
	@XmlElement(name = "Shape")
	protected org.pellatec.ver10.schema.ShapeDescriptor shape;
	@XmlElement(name = "Color")
	protected org.pellatec.ver10.schema.ColorDescriptor color;
	@XmlElement(name = "Class")
	protected org.pellatec.ver10.schema.ClassDescriptor clazz;
	@XmlElement(name = "Extension")
	protected org.pellatec.ver10.schema.AppearanceExtension extension;
	@XmlElement(name = "GeoLocation")
	protected org.pellatec.ver10.schema.GeoLocation geoLocation;
	// Left null until first read, so an object that never touches this list marshals with no
	// VehicleInfo elements at all.
	@XmlElement(name = "VehicleInfo")
	protected List<org.pellatec.ver10.schema.VehicleInfo> vehicleInfo;
	@XmlElement(name = "LicensePlateInfo")
	protected org.pellatec.ver10.schema.LicensePlateInfo licensePlateInfo;
	@XmlElement(name = "HumanFace")
	protected org.pellatec.ver20.analytics.humanface.HumanFace humanFace;
	@XmlElement(name = "HumanBody")
	protected org.pellatec.ver20.analytics.humanbody.HumanBody humanBody;
	// Declared as anyURI for the schema only; the Java side holds any String and applies no URI
	// check.
	@XmlElement(name = "ImageRef")
	@XmlSchemaType(name = "anyURI")
	protected String imageRef;
	// JAXB maps a byte array to base64Binary by default, so the image travels inline as base64
	// text in the XML.
	@XmlElement(name = "Image")
	protected byte[] image;
	// With lax set, unknown elements whose names match a known root element are unmarshalled to
	// objects; anything else stays as a DOM element.
	@XmlAnyElement(lax = true)
	protected List<Object> any;
	// Eagerly created, so getOtherAttributes never returns null and attributes not bound to a
	// field survive a read and write round trip.
	@XmlAnyAttribute
	private Map<QName, String> otherAttributes = new HashMap<QName, String>();

	/**
	 * Gets the value of the transformation property.
	 * 
	 * @return possible object is
	 *         {@link org.pellatec.ver10.schema.Transformation }
	 * 
	 */
	public org.pellatec.ver10.schema.Transformation getTransformation() {
		return this.transformation;
	}

	/**
	 * Sets the value of the transformation property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link org.pellatec.ver10.schema.Transformation }
	 * 
	 */
	public void setTransformation(
			org.pellatec.ver10.schema.Transformation value) {
		this.transformation = value;
	}

	/**
	 * Gets the value of the shape property.
	 * 
	 * @return possible object is
	 *         {@link org.pellatec.ver10.schema.ShapeDescriptor }
	 * 
	 */
	public org.pellatec.ver10.schema.ShapeDescriptor getShape() {
		return this.shape;
	}

	/**
	 * Sets the value of the shape property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link org.pellatec.ver10.schema.ShapeDescriptor }
	 * 
	 */
	public void setShape(org.pellatec.ver10.schema.ShapeDescriptor value) {
		this.shape = value;
	}

	/**
	 * Gets the value of the color property.
	 * 
	 * @return possible object is
	 *         {@link org.pellatec.ver10.schema.ColorDescriptor }
	 * 
	 */
	public org.pellatec.ver10.schema.ColorDescriptor getColor() {
		return this.color;
	}

	/**
	 * Sets the value of the color property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link org.pellatec.ver10.schema.ColorDescriptor }
	 * 
	 */
	public void setColor(org.pellatec.ver10.schema.ColorDescriptor value) {
		this.color = value;
	}

	/**
	 * Gets the value of the clazz property.
	 * 
	 * @return possible object is
	 *         {@link org.pellatec.ver10.schema.ClassDescriptor }
	 * 
	 */
	public org.pellatec.ver10.schema.ClassDescriptor getClazz() {
		return this.clazz;
	}

	/**
	 * Sets the value of the clazz property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link org.pellatec.ver10.schema.ClassDescriptor }
	 * 
	 */
	public void setClazz(org.pellatec.ver10.schema.ClassDescriptor value) {
		this.clazz = value;
	}

	/**
	 * Gets the value of the extension property.
	 * 
	 * @return possible object is
	 *         {@link org.pellatec.ver10.schema.AppearanceExtension }
	 * 
	 */
	public org.pellatec.ver10.schema.AppearanceExtension getExtension() {
		return this.extension;
	}

	/**
	 * Sets the value of the extension property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link org.pellatec.ver10.schema.AppearanceExtension }
	 * 
	 */
	public void setExtension(org.pellatec.ver10.schema.AppearanceExtension value) {
		this.extension = value;
	}

	/**
	 * Gets the value of the geoLocation property.
	 * 
	 * @return possible object is
	 *         {@link org.pellatec.ver10.schema.GeoLocation }
	 * 
	 */
	public org.pellatec.ver10.schema.GeoLocation getGeoLocation() {
		return this.geoLocation;
	}

	/**
	 * Sets the value of the geoLocation property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link org.pellatec.ver10.schema.GeoLocation }
	 * 
	 */
	public void setGeoLocation(org.pellatec.ver10.schema.GeoLocation value) {
		this.geoLocation = value;
	}

	/**
	 * Gets the value of the vehicleInfo property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the vehicleInfo property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getVehicleInfo().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link org.pellatec.ver10.schema.VehicleInfo }
	 * 
	 * 
	 */
	public List<org.pellatec.ver10.schema.VehicleInfo> getVehicleInfo() {
		// Lazy creation means a caller can always add to the returned list; the same instance is
		// returned afterwards, so changes stay in this object.
		if (this.vehicleInfo == null) {
			this.vehicleInfo = new ArrayList<org.pellatec.ver10.schema.VehicleInfo>();
		}
		return this.vehicleInfo;
	}

	/**
	 * Gets the value of the licensePlateInfo property.
	 * 
	 * @return possible object is
	 *         {@link org.pellatec.ver10.schema.LicensePlateInfo }
	 * 
	 */
	public org.pellatec.ver10.schema.LicensePlateInfo getLicensePlateInfo() {
		return this.licensePlateInfo;
	}

	/**
	 * Sets the value of the licensePlateInfo property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link org.pellatec.ver10.schema.LicensePlateInfo }
	 * 
	 */
	public void setLicensePlateInfo(org.pellatec.ver10.schema.LicensePlateInfo value) {
		this.licensePlateInfo = value;
	}

	/**
	 * Gets the value of the humanFace property.
	 * 
	 * @return possible object is
	 *         {@link org.pellatec.ver20.analytics.humanface.HumanFace }
	 * 
	 */
	public org.pellatec.ver20.analytics.humanface.HumanFace getHumanFace() {
		return this.humanFace;
	}

	/**
	 * Sets the value of the humanFace property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link org.pellatec.ver20.analytics.humanface.HumanFace }
	 * 
	 */
	public void setHumanFace(org.pellatec.ver20.analytics.humanface.HumanFace value) {
		this.humanFace = value;
	}

	/**
	 * Gets the value of the humanBody property.
	 * 
	 * @return possible object is
	 *         {@link org.pellatec.ver20.analytics.humanbody.HumanBody }
	 * 
	 */
	public org.pellatec.ver20.analytics.humanbody.HumanBody getHumanBody() {
		return this.humanBody;
	}

	/**
	 * Sets the value of the humanBody property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link org.pellatec.ver20.analytics.humanbody.HumanBody }
	 * 
	 */
	public void setHumanBody(org.pellatec.ver20.analytics.humanbody.HumanBody value) {
		this.humanBody = value;
	}

	/**
	 * Gets the value of the imageRef property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getImageRef() {
		return this.imageRef;
	}

	/**
	 * Sets the value of the imageRef property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setImageRef(String value) {
		this.imageRef = value;
	}

	/**
	 * Gets the value of the image property.
	 * 
	 * @return possible object is byte[]
	 */
	public byte[] getImage() {
		return this.image;
	}

	/**
	 * Sets the value of the image property.
	 * 
	 * @param value
	 *            allowed object is byte[]
	 */
	public void setImage(byte[] value) {
		// The array is stored by reference, so later changes to the caller's array show up in this
		// object.
		this.image = value;
	}

	/**
	 * Gets the value of the any property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the any property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getAny().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Object }
	 * 
	 * 
	 */
	public List<Object> getAny() {
		// Same lazy rule as the other lists: null until first asked for, then one shared live
		// list.
		if (this.any == null) {
			this.any = new ArrayList<Object>();
		}
		return this.any;
	}

	/**
	 * Gets a map that contains attributes that aren't bound to any typed
	 * property on this class.
	 * 
	 * <p>
	 * the map is keyed by the name of the attribute and the value is the string
	 * value of the attribute.
	 * 
	 * the map returned by this method is live, and you can add new attribute by
	 * updating the map directly. Because of this design, there's no setter.
	 * 
	 * 
	 * @return always non-null
	 */
	public Map<QName, String> getOtherAttributes() {
		return this.otherAttributes;
	}

}
