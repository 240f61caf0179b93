package com.velrator.smc.tools.swcomponent.qe.problem;

import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.tools.swcomponent.problem.IConfigurationProblemChecker;
import com.velrator.smc.tools.swcomponent.qe.component.QEConfiguration;

import java.util.Collection;
import java.util.LinkedList;

/**
 * A checker used for configuration problems.
 * 
 * @see com.velrator.smc.tools.swcomponent.problem.IConfigurationProblemChecker
 */
public class ConfigurationProblemChecker implements IConfigurationProblemChecker
{
  /**The configuration this problem checker belongs to*/
  private QEConfiguration configuration;
 
  /** a collection to store the checked problems. */
  private Collection<IProblem> problems = new LinkedList<IProblem>();
  
  /**
   * Constructor for ConfigurationProblemChecker.
   * 
   * @param inputConfiguration The configuration matches with the checker.
   */
  public ConfigurationProblemChecker(QEConfiguration inputConfiguration)
  {
    configuration = inputConfiguration;
  }

  /** {@inheritDoc} */
  @Override
  public void check()
  {
    // Configurations not in use are never checked and add no problems.
    if (!configuration.getInuse())
    {
      return;
    }
    
    // Results accumulate across calls. Without clean() between checks, the same problems are added
    // again.
    problems.addAll(configuration.getModel().checkProblem());
    
  }
  
  /** {@inheritDoc} */
  @Override
  public void clean()
  {
    problems.clear();
  }

  /** {@inheritDoc} */
  @Override
  public Collection<IProblem> getProblems()
  {
    // Returns the live collection, not a copy, so clean() also empties what callers already hold.
    return problems;
  }
}
