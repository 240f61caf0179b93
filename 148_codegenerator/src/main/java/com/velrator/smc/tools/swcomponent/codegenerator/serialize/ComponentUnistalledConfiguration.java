/*
 * Represents a stored configuration whose component is not installed, built from its saved
 * memento. It offers its own issue checker, panel source and reporter through getAdapter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.report.ComponentUnistalledConfigurationReporter;
import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.report.IConfigurationReporter;
import com.velrator.smc.tools.swcomponent.serialize.AbstractUndeserailizableConfiguration;

public class ComponentUnistalledConfiguration extends
		AbstractUndeserailizableConfiguration {

	/**
	 * Created on first request in getAdapter and then reused, as is compositeSource.
	 */
	private IConfigurationIssueChecker issueChecker;
	private IConfigurationCompositeSource compositeSource;

	public ComponentUnistalledConfiguration(Memento configurationMemento) {
		super(configurationMemento);
	}

	/**
	 * The casts are unchecked, but each branch returns an object of the exact class it matched.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		if (adapter == IConfigurationIssueChecker.class) {
			if (issueChecker == null) {
				issueChecker = new ComponentUnistalledConfigurationIssueChecker(
						this);
			}
			return (T) issueChecker;
		}
		if (adapter == IConfigurationCompositeSource.class) {
			if (compositeSource == null) {
				compositeSource = new ComponentUnistalledConfigurationCompositeSource(
						this);
			}
			return (T) compositeSource;
		}
		// Unlike the other two adapters, the reporter is rebuilt on every call.
		if (adapter == IConfigurationReporter.class) {
			return (T) new ComponentUnistalledConfigurationReporter(this);
		}
		// Any other requested type, subtypes of the three above included, yields null.
		return null;
	}

}
