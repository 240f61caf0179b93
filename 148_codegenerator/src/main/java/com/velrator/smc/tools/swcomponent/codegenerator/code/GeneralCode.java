/*
 * Answers whether named components have an in-use configuration in the current project, optionally
 * also requiring a given allocator type. Each public check wraps its loop in an anonymous
 * ServiceReader over IComponentService, reads the project's service entry, and returns the run
 * result. The private hasValidConfiguration overloads scan one component's configurations. Only
 * configurations that are instances of Configuration count. Generated code is the template's code
 * turned into a string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.code;

import com.velrator.smc.parser.template.Template;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;

public abstract class GeneralCode extends AbstractCode {
    public GeneralCode(ISMCProject project) {
        this.setProject(project);
    }
	
	/**
	 * Stops at the first component with a qualifying configuration; an empty argument list gives
	 * false.
	 */
	public boolean checkComponentsInuse(final String... components) {
		ServiceReader<IComponentService, Boolean> componentsInuse = new ServiceReader<IComponentService, Boolean>(IComponentService.class) {
			@Override
			protected Boolean operation(IComponentService componentService) {
				IComponentServiceEntry componentServiceEntry = componentService.getServiceEntry(getProject());
				
				for (int i = 0; i < components.length; i++) {
					if (hasValidConfiguration(componentServiceEntry, components[i])) {
						return true;
					}
				}
				
				return false;
			}

		};
		
		return componentsInuse.run();
	}
	
	private boolean hasValidConfiguration(IComponentServiceEntry componentServiceEntry,
			String component) {
		for (IConfiguration configuration : componentServiceEntry.getConfigurations(component)) {
			// The instanceof test skips other IConfiguration types even when they report being in
			// use.
			if (configuration.getInuse() && (configuration instanceof Configuration)) {
				return true;
			}
		}
		
		return false;
	}

	public boolean checkComponentTypeInuse(final String component, final String allocatableType) {
		ServiceReader<IComponentService, Boolean> componentsInuse = new ServiceReader<IComponentService, Boolean>(IComponentService.class) {
			@Override
			protected Boolean operation(IComponentService componentService) {
				IComponentServiceEntry componentServiceEntry = componentService.getServiceEntry(getProject());
				
				if (hasValidConfiguration(componentServiceEntry, component, allocatableType)) {
					return true;
				}
				
				return false;
			}

		};
		
		return componentsInuse.run();
	}

	private boolean hasValidConfiguration(IComponentServiceEntry componentServiceEntry,
			String component, String allocatableType) {
		for (IConfiguration configuration : componentServiceEntry.getConfigurations(component)) {
			if (configuration.getInuse() && (configuration instanceof Configuration)) {
				Allocatable allocatable = configuration.getAdapter(Allocatable.class);
				// Calls equals on allocatableType, so it must not be null; a match needs the same
				// text as the allocator type of an in-use Configuration.
				if (allocatableType.equals(allocatable.getAllocator().getType())) {
					return true;
				}
			}
		}
		
		return false;
	}
	
	@Override
	protected String generateCode(Template codeTemplate) {
		return codeTemplate.getCode().toString();
	}
}
