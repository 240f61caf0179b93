/*
 * Holds shared key strings and the localized label tables for priorities and table columns. Both
 * arrays are built from Messages when this class initializes. They stay private, so callers reach
 * them only through the getters.
 */
package com.velrator.smc.tools.interrupt.model;

import com.velrator.smc.tools.interrupt.international.Messages;

public class InterruptConstants {
	public static final String TOOL = "tool"; //$NON-NLS-1$
	public static final String INTERRUPT = "Interrupt"; //$NON-NLS-1$
	public static final String FASTINTERRUPT = "fastInterrupt"; //$NON-NLS-1$
	public static final String ITEM = "Item"; //$NON-NLS-1$
	/**
	 * Matches the defaultVect attribute name that Interrupt uses for its vector number.
	 */
	public static final String DEFAULTVECT = "defaultVect";
	public static final String PRIORITY = "priority";
	public static final String VALUE = "value";
	public static final String USEDSTATE = "usedState";
	public static final String CURRENTVECT = "currentVect";
	public static final String GROUPCHILD = "groupchild";
	public static final String PLUGIN_ID = "com.velrator.smc.tools.interrupt"; //$NON-NLS-1$
	public static final String FASTVECTID = "fastInterruptVectId";
	public static final String FASTFUNCID = "fastInterruptFuncId";
	public static final String INTERRUPT_KEY1 = "M06000001:"; //$NON-NLS-1$
	public static final String INTERRUPT_KEY2 = "M06000002:"; //$NON-NLS-1$

	/**
	 * Holds sixteen labels indexed by priority level, so getPriority(n) accepts 0 to 15 and throws
	 * ArrayIndexOutOfBoundsException outside that range.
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
			Messages.Interrupt_Level15
	};

	public static final Boolean DEBUG = Boolean.FALSE;

	/**
	 * Column titles in display order, indexes 0 to 6: vector number, interrupt, peripheral,
	 * priority, status, multiple interrupt, fast.
	 */
	private static final String[] TITLES = { Messages.Interrupt_VectorNumber,
			Messages.Interrupt_Interrupt,
			Messages.InterruptPage_Periphrial,
			Messages.Interrupt_Priority,
			Messages.Interrupt_Status,
			Messages.Interrupt_MultipleInterrupt,
			Messages.Interrupt_Fast,
	};
	public static String getPriority(int number) {
		return PRIORITYLIST[number];
	}

	public static String[] getPriorityList() {
		// Returns a copy so callers cannot change the shared labels.
		return PRIORITYLIST.clone();
	}

	public static String getTitle(int number) {
		return TITLES[number];
	}
}
