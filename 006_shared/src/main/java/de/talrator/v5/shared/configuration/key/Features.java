/*
 * Binds the Features element of a licence to one nullable Boolean per feature tag, with no
 * accessors, so values are reached through the fields themselves. Modules declares the same
 * element names for counts, so a tag added here needs a matching field there to get a count too.
 * Matching uses the name in each annotation, not the field name.
 */
package de.talrator.v5.shared.configuration.key;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Licensed features, one flag per licence tag.
 * Read by reflection: the element name of each field is the licence tag (see LicenseTags); a
 * tag missing in the licence stays null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Features {
    /**
     * Element text is parsed as xs:boolean, so true or 1 gives TRUE and false or 0 gives FALSE.
     */
    @XmlElement(name = "AccessControl")
    private Boolean accessControl;

    @XmlElement(name = "AD")
    private Boolean activeDirectory;

    @XmlElement(name = "AdvancedMapItems")
    private Boolean advancedMapItems;

    /**
     * A missing tag leaves null, so unboxing this field directly, as in an if test, throws
     * NullPointerException.
     */
    @XmlElement(name = "AnalyticsBasic")
    private Boolean analyticsBasic;

    @XmlElement(name = "AnalyticsEnterprise")
    private Boolean analyticsEnterprise;

    @XmlElement(name = "AnalyticsPremium")
    private Boolean analyticsPremium;

    /**
     * The tag ends in a capital D while the field ends in 3d; the annotation decides which tag is
     * read.
     */
    @XmlElement(name = "AnalyticsServer3D")
    private Boolean analyticsServer3d;

    @XmlElement(name = "AuthorizedWorkstation")
    private Boolean authorizedWorkstation;

    @XmlElement(name = "BandwidthOptimizedArchive")
    private Boolean bandwidthOptimizedArchive;

    @XmlElement(name = "BodyWornChannels")
    private Boolean bodyWornChannels;

    @XmlElement(name = "BusinessApplicationInterface")
    private Boolean businessApplicationInterface;

    /**
     * Element names are case sensitive, so a licence tag spelled BviInterfaceATM would not fill
     * this field.
     */
    @XmlElement(name = "BVIInterfaceATM")
    private Boolean bviInterfaceATM;

    @XmlElement(name = "BVIInterfaceCardReader")
    private Boolean bviInterfaceCardReader;

    @XmlElement(name = "BVIInterfaceCIT")
    private Boolean bviInterfaceCIT;

    @XmlElement(name = "BVIInterfaceDatabase")
    private Boolean bviInterfaceDatabase;

    @XmlElement(name = "BVIInterfaceDynamicNavigation")
    private Boolean bviInterfaceDynamicNavigation;

    @XmlElement(name = "BVIInterfaceLocating")
    private Boolean bviInterfaceLocating;

    @XmlElement(name = "BVIInterfaceParcelTracking")
    private Boolean bviInterfaceParcelTracking;

    @XmlElement(name = "BVIInterfacePOS")
    private Boolean bviInterfacePOS;

    @XmlElement(name = "BVIInterfaceScanner")
    private Boolean bviInterfaceScanner;

    @XmlElement(name = "BVIModuleDashboard")
    private Boolean bviModuleDashboard;

    @XmlElement(name = "BVIModuleReport")
    private Boolean bviModuleReport;

    @XmlElement(name = "BVIModuleVisualization")
    private Boolean bviModuleVisualization;

    /**
     * The element name Cameras differs from the field name cameraChannels; the licence tag read is
     * Cameras.
     */
    @XmlElement(name = "Cameras")
    private Boolean cameraChannels;

    @XmlElement(name = "CameraSharing")
    private Boolean cameraSharing;

    @XmlElement(name = "Click2Mask")
    private Boolean click2Mask;

    @XmlElement(name = "Click2Track")
    private Boolean click2Track;

    @XmlElement(name = "ComplexAS")
    private Boolean complexAS;

    /**
     * Only a Boolean is read here; Modules reads the same tag as a Long.
     */
    @XmlElement(name = "ConcurrentUsers")
    private Boolean concurrentUsers;

    @XmlElement(name = "CountingSuite")
    private Boolean countingSuite;

    @XmlElement(name = "DataAging")
    private Boolean dataAging;

    @XmlElement(name = "DisplayAgent")
    private Boolean displayAgent;

    @XmlElement(name = "DVR")
    private Boolean dvr;

    @XmlElement(name = "EventInterface")
    private Boolean eventInterface;

    @XmlElement(name = "EventInterfaceAccessControl")
    private Boolean eventInterfaceAccessControl;

    /**
     * Tag FFL maps to the field flatFileLogging, so a reader looking up fields by element name
     * must use FFL.
     */
    @XmlElement(name = "FFL")
    private Boolean flatFileLogging;

    @XmlElement(name = "GDPRExport")
    private Boolean gdprExport;

    @XmlElement(name = "Intercom")
    private Boolean intercom;

    @XmlElement(name = "IntrusionDetection")
    private Boolean intrusionDetection;

    @XmlElement(name = "IODevices")
    private Boolean ioDevices;

    @XmlElement(name = "Lanes")
    private Boolean lanes;

    @XmlElement(name = "LanesOverSAI")
    private Boolean lanesOverSAI;

    @XmlElement(name = "LLE")
    private Boolean lle;

    @XmlElement(name = "LogicalGrouping")
    private Boolean logicalGrouping;

    @XmlElement(name = "Map")
    private Boolean map;

    @XmlElement(name = "MirroredRecordingServers")
    private Boolean mirroredRecordingServers;

    @XmlElement(name = "MotionDetection")
    private Boolean motionDetection;

    @XmlElement(name = "MotionScrambling")
    private Boolean motionScrambling;

    @XmlElement(name = "Multicast")
    private Boolean multicast;

    @XmlElement(name = "MultiInstallationLogin")
    private Boolean multiInstallationLogin;

    @XmlElement(name = "MultilevelAdministration")
    private Boolean multilevelAdministration;

    @XmlElement(name = "MultimediaApplicationGateway")
    private Boolean multimediaApplicationGateway;

    @XmlElement(name = "NotForResale")
    private Boolean notForResale;

    @XmlElement(name = "OPC")
    private Boolean opc;

    @XmlElement(name = "OperatingDays")
    private Boolean operatingDays;

    /**
     * Named for channels yet typed Boolean; the count for the same tag is read in Modules.
     */
    @XmlElement(name = "QogniFinderChannels")
    private Boolean qogniFinderChannels;

    @XmlElement(name = "RedundantRecording")
    private Boolean redundantRecording;

    @XmlElement(name = "RemoteClient")
    private Boolean remoteClient;

    @XmlElement(name = "SDK")
    private Boolean sdk;

    @XmlElement(name = "SequentialAlarms")
    private Boolean sequentialAlarms;

    /**
     * Servers, like Cameras, is a flag here and a count in Modules.
     */
    @XmlElement(name = "Servers")
    private Boolean servers;

    @XmlElement(name = "SiemensSistoreCX")
    private Boolean siemensSistoreCX;

    @XmlElement(name = "StorageOnTheEdge")
    private Boolean storageOnTheEdge;

    @XmlElement(name = "TamperingAndReferences")
    private Boolean tamperingAndReferences;

    @XmlElement(name = "ThirdPartyMonitorWall")
    private Boolean thirdPartyMonitorWall;

    @XmlElement(name = "UmbrellaConnection")
    private Boolean umbrellaConnection;

    @XmlElement(name = "VcaApiChannels")
    private Boolean vcaApiChannels;

    /**
     * An empty Features element leaves this and every other field null.
     */
    @XmlElement(name = "VideoFileReaderChannels")
    private Boolean videoFileReaderChannels;

    /**
     * The field voIP and the tag VOIP differ in case, and only the tag VOIP is matched.
     */
    @XmlElement(name = "VOIP")
    private Boolean voIP;
}
