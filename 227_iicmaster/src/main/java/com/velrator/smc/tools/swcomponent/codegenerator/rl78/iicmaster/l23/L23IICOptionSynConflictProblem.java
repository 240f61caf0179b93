/*
 * Describes a same-channel synchronisation conflict for one option. getDescription fills three
 * message parameters: the option name, its source display, and a comma-joined list of the
 * conflicting sources. Each conflicting source gets a transmit or receive label when its
 * allocatable has type Function. The parameters are then bound into the sameChannelConflict
 * message.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.OptionSynConflictProblem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;

public class L23IICOptionSynConflictProblem extends OptionSynConflictProblem
{

    public L23IICOptionSynConflictProblem(IOption targetOption, Collection<IOption> conflictOptions)
    {
        super(targetOption,conflictOptions);
        // The private fields keep the references that getDescription and its loop read.
        this.targetOption = targetOption;
        this.conflictOptions = conflictOptions;
    }

    @Override
    public String getDescription()
    {
        String[] parameters = new String[3];
        parameters[0] = this.targetOption.getName();
        parameters[1] = this.targetOption.getSource().getDisplay();
        parameters[2] = "";
        for (IOption option : this.conflictOptions)
        {
            parameters[2] += option.getSource().getDisplay() + getModeDisplay(option)+ ",";
        }
        // This drops the trailing comma. The checker only builds this problem with a non-empty
        // list; with an empty list, substring(0, -1) would throw.
        parameters[2] = parameters[2].substring(0, parameters[2].length() - 1);
        String result = Messages.bind(Messages.sameChannelConflict, parameters);
        return result;
    }

    private String getModeDisplay(IOption option)
    {
        String spaces=" ";
        Allocatable allocate=option.getPeers().getAllocatable();
        if("Function".equals(allocate.getType()))
        {
            // Level-1 channel "0" or "2" is labelled transmit. Any other value, including null, is
            // labelled receive.
            if("0".equals(allocate.getChannel(ChannelLevel.Level1))||"2".equals(allocate.getChannel(ChannelLevel.Level1)))
            {
                return spaces+Messages.transmit;
            }
            else
            {
                return spaces+Messages.receive;
            }
        }
        return "";
    }

    private IOption targetOption;
    private Collection<IOption> conflictOptions;

}
