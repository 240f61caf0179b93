/*
 * Decides whether the destination-overflow interrupt setting applies to an allocatable by
 * combining five options: transfer mode, "IntDesOverflow", destination address mode, destination
 * extension and block setting. initialize picks the tag, which decides whether getEffective
 * returns the combined result or its negation. attachTo must run before getEffective, because it
 * fetches all five options and registers a selection listener on each one, plus an in-use
 * listener. Any of those changes notifies the effective listeners, which re-read getEffective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dmac.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableInuseListener;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashSet;
import java.util.Set;

public class IntDesOVComplexCondition implements IComplexCondition
{

	private Set<IConditionEffectiveListener> effectiveListeners;

	private IOption optionIntDesOV;
	private String optionIntDesOVId = "IntDesOverflow";
	private IOption optionMode;
	private String optionModeId = "TransferMode";
	private IOption optionDesAddrMode;
	private String optionDesAddrModeId = "DesAddressMode";
	private IOption optionDesExt;
	private String optionDesExtId = "DestinationExt";
	private IOption optionBlockSetting;
	private String optionBlockSettingId = "BlockSetting";

	private Allocatable allocatable;
	/**
	 * Defaults to false, so unless initialize receives "Enable", getEffective returns the negated
	 * result.
	 */
	private boolean isEnableIntTag;
	
	public IntDesOVComplexCondition()
	{
	}
	
	@Override
	public <T> T getAdapter(Class<T> adapterType)
	{
		return null;
	}

	@Override
	public boolean getEffective()
	{
		// Returns false while the allocatable is not in use, whatever the tag, because this return
		// comes before the negation below.
		if (!allocatable.getInuse()) return false;
		
		// Only conditionDesExt gets an initialiser here; each of the others is assigned below
		// before it is read.
		boolean conditionMode, conditionIntDesOV, conditionDesAddrMode, conditionDesExt = false;
		// The block-setting check below applies only when the mode is neither NormalMode nor
		// FreeMode.
		conditionMode = optionMode.isActive("NormalMode") || optionMode.isActive("FreeMode");
		conditionIntDesOV = optionIntDesOV.isActive("Enable");
		// Any destination address mode other than FixedMode passes.
		conditionDesAddrMode = !optionDesAddrMode.isActive("FixedMode");
		conditionDesExt = optionDesExt.isActive("Enable");
		
		// Example: overflow "Enable", address mode not FixedMode, extension "Enable" and mode
		// NormalMode give true, so the "Enable" tag returns true and any other tag returns false.
		boolean effective = (conditionIntDesOV && conditionDesAddrMode && conditionDesExt);
		
		if (!conditionMode)
		{
			boolean conditonBlockSetting = false;
			conditonBlockSetting = optionBlockSetting.isActive("TransferSrc");
			// In any other mode, BlockSetting must also be "TransferSrc". Otherwise effective
			// becomes false, and a non-"Enable" tag then returns true.
			effective = effective && (conditonBlockSetting);
		}
		// The "Enable" tag takes the condition as is, any other tag its negation
		if(this.isEnableIntTag)
		return effective;
		else
		return !effective;
	}

	@Override
	public void initialize(String parameter)
	{
		// The comparison is exact and case-sensitive, and parameter must not be null.
		if(parameter.equals("Enable"))
		{
			this.isEnableIntTag = true;
		}
		else
		{
			this.isEnableIntTag = false;
		}
	}

	@Override
	public void attachTo(Allocatable allocatable)
	{
		this.allocatable = allocatable;
		this.allocatable.addInuseListener(new IAllocatableInuseListener()
		{
			@Override
			public void inuseChanged(AllocatableInuseEvent event)
			{
				notifyEffectiveChanged();
			}
		});

		// The allocatable must supply this option source and all five option ids, since none of
		// them is checked for null.
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);

		this.optionMode = options.getOption(this.optionModeId);
		this.optionMode.addSelectionListener(optModeSelectionListener);
		
		this.optionIntDesOV = options.getOption(this.optionIntDesOVId);
		this.optionIntDesOV.addSelectionListener(optIntDesOVSelectionListener);
		
		this.optionDesExt = options.getOption(this.optionDesExtId);
		this.optionDesExt.addSelectionListener(optDesExtSelectionListener);
		
		this.optionDesAddrMode = options.getOption(this.optionDesAddrModeId);
		this.optionDesAddrMode.addSelectionListener(optDesAddrModeSelectionListener);
		
		this.optionBlockSetting = options.getOption(this.optionBlockSettingId);
		this.optionBlockSetting.addSelectionListener(optBlockSettingSelectionListener);
	}

	@Override
	public void setParent(ICondition parent) {}

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener)
	{
		if(effectiveListeners == null)
		{
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);		
	}

	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener)
	{
		if(effectiveListeners == null) return;
		effectiveListeners.remove(listener);
	}
	
	private void notifyEffectiveChanged()
	{
		if(effectiveListeners != null)
		{
			// A single event object carries this condition to every listener in the pass.
			ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(this);
			for(IConditionEffectiveListener listener : effectiveListeners)
			{
				listener.effectiveChanged(conditionEvent);
			}
		}
	}

	/**
	 * Each of the five selection listeners only forwards to notifyEffectiveChanged. They are field
	 * initialisers, so they exist before attachTo registers them.
	 */
	private IOptionSelectionListener optModeSelectionListener = new IOptionSelectionListener()
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			notifyEffectiveChanged();
		}
	};

	private IOptionSelectionListener optDesAddrModeSelectionListener = new IOptionSelectionListener()
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			notifyEffectiveChanged();
		}
	};

	private IOptionSelectionListener optDesExtSelectionListener = new IOptionSelectionListener()
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			notifyEffectiveChanged();
		}
	};

	private IOptionSelectionListener optBlockSettingSelectionListener = new IOptionSelectionListener()
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			notifyEffectiveChanged();
		}
	};

	private IOptionSelectionListener optIntDesOVSelectionListener = new IOptionSelectionListener()
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			notifyEffectiveChanged();
		}
	};

	/**
	 * Always false, so this condition never reports itself as masked.
	 */
	@Override
	public boolean getMasked() {
		return false;
	}
}
