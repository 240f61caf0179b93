/*
 * Kinds of value a general register can hold; each constant carries a display name.
 */
package com.velrator.smc.tools.swcomponent.sms.assignment;

/**
 * RegisterValueType
 * 
 */
public enum RegisterValueType {
	VARIABLE("Variable"), REGISTER("Register"),
	CONSTANT("Constant"), TEMP("Temp"), CONSTANT_STORE("ConstantStore"), DEFAULT("Default");
	
	private String typeName;
	private RegisterValueType(String typeName) {
		this.typeName = typeName;
	}
	
	/**
	 * Returns the display name rather than the constant name, e.g. "ConstantStore" for
	 * CONSTANT_STORE.
	 */
	@Override
	public String toString() {
		return this.typeName;
	}
}
