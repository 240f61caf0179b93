package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f23f24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * class for ConfigCBodyCode.<br>
 * 1. change global name for configuration
 * (Init->Type=Init,Init.fileName->(Type=SAUm_Create,Function=R_fileName_Create),
 * Init.SAUmCommon_Create->(Type=Common_Create,Function=R_SAUm_Create))
 * 
 */
public class F23F24IICConfigCBodyCode
    extends ConfigurationCBodyCode
{
    /**
     * @param allocatable
     */
    public F23F24IICConfigCBodyCode(Allocatable allocatable)
    {
        super(allocatable);
    }
    
    /**
     * @return Collection<Global>
     * 
     *      {@inheritDoc}
     */
    @Override
    public Collection<Global> getGlobal()
    {
        // The inherited globals are copied into a new list, so the entries added below go only
        // into the returned collection.
        Collection<Global> globles = new LinkedList<Global>();
        globles.addAll(super.getGlobal());
        
        String namespace = "Init";
        String key = "Type";
        String value = "Init";
        globles.add(new Global(namespace, key, value));
        
        // The level-0 channel must be numeric or parseInt throws NumberFormatException; parsing
        // also normalises it, so "01" gives unit 1 and the type "SAU1_Create".
        int sauUnit = Integer.parseInt(getAllocatable().getChannel(ChannelLevel.Level0));
        namespace = "Init." + getFileName();
        key = "Type";
        value = "SAU" + sauUnit + "_Create";
        globles.add(new Global(namespace, key, value));
        
        key = "Function";
        value = "R_" + getFileName() + "_Create";
        globles.add(new Global(namespace, key, value));
        
        namespace = "Init.SAU" + sauUnit + "Common_Create";
        key = "Type";
        value = "Common_Create";
        globles.add(new Global(namespace, key, value));
        
        key = "Function";
        value = "R_SAU" + sauUnit + "_Create";
        globles.add(new Global(namespace, key, value));
        
        return globles;
    }
}
