/*
 * Reports a pin error where a target binding's function conflicts with other pin bindings.
 * getDescription builds an opening sentence for the target and appends one clause per conflict. It
 * then cuts the last character and adds a period. getSolutions and getConflictBindings both read
 * the conflict collection, which is stored as passed in, not copied.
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
import java.util.Collections;
import java.util.LinkedList;

public class PinFunctionConflictProblem implements IProblem {
  private IPinBinding targetBinding;
  private Collection<IPinBinding> conflictBindings;
  private IPinInformationServiceEntry pinInformationServiceEntry;

  public PinFunctionConflictProblem(IPinInformationServiceEntry pinInformationServiceEntry, IPinBinding targetBinding, Collection<IPinBinding> conflictBindings) {
    this.pinInformationServiceEntry = pinInformationServiceEntry;
    this.targetBinding = targetBinding;
    this.conflictBindings = conflictBindings;
  }

  public IProblemType getType() {
    return new IProblemType() {

      public String getCode() {
        return "E04010003";
      }

      public Type getType() {
        return Type.Pin;
      }

      public Severity getSeverity() {
        return Severity.Error;
      }

      public String getName() {
        return "Pin Confliction";
      }
    };
  }

  /**
   * Each function name is looked up by function id through getFun: once for the target and once
   * per conflicting binding.
   */
  public String getDescription() {
    IPinFunction targetFunction = pinInformationServiceEntry.getFun(targetBinding.getFunctionId());
    String message[] = new String[2];
    message[0] = targetFunction.getName();
    message[1] = targetBinding.getSource().getDisplay();
    StringBuffer result = new StringBuffer(Messages.bind(Messages.Configuration_PinConflict, message));
    // With no conflicts the loop adds nothing, and the trim below then removes the last character
    // of the opening sentence before the period is added.
    for (IPinBinding conflictBinding : conflictBindings) {
      String[] messageConflict = new String[2];
      IPinFunction conflictFunction = pinInformationServiceEntry.getFun(conflictBinding.getFunctionId());
      messageConflict[0] = conflictFunction.getName();
      messageConflict[1] = conflictBinding.getSource().getDisplay();
      result.append(Messages.bind(Messages.Configuration_PinConflict_1, messageConflict));
    }
    // replace the trailing separator with a period
    result.setLength(result.length() - 1);
    result.append("."); //$NON-NLS-1$
    return result.toString();
  }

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
   * The read-only view still reflects any later change made to the collection passed to the
   * constructor, and any attempt to modify it through the view throws
   * UnsupportedOperationException.
   */
  public Collection<IPinBinding> getConflictBindings() {
    return Collections.unmodifiableCollection(conflictBindings);
  }

  /**
   * The target's solutions come first, then each conflict's in iteration order. The LinkedList
   * keeps duplicates.
   */
  public Collection<ISolution> getSolutions() {
    Collection<ISolution> solutions = new LinkedList<ISolution>();
    getSoutions(targetBinding, solutions);
    for (IPinBinding conflictBinding : conflictBindings) {
      getSoutions(conflictBinding, solutions);
    }
    return solutions;
  }

  /**
   * A binding without an ISolutionProvider adapter contributes no solutions.
   */
  private void getSoutions(IPinBinding pinBinding, Collection<ISolution> solutions) {
    ISolutionProvider provider = pinBinding.getAdapter(ISolutionProvider.class);
    if (provider != null) {
      solutions.addAll(provider.getSolutions());
    }
  }
}
