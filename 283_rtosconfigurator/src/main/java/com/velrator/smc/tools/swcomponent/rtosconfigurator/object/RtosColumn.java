package com.velrator.smc.tools.swcomponent.rtosconfigurator.object;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.issue.Constraint;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;

/**
 * RtosColumnData represent for a column data (col-tag) in RTOS property form
 */
public class RtosColumn {
	private String columnId;
	/**
	 * Both constructors overwrite this default, even with null.
	 */
	private String columnTitle = ""; //$NON-NLS-1$
	private String columnTooltip;
	/**
	 * Either an explicit width or FIT_HEADER_COLUMN (-1).
	 */
	private int columnWidth;

	// default column width constants
	public static final int FIT_HEADER_COLUMN = -1;

	// set if user resize column width
	private boolean resizable = true;

	// config column data type
	private DataType dataType = DataType.TEXTBOX;

	// configure combo box if use that data type
	private ComboBoxItems comboboxItems;

	// allow data in the column inside same object duplicated or not
	private boolean allowDuplicatedDataInside = true;

	// list of column need check duplicate
	private Collection<String> checkDuplicateOutsideList = new LinkedList<String>();

	// set if add new line
	private String defaultValue;

	// list of constrains must be checked on issue table
	private Collection<Constraint> constraintList = new LinkedList<Constraint>();

	/**
	 * constructor
	 * 
	 * @param columnId
	 * @param columnTitle
	 * @param columnWidth
	 * @param defaultValue
	 */
	public RtosColumn(String columnId, String columnTitle, int columnWidth, String defaultValue) {
		// The caller chooses the width, which may also be FIT_HEADER_COLUMN.
		this.columnId = columnId;
		this.columnTitle = columnTitle;
		this.defaultValue = defaultValue;
		this.columnWidth = columnWidth;
	}

	/**
	 * constructor with machine decide column width
	 * 
	 * @param columnId
	 * @param columnTitle
	 * @param defaultValue
	 */
	public RtosColumn(String columnId, String columnTitle, String defaultValue) {
		this.columnId = columnId;
		this.columnTitle = columnTitle;
		this.defaultValue = defaultValue;
		// -1 marks the width as unset, for the view to fit to the header.
		this.columnWidth = FIT_HEADER_COLUMN;
	}

	/* getter */
	public String getColumnId() {
		return this.columnId;
	}

	public String getColumnTitle() {
		return this.columnTitle;
	}

	public int getColumnWidth() {
		return this.columnWidth;
	}

	/* setter */
	public void setDataType(DataType dataType) {
		this.dataType = dataType;
	}

	/* getter */
	public DataType getDataType() {
		return this.dataType;
	}

	public void setComboboxItems(ComboBoxItems comboboxItems) {
		// Stays null unless set, whatever the data type.
		this.comboboxItems = comboboxItems;
	}

	public ComboBoxItems getComboboxItems() {
		return this.comboboxItems;
	}

	/**
	 * get default value
	 * 
	 * @return default value
	 */
	public String getDefaultValue() {
		return this.defaultValue;
	}

	/**
	 * Set resizable
	 * 
	 * @param resizable true if allow user resize this column
	 */
	public void setResizable(boolean resizable) {
		this.resizable = resizable;
	}

	/**
	 * get resizable
	 * 
	 * @return true if allow user resize this column
	 */
	public boolean getResizable() {
		return this.resizable;
	}

	/**
	 * Set tooltip for column EX: user understand column use to ...
	 * 
	 * @param columnTooltip
	 */
	public void setColumnTooltip(String columnTooltip) {
		this.columnTooltip = columnTooltip;
	}

	/**
	 * Get column tooltip text
	 * 
	 * @return column tooltip text
	 */
	public String getColumnTooltip() {
		return columnTooltip;
	}

	/**
	 * Get constrain list
	 * 
	 * @return constrain list
	 */
	public Collection<Constraint> getConstrains() {
		// Returns the live list; adding to it changes this column.
		return constraintList;
	}

	/**
	 * Add more constrain must be checked in current column
	 * 
	 * @param constrain new constrain must check
	 */
	public void addConstraint(Constraint constrain) {
		// No duplicate or null check.
		constraintList.add(constrain);
	}

	/**
	 * Add more constrain must be checked in current column
	 * 
	 * @param constrains new constrain must check
	 */
	public void addConstraint(Constraint... constrains) {
		// With no arguments, nothing is added. A single argument resolves to the non-varargs
		// overload.
		constraintList.addAll(Arrays.asList(constrains));
	}

	/**
	 * Get value to check allow duplicated data in current column inside object
	 * 
	 * @return true if allow duplicated data in current column inside object EX:
	 *         Task name and Task priority set true.
	 */
	public boolean isAllowDuplicatedDataInside() {
		// Defaults to true, so duplicates are allowed unless turned off.
		return allowDuplicatedDataInside;
	}

	/**
	 * Set value to check allow duplicated data in current column inside object
	 * 
	 * @param allowDuplicatedDataInside true if allow duplicated data in current
	 *                                  column inside object EX: Task name and Task
	 *                                  priority set true.
	 */
	public void setAllowDuplicatedDataInside(boolean allowDuplicatedDataInside) {
		this.allowDuplicatedDataInside = allowDuplicatedDataInside;
	}

	/**
	 * Get list of columns will be duplicate check outside current object EX: Timer
	 * name will be check with Task name, if Task name have value: “TestTask”. Timer
	 * cannot input with name “TestTask”
	 * 
	 * @return list of column ids
	 */
	public Collection<String> getCheckDuplicateOutside() {
		// Holds column ids; the list is live and may contain repeats.
		return checkDuplicateOutsideList;
	}

	/**
	 * Add check duplicated with column in another object (not in this object) EX:
	 * Timer name will be check with Task name, if Task name have value: “TestTask”.
	 * Timer cannot input with name “TestTask”
	 * 
	 * @param columnId
	 */
	public void addCheckDuplicateOutside(String columnId) {
		// The same id can be added more than once.
		checkDuplicateOutsideList.add(columnId);
	}

	/**
	 * Add check duplicated with column in another object (not in this object) EX:
	 * Timer name will be check with Task name, if Task name have value: “TestTask”.
	 * Timer cannot input with name “TestTask”
	 * 
	 * @param columnIdList
	 */
	public void addCheckDuplicateOutside(String... columnIdList) {
		checkDuplicateOutsideList.addAll(Arrays.asList(columnIdList));
	}
}
