import art.libraries.onvif.OnvifDevice;

import org.pellatec.ver10.deviceio.wsdl.Capabilities;

public class Test1
{
	public static void main(String[] args) 
	{ 
		try
		{
			// Connects to a fixed address on port 80 with fixed credentials. Any failure, from the
			// constructor or from the call below, is caught and printed.
			OnvifDevice onvifdevice = new OnvifDevice("172.17.14.11", 80, "service", "PASSWORD");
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
