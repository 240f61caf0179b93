package com.velrator.smc.tools.swcomponent.qe.issue;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;

/**
 * The class is used to provide information for a qe error information on Issue View. 
 * 
 *
 */
public class ConfigurationQeInputIssue extends AbstractIssue
{
  /**
   * Constructor for ConfigurationQeInputIssue.
   */
  public ConfigurationQeInputIssue()
  {
    // Only the severity is set here. Id and description are left to whoever creates the issue.
    this.setType(SeverityType.Error);
  }
}
