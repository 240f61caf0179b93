/*
 * Tracks whether one scan group is in use. The condition is effective only while the matching
 * useScanGroup option exists, is enabled and is checked. Listeners on that option's selection and
 * enable state recompute the result on every change.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

public class ScanGrpEnableCondition extends AbstractComplexCondition
{
	private IOption optUsedScanGrp;
	/**
	 * Zero-based index of the scan group; the option id adds one to it.
	 */
	private int channel;

	public ScanGrpEnableCondition(int channel)
	{
		this.channel = channel;
	}

	public void attachTo(Allocatable allocatable)
	{
		if(allocatable == null)
		{
			return;
		}

		IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
		// scan group option ids are numbered from 1
		String optId = "useScanGroup[#m]".replace("[#m]", Integer.toString(channel + 1));
		// For channel 0 the lookup id is useScanGroup1, and for channel 2 it is useScanGroup3. A
		// missing option leaves optUsedScanGrp null, and the condition stays false.
		optUsedScanGrp = optionSource.getOption(optId);
		if(optUsedScanGrp != null)
		{
			optUsedScanGrp.addSelectionListener(new OptScanGrpSelectionListener());
			optUsedScanGrp.addEnableListener(new OptScanGrpEnableListener());
		}

		// The listeners are registered before the base attach runs. With a null allocatable the
		// method returns early and the base attach is skipped.
		super.attachTo(allocatable);
	}

	protected boolean calculateEffective()
	{
		if(optUsedScanGrp == null)
		{
			return false;
		}

		if(optUsedScanGrp.getEnabled() && optUsedScanGrp.isActive("checked"))
		{
			return true;
		}
		return false;
	}

	private class OptScanGrpSelectionListener implements IOptionSelectionListener
	{

		public void selectionChanged(OptionSelectionEvent event)
		{
			setEffective(calculateEffective());
		}

	}

	private class OptScanGrpEnableListener implements IOptionEnableListener
	{

		public void enableChanged(OptionEnableEvent event)
		{
			setEffective(calculateEffective());
		}

	}

}
