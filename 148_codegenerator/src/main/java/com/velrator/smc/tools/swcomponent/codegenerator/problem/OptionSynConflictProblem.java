/*
 * Reports a setting error where a target option conflicts with other options, worded with the
 * Messages.SameChannel_Conflict template. The description fills three slots for Messages.bind: the
 * target option name, the target source display, and a comma-joined list of the conflicting
 * sources' displays. getSolutions walks the target and then each conflict through the shared
 * getSoutions helper.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.problem;

import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.service.problem.IProblemSource;
import com.velrator.smc.service.problem.IProblemType;
import com.velrator.smc.service.problem.ISolution;
import com.velrator.smc.service.problem.ISolutionProvider;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.message.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.LinkedList;

public class OptionSynConflictProblem implements IProblem {
  private IOption targetOption;
  private Collection<IOption> conflictOptions;

  public OptionSynConflictProblem(IOption targetOption, Collection<IOption> conflictOptions) {
    this.targetOption = targetOption;
    this.conflictOptions = conflictOptions;
  }

  public IProblemType getType() {
    return new IProblemType() {

      public String getCode() {
        return "E04010007";
      }

      public Type getType() {
        return Type.Setting;
      }

      public Severity getSeverity() {
        return Severity.Error;
      }

      public String getName() {
        return "Setting Confliction";
      }
    };
  }

  /**
   * The list separator is a bare comma with no space, so displays "X" and "Y" become "X,Y".
   */
  public String getDescription() {
    String[] message = new String[3];
    message[0] = targetOption.getName();
    message[1] = targetOption.getSource().getDisplay();
    message[2] = "";
    // Each display is followed by a comma, which is then removed by the substring below. An empty
    // conflict collection leaves length 0, and substring(0, -1) throws
    // StringIndexOutOfBoundsException, so callers must pass at least one option.
    for (IOption option : conflictOptions) {
      message[2] += option.getSource().getDisplay() + ",";
    }
    // drop the trailing comma
    message[2] = message[2].substring(0, message[2].length() - 1);

    String result = Messages.bind(Messages.SameChannel_Conflict, message);

    return result.toString();
  }

  public IProblemSource getSource() {
    return new IProblemSource() {
      public String getName() {
        return targetOption.getSource().getDisplay();
      }

      public void navigate() {
      }
    };
  }

  /**
   * A new LinkedList per call holds the target's solutions first, then each conflict's, in the
   * collection's iteration order.
   */
  public Collection<ISolution> getSolutions() {
    Collection<ISolution> solutions = new LinkedList<ISolution>();
    getSoutions(targetOption, solutions);
    for (IOption option : conflictOptions) {
      getSoutions(option, solutions);
    }
    return solutions;
  }

  /**
   * A null adapter means the option offers no solutions, and it is skipped.
   */
  private void getSoutions(IOption option, Collection<ISolution> solutions) {
    ISolutionProvider provider = option.getAdapter(ISolutionProvider.class);
    if (provider != null) {
      solutions.addAll(provider.getSolutions());
    }
  }
}
