package com.velrator.smc.tools.system.rl78.page.unknown;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.system.rl78.model.SystemModel;
import com.velrator.smc.tools.system.rl78.model.service.SectionsService;

/**
 * Model of a device group without its own system model, or whose model could not be built. It has
 * no sections, so the System page shows an empty form.
 */
public class UnknowSystemModel extends SystemModel {

	@Override
	public SectionsService getSectionsService() {
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		if (adapter == ISMCProject.class) {
			return (T) project;
		}
		return null;
	}
}
