/*
 * Builds the global definitions for a watchdog allocatable: it gathers the globals of every
 * attached code and, in automatic start mode, appends an OFS0 register entry. The register value
 * comes from two byte fields that the private update methods edit bit by bit from the selected
 * options. These fields persist on the instance, so bits that no selection touches keep their
 * earlier values. The allocator id decides whether the IWDT or the WDT string receives the result.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx64m;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.LinkedList;
import java.util.Locale;

/**
 * RX64M WDTIWDT code source.<br>
 * 
 */
public class RX64MWDTIWDTCodeSource extends AllocatableCodeSource {

	/**
	 * OPTION L.
	 */
	private int optionL = 0xFF;

	/**
	 * OPTION H.
	 */
	private int optionH = 0xFF;

	/**
	 * Register value.
	 */
	private String regOFS0 = "FFFF";

	/**
	 * Register for IWDT value.
	 */
	private String regIOFS0 = "FFFF";	
	
	/**
	 * constructor method.<br>
	 * 
	 * @param allocatable
	 *            allocatable.
	 */
	public RX64MWDTIWDTCodeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>();
		for (ICode code : codes) {
			globles.addAll(code.getGlobal());
		}

		// set OFS0.
		setOFS0Resg(globles);

		return globles;
	}

	/**
	 * Sets OFS0 register setting.<br>
	 * 
	 * @param globles
	 *            globle list.
	 */
	protected void setOFS0Resg(Collection<Global> globles) {
		IAllocatableOptionSource options = (allocatable
				.getAdapter(IAllocatableOptionSource.class));

		IOption optAuto = options.getOption("StartMdSel");

		// update option byte.
		updateOptionByte();

		// The option bytes are refreshed in every mode, but OFS0 entries are added only in
		// automatic mode.
		if (optAuto.isActive("AutoMd")) {
			// Register definition
			globles.add(new Global("OFS0", "Type", "OFS0"));
			// An allocator id containing ".iwdt" selects the IWDT name and string; any other id
			// gets the WDT ones.
			if(allocatable.getAllocator().getId().contains(".iwdt")) {
				globles.add(new Global("OFS0", "IWDT_OFS0", regIOFS0));
			} else {
				globles.add(new Global("OFS0", "WDT_OFS0", regOFS0));
			}
		}
	}

	/**
	 * Updates option byte.<br>
	 */
	private void updateOptionByte() {
		// setting
		IAllocatableOptionSource options = (allocatable
				.getAdapter(IAllocatableOptionSource.class));
		IOption optAuto = options.getOption("StartMdSel");
		IOption optInt = options.getOption("ResetInterruptRequest");

		if (optAuto.isActive("AutoMd")) {
			// Clears bit 1. For example, starting from 0xFF this gives 0xFD, timeout 8192 then
			// gives 0xF9, and clock division 16 gives 0x29.
			optionL &= 0xFD;

			// syncs timeout period option with setting.
			updateTimeoutPeriodOpt();

			// syncs clock division option with setting.
			updateClkDivOpt();

			// syncs window start and end position option with setting.
			updateStartEndOpt();

			// syncs resets interrupt request with setting.
			if (optInt.isActive("Res")) {
				// Bit 4 is set when Res is active and cleared otherwise.
				optionH |= 0x10;
			} else {
				optionH &= 0xEF;
			}
			
			if(allocatable.getAllocator().getId().contains(".iwdt")) {
				// update count stop control option
				IOption optICspt = options.getOption("CountStopSel");
				// Bit 6 is set when CountStopEn is disabled or active, and cleared only when it is
				// enabled but inactive.
				if (optICspt.getItem("CountStopEn").getEnabled() == false) {
					optionH |= 0x40;
				} else {
					if (!optICspt.isActive("CountStopEn")) {
						optionH &= 0xBF;
					} else {
						optionH |= 0x40;
					}
				}
			}
		} else {
			// Both bytes stay within 0 to 0xFF, so this forces them to 0xFF and discards bits left
			// by earlier automatic runs.
			optionL |= 0xFF;
			optionH |= 0xFF;
		}
		
		// Four uppercase hex digits, high byte first: optionH 0xF0 with optionL 0x29 gives "F029".
		if(allocatable.getAllocator().getId().contains(".iwdt")) {
			regIOFS0 = 
					String.format(Locale.ENGLISH, "%02X", optionH)
					+ String.format(Locale.ENGLISH, "%02X", optionL);
		} else {
			regOFS0 = 
					String.format(Locale.ENGLISH, "%02X", optionH)
					+ String.format(Locale.ENGLISH, "%02X", optionL);
		}
	}

	/**
	 * Updates timeout period option.<br>
	 */
	private void updateTimeoutPeriodOpt() {
		IAllocatableOptionSource options = (allocatable
				.getAdapter(IAllocatableOptionSource.class));

		IOption optTimeoutPeriod = options.getOption("TmoutCycle");
		// Bits 3 and 2 hold the timeout: 128 gives 00, 4096 and 512 give 01, 8192 gives 10, and
		// 16384 and 2048 give 11; other ids change nothing.
		if ("1024".equals(optTimeoutPeriod.getSelection().getId())) {
			// For 1024 the value is 10 when the option has no 4096 item, and 00 otherwise.
			if (optTimeoutPeriod.getItem("4096") == null) {
				optionL &= 0xFB;
				optionL |= 0x08;
			} else {
				optionL &= 0xF3;
			}
		} else if ("4096".equals(optTimeoutPeriod.getSelection().getId())
				|| "512".equals(optTimeoutPeriod.getSelection().getId())) {
			optionL &= 0xF7;
			optionL |= 0x04;
		} else if ("8192".equals(optTimeoutPeriod.getSelection().getId())) {
			optionL &= 0xFB;
			optionL |= 0x08;
		} else if ("16384".equals(optTimeoutPeriod.getSelection().getId())
				|| "2048".equals(optTimeoutPeriod.getSelection().getId())) {
			optionL |= 0x0C;
		} else if ("128".equals(optTimeoutPeriod.getSelection().getId())) {
			optionL &= 0xF3;
		}
	}

	/**
	 * Updates clock division option.<br>
	 */
	private void updateClkDivOpt() {
		IAllocatableOptionSource options = (allocatable
				.getAdapter(IAllocatableOptionSource.class));
		IOption optClkDiv = options.getOption("ClkDiv");

		// Each branch rewrites the high nibble: 1 gives 0, 4 gives 1, 16 gives 2, 32 gives 3, 64
		// gives 4, 256 gives 5, 512 gives 6, 2048 gives 7, 8192 gives 8, and anything else gives
		// F.
		if ("1".equals(optClkDiv.getSelection().getId())) {
			optionL &= 0x0F;
		} else if ("16".equals(optClkDiv.getSelection().getId())) {
			optionL &= 0x0F;
			optionL |= 0x20;
		} else if ("32".equals(optClkDiv.getSelection().getId())) {
			optionL &= 0x0F;
			optionL |= 0x30;
		} else if ("64".equals(optClkDiv.getSelection().getId())) {
			optionL &= 0x0F;
			optionL |= 0x40;
		} else if ("256".equals(optClkDiv.getSelection().getId())) {
			optionL &= 0x0F;
			optionL |= 0x50;
		} else if ("4".equals(optClkDiv.getSelection().getId())) {
			optionL &= 0x0F;
			optionL |= 0x10;
		} else if ("512".equals(optClkDiv.getSelection().getId())) {
			optionL &= 0x0F;
			optionL |= 0x60;
		} else if ("2048".equals(optClkDiv.getSelection().getId())) {
			optionL &= 0x0F;
			optionL |= 0x70;
		} else if ("8192".equals(optClkDiv.getSelection().getId())) {
			optionL &= 0x0F;
			optionL |= 0x80;
		} else {
			optionL |= 0xF0;
		}
	}

	/**
	 * Updates Window Start and End Position Option.<br>
	 */
	private void updateStartEndOpt() {
		IAllocatableOptionSource options = (allocatable
				.getAdapter(IAllocatableOptionSource.class));
		IOption optEndPos = options.getOption("EndPos");
		IOption optStartPos = options.getOption("StartPos");

		// Bits 1 and 0 take the end position: 75 gives 00, 50 gives 01, 25 gives 10, and 0 gives
		// 11. For example, from 0xFF, end 75 and start 25 give 0xF0.
		if ("75".equals(optEndPos.getSelection().getId())) {
			optionH &= 0xFC;
		} else if ("50".equals(optEndPos.getSelection().getId())) {
			optionH &= 0xFD;
			optionH |= 0x01;
		} else if ("25".equals(optEndPos.getSelection().getId())) {
			optionH &= 0xFE;
			optionH |= 0x02;
		} else if ("0".equals(optEndPos.getSelection().getId())) {
			optionH |= 0x03;
		}

		// Bits 3 and 2 take the start position: 25 gives 00, 50 gives 01, 75 gives 10, and 100
		// gives 11; unmatched ids keep the old bits.
		if ("25".equals(optStartPos.getSelection().getId())) {
			optionH &= 0xF3;
		} else if ("50".equals(optStartPos.getSelection().getId())) {
			optionH &= 0xF7;
			optionH |= 0x04;
		} else if ("75".equals(optStartPos.getSelection().getId())) {
			optionH &= 0xFB;
			optionH |= 0x08;
		} else if ("100".equals(optStartPos.getSelection().getId())) {
			optionH |= 0x0C;
		}
	}

}
