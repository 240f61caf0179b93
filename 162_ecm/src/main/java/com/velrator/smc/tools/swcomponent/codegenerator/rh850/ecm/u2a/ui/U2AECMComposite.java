/*
 * Sets up the U2A ECM settings panel. It reads the option "opeetc2" and chooses one of two column
 * layouts depending on whether that option exists. Child link creation is routed to
 * U2AECM.addChildU2a.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.ui.ECMComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2a.U2AECM;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Composite;

public class U2AECMComposite extends ECMComposite
{
	private IOption opeetc2;
	
	public U2AECMComposite(Composite parent, int style)
	{
		super(parent, style);
	}
	

	@Override
	protected void initializeOption()
	{
		IAllocatableOptionSource options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		super.initializeOption();
		// opeetc2 is stored here so that initializeUI can test it later. A null value means the
		// allocatable offers no such option, and createEcmU2A8Column is used instead of
		// createEcmColumn.
		this.opeetc2 = options.getOption("opeetc2");
		
		if(this.opeetc2 == null)
		{
			this.createEcmU2A8Column();
		}
		else
		{
			this.createEcmColumn();
		}
		this.initAllLinks();
	}
	
	@Override
	protected void initializeUI()
	{
		super.initializeUI();
		// This depends on initializeOption having already set opeetc2. When the field is null, the
		// inherited grpErrorTrigger2 and grpErrorTrigger3 widgets are disposed after the base UI
		// is set up.
		if (this.opeetc2 == null) 
		{
			this.grpErrorTrigger2.dispose();
			this.grpErrorTrigger3.dispose();
		}
	}
	
	@Override
	protected void addChildLink(String allocatorId, String childChannel)
	{
		U2AECM.addChildU2a(this.getAllocatable(),allocatorId,childChannel);			
	}
}
