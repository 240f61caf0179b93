/*
 * Produces the global values for the CAC configuration C body. It takes the parent's globals, adds
 * a GroupBL0 type entry, then adds one interrupt handler name for each enabled flag interrupt.
 * Each enable check reads its own option from the allocatable's option source and tests whether
 * that option's Enable item is active. Handler names are built from the configuration name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cac.rx64m;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.LinkedList;

public class CACConfigurationCBodyCode  extends ConfigurationCBodyCode {
	
	public CACConfigurationCBodyCode( Allocatable allocatable ){
		// Call super class
		super( allocatable  );
	}
	
	@Override
	public Collection<Global> getGlobal(){
		// The list keeps insertion order: parent globals first, then the type entry, then the
		// FERRI, MENDI and OVFI handlers in that order.
		Collection<Global> globles = new LinkedList<Global>();
		// Call super class's getGlobals()
		globles.addAll( super.getGlobal() );
		
		String namespace = "GroupBL0";
		String key = "Type";
		String value = "GroupBL0";
		String temp = "GroupBL0_CAC";
		globles.add( new Global( namespace, key, value ) );
		
		// If checkbox FERRF is selected, then generate the global variables.
		if( ferrfenable() ) {
			key = temp+ "_FERRI_ISR";
			// Example: a configuration named Config_CAC gives the value
			// r_Config_CAC_ferri_interrupt under key GroupBL0_CAC_FERRI_ISR.
			value = "r_" + getAllocatable().getConfiguration().getName() + "_ferri_interrupt";
			globles.add( new Global( namespace, key, value ) );
		}
		
		// If checkbox MENDF is selected, then generate the global variables.
		if( mendfenable() ) {
			key = temp+ "_MENDI_ISR";
			value = "r_" + getAllocatable().getConfiguration().getName() + "_mendi_interrupt";
			globles.add( new Global( namespace, key, value ) );
		}
		
		// If checkbox OVFF is selected, then generate the global variables.
		if( ovffenable() ) {
			key = temp+ "_OVFI_ISR";
			value = "r_" + getAllocatable().getConfiguration().getName() + "_ovfi_interrupt";
			globles.add( new Global( namespace, key, value ) );
		}
		return globles;
	}
	
	/**
	 * Returns true only when option EnableFERRFInt has its Enable item active; the MENDF and OVFF
	 * checks below follow the same pattern with their own option ids.
	 */
	private boolean ferrfenable() {
		boolean enable = false;
		IAllocatableOptionSource options = getAllocatable().getAdapter( IAllocatableOptionSource.class );
		IOption optFERRFinterrupt  = options.getOption( "EnableFERRFInt" );
		if(optFERRFinterrupt.isActive("Enable")){
			enable = true;
		}
		return enable;
	}
	
	private boolean mendfenable() {
		boolean enable = false;
		IAllocatableOptionSource options = getAllocatable().getAdapter( IAllocatableOptionSource.class );
		IOption optMENDFinterrupt  = options.getOption( "EnableMENDFInt" );
		if(optMENDFinterrupt.isActive("Enable")){
			enable = true;
		}
		return enable;
	}
	
	private boolean ovffenable() {
		boolean enable = false;
		IAllocatableOptionSource options = getAllocatable().getAdapter( IAllocatableOptionSource.class );
		IOption optOVFFinterrupt  = options.getOption( "EnableOVFFInt" );
		if(optOVFFinterrupt.isActive("Enable")){
			enable = true;
		}
		return enable;
	}
}
