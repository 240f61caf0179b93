/*
 * Decides whether the source-overflow interrupt setting applies to an allocatable by combining
 * five options: transfer mode, "IntSrcOverflow", source address mode, source extension and block
 * setting. The tag set by initialize chooses whether getEffective returns that combination as is
 * or negated. attachTo must run before getEffective, because it fetches all five options and
 * registers a selection listener on each, plus an in-use listener. Any such change makes every
 * registered effective listener re-read getEffective.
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

public class IntSrcOVComplexCondition implements IComplexCondition
{

	private Set<IConditionEffectiveListener> effectiveListeners;

	private IOption optionIntSrcOV;
	private String optionIntSrcOVId = "IntSrcOverflow";
	private IOption optionMode;
	private String optionModeId = "TransferMode";
	private IOption optionSrcAddrMode;
	private String optionSrcAddrModeId = "SrcAddressMode";
	private IOption optionSrcExt;
	private String optionSrcExtId = "SourceExt";
	private IOption optionBlockSetting;
	private String optionBlockSettingId = "BlockSetting";

	private Allocatable allocatable;
	/**
	 * Stays false unless initialize receives exactly "Enable", so by default getEffective returns
	 * the negated combination.
	 */
	private boolean isEnableIntTag;
	
	public IntSrcOVComplexCondition()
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
		// An allocatable that is not in use yields false under either tag, because this return
		// skips the negation.
		if(!allocatable.getInuse()) return false;
		
		// Only conditionSrcExt is initialised on this line; the rest are assigned below before
		// use.
		boolean conditionMode, conditionIntSrcOV, conditionSrcAddrMode, conditionSrcExt = false;
		// NormalMode or FreeMode skips the block-setting requirement.
		conditionMode = optionMode.isActive("NormalMode") || optionMode.isActive("FreeMode");
		conditionIntSrcOV = optionIntSrcOV.isActive("Enable");
		// Every source address mode except FixedMode satisfies this part.
		conditionSrcAddrMode = !optionSrcAddrMode.isActive("FixedMode");
		conditionSrcExt = optionSrcExt.isActive("Enable");
		
		// Example: overflow "Enable", address mode not FixedMode, extension "Enable" and mode
		// FreeMode give true, so the "Enable" tag returns true and any other tag returns false.
		boolean effective = (conditionIntSrcOV && conditionSrcAddrMode && conditionSrcExt);
		
		if (!conditionMode)
		{
			boolean conditonBlockSetting = false;
			// Outside those two modes, BlockSetting must be "TransferDes". For example,
			// "TransferSrc" makes effective false, and a non-"Enable" tag then returns true.
			conditonBlockSetting = optionBlockSetting.isActive("TransferDes");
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
		// Exact, case-sensitive match. A null parameter is not handled.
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

		// None of the five lookups is null-checked, so the allocatable must supply the option
		// source and every id.
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);

		this.optionMode = options.getOption(this.optionModeId);
		this.optionMode.addSelectionListener(optModeSelectionListener);
		
		this.optionIntSrcOV = options.getOption(this.optionIntSrcOVId);
		this.optionIntSrcOV.addSelectionListener(optIntSrcOVSelectionListener);
		
		this.optionSrcExt = options.getOption(this.optionSrcExtId);
		this.optionSrcExt.addSelectionListener(optSrcExtSelectionListener);
		
		this.optionSrcAddrMode = options.getOption(this.optionSrcAddrModeId);
		this.optionSrcAddrMode.addSelectionListener(optSrcAddrModeSelectionListener);
		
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
			// The same event object is passed to each listener in one pass.
			ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(this);
			for(IConditionEffectiveListener listener : effectiveListeners)
			{
				listener.effectiveChanged(conditionEvent);
			}
		}
	}

	/**
	 * All five selection listeners simply forward to notifyEffectiveChanged. As field initialisers
	 * they exist before attachTo registers them.
	 */
	private IOptionSelectionListener optModeSelectionListener = new IOptionSelectionListener()
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			notifyEffectiveChanged();
		}
	};

	private IOptionSelectionListener optSrcAddrModeSelectionListener = new IOptionSelectionListener()
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			notifyEffectiveChanged();
		}
	};

	private IOptionSelectionListener optSrcExtSelectionListener = new IOptionSelectionListener()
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

	private IOptionSelectionListener optIntSrcOVSelectionListener = new IOptionSelectionListener()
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
