/*
 * Decides whether a fixed physical channel, given at construction, is selected by at least one
 * enabled virtual channel, and offers operations that set or clear that selection. The logic
 * matches the binding variant: enable conditions added as children are looked up by zero-padded
 * channel number, and each one is combined with the virtual channel child's physicalChanSelect
 * option. getValidPhyChanSelectOption picks the selector of the first virtual channel whose enable
 * condition is effective. The true and false operations both act on that one selector: the first
 * selects the item whose id equals phyChan, and the second selects the first item whose id
 * differs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IFalseOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

import java.util.Locale;

public abstract class AbstractVirChanPhyChanSelectStingCondition extends AbstractComplexCondition {
	/** Physical channel parameter */
	protected String phyChan;

	public AbstractVirChanPhyChanSelectStingCondition(String phyChan) {
		// phyChan is assigned before addVirChanEnableConditions runs, so subclasses can read it
		// while adding children.
		this.phyChan = phyChan;
		addVirChanEnableConditions();
	}

	/**
	 * Add channel to the children
	 */
	protected abstract void addVirChanEnableConditions();

	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();

		if ((phyChan == null) || phyChan.isEmpty()) {
			return;
		}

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
		if ((phyChan == null) || phyChan.isEmpty()) {
			return false;
		}

		for (Allocatable child : getAllocatalbe().getChildren()) {
			if (!child.getType().equals("ADCJ_VIRTUAL_CHANNEL")) {
				continue;
			}

			String channel = child.getChannel(ChannelLevel.Level1);

			AbstractVirChanEnableStingCondition virChanEnableCondition = getVirChanEnableCondition(channel);
			IAllocatableOptionSource optionSource = child
					.getAdapter(IAllocatableOptionSource.class);
			IOption option = optionSource.getOption("physicalChanSelect");

			if (virChanEnableCondition != null) {
				// Effective as soon as one enabled virtual channel has an active selector for
				// phyChan.
				if (virChanEnableCondition.getEffective() && (option != null) && (option.isActive(phyChan))) {
					return true;
				}
			}
		}

		return false;
	}

	protected AbstractVirChanEnableStingCondition getVirChanEnableCondition(String channel) {
		if (null == channel || channel.isEmpty()) {
			return null;
		}

		for (ICondition subCondition : getChildren()) {
			AbstractVirChanEnableStingCondition virChanEnableStingCondition = (AbstractVirChanEnableStingCondition) subCondition;
			if (virChanEnableStingCondition != null) {
				// Uses the same two-digit match as the binding variant, so channel 12 compares to
				// "12" and channel 3 compares to "03".
				if (String.format(Locale.getDefault(), "%02d", virChanEnableStingCondition.getChannel())
						.equals(channel)) {
					return virChanEnableStingCondition;
				}
			}
		}

		return null;
	}

	private IOption getValidPhyChanSelectOption() {
		// Only the first enabled virtual channel's selector is returned, even when several are
		// enabled. Each call searches again from the current settings.
		for (Allocatable child : getAllocatalbe().getChildren()) {
			if (!child.getType().equals("ADCJ_VIRTUAL_CHANNEL")) {
				continue;
			}

			String channel = child.getChannel(ChannelLevel.Level1);

			AbstractVirChanEnableStingCondition virChanEnableStingCondition = getVirChanEnableCondition(channel);
			if (virChanEnableStingCondition != null) {
				if (virChanEnableStingCondition.getEffective()) {
					IAllocatableOptionSource optionSource = child
							.getAdapter(IAllocatableOptionSource.class);
					return optionSource.getOption("physicalChanSelect");
				}
			}
		}

		return null;
	}

	/**
	 * Moves the selection away from phyChan. It returns null names and does nothing when there is
	 * no enabled selector or every item's id equals phyChan.
	 */
	private class FalseOperation implements IFalseOperation {
		public String getOptionName() {
			IOption optPhyChanSelect = getValidPhyChanSelectOption();

			if (optPhyChanSelect != null) {
				return optPhyChanSelect.getName();
			}

			return null;
		}

		public String getSelectionName() {
			IOption optPhyChanSelect = getValidPhyChanSelectOption();

			if (optPhyChanSelect != null) {
				// first selection other than the physical channel
				for (IItem subItem : optPhyChanSelect.getItems()) {
					// The first item in the selector's order that is not phyChan is the one used.
					if (!subItem.getId().equals(phyChan)) {
						return subItem.getName();
					}
				}
			}

			return null;
		}

		public void run() {
			IOption optPhyChanSelect = getValidPhyChanSelectOption();

			if (optPhyChanSelect != null) {
				for (IItem subItem : optPhyChanSelect.getItems()) {
					if (!subItem.getId().equals(phyChan)) {
						// Sets the same item that getSelectionName reports, provided the settings
						// have not changed between the calls.
						optPhyChanSelect.setSelection(subItem.getId());
						return;
					}
				}
			}
		}
	}

	/**
	 * Moves the selection onto phyChan. If no item's id equals phyChan, its names are null and run
	 * leaves the selection as it is.
	 */
	private class TrueOperation implements ITrueOperation {
		public String getOptionName() {
			IOption optPhyChanSelect = getValidPhyChanSelectOption();

			if (optPhyChanSelect != null) {
				return optPhyChanSelect.getName();
			}

			return null;
		}

		public String getSelectionName() {
			IOption optPhyChanSelect = getValidPhyChanSelectOption();

			if (optPhyChanSelect != null) {
				for (IItem subItem : optPhyChanSelect.getItems()) {
					if (subItem.getId().equals(phyChan)) {
						return subItem.getName();
					}
				}
			}

			return null;
		}

		public void run() {
			IOption optPhyChanSelect = getValidPhyChanSelectOption();

			if (optPhyChanSelect != null) {
				for (IItem subItem : optPhyChanSelect.getItems()) {
					if (subItem.getId().equals(phyChan)) {
						optPhyChanSelect.setSelection(subItem.getId());
						return;
					}
				}
			}
		}
	}

	@Override
	public IFalseOperation getFalseOperation() {
		return new FalseOperation();
	}

	@Override
	public ITrueOperation getTrueOperation() {
		return new TrueOperation();
	}
}
