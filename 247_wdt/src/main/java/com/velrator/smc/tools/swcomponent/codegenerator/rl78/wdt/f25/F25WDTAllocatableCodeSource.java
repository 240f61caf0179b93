/*
 * Extends the generic code source so that its global values also carry the watchdog option byte
 * under OptionByte.user_optionByte with key WDT. The byte starts as 0xFF. updateOptionByte
 * re-reads the EnInt, WinOpenPe, OperationHSSmdset and Overfltime options, and each update method
 * ANDs in a mask chosen by the selected item, so bits are cleared and never set. getGlobal drives
 * setOBWDTResg, which appends the results to the superclass collection.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.f25;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.Locale;

public class F25WDTAllocatableCodeSource extends AllocatableCodeSource {
	/**
	 * Working option-byte value, kept across calls; ANDing the same masks again leaves it
	 * unchanged, so repeated updates with unchanged selections give the same byte.
	 */
	private int regWDTOPBYTEval = 0xFF;
	/**
	 * Fixed text; nothing in this class changes it, so the first WDT global added is always FF.
	 */
	private String regWDTOPBYTE = "FF";
	private IOption optEnInt;
	private IOption optWinOpenPerd;
	private IOption optOprationHSSmdset;
	private IOption optOvrFlTime;

	public F25WDTAllocatableCodeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = super.getGlobal();
		setOBWDTResg(globles);
		return globles;
	}

	protected void setOBWDTResg(Collection<Global> globles) {
		updateOptionByte();

		// Two globals with the same namespace and key are added: first the fixed text, then the
		// computed byte.
		String namespace = "OptionByte.user_optionByte";
		String key = "WDT";
		String value = regWDTOPBYTE;
		globles.add(new Global(namespace, key, value));

		updateOptionByte();
		// %01X prints uppercase hex with at least one digit; every mask keeps bit 4, so the value
		// is at least 0x10 and always prints as two digits, for example 0x5F as 5F.
		String ofsValue = String.format(Locale.ENGLISH, "%01X", regWDTOPBYTEval);
		value = ofsValue;
		globles.add(new Global(namespace, key, value));

	}

	private void updateOptionByte() {
		// Options are fetched again on each call so the current selections are used; an update
		// whose option has no selection returns without touching the byte.
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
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
		if ("Uncheck".equals(selectItemId)) {
			// An Uncheck selection clears bit 7; any other item leaves the byte as it is.
			regWDTOPBYTEval = regWDTOPBYTEval & 0x7F;
		} else {
			regWDTOPBYTEval = regWDTOPBYTEval & 0xFF;
		}
	}

	private void updateWdOpenPeriodOpt() {

		IItem selectItem = optWinOpenPerd.getSelection();
		if (selectItem == null) {
			return;
		}
		String selectItemId = selectItem.getId();
		// A selection of 50 clears bit 6, 75 clears bit 5, and any other id changes nothing.
		if ("50".equals(selectItemId)) {
			regWDTOPBYTEval = regWDTOPBYTEval & 0xBF;
		} else if ("75".equals(selectItemId)) {
			regWDTOPBYTEval = regWDTOPBYTEval & 0xDF;

		} else {
			regWDTOPBYTEval = regWDTOPBYTEval & 0xFF;
		}
	}

	private void updateOprationHSSmdsetOpt() {
		IItem selectItem = optOprationHSSmdset.getSelection();
		if (selectItem == null) {
			return;
		}

		String selectItemId = selectItem.getId();

		if ("Enabled".equals(selectItemId)) {
			regWDTOPBYTEval = regWDTOPBYTEval & 0xFF;
		} else {
			// Any item other than Enabled clears bit 0.
			regWDTOPBYTEval = regWDTOPBYTEval & 0xFE;
		}
	}

	private void updateOvrFlTimeOpt() {
		IItem selectItem = optOvrFlTime.getSelection();
		if (selectItem == null) {
			return;
		}
		String selectItemId = selectItem.getId();

		// Bits 3 to 1 take the values 0 through 7 in the listed order, 6fWDT giving 000 and 16fWDT
		// giving 111, and an unlisted id changes nothing. For example, 0xFF with Uncheck, 75,
		// Enabled and 16fWDT gives 0xFF & 0x7F & 0xDF = 0x5F.
		switch (selectItemId) {
		case "6fWDT":
			regWDTOPBYTEval = regWDTOPBYTEval & 0xF1;
			break;
		case "7fWDT":
			regWDTOPBYTEval = regWDTOPBYTEval & 0xF3;
			break;
		case "8fWDT":
			regWDTOPBYTEval = regWDTOPBYTEval & 0xF5;
			break;
		case "9fWDT":
			regWDTOPBYTEval = regWDTOPBYTEval & 0xF7;
			break;
		case "11fWDT":
			regWDTOPBYTEval = regWDTOPBYTEval & 0xF9;
			break;
		case "13fWDT":
			regWDTOPBYTEval = regWDTOPBYTEval & 0xFB;
			break;
		case "14fWDT":
			regWDTOPBYTEval = regWDTOPBYTEval & 0xFD;
			break;
		case "16fWDT":
			regWDTOPBYTEval = regWDTOPBYTEval & 0xFF;
			break;
		}
	}

}
