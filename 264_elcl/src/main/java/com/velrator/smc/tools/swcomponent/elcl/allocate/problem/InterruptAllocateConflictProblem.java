/*
 * Describes one error-severity interrupt problem for a single interrupt binding, with code
 * CODE_INT_ALLOCATE. The type and source objects are made once for each problem, and they read
 * targetBinding only when asked, so they follow the binding's current state. The description joins
 * the interrupt function's name, looked up in the information service, with localized text.
 * Solutions come from the binding's ISolutionProvider adapter.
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

public class InterruptAllocateConflictProblem implements IProblem {

    private IInterruptBinding targetBinding;
    private IInterruptInformationServiceEntry interruptInformationServiceEntry;

    private IProblemType type = new IProblemType() {

        @Override
        public String getCode() {
            return ProblemConstants.CODE_INT_ALLOCATE;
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

    /**
     * The source is named by the binding source's description, while getDescription uses its
     * display text; navigate does nothing.
     */
    private IProblemSource source = new IProblemSource() {

        @Override
        public String getName() {
            return targetBinding.getSource().getDescription();
        }

        @Override
        public void navigate() {
        }

    };

    public InterruptAllocateConflictProblem(
            IInterruptInformationServiceEntry interruptInformationServiceEntry,
            IInterruptBinding targetBinding) {
        this.interruptInformationServiceEntry = interruptInformationServiceEntry;
        this.targetBinding = targetBinding;
    }

    @Override
    public IProblemType getType() {
        return type;
    }

    @Override
    public String getDescription() {
        IInterruptFunction interruptFunction = interruptInformationServiceEntry
                .getFunction(targetBinding.getFunctionId());
        // Builds "<function> <Usedby> <owner> <Interrupt_Not_Allocate>"; for example, function "F"
        // owned by "S" gives "F", the used-by text, "S", then the not-allocated text, each
        // separated by one space.
        StringBuilder result = new StringBuilder(interruptFunction.getName());
        result.append(" " + Messages.PinAllocate_Usedby + " ");
        // Only a FeatureInterruptBinding adds its source display, so any other binding leaves the
        // owner slot empty between two spaces.
        if (targetBinding instanceof FeatureInterruptBinding) {
            result.append(targetBinding.getSource().getDisplay());
        }
        result.append(" " + Messages.Interrupt_Not_Allocate);
        return result.toString();
    }

    @Override
    public IProblemSource getSource() {
        return source;
    }

    @Override
    public Collection<ISolution> getSolutions() {
        // Makes a new list on each call, so a binding with no ISolutionProvider adapter yields an
        // empty list.
        Collection<ISolution> solutions = new LinkedList<ISolution>();

        this.getSoutions(this.targetBinding, solutions);
        return solutions;
    }

    private void getSoutions(IInterruptBinding interruptBinding, Collection<ISolution> solutions) {
        ISolutionProvider provider = interruptBinding
                .getAdapter(ISolutionProvider.class);
        if (provider != null) {
            solutions.addAll(provider.getSolutions());
        }
    }

}
