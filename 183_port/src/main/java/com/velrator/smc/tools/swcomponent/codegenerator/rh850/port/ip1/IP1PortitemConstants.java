/*
 * Holds the allocatable id of the ip1 port item element, plus the option ids, option values and
 * tag names for a pin's settings. The conditions in this package compare option states against
 * these strings.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1;

public final class IP1PortitemConstants {
    private IP1PortitemConstants() {
    }

    /** Allocatable id for ip1 */
    public final static String IP1PORTITEM = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.portitem1";

    /** option use status for out */
    public final static String OPTIONUSESTATUS = "UseStatus";
    /**
     * Values of UseStatus. PinCondition and ItemInuseCondition count any value except Unuse as in
     * use. The exception is ItemInuseCondition for level-1 channel 8 with level-2 channel 6, which
     * reports every value except Out.
     */
    public final static String VALUEUNUSE = "Unuse";
    public final static String VALUEIN = "In";
    public final static String VALUEOUT = "Out";

    /** option bidirectional use status*/
    public final static String OPTIONBIRECTIONAL = "bidirectional";
    /**
     * ItemInuseCondition reads the bidirectional, Output1, Opendrain and drivestrength options
     * only for channel 8/6, and skips any that are absent.
     */
    public final static String VALUEBIRECTIONALUSE = "bidirectionalUse";
    public final static String VALUEBIRECTIONALUNUSE = "bidirectionalUnuse";
    
    /** option Out1 use status*/
    public final static String OPTIONOUTPUT1 = "Output1";
    public final static String VALUEOUTPUT1UNUSE = "Output1Unuse";
    public final static String VALUEOUTPUT1USE = "Output1Use";
    public final static String VALUEOUTPUT1DISABLE = "Output1disable";
    
    /** option Opendrain use status*/
    public final static String OPTIONOPENDRAIN = "Opendrain";
    /**
     * ItemInuseCondition expects opendrainUse and counts opendrainUnuse as a changed setting.
     */
    public final static String VALUEOPENDRAINUNUSE = "opendrainUnuse";
    public final static String VALUEOPENDRAINUSE = "opendrainUse";

	/** option resistor status*/
	public final static String OPTIONRESISTORSTATUS = "resistorstatus";
	/**
	 * ItemInuseCondition checks resistorstatus and inputbuffer on every channel other than 8/6.
	 * The states it expects are resistorUnuse and shmt4Item.
	 */
	public final static String VALUERESISTORUNUSE = "resistorUnuse";
	public final static String VALUEPULLUP = "resistorPullup";
	public final static String VALUEPULLDOWN = "resistorPulldown";
	public final static String TAGINPUTBUFFERSHMT1USE = "inputbuffershmt1";
	public final static String TAGINPUTBUFFERSHMT4USE = "inputbuffershmt4";
	public final static String TAGINPUTBUFFERTTLUSE = "inputbufferttl";

	public final static String TAGRESISTORPULLUPUSE = "resistorpullupuse";
	public final static String TAGRESISTORPULLDOWNUSE = "resistorpulldownuse";
	public final static String TAGLOWERUSE = "drivestrengthlower";
	public final static String TAGHIGHUSE = "drivestrengthhigh";

	public final static String OPTIONINPUTBUFFER = "inputbuffer";
	public final static String VALUESHMT1 = "shmt1Item";
	public final static String VALUESHMT4 = "shmt4Item";
	public final static String VALUETTL = "ttlItem";
	
	/**
	 * On channel 8/6, only highItem makes ItemInuseCondition report a change. lowerItem is the
	 * expected state.
	 */
	public final static String OPTIONDRIVESTRENGTH = "drivestrength";
	public final static String VALUELOWER = "lowerItem";
	public final static String VALUEHIGH = "highItem";

	public final static String TAGNAMEPIS = "pisuse";
	public final static String TAGNAMEUP = "upfuncEnableflag";
	public final static String TAGNAMEDOWN = "downfuncEnableflag";
	public final static String TAGNAMEBIDIRECTIONAL = "bidirectionalfuncEnableflag";
	public final static String TAGNAMEOPENDRAIN = "opendrainfuncEnableflag";
	public final static String TAGNAMEINPUTBUFFERSHMT = "inputbuffershmt";

	
}
