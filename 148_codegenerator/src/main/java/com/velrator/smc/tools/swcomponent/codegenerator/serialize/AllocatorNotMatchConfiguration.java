/*
 * Stands in for a configuration whose allocator does not match, keeping the original configuration
 * memento through the base class. Its getAdapter supplies an issue checker that reports the
 * mismatch, a composite source whose panel offers removal, and a reporter, so the rest of the tool
 * can display and handle it like any other configuration.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.report.AllocatorNotMatchConfigurationReporter;
import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.report.IConfigurationReporter;
import com.velrator.smc.tools.swcomponent.serialize.AbstractUndeserailizableConfiguration;

public class AllocatorNotMatchConfiguration extends AbstractUndeserailizableConfiguration
{
private IConfigurationIssueChecker issueChecker;
	
	private IConfigurationCompositeSource compositeSource;
	
	/**
	 * Passed on to the issue checker when that checker is first created.
	 */
	private Allocator allocator;
	
	public AllocatorNotMatchConfiguration(Allocator allocator, Memento configurationMemento)
	{
		super(configurationMemento);
		this.allocator = allocator;
	}
	
	/**
	 * Matches adapters by exact class identity, so a subtype or any other class gets null. The
	 * issue checker and composite source are built on first request and cached in their fields;
	 * the reporter is built anew on every call.
	 */
	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapter)
	{
		if(adapter == IConfigurationIssueChecker.class)
		{
			if(issueChecker == null)
			{
				issueChecker = new AllocatorNotMatchConfigurationIssueChecker(this,allocator);
			}
			
			return (T) issueChecker;
		}
		else if(adapter == IConfigurationCompositeSource.class)
		{
			if(compositeSource == null)
			{
				compositeSource = new AllocatorNotMatchConfigurationCompositeSource(this);
			}
			
			return (T) compositeSource;
		}else if(adapter == IConfigurationReporter.class)
		{
			return (T) new AllocatorNotMatchConfigurationReporter(this);
		}
		
		return null;
	}

}
