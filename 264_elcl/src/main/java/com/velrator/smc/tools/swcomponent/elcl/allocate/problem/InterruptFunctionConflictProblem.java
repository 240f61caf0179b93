/*
 * Describes one error-severity interrupt problem with code CODE_INT_FUNCTION, where a target
 * binding clashes with one or more other interrupt bindings. getDescription looks up each
 * binding's function name in the interrupt information service. It fills the localized
 * Configuration_InterruptConflict template, adds one Configuration_InterruptConflict_1 fragment
 * per conflicting binding, and ends the text with a period. getSolutions merges the
 * ISolutionProvider adapters of the target and of every conflicting binding. The type and source
 * objects are built once and read targetBinding lazily.
 */
package com.velrator.smc.tools.swcomponent.elcl.allocate.problem;

import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.service.problem.IProblemSource;
import com.velrator.smc.service.problem.IProblemType;
import com.velrator.smc.service.problem.ISolution;
import com.velrator.smc.service.problem.ISolutionProvider;
import com.velrator.smc.tools.swcomponent.elcl.composite.binding.FeatureInterruptBinding;

import java.util.Collection;
import java.util.LinkedList;

public class InterruptFunctionConflictProblem implements IProblem {

    /**
     * Kept as given, not copied, so later changes by the caller show up in the description and the
     * solutions.
     */
    private Collection<IInterruptBinding> conflictBindings;
    private IInterruptBinding targetBinding;
    private IInterruptInformationServiceEntry interruptInformationServiceEntry;

    private IProblemType type = new IProblemType() {

        @Override
        public String getCode() {
            return ProblemConstants.CODE_INT_FUNCTION;
        }

        @Override
        public Type getType() {
            return Type.Interrupt;
        }

        @Override
        public Severity getSeverity() {
            return Severity.Error;
        }

        @Override
        public String getName() {
            return "Interrupt Confliction";
        }

    };

    private IProblemSource source = new IProblemSource() {

        @Override
        public String getName() {
            // The source is named by the target source's display text; navigate does nothing.
            return targetBinding.getSource().getDisplay();
        }

        @Override
        public void navigate() {
        }

    };

    public InterruptFunctionConflictProblem(
            IInterruptInformationServiceEntry interruptInformationServiceEntry,
            IInterruptBinding targetBinding, Collection<IInterruptBinding> conflictBindings) {
        super();
        this.interruptInformationServiceEntry = interruptInformationServiceEntry;
        this.targetBinding = targetBinding;
        this.conflictBindings = conflictBindings;
    }

    @Override
    public IProblemType getType() {
        return type;
    }

    @Override
    public String getDescription() {
        IInterruptFunction pinFunction = interruptInformationServiceEntry
                .getFunction(this.targetBinding.getFunctionId());
        // Slot 0 holds the target function's name. Slot 1 holds the owner display, and it stays
        // null unless the target is a FeatureInterruptBinding.
        String[] parameters = new String[2];
        parameters[0] = pinFunction.getName();
        if (targetBinding instanceof FeatureInterruptBinding) {
            parameters[1] = targetBinding.getSource().getDisplay();
        }
        StringBuffer result = new StringBuffer(
                Messages.bind(Messages.Configuration_InterruptConflict, parameters));
        // Appends one Configuration_InterruptConflict_1 fragment per conflicting binding, each with
        // that binding's own function name.
        for (IInterruptBinding conflictBinding : this.conflictBindings) {
            String[] parameters_sub = new String[2];
            // Each conflicting function id is resolved through the same service entry as the
            // target, so it must be known there.
            parameters_sub[0] = interruptInformationServiceEntry.getFunction(conflictBinding.getFunctionId()).getName();
            if (conflictBinding instanceof FeatureInterruptBinding) {
                FeatureInterruptBinding interrupttBinding = (FeatureInterruptBinding) conflictBinding;
                parameters_sub[1] = interrupttBinding.getSource().getDisplay();
            }
            result.append(Messages.bind(Messages.Configuration_InterruptConflict_1, parameters_sub));
        }
        // For example, built text ending "x, y," becomes "x, y" and then "x, y." after the period
        // is appended.
        result.setLength(result.length() - 1);// drop the trailing separator
        result.append(".");
        return result.toString();
    }

    @Override
    public IProblemSource getSource() {
        return this.source;
    }

    @Override
    public Collection<ISolution> getSolutions() {
        Collection<ISolution> solutions = new LinkedList<ISolution>();

        // The target's solutions come first, then each conflicting binding's in iteration order.
        // Solutions from shared providers are not de-duplicated.
        this.getSoutions(this.targetBinding, solutions);
        for (IInterruptBinding conflictBinding : this.conflictBindings) {
            this.getSoutions(conflictBinding, solutions);
        }
        return solutions;
    }

    private void getSoutions(IInterruptBinding pinBinding, Collection<ISolution> solutions) {
        ISolutionProvider provider = pinBinding
                .getAdapter(ISolutionProvider.class);
        if (provider != null) {
            solutions.addAll(provider.getSolutions());
        }
    }

}
