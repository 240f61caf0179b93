/*
 * Decides whether a THn setting applies by checking whether at least one enabled child of type
 * "ADCA_VIRTUAL_CHANNEL" has a given item active in a given option. parseParameter fills the
 * option and item ids from a three-field parameter. attachTo then puts an enable listener and a
 * selection listener on each such child, and each listener recomputes the whole result through
 * calculateEffective. attachTo returns early while the ids are null, so parsing has to happen
 * before attaching or no listeners are registered.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

/**
 * 
 * Condition on a THn setting that is effective while an enabled virtual
 * channel has the control option item selected.
 * 
 */
public class THnEnableValidCondition extends AbstractComplexCondition {

	/**
	 * Separator between parameter fields; split treats it as a regular expression, but "##"
	 * contains no special characters.
	 */
	private static final String PARAMETER_SPLIT = "##"; //$NON-NLS-1$

	/**
	 * Exact field count expected; any other count leaves all three ids untouched.
	 */
	private static final int PARAMETER_LENGTH = 3;
	private static final int TH_CHANNEL = 0;
	private static final int CONTROL_OPT_INDEX = 1;
	private static final int CONTROL_ITM_INDEX = 2;

	private String optId;
	private String controlOptId;
	private String controlItmId;

	@Override
	protected void parseParameter(String parameter) {

		String[] attributes = parameter.trim().split(PARAMETER_SPLIT);
		// On a wrong field count the ids keep their earlier values (null at first), so attachTo
		// registers nothing and calculateEffective returns false.
		if (attributes.length != PARAMETER_LENGTH) {
			return;
		}
		// Example: parameter " 2##optA##itmB " gives optId "th2", controlOptId "optA" and
		// controlItmId "itmB".
		optId = "th[#m]"; //$NON-NLS-1$
		optId = optId.replace("[#m]", attributes[TH_CHANNEL]); //$NON-NLS-1$
		controlOptId = attributes[CONTROL_OPT_INDEX];
		controlItmId = attributes[CONTROL_ITM_INDEX];
	}

	@Override
	public void attachTo(Allocatable allocatable) {
		super.attachTo(allocatable);

		if (controlOptId == null || optId == null) {
			return;
		}

		// Each virtual-channel child gets its own listeners, but every listener rescans all
		// children instead of looking only at the one that changed.
		for (Allocatable child : getAllocatalbe().getChildren()) {
			if (!child.getType().equals("ADCA_VIRTUAL_CHANNEL")) { //$NON-NLS-1$
				continue;
			}

			// Add enable listener
			child.addEnableListener(new IAllocatableEnableListener() {

				public void enableChanged(AllocatableEnableEvent event) {
					setEffective(calculateEffective());
				}

			});

			// Add option listener
			IAllocatableOptionSource optionSource = child
					.getAdapter(IAllocatableOptionSource.class);
			// A child without this option still gets the enable listener, yet it can never make
			// the condition effective.
			IOption option = optionSource.getOption(controlOptId);
			if (option != null) {
				option.addSelectionListener(new IOptionSelectionListener() {

					@Override
					public void selectionChanged(OptionSelectionEvent event) {
						setEffective(calculateEffective());
					}

				});
			}
		}

	}

	/**
	 * Returns true at the first enabled virtual-channel child whose control option has
	 * controlItmId active; returns false when the ids are missing, there are no children, or no
	 * child matches.
	 */
	protected boolean calculateEffective() {

		if (controlOptId == null || controlItmId == null) {
			return false;
		}

		for (Allocatable child : getAllocatalbe().getChildren()) {
			if (!child.getType().equals("ADCA_VIRTUAL_CHANNEL")) { //$NON-NLS-1$
				continue;
			}

			if (child.getEnable()) {
				IAllocatableOptionSource optionSource = child
						.getAdapter(IAllocatableOptionSource.class);
				IOption option = optionSource.getOption(controlOptId);
				if (option != null && option.isActive(controlItmId)) {
					return true;
				}
			}
		}
		return false;
	}

}
