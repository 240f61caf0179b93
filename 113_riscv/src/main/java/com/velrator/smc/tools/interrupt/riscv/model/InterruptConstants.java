/*
 * Holds the node and property names used in interrupt memento data, message codes, and tables that
 * map a priority level, a bank index or a column index to text. Each lookup indexes its array
 * directly, so an index outside the table throws ArrayIndexOutOfBoundsException. The list getters
 * return copies of the tables.
 */
package com.velrator.smc.tools.interrupt.riscv.model;

import com.velrator.smc.tools.interrupt.riscv.international.Messages;

public class InterruptConstants {

	//node name
	public static final String TOOL = "tool";
	public static final String INTERRUPT = "Interrupt";
	public static final String OSMANAGEMENTINTERRUPT = "oSManagementInterrupt";
	public static final String ITEM = "Item";
	public static final String FUNCITEM = "Func";
	public static final String SELECTED = "Select";
	public static final String ENABLED = "Enabled";

	public static final String DEFAULTVECT = "defaultVect";
	
	//property name
	public static final String PRIORITY = "priority";
	public static final String VALUE = "value";
	public static final String BANK = "bank";
	public static final String NUM = "vectnum";
	public static final String NAME = "name";
	public static final String GROUP = "group";
	public static final String SELECTION = "selection";
	public static final String Allocate = "allocate";
	public static final String IRQ = "IRQ";//Interrupt Request	
	/**
	 * This flag is static and not final, so any change to it is seen by every user of the class.
	 */
	public static boolean BankEnable = false;

	public static final String InterruptConflictId = "E04040005";
	
	public static final String MESSAGE_KEY_CODE_MODIFY = "M03000004: ";
	public static final String MESSAGE_KEY_REFFILE_NOT_FOUND = "E03000003: ";

	public static final String BSP_CONFIG = "BSP_CFG";
	
	
	public static final String VECT = "VECT";
	public static final String OSMANAGEMENTVECTID = "osManagementInterruptVectId";
	public static final String OSMANAGEMENTFUNCID = "osManagementInterruptFuncId";
	public static final String CHECKED = "checked";
	public static final String RADIOCHECKED = "radiochecked";
	public static final String UNCHECKED = "unchecked";
	public static final String RADIOUNCHECKED = "radiounchecked";
	public static final  String DISABLE = "disable";
	public static final String RADIODISABLE = "radiodisable";
	public static final String DISABLECHECKED = "disablechecked";
	public static final String RADIODISABLECHECKED = "radiodisbaledchecked";

	public static final String MULTIMODE = "Multi";
	
	/**
	 * Indexed by priority level from 0, the highest, to 15, the lowest; 15 matches the default
	 * priority of FunctionItem and GroupInterruptItem.
	 */
	private static final String[] PRIORITYMACROLIST = new String[] {
		"_INT_PRIORITY_HIGHEST",//0
		"_INT_PRIORITY_LEVEL1",//1
		"_INT_PRIORITY_LEVEL2",//2
		"_INT_PRIORITY_LEVEL3",//3
		"_INT_PRIORITY_LEVEL4",//4
		"_INT_PRIORITY_LEVEL5",//5
		"_INT_PRIORITY_LEVEL6",//6
		"_INT_PRIORITY_LEVEL7",//7
		"_INT_PRIORITY_LEVEL8",//8
		"_INT_PRIORITY_LEVEL9",//9
		"_INT_PRIORITY_LEVEL10",//10
		"_INT_PRIORITY_LEVEL11",//11
		"_INT_PRIORITY_LEVEL12",//12
		"_INT_PRIORITY_LEVEL13",//13
		"_INT_PRIORITY_LEVEL14",//14
		"_INT_PRIORITY_LOWEST",};//15

	
	/**
	 * Valid numbers are 0 to 15; for example, 3 returns _INT_PRIORITY_LEVEL3.
	 */
	public static String getPriorityMacroList(int number) {
		return PRIORITYMACROLIST[number];
	}
	
	/**
	 * Index 0 holds a localized text for an unspecified bank, and indexes 1 to 3 hold the bank
	 * numbers themselves as text.
	 */
	private static final String[] BANKLIST = {
		Messages.Interrupt_BankNotSpecifiled, 
		"1", 
		"2", 
		"3"};
	public static final String INTERRUPT_KEY2 = "M06000002:";
	
	/**
	 * Valid indexes are 0 to 3, so an item's default bank of 0 maps to the unspecified-bank text.
	 */
	public static String getBank(int index) {
		return BANKLIST[index];
	}

	/**
	 * Localized labels in the same 0 to 15 order as the macro table, so one level index selects
	 * both the label and the macro.
	 */
	private static final String[] PRIORITYLIST = {
		Messages.Interrupt_Level0,
		Messages.Interrupt_Level1,
		Messages.Interrupt_Level2,
		Messages.Interrupt_Level3,
		Messages.Interrupt_Level4,
		Messages.Interrupt_Level5,
		Messages.Interrupt_Level6,
		Messages.Interrupt_Level7,
		Messages.Interrupt_Level8,
		Messages.Interrupt_Level9,
		Messages.Interrupt_Level10,
		Messages.Interrupt_Level11,
		Messages.Interrupt_Level12,
		Messages.Interrupt_Level13,
		Messages.Interrupt_Level14,
		Messages.Interrupt_Level15 };
	
	public static String getPriority(int number) {
		return PRIORITYLIST[number];
	}
	
	public static String[] getBankList() {
		// clone returns a new array on each call, so a caller's edits never reach the shared
		// table.
		return BANKLIST.clone();
	}
	
	public static String[] getPriorityList() {
		return PRIORITYLIST.clone();
	}
	public static final Boolean DEBUG = false;
	
	/**
	 * Column headers in display order; getTitle accepts indexes 0 to 9.
	 */
	private static final String[] TITLES =new String[] {
        Messages.Interrupt_VectorNumber,            
        Messages.Interrupt_VectorAddress,
        Messages.Interrupt_Interrupt,
        Messages.Interrupt_TriggerDescription,
        Messages.InterruptPage_Periphrial,
        Messages.Interrupt_InterruptGroup,
        Messages.Interrupt_Priority,
        Messages.Interrupt_Status,
        Messages.Interrupt_Bank,
        Messages.Interrupt_Remark
	};
	
	public static String getTitle(int number) {
		return TITLES[number];
	}

}
