/*
 * Produces the globals for the WDT code source. These are the globals of every contained code,
 * plus an OFS0 option-byte value built from the other WDT options when the StartModeSetting option
 * has AutoMode active. The byte value starts at 0xFFFD, and each option step ANDs a mask into it,
 * so options can only clear bits. A selection ID that no branch recognises leaves the value as it
 * is. The result is written as four uppercase hex digits under namespace OFS0 and key
 * WDT_NMIUNDF_OFS0.
 */
package com.velrator.smc.tools.swc.cg.riscv.wdt.sap5;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.LinkedList;
import java.util.Locale;

public class SAP5WDTAllocatableCodeSource extends AllocatableCodeSource {

	/**
	 * Starting point for the option masks. Worked case: clock "4" gives 0xFFFD & 0xFF1F = 0xFF1D,
	 * and timeout "16384" keeps 0xFF1D. Start "100", end "0", ResetOuput and CountStopEnable leave
	 * it as well, so the global is "FF1D".
	 */
	private int regWDTOFS0Val = 0xFFFD; // value of OFS0
	private IOption optStartModeSetting;
	private IOption optClockDivision;
	private IOption optTimeoutCycle;
	private IOption optStartPosition;
	private IOption optEndPosition;
	private IOption optResetIntRequest;
	private IOption optCountStopControl;
	/**
	 * Holds the selected ID for the clock, timeout, reset-request and count-stop steps; the start
	 * and end steps use locals instead.
	 */
	String getIDSelect;

	/**
	 * constructor
	 *
	 * @param allocatable
	 *            allocatable
	 */
	public SAP5WDTAllocatableCodeSource(Allocatable allocatable) {
		super(allocatable);
	}

	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>();

		for (ICode code : this.codes) {
			globles.addAll(code.getGlobal());
		}

		IAllocatableOptionSource options = this.allocatable
			.getAdapter(IAllocatableOptionSource.class);
		optStartModeSetting = options
			.getOption("StartModeSetting");
		// Only StartModeSetting is null-checked here; when it is missing or AutoMode is inactive,
		// no OFS0 global is added.
		if ((optStartModeSetting != null) && optStartModeSetting
			.isActive("AutoMode")) {

			setOBWDTResg(globles);
		}

