/*
 * Computes the code-generation tag value for the serial clock input and serial data input settings
 * of CSI channels "00" and "01". The tag ID chooses which option is read. The selected item's
 * input or ID, together with the Level2 channel, forms a string such as
 * "_40_SAU_CSI01_CLOCK_<name>". When the tag is unknown or the option is absent or disabled, the
 * value is "xxx".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G23SerialInputTagCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		String channel = getTag().getPeers().getAllocatalbe().getChannel(
				ChannelLevel.Level2);
		String tagID = this.getTag().getId();
		int regVal = 0;
		String strHex = "";
		String value = "xxx";
		IAllocatableOptionSource options = getTag()
				.getPeers().getAllocatalbe().getAdapter(
						IAllocatableOptionSource.class);

		IOption optSerialCLKInput = options
				.getOption(G23CSIModeConstants.OPT_SERIALCLOCKINPUT);
		IOption optSerialDataInput = options
				.getOption(G23CSIModeConstants.OPT_SERIALDATAINPUT);

		if (G23CSIModeConstants.OPT_SERIALCLOCKINPUT.equals(tagID)
				&& ((optSerialCLKInput != null) && optSerialCLKInput
						.getEnabled())) {
			// Integer.parseInt throws NumberFormatException if the selection's input is not a
			// decimal integer.
			int inputVal = Integer.parseInt(optSerialCLKInput.getSelection()
					.getInput());
			// The shift places the input at bit 3 for channel "00" or bit 6 for channel "01". Any
			// other channel leaves regVal 0. For example, input "1" on channel "01" gives 1 << 6 =
			// 64, which formats as "40".
			if (G23CSIModeConstants.CHANNEL_0.equals(channel)) {
				regVal = inputVal << 3;
			} else if ("01".equals(channel)) {
				regVal = inputVal << 6;
			}
			// %02X pads to at least two uppercase hex digits, and the English locale keeps the
			// output ASCII.
			strHex = String.format(Locale.ENGLISH, "%02X", regVal);
			value = "_" + strHex + "_SAU_CSI" + channel + "_CLOCK_"
					+ optSerialCLKInput.getSelection().getName();
		} else if (G23CSIModeConstants.OPT_SERIALDATAINPUT.equals(tagID)
				&& ((optSerialDataInput != null) && optSerialDataInput
						.getEnabled())) {
			// The ELCL data item uses a fixed prefix per channel. On a channel other than "00" or
			// "01" the value stays "xxx".
			if ("itemELCL"
					.equals(optSerialDataInput.getSelection().getId())) {
				if (G23CSIModeConstants.CHANNEL_0.equals(channel)) {
					value = "_04_SAU_CSI00_DATA_ELCL";
				} else if ("01".equals(channel)) {
					value = "_20_SAU_CSI01_DATA_ELCL";
				}
			} else {
				// Every other data input item gets the "_00_" prefix and the selected item's name.
				value = "_00_SAU_CSI" + channel + "_DATA_"
						+ optSerialDataInput.getSelection().getName();
			}

		} else {
			value = "xxx";
		}

		return value;
	}

}
