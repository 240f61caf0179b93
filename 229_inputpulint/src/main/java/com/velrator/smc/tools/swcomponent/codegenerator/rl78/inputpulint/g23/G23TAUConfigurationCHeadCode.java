/*
 * Adds #include globals to the header code: an Include type, then an ImportTAU entry under this
 * file's name whose Header is the name plus its extension. For example, name X with extension h
 * gives "X.h". The superclass's globals are copied into a new list first, and the additions follow
 * them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g23;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class G23TAUConfigurationCHeadCode extends ConfigurationCHeadCode
{
    public G23TAUConfigurationCHeadCode(final Allocatable allocatable)
    {
        super(allocatable);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Collection<Global> getGlobal()
    {
        final Collection<Global> globals = new LinkedList<Global>(super.getGlobal());

        this.addHeaderFileGlobal(globals);

        return globals;
    }

    /**
     * This function adds the context of <b>#include</b> section in .h file.
     *
     * @param globals
     *            result
     */
    private void addHeaderFileGlobal(final Collection<Global> globals)
    {
        //@formatter:off

        String namespace = "Include";
        String key = "Type";
        String value = "Include";
        globals.add(new Global(namespace, key, value));

        namespace = "Include." + this.getFileName();
        key = "Type";
        value = "ImportTAU";
        globals.add(new Global(namespace, key, value));

        key = "Header";
        value = this.getFileName() + "." + this.getFileExtend();
        globals.add(new Global(namespace, key, value));


        //@formatter:on
    }
}
