/*
 * Holds no constants; the private constructor blocks instantiation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

public class DynamicItemMementoConstants {

	private DynamicItemMementoConstants(){}

}
