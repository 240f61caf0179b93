/*
 * Stands in for a saved configuration whose component cannot be supported, exposing its behaviour
 * through getAdapter. The issue checker and composite source are each created on first request and
 * cached, so later calls return the same instance, while every reporter request builds a new
 * reporter. Any other adapter type yields null.
 */
package com.velrator.smc.tools.swcomponent.pfg.serialize;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.pfg.report.ComponentNotSupportConfigurationReporter;
import com.velrator.smc.tools.swcomponent.report.IConfigurationReporter;
import com.velrator.smc.tools.swcomponent.serialize.AbstractUndeserailizableConfiguration;

public class ComponentNotSupportConfiguration extends AbstractUndeserailizableConfiguration {

	private IConfigurationIssueChecker issueChecker;

	private IConfigurationCompositeSource compositeSource;

	public ComponentNotSupportConfiguration(Memento configurationMemento) {
		super(configurationMemento);
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// Adapter types are compared by identity against the exact interface classes, so subtypes
		// do not match.
		if (adapter == IConfigurationIssueChecker.class) {
			if (this.issueChecker == null)
				this.issueChecker = new ComponentNotSupportConfigurationIssueChecker(this);
			return (T) this.issueChecker;
		} else if (adapter == IConfigurationCompositeSource.class) {
			if (this.compositeSource == null)
				this.compositeSource = new ComponentNotSupportConfigurationCompositeSource(this);
			return (T) this.compositeSource;
		} else if (adapter == IConfigurationReporter.class) {
			return (T) new ComponentNotSupportConfigurationReporter(this);
		}
		return null;
	}
}
