/*
 * Produces the global entries for the generated TAU PWM C body. The base class entries come first,
 * followed by an init marker and two init namespaces: one for this file's create function and one
 * for the shared TAU unit's create function, each named after the level 0 channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * The Class F25PWMConfigCBodyCode.
 */
public class F25PWMConfigCBodyCode extends ConfigurationCBodyCode
{
    /**
     * Instantiates a new f25 pwm config c body code.
     *
     * @param allocatable the allocatable
     */
    public F25PWMConfigCBodyCode(Allocatable allocatable)
    {
        super(allocatable);
    }
    
    /**
     * (non-Javadoc).
     *
     * @return the global
     * @see com.velrator.smc.tools.swcomponent.codegenerator.code.CBodyCode#getGlobal()
     */
    @Override
    public Collection<Global> getGlobal()
    {
        Collection<Global> globles = new LinkedList<Global>();
        
        globles.addAll(super.getGlobal());
        
        String namespace = "Init";
        String key = "Type";
        String value = "Init";
        
        globles.add(new Global(namespace, key, value));
        String channel = getAllocatable().getChannel(ChannelLevel.Level0);
        
        namespace = "Init." + getFileName();
        value = "TAU" + channel + "_Create";
        // key is still "Type" here; only the next step switches it to "Function".
        globles.add(new Global(namespace, key, value));
        key = "Function";
        value = "R_" + getFileName() + "_Create";
        globles.add(new Global(namespace, key, value));
        
        namespace = "Init." + "TAU" + channel + "Common_Create";
        // key must be reset here because the previous step left it at "Function". With channel
        // "0", this namespace is Init.TAU0Common_Create and its function is R_TAU0_Create.
        key = "Type";
        value = "Common_Create";
        globles.add(new Global(namespace, key, value));
        key = "Function";
        value = "R_TAU" + channel + "_Create";
        globles.add(new Global(namespace, key, value));
        
        return globles;
    }
}
