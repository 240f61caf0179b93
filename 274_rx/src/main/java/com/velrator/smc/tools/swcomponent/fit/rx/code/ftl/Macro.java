/*
 * Records one #define found by MacroParser: the group it was found under, its name, its current
 * value and its line index in the parser's buffer, which modifyMacro uses to rewrite that line in
 * place.
 */
package com.velrator.smc.tools.swcomponent.fit.rx.code.ftl;

public class Macro {
	private String macroGroup;
	private String macroName;
	private String macroValue;
	private int index;

	public Macro(String macroGroup, String macroName){
		super();
		this.macroGroup = macroGroup;
		this.macroName = macroName;
	}

	/**
	 * The no-argument and two-argument constructors leave the value null and the index 0, which
	 * points at the buffer's first line.
	 */
	public Macro() {
		super();
	}

	public Macro(String macroGroup, String macroName, String macroValue){
		super();
		this.macroGroup = macroGroup;
		this.macroName = macroName;
		this.macroValue = macroValue;
	}

	public Macro(String macroGroup, String macroName, String macroValue, int index){
		super();
		this.macroGroup = macroGroup;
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

	public void print(){
		System.out.printf("%s %s %s %s", macroGroup, macroName, macroValue, index);
	}

}
