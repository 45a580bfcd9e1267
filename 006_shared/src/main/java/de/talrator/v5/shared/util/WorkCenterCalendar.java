/*
 * Loads a set of holiday dates from XML configuration and answers whether a millisecond timestamp
 * falls on one of them. init reads every Holiday element anywhere in the document, builds a new
 * set and swaps it into the volatile field in one step. A thread calling isHoliday therefore sees
 * either the old set or the complete new one. Until an init succeeds the set is empty and no day
 * is a holiday. A failed init leaves the previous set in place.
 */
package de.talrator.v5.shared.util;

import java.io.ByteArrayInputStream;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * Holiday calendar of a work center (entity type 55). The configuration is XML; every element
 * named Holiday holds one day as yyyy-MM-dd, e.g.
 * <pre>&lt;WorkCenterCalendar&gt;&lt;Holidays&gt;&lt;Holiday&gt;2024-12-25&lt;/Holiday&gt;&lt;/Holidays&gt;&lt;/WorkCenterCalendar&gt;</pre>
 * A timestamp is a holiday when its local date (default time zone) is listed.
 */
public class WorkCenterCalendar {
    private final long id;
    private volatile Set<LocalDate> holidays = Collections.emptySet();

    public WorkCenterCalendar(long id) {
        this.id = id;
    }

    public void init(byte[] configuration) throws TalraTorException {
        if (configuration == null) {
            // Null input gets -20002, a different code from the -21002 used below for anything
            // that fails during parsing.
            throw new TalraTorException(-20002, "Configuration of calendar [" + id + "] is null");
        }
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
            // A document containing a DOCTYPE declaration is refused by the parser and ends in
            // -21002.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            factory.setExpandEntityReferences(false);
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document document = builder.parse(new ByteArrayInputStream(configuration));
            NodeList nodes = document.getElementsByTagName("Holiday");
            Set<LocalDate> parsed = new HashSet<>();
            for (int i = 0; i < nodes.getLength(); i++) {
                // Surrounding whitespace is trimmed. A value not in ISO yyyy-MM-dd form throws,
                // and the catch below turns it into -21002, so a single bad entry fails the whole
                // init.
                parsed.add(LocalDate.parse(nodes.item(i).getTextContent().trim()));
            }
            // The set is only assigned after every entry has parsed, so a failure never leaves a
            // half-filled set.
            holidays = Collections.unmodifiableSet(parsed);
        } catch (Exception ex) {
            throw new TalraTorException(-21002, "Cannot parse calendar [" + id + "]: " + ex.getMessage(), ex);
        }
    }

    public boolean isHoliday(long timestamp) {
        // The date depends on the JVM default zone. For example, 23:30 UTC in a zone two hours
        // ahead falls on the next local day, and that next day is the one checked.
        LocalDate date = Instant.ofEpochMilli(timestamp).atZone(ZoneId.systemDefault()).toLocalDate();
        return holidays.contains(date);
    }

    @Override
    public String toString() {
        return "[WorkCenterCalendar, ID=[" + id + "], Holidays=[" + holidays.size() + "]]";
    }
}
