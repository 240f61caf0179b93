/*
 * Holds the setting id, option ids and option values for a single port pin item. These cover use
 * status (Unuse, In, Out), pull-up, input buffer type, N-channel, slow mode and output-1
 * selections.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2;

public final class IP2PortitemConstants {
public static final String IP2PORTITEM = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.portitem2";
/**
 * PinCondition treats any UseStatus value other than VALUEUNUSE as a used pin.
 */
public static final String OPTIONUSESTATUS = "UseStatus";
public static final String VALUEUNUSE = "Unuse";
public static final String VALUEIN = "In";
public static final String VALUEOUT= "Out";
public static final String OPTIONPULLUP = "Pullup";
public static final String VALUEPULLUPUSE = "PullupUse";
public static final String VALUEPULLUPUNUSE= "PullupUnuse";
public static final String OPTIONTTLBUFFER = "TTLbuffer";
public static final String VALUESCHMITT1USE = "Schmitt1Use";
public static final String VALUESCHMITT3USE= "Schmitt3Use";
public static final String VALUETTLUSE = "TTLbufferUse";
public static final String OPTIONNCH = "Nch";
public static final String VALUENCHUSE = "NchUse";
public static final String VALUENCHUNUSE= "NchUnuse";
public static final String OPTIONSLOWMODE = "SlowModeSet";
public static final String VALUE_ENABLE  = "Enable";
public static final String VALUE_DISABLE = "Disable";
public static final String OPTIONOUTPUT1 = "Output1";
public static final String VALUEOUTPUT1USE = "Output1Use";
public static final String VALUEOUTPUT1UNUSE= "Output1Unuse";

private IP2PortitemConstants() {
	
}
}
