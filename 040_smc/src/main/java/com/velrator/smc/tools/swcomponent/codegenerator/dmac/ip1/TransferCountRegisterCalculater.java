/*
 * Validates a transfer-count option's input against a range chosen by the TransferMode option,
 * then stores it as the item value. Normal mode accepts 1 to 65535 unchanged. Repeat and block
 * modes accept 1 to 1024 and store 1024 as 0. Invalid input, or no matching mode, leaves the value
 * as it was.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dmac.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class TransferCountRegisterCalculater implements ICountRegisterCalculater {
	private Allocatable allocatable;

	public TransferCountRegisterCalculater(Allocatable allocatable) {
		this.allocatable = allocatable;
	}

	public void caculate(String optId) {
		IAllocatableOptionSource optionSource = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		IOption optCountValue = optionSource.getOption(optId);

		IDynamicItem itemCountValue = (IDynamicItem) optCountValue
				.getSelection();

		IOption optTransferMode = optionSource.getOption("TransferMode");
		long value;
		// If none of the three modes is active, neither branch runs and nothing is written.
		if (optTransferMode.isActive("NormalMode")) {
			value = isValidValue((long) 1, (long) 65535, itemCountValue
					.getInput());
			if (value != -1) {
				itemCountValue.setValue(value);
			}
		}
		else if (optTransferMode.isActive("RepeatMode")||optTransferMode.isActive("BlockMode")) {
			value = isValidValue((long) 1, (long) 1024, itemCountValue.getInput());
			if (value != -1) {
				// For example, in block mode 1024 stores 0 and 1023 stores 1023.
				if (value == 1024) {
					value = 0;
				}
				itemCountValue.setValue(value);
			}
		}
	}

	/**
	 * Returns the decoded value, or -1 when parsing fails or the value lies outside min to max.
	 */
	private long isValidValue(long min, long max, String input) {
		long value = 0;

		try {

			value = Long.decode(input.trim());
			if (value < min || value > max) {
				value = -1;
			}

		} catch (NumberFormatException e) {
			value = -1;

		}

		return value;

	}

}
