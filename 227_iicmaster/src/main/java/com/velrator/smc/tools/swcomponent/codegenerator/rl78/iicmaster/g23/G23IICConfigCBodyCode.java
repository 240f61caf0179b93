/*
 * Extends the generated body code's global entries with the init entries for an IIC channel: a
 * plain Init entry, one that calls this file's R_..._Create function, and one that calls the
 * shared R_SAU..._Create of its SAU unit.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g23;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G23IICConfigCBodyCode extends ConfigurationCBodyCode
{

    public G23IICConfigCBodyCode( Allocatable allocatable )
    {
        super( allocatable );
    }

    @Override
    public Collection<Global> getGlobal()
    {
        Collection<Global> globles = new LinkedList<>();
        globles.addAll( super.getGlobal() );
        String namespace;
        String key;
        String value;
        namespace = "Init";
        key = "Type";
        value = "Init";
        globles.add( new Global( namespace, key, value ) );
        String channel = this.getAllocatable().getChannel( ChannelLevel.Level0 );
        // Two channels share a unit, by integer division: channel "3" gives unit 1; the level-0
        // channel must be a decimal integer.
        int sauUnit = Integer.parseInt( channel ) / 2;
        namespace = "Init." + getFileName();
        key = "Type";
        value = "SAU" + sauUnit + "_Create";
        globles.add( new Global( namespace, key, value ) );
        key = "Function";
        value = "R_" + getFileName() + "_Create";
        globles.add( new Global( namespace, key, value ) );

        namespace = "Init.SAU" + sauUnit + "Common_Create";
        key = "Type";
        value = "Common_Create";
        globles.add( new Global( namespace, key, value ) );
        key = "Function";
        value = "R_SAU" + sauUnit + "_Create";
        globles.add( new Global( namespace, key, value ) );

        return globles;
    }
}
