/*
 * Reports asynchronous binding conflicts for the extended complementary PWM allocatable.
 * checkAsynProblem walks every binding registered under the same key as an effective binding and
 * keeps the options that matchAsynConflict accepts. If any are kept, it adds one
 * OptionAsynConflictProblem against this binding's option. General bindings conflict on equal
 * selection ids, plus equal input text when the selection is a dynamic item. The two cutoff
 * bindings instead test whether an enabled cutoff option faces the matching interrupt or event
 * selection.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f23f24.excompwm;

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

public class ExtComPWMProblemChecker extends AbstractAllocatableProblemChecker {
  public ExtComPWMProblemChecker(Allocatable allocatable) {
    super(allocatable);
  }

  protected void checkAsynProblem(ISynServiceEntry synEntry, IAsynBinding asynBinding) {
    // Bindings that are not effective leave without scanning, so an unused option can never be
    // named as the source of a conflict.
    if (!asynBinding.getEffective()) {
      return;
    }
    
    Collection<IOption> conflictOptions = new LinkedList<IOption>();
    // The loop may meet asynBinding itself, because it shares its own key; matchAsynConflict
    // rejects it by identity.
    for (IAsynBinding conflictBinding : synEntry.getAsynBindings(asynBinding.getKey())) {
      if (matchAsynConflict(asynBinding, conflictBinding)) {
        conflictOptions.add(conflictBinding.getOption());
      }
    }
    
    if (conflictOptions.isEmpty()) {
      return;
    }
    
    addProblem(new OptionAsynConflictProblem(asynBinding.getOption(), conflictOptions));
  }

  /**
   * A candidate must be a distinct object, be effective, and pass either the cutoff rule or the
   * selection comparison.
   */
  private boolean matchAsynConflict(IAsynBinding asynBinding, IAsynBinding conflictBinding) {
    // Check myself
    if (conflictBinding == asynBinding) {
      return false;
    }
    
    // Check effective
    if (!conflictBinding.getEffective()) {
      return false;
    }
    
    String bindingId = asynBinding.getId();
    
    // Branches on the binding id, while the cutoff rule itself branches on the option id.
    if (bindingId.equals("TRDasynINTP0") || bindingId.equals("TRDasynELC")) {
      return matchCutoffSourceAsynConflict(asynBinding, conflictBinding);
    }
    
    IOption option = asynBinding.getOption();
    IItem selection = option.getSelection();
    String selectionId = selection.getId();
    
    IOption conflictOption = conflictBinding.getOption();
    IItem conflictSelection = conflictOption.getSelection();
    String conflictSelectionId = conflictSelection.getId();
    
    // Unequal selection ids end the check at once, so differing items never conflict whatever
    // their inputs.
    if (!selectionId.equals(conflictSelectionId)) {
      return false;
    }
    
    if (!(selection instanceof IDynamicItem)) {
      return true;
    }
    
    String optionInput = ((IDynamicItem)selection).getInput();
    String conflitOptionInput = ((IDynamicItem)conflictSelection).getInput();
    
    // For two dynamic items with equal ids, the inputs decide: equal input strings conflict,
    // different ones do not.
    return optionInput.equals(conflitOptionInput);
  }

  /**
   * Unless the cutoff is enabled this returns false. When it is enabled, option INTP0Cutoff
   * matches a conflicting selection of intp0Input, and ELC0Cutoff matches eventELC. Any other
   * combination, including INTP0Cutoff with eventELC, returns false.
   */
  private boolean matchCutoffSourceAsynConflict(IAsynBinding asynBinding, IAsynBinding conflictBinding) {
    IOption option = asynBinding.getOption();
    IItem selection = option.getSelection();
    String selectionId = selection.getId();
    if (!selectionId.equals("enable")) {
      return false;
    }
    
    IOption conflictOption = conflictBinding.getOption();
    IItem conflictSelection = conflictOption.getSelection();
    String conflictSelectionId = conflictSelection.getId();
    
    if (option.getId().equals("INTP0Cutoff") && conflictSelectionId.equals("intp0Input")) {
      return true;
    } else if (option.getId().equals("ELC0Cutoff") && conflictSelectionId.equals("eventELC")) {
      return true;
    }
    
    return false;
  }
}
