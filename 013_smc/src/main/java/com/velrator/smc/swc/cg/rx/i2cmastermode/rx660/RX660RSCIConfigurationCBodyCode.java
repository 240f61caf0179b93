/*
 * Extends the generated configuration body with group interrupt globals. Channels "10" and "11" go
 * into namespace GroupAL0 and every other channel into GroupBL1. Each gets a Type entry and a TEI
 * interrupt handler name built from the configuration name.
 */
package com.velrator.smc.swc.cg.rx.i2cmastermode.rx660;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class RX660RSCIConfigurationCBodyCode extends ConfigurationCBodyCode {
	
	//Key to find reference id
	private String grpAL0IntKey = "GroupAL0_RSCI";
	/**
	 * Key prefix for the handler entries of channels outside GroupAL0.
	 */
	private String grpBL1IntKey = "GroupBL1_RSCI";
	
	/**
	 * Constructor
	 * 
	 * @param allocatable
	 */
	public RX660RSCIConfigurationCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}
	
	@Override
	public Collection<Global> getGlobal() {
		// The parent's globals are copied into a new list, so the entries added below never go
		// into the collection returned by super.
		Collection<Global> globles = new LinkedList<Global>();
		globles.addAll( super.getGlobal() );
		
		String channel = this.getAllocatable( ).getChannel( ChannelLevel.Level0 );
		
		boolean grpIntAL0 = false;
		switch (channel) {
			case "10":
				grpIntAL0 = true;
				break;
			case "11":
				grpIntAL0 = true;
				break;
			default:
				grpIntAL0 = false;
				break;
		}		

		// Exactly one namespace is chosen per call, so each channel contributes one Type global
		// and one TEI handler global.
		if ( grpIntAL0 ) {
			//RSCI 10 and 11
			String namespace = "GroupAL0";
			String key = "Type";
			String value = "GroupAL0";
			globles.add( new Global( namespace, key, value ) );
			this.addGlobalTags( globles, channel, namespace, this.grpAL0IntKey );
		} else {
			//Group BL1
			String namespace = "GroupBL1";
			String key = "Type";
			String value = "GroupBL1";
			globles.add( new Global( namespace, key, value ) );
			this.addGlobalTags( globles, channel, namespace, this.grpBL1IntKey );		
		}
		
		return globles;
	}

	/**
	 * Add global tags
	 * 
	 * @param globles
	 * @param channel
	 * @param namespace
	 * @param type
	 */
	protected void addGlobalTags(Collection<Global> globles, 
		String channel, String namespace, String type) {
		//TEI Interrupt handler definition
		String key = type + channel + "_TEI_ISR";
		String value = "r_" + this.getAllocatable().getConfiguration().getName() 
			+ "_transmitend_interrupt";
		globles.add(new Global(namespace, key, value));		
	}
}
