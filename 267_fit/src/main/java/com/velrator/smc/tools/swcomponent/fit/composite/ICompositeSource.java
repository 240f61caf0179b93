/*
 * Lets a configuration's settings UI be built as an SWT Composite, given the component page
 * service and an SWT style bit mask.
 */
package com.velrator.smc.tools.swcomponent.fit.composite;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import org.eclipse.swt.widgets.Composite;

public interface ICompositeSource {
	
	/**
	 * Get the composite corresponding to the configuration
	 */
	public Composite createComposite(IConfiguration component, ComponentPageService panelService, int style);

}
