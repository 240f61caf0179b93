/*
 * Builds the SAU clock divide expression for a tag from the transmit and receive children. Each
 * present child yields a macro name joining a hex field, the selected clock (CK00 or CK01) and the
 * prescaler number. getValue returns a single name when only one side exists or both match, and
 * otherwise ORs the two in parentheses.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G24UARTCKDivideTagCalc extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();

		String tagTransmit = getTagValue(allocatable.getChild("transmit"));
		String tagReceive = getTagValue(allocatable.getChild("receive"));

		if (tagTransmit.isEmpty()) {
			return tagReceive;
		}

		if (tagReceive.isEmpty()) {
			return tagTransmit;
		}

		if (tagTransmit.equals(tagReceive)) {
			return tagTransmit;
		}

		// When the names differ, the transmit name goes first only if it uses CK01; otherwise the
		// receive name goes first.
		if(tagTransmit.contains("CK01")){
			return "(" + tagTransmit + " | " + tagReceive + ")";
		}

		return "(" + tagReceive + " | " + tagTransmit + ")";
	}

	private int getClockDivide(Allocatable allocatable) {

		IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
		IOption optDivide = source.getOption("Prescaler");
		// The prescaler selection id must be FCLK followed by digits, so FCLK5 gives 5. Anything
		// else makes parseInt throw NumberFormatException.
		return Integer.parseInt(optDivide.getSelection().getId().replace("FCLK", ""));
	}

	private String getClockCk(Allocatable allocatable) {

		IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
		IOption optSource = source.getOption("Operation");
		return optSource.getSelection().getInput();

	}

	private String getTagValue(Allocatable allocatable) {
		if(allocatable == null){
			return "";
		}
		String ckSelection = getClockCk(allocatable);
		int divideSelection = getClockDivide(allocatable);
		String hexValue;
		if ("0".equals(ckSelection)) {

			hexValue = String.format(Locale.ENGLISH,"%04X", divideSelection);

		} else {

			// For CK01 the divide moves up one hex digit. Clock 1 with FCLK2 gives 2 << 4 = 0x20,
			// so the name is _0020_SAU_CK01_FCLK_2, while clock 0 with FCLK2 gives
			// _0002_SAU_CK00_FCLK_2.
			hexValue = String.format(Locale.ENGLISH,"%04X", divideSelection << 4);

		}

		return "_" + hexValue + "_SAU_CK0" + ckSelection + "_FCLK_" + divideSelection;

	}

}
