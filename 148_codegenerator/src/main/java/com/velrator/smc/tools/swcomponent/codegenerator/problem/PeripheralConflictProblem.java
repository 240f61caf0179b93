/*
 * Reports a peripheral error where a target binding's peripheral conflicts with other bindings.
 * getDescription looks up the peripheral's name by id through the peripheral information entry. It
 * then fills a three-part message with that name, the target's source display, and the conflicting
 * sources listed in sentence form. getSolutions collects fixes from the target and then each
 * conflicting binding through their ISolutionProvider adapters.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.problem;

import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformation;
import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformationServiceEntry;
import com.velrator.smc.service.peripheral.IPeripheralBinding;
import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.service.problem.IProblemSource;
import com.velrator.smc.service.problem.IProblemType;
import com.velrator.smc.service.problem.ISolution;
import com.velrator.smc.service.problem.ISolutionProvider;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.message.Messages;

import java.util.Collection;
import java.util.LinkedList;

public class PeripheralConflictProblem implements IProblem {
  private IPeripheralBinding targetBinding;
  private Collection<IPeripheralBinding> conflictBindings;
  private IPeripheralInformationServiceEntry peripheralInformationServiceEntry;

  public PeripheralConflictProblem(IPeripheralInformationServiceEntry peripheralInformationServiceEntry, IPeripheralBinding targetBinding, Collection<IPeripheralBinding> conflictBindings) {
    this.peripheralInformationServiceEntry = peripheralInformationServiceEntry;
    this.targetBinding = targetBinding;
    this.conflictBindings = conflictBindings;
  }

  public IProblemType getType() {
    return new IProblemType() {

      public String getCode() {
        return "E04010001";
      }

      public Type getType() {
        return Type.Peripheral;
      }

      public Severity getSeverity() {
        return Severity.Error;
      }

      public String getName() {
        return "Peripheral Confliction";
      }
    };
  }

  public String getDescription() {

    // If getPeripheral returns null for the id, getName throws.
    IPeripheralInformation peripheralInformation = peripheralInformationServiceEntry.getPeripheral(targetBinding.getPeripheralId());

    String[] message = new String[3];
    message[0] = peripheralInformation.getName();
    message[1] = targetBinding.getSource().getDisplay();
    message[2] = "";

    // The size is taken up front so the loop can tell when it is at the last element.
    int bindingNo = conflictBindings.size();
    int count = 0;

    // comma-separated list, terminated with a period
    for (IPeripheralBinding binding : conflictBindings) {
      // count is 1-based, so only the final element fails count < bindingNo and gets the period.
      // Example with A, B and C: "A, " then "A, B, " then "A, B, C.". With an empty collection the
      // loop never runs and message[2] stays "", with no period.
      count++;
      if (count < bindingNo) {
        message[2] += binding.getSource().getDisplay() + ", ";
      } else {
        message[2] += binding.getSource().getDisplay() + ".";
      }
    }

    // Unlike the option problems, this list uses ", " with a space, and the period comes from the
    // list itself.
    String result = Messages.bind(Messages.Configuration_PeripheralConflict, message);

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
   * The target comes first, then the conflicts in iteration order. Duplicate bindings add their
   * solutions again.
   */
  public Collection<ISolution> getSolutions() {
    Collection<ISolution> solutions = new LinkedList<ISolution>();
    getSoutions(targetBinding, solutions);
    for (IPeripheralBinding conflictBinding : conflictBindings) {
      getSoutions(conflictBinding, solutions);
    }
    return solutions;
  }

  private void getSoutions(IPeripheralBinding peripheralBinding, Collection<ISolution> solutions) {
    ISolutionProvider provider = peripheralBinding.getAdapter(ISolutionProvider.class);
    if (provider != null) {
      solutions.addAll(provider.getSolutions());
    }
  }

}
