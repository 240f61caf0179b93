/*
 * Builds the watchdog timer's option-byte value for code generation from the HS-mode and
 * overflow-time selections. getGlobal takes the inherited global entries and appends option-byte
 * entries under namespace "OptionByte.user_optionByte" with key "WDT". The value is held in
 * regWDTOPBYTEval and narrowed by AND masks chosen from the current selections. Those selections
 * are read through the allocatable's option-source adapter on each update.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.g16;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.Locale;

public class G16WDTAllocateableCodeSource extends AllocatableCodeSource {
	/**
	 * Working option-byte value; it starts at 0xFF and each update can only clear bits, since
	 * every step ANDs with a mask.
	 */
	private int regWDTOPBYTEval = 0xff;
	private String regWDTOPBYTE = "FF";
	private IOption optOprationHSSmdset, optOvrFlTime;

	public G16WDTAllocateableCodeSource(Allocatable allocatable) {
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
		String namespace = "OptionByte.user_optionByte";
		String key = "WDT";
		String value = regWDTOPBYTE;
		globles.add(new Global(namespace, key, value));

		updateOptionByte();
		// Example: from 0xFF, an HS-mode selection other than "Enabled" gives 0xFE, then "8s"
		// gives 0xFE & 0xF5 = 0xF4, written as "F4"; %01X prints upper-case hex with at least one
		// digit.
		value = String.format(Locale.ENGLISH, "%01X", regWDTOPBYTEval);
		globles.add(new Global(namespace, key, value));
	}

	private void updateOptionByte() {
		// Options are looked up again on every call, so the masks follow the latest selections.
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
		optOprationHSSmdset = options.getOption("OperationHSSmdset");
		optOvrFlTime = options.getOption("Overfltime");
		updateOprationHSSmdsetOpt();
		updateOvrFlTimeOpt();
	}

	private void updateOprationHSSmdsetOpt() {
		IItem selectItem = optOprationHSSmdset.getSelection();
		if (selectItem == null)
			return;
		String selectItemId = selectItem.getId();
		// Only "Enabled" keeps bit 0; any other selection clears it, and no selection leaves the
		// value unchanged.
		if ("Enabled".equals(selectItemId))
			regWDTOPBYTEval = regWDTOPBYTEval & 0xff;
		else
			regWDTOPBYTEval = regWDTOPBYTEval & 0xfe;

	}

	private void updateOvrFlTimeOpt() {
		IItem selectItem = optOvrFlTime.getSelection();
		if (selectItem == null)
			return;
		String selectItemId = selectItem.getId();
		// Each known ID clears a fixed set of bits 1 to 3, e.g. "6s" ANDs 0xF1 and clears bits 1,
		// 2 and 3, while "14s" ANDs 0xFD and clears bit 1 only; "16s" and unknown IDs leave the
		// value unchanged.
		switch (selectItemId) {
		case "16s":
			regWDTOPBYTEval = regWDTOPBYTEval & 0xff;
			break;
		case "6s":
			regWDTOPBYTEval = regWDTOPBYTEval & 0xf1;
			break;
		case "7s":
			regWDTOPBYTEval = regWDTOPBYTEval & 0xf3;
			break;
		case "8s":
			regWDTOPBYTEval = regWDTOPBYTEval & 0xf5;
			break;
		case "9s":
			regWDTOPBYTEval = regWDTOPBYTEval & 0xf7;
			break;
		case "11s":
			regWDTOPBYTEval = regWDTOPBYTEval & 0xf9;
			break;
		case "13s":
			regWDTOPBYTEval = regWDTOPBYTEval & 0xfb;
			break;
		case "14s":
			regWDTOPBYTEval = regWDTOPBYTEval & 0xfd;
			break;
		default:
			break;
		}

	}

}
