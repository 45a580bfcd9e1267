import art.libraries.onvif.OnvifDevice;

import org.pellatec.ver10.deviceio.wsdl.Capabilities;

public class Test1
{
	public static void main(String[] args) 
	{ 
		try
		{
			// Address and credentials from the arguments (host port user password), else from the
			// system properties onvif.host, onvif.port, onvif.user and onvif.password. Any failure,
			// from the constructor or from the call below, is caught and printed.
			String host = args.length > 0 ? args[0] : System.getProperty("onvif.host", "127.0.0.1");
			int port = Integer.parseInt(args.length > 1 ? args[1] : System.getProperty("onvif.port", "80"));
			String user = args.length > 2 ? args[2] : System.getProperty("onvif.user", "service");
			String password = args.length > 3 ? args[3] : System.getProperty("onvif.password", "PASSWORD");
			OnvifDevice onvifdevice = new OnvifDevice(host, port, user, password);
			// Asks the device for its device IO service capabilities and prints the counts of each
			// kind of port.
			Capabilities capabilities = onvifdevice.getIO().getServiceCapabilities();
			System.out.println("AudioSources:"+capabilities.getAudioSources());
			System.out.println("DigitalInputs:"+capabilities.getDigitalInputs());
			System.out.println("RelayOutputs:"+capabilities.getRelayOutputs());
			System.out.println("SerialPorts:"+capabilities.getSerialPorts());
		}
		catch (Exception e) { e.printStackTrace(); } 
	}
}
