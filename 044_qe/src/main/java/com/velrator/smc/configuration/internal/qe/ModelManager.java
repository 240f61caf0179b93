/*
 * Process-wide cache of one ModelInfo per IProject, reached through a lazily created singleton.
 */
package com.velrator.smc.configuration.internal.qe;

import java.util.HashMap;

import org.eclipse.core.resources.IProject;

public class ModelManager {

	private HashMap<IProject, ModelInfo> modelInfoMap;
	private static ModelManager instance = null;

	private ModelManager() {
		modelInfoMap = new HashMap<>();
	}

	public static ModelManager getInstance() {
		if(instance == null) {
			instance = new ModelManager();
		}
		return instance;
	}

	/**
	 * Never returns null: an unknown project gets a new entry, and every call, whether cached or
	 * not, reloads the model from the saved data before returning it.
	 */
	public ModelInfo getModelInfo(IProject project) {
		ModelInfo modelInfo = modelInfoMap.get(project);
		if(modelInfo == null) {
			modelInfo = new ModelInfo(project);
			addModelInfo(project, modelInfo);
		}
		modelInfo.loadModelInfo();
		return modelInfo;
	}

	public void addModelInfo(IProject project, ModelInfo modelInfo) {
		modelInfoMap.put(project, modelInfo);
	}
}
