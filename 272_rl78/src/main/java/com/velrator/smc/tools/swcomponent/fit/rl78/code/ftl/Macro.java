/*
 * Holds one #define found by MacroParser: the group it sits under, its name, its value text, and
 * the buffer line where it was found, which the parser uses to rewrite that line.
 */
package com.velrator.smc.tools.swcomponent.fit.rl78.code.ftl;

public class Macro {

	private String macroGroup;
	private String macroName;
	private String macroValue;
	/**
	 * Zero-based index into the parser's line buffer; it stays 0 when the constructor does not set
	 * it.
	 */
	private int index; // position

	public Macro (String macroGroup, String macroName) {
		this.macroGroup = macroGroup;
		this.macroName = macroName;
	}

	public Macro() {

	}

	public Macro (String macroGrName, String macroName, String macroValue) {
		this.macroGroup = macroGrName;
		this.macroName = macroName;
		this.macroValue = macroValue;

	}

	public Macro (String macroGrName, String macroName, String macroValue, int index) {
		this.macroGroup = macroGrName;
		this.macroName = macroName;
		this.macroValue = macroValue;
		this.index = index;

	}

	public String getMacroGroup() {
		return macroGroup;
	}

	public void setMacroGroup(String macroGroup) {
		this.macroGroup = macroGroup;
	}

	public String getName() {
		return macroName;
	}
	public void setName(String name) {
		this.macroName = name;
	}
	public String getValue() {
		return macroValue;
	}
	public void setValue(String value) {
		this.macroValue = value;
	}
	public int getPosition() {
		return index;
	}
	public void setPosition(int position) {
		this.index = position;
	}
	public void print() {
		System.out.printf("%s %s %s %s", macroGroup, macroName, macroValue, index);
	}
}
