/*
 * Adds initialization globals for a G15 CSI channel after the inherited ones, in the order shown.
 * With Level0 channel 0 and file name F, the list gains Init/Type=Init, then Init.F with Type
 * SAU0_Create and Function R_F_Create. Last comes Init.SAU0Common_Create with Type Common_Create
 * and Function R_SAU0_Create.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g15;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G15CSIConfigCBodyCode extends ConfigurationCBodyCode
{
	final static String CREATE = "_Create";
	final static String COMMON_CREATE = "Common"+CREATE;
	final static String SAU = "SAU";
	final static String FUNCTION = "Function";
	public G15CSIConfigCBodyCode(Allocatable allocatable) 
	{
		super(allocatable);
	}	
	
	public Collection<Global> getGlobal() 
	{
    	Collection<Global> globles = new LinkedList<Global>();
    	globles.addAll(super.getGlobal());
    	
    	String namespace = "Init";
    	String key = "Type";
    	String value = "Init";
		globles.add(new Global(namespace, key, value));

		String channel = getAllocatable().getChannel(ChannelLevel.Level0);
    	namespace = "Init"+"."+getFileName();
    	key = "Type";
    	value = SAU+channel+CREATE;
		globles.add(new Global(namespace, key, value));
    	key = FUNCTION;
    	value = "R_"+getFileName()+CREATE;
		globles.add(new Global(namespace, key, value));
		
    	namespace = "Init"+"."+SAU+channel+COMMON_CREATE;
    	key = "Type";
    	value = COMMON_CREATE;
		globles.add(new Global(namespace, key, value));
    	key = FUNCTION;
    	value = "R_"+SAU+channel+CREATE; 
		globles.add(new Global(namespace, key, value));
		
    	return globles;
    }
}
