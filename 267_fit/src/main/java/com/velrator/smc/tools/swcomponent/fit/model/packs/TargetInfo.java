/*
 * JAXB-mapped holder for the targets read from XML: family and series entries, plus plain strings
 * for groups, boards and part numbers, each bound to its own element name. A freshly constructed
 * instance has all five lists empty, so callers can add to or iterate them without null checks.
 */
package com.velrator.smc.tools.swcomponent.fit.model.packs;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/******************************************************************
 *
 * TargetInfo
 * This class define available MCUs for this MDF
 *******************************************************************/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class TargetInfo {
	/**
	 * Each repeated family element becomes one entry, in document order; the same holds for the
	 * other lists below.
	 */
	@XmlElement(name ="family")
	public List<FamilyInfo> families;
	
	@XmlElement
	public List<SeriesInfo> series;
	
	@XmlElement(name ="group")
	public List<String> groups;
	
	@XmlElement(name ="board")
	public List<String> boards;
	
	@XmlElement(name ="partnumber")
	public List<String> partnumbers;
	
	public TargetInfo() {
		families = new ArrayList<FamilyInfo>();
		series = new ArrayList<SeriesInfo>();
		groups = new ArrayList<String>();
		boards = new ArrayList<String>();
		partnumbers = new ArrayList<String>();
	}
}
