/*
 * Publishes the selected board's description as attributes of a dependence-service capability in
 * its own namespace, so other tools can read it. The attributes are the board name, display name,
 * version, file path, LED filters and alternate pins, under fixed key constants. updateBoardType
 * rewrites all of these except the alternate-pin attribute in one call, and updateBoardAltPin sets
 * that attribute alone. The service event and adapter hooks do nothing.
 */
package com.velrator.smc.tools.board.dependance;

import com.velrator.smc.service.dependence.AbstractCapability;
import com.velrator.smc.service.dependence.CapabilityServiceEvent;
import com.velrator.smc.service.dependence.RequirementServiceEvent;
import com.velrator.smc.tools.board.model.BoardInfo;

public class BoardCapability extends AbstractCapability {

	private static final String NAMESPACE = "com.velrator.smc.board.info";
	private static final String ID = "com.velrator.smc.board.info.capability";
	private static final String BOARDNAME = "com.velrator.smc.board.info.boardname";
	private static final String BOARDDISPLAY = "com.velrator.smc.board.info.boarddisplay";
	private static final String BOARDVERSION = "com.velrator.smc.board.info.boardversion";
	private static final String BOARDPATH = "com.velrator.smc.board.info.boardpath";
	private static final String LEDSEARCHFILTER = "com.velrator.smc.board.info.ledsearchfilter";
	private static final String LEDFUNCTIONIDFILTER = "com.velrator.smc.board.info.ledfunctionidfilter";
	private static final String BOARDFEATUREALTPIN = "com.velrator.smc.board.info.boardfeaturealtpin";
	
	public BoardCapability() {
		setNamespace(NAMESPACE);
		setId(ID);
	}
	
	void updateBoardType(String boardKey, String boardPath, BoardInfo boardInfo ){

		setAttribute(BOARDNAME, boardKey);
		// A null path is published as the fixed text "Custom User Board".
		if(boardPath==null){
			setAttribute(BOARDPATH, "Custom User Board");
		}else { 
			setAttribute(BOARDPATH, boardPath);
		}

		if(boardInfo != null){
			setAttribute(BOARDDISPLAY, boardInfo.getBoardItem().getName());
			setAttribute(BOARDVERSION, boardInfo.getVersion());
			setAttribute(LEDSEARCHFILTER, boardInfo.getSearchFilter());
			setAttribute(LEDFUNCTIONIDFILTER, boardInfo.getFunctionIdFilter());
		}else{
			// Without board info, display and version are parsed from the key, and both LED
			// filters are cleared to empty strings.
			String [] boardDisplayVersion =  getBoardDisplayVersionInfo(boardKey);
			setAttribute(BOARDDISPLAY, boardDisplayVersion[0]);
			setAttribute(BOARDVERSION, boardDisplayVersion[1]);
			setAttribute(LEDSEARCHFILTER, "");
			setAttribute(LEDFUNCTIONIDFILTER, "");
		}  
	}
	
	void updateBoardAltPin(String altPin ){
		setAttribute(BOARDFEATUREALTPIN, altPin);
	}
	

	/**
	 * Splits a key such as "RSK (V1.00)" at "(" into display "RSK" and version "V1.00", which is
	 * cut at the first ")". A key without "(" becomes the display name with an empty version. When
	 * text follows "(" but holds no ")", the version stays empty.
	 */
	private String [] getBoardDisplayVersionInfo(String boardKey){
		String boardDisplay = "";
		String boardVersion = "";
		
		if( boardKey.contains("(") ){
			//split a key of the form "display (version)"
			String [] boardInfo = boardKey.split("\\(");
			boardDisplay = boardInfo[0].trim();
			if(boardInfo[1].contains(")")){
				boardVersion = boardInfo[1].split("\\)")[0].trim();
			}
		}else{
			boardDisplay = boardKey;
		} 
		
		String[] returnBoard = {boardDisplay,boardVersion};
		return returnBoard;
	}

	@Override
	public void capabilityServiceEvent(CapabilityServiceEvent event) {
		//not use
	}

	@Override
	public void requirementServiceEvent(RequirementServiceEvent event) {
		//not use
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// not use
		return null;
	}

}
