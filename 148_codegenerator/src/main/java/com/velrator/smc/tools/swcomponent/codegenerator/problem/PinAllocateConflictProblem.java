/*
 * Reports a pin error about a single pin binding. The pin information entry resolves the binding's
 * function id, through getFun, to the function name used in the description. Solutions come only
 * from the binding's own ISolutionProvider adapter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.problem;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.service.problem.IProblemSource;
import com.velrator.smc.service.problem.IProblemType;
import com.velrator.smc.service.problem.ISolution;
import com.velrator.smc.service.problem.ISolutionProvider;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.message.Messages;

import java.util.Collection;
import java.util.LinkedList;

public class PinAllocateConflictProblem implements IProblem {
  private IPinBinding targetBinding;
  private IPinInformationServiceEntry pinInformationServiceEntry;

  public PinAllocateConflictProblem(IPinInformationServiceEntry pinInformationServiceEntry, IPinBinding targetBinding) {
    this.pinInformationServiceEntry = pinInformationServiceEntry;
    this.targetBinding = targetBinding;
  }

  /**
   * A new anonymous type is built on every call.
   */
  public IProblemType getType() {
    return new IProblemType() {

      public String getCode() {
        return "E04010002"; //$NON-NLS-1$
      }

      public Type getType() {
        return Type.Pin;
      }

      public Severity getSeverity() {
        return Severity.Error;
      }

      public String getName() {
        return "Pin Confliction"; //$NON-NLS-1$
      }

    };
  }

  /**
   * The result has the form "<function name> <PinAllocate_Usedby> <source display>
   * <Pin_Not_Allocate>", with single spaces between parts. If getFun returns null, getName throws.
   */
  public String getDescription() {
    IPinFunction pinFunction = pinInformationServiceEntry.getFun(targetBinding.getFunctionId());
    StringBuilder result = new StringBuilder(pinFunction.getName());
    result.append(" " + Messages.PinAllocate_Usedby + " "); //$NON-NLS-1$ //$NON-NLS-2$

    
    
    result.append(targetBinding.getSource().getDisplay());
    result.append(" " + Messages.Pin_Not_Allocate); //$NON-NLS-1$
    return result.toString();
  }

  /**
   * Uses the source's description rather than the display text shown in getDescription.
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
   * Only the target binding is consulted. The list is empty when it has no provider.
   */
  public Collection<ISolution> getSolutions() {
    Collection<ISolution> solutions = new LinkedList<ISolution>();
    getSoutions(targetBinding, solutions);
    return solutions;
  }

  /**
   * A binding without an ISolutionProvider adapter adds nothing.
   */
  private void getSoutions(IPinBinding pinBinding, Collection<ISolution> solutions) {
    ISolutionProvider provider = pinBinding.getAdapter(ISolutionProvider.class);
    if (provider != null) {
      solutions.addAll(provider.getSolutions());
    }
  }
}
