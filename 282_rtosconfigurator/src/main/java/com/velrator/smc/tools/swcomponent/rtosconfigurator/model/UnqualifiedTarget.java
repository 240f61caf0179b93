/*
 * Reads the toolchains, families, series, groups and boards listed under an "unqualifiedtarget"
 * DOM element into string lists. It parses the same way as the target description, but it adds no
 * default toolchain and builds no parsed board objects. Each board is kept only as text.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.model;

import java.util.Collection;
import java.util.LinkedList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class UnqualifiedTarget {

	private Collection<String> toolchains;

	private Collection<String> families;

	private Collection<String> series;

	private Collection<String> groups;

	private Collection<String> boards;

	
	/**
	 * All lists are created before the tag check, so a wrong tag gives an object whose lists are
	 * all empty but never null.
	 */
	public UnqualifiedTarget(Element rootElem) {
		toolchains = new LinkedList<String>();
		families = new LinkedList<String>();
		series = new LinkedList<String>();
		groups = new LinkedList<String>();
		boards = new LinkedList<String>();
		if (!"unqualifiedtarget".equals(rootElem.getTagName())) {
			return;
		}
		
		NodeList childNodes = rootElem.getChildNodes();
		// Only direct element children are read, and duplicates are kept in document order. Other
		// tags, such as filterpartnumber or scversion, are silently ignored here.
		for (int i = 0; i < childNodes.getLength(); i++) {
			Node item = childNodes.item(i);
			if (item.getNodeType() == Node.ELEMENT_NODE) {
				Element element = (Element) item;
				// Tag matching is case-sensitive, so a child tagged "Board", for example, is
				// skipped.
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
					case "board":
						addBoard(element.getTextContent());
						break;
				}
			}
			 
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

	
	
	
	public Collection<String> getToolchains() {
		return toolchains;
	}

	
	private void addToolchains(String toolchain) {
		this.toolchains.add(toolchain);
	}

	
	
}
