/*
 * Plain holder of six public string fields about a device, each null until a caller assigns it.
 */
package art.libraries.onvif;

public class OnvifDeviceInformation {
	public String manufacturer = null;
	public String model = null;
	public String firmwareVersion = null;
	public String serialNumber = null;
	public String hardwareId = null;
	public String localAddress = null;
}
