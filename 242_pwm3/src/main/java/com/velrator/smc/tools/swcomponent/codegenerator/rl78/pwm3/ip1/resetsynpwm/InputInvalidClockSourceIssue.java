/*
 * Error issue for an invalid clock source. The constructor sets severity Error and fetches the
 * issue id from the message service by a fixed key. setClockName builds the description from that
 * key's message body using two clock names.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.resetsynpwm;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class InputInvalidClockSourceIssue extends AbstractIssue {
  private static final String ISSUE_KEY = "textE_InvalidClockSource";

  public InputInvalidClockSourceIssue() {
    setId(generateId());
    setType(SeverityType.Error);
  }

  private String generateId() {
    ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
        IMessageService.class) {

      @Override
      protected String operation(IMessageService service) {
        return service.getErrorId(ISSUE_KEY);
      }
    };
    return getId.run();
  }

  public void setClockName(final String clockName1, final String clockName2) {
    // The names fill the message body's parameters in this order, and ClockactualvalueCalculator
    // passes "fCLK" first and the timer clock name second.
    final String[] parameters = { clockName1, clockName2 };
    ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(
        IMessageService.class) {

      @Override
      protected String operation(IMessageService service) {
        return service.getErrorBody(ISSUE_KEY, parameters);
      }
    };
    setDescription(getBody.run());
  }
}
