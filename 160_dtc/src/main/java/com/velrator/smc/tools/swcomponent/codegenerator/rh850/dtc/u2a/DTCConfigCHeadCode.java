/*
 * Adds entries to the parent's C header globals that name the generated header file. There is one
 * fixed "ModuleHeaderFile" entry, and a per-file namespace whose Header_File value is the file
 * name joined to its extension.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.u2a;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class DTCConfigCHeadCode extends ConfigurationCHeadCode
{
    /**
     * Root namespace for header entries; each file's namespace is this prefix, a dot, and
     * getFileName().
     */
    private final static String GLOBAL_HEAD_FILE_NAME_SPACE = "ModuleHeaderFile";
    private final static String GLOBAL_HEAD_FILE_NAME_SPACE_VALUE = "Module_Header_File";

    public DTCConfigCHeadCode( Allocatable allocatable )
    {
        super( allocatable );
    }

    @Override
    public Collection< Global > getGlobal()
    {
        // The parent's globals come first and the header entries are appended after them.
        Collection< Global > globles = new LinkedList< Global >( super.getGlobal() );

        addHeaderFileGlobal( globles );

        return globles;
    }

    private void addHeaderFileGlobal( Collection< Global > globles )
    {
        String namespace = GLOBAL_HEAD_FILE_NAME_SPACE;
        String key = "Type";
        String value = GLOBAL_HEAD_FILE_NAME_SPACE_VALUE;

        globles.add( new Global( namespace, key, value ) );

        namespace = GLOBAL_HEAD_FILE_NAME_SPACE + "." + getFileName();
        key = "Type";
        value = "DTC_Header_File";

        globles.add( new Global( namespace, key, value ) );

        key = "Header_File";
        // For example, a file name "F" with extension "h" gives Header_File "F.h".
        value = getFileName() + "." + getFileExtend();

        globles.add( new Global( namespace, key, value ) );
    }
}
