/*
 * Holds the IRQ binding id and two filter tag ids whose "#n" RX64MIRQ replaces with a channel
 * number.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.icu.rx64m;

public final class RX64MIRQConstants {
    public static final String bindingId_Irq = "com.velrator.smc.tools.swcomponent.codegenerator.irq.rx64m";
   
	public static final String tagIrqFltUsed         = "tagIrq#nFlt_Used";   
	public static final String tagIrqFltEnable         = "tagIrq#nFlt_Enable";   
}
