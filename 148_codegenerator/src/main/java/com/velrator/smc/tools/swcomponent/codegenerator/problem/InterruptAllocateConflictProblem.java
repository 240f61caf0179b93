/*
 * Reports an interrupt error about a single interrupt binding. The constructor keeps the interrupt
 * information entry and that binding. getDescription resolves the binding's function id through
 * the entry to get a readable name. getSolutions asks the binding itself, through its
 * ISolutionProvider adapter, for fixes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.problem;

import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.service.problem.IProblemSource;
import com.velrator.smc.service.problem.IProblemType;
import com.velrator.smc.service.problem.ISolution;
import com.velrator.smc.service.problem.ISolutionProvider;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.message.Messages;

import java.util.Collection;
import java.util.LinkedList;

public class InterruptAllocateConflictProblem implements IProblem {
  private IInterruptBinding targetBinding;
  private IInterruptInformationServiceEntry interruptInformationServiceEntry;

  public InterruptAllocateConflictProblem(IInterruptInformationServiceEntry interruptInformationServiceEntry, IInterruptBinding targetBinding) {
    this.interruptInformationServiceEntry = interruptInformationServiceEntry;
    this.targetBinding = targetBinding;
  }

  /**
   * Each call builds a new anonymous type object, so callers cannot rely on identity between
   * calls.
   */
  public IProblemType getType() {
    return new IProblemType() {

      public String getCode() {
        return "E04010004"; //$NON-NLS-1$
      }

      public Type getType() {
        return Type.Interrupt;
      }

      public Severity getSeverity() {
        return Severity.Error;
      }

      public String getName() {
        return "Interrupt Confliction"; //$NON-NLS-1$
      }

    };
  }

  /**
   * The result has the form "<function name> <PinAllocate_Usedby> <source display>
   * <Interrupt_Not_Allocate>", with single spaces between the parts. If getFunction returns null
   * for the id, getName throws before any text is built.
   */
  public String getDescription() {
    IInterruptFunction interruptFunction = interruptInformationServiceEntry.getFunction(targetBinding.getFunctionId());
    StringBuilder result = new StringBuilder(interruptFunction.getName());
    result.append(" " + Messages.PinAllocate_Usedby + " "); //$NON-NLS-1$ //$NON-NLS-2$
    result.append(targetBinding.getSource().getDisplay());
    result.append(" " + Messages.Interrupt_Not_Allocate); //$NON-NLS-1$
    return result.toString();
  }

  /**
   * The source name uses the binding source's description text, not the display text that
   * getDescription embeds.
   */
  public IProblemSource getSource() {
    return new IProblemSource() {
      public String getName() {
        return targetBinding.getSource().getDescription();
      }

      public void navigate() {
      }
    };
  }

  /**
   * Only the target binding is consulted, so the list holds just its provider's solutions in their
   * iteration order.
   */
  public Collection<ISolution> getSolutions() {
    Collection<ISolution> solutions = new LinkedList<ISolution>();
    getSoutions(targetBinding, solutions);
    return solutions;
  }

  /**
   * A binding that does not adapt to ISolutionProvider adds nothing, so the returned list can be
   * empty.
   */
  private void getSoutions(IInterruptBinding interruptBinding, Collection<ISolution> solutions) {
    ISolutionProvider provider = interruptBinding.getAdapter(ISolutionProvider.class);
    if (provider != null) {
      solutions.addAll(provider.getSolutions());
    }
  }
}
