/*
 * Supplies the Global entries for the generated C body file. The inherited entries come first,
 * then an "Init" type entry, then this file's create function, then the common create function of
 * its SAU unit. The LinkedList keeps that append order.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g15;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G15IICConfigCBodyCode extends ConfigurationCBodyCode {
	public G15IICConfigCBodyCode(Allocatable allocatable){
		super(allocatable);		
	}
	
	public Collection<Global> getGlobal(){
		
		final Collection<Global> globles = new LinkedList<Global>();
		globles.addAll(super.getGlobal());
		
		String namespace;
		String key;
		String value;
		namespace = "Init";
		key = "Type";
		value = "Init";
        globles.add(new Global(namespace,key,value));
        
		String channel = getAllocatable().getChannel(ChannelLevel.Level0);
		// Integer division maps each pair of Level0 channels to one unit. For example, channel "3"
		// gives unit 1, so the names below become "SAU1_Create" and "R_SAU1_Create". A non-numeric
		// channel throws NumberFormatException.
		int sauUnit = Integer.parseInt(channel)/2;  
        namespace = "Init."+getFileName();
        key = "Type";
		value = "SAU"+sauUnit+"_Create";
        globles.add(new Global(namespace,key,value));
        key = "Function";
		value = "R_"+getFileName()+"_Create";
        globles.add(new Global(namespace,key,value));
        namespace = "Init.SAU"+sauUnit+"Common_Create";
        key = "Type";
		value = "Common_Create";
        globles.add(new Global(namespace,key,value));
        key = "Function";
		value = "R_SAU"+sauUnit+"_Create";
        globles.add(new Global(namespace,key,value));
		
		return globles;
	}

}
