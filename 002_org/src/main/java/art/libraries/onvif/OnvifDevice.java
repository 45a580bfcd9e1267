package art.libraries.onvif;

import org.pellatec.ver10.deviceio.wsdl.DeviceIOPort;
import org.pellatec.ver10.schema.PTZStatus;
import org.pellatec.ver20.ptz.wsdl.PTZ;

/**
 * Compile placeholder: the members its subclasses, Test1 and the service classes use. It opens no
 * connection yet; the ports stay null until the real client fills this class.
 */
public class OnvifDevice {

	// PTZ port and the media profile token its moves use
	protected PTZ ptz;
	protected String ptztoken;

	public OnvifDevice(String address, int port, String user, String password) throws Exception {
	}

	public DeviceIOPort getIO() {
		return null;
	}

	public PTZStatus getPTZStatus() {
		return ptz.getStatus(ptztoken);
	}

	public boolean absoluteMove(int x, int y, int z, int velocity) {
		return false;
	}

	public boolean relativeMove(int x, int y, int z, int velocity) {
		return false;
	}

}
