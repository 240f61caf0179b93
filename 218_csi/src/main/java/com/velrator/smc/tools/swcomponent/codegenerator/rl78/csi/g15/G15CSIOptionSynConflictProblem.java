/*
 * Builds the user-facing message for a sync conflict: one option shares a synchronised value with
 * other options that disagree with it. The message names the target option and its source, then
 * lists each conflicting source in a comma-separated list. Each source is followed by a transmit
 * or receive label when its allocatable is of type "Function". NLS.bind fills placeholders {0},
 * {1} and {2} of G15Messages.sameChannelConflict.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.OptionSynConflictProblem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;

import org.eclipse.osgi.util.NLS;

public class G15CSIOptionSynConflictProblem extends OptionSynConflictProblem {

    /**
     * Kept locally because getDescription reads both the target option and the conflict options.
     */
    private IOption targetOption;

    private Collection<IOption> conflictOptions;

    public G15CSIOptionSynConflictProblem(IOption targetOption, Collection<IOption> conflictOptions) {
        super(targetOption, conflictOptions);
        this.targetOption = targetOption;
        this.conflictOptions = conflictOptions;
    }

    @Override
    public String getDescription() {
        String[] parameters = new String[3];
        parameters[0] = this.targetOption.getName();
        parameters[1] = this.targetOption.getSource().getDisplay();
        parameters[2] = "";

        // Each entry ends with a comma, so two sources A and B build "A…,B…,"; the substring on
        // the next line then removes the final comma.
        for (IOption option : this.conflictOptions) {
            parameters[2] += option.getSource().getDisplay() + getModeDisplay(option) + ",";
        }
        // Requires at least one conflict option; with none, the string is empty and substring(0,
        // -1) throws.
        parameters[2] = parameters[2].substring(0, parameters[2].length() - 1);

        return NLS.bind(G15Messages.sameChannelConflict, parameters);
    }

    /**
     * The result starts with a space so that it can be appended straight after the source display;
     * for types other than "Function" it is empty.
     */
    private String getModeDisplay(IOption option) {
        String modeDisplay = " ";

        Allocatable allocate = option.getPeers().getAllocatable();
        if ("Function".equals(allocate.getType())) {
            // Level1 channel "0" is labelled transmit; every other Level1 value, including null,
            // is labelled receive.
            if ("0".equals(allocate.getChannel(ChannelLevel.Level1))) {
                modeDisplay += G15Messages.transmit;
            } else {
                modeDisplay += G15Messages.receive;
            }
        } else {
            modeDisplay = "";
        }

        return modeDisplay;
    }
}
