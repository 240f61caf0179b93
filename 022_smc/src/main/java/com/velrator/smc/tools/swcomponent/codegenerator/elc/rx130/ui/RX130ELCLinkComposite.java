/*
 * Drives the panel for one ELC link on a device with two interrupt requests. It reads the parent's
 * ELSR18/PriInt1 and ELSR8/PriIntL options into the base class slots and keeps them updated. From
 * them it derives a default priority and the list of selectable event sources.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.elc.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.ui.ELCLinkComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Composite;

public class RX130ELCLinkComposite extends ELCLinkComposite
{
	public RX130ELCLinkComposite(Composite parent, int style)
	{
		super(parent, style);
		//没有相应part
		portGrp2 = "NA";

	}

	@Override
	protected void getIntOptions(IAllocatableOptionSource parentOptions)
	{
		// ELSR18 pairs with PriInt1 and ELSR8 pairs with PriIntL; only these two pairs are read
		// here.
		optInt1 = parentOptions.getOption("ELSR18");
		optPri1 = parentOptions.getOption("PriInt1");
		optIntL = parentOptions.getOption("ELSR8");
		optPriL = parentOptions.getOption("PriIntL");
		
	}

	@Override
	protected void updateIntOptions()
	{
		updateIntOption("ELSR18", optInt1);
		updateIntOption("ELSR8", optIntL);
		
	}

	@Override
	protected void updatePriOptions(String priId)
	{
		updatePriOption("ELSR18", optPri1, priId);
		updatePriOption("ELSR8", optPriL, priId);
	}

	@Override
	protected String getDefaultPriority()
	{
		// ELSR18 is checked first, so its priority wins when both are active; with neither active
		// the fallback is Level15.
		if (optDesRes.isActive("ELSR18")) {
			return optPri1.getSelection().getId();
		}
		if (optDesRes.isActive("ELSR8")) {
			return optPriL.getSelection().getId();
		}
		return "Level15";

	}

	@Override
	protected List<String> getSourceList()
	{
		List<String> sourceList = new ArrayList<String>();
		
		// For an interrupt destination the sources depend on which request is active: ELSR18 alone
		// gives Port, ELC and DOC, and ELSR8 alone gives LPT. Otherwise every entry in
		// allElcSources is offered, minus DOC when isSinglePort() holds.
		if (isDesInterrupt()) {
			if (optDesRes.isActive("ELSR18")) {
				sourceList.add("Port");
				sourceList.add("ELC");
				sourceList.add("DOC");
			}
			if (optDesRes.isActive("ELSR8")) 
				sourceList.add("LPT");
		} else {
			sourceList.addAll(allElcSources);
			if(isSinglePort())
			{
				sourceList.remove("DOC");
			}
		}
		return sourceList;

	}

}
