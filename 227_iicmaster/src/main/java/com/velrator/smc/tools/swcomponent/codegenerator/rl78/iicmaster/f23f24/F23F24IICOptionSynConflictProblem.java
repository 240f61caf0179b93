/*
 * Builds the user-facing text for a conflict between one option and a set of others. The
 * constructor passes both to the parent and also keeps its own references, which getDescription
 * reads to fill three message parameters: the target option's name, the target's source display,
 * and a comma-separated list made of each conflicting option's source display plus a transmit or
 * receive suffix from getModeDisplay. The parameters are then bound into
 * Messages.sameChannelConflict.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.OptionSynConflictProblem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;

/**
 * class for OptionSynConflictProblem.
 * 
 */
public class F23F24IICOptionSynConflictProblem
    extends OptionSynConflictProblem
{
    /**
     * Conflicting options, kept for getDescription; iteration order sets the order of the listed
     * names.
     */
    private Collection<IOption> conflictOptions;
    
    private IOption targetOption;
    
    /**
     * @param targetOption
     * @param conflictOptions
     */
    public F23F24IICOptionSynConflictProblem(IOption targetOption, Collection<IOption> conflictOptions)
    {
        super(targetOption, conflictOptions);
        this.targetOption = targetOption;
        this.conflictOptions = conflictOptions;
    }
    
    /**
     * @return String
     * 
     *      {@inheritDoc}
     */
    public String getDescription()
    {
        String[] parameters = new String[3];
        parameters[0] = targetOption.getName();
        parameters[1] = targetOption.getSource().getDisplay();
        parameters[2] = "";
        // Each entry is followed by a comma, so two options give "A<suffix>,B<suffix>," before the
        // trailing comma is dropped.
        for (IOption option : conflictOptions)
        {
            parameters[2] = parameters[2] + option.getSource().getDisplay() + getModeDisplay(option) + ",";
        }
        // Drops the last comma; with an empty conflictOptions the string is "" and substring(0,
        // -1) throws StringIndexOutOfBoundsException, so at least one conflicting option is
        // needed.
        parameters[2] = parameters[2].substring(0, parameters[2].length() - 1);
        String result = Messages.bind(Messages.sameChannelConflict, parameters);
        return result;
    }
    
    /**
     * The suffix is chosen from the option's allocatable: type "Function" with level-1 channel "0"
     * or "2" gives a space plus the transmit text, any other channel a space plus the receive
     * text, and any other type an empty string.
     */
    private String getModeDisplay(IOption opt)
    {
        String spaces = " ";
        
        Allocatable allocate = opt.getPeers().getAllocatable();
        if ("Function".equals(allocate.getType()))
        {
            if ("0".equals(allocate.getChannel(ChannelLevel.Level1)) || "2".equals(allocate.getChannel(ChannelLevel.Level1)))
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
