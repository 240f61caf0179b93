/*
 * Chooses which composite source renders an RTOS configuration and delegates widget creation to
 * it. An AmazonFreeRTOS configuration with no module info and a grid or app allocator gets the
 * missing-package placeholder. Other grid or app configurations use the configuration's own
 * adapter, and every remaining allocator type uses the allocatable's adapter.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.composite;

import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSConfiguration;

import org.eclipse.swt.widgets.Composite;

public class ConfigurationCompositeSource implements IConfigurationCompositeSource {
	private RTOSConfiguration configuration;

	public ConfigurationCompositeSource(RTOSConfiguration configuration) {
		this.configuration = configuration;
	}

	@Override
	public Composite createComposite(Composite parent, int style) {
		ICompositeSource compositeSource = configuration.getAllocatable()
				.getAdapter(ICompositeSource.class);
		String type = configuration.getAllocatable().getAllocator().getType();
		// The rtosType check is combined with the allocator type, so only grid or app
		// configurations ever get the placeholder.
		if ("AmazonFreeRTOS".equals(configuration.getRtosType().toString())
				&& configuration.getModuleInfo() == null
				&& ("gridConfiguration".equals(type) || "appConfiguration".equals(type))) {
			compositeSource = new ComponentNotFoundCompositeSource(configuration.getProject(), configuration);
		} else if ("gridConfiguration".equals(type) || "appConfiguration".equals(type) ) {
			compositeSource =  configuration.getAdapter(ICompositeSource.class);
		} else {
			compositeSource = configuration.getAllocatable().getAdapter(ICompositeSource.class);
		}

		// Whatever this returns is the composite that the selected source built.
		return compositeSource.createComposite(parent, style);
	}

}
