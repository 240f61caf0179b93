/*
 * Extends the base class's Global list with the DTC header's entries: an Include root, an
 * Include.<fileName> entry of type DTS_Import naming the header file, then a ModuleHeaderFile root
 * and a ModuleHeaderFile.<fileName> entry of type DTC_Header_File naming the same file.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.u2c;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class DTCConfigCHeadCode extends ConfigurationCHeadCode
{
	final private static String GLOBAL_HEAD_FILE_NAME_SPACE = "ModuleHeaderFile";
	final private static String GLOBAL_HEAD_FILE_NAME_SPACE_VALUE = "Module_Header_File";
	
	public DTCConfigCHeadCode(Allocatable allocatable)
	{
		super(allocatable);
	}

    @Override
    public Collection<Global> getGlobal()
    {
        // Copies the base entries first, so they come before these additions in the returned list.
        Collection<Global> globles = new LinkedList<Global>(super.getGlobal());

        String namespace = "Include";
        String key = "Type";
        String value = "Include";
        globles.add(new Global(namespace, key, value));

        namespace = "Include." + getFileName();
        key = "Type";
        value = "DTS_Import";
        globles.add(new Global(namespace, key, value));

        key = "Header";
        // The header name joins the file name and extension with a period; Header_File below
        // reuses the same string.
        value = getFileName() + "." + getFileExtend();
        globles.add(new Global(namespace, key, value));
        
        //add global for module header file
        addHeaderFileGlobal(globles);

        return globles;
    }
    
    /**
     * Called after the Include entries, so the module-header entries come last.
     */
    private void addHeaderFileGlobal(Collection<Global> globles)
    {
    	String namespace = GLOBAL_HEAD_FILE_NAME_SPACE;
        String key = "Type";
        String value = GLOBAL_HEAD_FILE_NAME_SPACE_VALUE;
        globles.add(new Global(namespace, key, value));
        
        namespace += "." + getFileName();
        key = "Type";
        value = "DTC_Header_File";
        globles.add(new Global(namespace, key, value));
        
        key = "Header_File";
        value = getFileName() + "." + getFileExtend();
        globles.add(new Global(namespace, key, value));
    }
}
