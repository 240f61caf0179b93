package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * True only when the virtual-channel enable subcondition for this allocatable's Level2 channel is
 * effective and the limitIntEnable option is "checked".
 */
public abstract class AbstractLimitIntEnableBdingCondition extends AbstractComplexCondition {

	/**
	 * The limit interrupt enable option
	 */
	private IOption optLimitIntEnable;

	/**
	 * The configuration which this condition belongs to
	 */
	private Allocatable virChanAllocatable;

	/**
	 * Constructor
	 * 
	 * @param virChanAllocatable
	 */
	public AbstractLimitIntEnableBdingCondition(Allocatable virChanAllocatable) {
		// Assigned before the abstract hook runs. That hook is called from this constructor, so
		// subclass fields are not yet initialized when it runs.
		this.virChanAllocatable = virChanAllocatable;
		addVirChanEnableConditions();
	}
	
	/**
	 * Abstract method
	 */
	protected abstract void addVirChanEnableConditions();

	/**
	 * Register condition triggers
	 */
	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		IAllocatableOptionSource optionSource = (virChanAllocatable
				.getAdapter(IAllocatableOptionSource.class));
		// Looked up only here, so optLimitIntEnable stays null until triggers are registered. A
		// null option makes calculateEffective return false.
		optLimitIntEnable = optionSource.getOption("limitIntEnable");
		if (optLimitIntEnable != null) {
			registerConditionTrigger(optLimitIntEnable);
		}
	}

	/**
	 * Calculate the final result
	 * 
	 * @return boolean
	 */
	protected boolean calculateEffective() {
		// The Level2 channel string is matched against the decimal form of each child's
		// getChannel().
		AbstractVirChanEnableBdingCondition virChanEnableBdingCondition = getVirChanEnableCondition(virChanAllocatable
				.getChannel(ChannelLevel.Level2));
		if (virChanEnableBdingCondition != null) {
			// Check virtual channel enable condition
			if (!virChanEnableBdingCondition.calculateEffective()) {
				// A disabled virtual channel overrides the option, even when the option is
				// checked.
				return false;
			}
			// Check limit interrupt enable option
			if (optLimitIntEnable != null
					&& optLimitIntEnable.isActive("checked")) {
				return true;
			}
		}
		return false;
	}


	/**
	 * Get the subcondition which is inserted at init time
	 * 
	 * @param phyChan
	 * @return AbstractVirChanEnableBdingCondition
	 */
	private AbstractVirChanEnableBdingCondition getVirChanEnableCondition(
			String phyChan) {
		// A null or empty channel finds no subcondition, so the caller returns false.
		if (null == phyChan || phyChan.isEmpty()) {
			return null;
		}
		for (ICondition subCondition : getChildren()) {
			// Every child must be an AbstractVirChanEnableBdingCondition; any other type throws
			// ClassCastException.
			AbstractVirChanEnableBdingCondition virChanEnableCondition = (AbstractVirChanEnableBdingCondition) subCondition;
			// The first match wins. Channel 3 matches "3" but not "03".
			if ((null != virChanEnableCondition)
					&& (Integer.toString(virChanEnableCondition.getChannel())
							.equals(phyChan))) {
				return virChanEnableCondition;
			}
		}
		return null;
	}

}
