/*
 * Drives the panel for one ELC link on devices with three interrupt requests. It reads the
 * parent's ELSR18/PriInt1, ELSR19/PriInt2 and ELSR8/PriIntL pairs and keeps them updated. From
 * them it derives a default priority and the selectable event sources.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.elc.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.elc.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.ui.ELCLinkComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Composite;

public class RX231ELCLinkComposite extends ELCLinkComposite
{
	public RX231ELCLinkComposite(Composite parent, int style)
	{
		super(parent, style);
	}

	@Override
	protected void getIntOptions(IAllocatableOptionSource parentOptions)
	{
		optInt1 = parentOptions.getOption("ELSR18");
		optPri1 = parentOptions.getOption("PriInt1");
		optInt2 = parentOptions.getOption("ELSR19");
		optPri2 = parentOptions.getOption("PriInt2");
		optIntL = parentOptions.getOption("ELSR8");
		optPriL = parentOptions.getOption("PriIntL");
	}
	
	@Override
	protected void updateIntOptions()
	{
		updateIntOption("ELSR18", optInt1);
		updateIntOption("ELSR19", optInt2);
		updateIntOption("ELSR8", optIntL);
	}
	
	@Override
	protected void updatePriOptions(String priId)
	{
		updatePriOption("ELSR18", optPri1, priId);
		updatePriOption("ELSR19", optPri2, priId);
		updatePriOption("ELSR8", optPriL, priId);
	}

	@Override
	protected String getDefaultPriority()
	{
		// The checks run in the order ELSR18, ELSR19, ELSR8, so the first active request supplies
		// the priority; Level15 applies when none is active.
		if (optDesRes.isActive("ELSR18")) {
			return optPri1.getSelection().getId();
		}
		if (optDesRes.isActive("ELSR19")) {
			return optPri2.getSelection().getId();
		}
		if (optDesRes.isActive("ELSR8")) {
			return optPriL.getSelection().getId();
		}
		return "Level15";		
	}

	protected List<String> getSourceList()
	{
		List<String> sourceList = new ArrayList<String>();
		// Each flag compares the project's platform group by name; these three groups keep DOC in
		// the full source list even with a single port.
		boolean isRX23EB=("RX23E-B".equals(Constants.getPlatform(elcAlloc.getProject()).getGroup()));
		boolean isRX260=("RX260".equals(Constants.getPlatform(elcAlloc.getProject()).getGroup()));
		boolean isRX261=("RX261".equals(Constants.getPlatform(elcAlloc.getProject()).getGroup()));
		if (isDesInterrupt()) {
			// Either ELSR18 or ELSR19 adds Port, ELC and DOC, and ELSR8 adds LPT, so with all
			// three active the list is Port, ELC, DOC, LPT.
			if (optDesRes.isActive("ELSR18") || optDesRes.isActive("ELSR19")) {
				sourceList.add("Port");
				sourceList.add("ELC");
				sourceList.add("DOC");
			}
			if (optDesRes.isActive("ELSR8")) 
				sourceList.add("LPT");
		} else {
			sourceList.addAll(allElcSources);
			
			if(!isRX23EB && !isRX260 && !isRX261)
			{
				if(isSinglePort())
				{
					sourceList.remove("DOC");
				}
			}
					
		}
		return sourceList;	
	}

}
