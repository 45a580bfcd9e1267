/*
 * Returns a clone of the inherited XML configuration as a JDOM Document.
 */
package de.talrator.v5.re.shared;

import org.jdom.Document;

public class VideoServerCnf extends EntityCnf {

	public Document getVideoServerConfigurationDocument() {
		return (Document) super.xmlCnf.clone();
	}
}
