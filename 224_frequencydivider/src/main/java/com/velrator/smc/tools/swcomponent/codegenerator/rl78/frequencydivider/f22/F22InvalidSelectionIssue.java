/*
 * An error-severity issue whose id is looked up from the message service under the key
 * SelectionInvalid when it is constructed; setMessage sets its description text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.f22;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class F22InvalidSelectionIssue extends AbstractIssue {

  private static final String ISSUE_KEY = "SelectionInvalid";
  protected String            errorMessage;

  public F22InvalidSelectionIssue() {
    setId(generateId());
    setType(SeverityType.Error);
  }

  private String generateId() {

    ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {
      protected String operation(IMessageService service) {
        return service.getErrorId(ISSUE_KEY);
      }
    };
    return getId.run();
  }

  /**
   * The operation ignores the service and returns the given text, so the description equals the
   * argument whenever the reader passes on the operation's result.
   */
  public void setMessage(final String description) {
    ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(IMessageService.class) {
      protected String operation(IMessageService service) {
        return description;
      }
    };
    setDescription(getBody.run());
  }
}
