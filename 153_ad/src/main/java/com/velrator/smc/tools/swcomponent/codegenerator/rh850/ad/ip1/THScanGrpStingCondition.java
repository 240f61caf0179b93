/*
 * Decides whether any listed trigger option is enabled and has itemId active. The option ids are
 * built by putting each channel entry into the optId pattern. Subclasses set optId and itemId in
 * initialize, and attachTo then adds selection and enable listeners to each existing option, so
 * either kind of change re-runs calculateEffective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

public class THScanGrpStingCondition extends AbstractComplexCondition
{
	protected IOption optTemp;
	protected IAllocatableOptionSource optionSource;
	protected String[] channelList;
	protected String optId;
	protected String itemId;

	protected void parseParameter(String parameter)
	{
		try
		{
			// The comma-separated entries are kept as given, without trimming. With optId th[#m],
			// the parameter 0,2 yields th0 and th2, while 0, 2 yields th0 and th 2.
			this.channelList = parameter.split(",");
		}
		catch (NumberFormatException e)
		{
			ADCAPlugin.logException(e);
		}
	}

	protected boolean calculateEffective()
	{
		if(this.channelList == null || this.channelList.length <= 0 || this.optId == null)
		{
			return false;
		}

		if(this.optionSource == null)
		{
			this.optionSource = this.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		}

		for(int i = 0; i < this.channelList.length; i++)
		{
			this.optTemp = this.optionSource.getOption(this.optId.replace("[#m]", this.channelList[i]));
			if(this.optTemp == null)
			{
				continue;
			}

			// A disabled option does not count even when its item is active. A missing option is
			// skipped rather than ending the search.
			if(this.optTemp.getEnabled() && this.optTemp.isActive(itemId))
			{
				return true;
			}
		}
		return false;
	}

	public void attachTo(Allocatable allocatable)
	{
		if(allocatable == null || this.channelList == null)
		{
			return;
		}
		else
		{
			// Without channels or an optId, both the base attach and the listeners are skipped.
			if(this.channelList.length <= 0 || this.optId == null)
			{
				return;
			}
		}
		// optionSource is fetched here once and reused by calculateEffective, which fetches it
		// itself only if this step has not run.
		super.attachTo(allocatable);
		if(this.optionSource == null)
		{
			this.optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
		}
		for(int i = 0; i < this.channelList.length; i++)
		{
			this.optTemp = this.optionSource.getOption(this.optId.replace("[#m]", this.channelList[i]));
			if(this.optTemp != null)
			{
				this.optTemp.addSelectionListener(new OptSelectionListener());
				this.optTemp.addEnableListener(new OptEnableListener());
			}
		}
	}

	protected class OptSelectionListener implements IOptionSelectionListener
	{
		public void selectionChanged(OptionSelectionEvent event)
		{
			setEffective(calculateEffective());
		}
	}

	protected class OptEnableListener implements IOptionEnableListener
	{
		public void enableChanged(OptionEnableEvent event)
		{
			setEffective(calculateEffective());
		}
	}
}
