/*
 * Decides whether a bit-shift code-generation condition holds for an allocatable, from its current
 * option selections. initialize stores the shift parameter, and attachTo looks up the alignment,
 * count-mode, value-count and per-channel options and hooks one shared listener onto each. Any
 * selection change on those options fans out a ConditionEffectiveEvent to every registered
 * effective listener, and those listeners can then call getEffective to re-evaluate. initialize
 * and attachTo must both run before getEffective, because switching on a null shiftBit throws
 * NullPointerException and the option fields stay null until attachTo.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.GROUPADinfor;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.ip1.AbstractGRPS;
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

public class RX130BitShiftCondition implements IComplexCondition
{
	/**
	 * Per-channel options keyed by channel ID; TreeMap keeps iteration in sorted key order.
	 */
	protected SortedMap<String, IOption> optionADchan = new TreeMap<String, IOption>();

	/**
	 * Companion options keyed by channel ID plus "_Add", filled in step with optionADchan.
	 */
	protected SortedMap<String, IOption> optionADchanAdd = new TreeMap<String, IOption>();

	protected String chan = "";

	protected List<GROUPADinfor> adInfor;

	protected List<String> adChan = new ArrayList<String>();

	protected IOption optionAlighment;

	protected IOption optionCountmode;

	protected IOption optionValueCount;

	protected String shiftBit;

	/**
	 * Value-count selections that satisfy the shift-by-2 rule; any of these four counts.
	 */
	protected String[] bitShift2Count =
		{"1time", "2times", "3times", "4times"};

	/**
	 * Created lazily by addEffectiveListener, so it is null until the first listener is added.
	 */
	protected Set<IConditionEffectiveListener> effectiveListeners;

	private class OptListener implements IOptionSelectionListener
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			// Selection changes that arrive before any listener is registered are dropped.
			if (effectiveListeners != null)
			{
				ConditionEffectiveEvent enanbleEvent =
					new ConditionEffectiveEvent(
						RX130BitShiftCondition.this);

				for (IConditionEffectiveListener listener : effectiveListeners)
				{
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}
	}

	protected OptListener optionSelectionListener = new OptListener();

	/**
	 * Requires "Left" data placement in both cases. For example, with shiftBit "2", count mode
	 * "Addition", value count "3times" and one used channel whose _Add option is "Use", the result
	 * is true; any shiftBit other than "2" or "4" yields false.
	 */
	public boolean getEffective()
	{
		boolean condAlignment = optionAlighment.isActive("Left");
		boolean condANAdd = addchanuse();

		switch (shiftBit)
		{
		case "2":
			return condAlignment && bitshift2(condANAdd);
		case "4":
			return condAlignment && bitshift4(condANAdd);
		default:
			break;
		}

		return false;
	}

	public void setParent(ICondition parent)
	{
		// no impl
	}

	public boolean getMasked()
	{
		return false;
	}

	public void attachTo(Allocatable allocatable)
	{
		// fails fast on a null allocatable
		allocatable.getClass();

		chan = allocatable.getChannel(ChannelLevel.Level0);

		IAllocatableOptionSource options =
			allocatable
				.getAdapter(IAllocatableOptionSource.class);

		optionAlighment =
			options.getOption("Dataplacement");
		optionCountmode =
			options.getOption("Countmode");
		optionValueCount =
			options.getOption("Valuecount");

		optionAlighment.addSelectionListener(optionSelectionListener);
		optionCountmode.addSelectionListener(optionSelectionListener);
		optionValueCount.addSelectionListener(optionSelectionListener);

		// The AD information is fetched from the map entry keyed "S12AD" plus the Level0 channel
		// read just above, so chan must be set first.
		getADInfor(allocatable);
		for (int i = 0; i < adInfor.size(); i++)
		{
			adChan.add(adInfor.get(i).getChanID());
		}

		for (String ad : adChan)
		{
			// Channel IDs equal to "-" get no options and take no part in addchanuse.
			if (!"-".equals(ad))
			{
				optionADchan.put(ad, options.getOption(ad));
				optionADchanAdd.put(ad + "_Add",
					options.getOption(ad + "_Add"));
			}
		}

		// Registering on each per-channel option makes channel and add-mode changes re-fire the
		// effective event.
		for (Map.Entry<String, IOption> opt : optionADchan.entrySet())
		{
			optionADchan.get(opt.getKey()).addSelectionListener(
				optionSelectionListener);
		}

		for (Map.Entry<String, IOption> opt : optionADchanAdd.entrySet())
		{
			optionADchanAdd.get(opt.getKey()).addSelectionListener(
				optionSelectionListener);
		}
	}

	protected void getADInfor(Allocatable allocatable)
	{
		if (allocatable instanceof AbstractGRPS)
		{
			AbstractGRPS grpScan = (AbstractGRPS) allocatable;

			adInfor = (List) grpScan.getS12ADinfor().get("S12AD" + chan);
		}
	}

	/**
	 * True when at least one channel is not "Unuse" and its "_Add" option is "Use"; with no
	 * channels it stays false.
	 */
	private boolean addchanuse()
	{
		boolean addChan = false;
		for (Map.Entry<String, IOption> opt : optionADchan.entrySet())
		{
			addChan =
				addChan
					|| (!optionADchan.get(opt.getKey()).isActive(
						"Unuse")
						&& optionADchanAdd
							.get(opt.getKey() + "_Add")
							.isActive("Use"));
		}

		return addChan;
	}

	/**
	 * All three must hold: "Addition" count mode, one of the bitShift2Count values selected, and
	 * an active add channel.
	 */
	private boolean bitshift2(boolean addChan)
	{
		boolean condCount =
			optionCountmode.isActive("Addition");
		boolean condValue = false;
		for (String count : bitShift2Count)
		{
			if (optionValueCount.isActive(count))
			{
				condValue = true;
				break;
			}
		}

		if (condCount && condValue && addChan)
			return true;

		return false;
	}

	/**
	 * True for "Average" count mode whatever the channels say, or for "Addition" only when no
	 * channel is in add mode.
	 */
	private boolean bitshift4(boolean addChan)
	{
		boolean cond1 = optionCountmode.isActive("Average");
		boolean cond2 = false;
		if (!addChan && optionCountmode.isActive("Addition"))
		{
			cond2 = true;
		}

		if (!cond1 && !cond2)
			return false;

		return true;
	}

	/**
	 * Backed by a HashSet, so adding the same listener twice registers it once.
	 */
	public void addEffectiveListener(IConditionEffectiveListener listener)
	{
		if (effectiveListeners == null)
		{
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}

		effectiveListeners.add(listener);
	}

	/**
	 * Removing before any listener was added is a no-op.
	 */
	public void removeEffectiveListener(IConditionEffectiveListener listener)
	{
		if (effectiveListeners == null)
		{
			return;
		}

		effectiveListeners.remove(listener);
	}

	public void initialize(String parameter)
	{
		this.shiftBit = parameter;
	}

	/**
	 * Offers no adapters; every request returns null.
	 */
	public <T> T getAdapter(Class<T> adapter)
	{
		return null;
	}
}
