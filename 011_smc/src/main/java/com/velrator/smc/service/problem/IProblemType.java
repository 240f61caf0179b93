/*
 * Describes a kind of problem by code, name, category and severity; the two nested enums list the
 * allowed categories and severities.
 */
package com.velrator.smc.service.problem;

public interface IProblemType {

	public String getCode();
	
	public Type getType();
	
	public Severity getSeverity();
	
	public String getName();
	
	public static enum Type{
		Peripheral,
		Pin,
		Interrupt,
		Setting,
		Dependency,
	}
	
	public static enum Severity{
		Ignore,
		Error,
		Warning,
		Info,
	}
}
