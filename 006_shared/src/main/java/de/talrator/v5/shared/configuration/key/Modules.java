/*
 * Binds the Modules element of a licence to one nullable Long per licence tag, with no accessors,
 * so values are read from the fields directly. Its element names match those of Features one for
 * one, so the same tag yields a flag there and a number here. Only the annotation name decides
 * which tag fills a field.
 */
package de.talrator.v5.shared.configuration.key;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Licensed module counts, one count per licence tag.
 * Read by reflection: the element name of each field is the licence tag (see LicenseTags); a
 * tag missing in the licence stays null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Modules {
    /**
     * Element text is parsed as xs:long, so element text 5 yields 5L; values must lie in the
     * signed 64-bit range.
     */
    @XmlElement(name = "AccessControl")
    private Long accessControl;

    @XmlElement(name = "AD")
    private Long activeDirectory;

    @XmlElement(name = "AdvancedMapItems")
    private Long advancedMapItems;

    /**
     * A missing tag leaves null, so adding this to a long total without a null check throws
     * NullPointerException on unboxing.
     */
    @XmlElement(name = "AnalyticsBasic")
    private Long analyticsBasic;

    @XmlElement(name = "AnalyticsEnterprise")
    private Long analyticsEnterprise;

    @XmlElement(name = "AnalyticsPremium")
    private Long analyticsPremium;

    /**
     * Tag AnalyticsServer3D ends in a capital D, unlike the field name; only the tag spelling must
     * match the licence.
     */
    @XmlElement(name = "AnalyticsServer3D")
    private Long analyticsServer3d;

    @XmlElement(name = "AuthorizedWorkstation")
    private Long authorizedWorkstation;

    @XmlElement(name = "BandwidthOptimizedArchive")
    private Long bandwidthOptimizedArchive;

    @XmlElement(name = "BodyWornChannels")
    private Long bodyWornChannels;

    @XmlElement(name = "BusinessApplicationInterface")
    private Long businessApplicationInterface;

    @XmlElement(name = "BVIInterfaceATM")
    private Long bviInterfaceATM;

    @XmlElement(name = "BVIInterfaceCardReader")
    private Long bviInterfaceCardReader;

    @XmlElement(name = "BVIInterfaceCIT")
    private Long bviInterfaceCIT;

    @XmlElement(name = "BVIInterfaceDatabase")
    private Long bviInterfaceDatabase;

    @XmlElement(name = "BVIInterfaceDynamicNavigation")
    private Long bviInterfaceDynamicNavigation;

    @XmlElement(name = "BVIInterfaceLocating")
    private Long bviInterfaceLocating;

    @XmlElement(name = "BVIInterfaceParcelTracking")
    private Long bviInterfaceParcelTracking;

    @XmlElement(name = "BVIInterfacePOS")
    private Long bviInterfacePOS;

    @XmlElement(name = "BVIInterfaceScanner")
    private Long bviInterfaceScanner;

    @XmlElement(name = "BVIModuleDashboard")
    private Long bviModuleDashboard;

    @XmlElement(name = "BVIModuleReport")
    private Long bviModuleReport;

    @XmlElement(name = "BVIModuleVisualization")
    private Long bviModuleVisualization;

    /**
     * Tag Cameras fills cameraChannels, so a reader looking up by element name must use Cameras,
     * not the field name.
     */
    @XmlElement(name = "Cameras")
    private Long cameraChannels;

    @XmlElement(name = "CameraSharing")
    private Long cameraSharing;

    @XmlElement(name = "Click2Mask")
    private Long click2Mask;

    @XmlElement(name = "Click2Track")
    private Long click2Track;

    @XmlElement(name = "ComplexAS")
    private Long complexAS;

    /**
     * ConcurrentUsers is a number here; the same tag in Features is only a Boolean.
     */
    @XmlElement(name = "ConcurrentUsers")
    private Long concurrentUsers;

    @XmlElement(name = "CountingSuite")
    private Long countingSuite;

    @XmlElement(name = "DataAging")
    private Long dataAging;

    @XmlElement(name = "DisplayAgent")
    private Long displayAgent;

    @XmlElement(name = "DVR")
    private Long dvr;

    @XmlElement(name = "EventInterface")
    private Long eventInterface;

    @XmlElement(name = "EventInterfaceAccessControl")
    private Long eventInterfaceAccessControl;

    /**
     * Tag FFL fills flatFileLogging, so any lookup by licence tag has to use FFL.
     */
    @XmlElement(name = "FFL")
    private Long flatFileLogging;

    @XmlElement(name = "GDPRExport")
    private Long gdprExport;

    @XmlElement(name = "Intercom")
    private Long intercom;

    @XmlElement(name = "IntrusionDetection")
    private Long intrusionDetection;

    @XmlElement(name = "IODevices")
    private Long ioDevices;

    @XmlElement(name = "Lanes")
    private Long lanes;

    @XmlElement(name = "LanesOverSAI")
    private Long lanesOverSAI;

    @XmlElement(name = "LLE")
    private Long lle;

    @XmlElement(name = "LogicalGrouping")
    private Long logicalGrouping;

    @XmlElement(name = "Map")
    private Long map;

    @XmlElement(name = "MirroredRecordingServers")
    private Long mirroredRecordingServers;

    @XmlElement(name = "MotionDetection")
    private Long motionDetection;

    @XmlElement(name = "MotionScrambling")
    private Long motionScrambling;

    @XmlElement(name = "Multicast")
    private Long multicast;

    @XmlElement(name = "MultiInstallationLogin")
    private Long multiInstallationLogin;

    @XmlElement(name = "MultilevelAdministration")
    private Long multilevelAdministration;

    @XmlElement(name = "MultimediaApplicationGateway")
    private Long multimediaApplicationGateway;

    @XmlElement(name = "NotForResale")
    private Long notForResale;

    @XmlElement(name = "OPC")
    private Long opc;

    /**
     * Kept as a raw long; this class applies no unit or range, so zero and negative values pass
     * through unchanged.
     */
    @XmlElement(name = "OperatingDays")
    private Long operatingDays;

    /**
     * Element text must be a whole number; a decimal such as 2.5 is not a valid xs:long.
     */
    @XmlElement(name = "QogniFinderChannels")
    private Long qogniFinderChannels;

    @XmlElement(name = "RedundantRecording")
    private Long redundantRecording;

    @XmlElement(name = "RemoteClient")
    private Long remoteClient;

    @XmlElement(name = "SDK")
    private Long sdk;

    @XmlElement(name = "SequentialAlarms")
    private Long sequentialAlarms;

    /**
     * Servers is a count here and a flag in Features; the two are read independently and nothing
     * here makes them agree.
     */
    @XmlElement(name = "Servers")
    private Long servers;

    @XmlElement(name = "SiemensSistoreCX")
    private Long siemensSistoreCX;

    @XmlElement(name = "StorageOnTheEdge")
    private Long storageOnTheEdge;

    @XmlElement(name = "TamperingAndReferences")
    private Long tamperingAndReferences;

    @XmlElement(name = "ThirdPartyMonitorWall")
    private Long thirdPartyMonitorWall;

    @XmlElement(name = "UmbrellaConnection")
    private Long umbrellaConnection;

    @XmlElement(name = "VcaApiChannels")
    private Long vcaApiChannels;

    /**
     * An empty Modules element leaves this and every other field null, not 0.
     */
    @XmlElement(name = "VideoFileReaderChannels")
    private Long videoFileReaderChannels;

    /**
     * The field voIP and the tag VOIP differ in case; the tag, matched case sensitively, is what
     * the licence must contain.
     */
    @XmlElement(name = "VOIP")
    private Long voIP;
}
