/*
 * Lists the kinds of pin problems, pairing each fixed id with a localized display name, remark and
 * description taken from Messages.
 */
package com.velrator.smc.issue;

public enum EnumErrorType {
	/**
	 * Referencing the Messages fields here loads Messages first, so its static initializer has
	 * filled them before these constructors copy the strings.
	 */
	PIN_PROBLEM_CONFLICT("confilctProblem",Messages.Pins_MultiFunctions_DisplayName, Messages.Pins_MultiFunctions_Remark, Messages.Pins_MultiFunctions_Description),
	PIN_PROBLEM_NO_PA("noPAProblem", Messages.Pins_PAMissingPin_DisplayName, Messages.Pins_PAMissingPin_Remark, Messages.Pins_PAMissingPin_Description),
	PIN_PROBLEM_ALTERNATE_SOFTWARE("alternateSoftwareProblem", Messages.Pins_AlternateSWPin_DisplayName, Messages.Pins_AlternateSWPin_Remark, Messages.Pins_AlternateSWPin_Description),
	PIN_PROBLEM_NO_SOFTWARE("noSoftwareProblem", Messages.Pins_SWMissingPin_DisplayName, Messages.Pins_SWMissingPin_Remark, Messages.Pins_SWMissingPin_Description),
	PIN_PROBLEM_DIFFERENT_GROUP("differentGroupProblem", Messages.Pins_MismatchGroup_DisplayName, Messages.Pins_MismatchGroup_Remark, Messages.Pins_MismatchGroup_Description),
	PIN_PROBLEM_BOARD_MISMATCH("boardMismatchProblem", Messages.Pins_BoardWarning_DisplayName, Messages.Pins_BoardWarning_Remark, Messages.Pins_BoardWarning_Description),
	;
	/**
	 * The id is a literal constant, while the three texts come from the resource bundle.
	 */
	private String id;
	private String displayName;
	private String remark;
	private String description;

	/**
	 * The texts are copied once when the enum initializes, so later changes to the Messages fields
	 * are not seen here.
	 */
	private EnumErrorType(String id, String displayName, String remark, String description) {
		this.id = id;
		this.displayName = displayName;
		this.remark = remark;
		this.description = description;
	}

	public String getId() {
		return id;
	}

	public String getDisplayName() {
		return this.displayName;
	}

	public String getDescription() {
		return description;
	}

	public String getRemark() {
		return remark;
	}
}
