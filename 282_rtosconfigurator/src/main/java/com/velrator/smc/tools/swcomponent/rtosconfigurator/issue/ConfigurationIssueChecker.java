/*
 * Checks an RTOSConfiguration for input errors and adds a ConfigurationInputIssue for each error
 * found. Property actions from the config info are used when it exists. Otherwise the options of
 * the allocatable tree are walked.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.issue;

import com.velrator.smc.tools.swcomponent.fit.model.mdf.Property;
import com.velrator.smc.tools.swcomponent.issue.AbstractConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.setting.IOption;

import java.util.List;

public class ConfigurationIssueChecker extends AbstractConfigurationIssueChecker {

	private RTOSConfiguration configuration;

	public ConfigurationIssueChecker(RTOSConfiguration configuration) {
		super(configuration);
		this.configuration = configuration;
	}

	@Override
	protected void checkeInternal() {
		checkConfigurationIssues();
	}

	/**
	 * Config info takes precedence; the allocatable tree is checked only when there is no config
	 * info and an allocatable exists.
	 */
	private void checkConfigurationIssues() {
		if (configuration.getConfigInfo() != null) {
			checkInputDataIssues(configuration.getConfigInfo().getPropertyList());
		}

		if (configuration.getConfigInfo() == null && configuration.getAllocatable() != null) {
			checkInputDataIssues(configuration.getAllocatable());
		}
	}

	/**
	 * The break limits this list to one issue, however many properties carry the ERROR action.
	 */
	private void checkInputDataIssues(List<Property> propertyList) {
		for (Property property : propertyList) {
			if (property.getAction().equals(com.velrator.smc.tools.swcomponent.fit.model.mdf.Constraint.ActionType.ERROR)) {
				addIssue(new ConfigurationInputIssue());
				break;
			}
		}
	}

	/**
	 * Each allocatable adds at most one issue for its own options. Children are always visited, so
	 * a tree can yield one issue per erroneous node.
	 */
	private void checkInputDataIssues(AbstractAllocatable allocatable) {
		IAllocatableOptionSource optionSource;

		// The allocatable must supply an IAllocatableOptionSource adapter for the loop below.
		optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);

		for (IOption option : optionSource.getOptions()) {
			if (option.isError()) {
				addIssue(new ConfigurationInputIssue());
				break;
			}
		}

		for (AbstractAllocatable child : allocatable.getChildren()) {
			checkInputDataIssues(child);
		}
	}
}
