/*
 * Extends the inherited C header globals with include entries. getGlobal copies the parent's list
 * into a new LinkedList, and addHeaderFileGlobal appends an Include type entry plus a group keyed
 * by Include and the file name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f23f24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class F23F24HLMConfigurationCHeadCode extends ConfigurationCHeadCode
{
    public F23F24HLMConfigurationCHeadCode(Allocatable allocatable)
    {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal()
    {
        Collection<Global> globals = new LinkedList<Global>(super.getGlobal());

        addHeaderFileGlobal(globals);

        return globals;
    }

    private void addHeaderFileGlobal(Collection<Global> globals)
    {
        globals.add(new Global("Include", "Type", "Include"));

        String prefix = "Include." + this.getFileName();

        globals.add(new Global(prefix, "Type", "ImportTAU"));
        // The header value joins name and extension with a dot; name "X" and extension "h" give
        // "X.h".
        globals.add(new Global(prefix, "Header", this.getFileName() + "." + this.getFileExtend()));
    }
}
