/*
 * Registers the classes and standalone elements of the camera recording statistic XML with JAXB:
 * @XmlRegistry marks it as the factory JAXB looks up when the package is bound. The no-argument
 * create methods build empty instances of the bound classes, and each @XmlElementDecl method wraps
 * a single value in a JAXBElement named after one XML element. The element factories share a set
 * of static QName constants, all in the empty namespace, and each pairs a name with a declared
 * Java type. No method keeps any state, so one instance can be shared.
 */
package de.talrator.v5.re.shared.configuration.camerarecordingstatistic;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private static final QName _Version_QNAME = new QName("", "Version");
    private static final QName _ServerTimestamp_QNAME = new QName("", "ServerTimestamp");
    private static final QName _Granularity_QNAME = new QName("", "Granularity");
    private static final QName _ZonePath_QNAME = new QName("", "ZonePath");
    private static final QName _IsStartup_QNAME = new QName("", "IsStartup");
    private static final QName _IsWritable_QNAME = new QName("", "IsWritable");
    private static final QName _Quota_QNAME = new QName("", "Quota");
    private static final QName _UsedSpace_QNAME = new QName("", "UsedSpace");
    private static final QName _CameraSourceID_QNAME = new QName("", "CameraSourceID");
    private static final QName _CameraName_QNAME = new QName("", "CameraName");
    private static final QName _CameraManufacturer_QNAME = new QName("", "CameraManufacturer");
    private static final QName _CameraModel_QNAME = new QName("", "CameraModel");
    private static final QName _CameraModelName_QNAME = new QName("", "CameraModelName");
    private static final QName _CameraFirmware_QNAME = new QName("", "CameraFirmware");
    private static final QName _CameraIP_QNAME = new QName("", "CameraIP");
    private static final QName _StatusOfRecording_QNAME = new QName("", "StatusOfRecording");
    private static final QName _PacketLossRatio_QNAME = new QName("", "PacketLossRatio");
    private static final QName _AmountOfSequences_QNAME = new QName("", "AmountOfSequences");
    private static final QName _StandardTrack_QNAME = new QName("", "StandardTrack");
    private static final QName _AlarmTrack_QNAME = new QName("", "AlarmTrack");
    private static final QName _PreAlarmTrack_QNAME = new QName("", "PreAlarmTrack");
    /**
     * From MaxSize on, the names cover sizes, time ranges, frame counts, timestamps and video
     * figures. Their factories take Long, except Width, Height, Codec and their Expected forms,
     * which take Integer.
     */
    private static final QName _MaxSize_QNAME = new QName("", "MaxSize");
    private static final QName _MaxTimerange_QNAME = new QName("", "MaxTimerange");
    private static final QName _ActualTimerange_QNAME = new QName("", "ActualTimerange");
    private static final QName _Size_QNAME = new QName("", "Size");
    private static final QName _AmountOfFrames_QNAME = new QName("", "AmountOfFrames");
    private static final QName _AmountOfDroppedFrames_QNAME = new QName("", "AmountOfDroppedFrames");
    private static final QName _OldestTimestamp_QNAME = new QName("", "OldestTimestamp");
    private static final QName _NewestTimestamp_QNAME = new QName("", "NewestTimestamp");
    private static final QName _AgeOfOldestTimestampInTimeRange_QNAME = new QName("", "AgeOfOldestTimestampInTimeRange");
    private static final QName _PercentageOfTimeUsedInTimeRange_QNAME = new QName("", "PercentageOfTimeUsedInTimeRange");
    private static final QName _Width_QNAME = new QName("", "Width");
    private static final QName _ExpectedWidth_QNAME = new QName("", "ExpectedWidth");
    private static final QName _Height_QNAME = new QName("", "Height");
    private static final QName _ExpectedHeight_QNAME = new QName("", "ExpectedHeight");
    private static final QName _Codec_QNAME = new QName("", "Codec");
    private static final QName _ExpectedCodec_QNAME = new QName("", "ExpectedCodec");
    private static final QName _VideoFramerate_QNAME = new QName("", "VideoFramerate");
    private static final QName _ExpectedVideoFramerate_QNAME = new QName("", "ExpectedVideoFramerate");
    private static final QName _ThresholdVideoFramerate_QNAME = new QName("", "ThresholdVideoFramerate");
    private static final QName _VideoBitrate_QNAME = new QName("", "VideoBitrate");
    private static final QName _ExpectedVideoBitrate_QNAME = new QName("", "ExpectedVideoBitrate");
    private static final QName _ThresholdVideoBitrate_QNAME = new QName("", "ThresholdVideoBitrate");

    /**
     * Returns a fresh object with its field initializers applied, so its version is already 1.0,
     * both longs are 0, and zones and contents are null.
     */
    public CameraRecordingStatistic createCameraRecordingStatistic() {
        return new CameraRecordingStatistic();
    }

    /**
     * Like the other no-argument create methods, this only calls the constructor and fills in no
     * fields.
     */
    public Zones createZones() {
        return new Zones();
    }

    public ZoneStatistic createZoneStatistic() {
        return new ZoneStatistic();
    }

    /**
     * The new Contents has a null list until getContent is first called.
     */
    public Contents createContents() {
        return new Contents();
    }

    /**
     * Every field of the new ContentStatistic is 0 or null, including the three track references.
     */
    public ContentStatistic createContentStatistic() {
        return new ContentStatistic();
    }

    public TrackStatistic createTrackStatistic() {
        return new TrackStatistic();
    }

    /**
     * The defaultValue 1.0 matches the field initializer in CameraRecordingStatistic. The null
     * third argument gives the element global scope rather than tying it to one class, and a null
     * value gives a JAXBElement whose isNil() is true.
     */
    @XmlElementDecl(namespace = "", name = "Version", defaultValue = "1.0")
    public JAXBElement<String> createVersion(String value) {
        return new JAXBElement<String>(_Version_QNAME, String.class, null, value);
    }

    /**
     * Takes Long while the matching field is a primitive long, so passing a wrapped null on to
     * setServerTimestamp throws NullPointerException on unboxing. For example,
     * createServerTimestamp(1000L) yields getName().getLocalPart() "ServerTimestamp" and
     * getValue() 1000.
     */
    @XmlElementDecl(namespace = "", name = "ServerTimestamp")
    public JAXBElement<Long> createServerTimestamp(Long value) {
        return new JAXBElement<Long>(_ServerTimestamp_QNAME, Long.class, null, value);
    }

    /**
     * Same Long-versus-primitive rule as ServerTimestamp, since the granularity field is a
     * primitive long.
     */
    @XmlElementDecl(namespace = "", name = "Granularity")
    public JAXBElement<Long> createGranularity(Long value) {
        return new JAXBElement<Long>(_Granularity_QNAME, Long.class, null, value);
    }

    /**
     * ZonePath, IsStartup, IsWritable, Quota and UsedSpace wrap a String, two Booleans and two
     * Longs, in that order.
     */
    @XmlElementDecl(namespace = "", name = "ZonePath")
    public JAXBElement<String> createZonePath(String value) {
        return new JAXBElement<String>(_ZonePath_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "IsStartup")
    public JAXBElement<Boolean> createIsStartup(Boolean value) {
        return new JAXBElement<Boolean>(_IsStartup_QNAME, Boolean.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "IsWritable")
    public JAXBElement<Boolean> createIsWritable(Boolean value) {
        return new JAXBElement<Boolean>(_IsWritable_QNAME, Boolean.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "Quota")
    public JAXBElement<Long> createQuota(Long value) {
        return new JAXBElement<Long>(_Quota_QNAME, Long.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "UsedSpace")
    public JAXBElement<Long> createUsedSpace(Long value) {
        return new JAXBElement<Long>(_UsedSpace_QNAME, Long.class, null, value);
    }

    /**
     * Takes Long though ContentStatistic stores a primitive long. JAXBElement accepts a null here,
     * but copying that value into setCameraSourceID fails on unboxing.
     */
    @XmlElementDecl(namespace = "", name = "CameraSourceID")
    public JAXBElement<Long> createCameraSourceID(Long value) {
        return new JAXBElement<Long>(_CameraSourceID_QNAME, Long.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "CameraName")
    public JAXBElement<String> createCameraName(String value) {
        return new JAXBElement<String>(_CameraName_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "CameraManufacturer")
    public JAXBElement<String> createCameraManufacturer(String value) {
        return new JAXBElement<String>(_CameraManufacturer_QNAME, String.class, null, value);
    }

    /**
     * Matches the boxed Long field, so a null value can be carried straight through to
     * setCameraModel.
     */
    @XmlElementDecl(namespace = "", name = "CameraModel")
    public JAXBElement<Long> createCameraModel(Long value) {
        return new JAXBElement<Long>(_CameraModel_QNAME, Long.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "CameraModelName")
    public JAXBElement<String> createCameraModelName(String value) {
        return new JAXBElement<String>(_CameraModelName_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "CameraFirmware")
    public JAXBElement<String> createCameraFirmware(String value) {
        return new JAXBElement<String>(_CameraFirmware_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "CameraIP")
    public JAXBElement<String> createCameraIP(String value) {
        return new JAXBElement<String>(_CameraIP_QNAME, String.class, null, value);
    }

    /**
     * Integer, matching statusOfRecording. PacketLossRatio below is Long like its field, while
     * AmountOfSequences is Long but its field is a primitive long.
     */
    @XmlElementDecl(namespace = "", name = "StatusOfRecording")
    public JAXBElement<Integer> createStatusOfRecording(Integer value) {
        return new JAXBElement<Integer>(_StatusOfRecording_QNAME, Integer.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "PacketLossRatio")
    public JAXBElement<Long> createPacketLossRatio(Long value) {
        return new JAXBElement<Long>(_PacketLossRatio_QNAME, Long.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "AmountOfSequences")
    public JAXBElement<Long> createAmountOfSequences(Long value) {
        return new JAXBElement<Long>(_AmountOfSequences_QNAME, Long.class, null, value);
    }

    /**
     * The three track factories share the declared type TrackStatistic, and only the QName tells
     * StandardTrack, AlarmTrack and PreAlarmTrack apart. Wrapping the same TrackStatistic in two
     * of them writes it under two names.
     */
    @XmlElementDecl(namespace = "", name = "StandardTrack")
    public JAXBElement<TrackStatistic> createStandardTrack(TrackStatistic value) {
        return new JAXBElement<TrackStatistic>(_StandardTrack_QNAME, TrackStatistic.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "AlarmTrack")
    public JAXBElement<TrackStatistic> createAlarmTrack(TrackStatistic value) {
        return new JAXBElement<TrackStatistic>(_AlarmTrack_QNAME, TrackStatistic.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "PreAlarmTrack")
    public JAXBElement<TrackStatistic> createPreAlarmTrack(TrackStatistic value) {
        return new JAXBElement<TrackStatistic>(_PreAlarmTrack_QNAME, TrackStatistic.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "MaxSize")
    public JAXBElement<Long> createMaxSize(Long value) {
        return new JAXBElement<Long>(_MaxSize_QNAME, Long.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "MaxTimerange")
    public JAXBElement<Long> createMaxTimerange(Long value) {
        return new JAXBElement<Long>(_MaxTimerange_QNAME, Long.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "ActualTimerange")
    public JAXBElement<Long> createActualTimerange(Long value) {
        return new JAXBElement<Long>(_ActualTimerange_QNAME, Long.class, null, value);
    }

    /**
     * Long values are written as decimal text, so createSize(4096L) marshals as a Size element
     * whose content is 4096.
     */
    @XmlElementDecl(namespace = "", name = "Size")
    public JAXBElement<Long> createSize(Long value) {
        return new JAXBElement<Long>(_Size_QNAME, Long.class, null, value);
    }

    /**
     * Frame counts are Long, so counts above Integer.MAX_VALUE (2147483647) fit without overflow.
     */
    @XmlElementDecl(namespace = "", name = "AmountOfFrames")
    public JAXBElement<Long> createAmountOfFrames(Long value) {
        return new JAXBElement<Long>(_AmountOfFrames_QNAME, Long.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "AmountOfDroppedFrames")
    public JAXBElement<Long> createAmountOfDroppedFrames(Long value) {
        return new JAXBElement<Long>(_AmountOfDroppedFrames_QNAME, Long.class, null, value);
    }

    /**
     * Both timestamp factories take Long, and neither checks that OldestTimestamp is not greater
     * than NewestTimestamp.
     */
    @XmlElementDecl(namespace = "", name = "OldestTimestamp")
    public JAXBElement<Long> createOldestTimestamp(Long value) {
        return new JAXBElement<Long>(_OldestTimestamp_QNAME, Long.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "NewestTimestamp")
    public JAXBElement<Long> createNewestTimestamp(Long value) {
        return new JAXBElement<Long>(_NewestTimestamp_QNAME, Long.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "AgeOfOldestTimestampInTimeRange")
    public JAXBElement<Long> createAgeOfOldestTimestampInTimeRange(Long value) {
        return new JAXBElement<Long>(_AgeOfOldestTimestampInTimeRange_QNAME, Long.class, null, value);
    }

    /**
     * Takes Long, so the percentage carries no fraction, and a value such as 37.5 must be rounded
     * before it is wrapped.
     */
    @XmlElementDecl(namespace = "", name = "PercentageOfTimeUsedInTimeRange")
    public JAXBElement<Long> createPercentageOfTimeUsedInTimeRange(Long value) {
        return new JAXBElement<Long>(_PercentageOfTimeUsedInTimeRange_QNAME, Long.class, null, value);
    }

    /**
     * Width, Height and Codec, with their Expected forms, are the only Integer-typed element
     * factories here apart from StatusOfRecording.
     */
    @XmlElementDecl(namespace = "", name = "Width")
    public JAXBElement<Integer> createWidth(Integer value) {
        return new JAXBElement<Integer>(_Width_QNAME, Integer.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "ExpectedWidth")
    public JAXBElement<Integer> createExpectedWidth(Integer value) {
        return new JAXBElement<Integer>(_ExpectedWidth_QNAME, Integer.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "Height")
    public JAXBElement<Integer> createHeight(Integer value) {
        return new JAXBElement<Integer>(_Height_QNAME, Integer.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "ExpectedHeight")
    public JAXBElement<Integer> createExpectedHeight(Integer value) {
        return new JAXBElement<Integer>(_ExpectedHeight_QNAME, Integer.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "Codec")
    public JAXBElement<Integer> createCodec(Integer value) {
        return new JAXBElement<Integer>(_Codec_QNAME, Integer.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "ExpectedCodec")
    public JAXBElement<Integer> createExpectedCodec(Integer value) {
        return new JAXBElement<Integer>(_ExpectedCodec_QNAME, Integer.class, null, value);
    }

    /**
     * Each video figure comes in an actual, an Expected and a Threshold form, all Long. The
     * factories only wrap values and make no comparison between them.
     */
    @XmlElementDecl(namespace = "", name = "VideoFramerate")
    public JAXBElement<Long> createVideoFramerate(Long value) {
        return new JAXBElement<Long>(_VideoFramerate_QNAME, Long.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "ExpectedVideoFramerate")
    public JAXBElement<Long> createExpectedVideoFramerate(Long value) {
        return new JAXBElement<Long>(_ExpectedVideoFramerate_QNAME, Long.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "ThresholdVideoFramerate")
    public JAXBElement<Long> createThresholdVideoFramerate(Long value) {
        return new JAXBElement<Long>(_ThresholdVideoFramerate_QNAME, Long.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "VideoBitrate")
    public JAXBElement<Long> createVideoBitrate(Long value) {
        return new JAXBElement<Long>(_VideoBitrate_QNAME, Long.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "ExpectedVideoBitrate")
    public JAXBElement<Long> createExpectedVideoBitrate(Long value) {
        return new JAXBElement<Long>(_ExpectedVideoBitrate_QNAME, Long.class, null, value);
    }

    /**
     * Like every element factory here, this neither checks nor converts its argument, and the
     * returned JAXBElement holds the given Long as it is.
     */
    @XmlElementDecl(namespace = "", name = "ThresholdVideoBitrate")
    public JAXBElement<Long> createThresholdVideoBitrate(Long value) {
        return new JAXBElement<Long>(_ThresholdVideoBitrate_QNAME, Long.class, null, value);
    }

}
