/*
 * Adds include entries to the C header generator's globals so that generated code imports this
 * unit's header. The parent's globals are copied into a new list, and three Include entries are
 * appended after them; the last names the header from the file name and extension.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.f23f24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class F23F24TRDConfigCHeadCode extends ConfigurationCHeadCode
{
    public F23F24TRDConfigCHeadCode(Allocatable allocatable)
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

    /**
     * The namespace "Include." plus the file name groups the per-file entries. With file name X
     * and extension h, the Header value is "X.h".
     */
    private void addHeaderFileGlobal(Collection<Global> globals)
    {
        String namespace, key, value;
        namespace = "Include";
        key = "Type";
        value = "Include";
        globals.add(new Global(namespace, key, value));

        namespace = "Include" + "." + getFileName();
        key = "Type";
        value = "ImportTRD";
        globals.add(new Global(namespace, key, value));

        key = "Header";
        value = getFileName() + "." + getFileExtend();
        globals.add(new Global(namespace, key, value));
    }
}
