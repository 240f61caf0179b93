/*
 * Builds a dependency-type error problem with a fixed code and name but no detail. The description
 * and the source name are empty strings, and the solution set is always empty. Each getter builds
 * a new object on every call, so two calls never return the same instance.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.problem;

import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.service.problem.IProblemSource;
import com.velrator.smc.service.problem.IProblemType;
import com.velrator.smc.service.problem.ISolution;

import java.util.Collection;
import java.util.HashSet;

public class IOConflictProblem implements IProblem {
  public IOConflictProblem() {
  }

  public IProblemType getType() {
    return new IProblemType() {

      public String getCode() {
        return "E00000004";
      }

      public Type getType() {
        return Type.Dependency;
      }

      public Severity getSeverity() {
        return Severity.Error;
      }

      public String getName() {
        return "Depnedency Confliction";
      }

    };
  }

  public String getDescription() {
    return "";
  }

  public IProblemSource getSource() {
    return new IProblemSource() {

      public String getName() {
        return "";
      }

      public void navigate() {
      }
    };
  }

  /**
   * A fresh HashSet per call means a caller that adds to the returned set does not change what
   * later calls return.
   */
  public Collection<ISolution> getSolutions() {
    return new HashSet<ISolution>();
  }

}
