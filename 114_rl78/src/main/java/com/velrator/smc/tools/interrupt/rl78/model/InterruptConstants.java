package com.velrator.smc.tools.interrupt.rl78.model;

import com.velrator.smc.tools.interrupt.rl78.international.Messages;

/**
 * This class defines a collection of constants used by the Interrupt
 * classes.
 */
public class InterruptConstants {
    /** Interrupt Controller Memento TOOL */
    public final static String TOOL = "tool";

    /** Interrupt Controller Memento INTERRUPT */
    public final static String INTERRUPT = "Interrupt";

    /** Interrupt Controller Memento OSMANAGEMENTINTERRUPT */
    public static final String OSMANAGEMENTINTERRUPT = "oSManagementInterrupt";

    /** Interrupt Controller Memento ITEM. */
    public final static String ITEM = "Item";

    /** Interrupt Controller Memento ENABLED. */
    public final static String ENABLED = "Enabled";

    /** Interrupt Controller Memento DEFAULTVECT. */
    public final static String DEFAULTVECT = "defaultVect";

    /** Interrupt Controller Memento PRIORITY. */
    public final static String PRIORITY = "priority";

    /** Interrupt Controller Memento VALUE. */
    public final static String VALUE = "value";

    /** Interrupt Controller Memento BANK. */
    public final static String BANK = "bank";

    /** Interrupt Controller Memento NUM. */
    public final static String NUM = "vectnum";

    /** Interrupt Controller Memento NAME. */
    public final static String NAME = "name";

    /** Interrupt Controller Memento OSMANAGEMENTVECTID. */
    public final static String OSMANAGEMENTVECTID = "osManagementInterruptVectId";

    /** Interrupt Controller Memento OSMANAGEMENTFUNCID. */
    public final static String OSMANAGEMENTFUNCID = "osManagementInterruptFuncId";

    /** Interrupt Controller Memento CHECKED. */
    public final static String CHECKED = "checked";

    /** Interrupt Controller Memento RADIOCHECKED. */
    public final static String RADIOCHECKED = "radiochecked";

    /** Interrupt Controller Memento UNCHECKED. */
    public final static String UNCHECKED = "unchecked";

    /** Interrupt Controller Memento RADIOUNCHECKED. */
    public final static String RADIOUNCHECKED = "radiounchecked";

    /** Interrupt Controller Memento DISABLE. */
    public final static String DISABLE = "disable";

    /** Interrupt Controller Memento RADIODISABLE. */
    public final static String RADIODISABLE = "radiodisable";

    /** Interrupt Controller Memento DISABLECHECKED. */
    public final static String DISABLECHECKED = "disablechecked";

    /** Interrupt Controller Memento RADIODISABLECHECKED. */
    public final static String RADIODISABLECHECKED = "radiodisbaledchecked";

    /** Interrupt Controller Memento MULTIMODE. */
    public final static String MULTIMODE = "Multi";
    
    /** Interrupt Controller Memento PRIORITYMACROLIST. */
    private static final String[] PRIORITYMACROLIST = { "_INT_PRIORITY_HIGHEST",
            "_INT_PRIORITY_LEVEL1", "_INT_PRIORITY_LEVEL2",
            "_INT_PRIORITY_LOWEST" };
    
    /** Interrupt Controller Memento BANKLIST. */
    private static final String[] BANKLIST = { Messages.Interrupt_BankNotSpecifiled, "1", "2", "3" };
    
    /** Interrupt Controller Memento INTERRUPT_KEY2. */
    public final static String INTERRUPT_KEY2 = "M06000002:";

    /** Interrupt Controller Memento PRIORITYLIST. */
    private static final String[] PRIORITYLIST = { Messages.Interrupt_Level0,
            Messages.Interrupt_Level1, Messages.Interrupt_Level2, Messages.Interrupt_Level15 };
    
    /** Interrupt Controller Memento DEBUG. */
    public final static Boolean DEBUG = false;
    
    /** column header. */
    private static final String[] TITLES = { Messages.Interrupt_VectorNumber,
            Messages.Interrupt_VectorAddress, Messages.Interrupt_Interrupt,
            Messages.Interrupt_TriggerDescription,
            Messages.InterruptPage_Periphrial, Messages.Interrupt_Priority,
            Messages.Interrupt_Status, Messages.Interrupt_Bank,
            Messages.Interrupt_Remark };

    /**
     * Get the platform specific interrupt enable using the array index.
     * @param number the required platform specific interrupt enable.
     * @return the interrupt enabled.
     */
    public static String getPriorityMacroList(int number) {
        // The index must be 0 to 3, or an ArrayIndexOutOfBoundsException is thrown. Index 0 is the
        // highest priority and 3 the lowest, matching the order of PRIORITYLIST.
        return PRIORITYMACROLIST[number];
    }
    
    /**
     * Get the platform specific interrupt bank number using the array index.
     * @param number the required platform specific interrupt bank number.
     * @return the interrupt bank number.
     */
    public static String getBank(int number) {
        // Index 0 is the localized "not specified" text, and 1 to 3 are the bank digits. Other
        // indexes throw. The Messages values are copied when this class initializes, which first
        // triggers the Messages static block.
        return BANKLIST[number];
    }
    
    /**
     * Get the platform specific interrupt priority using the array index.
     * @param number the required platform specific interrupt priority.
     * @return the interrupt priority.
     */
    public static String getPriority(int number) {
        // There are four entries, indexed 0 to 3, in the same order as PRIORITYMACROLIST. Index 3
        // gives the Level15 text, not Level3.
        return PRIORITYLIST[number];
    }
    
    /**
     * Get the platform specific list of bank number.
     * @return the list of platform specific bank number.
     */
    public static String[] getBankList() {
        // A copy is returned so callers editing the array cannot change the shared table. A
        // shallow copy is enough because Strings are immutable.
        return BANKLIST.clone();
    }
    
    /**
     * Get the platform specific list of priority.
     * @return list of platform specific priority.
     */
    public static String[] getPriorityList() {
        // A copy is returned for the same reason, so the priority table stays fixed.
        return PRIORITYLIST.clone();
    }

    /**
     * Get column header using the array index.
     * @param number the column header index.
     * @return the column header.
     */
    public static String getTitle(int number) {
        // There are nine columns, indexed 0 to 8: vector number, address, interrupt, trigger
        // description, peripheral, priority, status, bank, remark. Column indexes used elsewhere
        // must follow this order.
        return TITLES[number];
    }
}
