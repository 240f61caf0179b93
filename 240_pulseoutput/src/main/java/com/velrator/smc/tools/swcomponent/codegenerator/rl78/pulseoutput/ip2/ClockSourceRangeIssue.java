/*
 * Error-severity issue whose id and text both come from the message service under the key
 * textE_RangeClockSource: the constructor fetches the id, and setChannel fills the description
 * with the body for that key, passing the given string as its only parameter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class ClockSourceRangeIssue extends AbstractIssue {

  private static final String ISSUE_KEY = "textE_RangeClockSource";

  public ClockSourceRangeIssue() {
    setId(generateId());
    setType(SeverityType.Error);
  }

  private String generateId() {
    ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {

      @Override
      protected String operation(IMessageService service) {
        return service.getErrorId(ISSUE_KEY);
      }
    };
    return getId.run();
  }

  /**
   * Call after construction to set the text; each call runs a fresh message-service lookup and
   * passes the result to setDescription.
   */
  public void setChannel(String inputStat) {
    final String[] parameters = new String[1];
    parameters[0] = inputStat;
    ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(IMessageService.class) {

      @Override
      protected String operation(IMessageService service) {
        return service.getErrorBody(ISSUE_KEY, parameters);
      }
    };
    setDescription(getBody.run());
  }

}
