/*
 * Holds the options gathered from pinset template commands: chosen pins with their port names,
 * registers of interest with values, per-register bit values, and the order, alignment and
 * empty-line settings. Every map is a LinkedHashMap, so the getters return keys in first-insertion
 * order. Each map setter keeps the first value given for a key and ignores later duplicates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.internal.parser.action;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class PinSetProperty {
	/**
	 * These defaults apply until a template command overrides them.
	 */
	private String orderby = "Default";
	private String alignment = "4";
	private boolean emptyLineAuto = true;
	private LinkedHashMap<String, String> pinNames;
	private LinkedHashMap<String, String> careRegs;
	private LinkedHashMap<String, LinkedHashMap<String, String>> regsBitsValue;

	public enum SequentMode {
		Default, Combine
	};

	public PinSetProperty() {
		pinNames = new LinkedHashMap<String, String>();
		careRegs = new LinkedHashMap<String, String>();
		regsBitsValue = new LinkedHashMap<String, LinkedHashMap<String, String>>();
	}

	/**
	 * Only pin names and care registers are emptied; register bit values and the scalar options
	 * keep their current values.
	 */
	public void clearProperty() {
		pinNames.clear();
		careRegs.clear();
	}

	/**
	 * Returns a new list of the keys, so changing it does not alter the stored pins.
	 */
	public List<String> getPinNames() {
		List<String> tmpPinNamea = new ArrayList<String>();
		Set<Entry<String, String>> pins = pinNames.entrySet();
		for (Entry<String, String> pair : pins) {
			tmpPinNamea.add(pair.getKey());
		}
		return tmpPinNamea;
	}

	public void setPinName(String pinName, String portName) {
		if (!pinNames.containsKey(pinName)) {
			pinNames.put(pinName, portName);
		}
	}

	public String getPortName(String pinName) {
		return pinNames.get(pinName);
	}

	public List<String> getCareRegisters() {
		List<String> tmpReg = new ArrayList<String>();
		Set<Entry<String, String>> pins = careRegs.entrySet();
		for (Entry<String, String> pair : pins) {
			tmpReg.add(pair.getKey());

		}
		return tmpReg;
	}

	public String getCareRegValue(String careReg) {
		return careRegs.get(careReg);
	}

	/**
	 * Returns null for a register that has no bit set through setCareRegisterBit.
	 */
	public Map<String, String> getRegBitsValue(String regName) {
		return regsBitsValue.get(regName);
	}

	public void setCareRegister(String register, String value) {
		if (!careRegs.containsKey(register)) {
			careRegs.put(register, value);
		}
	}

	/**
	 * Splits at the first dot, so "REG.BIT" gives register "REG" and bit "BIT", while "A.B.C"
	 * gives register "A" and bit "B.C". Input with no dot is ignored. The inner map for a register
	 * is created on first use.
	 */
	public void setCareRegisterBit(String registerBitInfo, String value) {
		if (!registerBitInfo.contains(".")) {
			// Error infomation
			return;
		}
		int splitCharIndex = registerBitInfo.indexOf(".");
		String regName = registerBitInfo.substring(0, splitCharIndex);
		String regBitName = registerBitInfo.substring(splitCharIndex + 1, registerBitInfo.length());
		LinkedHashMap<String, String> regInfoMap = regsBitsValue.get(regName);
		if (regInfoMap == null) {
			regInfoMap = new LinkedHashMap<String, String>();
			regsBitsValue.put(regName, regInfoMap);
		}

		if (!regInfoMap.containsKey(regBitName)) {
			regInfoMap.put(regBitName, value);
		}
	}

	public void setOrder(String order) {
		orderby = order;
	}

	public String getOrder() {
		return orderby;
	}

	public void setAlignment(String alignment) {
		this.alignment = alignment;
	}

	public String getAlignment() {
		return alignment;
	}

	public void setEmptyLineAuto(boolean addedEmptyLineAuto) {
		this.emptyLineAuto = addedEmptyLineAuto;
	}

	public boolean getEmptyLineAuto() {
		return this.emptyLineAuto;
	}
}
