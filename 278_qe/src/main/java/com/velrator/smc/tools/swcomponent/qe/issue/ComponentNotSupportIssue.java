package com.velrator.smc.tools.swcomponent.qe.issue;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.utility.ServiceReader;

/**
 * An issue will be created by this issue when a qe type component isn't supported.
 * 
 *
 */
public final class ComponentNotSupportIssue extends AbstractIssue
{
  /** The message key for this issue */
  private static final String ISSUE_KEY = "ComponentNotSupport";

  /**
   * Constructor for ComponentNotSupportIssue.
   */
  public ComponentNotSupportIssue()
  {
    // The id and the description are both looked up in the message service under the same
    // ISSUE_KEY, so one key change updates both.
    setId(generateId());
    // Always an error, whatever text the message service returns.
    setType(SeverityType.Error);
    setDescription(generateDescription());
  }
  
  /**
   * Generate id for the problem.
   * 
   * @return String  The id of the problem.
   */
  private String generateId()
  {
    ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class)
    {
      @Override
      protected String operation(IMessageService service)
      {
        return service.getErrorId(ISSUE_KEY);
      }
    };

    // The id is whatever the message service maps to ISSUE_KEY.
    return getId.run();
  }
  
  /**
   * Generate description for the problem.
   * 
   * @return String  The description of the problem.
   */
  private String generateDescription()
  {
    // Declared final so the anonymous reader below can capture it. The body is requested with a
    // null parameter array.
    final String[] parameters = null;
    ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class)
    {
      @Override
      protected String operation(IMessageService service)
      {
        return service.getErrorBody(ISSUE_KEY, parameters);
      }
    };

    return getId.run();
  }
  

}
