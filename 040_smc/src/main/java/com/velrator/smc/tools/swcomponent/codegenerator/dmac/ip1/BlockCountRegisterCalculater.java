/*
 * Validates the text typed into a block-count option and stores it as the item value. Inputs from
 * 1 to 65536 are accepted, and 65536 is stored as 0. Out-of-range or unparsable text leaves the
 * stored value unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dmac.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class BlockCountRegisterCalculater implements ICountRegisterCalculater {
	private Allocatable allocatable;

	public BlockCountRegisterCalculater(Allocatable allocatable) {
		this.allocatable = allocatable;
	}

	public void caculate(String optId) {
		IAllocatableOptionSource optionSource = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		IOption optCountValue = optionSource.getOption(optId);

		// The cast requires the option's selection to be an IDynamicItem.
		IDynamicItem itemCountValue = (IDynamicItem) optCountValue
				.getSelection();
		
		long value;

			value = isValidValue((long) 1, (long) 65536, itemCountValue.getInput());
			if (value != -1) {
				// The top of the range is written as 0. For example, 0x10000 decodes to 65536 and
				// stores 0, while 65535 stores 65535.
				if (value == 65536) {
					value = 0;
				}
				itemCountValue.setValue(value);
			}
	}

	/**
	 * Long.decode accepts decimal, 0x or # hex and leading-zero octal, so "010" is 8. -1 can serve
	 * as the failure result because min is positive.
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
