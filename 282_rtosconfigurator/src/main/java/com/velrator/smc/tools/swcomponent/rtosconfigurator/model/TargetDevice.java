/*
 * Builds a device-target description from a DOM element whose tag is "target" or
 * "additionaltarget". The constructor walks the direct child elements and sorts their text or
 * parsed objects into per-kind lists. Every list is created before the tag check, so an element
 * with any other tag yields empty lists and never null. Getters return the live lists rather than
 * copies, so changes a caller makes are seen by every other holder of this object.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.model;

import java.util.Collection;
import java.util.LinkedList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TargetDevice {

	private Collection<String> toolchains;

	private Collection<String> families;

	private Collection<String> series;

	private Collection<String> groups;

	private Collection<String> boards;

	private Collection<Board> boardList;

	private ScVersion scVersion;

	private Collection<FilterPartNumber> filterPartNumbers;

	
	public TargetDevice(Element rootElem) {
		toolchains = new LinkedList<String>();
		families = new LinkedList<String>();
		series = new LinkedList<String>();
		groups = new LinkedList<String>();
		boards = new LinkedList<String>();
		boardList = new LinkedList<Board>();
		filterPartNumbers = new LinkedList<FilterPartNumber>();
		
		// An unrecognised root tag returns here, before the defaulting step below, so such an
		// object ends with no toolchains at all rather than the "RXC" default.
		if (!"target".equals(rootElem.getTagName()) && 
				!"additionaltarget".equals(rootElem.getTagName())) {
			return;
		}
		NodeList childNodes = rootElem.getChildNodes();
		// Only direct children are visited, and text or comment nodes are skipped by the type
		// check. Repeated tags are appended in document order with duplicates kept, and unknown
		// tags fall through the switch and are ignored.
		for (int i = 0; i < childNodes.getLength(); i++) {
			Node item = childNodes.item(i);
			if (item.getNodeType() == Node.ELEMENT_NODE) {
				Element element = (Element) item;
				switch (element.getTagName()) {
					case "toolchain":
						addToolchains(element.getTextContent());
						break;
					case "family":
						addFamily(element.getTextContent());
						break;
					case "series":
						addSerries(element.getTextContent());
						break;
					case "group":
						addGroup(element.getTextContent());
						break;
					// A board child is recorded twice: once as its raw text in boards, and once as
					// a parsed Board object in boardList, so both lists grow together and keep the
					// same order.
					case "board":
						addBoard(element.getTextContent());
						addBoards(new Board(element));
						break;
					case "filterpartnumber":
						addFilterPartNumbers(new FilterPartNumber(element));
						break;
					// Only one version is kept, so if several scversion children appear, the last
					// one wins.
					case "scversion":
						setScVersion(new ScVersion(element));
						break;
				}
			}
			 
		}
		// Runs only for a recognised tag. For example, <target><family>A</family></target> has no
		// toolchain children and ends with toolchains equal to ["RXC"].
		if (toolchains.isEmpty()) {
			toolchains.add("RXC");
		}
	}

	
	
	public Collection<String> getFamilies() {
		return families;
	}

	
	private void addFamily(String family) {
		this.families.add(family);
	}

	
	
	public Collection<String> getSeries() {
		return series;
	}

	
	
	private void addSerries(String serries) {
		this.series.add(serries);
	}
	
	
	public Collection<String> getGroups() {
		return groups;
	}

	
	
	private void addGroup(String group) {
		this.groups.add(group);
	}

	
	public Collection<String> getBoard() {
		return boards;
	}




	private void addBoard(String board) {
		this.boards.add(board);
	}

	protected void addBoards(Board board) {
		this.boardList.add(board);
	}

	
	public Collection<Board> getBoards() {
		return this.boardList;
	}
	
	
	public Collection<String> getToolchains() {
		return toolchains;
	}

	
	/**
	 * Public, unlike the other adders, so callers can append toolchains after construction. The
	 * "RXC" default stays in the list even if more toolchains are added later.
	 */
	public void addToolchains(String toolchain) {
		this.toolchains.add(toolchain);
	}

	public ScVersion getScVersion() {
		return scVersion;
	}



	private void setScVersion(ScVersion scVersion) {
		this.scVersion = scVersion;
	}

	public Collection<FilterPartNumber> getFilterPartNumbers() {
		return filterPartNumbers;
	}

	private void addFilterPartNumbers(FilterPartNumber filterPartNumber) {
		this.filterPartNumbers.add(filterPartNumber);
	}

	
	
}
