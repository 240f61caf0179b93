/*
 * Adds the WDT user option byte to the generated globals. On each getGlobal call it reads the
 * EnInt, WinOpenPe, OperationHSSmdset and Overfltime selections from the allocatable's option
 * source. It then clears bits of an 8-bit value that starts at 0xff. The result is published under
 * OptionByte.user_optionByte with key WDT.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.f22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.Locale;

public class F22WDTAllocatableCodeSource extends AllocatableCodeSource {

	/**
	 * Starts at 0xff; the update methods only clear bits with AND masks and never set any.
	 */
	private int regWDTOPBYTEval = 0xff;
	private String regWDTOPBYTE = "FF";

	private IOption optEnInt;
	private IOption optWinOpenPerd;
	private IOption optOprationHSSmdset;
	private IOption optOvrFlTime;

	public F22WDTAllocatableCodeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {

		Collection<Global> globles = super.getGlobal();
		setOBWDTResg(globles);
		return globles;
	}

	/**
	 * Adds two WDT entries: first the fixed string "FF", then, after a second update pass, the
	 * computed value as uppercase hex, so 0x5E gives "5E".
	 */
	protected void setOBWDTResg(Collection<Global> globles) {
		updateOptionByte();
		String namespace = "OptionByte.user_optionByte";
		String key = "WDT";
		String value = this.regWDTOPBYTE;
		globles.add(new Global(namespace, key, value));
		updateOptionByte();
		String ofsValue = String.format(Locale.ENGLISH, "%01X", regWDTOPBYTEval);
		value = ofsValue;
		globles.add(new Global(namespace, key, value));
	}

	/**
	 * Fetches the four options again on each call, then applies the bit updates; an option with no
	 * selected item leaves its bits as they were.
	 */
	private void updateOptionByte() {

		
		IAllocatableOptionSource options = allocatable
		.getAdapter(IAllocatableOptionSource.class);
		
		optEnInt = options.getOption("EnInt");
		optWinOpenPerd = options.getOption("WinOpenPe");
		optOprationHSSmdset = options.getOption("OperationHSSmdset");
		optOvrFlTime = options.getOption("Overfltime");

		updateIntOpt();
		updateWdOpenPeriodOpt();
		updateOprationHSSmdsetOpt();
		updateOvrFlTimeOpt();
	}

	private void updateIntOpt() {
		IItem selectItem = optEnInt.getSelection();
		if (selectItem == null) {
			return;
		}

		String selectItemId = selectItem.getId();
		// Only the "Uncheck" ID clears bit 7; any other ID keeps it.
		if ("Uncheck".equals(selectItemId)) {
			regWDTOPBYTEval &= 0x7f;
		} else {
			regWDTOPBYTEval &= 0xff;
		}
	}

	private void updateWdOpenPeriodOpt() {
		IItem selectItem = optWinOpenPerd.getSelection();
		if (selectItem == null) {
			return;
		}

		String selectItemId = selectItem.getId();
		// Bit 6 is cleared for 50, bit 5 for 75, and both are kept for any other ID.
		if ("50".equals(selectItemId)) {
			regWDTOPBYTEval &= 0xbf;
		} else if ("75".equals(selectItemId)) {
			regWDTOPBYTEval &= 0xdf;
		} else {
			regWDTOPBYTEval &= 0xff;
		}
	}

	private void updateOprationHSSmdsetOpt() {
		IItem selectItem = optOprationHSSmdset.getSelection();
		if (selectItem == null) {
			return;
		}

		String selectItemId = selectItem.getId();
		// Any ID other than Enabled clears bit 0.
		if ("Enabled".equals(selectItemId)) {
			regWDTOPBYTEval &= 0xff;
		} else {
			regWDTOPBYTEval &= 0xfe;
		}
	}

	private void updateOvrFlTimeOpt() {
		IItem selectItem = optOvrFlTime.getSelection();
		if (selectItem == null) {
			return;
		}

		String selectItemId = selectItem.getId();
		// Bits 3..1 hold the item's position in the list, from 6fWDT (000) to 16fWDT (111), so
		// 0x7F with 6fWDT gives 0x7F & 0xF1 = 0x71. Unknown IDs change nothing.
		switch (selectItemId) {
		case "6fWDT":
			regWDTOPBYTEval &= 0xf1;
			break;
		case "7fWDT":
			regWDTOPBYTEval &= 0xf3;
			break;
		case "8fWDT":
			regWDTOPBYTEval &= 0xf5;
			break;
		case "9fWDT":
			regWDTOPBYTEval &= 0xf7;
			break;
		case "11fWDT":
			regWDTOPBYTEval &= 0xf9;
			break;
		case "13fWDT":
			regWDTOPBYTEval &= 0xfb;
			break;
		case "14fWDT":
			regWDTOPBYTEval &= 0xfd;
			break;
		case "16fWDT":
			regWDTOPBYTEval &= 0xff;
			break;
		default:
			break;
		}
	}
}
