package de.talrator.v5.re.shared.configuration.camerarecordingstatistic;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Track complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="Track">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}MaxSize"/>
 *         &lt;element ref="{}MaxTimerange"/>
 *         &lt;element ref="{}ActualTimerange"/>
 *         &lt;element ref="{}Size"/>
 *         &lt;element ref="{}AmountOfFrames"/>
 *         &lt;element ref="{}AmountOfDroppedFrames"/>
 *         &lt;element ref="{}OldestTimestamp"/>
 *         &lt;element ref="{}NewestTimestamp"/>
 *         &lt;element ref="{}AgeOfOldestTimestampInTimeRange"/>
 *         &lt;element ref="{}PercentageOfTimeUsedInTimeRange"/>
 *         &lt;element ref="{}Width"/>
 *         &lt;element ref="{}ExpectedWidth"/>
 *         &lt;element ref="{}Height"/>
 *         &lt;element ref="{}ExpectedHeight"/>
 *         &lt;element ref="{}Codec"/>
 *         &lt;element ref="{}ExpectedCodec"/>
 *         &lt;element ref="{}VideoFramerate"/>
 *         &lt;element ref="{}ExpectedVideoFramerate"/>
 *         &lt;element ref="{}ThresholdVideoFramerate"/>
 *         &lt;element ref="{}VideoBitrate"/>
 *         &lt;element ref="{}ExpectedVideoBitrate"/>
 *         &lt;element ref="{}ThresholdVideoBitrate"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Track", propOrder = { "maxSize", "maxTimerange", "actualTimerange", "size", "amountOfFrames", "amountOfDroppedFrames", "oldestTimestamp", "newestTimestamp", "ageOfOldestTimestampInTimeRange", "percentageOfTimeUsedInTimeRange", "width", "expectedWidth", "height", "expectedHeight", "codec", "expectedCodec", "videoFramerate", "expectedVideoFramerate", "thresholdVideoFramerate", "videoBitrate", "expectedVideoBitrate", "thresholdVideoBitrate" })
public class TrackStatistic {

	// Primitive long fields are never null, so an absent element reads as 0 and is always written
	// back out; a missing value cannot be told apart from a real zero.
	@XmlElement(name = "MaxSize")
	protected long		maxSize;

	// The propOrder on the class fixes the order in which these elements are written, so a field's
	// position there must match the schema sequence, not its place in this file.
	@XmlElement(name = "MaxTimerange")
	protected long		maxTimerange;

	@XmlElement(name = "ActualTimerange")
	protected long		actualTimerange;

	@XmlElement(name = "Size")
	protected long		size;

	@XmlElement(name = "AmountOfFrames")
	protected long		amountOfFrames;

	// Dropped frames sit next to the total frame count, so a drop ratio is amountOfDroppedFrames /
	// amountOfFrames; with 0 frames that division needs a guard by the caller.
	@XmlElement(name = "AmountOfDroppedFrames")
	protected long		amountOfDroppedFrames;

	@XmlElement(name = "OldestTimestamp")
	protected long		oldestTimestamp;

	@XmlElement(name = "NewestTimestamp")
	protected long		newestTimestamp;

	// Like every long here, this keeps no unit of its own; any time unit lives with the code that
	// fills it.
	@XmlElement(name = "AgeOfOldestTimestampInTimeRange")
	protected long		ageOfOldestTimestampInTimeRange;

	// Stored as a whole long with no fraction, so a value such as 42.7 has to be rounded before it
	// is set.
	@XmlElement(name = "PercentageOfTimeUsedInTimeRange")
	protected long		percentageOfTimeUsedInTimeRange;

	// From here on the fields are boxed types, so a missing element unmarshals to null rather than
	// 0, and a null value is left out when marshalling; callers must null-check before unboxing.
	@XmlElement(name = "Width")
	protected Integer	width;

	@XmlElement(name = "ExpectedWidth")
	protected Integer	expectedWidth;

	@XmlElement(name = "Height")
	protected Integer	height;

	@XmlElement(name = "ExpectedHeight")
	protected Integer	expectedHeight;

	// Codec is carried as a plain Integer with no mapping in this class, so comparing codec with
	// expectedCodec is just an Integer comparison.
	@XmlElement(name = "Codec")
	protected Integer	codec;

