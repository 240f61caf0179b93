package com.velrator.smc.tools.pins.model.setting;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.model.PinFactory;

/**
 * Supplies the ModelSetting for a project, built with the given pin factory.
 */
public interface IModelSettingProvider {
	public ModelSetting getModelSetting(ISMCProject prj, PinFactory pinFactory);
}
