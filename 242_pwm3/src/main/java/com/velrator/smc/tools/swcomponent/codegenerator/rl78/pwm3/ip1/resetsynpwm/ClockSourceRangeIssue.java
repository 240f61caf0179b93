/*
 * Error issue for a clock source out of range. The constructor sets severity Error and takes the
 * issue id from the message service under a fixed key. setChannel fills the description from that
 * same key's message body.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.resetsynpwm;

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
    ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
        IMessageService.class) {

      @Override
      protected String operation(IMessageService service) {
        return service.getErrorId(ISSUE_KEY);
      }
    };
    return getId.run();
  }

  public void setChannel(final String channel) {
    // The channel is the only parameter, so it fills the first placeholder of the message body.
    final String[] parameters = { channel };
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
