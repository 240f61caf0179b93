/*
 * Holds a configuration for a component that is not supported, kept as a memento by the base
 * class, and hands out its helpers through getAdapter.
 */
package com.velrator.smc.tools.swcomponent.faa.serialize;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.faa.reporter.ComponentNotSupportConfigurationReporter;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.report.IConfigurationReporter;
import com.velrator.smc.tools.swcomponent.serialize.AbstractUndeserailizableConfiguration;

public class ComponentNotSupportConfiguration extends AbstractUndeserailizableConfiguration {

	public ComponentNotSupportConfiguration(Memento configurationMemento) {
		super(configurationMemento);
	}

	
	
	private IConfigurationIssueChecker issueChecker;
	private IConfigurationCompositeSource compositeSource;
	
	/**
	 * The issue checker and the panel source are built on the first request and reused after that;
	 * a new reporter is built on every call. Any other adapter type gives null. Each cast matches
	 * because its branch runs only on an exact class match.
	 */
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		if (adapter == IConfigurationIssueChecker.class) {
			if (issueChecker == null) {
				issueChecker = new ComponentNotSupportConfigurationIssueChecker(this);
			}
			return (T)issueChecker;
		}
		if (adapter == IConfigurationCompositeSource.class) {
			if (compositeSource == null) {
				compositeSource = new ComponentNotSupportConfigurationCompositeSource(this);
			}
			return (T)compositeSource;
		}
		if (adapter == IConfigurationReporter.class) {
			return (T)new ComponentNotSupportConfigurationReporter(this);
		}
		return null;
	}

}
