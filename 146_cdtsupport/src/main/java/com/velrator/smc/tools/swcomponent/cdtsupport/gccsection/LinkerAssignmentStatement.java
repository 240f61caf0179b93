package com.velrator.smc.tools.swcomponent.cdtsupport.gccsection;

/**
 * This class saves information in a linker OutputSection's assignment Statement,
 * for example "_ustack = ." or ". += 256".
 *
 */
public class LinkerAssignmentStatement extends LinkerStatement {

	/**
	 *  value.
	 */
	private String value;
	/**
	 *  feature (the operator, such as "=" or "+=").
	 */
	private String feature;
	/**
	 *  number value.
	 */
	private boolean isNumber;

	/**
	 * @return value.
	 */
	public String getValue() {
		return value;
	}

	/**
	 * @param value value.
	 */
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * @return feature.
	 */
	public String getFeature() {
		return feature;
	}

	/**
	 * @param feature feature.
	 */
	public void setFeature(String feature) {
		this.feature = feature;
	}

	/**
	 * @return true when the value is written as a number, false when it is a variable.
	 */
	public boolean getIsNumber() {
		return isNumber;
	}

	/**
	 * @param isNumber number value.
	 */
	public void setIsNumber(boolean isNumber) {
		this.isNumber = isNumber;
	}

}
