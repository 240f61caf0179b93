/*
 * Supplies the RL78 model setting for a project, building a new RL78ModelSetting from the project
 * and pin factory on every call, with no caching between calls.
 */
package com.velrator.smc.tools.pins.rl78.extensionprovider;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.model.PinFactory;
import com.velrator.smc.tools.pins.model.setting.IModelSettingProvider;
import com.velrator.smc.tools.pins.model.setting.ModelSetting;
import com.velrator.smc.tools.pins.rl78.model.setting.RL78ModelSetting;

public class ModelSettingProvider implements IModelSettingProvider {

	@Override
	public ModelSetting getModelSetting(ISMCProject project, PinFactory pinFactory) {
		return new RL78ModelSetting(project, pinFactory);
	}

}
