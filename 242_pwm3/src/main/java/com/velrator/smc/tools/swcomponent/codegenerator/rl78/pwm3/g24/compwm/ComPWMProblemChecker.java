/*
 * Reports conflicts between asynchronous option bindings of a complementary PWM allocatable. For
 * each effective binding, checkAsynProblem scans the bindings the synchronization entry holds
 * under the same key. It collects the options of those that matchAsynConflict accepts and records
 * one OptionAsynConflictProblem listing them. Cutoff-source bindings follow a separate rule that
 * compares the cutoff option's state with the other binding's selection. Other bindings conflict
 * when both options select the same item and, for dynamic items, the same input text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.g24.compwm;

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

public class ComPWMProblemChecker extends AbstractAllocatableProblemChecker
{

    public ComPWMProblemChecker(Allocatable allocatable)
    {
        super(allocatable);
    }

    @Override
    protected void checkAsynProblem(ISynServiceEntry synEntry, IAsynBinding asynBinding)
    {
        // An ineffective binding is skipped entirely, so it never raises a problem even if other
        // bindings would match it.
        if (!asynBinding.getEffective())
        {
            return;
        }
        Collection<IOption> conflictOptions = new LinkedList<IOption>();

        // find conflict options
        for (IAsynBinding conflictBinding : synEntry.getAsynBindings(asynBinding.getKey()))
        {
            if (matchAsynConflict(asynBinding, conflictBinding))
            {
                conflictOptions.add(conflictBinding.getOption());
            }
        }

        // Nothing is added when no binding matched, so each call adds at most one problem, holding
        // every conflicting option at once.
        if (conflictOptions.isEmpty())
        {
            return;
        }

        // add conflict problem
        addProblem(new OptionAsynConflictProblem(asynBinding.getOption(), conflictOptions));
    }

    /**
     * Returns true only for a different, effective binding that the rules below accept; the
     * identity check keeps a binding from matching itself if the lookup by key returns it.
     */
    private boolean matchAsynConflict(IAsynBinding asynBinding, IAsynBinding conflictBinding)
    {
        // a binding does not conflict with itself
        if (conflictBinding == asynBinding)
        {
            return false;
        }

        // conflict asyn should be effective
        if (!conflictBinding.getEffective())
        {
            return false;
        }

        String bindingId = asynBinding.getId();

        // Only these two binding ids use the cutoff rule; every other id goes through the
        // shared-selection comparison.
        if (bindingId.equals("TRDasynINTP0") || bindingId.equals("TRDasynELC"))
        {
            return matchCutoffSourceAsynConflict(asynBinding, conflictBinding);
        }
        else
        {
            IOption option = asynBinding.getOption();
            IItem selection = option.getSelection();
            String selectionId = selection.getId();

            IOption conflictOption = conflictBinding.getOption();
            IItem conflictSelection = conflictOption.getSelection();
            String conflictSelectionId = conflictSelection.getId();

            if (!selectionId.equals(conflictSelectionId))
            {
                return false;
            }

            if (!(selection instanceof IDynamicItem))
            {
                return true;
            }

            // For dynamic items, equal ids are not enough: the input text must also match. For
            // example, the same item with inputs "A" and "A" conflicts, but with "A" and "B" it
            // does not.
            String optionInput = ((IDynamicItem) selection).getInput();
            String conflitOptionInput = ((IDynamicItem) conflictSelection).getInput();

            return optionInput.equals(conflitOptionInput);
        }

    }

    /**
     * A cutoff binding conflicts only while its own option selects "enable". Then INTP0Cutoff
     * conflicts with a binding whose option selects "intp0Input", and ELC0Cutoff with one
     * selecting "eventELC". Any other pairing, such as INTP0Cutoff against "eventELC", returns
     * false.
     */
    private boolean matchCutoffSourceAsynConflict(IAsynBinding asynBinding, IAsynBinding conflictBinding)
    {
        IOption option = asynBinding.getOption();
        IItem selection = option.getSelection();
        String selectionId = selection.getId();

        if (!selectionId.equals("enable"))
        {
            return false;
        }

        IOption conflictOption = conflictBinding.getOption();
        IItem conflictSelection = conflictOption.getSelection();
        String conflictSelectionId = conflictSelection.getId();

        if ((option.getId().equals("INTP0Cutoff") && conflictSelectionId.equals("intp0Input"))
                || (option.getId().equals("ELC0Cutoff") && conflictSelectionId.equals("eventELC")))
        {
            return true;
        }

        return false;

    }
}
