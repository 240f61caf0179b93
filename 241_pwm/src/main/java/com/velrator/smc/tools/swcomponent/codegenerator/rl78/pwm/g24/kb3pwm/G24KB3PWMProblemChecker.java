/*
 * Reports conflicts between asynchronous bindings of the G24 KB3 PWM mode. For one effective
 * binding, it gathers the options of every other effective binding registered under the same key
 * whose selection clashes. It then records a single problem naming them all. Cutoff-source
 * bindings are judged by which input the other option selects; all other bindings conflict when
 * both options select the same item with the same input.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.kb3pwm;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.OptionAsynConflictProblem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.IAsynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynServiceEntry;

import java.util.Collection;
import java.util.LinkedList;

public class G24KB3PWMProblemChecker extends AbstractAllocatableProblemChecker {

    public G24KB3PWMProblemChecker(final Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected void checkAsynProblem(final ISynServiceEntry synEntry, final IAsynBinding asynBinding) {

        // An ineffective binding can cause no conflict, so nothing is recorded for it.
        if (!asynBinding.getEffective()) {
            return;
        }

        // Other bindings are looked up by this binding's key. The result may include this binding
        // itself, which the matcher rejects.
        final Collection<IOption> conflictOptions = new LinkedList<IOption>();
        for (final IAsynBinding conflictBinding : synEntry.getAsynBindings(asynBinding.getKey())) {
            if (this.matchAsynConflict(asynBinding, conflictBinding)) {
                conflictOptions.add(conflictBinding.getOption());
            }
        }

        // No matches means no problem. Otherwise one problem pairs this binding's option with all
        // conflicting options; for example, three matching bindings give one problem listing three
        // options.
        if (conflictOptions.isEmpty()) {
            return;
        }

        this.addProblem(new OptionAsynConflictProblem(asynBinding.getOption(), conflictOptions));
    }

    private boolean matchAsynConflict(final IAsynBinding asynBinding, final IAsynBinding conflictBinding) {

        // Identity comparison skips the binding being checked when it appears in its own key's
        // list.
        if (conflictBinding == asynBinding) {
            return false;
        }

        if (!conflictBinding.getEffective()) {
            return false;
        }

        final String bindingId = asynBinding.getId();
        // Bindings with either cutoff-source id use the dedicated rule. Ids are compared exactly,
        // so any other id falls through to the generic item match.
        if (bindingId.equals(G24KB3PWMConstants.ASYN_BINDING_CUTOFF_ELC)
                || bindingId.equals(G24KB3PWMConstants.ASYN_BINDING_CUTOFF_INTP0)) {
            return this.matchCutoffSourceAsynConflict(asynBinding, conflictBinding);
        } else {
            final IOption option = asynBinding.getOption();
            final IItem selection = option.getSelection();
            final String selectionId = selection.getId();

            final IOption conflictOption = conflictBinding.getOption();
            final IItem conflictSelection = conflictOption.getSelection();
            final String conflictSelectionId = conflictSelection.getId();

            // Under the generic rule, different selected item ids never conflict.
            if (!selectionId.equals(conflictSelectionId)) {
                return false;
            }

            // A plain item matches on id alone. A dynamic item also needs equal input text: inputs
            // "10" and "10" conflict, while "10" and "20" do not.
            if (!(selection instanceof IDynamicItem)) {
                return true;
            }

            final String optionInput = ((IDynamicItem) selection).getInput();
            final String conflitOptionInput = ((IDynamicItem) conflictSelection).getInput();
            return optionInput.equals(conflitOptionInput);
        }
    }

    /**
     * Only an enabled cutoff can conflict. Option INTP0Cutoff clashes with another option that
     * selects intp0Input, and ELC0Cutoff with one that selects eventELC. Any other pairing returns
     * false, including a cutoff option whose id is neither of these two.
     */
    private boolean matchCutoffSourceAsynConflict(final IAsynBinding asynBinding, final IAsynBinding conflictBinding) {
        final IOption option = asynBinding.getOption();
        final IItem selection = option.getSelection();

        final String selectionId = selection.getId();
        if (!selectionId.equals("enable")) {
            return false;
        }

        final IOption conflictOption = conflictBinding.getOption();
        final IItem conflictSelection = conflictOption.getSelection();
        final String conflictSelectionId = conflictSelection.getId();

        if ((option.getId().equals("INTP0Cutoff")
                && conflictSelectionId.equals("intp0Input"))
                || (option.getId().equals("ELC0Cutoff")
                        && conflictSelectionId.equals("eventELC"))) {
            return true;
        }

        return false;
    }

}
