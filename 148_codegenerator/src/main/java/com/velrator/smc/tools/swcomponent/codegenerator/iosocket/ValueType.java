/*
 * Types an output socket's value is stored and restored as.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.iosocket;

public enum ValueType
{
	Integer,
	String,
	Boolean,
	Long,
	Double,
	Float
}
