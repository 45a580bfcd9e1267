package org.w3._2004._08.xop.include;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Object factory of this package; it lists no create methods because no code calls one.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * JAXB creates registry classes by reflection, so keep this public no-argument constructor.
     */
    public ObjectFactory() {
    }

}
