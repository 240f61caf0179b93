/*
 * Binding condition that is effective when at least one ADCJ_VIRTUAL_CHANNEL child of the
 * allocatable meets two tests: it uses an MPX conversion type, and its channel enable condition is
 * effective. Subclasses add one AbstractVirChanEnableBdingCondition per channel. Each virtual
 * channel is matched to one of these by its Level2 channel. The conversionTypeSelect option of
 * every virtual channel is registered as a trigger, so a change on any of them re-evaluates the
 * condition.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public abstract class AbstractMPXFunctionEnableBdingCondition extends AbstractComplexCondition {
	public AbstractMPXFunctionEnableBdingCondition() {
		// Children are added here in the constructor, before any subclass field initializer runs.
		addVirChanEnableConditions();
	}

	protected abstract void addVirChanEnableConditions();

	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();

		for (Allocatable child : getAllocatalbe().getChildren()) {
			// The type is matched by exact string, the same value
			// AbstractADCVirtualChannel.getType returns; children of other types are skipped.
			if (!child.getType().equals("ADCJ_VIRTUAL_CHANNEL")) {
				continue;
			}
			IAllocatableOptionSource optionSource = child
					.getAdapter(IAllocatableOptionSource.class);
			IOption optConverType = optionSource.getOption("conversionTypeSelect");
			if (optConverType != null) {
				registerConditionTrigger(optConverType);
			}
		}
	}

	protected boolean calculateEffective() {
		// Returns true at the first virtual channel that qualifies. The result is false when there
		// are no virtual channels or none qualifies.
		for (Allocatable child : getAllocatalbe().getChildren()) {
			if (!child.getType().equals("ADCJ_VIRTUAL_CHANNEL")) {
				continue;
			}

			String channel = child.getChannel(ChannelLevel.Level2);
			IAllocatableOptionSource optionSource = child
					.getAdapter(IAllocatableOptionSource.class);
			IOption optConverType = optionSource.getOption("conversionTypeSelect");
			AbstractVirChanEnableBdingCondition virChanEnableCondition = getVirChanEnableCondition(channel);
			if (checkEffective(optConverType, virChanEnableCondition)) {
				return true;
			}
		}

		return false;
	}

	private boolean checkEffective(IOption optConverType, AbstractVirChanEnableBdingCondition virChanEnableCondition) {
		// A channel without a conversion type option or without a matching child condition never
		// makes this condition true.
		if (optConverType == null || virChanEnableCondition == null) {
			return false;
		}

		if (!virChanEnableCondition.calculateEffective()) {
			return false;
		}

		// Either MPX mode counts. For example, a channel set to mpxAddModeADConverType whose
		// enable condition is effective makes the whole condition true.
		if (!(optConverType.isActive("mpxNormalADConverType")
				|| optConverType.isActive("mpxAddModeADConverType"))) {
			return false;
		}

		return true;
	}

	private AbstractVirChanEnableBdingCondition getVirChanEnableCondition(String channel) {
		if (channel == null || channel.isEmpty()) {
			return null;
		}

		for (ICondition subCondition : getChildren()) {
			// Every child is cast, so subclasses must add only AbstractVirChanEnableBdingCondition
			// children; the first child whose int channel, as a string, equals the Level2 channel
			// is used.
			AbstractVirChanEnableBdingCondition virChanEnableCondition = (AbstractVirChanEnableBdingCondition) subCondition;
			if (virChanEnableCondition != null
					&& Integer.toString(virChanEnableCondition.getChannel()).equals(channel)) {
				return virChanEnableCondition;
			}
		}
		return null;
	}
}