	@XmlElement(name = "ExpectedCodec")
	protected Integer	expectedCodec;

	// Each measured value below comes with an expected value and a threshold of the same boxed
	// Long type; any of the three may be null on its own.
	@XmlElement(name = "VideoFramerate")
	protected Long		videoFramerate;

	@XmlElement(name = "ExpectedVideoFramerate")
	protected Long		expectedVideoFramerate;

	@XmlElement(name = "ThresholdVideoFramerate")
	protected Long		thresholdVideoFramerate;

	@XmlElement(name = "VideoBitrate")
	protected Long		videoBitrate;

	// Comparing two boxed Longs with == checks identity, not value, so use equals or unbox first
	// when comparing against this field.
	@XmlElement(name = "ExpectedVideoBitrate")
	protected Long		expectedVideoBitrate;

	@XmlElement(name = "ThresholdVideoBitrate")
	protected Long		thresholdVideoBitrate;

	/**
	 * Gets the value of the maxSize property.
	 * 
	 */
	public long getMaxSize() {
		return maxSize;
	}

	/**
	 * Sets the value of the maxSize property.
	 * 
	 */
	public void setMaxSize(long value) {
		maxSize = value;
	}

	/**
	 * Gets the value of the maxTimerange property.
	 * 
	 */
	public long getMaxTimerange() {
		return maxTimerange;
	}

	/**
	 * Sets the value of the maxTimerange property.
	 * 
	 */
	public void setMaxTimerange(long value) {
		maxTimerange = value;
	}

	/**
	 * Gets the value of the actualTimerange property.
	 * 
	 */
	public long getActualTimerange() {
		return actualTimerange;
	}

	/**
	 * Sets the value of the actualTimerange property.
	 * 
	 */
	public void setActualTimerange(long value) {
		actualTimerange = value;
	}

	/**
	 * Gets the value of the size property.
	 * 
	 */
	public long getSize() {
		return size;
	}

	/**
	 * Sets the value of the size property.
	 * 
	 */
	public void setSize(long value) {
		size = value;
	}

	/**
	 * Gets the value of the amountOfFrames property.
	 * 
	 */
	public long getAmountOfFrames() {
		return amountOfFrames;
	}

	/**
	 * Sets the value of the amountOfFrames property.
	 * 
	 */
	public void setAmountOfFrames(long value) {
		amountOfFrames = value;
	}

	/**
	 * Gets the value of the amountOfDroppedFrames property.
	 * 
	 */
	public long getAmountOfDroppedFrames() {
		return amountOfDroppedFrames;
	}

	/**
	 * Sets the value of the amountOfDroppedFrames property.
	 * 
	 */
	public void setAmountOfDroppedFrames(long value) {
		amountOfDroppedFrames = value;
	}

	/**
	 * Gets the value of the oldestTimestamp property.
	 * 
	 */
	public long getOldestTimestamp() {
		return oldestTimestamp;
	}

	/**
	 * Sets the value of the oldestTimestamp property.
	 * 
	 */
	public void setOldestTimestamp(long value) {
		oldestTimestamp = value;
	}

	/**
	 * Gets the value of the newestTimestamp property.
	 * 
	 */
	public long getNewestTimestamp() {
		return newestTimestamp;
	}

	/**
	 * Sets the value of the newestTimestamp property.
	 * 
	 */
	public void setNewestTimestamp(long value) {
		newestTimestamp = value;
	}

	/**
	 * Gets the value of the ageOfOldestTimestampInTimeRange property.
	 * 
	 */
	public long getAgeOfOldestTimestampInTimeRange() {
		return ageOfOldestTimestampInTimeRange;
	}

	/**
	 * Sets the value of the ageOfOldestTimestampInTimeRange property.
	 * 
	 */
	public void setAgeOfOldestTimestampInTimeRange(long value) {
		ageOfOldestTimestampInTimeRange = value;
	}

	/**
	 * Gets the value of the percentageOfTimeUsedInTimeRange property.
	 * 
	 */
	public long getPercentageOfTimeUsedInTimeRange() {
		return percentageOfTimeUsedInTimeRange;
	}

	/**
	 * Sets the value of the percentageOfTimeUsedInTimeRange property.
	 * 
	 */
	public void setPercentageOfTimeUsedInTimeRange(long value) {
		percentageOfTimeUsedInTimeRange = value;
	}

