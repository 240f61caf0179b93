/*
 * Holds the binding id that RX64MTMR.getBindingId returns for the RX64M TMR component.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx64m;

/**
 * Constants providers binding constants
 */
	public final class Constants {
		public static final String BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.tmr.ip1.rx64m";

		Constants() {

		}
	}
