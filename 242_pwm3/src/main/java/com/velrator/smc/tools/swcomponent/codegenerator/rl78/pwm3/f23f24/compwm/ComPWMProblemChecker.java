/*
 * Finds clashes between this allocatable's asynchronous bindings and other bindings held under the
 * same key in a service entry. For each effective binding, checkAsynProblem collects the options
 * of every binding that matchAsynConflict accepts and records one OptionAsynConflictProblem. That
 * problem pairs this binding's option with the collected options. Ordinary bindings clash when
 * their selected item ids are equal and, for dynamic items, their inputs are equal too. The
 * TRDasynINTP0 and TRDasynELC bindings use a separate rule that pairs an enabled cutoff option
 * with a fixed selection on the other side.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f23f24.compwm;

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

public class ComPWMProblemChecker extends AbstractAllocatableProblemChecker {
  public ComPWMProblemChecker(Allocatable allocatable) {
    super(allocatable);
  }

  protected void checkAsynProblem(ISynServiceEntry synEntry, IAsynBinding asynBinding) {
    // An ineffective binding returns here before any lookup, so it never produces a problem even
    // if others select the same item.
    if (!asynBinding.getEffective()) {
      return;
    }
    
    // The LinkedList keeps the conflicting options in the order the entry returns them, and all of
    // them go into a single problem.
    Collection<IOption> conflictOptions = new LinkedList<IOption>();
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
   * Accepts only a binding that is not asynBinding itself, is effective, and whose selection
   * collides with asynBinding's by the rules below.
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
    
    // Cutoff bindings skip the equal-selection test because the two sides hold different items, an
    // enable switch and an input choice.
    if (bindingId.equals("TRDasynINTP0") || bindingId.equals("TRDasynELC")) {
      return matchCutoffSourceAsynConflict(asynBinding, conflictBinding);
    }
    
    IOption option = asynBinding.getOption();
    IItem selection = option.getSelection();
    String selectionId = selection.getId();
    
    IOption conflictOption = conflictBinding.getOption();
    IItem conflictSelection = conflictOption.getSelection();
    String conflictSelectionId = conflictSelection.getId();
    
    if (!selectionId.equals(conflictSelectionId)) {
      return false;
    }
    
    // A non-dynamic item with a matching id is enough for a conflict; only dynamic items go on to
    // compare their input strings.
    if (!(selection instanceof IDynamicItem)) {
      return true;
    }
    
    String optionInput = ((IDynamicItem)selection).getInput();
    String conflitOptionInput = ((IDynamicItem)conflictSelection).getInput();
    
    return optionInput.equals(conflitOptionInput);
  }

  /**
   * Returns false unless this cutoff option's selection is enable. If it is, INTP0Cutoff clashes
   * with a binding selecting intp0Input and ELC0Cutoff with one selecting eventELC. For example,
   * INTP0Cutoff=enable against an eventELC selection returns false.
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
