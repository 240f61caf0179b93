/*
 * Problem raised when several link selectors choose the same source event. The localised message
 * is built from three parts: the target option's name, the target's display with its Used label,
 * and a comma-joined list of each conflicting option's display with its Used label.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.problem.OptionSynConflictProblem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.ip1.ui.MessagesIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;

import org.eclipse.osgi.util.NLS;

public class ELSELRAsynConflictProblem extends OptionSynConflictProblem {
    private Collection<IOption> conflictOptions;
    private IOption             targetOption;

    public ELSELRAsynConflictProblem(IOption targetOption, Collection<IOption> conflictOptions) {
        super(targetOption, conflictOptions);
        this.targetOption = targetOption;
        this.conflictOptions = conflictOptions;
    }

    @Override
    public String getDescription() {

        String[] parameters = new String[3];
        parameters[0] = targetOption.getName();
        parameters[1] = targetOption.getSource().getDisplay() + getModeDisplay(targetOption);
        parameters[2] = ""; //$NON-NLS-1$
        for (IOption option : conflictOptions) {
            parameters[2] += option.getSource().getDisplay() + getModeDisplay(option) + ","; //$NON-NLS-1$
        }
        // Drops the trailing comma, so two conflicts A and B turn "A x,B y," into "A x,B y".
        // ELSELRProblemChecker only creates this problem with a non-empty collection, so the
        // string is not empty here.
        parameters[2] = parameters[2].substring(0, parameters[2].length() - 1);

        return NLS.bind(MessagesIP1.sameEventSourceConflict, parameters);
    }

    private String getModeDisplay(IOption option) {
        String spaces = " "; //$NON-NLS-1$

        IAllocatableOptionSource options = option.getPeers().getAllocatable().getAdapter(IAllocatableOptionSource.class);
        // The Used option's name is the destination label set in AbstractELSELR, so each entry
        // shows which link holds the event.
        return spaces + options.getOption("Used").getName(); //$NON-NLS-1$
    }
}
