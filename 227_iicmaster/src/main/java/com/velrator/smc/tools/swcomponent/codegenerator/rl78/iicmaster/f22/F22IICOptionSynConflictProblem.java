/*
 * Builds the user-facing text for a synchronization conflict. The message combines the target
 * option's name, its source's display text, and a comma-separated list of the conflicting options'
 * sources. Each source gets a transmit or receive label when it is a "Function" allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.OptionSynConflictProblem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;

public class F22IICOptionSynConflictProblem extends OptionSynConflictProblem {

    /**
     * Kept here as well as passed to the superclass so getDescription can read them.
     */
    private Collection<IOption> conflictOptions;

    private IOption targetOption;
    
    public F22IICOptionSynConflictProblem(IOption targetOpt, Collection<IOption> cnflictOpts) {
        
        super(targetOpt,cnflictOpts);
        
        this.targetOption = targetOpt;
        this.conflictOptions = cnflictOpts;
    }
    
    public String getDescription() {
        String parameters[] = new String[] {targetOption.getName(),
                targetOption.getSource().getDisplay(), ""};

        for (IOption option : conflictOptions) {
            parameters[2] += option.getSource().getDisplay()
                    + getModeDisplay(option) + ",";
        }

        // Drops the comma after the last entry, e.g. "A transmit,B receive," becomes "A transmit,B
        // receive".
        parameters[2] = parameters[2].substring(0, parameters[2].length() - 1);
        String result = Messages.bind(Messages.sameChannelConflict, parameters);
        return result;
    }
    
    private String getModeDisplay(IOption option) {
        String spaces = " ";

        Allocatable allocate = option.getPeers().getAllocatable();

        if ("Function".equals(allocate.getType())) {

            // Level-1 channels "0" and "2" are labelled transmit; any other channel value,
            // including null, is labelled receive.
            if ("0".equals(allocate.getChannel(ChannelLevel.Level1)) ||
                    "2".equals(allocate.getChannel(ChannelLevel.Level1))) {
                // send operation
                spaces += Messages.transmit;
            } else {
                spaces += Messages.receive;
            }
        } else {
            // Non-"Function" sources get no label, not even the leading space.
            return "";
        }

        return spaces;
    }
}