		return globles;
	}

	/**
	 * set OFS0_REG value to global obj
	 *
	 * @param globles
	 */
	private void setOBWDTResg(Collection<Global> globles) {

		// get option byte value
		updateOptionByte();

		// for OFS0
		String namespace = "OFS0";
		String key = "WDT_NMIUNDF_OFS0";
		// %04X writes four uppercase, zero-padded hex digits, so 0xFF1D becomes "FF1D".
		String ofsValue = String
			.format(Locale.ENGLISH, "%04X", regWDTOFS0Val);
		String value = ofsValue;
		globles.add(new Global(namespace, key, value));
	}

	/**
	 * get option byte value
	 */
	private void updateOptionByte() {

		IAllocatableOptionSource options = this.allocatable
			.getAdapter(IAllocatableOptionSource.class);
		// The options are fetched afresh on each call. Every update step is a bitwise AND, so the
		// order of the six steps below does not change the result.
		optClockDivision = options
			.getOption("ClockDivision");
		optTimeoutCycle = options
			.getOption("TimeoutCycle");
		optStartPosition = options
			.getOption("StartPosition");
		optEndPosition = options.getOption("EndPosition");
		optResetIntRequest = options
			.getOption("ResetIntRequest");
		optCountStopControl = options
			.getOption("CountStopControl");

		// updateOptionByte
		updateClockDivisionOpt();
		updateTimeoutCycleOpt();
		updateStartPositionOpt();
		updateEndPositionOpt();
		updateResetIntRequestOpt();
		updateCountStopControlOpt();
	}

	/**
	 * set ClockDivision value
	 */
	private void updateClockDivisionOpt() {

		getIDSelect = optClockDivision.getSelection()
			.getId();
		// Clock division masks touch bits 4 to 7, for example "512" with 0xFF6F; "128" uses 0xFFFF
		// and so leaves the value unchanged.
		if (("4").equals(getIDSelect)) {
			regWDTOFS0Val &= 0xff1f;
		} else if (("64").equals(getIDSelect)) {
			regWDTOFS0Val &= 0xff4f;
		} else if (("128").equals(getIDSelect)) {
			regWDTOFS0Val &= 0xffff;
		} else if (("512").equals(getIDSelect)) {
			regWDTOFS0Val &= 0xff6f;
		} else if (("2048").equals(getIDSelect)) {
			regWDTOFS0Val &= 0xff7f;
		} else if (("8192").equals(getIDSelect)) {
			regWDTOFS0Val &= 0xff8f;
		}
	}

	/**
	 * set Timeout value
	 */
	private void updateTimeoutCycleOpt() {

		getIDSelect = optTimeoutCycle.getSelection()
			.getId();
		// Timeout masks clear bits in the low nibble: "1024" turns 0xFFFD into 0xFFF1, while
		// "16384" matches the starting value and changes nothing on its own.
		if (("1024").equals(getIDSelect)) {
			regWDTOFS0Val &= 0xfff1;
		} else if (("4096").equals(getIDSelect)) {
			regWDTOFS0Val &= 0xfff5;
		} else if (("8192").equals(getIDSelect)) {
			regWDTOFS0Val &= 0xfff9;
		} else if (("16384").equals(getIDSelect)) {
			regWDTOFS0Val &= 0xfffd;
		}
	}

	/**
	 * set StartPosition value
	 */
	private void updateStartPositionOpt() {

		String startIDSelect = optStartPosition.getSelection()
			.getId();
		// "100" leaves the value unchanged, "75" clears bit 10, "50" clears bit 11, and "25"
		// clears both bits 10 and 11.
		if (("100").equals(startIDSelect)) {
			regWDTOFS0Val &= 0xffff;
		} else if (("75").equals(startIDSelect)) {
			regWDTOFS0Val &= 0xfbff;
		} else if (("50").equals(startIDSelect)) {
			regWDTOFS0Val &= 0xf7ff;
		} else if (("25").equals(startIDSelect)) {
			regWDTOFS0Val &= 0xf3ff;
		}

	}

	/**
	 * set EndPosition value
	 */
	private void updateEndPositionOpt() {

		String endIDSelect = optEndPosition.getSelection()
			.getId();
		// "0" leaves the value unchanged, "25" clears bit 8, "50" clears bit 9, and "75" clears
		// both bits 8 and 9.
		if (("75").equals(endIDSelect)) {
			regWDTOFS0Val &= 0xfcff;
		} else if (("50").equals(endIDSelect)) {
			regWDTOFS0Val &= 0xfdff;
		} else if (("25").equals(endIDSelect)) {
			regWDTOFS0Val &= 0xfeff;
		} else if (("0").equals(endIDSelect)) {
			regWDTOFS0Val &= 0xffff;
		}
	}

	/**
	 * set ResetIntRequest value
	 */
	private void updateResetIntRequestOpt() {

		getIDSelect = optResetIntRequest.getSelection()
			.getId();
		// NmiRequest and IntRequest share the mask 0xEFFF, which clears bit 12; the ID ResetOuput
		// is matched exactly as spelled, and any other ID leaves the value unchanged.
		if (("NmiRequest").equals(getIDSelect)
			|| ("IntRequest").equals(getIDSelect)) {
			regWDTOFS0Val &= 0xefff;
		} else if (("ResetOuput").equals(getIDSelect)) {
			regWDTOFS0Val &= 0xffff;
		}

	}

	/**
	 * set CountStopControl value
	 */
	private void updateCountStopControlOpt() {

		getIDSelect = optCountStopControl.getSelection()
			.getId();
		// CountStopDisable clears bit 14 through 0xBFFF, while CountStopEnable leaves the value
		// unchanged.
		if (("CountStopEnable").equals(getIDSelect)) {
			regWDTOFS0Val &= 0xffff;
		} else if (("CountStopDisable").equals(getIDSelect)) {
			regWDTOFS0Val &= 0xbfff;
		}

	}
}
