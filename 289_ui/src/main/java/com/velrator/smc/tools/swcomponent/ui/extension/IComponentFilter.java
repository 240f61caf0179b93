/*
 * Decides per project whether a component should be filtered out; implementations are looked up by
 * source id.
 */
package com.velrator.smc.tools.swcomponent.ui.extension;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IComponent;

public interface IComponentFilter {
	public boolean shouldBeFilter(ISMCProject project, IComponent iComponent);
}
