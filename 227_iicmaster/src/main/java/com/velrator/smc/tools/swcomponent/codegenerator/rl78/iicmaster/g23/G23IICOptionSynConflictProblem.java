/*
 * Describes a syn conflict for the G23 IIC checker: the message names the target option, its
 * source and a comma-separated list of the conflicting sources, each followed by a transmit or
 * receive word when its allocatable is of type "Function".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.OptionSynConflictProblem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;

public class G23IICOptionSynConflictProblem extends OptionSynConflictProblem
{
    /**
     * Kept alongside the values passed to super, for building the description.
     */
    private IOption targetOption;
    private Collection<IOption> conflictOptions;

    public G23IICOptionSynConflictProblem( IOption targetOption, Collection<IOption> conflictOptions )
    {
        super( targetOption, conflictOptions );

        this.targetOption = targetOption;
        this.conflictOptions = conflictOptions;
    }

    public String getDescription()
    {
        String parameters[] = new String[3];
        parameters[0] = targetOption.getName();
        parameters[1] = targetOption.getSource().getDisplay();
        parameters[2] = "";
        for ( IOption option : conflictOptions )
        {
            // Each entry ends with a comma, e.g. sources A and B with no mode give "A,B," before
            // trimming.
            parameters[2] += option.getSource().getDisplay() + this.getModeDisplay( option ) + ",";
        }
        // Drops the final comma; with an empty conflict list this substring would throw, so
        // callers pass at least one option, as the checker does.
        parameters[2] = parameters[2].substring( 0, parameters[2].length() - 1 );
        String result = Messages.bind( Messages.sameChannelConflict, parameters );
        return result;
    }

    /**
     * Transmit/receive suffix for "Function" allocatables, chosen by the level-1 channel.
     */
    private String getModeDisplay( IOption option )
    {
        String spaces = " ";
        Allocatable allocate = option.getPeers().getAllocatable();
        if ( "Function".equals( allocate.getType() ) )
        {
            // Level-1 channel "0" or "2" means transmit; any other value, null included, means
            // receive.
            if ( "0".equals( allocate.getChannel( ChannelLevel.Level1 ) ) || "2".equals(
                        allocate.getChannel( ChannelLevel.Level1 ) ) )
            {
                return spaces + Messages.transmit;
            }
            else
            {
                return spaces + Messages.receive;
            }
        }
        return "";
    }
}
