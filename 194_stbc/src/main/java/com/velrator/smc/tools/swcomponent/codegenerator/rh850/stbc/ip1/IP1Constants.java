/*
 * Holds the string keys of the ip1 component and cannot be instantiated. These are the setting id,
 * option ids, the item strings Enable and Disable, and bool2String, which maps a boolean to one of
 * those two items. Callers compare these values as exact strings, so any change here must match
 * the keys used by the option source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.ip1;

public final class IP1Constants {

    /**
     * Equal to this package's name; AbstractSTBC.getSettingId returns it.
     */
    public static final String IP1STBC = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.ip1";

    /**
     * Each OPTION_ value is an option id and each ITEM_ value an item string; both are
     * case-sensitive as written, for example deepStop with a capital S.
     */
    public static final String OPTION_STBCMODE = "STBCMode";
    public static final String ITEM_STOPMODE = "stop";
    public static final String ITEM_DEEPSTOPMODE = "deepStop";

	/**
	 * In this group each id string equals the constant name without the OPTION_ prefix, for
	 * example OPTION_INTP23 holds "INTP23".
	 */
	public static final String OPTION_TNMI = "TNMI";
	public static final String OPTION_INTP0 = "INTP0";
	public static final String OPTION_INTP1 = "INTP1";
	public static final String OPTION_INTP2 = "INTP2";
	public static final String OPTION_INTP3 = "INTP3";
	public static final String OPTION_INTP4 = "INTP4";
	public static final String OPTION_INTP5 = "INTP5";
	public static final String OPTION_INTP6 = "INTP6";
	public static final String OPTION_INTP7 = "INTP7";
	public static final String OPTION_INTP8 = "INTP8";
	public static final String OPTION_INTP9 = "INTP9";
	public static final String OPTION_INTP10 = "INTP10";
	public static final String OPTION_INTP11 = "INTP11";
	public static final String OPTION_INTP12 = "INTP12";
	public static final String OPTION_INTP13 = "INTP13";
	public static final String OPTION_INTP14 = "INTP14";
	public static final String OPTION_INTP15 = "INTP15";
	public static final String OPTION_INTP16 = "INTP16";
	public static final String OPTION_INTP17 = "INTP17";
	public static final String OPTION_INTP18 = "INTP18";
	public static final String OPTION_INTP19 = "INTP19";
	public static final String OPTION_INTP20 = "INTP20";
	public static final String OPTION_INTP21 = "INTP21";
	public static final String OPTION_INTP22 = "INTP22";
	public static final String OPTION_INTP23 = "INTP23";
	public static final String OPTION_WDTA0NMI = "WDTA0NMI";
	public static final String OPTION_INTWDTA0 = "INTWDTA0";
	/**
	 * These values keep a lowercase f1 prefix, and the same base names reappear below with an f2
	 * prefix. For example, "f1INTTAUJ0I0" and "f2INTTAUJ0I0" stay distinct ids for the same base
	 * name.
	 */
	public static final String OPTION_F1INTTAUJ0I0 = "f1INTTAUJ0I0";
	public static final String OPTION_F1INTTAUJ0I1 = "f1INTTAUJ0I1";
	public static final String OPTION_F1INTTAUJ0I2 = "f1INTTAUJ0I2";
	public static final String OPTION_F1INTTAUJ0I3 = "f1INTTAUJ0I3";
	public static final String OPTION_F1INTTAUJ2I0 = "f1INTTAUJ2I0";
	public static final String OPTION_F1INTTAUJ2I1 = "f1INTTAUJ2I1";
	public static final String OPTION_F1INTTAUJ2I2 = "f1INTTAUJ2I2";
	public static final String OPTION_F1INTTAUJ2I3 = "f1INTTAUJ2I3";
	public static final String OPTION_F1INTRTCA01S = "f1INTRTCA01S";
	public static final String OPTION_F1INTRTCA0AL = "f1INTRTCA0AL";
	public static final String OPTION_F1INTRTCA0R = "f1INTRTCA0R";
	public static final String OPTION_INTRCANGRECC0 = "INTRCANGRECC0";
	public static final String OPTION_INTRCAN0REC = "INTRCAN0REC";
	public static final String OPTION_INTRCAN1REC = "INTRCAN1REC";
	public static final String OPTION_INTRCAN2REC = "INTRCAN2REC";
	public static final String OPTION_INTRCAN3REC = "INTRCAN3REC";
	public static final String OPTION_INTRCAN4REC = "INTRCAN4REC";
	public static final String OPTION_INTRCAN5REC = "INTRCAN5REC";
	public static final String OPTION_INTRCAN6REC = "INTRCAN6REC";
	public static final String OPTION_INTRCAN7REC = "INTRCAN7REC";
	public static final String OPTION_INTLVIL = "INTLVIL";
	public static final String OPTION_WUTRG0 = "WUTRG0";
	public static final String OPTION_WUTRG1 = "WUTRG1";
	public static final String OPTION_INTDCUTDI = "INTDCUTDI";
	public static final String OPTION_INTKR0 = "INTKR0";
	public static final String OPTION_INTADCA0I0 = "INTADCA0I0";
	public static final String OPTION_INTADCA0I1 = "INTADCA0I1";
	public static final String OPTION_INTADCA0I2 = "INTADCA0I2";
	/**
	 * The f2 counterparts of the f1 ids above; only the prefix differs.
	 */
	public static final String OPTION_F2INTTAUJ0I0 = "f2INTTAUJ0I0";
	public static final String OPTION_F2INTTAUJ0I1 = "f2INTTAUJ0I1";
	public static final String OPTION_F2INTTAUJ0I2 = "f2INTTAUJ0I2";
	public static final String OPTION_F2INTTAUJ0I3 = "f2INTTAUJ0I3";
	public static final String OPTION_F2INTTAUJ2I0 = "f2INTTAUJ2I0";
	public static final String OPTION_F2INTTAUJ2I1 = "f2INTTAUJ2I1";
	public static final String OPTION_F2INTTAUJ2I2 = "f2INTTAUJ2I2";
	public static final String OPTION_F2INTTAUJ2I3 = "f2INTTAUJ2I3";
	public static final String OPTION_F2INTRTCA01S = "f2INTRTCA01S";
	public static final String OPTION_F2INTRTCA0AL = "f2INTRTCA0AL";
	public static final String OPTION_F2INTRTCA0R = "f2INTRTCA0R";
	/**
	 * This id and INTRCAN8REC to INTRCAN11REC are the five options that AbstractSTBC masks at
	 * initialization.
	 */
	public static final String OPTION_INTRCANGRECC1 = "INTRCANGRECC1";

	public static final String OPTION_INTRCAN8REC = "INTRCAN8REC";
	public static final String OPTION_INTRCAN9REC = "INTRCAN9REC";
	public static final String OPTION_INTRCAN10REC = "INTRCAN10REC";
	public static final String OPTION_INTRCAN11REC = "INTRCAN11REC";

	/**
	 * Item strings produced by bool2String.
	 */
	public static final String ITEM_ENABLE = "Enable";
	public static final String ITEM_DISABLE = "Disable";

    /**
     * Throws even if reached through reflection, so no instance can ever exist.
     */
    private IP1Constants() {
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }

	/**
	 * Returns "Enable" for true and "Disable" for false; the parameter is primitive, so there is
	 * no null case.
	 */
	public static String bool2String(boolean enable) {
		String returnString;
		if(enable){
			returnString = ITEM_ENABLE;
		}else{
			returnString = ITEM_DISABLE;
		}
		return returnString;
	}
}
