/*
 * Reports an interrupt error where a target binding conflicts with one or more other bindings.
 * getDescription opens with a sentence about the target's function and source, then appends one
 * clause per conflicting binding. getSolutions gathers fixes from the target and from every
 * conflicting binding through the shared getSoutions helper. The conflict collection is kept as
 * passed in, so both methods see any later change to it.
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

public class InterruptFunctionConflictProblem implements IProblem {
  private IInterruptBinding targetBinding;
  private Collection<IInterruptBinding> conflictBindings;
  private IInterruptInformationServiceEntry interruptInformationServiceEntry;

  /**
   * conflictBindings is stored by reference, not copied.
   */
  public InterruptFunctionConflictProblem(IInterruptInformationServiceEntry interruptInformationServiceEntry, IInterruptBinding targetBinding, Collection<IInterruptBinding> conflictBindings) {
    this.interruptInformationServiceEntry = interruptInformationServiceEntry;
    this.targetBinding = targetBinding;
    this.conflictBindings = conflictBindings;
  }

  public IProblemType getType() {
    return new IProblemType() {

      public String getCode() {
        return "E04010005";
      }

      public Type getType() {
        return Type.Interrupt;
      }

      public Severity getSeverity() {
        return Severity.Error;
      }

      public String getName() {
        return "Interrupt Confliction";
      }
    };
  }

  /**
   * Function names come from the interrupt information entry, looked up by each binding's function
   * id: once for the target and once per conflict. A null lookup makes getName throw.
   */
  public String getDescription() {
    IInterruptFunction pinFunction = interruptInformationServiceEntry.getFunction(targetBinding.getFunctionId());
    String message[] = new String[2];
    message[0] = pinFunction.getName();
    message[1] = targetBinding.getSource().getDisplay();
    // A StringBuffer is used so that the tail can be cut with setLength after the loop.
    StringBuffer result = new StringBuffer(Messages.bind(Messages.Configuration_InterruptConflict, message));
    // Each entry pairs a conflicting binding's function name with its display text. The
    // trim below expects the last appended text to end in a single separator character. With no
    // conflicts, it cuts the last character of the opening sentence instead.
    for (IInterruptBinding conflictBinding : conflictBindings) {
      String[] messageConflict = new String[2];
      messageConflict[0] = interruptInformationServiceEntry.getFunction(conflictBinding.getFunctionId()).getName();
      messageConflict[1] = conflictBinding.getSource().getDisplay();
      result.append(Messages.bind(Messages.Configuration_InterruptConflict_1, messageConflict));
    }
    // replace the trailing separator with a period
    result.setLength(result.length() - 1);
    result.append("."); //$NON-NLS-1$
    return result.toString();
  }

  public IProblemSource getSource() {
    return new IProblemSource() {
      public String getName() {
        return targetBinding.getSource().getDisplay();
      }

      public void navigate() {
      }
    };
  }

  /**
   * The target's solutions come first, then each conflict's in the collection's iteration order.
   * The list keeps duplicates, so a binding listed twice adds its solutions twice.
   */
  public Collection<ISolution> getSolutions() {
    Collection<ISolution> solutions = new LinkedList<ISolution>();
    getSoutions(targetBinding, solutions);
    for (IInterruptBinding conflictBinding : conflictBindings) {
      getSoutions(conflictBinding, solutions);
    }
    return solutions;
  }

  /**
   * Bindings without an ISolutionProvider adapter are skipped silently.
   */
  private void getSoutions(IInterruptBinding pinBinding, Collection<ISolution> solutions) {
    ISolutionProvider provider = pinBinding.getAdapter(ISolutionProvider.class);
    if (provider != null) {
      solutions.addAll(provider.getSolutions());
    }
  }
}
