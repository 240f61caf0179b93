/*
 * Binds a Text widget to an address option and shows the address aligned to the block size of the
 * selected item. The item id starts with a bit count followed by "bits". The actual input from the
 * item's value calculator is parsed and then rounded down to the block start, or up to the block's
 * last byte, and is shown as eight hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dmac.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Locale;

import org.eclipse.swt.widgets.Text;

public class AddressBindingToOptionActualValue extends
		TextTextBindingToOptionActualValue {

	/**
	 * 0 selects start-address rounding and 1 end-address rounding. Any other value writes an empty
	 * text.
	 */
	private int type = 0;

	private static final int STARTADDR = 0;

	private static final int ENDADDR = 1;

	public AddressBindingToOptionActualValue(Text text, IOption option, int type) {
		super(text, option);
		this.type = type;
	}

	@Override
	protected void refreshText() {

		IItem activeItem = option.getSelection();
		text.setEnabled(option.getEnabled());

		if (text.getEnabled()) {
			String input = "";
			IItemValueCalculator calculator = activeItem
					.getAdapter(IItemValueCalculator.class);
			if (calculator != null) {
				input = calculator.getActualInput();
			}

			String strID = activeItem.getId();

			int index = strID.indexOf("bits");
			// For example, id "8bits" gives 8. An id without "bits" gives index -1, and substring
			// then throws.
			long bits = Long.parseLong(strID.substring(0, index));

			long addrValue = getAddressValue(input);
			long value = -1;
			// Input that cannot be parsed leaves the text as it was.
			if (addrValue != -1) {

				// if it is start address calculate "AND" result
				if (this.type == STARTADDR) {
					// Clears the low bits. For bits 8 the mask is ~0xFF, so 0x1234 becomes 0x1200.
					value = addrValue & (long) (-1 - (Math.pow(2, bits) - 1));
				} else if (this.type == ENDADDR) {
					// Sets the low bits. With bits 8, 0x1234 becomes 0x12FF.
					value = addrValue | (long) (Math.pow(2, bits) - 1);
				} else {
					value = -1;
				}

				if (value != -1) {
					text.setText(String.format(
							AddressValueCalculator.STR8HEXFORMAT, value));
				} else {
					text.setText("");
				}
			}
		}

	}

	/**
	 * Parses hex with a 0x prefix in any case, or decimal, and returns -1 on failure.
	 */
	private long getAddressValue(String input) {

		String stringInput = input.trim();

		long longInput;

		try {
			if (stringInput.toLowerCase(Locale.ENGLISH).startsWith("0x")) {
				longInput = Long.parseLong(stringInput.substring(2), 16);
			} else {
				longInput = Long.parseLong(stringInput);
			}
		} catch (NumberFormatException e) {
			return -1;
		}

		return longInput;
	}
}
