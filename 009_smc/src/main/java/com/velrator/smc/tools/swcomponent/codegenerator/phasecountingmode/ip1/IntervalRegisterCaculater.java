/*
 * Turns the text typed into an interval option's selected item into that item's stored value. The
 * text is decoded as decimal, hex or octal, checked against 1 to IP1Constants.IMAX, replaced by
 * the reset value when invalid, and stored minus one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class IntervalRegisterCaculater implements IIntervalRegisterCaculater {
	private Allocatable allocatable;
	private int resetValue;

	public IntervalRegisterCaculater(Allocatable allocatable) {
		this.allocatable = allocatable;
		// Fallback used for invalid input. setResetValue can change it and does not check its
		// range.
		this.resetValue = 100;
	}

	public Allocatable getAllocatable() {
		return allocatable;
	}

	public void caculate(String optId) {
		IAllocatableOptionSource optionSource = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = optionSource.getOption(optId);

		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue
				.getSelection();
		String text = itemIntervalValue.getInput();
		int value = parseTxtValue(text);
		if (value < 0) {
			value = this.resetValue;
		}
		// Examples: "0x100" decodes to 256 and stores 255, while "0" or "abc" falls back to 100
		// and stores 99.
		itemIntervalValue.setValue(value - 1L);
	}

	private int parseTxtValue(String input) {
		int txtValue = -1;
		try {
			txtValue = Integer.decode(input.trim());
		} catch (NumberFormatException e) {
			return -1;
		}

		if ((1 <= txtValue) && (txtValue <= IP1Constants.IMAX)) {
			return txtValue;
		}
		return -1;
	}

	public void setResetValue(int resetValue) {
		this.resetValue = resetValue;
	}
}
