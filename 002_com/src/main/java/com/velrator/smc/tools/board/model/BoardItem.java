/*
 * JAXB-bound board identity read from the attributes id, display, partNumber and html. getName
 * returns display and getDeviceid returns partNumber. The two-argument constructor sets only
 * display and id, so partNumber and html stay null.
 */
package com.velrator.smc.tools.board.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class BoardItem {
	
	@XmlAttribute
	private String id;
	@XmlAttribute
	private String display;
	@XmlAttribute
	private String partNumber;
	@XmlAttribute
	private String html;

	public BoardItem() {
		//JAXB no-arg default constructor
	}
	public BoardItem(String display, String id) {
		this.display = display;
		this.id = id;
	}
	
	public String getId() {
		return id;
	}
	
	public String getDeviceid(){
		return partNumber;		
	}
	public String getName() {
		return display;
	}
		
	public String getHtmlPath() {
		return html;
	}



}
