/*
 * Supplies the generated DMAC header file with its template globals. It adds a module header file
 * entry and a per-file entry named after the file, with its type and full file name, on top of the
 * superclass globals.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.u2a;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class U2ADMACCHeadCode extends ConfigurationCHeadCode
{
    private static final String GLOBAL_HEAD_FILE_NAME_SPACE = "ModuleHeaderFile";
    private static final String GLOBAL_HEAD_FILE_NAME_SPACE_VALUE = "Module_Header_File";
    
    public U2ADMACCHeadCode(Allocatable allocatable)
    {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal()
    {
        // The superclass globals are copied into a new list, so the additions do not change the
        // superclass collection.
        Collection<Global> globles = new LinkedList<>(super.getGlobal());
        
        addHeaderFileGlobal(globles);
        
        return globles;
    }
    
    private void addHeaderFileGlobal(Collection<Global> globles)
    {
        String name = GLOBAL_HEAD_FILE_NAME_SPACE;
        String symbol = "Type";
        String value = GLOBAL_HEAD_FILE_NAME_SPACE_VALUE;
        globles.add(new Global(name, symbol, value));
        
        // The per-file namespace is the module namespace plus a dot and the file name. A file name
        // "dmac" gives "ModuleHeaderFile.dmac", with Header_File set to "dmac" plus a dot and the
        // extension.
        name = GLOBAL_HEAD_FILE_NAME_SPACE
               + "." + getFileName();
        symbol = "Type";
        value = "DMAC_Header_File";
        globles.add(new Global(name, symbol, value));
        
        symbol = "Header_File";
        value = getFileName() + "." + getFileExtend();
        globles.add(new Global(name, symbol, value));
    }
}
