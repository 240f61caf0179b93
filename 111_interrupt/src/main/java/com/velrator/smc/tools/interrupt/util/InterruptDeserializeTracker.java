/*
 * Describes the interrupt tool to project deserialization. It always reports a match and a
 * transfer, ignores setTransfer, and gives a fixed id, name and description. Its only adapter is a
 * reporter that compares the memento child found by getChild("tool", "Interrupt") under the root
 * node with the project's current interrupt model.
 */
package com.velrator.smc.tools.interrupt.util;

import com.velrator.smc.report.IReporter;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.project.IToolDeserializeTracker;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.interrupt.eventhandler.InterruptAllocatorService;
import com.velrator.smc.tools.interrupt.international.Messages;
import com.velrator.smc.tools.interrupt.page.InterruptController;

public class InterruptDeserializeTracker implements IToolDeserializeTracker
{
	private static String pageId = "Interrupt";	
	private static String pageName = Messages.InterruptPage_PageName;	
	private static String pageDescription = Messages.InterruptPage_PageDesc;	
	private ISMCProject smcProject;
	private Memento rootMemento;
	
	public InterruptDeserializeTracker(ISMCProject project, Memento rootnode)
	{
		smcProject = project;
		rootMemento=rootnode;
	}
	
	@Override
	public boolean getMatch()
	{	
		return true;
	}


	@Override
	public boolean getTransfer()
	{
		return true;
	}


	@Override
	public void setTransfer(boolean transfer)
	{

	}


	@Override
	public <T> T getAdapter(Class<T> adapter)
	{
		
		// The controller is looked up on each call, so every adapter request returns null while
		// the project has no allocator.
		InterruptController  interruptController= InterruptAllocatorService.getAllocator(smcProject);		
		
		if(interruptController == null)
		{
			return null;
		}
		if(adapter == IReporter.class)
		{
			// The reporter receives the current model and the saved subtree, and it builds its
			// comparison from these two.
			return adapter.cast(new InterruptReporter(interruptController.getInterruptModel(),rootMemento.getChild("tool","Interrupt")));
		}
		return null;
	}


	@Override
	public String getId()
	{
		
		return pageId;
	}


	@Override
	public String getName()
	{
		
		return pageName;
	}


	@Override
	public String getDescription()
	{
		
		return pageDescription;
	}	
}
