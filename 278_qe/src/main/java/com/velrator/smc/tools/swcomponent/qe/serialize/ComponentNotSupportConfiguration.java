/*
 * Stands in for a configuration that could not be deserialized, keeping only its memento via the
 * superclass. It serves two helpers through getAdapter, and each is built on first request and
 * cached in a field, so repeated lookups return the same instance.
 */
package com.velrator.smc.tools.swcomponent.qe.serialize;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.serialize.AbstractUndeserailizableConfiguration;

public class ComponentNotSupportConfiguration extends
		AbstractUndeserailizableConfiguration {

	private IConfigurationIssueChecker issueChecker;
	private IConfigurationCompositeSource compositeSource;

	public ComponentNotSupportConfiguration(Memento configurationMemento) {
		super(configurationMemento);
	}
	

	/**
	 * Matches the requested class by identity, and any adapter type other than the two handled
	 * here yields null.
	 */
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		if (adapter == IConfigurationIssueChecker.class) {
			if (issueChecker == null) {
				issueChecker = new ComponentNotSupportConfigurationIssueChecker(
						this);
			}
			return (T) issueChecker;
		} else if (adapter == IConfigurationCompositeSource.class) {
			if (compositeSource == null) {
				compositeSource = new ComponentNotSupportConfigurationCompositeSource(
						this);
			}
			return (T) compositeSource;
		} 
		return null;
	}
}
