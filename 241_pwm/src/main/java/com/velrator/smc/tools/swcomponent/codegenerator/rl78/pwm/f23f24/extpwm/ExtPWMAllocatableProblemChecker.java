/*
 * Reports clashes between asynchronous bindings of the same synchronisation key for the external
 * PWM mode. checkAsynProblem walks every binding that shares the key with the binding being
 * checked. It collects the options whose bindings conflict, as decided by matchAsynConflict, and
 * raises at most one OptionAsynConflictProblem per checked binding. Cutoff-source bindings use
 * their own rule, in matchCutoffSourceAsynConflict. Every other binding conflicts when it picks
 * the same item as the checked binding.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24.extpwm;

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

public class ExtPWMAllocatableProblemChecker extends AbstractAllocatableProblemChecker {


  public ExtPWMAllocatableProblemChecker(Allocatable allocatable) {
    super(allocatable);
  }

  @Override
  protected void checkAsynProblem(ISynServiceEntry synEntry, IAsynBinding asynBinding) {

    // A binding that is not in effect can neither raise nor be part of a problem, so no work is
    // done for it.
    if (!asynBinding.getEffective())
      return;
    Collection<IOption> conflictOptions = new LinkedList<IOption>();

    for (IAsynBinding conflictBinding : synEntry.getAsynBindings(asynBinding.getKey())) {
      if (matchAsynConflict(asynBinding, conflictBinding))
        conflictOptions.add(conflictBinding.getOption());
    }
    // Without any match, no problem is added, so an empty conflict list is never reported.
    if (conflictOptions.isEmpty())
      return;
    addProblem(new OptionAsynConflictProblem(asynBinding.getOption(), conflictOptions));
  }



  private boolean matchAsynConflict(IAsynBinding asynBinding, IAsynBinding conflictBinding) {
    // The checked binding is in its own key's list, so identity is excluded first, or every
    // effective binding would conflict with itself.
    if (conflictBinding == asynBinding)
      return false;
    if (!conflictBinding.getEffective())
      return false;

    String bindingId = asynBinding.getId();
    // Both cutoff bindings skip the generic same-item test and use the cutoff-specific rule.
    if (bindingId.equals(F23F24ExtPWMConstants.ASYN_BINDING_CUTOFF_ELC)
        || bindingId.equals(F23F24ExtPWMConstants.ASYN_BINDING_CUTOFF_INTP0))
      return matchCutoffSourceAsynConflict(asynBinding, conflictBinding);

    IOption option = asynBinding.getOption();
    IItem selection = option.getSelection();
    String selectionId = selection.getId();
    IOption conflictOption = conflictBinding.getOption();
    IItem conflictSelection = conflictOption.getSelection();
    String conflictSelectionId = conflictSelection.getId();

    // Different item ids never conflict, e.g. "a" against "b" gives false whatever the inputs.
    if (!selectionId.equals(conflictSelectionId))
      return false;
    // For a fixed item, an equal id alone is a conflict. For a dynamic item, the user-typed inputs
    // must also be equal, so two "x" selections with inputs "1" and "2" do not clash.
    if (!(selection instanceof IDynamicItem))
      return true;

    String optionInput = ((IDynamicItem) selection).getInput();
    String conflitOptionInput = ((IDynamicItem) conflictSelection).getInput();
    return optionInput.equals(conflitOptionInput);

  }

  private boolean matchCutoffSourceAsynConflict(IAsynBinding asynBinding, IAsynBinding conflictBinding) {

    IOption option = asynBinding.getOption();
    IItem selection = option.getSelection();
    String selectionId = selection.getId();
    // Only a cutoff option set to "enable" can conflict. Any other selection returns false at
    // once.
    if (!selectionId.equals("enable"))
      return false;

    IOption conflictOption = conflictBinding.getOption();
    IItem conflictSelection = conflictOption.getSelection();
    String conflictSelectionId = conflictSelection.getId();
    // INTP0Cutoff clashes with an option selecting "intp0Input", and ELC0Cutoff with one selecting
    // "eventELC". The test runs only from the cutoff side, so the other option's binding reports
    // it only under its own rule.
    if ((option.getId().equals("INTP0Cutoff") && conflictSelectionId.equals("intp0Input"))
        || (option.getId().equals("ELC0Cutoff") && conflictSelectionId.equals("eventELC")))
      return true;
    return false;
  }



}
