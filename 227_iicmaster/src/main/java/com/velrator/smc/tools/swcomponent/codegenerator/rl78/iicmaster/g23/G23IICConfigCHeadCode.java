/*
 * Adds include entries to the global entries of the generated header code, after those inherited
 * from ConfigurationCHeadCode.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g23;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class G23IICConfigCHeadCode extends ConfigurationCHeadCode
{

    public G23IICConfigCHeadCode( Allocatable allocatable )
    {
        super( allocatable );
    }

    @Override
    public Collection<Global> getGlobal()
    {
        Collection<Global> globles = new LinkedList<>( super.getGlobal() );
        this.addHeaderFileGlobal( globles );
        return globles;
    }

    /**
     * Adds a general Include entry, then, under "Include." plus the file name, a Type of
     * "ImportSAU" and the header name, e.g. file name "X" with extension "h" gives "X.h".
     */
    private void addHeaderFileGlobal( Collection<Global> globles )
    {
        String namespace = "Include";
        String key = "Type";
        String value = "Include";
        globles.add( new Global( namespace, key, value ) );
        namespace = "Include." + this.getFileName();
        key = "Type";
        value = "ImportSAU";
        globles.add( new Global( namespace, key, value ) );
        key = "Header";
        value = this.getFileName() + "." + this.getFileExtend();
        globles.add( new Global( namespace, key, value ) );
    }
}
