/*
 * Reports a conflict when an effective async binding shares its key with other effective bindings.
 * It lists the options of those other bindings.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24.pwm3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.OptionAsynConflictProblem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.IAsynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynServiceEntry;

import java.util.Collection;
import java.util.LinkedList;

public class F23F24PWM3ProblemChecker extends AbstractAllocatableProblemChecker {
  public F23F24PWM3ProblemChecker(Allocatable allocatable) {
    super(allocatable);
  }

  /**
   * An ineffective binding never raises a problem, whatever else shares its key.
   */
  protected void checkAsynProblem(ISynServiceEntry synEntry, IAsynBinding asynBinding)
  {
    if (!(asynBinding.getEffective()))
      return;

    Collection<IOption> conflictOptions = new LinkedList<IOption>();
    // Collects the option of every other effective binding under the same key. For example, if
    // bindings X, Y and Z share a key and X and Y are effective, checking X reports one problem
    // listing only Y's option.
    for (IAsynBinding conflictBinding : synEntry.getAsynBindings(asynBinding.getKey())) {
      if (matchAsyncConflict(asynBinding, conflictBinding))
      {
        conflictOptions.add(conflictBinding.getOption());
      }
    }

    if (conflictOptions.isEmpty())
      return;
    addProblem(new OptionAsynConflictProblem(asynBinding.getOption(), conflictOptions));
  }

  /**
   * The check compares references, so the binding under test is excluded only as that same object.
   * Otherwise a binding matches exactly when it is effective.
   */
  private boolean matchAsyncConflict(IAsynBinding asynBinding, IAsynBinding conflictBinding) {
    if (conflictBinding == asynBinding) {
      return false;
    }
    if (conflictBinding.getEffective()) {
      return true;
    }
    return false;
  }
}
