package com.velrator.smc.tools.swcomponent.rtosconfigurator.generate;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * One row of the generate_skeleton.xml file: an object id and the value it was last generated
 * with.
 */
public class Row {

	private String id;

	private String oldValue;

	/**
	 * Used by JAXB when the file is read.
	 */
	public Row() {
	}

	public Row(String id, String oldValue) {
		this.id = id;
		this.oldValue = oldValue;
	}

	@XmlAttribute(name = "id")
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@XmlAttribute(name = "value")
	public String getOldValue() {
		return oldValue;
	}

	public void setOldValue(String oldValue) {
		this.oldValue = oldValue;
	}
}
