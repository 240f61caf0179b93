/*
 * Adapts the shared ELC settings panel to three interrupt requests: ELSR18, ELSR19 and ELSR8.
 * Besides the inherited priority options, it watches PriIntL and pushes every change down to the
 * child links on ELSR8. The listener is registered when the options are read and removed in
 * deinitializeOption.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.elc.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.ui.ELCComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx231.RX231ELC;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.widgets.Composite;

public class RX231ELCComposite extends ELCComposite
{
	protected IOption optPriL;
	protected IOptionSelectionListener optPriLSelectionChanged;
	
	/**
	 * Keeps children on ELSR8 in step with the PriIntL selection by passing the selected id to
	 * updateChildPriority.
	 */
	protected class PriLOptionSelection implements IOptionSelectionListener
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			updateChildPriority(optPriL.getSelection().getId(), "ELSR8");
		}

	}

	public RX231ELCComposite(Composite parent, int style)
	{
		super(parent, style);
	}

	@Override
	protected void addChildLink(String childNo, String tabType) 
	{
		RX231ELC.addChildLink(getAllocatable(), childNo, tabType);
	}
	
	@Override
	protected void getIntOptions(IAllocatableOptionSource options)
	{
		optPri1 = options.getOption("PriInt1");
		optPri2 = options.getOption("PriInt2");
		optPriL = options.getOption("PriIntL");

		// The listener is stored so the same object can be removed later; a new instance could not
		// be unregistered.
		optPriLSelectionChanged = new PriLOptionSelection();
		optPriL.addSelectionListener(optPriLSelectionChanged);
	}
	
	@Override
	protected void updateAllIntStatus()
	{
		updateIntStatus("ELSR18");
		updateIntStatus("ELSR19");
		updateIntStatus("ELSR8");
		
	}
	
	@Override
	protected void deinitializeOption()
	{
		super.deinitializeOption();
		// Runs after the base cleanup and assumes getIntOptions has already set optPriL.
		optPriL.removeSelectionListener(optPriLSelectionChanged);
	}

}
