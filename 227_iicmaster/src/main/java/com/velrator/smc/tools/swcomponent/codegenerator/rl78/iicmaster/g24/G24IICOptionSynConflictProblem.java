/*
 * Describes an option conflict. The message template is filled with the target option's name, its
 * source's display text, and a comma-joined list of the conflicting options' sources, each
 * followed by a transmit or receive suffix where applicable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.OptionSynConflictProblem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;

public class G24IICOptionSynConflictProblem extends OptionSynConflictProblem {

    private IOption targetOption;
    private Collection<IOption> conflictOptions;

    public G24IICOptionSynConflictProblem(IOption targetOption, Collection<IOption> conflictOptions) {
        super(targetOption, conflictOptions);
        // The target option and conflict list are also kept in this class because getDescription
        // reads them directly.
        this.targetOption = targetOption;
        this.conflictOptions = conflictOptions;
    }

    public String getDescription() {
        String[] msg = { targetOption.getName(), targetOption.getSource().getDisplay(), "" };
        for (IOption option : conflictOptions) {
            msg[2] += option.getSource().getDisplay() + getModeDisplay(option) + ",";
        }
        // Drops the trailing comma left by the loop. This requires at least one conflicting
        // option, which G24IICAllocatableProblemChecker guarantees by reporting only a non-empty
        // list.
        msg[2] = msg[2].substring(0, msg[2].length() - 1);
        String result = Messages.bind(Messages.sameChannelConflict, msg);
        return result;
    }

    private String getModeDisplay(IOption option) {
        // The suffix starts with a space so that it reads as " " plus the mode text after the
        // source display.
        String modeDisplay = " ";
        Allocatable allocate = option.getPeers().getAllocatable();
        // Only allocatables of type "Function" get a mode suffix. All others contribute nothing.
        if ("Function".equals(allocate.getType())) {
            // A level-1 channel of "0" or "2" is shown as transmit, and any other value as
            // receive.
            if ("0".equals(allocate.getChannel(ChannelLevel.Level1)) || "2".equals(allocate.getChannel(ChannelLevel.Level1))) {
                modeDisplay += Messages.transmit;
            } else {
                modeDisplay += Messages.receive;
            }
        } else {
            return "";
        }
        return modeDisplay;
    }
}
