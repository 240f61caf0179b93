/*
 * Describes one error-severity peripheral problem in which a target peripheral binding clashes
 * with other peripheral bindings. getDescription fills the three arguments of the localized
 * Configuration_PeripheralConflict template: the peripheral's name from the information service,
 * the target's owner, and a comma-separated list of the conflicting owners. getSolutions gathers
 * the ISolutionProvider adapters of the target and of every conflicting binding. Unlike the
 * interrupt problems, the type and source are built anew on each call.
 */
package com.velrator.smc.tools.swcomponent.elcl.allocate.problem;

import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformation;
import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformationServiceEntry;
import com.velrator.smc.service.peripheral.IPeripheralBinding;
import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.service.problem.IProblemSource;
import com.velrator.smc.service.problem.IProblemType;
import com.velrator.smc.service.problem.ISolution;
import com.velrator.smc.service.problem.ISolutionProvider;
import com.velrator.smc.tools.swcomponent.elcl.composite.binding.PeripheralBinding;

import java.util.Collection;
import java.util.LinkedList;

public class PeripheralConflictProblem implements IProblem {

    private Collection<IPeripheralBinding> conflictBindings;
    private IPeripheralBinding targetBinding;
    private IPeripheralInformationServiceEntry peripheralInformationServiceEntry;

    public PeripheralConflictProblem(
            IPeripheralInformationServiceEntry peripheralInformationServiceEntry,
            IPeripheralBinding targetBinding, Collection<IPeripheralBinding> conflictBindings) {
        super();
        this.peripheralInformationServiceEntry = peripheralInformationServiceEntry;
        this.targetBinding = targetBinding;
        this.conflictBindings = conflictBindings;
    }

    @Override
    public IProblemType getType() {
        // Returns a new object on each call, so callers should compare problem types by code
        // rather than by identity.
        return new IProblemType() {

            @Override
            public String getCode() {
                return "E04010001";
            }

            @Override
            public Type getType() {
                return Type.Peripheral;
            }

            @Override
            public Severity getSeverity() {
                return Severity.Error;
            }

            @Override
            public String getName() {
                return "Peripheral Confliction";
            }

        };
    }

    @Override
    public String getDescription() {
        IPeripheralInformation peripheralInformation = this.peripheralInformationServiceEntry
                .getPeripheral(this.targetBinding.getPeripheralId());
        // Slot 0 holds the peripheral name, and slot 1 the target owner, which stays null unless
        // the target is a PeripheralBinding. Slot 2 starts empty and collects the conflicting
        // owners.
        String[] parameters = new String[3];
        parameters[0] = peripheralInformation.getName();
        if (targetBinding instanceof PeripheralBinding) {
            parameters[1] = targetBinding.getSource().getDisplay();
        }
        parameters[2] = "";
        // The size and the running count let the loop tell the last element apart, so it ends with
        // a period instead of a comma.
        int bindingNo = this.conflictBindings.size();
        int count = 0;

        for (IPeripheralBinding binding : this.conflictBindings) {

            count++;
            // if this element is not last
            if (count < bindingNo) {
                if (binding instanceof PeripheralBinding) {
                    // For example, conflicts owned by A, B and C give "A, B, C.". Bindings that
                    // are not a PeripheralBinding add no text but still advance the count.
                    parameters[2] += binding.getSource().getDisplay() + ", ";
                }
            }
            // if this element is last
            else {
                if (binding instanceof PeripheralBinding) {
                    parameters[2] += binding.getSource().getDisplay() + ".";
                }
            }
        }
        // Calling toString on a String returns that same string.
        String result = Messages.bind(Messages.Configuration_PeripheralConflict, parameters);
        return result.toString();
    }

    @Override
    public IProblemSource getSource() {
        return new IProblemSource() {

            @Override
            public String getName() {
                // The source is named by the target source's display text; navigate does nothing.
                return targetBinding.getSource().getDisplay();
            }

            @Override
            public void navigate() {
            }

        };
    }

    @Override
    public Collection<ISolution> getSolutions() {
        Collection<ISolution> solutions = new LinkedList<ISolution>();

        // The target's solutions come first, then each conflicting binding's in iteration order,
        // collected into a new list on each call.
        getSoutions(targetBinding, solutions);

        for (IPeripheralBinding conflictBinding : conflictBindings) {
            getSoutions(conflictBinding, solutions);
        }
        return solutions;
    }

    private void getSoutions(IPeripheralBinding peripheralBinding, Collection<ISolution> solutions) {
        ISolutionProvider provider = peripheralBinding
                .getAdapter(ISolutionProvider.class);
        if (provider != null) {
            solutions.addAll(provider.getSolutions());
        }
    }
}
