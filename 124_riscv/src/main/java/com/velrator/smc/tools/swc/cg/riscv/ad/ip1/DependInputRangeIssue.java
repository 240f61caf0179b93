/*
 * Defines an Error-severity issue whose ID and description come from the message service under the
 * key "textE_RangeClockSource". The constructor fetches the ID, and setParam fills in the
 * description with a single parameter.
 */
package com.velrator.smc.tools.swc.cg.riscv.ad.ip1;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class DependInputRangeIssue extends AbstractIssue {
  private static final String ISSUE_KEY = "textE_RangeClockSource";

  public DependInputRangeIssue() {
    this.setId(this.generateId());
    this.setType(SeverityType.Error);
  }

  private String generateId() {
    ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {
      protected String operation(IMessageService service) {
        return service.getErrorId("textE_RangeClockSource");
      }
    };
    return getId.run();
  }

  public void setParam(String param) {
    // The array is final so the anonymous ServiceReader can capture it. The given text becomes the
    // message body's only parameter.
    final String[] parameters = { param };
    ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(IMessageService.class) {
      protected String operation(IMessageService service) {
        return service.getErrorBody("textE_RangeClockSource", parameters);
      }
    };
    this.setDescription(getBody.run());
  }
}
