/*
 * Evaluates, for the shift parameter "2" or "4", a rule over data placement, count mode, value
 * count and the per-channel addition options. initialize stores the parameter. attachTo fetches
 * the three global options, collects the used channel IDs from the group scan channel info,
 * fetches each channel's option and its "_Add" option, and registers one selection listener on all
 * of them. getEffective reads these options again on every call. Selection changes notify
 * effective listeners only; this class keeps no check listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.AbstractGSM;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.GROUPADinfor;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class BitShiftCondition4 implements IComplexCondition
{

	/**
	 * Sorted by channel ID; a duplicate ID from the channel info collapses into one entry.
	 */
	private SortedMap<String, IOption> optionADchan = new TreeMap<String, IOption>();
	/**
	 * Keyed by channel ID plus "_Add", the same key that addchanuse rebuilds when it looks up a
	 * channel's addition option.
	 */
	private SortedMap<String, IOption> optionADchanAdd = new TreeMap<String, IOption>();
	private List<GROUPADinfor> adInfor;
	private List<String> adChan = new ArrayList<String>();

	private IOption optionAlighment;
	private IOption optionCountmode;
	private IOption optionValueCount;
	private String shiftBit;

	/**
	 * Value counts accepted for shift "2"; any other Valuecount selection makes bitshift2 false.
	 */
	private String[] bitShift2Count =
		{
				"1time", "2times", "3times", "4times"};

	private Set<IConditionEffectiveListener> effectiveListeners;
	private OptListener optionSelectionListener = new OptListener();

	@Override
	public boolean getEffective()
	{

		boolean condAlignment = this.optionAlighment.isActive("Left"); //$NON-NLS-1$
		boolean condANAdd = addchanuse();

		// Both cases require placement "Left", and any other parameter gives false. Example: "4"
		// with Left and Countmode Average is true whatever the channels' addition options are.
		switch (this.shiftBit)
		{
		case "2": //$NON-NLS-1$
			return condAlignment && bitshift2(condANAdd);
		case "4": //$NON-NLS-1$
			return condAlignment && bitshift4(condANAdd);
		default:
			return false;
		}
	}

	@Override
	public void attachTo(Allocatable allocatable)
	{

		// get the option through key option
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
		this.optionAlighment = options.getOption("Dataplacement"); //$NON-NLS-1$
		this.optionCountmode = options.getOption("Countmode"); //$NON-NLS-1$
		this.optionValueCount = options.getOption("Valuecount"); //$NON-NLS-1$
		this.optionAlighment.addSelectionListener(this.optionSelectionListener);
		this.optionCountmode.addSelectionListener(this.optionSelectionListener);
		this.optionValueCount.addSelectionListener(this.optionSelectionListener);

		// The allocatable must be an AbstractGSM, because the loop below reads adInfor and only
		// this branch sets it.
		if (allocatable instanceof AbstractGSM)
		{
			AbstractGSM gsmScan = (AbstractGSM) allocatable;
			this.adInfor = gsmScan.getS12ADChanInfor();
		}

		for (int i = 0; i < adInfor.size(); i++)
		{
			String chanID = adInfor.get(i).getChanID();
			// Entries whose ID is "-" are skipped, so they get no options and no listener.
			if (!"-".equals(chanID))
			{
				this.adChan.add(chanID);
			}
		}

		for (String ad : this.adChan)
		{
			this.optionADchan.put(ad, options.getOption(ad));
			this.optionADchanAdd.put(ad + "_Add", options.getOption(ad + "_Add")); //$NON-NLS-1$ //$NON-NLS-2$

		}

		for (Map.Entry<String, IOption> opt : this.optionADchan.entrySet())
		{
			this.optionADchan.get(opt.getKey()).addSelectionListener(this.optionSelectionListener);
		}
		for (Map.Entry<String, IOption> opt : this.optionADchanAdd.entrySet())
		{
			this.optionADchanAdd.get(opt.getKey()).addSelectionListener(this.optionSelectionListener);
		}

	}

	private class OptListener implements IOptionSelectionListener
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{

			if (BitShiftCondition4.this.effectiveListeners != null)
			{
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(BitShiftCondition4.this);

				for (IConditionEffectiveListener listener : BitShiftCondition4.this.effectiveListeners)
				{
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}
	}

	// True if any used channel has its addition option enabled.
	private boolean addchanuse()
	{

		boolean addChan = false;
		for (Map.Entry<String, IOption> opt : this.optionADchan.entrySet())
		{
			// A channel counts when its option is anything but "Unuse" and its "_Add" option is
			// "Use". Once the result is true, || skips the lookups for the remaining channels; an
			// empty channel map gives false.
			addChan =
				addChan ||
						(!(this.optionADchan.get(opt.getKey()).isActive("Unuse")) && this.optionADchanAdd.get(opt.getKey() + "_Add").isActive("Use")); //$NON-NLS-1$
		}

		return addChan;

	}

	private boolean bitshift2(boolean addChan)
	{

		// Example: Countmode Addition, Valuecount "3times" and one used channel with addition on
		// gives true. A Valuecount outside the four listed gives false.
		boolean condCount = this.optionCountmode.isActive("Addition"); //$NON-NLS-1$
		boolean condValue = false;

		for (String count : this.bitShift2Count)
		{
			if (this.optionValueCount.isActive(count))
			{
				condValue = true;
				break;
			}
		}
		if (condCount && condValue && addChan)
		{
			return true;
		}

		return false;
	}

	private boolean bitshift4(boolean addChan)
	{

		// True for Average regardless of channels. For Addition it is true only when no used
		// channel has addition on, which is the opposite of bitshift2's addition case.
		boolean cond1 = this.optionCountmode.isActive("Average"); //$NON-NLS-1$
		boolean cond2 = !addChan && this.optionCountmode.isActive("Addition"); //$NON-NLS-1$

		if (cond1 || cond2)
		{
			return true;
		}
		return false;
	}

	@Override
	public <T> T getAdapter(Class<T> adapter)
	{
		return null;
	}

	@Override
	public void setParent(ICondition parent)
	{

	}

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener)
	{
		if (this.effectiveListeners == null)
		{
			this.effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		this.effectiveListeners.add(listener);
	}

	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener)
	{
		if (this.effectiveListeners == null)
		{
			return;
		}
		this.effectiveListeners.remove(listener);

	}

	@Override
	public boolean getMasked()
	{
		return false;
	}

	@Override
	public void initialize(String parameter)
	{

		this.shiftBit = parameter;
	}

}
