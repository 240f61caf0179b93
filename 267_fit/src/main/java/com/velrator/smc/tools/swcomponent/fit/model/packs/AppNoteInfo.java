/*
 * Binds a sample application note element, collecting its document numbers into one list.
 */
package com.velrator.smc.tools.swcomponent.fit.model.packs;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * This class holds the sample application note information
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class AppNoteInfo {
	/**
	 * Each repeated documentno element adds one entry; the list starts empty, so it is not null
	 * when there are none.
	 */
	@XmlElement(name = "documentno")
	public List<String> documents = new ArrayList<String>();
}
