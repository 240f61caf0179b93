/*
 * Builds the template globals for the generated F25 DA header. It adds to the inherited globals an
 * Include group, then an entry that tags the file as ImportDAC and names its header file.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.f25;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class F25DACConfigCHeadCode extends ConfigurationCHeadCode
{

    public F25DACConfigCHeadCode(Allocatable allocatable)
    {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal()
    {
        // Copies the super globals into a new list before appending to it.
        Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
        addHeaderFileGlobal(globles);
        return globles;
    }

    private void addHeaderFileGlobal(Collection<Global> globles)
    {

        String namespace = "Include";
        String key = "Type";
        String value = "Include";
        globles.add(new Global(namespace, key, value));

        namespace = "Include." + getFileName();
        // Key still holds Type from the Include entry, so this pair is Type ImportDAC.
        value = "ImportDAC";
        globles.add(new Global(namespace, key, value));
        key = "Header";
        // For file name Config_DA0 with extension h this yields Config_DA0.h.
        value = getFileName() + "." + getFileExtend();
        globles.add(new Global(namespace, key, value));

    }

}
