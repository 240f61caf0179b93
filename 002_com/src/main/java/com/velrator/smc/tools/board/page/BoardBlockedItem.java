/*
 * JAXB-bound "record" whose "id" attribute holds the key BoardBlockedInfo matches; the no-argument
 * constructor lets JAXB create it while unmarshalling.
 */
package com.velrator.smc.tools.board.page;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "record")
public class BoardBlockedItem {

	@XmlAttribute(name = "id")
	public String moduleKey;

	public BoardBlockedItem(String key) {
		moduleKey = key;
	}

	public BoardBlockedItem() {
	}

}
