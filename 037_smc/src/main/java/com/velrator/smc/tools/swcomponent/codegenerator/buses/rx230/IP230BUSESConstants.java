/*
 * Holds no members; its private constructor prevents creating instances.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx230;

public final class IP230BUSESConstants {

	private IP230BUSESConstants() {
	}
}
