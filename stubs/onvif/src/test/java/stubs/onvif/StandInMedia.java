/*
 * A request for any Media operation not declared in this interface matches no method, so the SOAP
 * runtime answers it with a fault instead of a result.
 */
package stubs.onvif;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

import org.pellatec.ver10.schema.MediaUri;
import org.pellatec.ver10.schema.Profile;
import org.pellatec.ver10.schema.StreamSetup;

/**
 * The two operations of the media service the stand-in serves, with the same annotations as the
 * library's Media interface (so the same messages on the wire).
 */
@WebService(name = "Media", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
@XmlSeeAlso({
    org.pellatec.ver10.schema.ObjectFactory.class
})
public interface StandInMedia {

    @WebMethod(operationName = "GetProfiles", action = "http://www.pellatec.org/ver10/media/wsdl/GetProfiles")
    @WebResult(name = "Profiles", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
    @RequestWrapper(localName = "GetProfiles", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetProfiles")
    @ResponseWrapper(localName = "GetProfilesResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetProfilesResponse")
    List<Profile> getProfiles();

    @WebMethod(operationName = "GetStreamUri", action = "http://www.pellatec.org/ver10/media/wsdl/GetStreamUri")
    @WebResult(name = "MediaUri", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
    @RequestWrapper(localName = "GetStreamUri", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetStreamUri")
    @ResponseWrapper(localName = "GetStreamUriResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetStreamUriResponse")
    MediaUri getStreamUri(
        @WebParam(name = "StreamSetup", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        StreamSetup streamSetup,
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String profileToken);

}
