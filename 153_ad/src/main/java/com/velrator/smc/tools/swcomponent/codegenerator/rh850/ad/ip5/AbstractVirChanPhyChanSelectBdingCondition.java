/*
 * Decides whether the physical channel named by a parameter string is chosen by at least one
 * enabled virtual channel. The subclass adds one enable condition per virtual channel as children,
 * through addVirChanEnableConditions called from the constructor. parseParameter stores the
 * string. calculateEffective then walks the allocatable's virtual channel children, finds each
 * child's enable condition by channel number, and requires both that condition and the
 * physicalChanSelect option to be active. A null or empty parameter registers no extra triggers
 * and always evaluates to false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Locale;

/**
 * This class is used by virtual channel's Physical Channel Select.
 *
 */
public abstract class AbstractVirChanPhyChanSelectBdingCondition extends AbstractComplexCondition {

	/** Physical channel parameter */
	private String parameter;

	public AbstractVirChanPhyChanSelectBdingCondition() {
		addVirChanEnableConditions();
	}

	/**
	 * Add channel to the children
	 */
	protected abstract void addVirChanEnableConditions();

	@Override
	protected void parseParameter(String parameter) {
		this.parameter = parameter;
	}

	protected String getParameter() {
		return this.parameter;
	}

	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();

		// Without a parameter there is nothing to compare against, so no physicalChanSelect
		// triggers are registered.
		if ((getParameter() == null) || (getParameter().isEmpty())) {
			return;
		}

		// Triggers are registered for the selector of every virtual channel, whether or not it is
		// enabled.
		for (Allocatable child : getAllocatalbe().getChildren()) {
			if (!child.getType().equals("ADCJ_VIRTUAL_CHANNEL")) {
				continue;
			}

			IAllocatableOptionSource optionSource = child
					.getAdapter(IAllocatableOptionSource.class);

			IOption optPhyChanSelect = optionSource.getOption("physicalChanSelect");
			if (optPhyChanSelect != null) {
				registerConditionTrigger(optPhyChanSelect);
			}
		}
	}

	protected boolean calculateEffective() {
		if ((getParameter() == null) || (getParameter().isEmpty())) {
			return false;
		}

		for (Allocatable child : getAllocatalbe().getChildren()) {
			if (!child.getType().equals("ADCJ_VIRTUAL_CHANNEL")) {
				continue;
			}

			String channel = child.getChannel(ChannelLevel.Level1);

			AbstractVirChanEnableBdingCondition virChanEnableBdingCondition = getVirChanEnableCondition(channel);
			IAllocatableOptionSource optionSource = child
					.getAdapter(IAllocatableOptionSource.class);
			IOption option = optionSource.getOption("physicalChanSelect");

			if (virChanEnableBdingCondition != null) {
				if (virChanEnableBdingCondition.getEffective() && (option != null)
						&& (option.isActive(getParameter()))) {
					return true;
				}
			}
		}

		return false;
	}

	protected AbstractVirChanEnableBdingCondition getVirChanEnableCondition(String channel) {
		// A channel number is matched as two zero-padded digits: a child condition for channel 7
		// matches the string "07", but not "7".
		if (null == channel || channel.isEmpty()) {
			return null;
		}

		for (ICondition subCondition : getChildren()) {
			// The cast assumes every child added by addVirChanEnableConditions is of this enable
			// type.
			AbstractVirChanEnableBdingCondition virChanEnableBdingCondition = (AbstractVirChanEnableBdingCondition) subCondition;
			if (virChanEnableBdingCondition != null) {
				if (String.format(Locale.getDefault(), "%02d", virChanEnableBdingCondition.getChannel())
						.equals(channel)) {
					return virChanEnableBdingCondition;
				}
			}
		}

		return null;
	}
}
