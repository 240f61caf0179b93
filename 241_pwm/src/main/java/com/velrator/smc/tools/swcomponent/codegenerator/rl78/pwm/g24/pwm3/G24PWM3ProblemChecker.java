package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.pwm3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.OptionAsynConflictProblem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.IAsynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynServiceEntry;

import java.util.Collection;
import java.util.LinkedList;

/**
 * AllocatableProblemChecker for G24 PWM3
 *
 *
 */
public class G24PWM3ProblemChecker extends AbstractAllocatableProblemChecker
{
  /**
   * constructor
   * 
   * @param allocatable Allocatable
   */
  public G24PWM3ProblemChecker(Allocatable allocatable)
  {
    super(allocatable);
  }

  /** 
   * Check if AsynBinding is in conflict and add a problem listing the conflicting options
   * 
   * @param synEntry ISynServiceEntry
   * @param asynBinding IAsynBinding
   */
  protected void checkAsynProblem(ISynServiceEntry synEntry, IAsynBinding asynBinding)
  {
    // A binding that is not effective never raises a problem, whatever other bindings hold.
    if (!asynBinding.getEffective())
    {
      return;
    }

    Collection<IOption> conflictOptions = new LinkedList<IOption>();

    // Candidates are all bindings under this binding's key; the binding itself is filtered out in
    // matchAsyncConflict.
    for (IAsynBinding conflictBinding : synEntry.getAsynBindings(asynBinding.getKey()))
    {
      if (matchAsyncConflict(asynBinding, conflictBinding))
      {
        conflictOptions.add(conflictBinding.getOption());
      }
    }

    // No problem is added when no other effective binding shares the key.
    if (conflictOptions.isEmpty())
    {
      return;
    }

    // One problem per checked binding; with three effective bindings on one key, each one reports
    // the other two options.
    addProblem(new OptionAsynConflictProblem(asynBinding.getOption(), conflictOptions));
  }

  /**
   * Check if IAsyn is conflict.
   * 
   * @param asynBinding IAsynBinding
   * @param conflictBinding IAsynBinding
   */
  private boolean matchAsyncConflict(IAsynBinding asynBinding, IAsynBinding conflictBinding)
  {
    // The comparison is by identity, so a separate binding object that equals this one still
    // counts as a conflict.
    if(conflictBinding != asynBinding && conflictBinding.getEffective())
    {
    	return true;
    }
    
    return false;    
  }
}
