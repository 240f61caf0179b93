/*
 * Decides whether the MPX function is enabled for an allocatable. It is effective when at least
 * one virtual-channel child has an effective enable subcondition for its Level2 channel, and that
 * child's conversionTypeSelect option picks one of the two MPX conversion types. Subclasses add
 * those subconditions from the constructor, and trigger registration makes changes to each child's
 * conversionTypeSelect option re-evaluate the result.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public abstract class AbstractMPXFunctionEnableBdingCondition extends
		AbstractComplexCondition {

	public AbstractMPXFunctionEnableBdingCondition() {
		// This runs before any subclass field initializers, so the override can rely only on state
		// set up by the superclass chain.
		addVirChanEnableConditions();
	}

	protected abstract void addVirChanEnableConditions();
	
	/**
	 * Register condition triggers
	 */
	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		Allocatable parent = getAllocatalbe();
		for (Allocatable child : parent.getChildren()) {
			// Children of any other type are skipped, so their options never trigger
			// re-evaluation.
			if (!child.getType().equals("ADCJ_VIRTUAL_CHANNEL")) {
				continue;
			}
			IAllocatableOptionSource optionSource = (child
					.getAdapter(IAllocatableOptionSource.class));
			IOption optConverType = optionSource
					.getOption("conversionTypeSelect");
			if (null != optConverType) {
				registerConditionTrigger(optConverType);
			}
		}
	}

	/**
	 * Get the final effect result
	 * 
	 * @return boolean
	 */
	protected boolean calculateEffective() {
		Allocatable parent = getAllocatalbe();
		for (Allocatable child : parent.getChildren()) {
			if (!child.getType().equals("ADCJ_VIRTUAL_CHANNEL")) {
				continue;
			}
			// get virtual channel of virtual channel enable
			String channel = child.getChannel(ChannelLevel.Level2);
			IAllocatableOptionSource optionSource = (child
					.getAdapter(IAllocatableOptionSource.class));
			// get conversion select type option
			IOption optConverType = optionSource
					.getOption("conversionTypeSelect");
			AbstractVirChanEnableBdingCondition virChanEnableCondition = getVirChanEnableCondition(channel);
			// Returns at the first qualifying channel, so one MPX-enabled virtual channel is
			// enough; with no virtual-channel children the result is false.
			if (checkEffective(optConverType, virChanEnableCondition)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @param optConverType
	 * @param virChanEnableCondition
	 * @return boolean
	 */
	private boolean checkEffective(IOption optConverType,
			AbstractVirChanEnableBdingCondition virChanEnableCondition) {
		// A channel without a conversionTypeSelect option, or without a matching enable
		// subcondition, can never qualify.
		if ((null == optConverType) || (null == virChanEnableCondition)) {
			return false;
		} else {
			// check virtual channel
			if (!virChanEnableCondition.calculateEffective()) {
				return false;
			}
			// check conversion select option
			if (optConverType.isActive("mpxNormalADConverType")||optConverType.isActive("mpxAddModeADConverType")) {
				return true;
			}
		}
		return false;
	}

	
	/**
	 * Get the condition which is inserted at initialize time
	 * @param phyChan
	 * @return AbstractVirChanEnableBdingCondition
	 */
	private AbstractVirChanEnableBdingCondition getVirChanEnableCondition(
			String phyChan) {
		// A null or empty Level2 channel cannot match any subcondition.
		if (null == phyChan || phyChan.isEmpty()) {
			return null;
		}
		for (ICondition subCondition : getChildren()) {
			// The cast requires every child condition to be an
			// AbstractVirChanEnableBdingCondition. Matching compares the decimal text of
			// getChannel() with phyChan, so channel 3 matches "3" but not "03".
			AbstractVirChanEnableBdingCondition virChanEnableCondition = (AbstractVirChanEnableBdingCondition) subCondition;
			if ((null != virChanEnableCondition)
					&& (Integer.toString(virChanEnableCondition.getChannel())
							.equals(phyChan))) {
				return virChanEnableCondition;
			}
		}
		return null;
	}
}
