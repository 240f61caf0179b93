/*
 * Reports an error-severity issue about a clock source, taking both its identifier and its text
 * from the message service under one fixed key. The constructor fixes the id and severity, and the
 * description stays unset until setInput is called.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pfc;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class InvalidClockSource extends AbstractIssue {
  private static final String ISSUE_KEY = "textE_DisableClockSource";

  public InvalidClockSource() {
    setId(generateId());
    setType(SeverityType.Error);
  }

  private String generateId() {
    ServiceReader<IMessageService, String> getId;
    getId = new ServiceReader<IMessageService, String>(IMessageService.class) {
      @Override
      protected String operation(IMessageService service) {
        return service.getErrorId(ISSUE_KEY);
      }
    };
    return getId.run();
  }

  /**
   * Builds the description from the keyed error body with input as the first parameter and source
   * as the second; each call sets the description anew.
   */
  public void setInput(String input, String source) {
    ServiceReader<IMessageService, String> getBody;
    final String parameters[] = { input, source };
    getBody = new ServiceReader<IMessageService, String>(IMessageService.class) {
      @Override
      protected String operation(IMessageService service) {
        return service.getErrorBody(ISSUE_KEY, parameters);
      }
    };
    setDescription(getBody.run());
  }

}
