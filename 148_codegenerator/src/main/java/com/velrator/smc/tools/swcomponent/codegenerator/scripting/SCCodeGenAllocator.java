/*
 * Adapts an Allocator for scripting by handing its context and id to the base class.
 * createConfiguration builds a new Configuration around a freshly created allocatable, registers
 * it through addConfiguration and returns it wrapped as SCCodeGenConfiguration.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scripting;

import com.velrator.smc.configuration.scripting.api.AbstractSCAllocator;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;

public class SCCodeGenAllocator extends AbstractSCAllocator {

	private final Allocator fAllocator;

	public SCCodeGenAllocator(Allocator allocator) {

		super(allocator.getContext(), allocator.getId());
		fAllocator = allocator;
	}

	@Override
	public String getId() {
		return fAllocator.getId();
	}

	@Override
	public SCCodeGenConfiguration createConfiguration(String name) {

		IConfiguration configuration = new Configuration(name, true, fAllocator.createAllocatable());
		addConfiguration(configuration);
		return new SCCodeGenConfiguration(configuration);
	}
}
