/*
 * JAXB-mapped linker section read from XML: a name and three flags come from attributes, an
 * optional address element and two repeated child element lists. A caller reads the section
 * through its getters, takes placement from the GccSectionAddress and takes the section's body
 * from the two statement lists. The constructor starts the strings empty, the flags false and the
 * lists empty, but it leaves the address unset.
 */
package com.velrator.smc.tools.swcomponent.fit.packs.gcc;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/******************************************************************
*
* GccSection
* This class define a linker section with its address and statements
*******************************************************************/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class GccSection {

	@XmlAttribute(name ="name")
	
	private String sectionName;

	@XmlAttribute(name ="isNoLoad")
	
	private boolean isNoLoad;

	@XmlAttribute(name ="keepValue")
	
	private boolean keepValue;

	@XmlAttribute(name ="isRemovedWhenConfigIsRemoved")
	
	private boolean isRemovedWhenConfigIsRemoved;
	
	/**
	 * Not set by the constructor, so getAddress returns null when the element is absent.
	 */
	@XmlElement(name ="address")
	
	private GccSectionAddress address;
	
	/**
	 * Element names here are capitalised, unlike the lower-case attribute names above, and must
	 * match the XML exactly.
	 */
	@XmlElement(name ="InputSectionStatement")
	
	public List<GccInputSectionStatement> inputSectionStatements;

	
	@XmlElement(name ="AssignmentStatement")
	
	public List<GccAssignmentStatement> assignmentStatements;

	
	public GccSection() {
		sectionName ="";
		isNoLoad = false;
		keepValue = false;
		isRemovedWhenConfigIsRemoved = false;
		
		inputSectionStatements = new ArrayList<GccInputSectionStatement>();
		assignmentStatements = new ArrayList<GccAssignmentStatement>();
	}
	

	public String getSectionName() {
		return sectionName;
	}


	public boolean isNoLoad() {
		return isNoLoad;
	}


	/**
	 * Named like the field rather than with an is or get prefix; callers use keepValue().
	 */
	public boolean keepValue() {
		return keepValue;
	}


	public boolean isRemovedWhenConfigIsRemoved() {
		return isRemovedWhenConfigIsRemoved;
	}


	public GccSectionAddress getAddress() {
		return address;
	}


	/**
	 * Returns the live list, not a copy, so changes made by a caller affect this section.
	 */
	public List<GccInputSectionStatement> getInputSectionStatements() {
		return inputSectionStatements;
	}

	
	public List<GccAssignmentStatement> getAssignmentStatements() {
		return assignmentStatements;
	}
	

}
