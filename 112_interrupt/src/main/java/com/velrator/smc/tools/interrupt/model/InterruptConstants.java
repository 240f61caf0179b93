/*
 * Holds the shared string keys and state names that the interrupt tool uses, plus fixed lookup
 * tables for column titles and interrupt priorities. The title, priority label and priority macro
 * tables are read by integer index through static getters, and the two priority tables run in
 * parallel, so one priority number selects both its label and its macro. None of the getters check
 * the index, so callers must keep it within the table's length.
 */
package com.velrator.smc.tools.interrupt.model;

import com.velrator.smc.tools.interrupt.international.Messages;

public class InterruptConstants {
	public static final String TOOL = "tool";
		public static final String INTERRUPT = "Interrupt";
			public static final String OSMANAGEMENTINTERRUPT="oSManagementInterrupt";
			public static final String ITEM = "Item";
				public static final String ENABLED = "Enabled";
				public static final String DEFAULTVECT = "defaultVect";
				public static final String PRIORITY = "priority";
					public static final String VALUE = "value";
				public static final String NUMBER = "number";
				public static final String FUNCTION_NAME = "functionName";
				public static final String INTERRUPTHANDLER_NAME = "interruptHandlerName";
				public static final String INTERRUPTHANDLER_FLAG ="interruptHandlerFlag";
				public static final String GENERATEENTITY = "generateEntity";
				public static final String GENERATEFUNCTION = "generateFunction";
				public static final String OSMANAGEMENTVECTID = "osManagementInterruptVectId"; 
				public static final String OSMANAGEMENTFUNCID = "osManagementInterruptFuncId";
	public static final String CHECKED = "checked";
	public static final String RADIOCHECKED = "radiochecked";
	public static final String UNCHECKED = "unchecked";
	public static final String RADIOUNCHECKED = "radiounchecked";
	public static final String DISABLE = "disable";
	public static final String RADIODISABLE = "radiodisable";
	public static final String DISABLECHECKED = "disablechecked";
	public static final String RADIODISABLECHECKED = "radiodisbaledchecked";
	
	
	
	
	public static final String MULTIMODE = "Multi";
	
	/**
	 * The position of each title is the column number that getTitle expects, so reordering these
	 * entries shifts every column that asks for a title by number.
	 */
	private static final String[] TITLES = {
		Messages.Interrupt_VectorNumber,
		Messages.Interrupt_ExceptionCode,
		Messages.Interrupt_Interrupt,
		Messages.Interrupt_TriggerDescription,
		Messages.InterruptPage_Periphrial,
		Messages.Interrupt_Priority,
		Messages.Interrupt_Status, 
		Messages.Interrupt_OsManagement,
		Messages.Interrupt_InterruptHandlerName,
		Messages.Interrupt_GenerateEntity, 
		Messages.Interrupt_GenerateFunction,
		};
	
	/**
	 * Valid numbers are 0 to 10 for the eleven titles; any other value throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static String getTitle(int number) {
		return InterruptConstants.TITLES[number];
	}
	
	// Priority in macro
	private static final String[] PRIORITYMACROLIST = { 
			"_INT_PRIORITY_HIGHEST",
			"_INT_PRIORITY_LEVEL1",
			"_INT_PRIORITY_LEVEL2",
			"_INT_PRIORITY_LEVEL3",
			"_INT_PRIORITY_LEVEL4",
			"_INT_PRIORITY_LEVEL5",
			"_INT_PRIORITY_LEVEL6",
			"_INT_PRIORITY_LEVEL7",
			"_INT_PRIORITY_LEVEL8",
			"_INT_PRIORITY_LEVEL9",
			"_INT_PRIORITY_LEVEL10",
			"_INT_PRIORITY_LEVEL11",
			"_INT_PRIORITY_LEVEL12",
			"_INT_PRIORITY_LEVEL13",
			"_INT_PRIORITY_LEVEL14",
			"_INT_PRIORITY_LOWEST"
	};
	
	/**
	 * Accepts 0 to 15, where 0 gives "_INT_PRIORITY_HIGHEST" and 15 gives "_INT_PRIORITY_LOWEST";
	 * for example, the priority 15 that InterruptBindingHelper restores after the last binding is
	 * removed maps to the lowest macro.
	 */
	public static String getPriorityMacroList(int number) {
		return InterruptConstants.PRIORITYMACROLIST[number];
	}
	
	/**
	 * Has the same sixteen positions as PRIORITYMACROLIST, so index n here is the display label
	 * for macro n.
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
			Messages.Interrupt_Level15,
	};
	
	public static String getPriority(int number) {
		return InterruptConstants.PRIORITYLIST[number];
	}
	
	public static String[] getPriorityList()
	{
		// Returns a clone so that callers cannot reorder or replace entries in the shared table
		// that getPriority reads.
		String[] priorityArray = InterruptConstants.PRIORITYLIST.clone();
		return priorityArray;
	}
	
	
	//macro key constants
	public static final String INTERRUPT_KEY2 = "M06000002:"; //$NON-NLS-1$
	
	public static final Boolean DEBUG = false;
}
