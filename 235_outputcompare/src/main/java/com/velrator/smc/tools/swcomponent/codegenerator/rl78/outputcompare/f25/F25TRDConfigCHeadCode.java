/*
 * Extends the generated C header's global entries with include records, so other generated code
 * can import this header by file name and extension.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.f25;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class F25TRDConfigCHeadCode extends ConfigurationCHeadCode  {

    public F25TRDConfigCHeadCode(Allocatable allocatable)
    {
        super(allocatable);
    }
    
    @Override
    public Collection<Global> getGlobal() {
        // Copies the base globals into a new list before appending, so the include entries come
        // last.
        Collection<Global> globals =  new LinkedList<Global>(super.getGlobal());
        addHeaderFileGlobal(globals);
        return globals;
    }
    
    private void addHeaderFileGlobal(Collection<Global> globals) {
        String namespace = "Include";
        String key = "Type";
        String value = "Include";
        globals.add(new Global(namespace, key, value));
        namespace = "Include." + getFileName();
        value = "ImportTRD";
        globals.add(new Global(namespace, key, value));
        key = "Header";
        value = getFileName() + "." + getFileExtend();
        globals.add(new Global(namespace, key, value));
    }
  }
