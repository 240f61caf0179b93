/*
 * Process-wide enum singleton that holds parsed board feature models by board key in a HashMap.
 * Storing a key again replaces its model, and looking up an unknown key returns null.
 */
package com.velrator.smc.tools.board.model;

import java.util.HashMap;
import java.util.Map;

public enum BoardFeatureDataModelProvider {
	INSTANCE;
	
	private Map<String, BoardFeatureDataModel> boardFeatureDataModelMap ;
	public BoardFeatureDataModel getBoardFeatureDataModel(String key) {
		return boardFeatureDataModelMap.get(key);
	}
	
	private BoardFeatureDataModelProvider() {
		boardFeatureDataModelMap = new HashMap<>();
	}
	
	public void setBoardFeatureDataModelMap(String boardKey,
			BoardFeatureDataModel model) {
		boardFeatureDataModelMap.put(boardKey, model);
		
	}

}
