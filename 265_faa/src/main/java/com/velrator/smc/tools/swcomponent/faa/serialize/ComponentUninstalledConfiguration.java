/*
 * Holds a configuration whose component is not installed, kept as a memento by the base class, and
 * hands out its issue checker, panel source and reporter through getAdapter.
 */
package com.velrator.smc.tools.swcomponent.faa.serialize;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.faa.reporter.ComponentUnistalledConfigurationReporter;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.report.IConfigurationReporter;
import com.velrator.smc.tools.swcomponent.serialize.AbstractUndeserailizableConfiguration;

public class ComponentUninstalledConfiguration extends AbstractUndeserailizableConfiguration {
	
	
	public ComponentUninstalledConfiguration(Memento configurationMemento) {
		super(configurationMemento);
	}
	
	private IConfigurationIssueChecker issueChecker;
	private IConfigurationCompositeSource compositeSource;
	
	/**
	 * The issue checker and the panel source are created on the first request and reused after
	 * that. The reporter is built anew on each call, and any other adapter type returns null. Each
	 * cast matches because its branch runs only on an exact class match.
	 */
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		if (adapter == IConfigurationIssueChecker.class) {
			if (issueChecker == null) {
				issueChecker = new ComponentUnistalledConfigurationIssueChecker(this);
			}
			return (T)issueChecker;
		}
		if (adapter == IConfigurationCompositeSource.class) {
			if (compositeSource == null) {
				compositeSource = new ComponentUnistalledConfigurationCompositeSource(this);
			}
			return (T)compositeSource;
		}
		if (adapter == IConfigurationReporter.class) {
			return (T)new ComponentUnistalledConfigurationReporter(this);
		}
		return null;
	}

}
