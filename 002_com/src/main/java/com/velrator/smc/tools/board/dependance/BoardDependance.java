/*
 * Binds one project to a single BoardCapability. The constructor creates the capability,
 * initializes it with the project's dependence-service entry and registers it in that entry. Later
 * update calls forward board selections and alternate pins to that same capability.
 * updateCapability reads the current board key and info from a BoardModel and looks up the board's
 * target file path in the board registry.
 */
package com.velrator.smc.tools.board.dependance;

import com.velrator.smc.service.dependence.IDependenceServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.board.model.BoardInfo;
import com.velrator.smc.tools.board.model.BoardModel;
import com.velrator.smc.tools.board.page.BoardRegistry;
import com.velrator.smc.tools.board.page.BoardService;

public class BoardDependance {
	
	private ISMCProject smcProject;
	private BoardCapability capability;
	
	public BoardDependance(ISMCProject smcProject){
		this.smcProject = smcProject;
		createDependencies();
	} 
	
	public  void updateBoardInfo(String boardKey, String boardPath, BoardInfo boardInfo){
		capability.updateBoardType(boardKey, boardPath,boardInfo);
	}
	
	public  void updateBoardFeature(String altpins){
		capability.updateBoardAltPin(altpins);
	}

	/**
	 * Service method
	 */
	public  BoardCapability getCapability() {
		return capability;
	}


	private void createDependencies() {
		IDependenceServiceEntry serviceEntry = BoardService.getDependenceServiceEntry(smcProject);
	
		capability = new BoardCapability();
		capability.initialize(serviceEntry);
		serviceEntry.addCapability(capability);
	}

	public void updateCapability(BoardModel model) {
		capability.updateBoardType(model.getCurrentBoard(),BoardRegistry.getInstance().getTargetBDFPath(model.getCurrentBoard()),model.getCurrentBoardInfo());
	}
	
}
