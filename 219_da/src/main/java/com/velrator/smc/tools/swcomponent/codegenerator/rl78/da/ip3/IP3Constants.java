/*
 * Holds the string ids shared by the ip3 code: the setting id, option ids, item ids within those
 * options, and tag ids. Lookups such as getOption and getItem match these exact strings, so
 * changing a value breaks every lookup that uses it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.ip3;

public final class IP3Constants
{ 
    /**
     * Constants class can't be instantiated.
     * 
     * @throws an
     *             IllegalAccessError
     */
    private IP3Constants()
    {
        // Throwing, rather than relying only on private access, also blocks creation through
        // reflection.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
    
    /**
     * the da setting define id.
     */
    public static final String IP3DA = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.ip3";
    public static final String G24BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.g24";
    /**
     * The operation mode option, holding the NorMd and RealtimeMd items; it is distinct from
     * OPTION_DACONMDSET, which differs only by "Op".
     */
    public static final String OPT_DACONOPMDSET= "ConOpMdSet";
    public static final String OPT_CONVALSET= "ConValOpt";
    public static final String ITM_NORMD  ="NorMd";
    /**
     * The conversion mode option; whether its 8bits item is active decides the value range and the
     * hex width in the calculators.
     */
    public static final String OPTION_DACONMDSET = "ConMdSet";
    public static final String ITEM_10BITS="10bits";
    public static final String ITEM_8BITS="8bits";
    /**
    * the item id of "Realtime Operation Mode"
    */
    public static final String ITM_REALTIMEMD  ="RealtimeMd";
    public static final String ITM_CONVAL= "ConVal";
    /**
     * Tag ids for the normal and realtime operating modes.
     */
    public static final String TAG_NORMAL= "tagNorMd";
    public static final String TAG_REALTIME= "tagRealtimeMd";
	/**
	 * Tag ids for the 10-bit and 8-bit conversion modes.
	 */
	public static final String TAG_10BITS="tag10bitsMode";
	public static final String TAG_8BITS="tag8bitsMode";
	/**
	    * Analog output option
	    */
	public static final String OPT_ALOGOUTSET= "AnaOutSet";
	
	/**
	 * Items of the AnaOutSet option; they are the same strings the composite binds its disable and
	 * enable radio buttons to.
	 */
	public static final String ITM_DISABLE="disable";
	
	public static final String ITM_ENABLE="enable";
	/**
	    * Analog output setting for disable
	    */
	public static final String TAG_ANADISA="tagAnalogDis";
	
	public static final String TAG_ENA="tagAnalogEn";
}
