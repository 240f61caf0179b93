/*
 * Builds the template globals for the generated DA body file. It starts from the inherited globals
 * and adds an Init group, a per-file create function entry and an entry for the shared
 * R_DAC_Create function.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.f23f24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class F23F24DACConfigCBodyCode extends ConfigurationCBodyCode
{

    public F23F24DACConfigCBodyCode(Allocatable allocatable)
    {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal()
    {
        // Builds a fresh list, so the appends below never touch the collection returned by super.
        Collection<Global> globles = new LinkedList<Global>();
        globles.addAll(super.getGlobal());
        String namespace;
        String key;
        String value;
        // Init
        namespace = "Init";
        key = "Type";
        value = "Init";
        globles.add(new Global(namespace, key, value));

        // DA_Create
        namespace = "Init." + getFileName();
        key = "Type";
        value = "DAC_Create";
        globles.add(new Global(namespace, key, value));
        key = "Function";
        value = "R_" + getFileName() + "_Create";
        globles.add(new Global(namespace, key, value));

        // DAC Common_Create
        namespace = "Init.DAC Common_Create";
        key = "Type";
        value = "Common_Create";
        globles.add(new Global(namespace, key, value));
        key = "Function";
        value = "R_DAC_Create";
        globles.add(new Global(namespace, key, value));

        return globles;
    }

}
