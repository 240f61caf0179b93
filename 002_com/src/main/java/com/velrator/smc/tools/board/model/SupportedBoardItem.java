/*
 * JAXB binding for a "board" element with id and version attributes; a getter returns null when
 * its attribute is absent.
 */
package com.velrator.smc.tools.board.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "board")
public class SupportedBoardItem {
	@XmlAttribute(name="id")
	private String id;
	
	@XmlAttribute(name="version")
	private String version;
	
	public String getBoardId() {
		return id;
	}
	
	public String getBoardVersion() {
		return version;
	}

}
