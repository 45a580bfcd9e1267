package de.talrator.v5.shared.configuration;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * A list of &lt;long&gt; elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ArrayOfLong {
    /**
     * Each value is one <long> child element, kept in document order.
     */
    @XmlElement(name = "long")
    private List<Long> values;

    /**
     * @return the live list of values (never null)
     */
    public List<Long> getLong() {
        // JAXB leaves the field null when there is no <long> child. The list is created here so
        // callers always get a list they can add to.
        if (values == null) {
            values = new ArrayList<>();
        }
        return values;
    }
}
