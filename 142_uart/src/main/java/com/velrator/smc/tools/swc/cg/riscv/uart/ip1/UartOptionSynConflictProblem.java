/*
 * Builds the message for a synchronization conflict from three parts: the target option's name,
 * its source display with a transmit or receive suffix, and the same display for every conflicting
 * option joined by commas. These are bound into the sameChannelConflict message.
 */
package com.velrator.smc.tools.swc.cg.riscv.uart.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.OptionSynConflictProblem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;

public class UartOptionSynConflictProblem extends OptionSynConflictProblem {

    private Collection<IOption> conflictOptions;

    private IOption targetOption;

    public UartOptionSynConflictProblem(IOption targetOption, Collection<IOption> conflictOptions) {
        super(targetOption, conflictOptions);
        this.targetOption = targetOption;
        this.conflictOptions = conflictOptions;
    }

    @Override
    public String getDescription() {

        String[] parameters = new String[3];
        parameters[0] = targetOption.getName();
        parameters[1] = targetOption.getSource().getDisplay() + getModeDisplay(targetOption);
        parameters[2] = "";
        for (IOption option : conflictOptions) {
            parameters[2] += option.getSource().getDisplay() + getModeDisplay(option) + ",";
        }
        // Drops the trailing comma; the checker only creates this problem with at least one
        // conflicting option, so the string is not empty here.
        parameters[2] = parameters[2].substring(0, parameters[2].length() - 1);

        String result = Messages.bind(Messages.sameChannelConflict, parameters);
        return result;
    }

    private String getModeDisplay(IOption option) {
        String spaces = " ";
        Allocatable allocate = option.getPeers().getAllocatable();
        // Any AbstractFunction whose mode is not "transmit" is labelled receive, and other
        // allocatables get no suffix.
        if (allocate instanceof AbstractFunction) {
            AbstractFunction function = (AbstractFunction) allocate;
            if ("transmit".equals(function.getMode())) {
                return spaces + Messages.transmit;
            }
            return spaces + Messages.receive;
        }
        return "";
    }

}
