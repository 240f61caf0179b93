/*
 * Stands in for a configuration whose allocator is not supported, keeping the original memento
 * through the base class. getAdapter supplies an issue checker that reports the lack of support, a
 * composite source whose panel offers removal, and a reporter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.report.AllocatorNotSupportConfigurationReporter;
import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.report.IConfigurationReporter;
import com.velrator.smc.tools.swcomponent.serialize.AbstractUndeserailizableConfiguration;

public class AllocatorNotSupportConfiguration extends AbstractUndeserailizableConfiguration
{
private IConfigurationIssueChecker issueChecker;
	
	private IConfigurationCompositeSource compositeSource;
	
	public AllocatorNotSupportConfiguration(Memento configurationMemento)
	{
		super(configurationMemento);
	}
	
	/**
	 * Matches adapters by exact class identity, so any other class gets null. The checker and
	 * composite source are created on first request and reused afterwards, while a new reporter is
	 * built on every call.
	 */
	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapter)
	{
		if(adapter == IConfigurationIssueChecker.class)
		{
			if(issueChecker == null)
			{
				issueChecker = new AllocatorNotSupportConfigurationIssueChecker(this);
			}
			
			return (T) issueChecker;
		}
		else if(adapter == IConfigurationCompositeSource.class)
		{
			if(compositeSource == null)
			{
				compositeSource = new AllocatorNotSupportConfigurationCompositeSource(this);
			}
			
			return (T) compositeSource;
		}else if(adapter == IConfigurationReporter.class)
		{
			return (T) new AllocatorNotSupportConfigurationReporter(this);
		}
		
		return null;
	}

}
