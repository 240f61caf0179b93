package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.g24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Configuration body code for high-low measure minitool
 */
public class G24HLMConfigurationCBodyCode extends ConfigurationCBodyCode
{
    /**
     * Constructor
     * 
     * @param allocatable property container
     */
    public G24HLMConfigurationCBodyCode(Allocatable allocatable)
    {
        super(allocatable);
    }

    /**
     * Override to add dynamic global definition
     * 
     * @return collection of global
     */
    @Override
    public Collection<Global> getGlobal()
    {
        Collection<Global> globals = new LinkedList<Global>();
        // Inherited entries go in first, so the entries appended below follow them in list order.
        globals.addAll(super.getGlobal());
        
        String uri = "Init";
        String property = "";
        String value = "";

        {
            property = "Type";
            value = "Init";
            globals.add(new Global(uri, property, value));
        }

        // Level0 gives the unit number. For example, "0" yields the type TAU0_Create and the
        // function R_TAU0_Create.
        String channel = this.getAllocatable().getChannel(ChannelLevel.Level0);

        {
            uri = "Init." + getFileName();
            property = "Type";
            value = "TAU" + channel + "_Create";
            globals.add(new Global(uri, property, value));

            property = "Function";
            value = "R_" + getFileName() + "_Create";
            globals.add(new Global(uri, property, value));
        }

        {
            uri = "Init.TAU" + channel + "Common_Create";
            property = "Type";
            value = "Common_Create";
            globals.add(new Global(uri, property, value));

            property = "Function";
            value = "R_TAU" + channel + "_Create";
            globals.add(new Global(uri, property, value));
        }

        return globals;
    }
}
