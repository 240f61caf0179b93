/*
 * Decides whether an allocatable is in effect. The sensor option "TabNum" on its grandparent must
 * select "MagnetSensorAnaOut", and the third character of the sin or cos pin name must occur in
 * the channel name. initialize must set that channel name before attachTo, because attachTo
 * evaluates the condition at once. One shared listener on all three options recomputes the result
 * on every selection change.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

public class MagnetS12ADEnableCondition extends AbstractComplexCondition {

	private IOption sinPin;
	private IOption cosPin;
	private IOption sensorOption;
	private IAllocatableOptionSource options;
	private IAllocatableOptionSource sensorOptionSource;
	private String channelName;

	public void attachTo(Allocatable allocatable) {

		options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		sensorOptionSource = allocatable.getParent()
				.getParent().getAdapter(IAllocatableOptionSource.class);

		sensorOption = sensorOptionSource.getOption("TabNum");

		// Without a "TabNum" option, no triggers or listeners are registered and the effective
		// state is never set.
		if (sensorOption != null) {
			registerConditionTrigger(sensorOption);
			sensorOption.addSelectionListener(optionSelectionListener);

			sinPin = options.getOption("SinPin");
			registerConditionTrigger(sinPin);
			sinPin.addSelectionListener(optionSelectionListener);
			cosPin = options.getOption("CosPin");
			registerConditionTrigger(cosPin);
			cosPin.addSelectionListener(optionSelectionListener);
			setEffective(calculateEffective());
		}
	}

	protected boolean calculateEffective() {
		if (!sensorOption.getSelection().getId()
				.equals("MagnetSensorAnaOut")) {
			return false;
		}

		// substring(2, 3) takes the third character, so "XYZ" gives "Z"; a name shorter than three
		// characters throws.
		String sinSelect = sinPin.getSelection().getName().substring(2, 3);
		String cosSelect = cosPin.getSelection().getName().substring(2, 3);

		// This is a substring test, so channel "AB" matches a pin character of "A" or "B".
		if (channelName.contains(sinSelect)
				|| channelName.contains(cosSelect)) {
			return true;
		}

		return false;
	}

	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			setEffective(calculateEffective());
		}
	};

	@Override
	public void initialize(String parameter) {
		channelName = parameter;
	}

}
