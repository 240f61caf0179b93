package com.velrator.smc.tools.swcomponent.elcl.composite.binding;

/**
 * Binding used to bind two objects together with events which aware the change and refresh runtime
 *
 */
public interface IBindingService {
	/**
	 * Filter name constant that every implementing binding shares.
	 */
	public final static String filterTypeALL = "ALL";
	
	/**
	 * Release binding services
	 */
	public void disconnect();
}
