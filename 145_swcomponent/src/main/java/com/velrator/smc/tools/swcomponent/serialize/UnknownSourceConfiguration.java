/*
 * Memento-backed configuration that adapts to exactly three types: an issue checker, a composite
 * source and a reporter. The checker and composite source are created on first request and then
 * reused, a new reporter is built on each request, and any other adapter type yields null.
 */
package com.velrator.smc.tools.swcomponent.serialize;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.internal.report.ConfigurationReporter;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.report.IConfigurationReporter;

public class UnknownSourceConfiguration extends AbstractUndeserailizableConfiguration{

	private IConfigurationIssueChecker issueChecker;
	private IConfigurationCompositeSource compositeSource;
	public UnknownSourceConfiguration(Memento configurationMemento) {
		super(configurationMemento);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapter) {
		// Types are compared by identity, so a subclass or superclass class object of these three
		// falls through and yields null.
		if ( adapter == IConfigurationIssueChecker.class ) {
			if ( this.issueChecker == null ) {
				this.issueChecker = new UnknownSourceConfigurationIssueChecker(this);
			}
			return (T) this.issueChecker;
		}
		else if ( adapter == IConfigurationCompositeSource.class ) {
			if ( this.compositeSource == null ) {
				this.compositeSource = new UnknownSourceConfigurationCompositeSource(this);
			}
			return (T) this.compositeSource;
		}else if ( adapter == IConfigurationReporter.class ) {
			return (T) new ConfigurationReporter(this);
		}
		
		
		return null;
	}
	
	
	
}
