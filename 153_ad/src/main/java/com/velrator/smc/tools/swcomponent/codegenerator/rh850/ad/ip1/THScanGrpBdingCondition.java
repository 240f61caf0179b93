/*
 * Decides whether any of the first channelCount trigger options selects the wanted item; each
 * option is found by putting an index into the optId pattern. Subclasses must set optId, and
 * optionally itemId, in initialize before attachTo, because attachTo does nothing while optId is
 * null. attachTo then adds a selection listener to each option, so every change re-runs
 * calculateEffective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

public class THScanGrpBdingCondition extends AbstractComplexCondition
{
	protected IOption optTemp;
	protected IAllocatableOptionSource optionSource;
	protected int channelCount;
	protected String optId;
	protected String itemId;

	protected void parseParameter(String parameter)
	{
		try
		{
			// A value that is not an integer is logged. channelCount then keeps its previous
			// value, 0 if never set, which makes calculateEffective return false.
			this.channelCount = Integer.parseInt(parameter.trim());
		}
		catch (NumberFormatException e)
		{
			ADCAPlugin.logException(e);
		}
	}

	protected boolean calculateEffective()
	{
		if(channelCount <= 0 || this.optId == null)
		{
			return false;
		}

		if(this.optionSource == null)
		{
			this.optionSource = this.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		}

		//スキャングループAとグループBの変換トリガのみが状態を見ます
		for(int i = 0; i < this.channelCount; i++)
		{
			// With channelCount 3 and optId th[#m], the ids tried are th0, th1 and th2. Without
			// itemId, either gprA or gprB being active is enough, and the first match ends the
			// loop.
			this.optTemp = this.optionSource.getOption(this.optId.replace("[#m]", Integer.toString(i)));
			if(this.optTemp != null)
			{
				if(itemId != null)
				{
					if(optTemp.isActive(itemId))
					{
						return true;
					}
				}
				else if(optTemp.isActive("gprA") || optTemp.isActive("gprB"))
				{
					return true;
				}
			}
		}
		return false;
	}

	public void attachTo(Allocatable allocatable)
	{
		if(allocatable == null || this.optId == null)
		{
			return;
		}
		super.attachTo(allocatable);
		if(this.optionSource == null)
		{
			this.optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
		}

		//スキャングループAとグループBの変換トリガのみが状態を見ます
		for(int i = 0; i < this.channelCount; i++)
		{
			this.optTemp = this.optionSource.getOption(this.optId.replace("[#m]", Integer.toString(i)));
			if(this.optTemp != null)
			{
				this.optTemp.addSelectionListener(new OptSelectionListener());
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
}
