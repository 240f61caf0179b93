/*
 * Configuration rebuilt from a memento when its component is not installed. getAdapter hands out
 * the helpers that check, display and report it.
 */
package com.velrator.smc.tools.swcomponent.sms.serialize;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.report.IConfigurationReporter;
import com.velrator.smc.tools.swcomponent.serialize.AbstractUndeserailizableConfiguration;
import com.velrator.smc.tools.swcomponent.sms.report.ComponentUnistalledConfigurationReporter;

public class ComponentUninstalledConfiguration extends
		AbstractUndeserailizableConfiguration {
	private IConfigurationIssueChecker issueChecker;
	private IConfigurationCompositeSource compositeSource;

	/**
	 * @param configurationMemento
	 */
	public ComponentUninstalledConfiguration(
			Memento configurationMemento) {
		super(configurationMemento);
	}
	
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.component.IConfiguration#getAdapter(java.lang.Class)
	 */
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// This is an identity comparison on the Class object, so only the exact interface
		// requested matches, not a subtype.
		if (adapter == IConfigurationIssueChecker.class) {
			if (issueChecker == null) {
				// Created on first request and reused afterwards, so repeated lookups return the
				// same checker.
				issueChecker = new ComponentUnistalledConfigurationIssueChecker(this);
			}
			
			return (T) issueChecker;
		}
		
		if (adapter == IConfigurationCompositeSource.class) {
			if (compositeSource == null) {
				compositeSource = new ComponentUnistalledConfigurationCompositeSource(this);
			}
			
			return (T) compositeSource;
		}
		if (adapter == IConfigurationReporter.class) {
			// Unlike the checker and the composite source, a new reporter is built on every
			// request.
			return (T) new ComponentUnistalledConfigurationReporter(this);
		}
		
		// Any other adapter type yields null, so callers must check the result.
		return null;
	}

}
