package com.velrator.smc.tools.swcomponent.qe.issue;

import com.velrator.smc.tools.swcomponent.issue.AbstractConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.qe.component.QEConfiguration;

/**
 * A checker used for component issue.
 * 
 * @see com.velrator.smc.tools.swcomponent.issue.AbstractConfigurationIssueChecker
 */
public class ConfigurationIssueChecker extends AbstractConfigurationIssueChecker
{
  /**The configuration this configurationIssuer belongs to*/
  private QEConfiguration configuration;
  
  /**
   * Constructor for ConfigurationIssueChecker.
   * 
   * @param inputConfiguration The configuration matches with the checker.
   */
  public ConfigurationIssueChecker(QEConfiguration inputConfiguration)
  {
    // The configuration is kept here as QEConfiguration so that checkeInternal can call
    // getModel().
    super(inputConfiguration);
    this.configuration = inputConfiguration;
  }

  /**
   * check the issue for the configuration. If need check more issue type, the method needs overriding.
   */
  protected void checkeInternal()
  {
    // Adds every issue the model reports. Unlike the problem checker, this does not skip
    // configurations that are not in use.
    addAllIssue(configuration.getModel().checkIssue());
  }
  
}
