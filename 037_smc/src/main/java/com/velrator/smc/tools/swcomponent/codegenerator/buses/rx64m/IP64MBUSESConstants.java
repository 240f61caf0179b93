/*
 * Holder type whose private constructor prevents instances; it declares no constants.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx64m;

public final class IP64MBUSESConstants {
	private IP64MBUSESConstants(){
	}
}
