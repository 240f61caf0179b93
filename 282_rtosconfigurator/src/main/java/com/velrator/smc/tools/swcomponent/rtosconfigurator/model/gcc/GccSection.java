/*
 * Parses a section element into its name, flags, optional address and ordered lists of
 * input-section and assignment statements. Each of these child kinds is built by its own class
 * from the child element. The getters hand out the live lists, and getAddress creates an empty
 * address on demand so callers need no null check.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.model.gcc;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.AbstractBaseNodeModel;

import java.util.LinkedList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class GccSection extends AbstractBaseNodeModel {

	private String sectionName = "";
	private boolean isNoLoad = false;
	private boolean keepValue = false;
	private GccSectionAddress address;
	private List<GccInputSectionStatement> inputSectionStatements;
	private List<GccAssignmentStatement> assignmentStatements;

	/**
	 * The lists are created before parseAttribute runs, so they exist even while attributes are
	 * being read.
	 */
	public GccSection(Element section){
		inputSectionStatements = new LinkedList<GccInputSectionStatement>();
		assignmentStatements = new LinkedList<GccAssignmentStatement>();
		parseAttribute(section);

		NodeList childNodes = section.getChildNodes();
		for (int i = 0; i < childNodes.getLength(); i++) {
			Node item = childNodes.item(i);
			if (item.getNodeType() == Node.ELEMENT_NODE) {
				Element element = (Element) item;
				// Tag names are case-sensitive, for example "InputSectionStatement". Statements
				// are appended in document order, so their output order follows the XML. Any other
				// tag goes to the inherited filter parser instead of being dropped.
				switch (element.getTagName()) {
					case "address":
						// Only one address is kept, so the last address child wins.
						setAddress(new GccSectionAddress(element));
						break;
					case "InputSectionStatement":
						addGccInputSectionStatement(new GccInputSectionStatement(element)) ;
						break;
					case "AssignmentStatement":
						addGccAssignmentStatement(new GccAssignmentStatement(element) );
						break;
					default:
						parseFilter(element.getTagName(), element);
						break;
				}
			}

		}
	}

	@Override
	protected void parseAttribute(Element rootElem) {
		super.parseAttribute(rootElem);
		setSectionName(rootElem.getAttribute("name"));
		// Each flag is true only for the text "true", ignoring case. A missing name attribute
		// leaves sectionName as "".
		setNoLoad(Boolean.parseBoolean(rootElem.getAttribute("isNoLoad")));
		setKEEPValue(Boolean.parseBoolean(rootElem.getAttribute("keepValue")));
	}
	public void setSectionName(String sectionName){
		this.sectionName = sectionName;

	}

	public String getSectionName(){
		return this.sectionName;

	}

	private void setNoLoad(boolean isNoLoad){
		this.isNoLoad = isNoLoad;
	}
	public boolean isNoLoad(){
		return this.isNoLoad;

	}

	private void setKEEPValue(boolean keepValue){
		this.keepValue = keepValue;
	}

	public boolean getKEEPValue(){
		return this.keepValue;

	}

	private void setAddress(GccSectionAddress address){
		this.address = address;
	}
	/**
	 * When no address child was parsed, an empty address with all fields "" is created and then
	 * cached. Later calls return that same object instead of null.
	 */
	public GccSectionAddress getAddress(){
		if(address == null){
			address = new GccSectionAddress();
		}
		return this.address;
	}


	private void addGccInputSectionStatement(GccInputSectionStatement input){
		this.inputSectionStatements.add(input);
	}
	public List<GccInputSectionStatement> getInputSectionStatements(){
		return this.inputSectionStatements;
	}

	private void addGccAssignmentStatement(GccAssignmentStatement assigment){
		this.assignmentStatements.add(assigment);
	}
	public List<GccAssignmentStatement> getAssignmentStatements(){
		return this.assignmentStatements;
	}

}
