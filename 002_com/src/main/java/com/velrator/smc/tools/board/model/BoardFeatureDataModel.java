package com.velrator.smc.tools.board.model;

import com.velrator.smc.service.serialize.Memento;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/* 
 * <boardDescription id="rf8pt51" version="0.11">
 *   <boardFeature>
 *     <feature name="Buttons" type="Component">
 *       <components>
 *         <configuration name="Button 1" pins="P08">
 *           <dependency name="ICU" />
 *         </configuration>
 *         <configuration name="Button 2" pins="P30">
 *         </configuration>
 *         <configuration name="Button 3" pins="P60">
 *         </configuration>
 *       </components>
 *     </feature>
 *   </boardFeature>
 *   <supportedBoard>
 *     <board id="rf8pt51" version="0.11" />
 *     <board id="rf8pt51" version="0.12" />
 *   </supportedBoard>
 * </boardDescription>
 */


@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "boardDescription")
public class BoardFeatureDataModel {
/** ID */
	@XmlAttribute(name = "id")
	private String id;

	/** Version */
	@XmlAttribute(name = "version")
	private String version;

	/** List model of each BoardFeature */
	@XmlElementWrapper(name = "boardFeature")
	@XmlElement(name = "feature")
	private List<BoardFeatureModel> boardFeatureList ;
	
	/** List of supported boards */
	@XmlElementWrapper(name = "supportedBoard")
	@XmlElement(name = "board")
	private List<SupportedBoardItem> supportedBoardList ;
	
	/** Memento of the tool-board(rdb) */
	private Memento toolMemento;
	
	public String getModelId() {
		return id;
	}
	
	public String getModelVersion() {
		return version;
	}

	/**
	 * Null when the document has no boardFeature element, since JAXB then leaves the field unset.
	 */
	public List<BoardFeatureModel> getData() {
		return boardFeatureList;
	}
	
	public List<SupportedBoardItem> getSupportedBoardList() {
		return supportedBoardList;
	}
	
	/**
	 * Smallest version among entries with the first board's id. Versions are compared as strings,
	 * so "0.11" ranks below "0.12". The list must be non-empty.
	 */
	public String getSupportedBoardMinVer() {
		String minVer = null;
		for(SupportedBoardItem supBoard : supportedBoardList) {
			//Skip boards whose id differs from the first supported board
			if( !getSupportedBoardId().equals(supBoard.getBoardId())) {
				continue;
			}
			
			String ver = supBoard.getBoardVersion();
			if (minVer == null) {
				minVer = ver;
			} else {
				minVer = (minVer.compareTo(ver) < 0) ? minVer : ver;
			}
		}
		return minVer;
	}
	
	/**
	 * The list must be non-empty; this reads entry zero.
	 */
	public String getSupportedBoardId() {
		return supportedBoardList.get(0).getBoardId();
	}

	public Memento getToolMemento() {
		return toolMemento;
	}

    /**
     * Set up memento and BoardFeatureModel
     * @param toolMemento
     */
	public void initModel(Memento toolMemento) {
		this.toolMemento = toolMemento;
		
		// Every feature gets the same tool memento. Features without components keep theirs unset.
		// Requires a boardFeature element, or the list is null.
		for(BoardFeatureModel featureModel: boardFeatureList) {
			featureModel.init(toolMemento);
		}
	}
}
