/*
 * JAXB-bound description of one board, read from a boardInfo XML element. Its child elements give
 * the board identity, version info, system values and pin settings. The version, filter and system
 * accessors turn a missing child into an empty string or an empty Optional, so the board
 * capability can publish their values directly.
 */
package com.velrator.smc.tools.board.model;

import java.util.Map;
import java.util.Optional;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "boardInfo")
public class BoardInfo {
	
	@XmlElement(name="board")
	private BoardItem boardItem;
	
	@XmlElement(name="info")
	private VersionItem versionItem;
	
	@XmlElement(name="system")
	private SystemInfo systemInfo;
	
	@XmlElement(name="pin")
	private PinInfo pinInfo;
	
	public BoardInfo() {
		// no arg constructor for JAXB
	}
	
	/**
	 * Builds a board with only its identity set; version, system and pin stay null, so getVersion
	 * and both filters return empty strings.
	 */
	public BoardInfo(String display, String id) {
		this.boardItem = new BoardItem(display, id);
	}

	public BoardItem getBoardItem() {
		return boardItem;
	}

	public String getVersion() {
		if (versionItem == null) {
			return "";
		}
		
		return versionItem.getVersion();
	}

	public String getSearchFilter() {
		if (pinInfo != null) {
			return pinInfo.getCommentExpression();
		}
		return "";
	}
	
	public String getFunctionIdFilter() {
		if (pinInfo != null) {
			return pinInfo.getIdExpression();
		}
		
		return "";
	}

	/**
	 * Unlike getVersion, this also rejects an info element that is present but has a null or empty
	 * version.
	 */
	public boolean hasVersion() {
		return versionItem != null && versionItem.getVersion() != null && !versionItem.getVersion().isEmpty();
	}

	/**
	 * @return emulator value, can be empty.
	 */
	public Optional<String> getEmulator() {
		// An absent system element gives an empty Optional; otherwise the result of the "emulator"
		// lookup is returned.
		return systemInfo == null ? Optional.empty() : systemInfo.getSystemValue("emulator");
	}

	public Optional<String> getPowerTarget() {
		return systemInfo == null ? Optional.empty() : systemInfo.getSystemValue("powerTarget");
	}
	
	/**
	 * @return the filtered symbolic name map of the pin info
	 */
	public Map<String, String> getPinIdsFromSymbolicName() {
		return pinInfo.getFilteredSymbolicList();
	}
	
	
}
