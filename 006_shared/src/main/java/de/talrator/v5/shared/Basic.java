package de.talrator.v5.shared;

import java.io.FileNotFoundException;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.namespace.QName;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Base class of the framework: a once-only shutdown flag per class name, and static helpers for
 * number formatting, big-endian byte conversion, host lookup and JAXB.
 */
public abstract class Basic {

    /**
     * One set per instance. Because the set is concurrent, only one of two racing callers can add
     * a name first.
     */
    private final Set<String> shutdownStarted = ConcurrentHashMap.newKeySet();

    /**
     * DecimalFormat is not thread-safe, so each thread gets its own. Locale.ROOT keeps the output
     * independent of the default locale.
     */
    private static final ThreadLocal<DecimalFormat> NUMBER_FORMAT = ThreadLocal.withInitial(() -> {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ROOT);
        symbols.setGroupingSeparator('.');
        return new DecimalFormat("#,##0", symbols);
    });

    private static final Object UID_LOCK = new Object();
    private static long lastUID = 0;

    // ---------------------------------------------------------------------------------------------
    // Shutdown flag
    // ---------------------------------------------------------------------------------------------

    /**
     * Marks the shutdown of className (a class of this object's hierarchy) as started.
     *
     * @return true if it had already been started, false for the first call
     */
    protected boolean startShutdown(String className) {
        // add() returns false if the name is already present. So only the first call returns
        // false, and every later call returns true.
        return !shutdownStarted.add(className);
    }

    /**
     * @return true once startShutdown(className) was called on this object
     */
    protected boolean isShutdown(String className) {
        return shutdownStarted.contains(className);
    }

    // ---------------------------------------------------------------------------------------------
    // Formatting
    // ---------------------------------------------------------------------------------------------

    /**
     * Formats with '.' as thousands separator, e.g. 1234567 gives "1.234.567".
     */
    public static String longToFormattedString(long value) {
        return NUMBER_FORMAT.get().format(value);
    }

    /**
     * As {@link #longToFormattedString(long)}; null gives "null".
     */
    public static String longToFormattedString(Long value) {
        return value == null ? "null" : longToFormattedString(value.longValue());
    }

    /**
     * Joins the lines, one per line; every line after the first is indented.
     */
    public static String generateIndentedMultiLineLog(String... lines) {
        StringBuilder sb = new StringBuilder();
        if (lines != null) {
            for (int i = 0; i < lines.length; i++) {
                if (i > 0) {
                    // Lines after the first are indented by three spaces. Null or no lines give
                    // "".
                    sb.append(System.lineSeparator()).append("   ");
                }
                sb.append(lines[i]);
            }
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------------------------------------
    // Byte conversion (big-endian; a shorter length keeps the low-order bytes)
    // ---------------------------------------------------------------------------------------------

    public static byte[] int4ToByteArray(int value) {
        return int4ToByteArray(value, 4);
    }

    public static byte[] int4ToByteArray(int value, int length) {
        return int4ToByteArray(value, new byte[length], 0, length);
    }

    /**
     * Writes the low-order length bytes of value into target at offset.
     *
     * @return target
     */
    public static byte[] int4ToByteArray(int value, byte[] target, int offset, int length) {
        // Fills target from its last byte backwards, moving 8 bits per byte. Java masks int shift
        // counts to 5 bits, so without the check a shift of 32 would reread the low byte. Example:
        // 0x01020304 with length 2 gives {03, 04}; with length 6 it gives {00, 00, 01, 02, 03,
        // 04}.
        for (int i = length - 1, shift = 0; i >= 0; i--, shift += 8) {
            target[offset + i] = shift < 32 ? (byte) (value >>> shift) : 0;
        }
        return target;
    }

    public static byte[] int8ToByteArray(long value) {
        return int8ToByteArray(value, 8);
    }

    public static byte[] int8ToByteArray(long value, int length) {
        byte[] result = new byte[length];
        for (int i = length - 1, shift = 0; i >= 0; i--, shift += 8) {
            // Same as the int version. Long shift counts are masked to 6 bits, hence the check at
            // 64.
            result[i] = shift < 64 ? (byte) (value >>> shift) : 0;
        }
        return result;
    }

    public static int byteArrayToInt4(byte[] data) {
        return byteArrayToInt4(data, 0, data.length);
    }

    /**
     * Reads length (up to 4) bytes at offset as an unsigned big-endian number; 4 bytes give the
     * full int range.
     */
    public static int byteArrayToInt4(byte[] data, int offset, int length) {
        int result = 0;
        for (int i = 0; i < length; i++) {
            // & 0xFF stops sign extension of negative bytes. Bytes beyond the fourth push the
            // earliest ones out. Example: {01, 00} gives 256, and {FF, FF, FF, FF} gives -1.
            result = (result << 8) | (data[offset + i] & 0xFF);
        }
        return result;
    }

    public static long byteArrayToInt8(byte[] data) {
        return byteArrayToInt8(data, 0, data.length);
    }

    /**
     * Reads length (up to 8) bytes at offset as an unsigned big-endian number; 8 bytes give the
     * full long range.
     */
    public static long byteArrayToInt8(byte[] data, int offset, int length) {
        long result = 0;
        for (int i = 0; i < length; i++) {
            // 0xFFL widens the byte to long before masking; with 0xFF, sign extension would set
            // the high bits of every negative byte.
            result = (result << 8) | (data[offset + i] & 0xFFL);
        }
        return result;
    }

    /**
     * Finds needle in data.
     *
     * @param from    index to start at
     * @param forward true searches from 'from' towards the end, false from 'from' towards the start
     * @return the index of the first match found, or -1
     */
    public static int indexOfByteArray(byte[] data, byte[] needle, int from, boolean forward) {
        if (data == null || needle == null || needle.length == 0 || needle.length > data.length) {
            return -1;
        }
        // The last index at which needle still fits completely.
        int last = data.length - needle.length;
        if (forward) {
            // A negative from is treated as 0.
            for (int i = Math.max(from, 0); i <= last; i++) {
                if (matchesAt(data, needle, i)) {
                    return i;
                }
            }
        } else {
            // A from beyond last is lowered to last, so a match may start at most at from and
            // never runs past the end of data.
            for (int i = Math.min(from, last); i >= 0; i--) {
                if (matchesAt(data, needle, i)) {
                    return i;
                }
            }
        }
        return -1;
    }

    private static boolean matchesAt(byte[] data, byte[] needle, int index) {
        for (int j = 0; j < needle.length; j++) {
            if (data[index + j] != needle[j]) {
                return false;
            }
        }
        return true;
    }

    // ---------------------------------------------------------------------------------------------
    // Ids and host
    // ---------------------------------------------------------------------------------------------

    /**
     * A unique id within this VM, derived from the time: time in ms * 1000, raised past the last
     * id handed out.
     */
    public static long createInt8UID(DefaultSystemTimeProvider timeProvider) {
        synchronized (UID_LOCK) {
            // Time times 1000 leaves room for 1000 ids per millisecond. The lastUID + 1 keeps ids
            // strictly increasing when calls come faster or the clock goes back. Example: at 5 ms
            // the id is 5000, and a second call in the same millisecond gives 5001.
            lastUID = Math.max(timeProvider.currentTimeMillis() * 1000L, lastUID + 1);
            return lastUID;
        }
    }

    public static String getLocalHostName() {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException ex) {
            return "localhost";
        }
    }

    public static String getLocalHostAddress() {
        try {
            return InetAddress.getLocalHost().getHostAddress();
        } catch (UnknownHostException ex) {
            // If the local host cannot be resolved, the loopback address is returned instead.
            return InetAddress.getLoopbackAddress().getHostAddress();
        }
    }

    // ---------------------------------------------------------------------------------------------
    // XML
    // ---------------------------------------------------------------------------------------------

    public static <T> T unmarshalXML(Class<T> clazz, String xml) throws JAXBException, SAXException {
        return unmarshalXML(clazz, xml, false);
    }

    public static <T> T unmarshalXML(Class<T> clazz, byte[] xml, boolean validate) throws JAXBException, SAXException {
        return unmarshalXML(clazz, new String(xml, StandardCharsets.UTF_8), validate);
    }

    /**
     * Reads xml into clazz. The name of the root element is not checked. DTDs and external
     * entities are not read.
     *
     * @param validate true fails on every problem JAXB reports (e.g. unexpected elements); false
     *                 keeps JAXB's default (unknown elements are skipped, unreadable values fail)
     */
    public static <T> T unmarshalXML(Class<T> clazz, String xml, boolean validate) throws JAXBException, SAXException {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        XMLReader reader;
        try {
            // With DOCTYPE disallowed, any document that declares a DTD fails with SAXException.
            // External entities are also switched off.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader = factory.newSAXParser().getXMLReader();
        } catch (ParserConfigurationException ex) {
            // Wrapped so that callers only deal with the declared exceptions.
            throw new SAXException(ex);
        }
        Unmarshaller unmarshaller = JAXBContext.newInstance(clazz).createUnmarshaller();
        if (validate) {
            // Returning false aborts on the first event of any severity, warnings included.
            unmarshaller.setEventHandler(event -> false);
        }
        SAXSource source = new SAXSource(reader, new InputSource(new StringReader(xml)));
        // Unmarshalling with a declared type is why the root element name is ignored.
        JAXBElement<T> element = unmarshaller.unmarshal(source, clazz);
        return element.getValue();
    }

    /**
     * Writes object as XML (UTF-8, with declaration). A class without XmlRootElement gets its
     * simple name as root element.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static String marshalXML(Object object) throws JAXBException, SAXException, FileNotFoundException {
        Class<?> clazz = object.getClass();
        Marshaller marshaller = JAXBContext.newInstance(clazz).createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_ENCODING, StandardCharsets.UTF_8.name());
        StringWriter writer = new StringWriter();
        // JAXB can only marshal a root element, so a class without the annotation is wrapped in a
        // JAXBElement.
        if (clazz.isAnnotationPresent(XmlRootElement.class)) {
            marshaller.marshal(object, writer);
        } else {
            marshaller.marshal(new JAXBElement(new QName(clazz.getSimpleName()), clazz, object), writer);
        }
        return writer.toString();
    }

    /**
     * Removes the XML declaration and the start and end tag of the root element, leaving its
     * content; e.g. "&lt;a&gt;&lt;b&gt;1&lt;/b&gt;&lt;/a&gt;" gives "&lt;b&gt;1&lt;/b&gt;".
     */
    public static String cutOffRoot(String xml) {
        String body = stripDeclaration(xml);
        int start = body.indexOf('<');
        if (start < 0) {
            return body;
        }
        int startEnd = body.indexOf('>', start);
        if (startEnd < 0) {
            return body;
        }
        // A self-closing root such as "<a/>" has no content.
        if (body.charAt(startEnd - 1) == '/') {
            return "";
        }
        // The last end tag in the text is taken as the end tag of the root.
        int end = body.lastIndexOf("</");
        // If there is no end tag after the start tag, everything after the start tag is returned.
        if (end < startEnd) {
            return body.substring(startEnd + 1);
        }
        return body.substring(startEnd + 1, end);
    }

    /**
     * Wraps the (UTF-8) XML fragment in a &lt;root&gt; element; an XML declaration is dropped.
     */
    public static String addRootTag(byte[] xmlFragment) {
        return "<root>" + stripDeclaration(new String(xmlFragment, StandardCharsets.UTF_8)) + "</root>";
    }

    private static String stripDeclaration(String xml) {
        String text = xml.trim();
        // The declaration is only recognised at the very start. An unterminated one is left in
        // place.
        if (text.startsWith("<?xml")) {
            int end = text.indexOf("?>");
            if (end >= 0) {
                text = text.substring(end + 2).trim();
            }
        }
        return text;
    }
}
