/*
 * Holds the binding id that RX64MPPG returns from getBindingId.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ppg.rx64m;

public final class Constants {
    public static final String BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.ppg.ip1.rx64m" ;
    
	Constants(){}
}
