/*
 * Holds the blocked-board records bound by JAXB from a "data-set" root and tells whether a key
 * matches any record's id.
 */
package com.velrator.smc.tools.board.page;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "data-set")
public class BoardBlockedInfo {

	@XmlElement(name = "record")
	private List<BoardBlockedItem> blockList = new ArrayList<>();

	/**
	 * Scans records in order with an exact, case-sensitive match; an empty list returns false, and
	 * key must be non-null once records exist.
	 */
	public boolean isBlocked(String key) {
		boolean found = false;
		for (BoardBlockedItem item : blockList) {
			if (key.equals(item.moduleKey)) {
				found = true;
				break;
			}
		}

		return found;
	}

}
