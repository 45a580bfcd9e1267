/*
 * Lists the license tags and, for each, the string that must equal the XmlElement name of a field
 * in the license's Features or Modules class. LicenseRepositoryImpl looks fields up by this
 * string, never by the constant's name. Most strings repeat the constant name; some differ in
 * spelling or case, and lookups fail unless the string matches exactly.
 */
package de.talrator.v5.re.shared.license;

public enum LicenseTags {
  AccessControl("AccessControl"),
  /**
   * The lookup string is "AD", not the constant name.
   */
  ActiveDirectory("AD"),
  AdvancedMapItems("AdvancedMapItems"),
  AnalyticsBasic("AnalyticsBasic"),
  AnalyticsEnterprise("AnalyticsEnterprise"),
  AnalyticsPremium("AnalyticsPremium"),
  /**
   * Case differs: the string ends in "3D" while the constant ends in "3d".
   */
  AnalyticsServer3d("AnalyticsServer3D"),
  AuthorizedWorkstation("AuthorizedWorkstation"),
  BandwidthOptimizedArchive("BandwidthOptimizedArchive"),
  BodyWornChannels("BodyWornChannels"),
  BusinessApplicationInterface("BusinessApplicationInterface"),
  BVIInterfaceATM("BVIInterfaceATM"),
  BVIInterfaceCardReader("BVIInterfaceCardReader"),
  BVIInterfaceCIT("BVIInterfaceCIT"),
  BVIInterfaceDatabase("BVIInterfaceDatabase"),
  BVIInterfaceDynamicNavigation("BVIInterfaceDynamicNavigation"),
  BVIInterfaceLocating("BVIInterfaceLocating"),
  BVIInterfaceParcelTracking("BVIInterfaceParcelTracking"),
  BVIInterfacePOS("BVIInterfacePOS"),
  BVIInterfaceScanner("BVIInterfaceScanner"),
  BVIModuleDashboard("BVIModuleDashboard"),
  BVIModuleReport("BVIModuleReport"),
  BVIModuleVisualization("BVIModuleVisualization"),
  /**
   * The lookup string is "Cameras".
   */
  CameraChannels("Cameras"),
  CameraSharing("CameraSharing"),
  Click2Mask("Click2Mask"),
  Click2Track("Click2Track"),
  ComplexAS("ComplexAS"),
  ConcurrentUsers("ConcurrentUsers"),
  CountingSuite("CountingSuite"),
  DataAging("DataAging"),
  DisplayAgent("DisplayAgent"),
  DVR("DVR"),
  EventInterface("EventInterface"),
  EventInterfaceAccessControl("EventInterfaceAccessControl"),
  /**
   * The lookup string is "FFL".
   */
  FlatFileLogging("FFL"),
  GDPRExport("GDPRExport"),
  Intercom("Intercom"),
  IntrusionDetection("IntrusionDetection"),
  /**
   * Case differs from the constant: "IODevices".
   */
  IoDevices("IODevices"),
  Lanes("Lanes"),
  LanesOverSAI("LanesOverSAI"),
  LLE("LLE"),
  LogicalGrouping("LogicalGrouping"),
  Map("Map"),
  MirroredRecordingServers("MirroredRecordingServers"),
  MotionDetection("MotionDetection"),
  MotionScrambling("MotionScrambling"),
  Multicast("Multicast"),
  MultiInstallationLogin("MultiInstallationLogin"),
  MultilevelAdministration("MultilevelAdministration"),
  MultimediaApplicationGateway("MultimediaApplicationGateway"),
  NotForResale("NotForResale"),
  OPC("OPC"),
  OperatingDays("OperatingDays"),
  QogniFinderChannels("QogniFinderChannels"),
  RedundantRecording("RedundantRecording"),
  RemoteClient("RemoteClient"),
  SDK("SDK"),
  SequentialAlarms("SequentialAlarms"),
  Servers("Servers"),
  SiemensSistoreCX("SiemensSistoreCX"),
  StorageOnTheEdge("StorageOnTheEdge"),
  TamperingAndReferences("TamperingAndReferences"),
  ThirdPartyMonitorWall("ThirdPartyMonitorWall"),
  UmbrellaConnection("UmbrellaConnection"),
  VcaApiChannels("VcaApiChannels"),
  VideoFileReaderChannels("VideoFileReaderChannels"),
  /**
   * Case differs from the constant: "VOIP".
   */
  VoIP("VOIP");

  /**
   * Compared with XmlElement names by exact equals, so spelling and case matter.
   */
  private final String licenseTag;

  private LicenseTags(String licenseTag) {
    this.licenseTag = licenseTag;
  }

  public String getLicenseTag() {
    return licenseTag;
  }
}
