/*
 * Describes an error-severity issue about an invalid clock source, with its id and text fetched
 * from the message service under the textE_InvalidClockSource key. The constructor sets the id and
 * severity; setInput must be called afterwards to fill in the description.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip2;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class InvalidClockSource extends AbstractIssue {

	private static final String ISSUE_KEY					= "textE_InvalidClockSource";
	  public InvalidClockSource() {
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

		  public void setInput(final String input, final String Source) {
		    ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(IMessageService.class) {

		      // The two arguments are captured in this order as the parameters of the error body
		      // text.
		      private String[] parameters = new String[] {
		        input, Source
		      };

		      @Override
		      protected String operation(IMessageService service) {
		        return service.getErrorBody(ISSUE_KEY, parameters);
		      }
		    };
		    String body = getBody.run();
		    setDescription(body);
		  }
	  
}