	/**
	 * Gets the value of the width property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getWidth() {
		// May return null when the element was absent; unboxing it directly throws a
		// NullPointerException.
		return width;
	}

	/**
	 * Sets the value of the width property.
	 * 
	 * @param value allowed object is {@link Integer }
	 * 
	 */
	public void setWidth(Integer value) {
		width = value;
	}

	/**
	 * Gets the value of the expectedWidth property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getExpectedWidth() {
		return expectedWidth;
	}

	/**
	 * Sets the value of the expectedWidth property.
	 * 
	 * @param value allowed object is {@link Integer }
	 * 
	 */
	public void setExpectedWidth(Integer value) {
		expectedWidth = value;
	}

	/**
	 * Gets the value of the height property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getHeight() {
		return height;
	}

	/**
	 * Sets the value of the height property.
	 * 
	 * @param value allowed object is {@link Integer }
	 * 
	 */
	public void setHeight(Integer value) {
		height = value;
	}

	/**
	 * Gets the value of the expectedHeight property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getExpectedHeight() {
		return expectedHeight;
	}

	/**
	 * Sets the value of the expectedHeight property.
	 * 
	 * @param value allowed object is {@link Integer }
	 * 
	 */
	public void setExpectedHeight(Integer value) {
		expectedHeight = value;
	}

	/**
	 * Gets the value of the codec property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getCodec() {
		return codec;
	}

	/**
	 * Sets the value of the codec property.
	 * 
	 * @param value allowed object is {@link Integer }
	 * 
	 */
	public void setCodec(Integer value) {
		codec = value;
	}

	/**
	 * Gets the value of the expectedCodec property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getExpectedCodec() {
		return expectedCodec;
	}

	/**
	 * Sets the value of the expectedCodec property.
	 * 
	 * @param value allowed object is {@link Integer }
	 * 
	 */
	public void setExpectedCodec(Integer value) {
		expectedCodec = value;
	}

	/**
	 * Gets the value of the videoFramerate property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getVideoFramerate() {
		// May return null; the same holds for every boxed framerate and bitrate getter below.
		return videoFramerate;
	}

	/**
	 * Sets the value of the videoFramerate property.
	 * 
	 * @param value allowed object is {@link Long }
	 * 
	 */
	public void setVideoFramerate(Long value) {
		videoFramerate = value;
	}

	/**
	 * Gets the value of the expectedVideoFramerate property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getExpectedVideoFramerate() {
		return expectedVideoFramerate;
	}

	/**
	 * Sets the value of the expectedVideoFramerate property.
	 * 
	 * @param value allowed object is {@link Long }
	 * 
	 */
	public void setExpectedVideoFramerate(Long value) {
		expectedVideoFramerate = value;
	}

	/**
	 * Gets the value of the thresholdVideoFramerate property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getThresholdVideoFramerate() {
		return thresholdVideoFramerate;
	}

	/**
	 * Sets the value of the thresholdVideoFramerate property.
	 * 
	 * @param value allowed object is {@link Long }
	 * 
	 */
	public void setThresholdVideoFramerate(Long value) {
		thresholdVideoFramerate = value;
	}

	/**
	 * Gets the value of the videoBitrate property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getVideoBitrate() {
		return videoBitrate;
	}

	/**
	 * Sets the value of the videoBitrate property.
	 * 
	 * @param value allowed object is {@link Long }
	 * 
	 */
	public void setVideoBitrate(Long value) {
		videoBitrate = value;
	}

	/**
	 * Gets the value of the expectedVideoBitrate property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getExpectedVideoBitrate() {
		return expectedVideoBitrate;
	}

	/**
	 * Sets the value of the expectedVideoBitrate property.
	 * 
	 * @param value allowed object is {@link Long }
	 * 
	 */
	public void setExpectedVideoBitrate(Long value) {
		expectedVideoBitrate = value;
	}

	/**
	 * Gets the value of the thresholdVideoBitrate property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getThresholdVideoBitrate() {
		return thresholdVideoBitrate;
	}

	/**
	 * Sets the value of the thresholdVideoBitrate property.
	 * 
	 * @param value allowed object is {@link Long }
	 * 
	 */
	public void setThresholdVideoBitrate(Long value) {
		thresholdVideoBitrate = value;
	}

}
