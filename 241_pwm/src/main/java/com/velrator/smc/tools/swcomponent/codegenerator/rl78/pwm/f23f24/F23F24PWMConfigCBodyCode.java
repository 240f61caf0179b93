/*
 * Builds the global entries for the TAU PWM configuration C body. The inherited entries come
 * first, then an Init root entry, then two Init sub-entries that name the create function for this
 * file and the one for the master channel's TAU unit.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class F23F24PWMConfigCBodyCode extends ConfigurationCBodyCode {

	public F23F24PWMConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	public Collection<Global> getGlobal() {
        Collection<Global> globles = new LinkedList<Global>();
        // The result is a new list, so appending to it leaves the inherited collection unchanged.
        globles.addAll(super.getGlobal());
		{
			String namespace = "Init";
			String key = "Type";
			String value = "Init";
			globles.add(new Global(namespace,key,value));
		}

        {
        	// With master channel 1 and file name F, this adds namespace Init.F with Type
        	// TAU1_Create and Function R_F_Create.
        	String strchannel = this.getAllocatable().getChannel(ChannelLevel.Level0);
            String namespace = "Init" + "."+this.getFileName();
            String key = "Type";
            String value = "TAU"+strchannel + "_Create";
            globles.add(new Global(namespace,key,value));
            key = "Function";
            value = "R_" + this.getFileName() + "_Create";
            globles.add(new Global(namespace,key,value));

        }

        {
        	String strchannel = this.getAllocatable().getChannel(ChannelLevel.Level0);
            // For channel 1 the second entry is namespace Init.TAU1Common_Create, with Type
            // Common_Create and Function R_TAU1_Create.
            String namespace = "Init" + ".TAU"+strchannel+"Common"+"_Create";
            String key = "Type";
            String value = "Common"+"_Create";
            globles.add(new Global(namespace,key,value));

            key = "Function";
            value = "R_" + "TAU" + strchannel + "_Create";
            globles.add(new Global(namespace,key,value));

        }


        return globles;
    }
}
