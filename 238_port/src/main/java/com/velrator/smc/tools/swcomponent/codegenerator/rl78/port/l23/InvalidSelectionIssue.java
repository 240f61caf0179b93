package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.l23;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * Issue Class
 *
 */
public final class InvalidSelectionIssue extends AbstractIssue {
	
	/** ISSUE KEY */
	private static final String ISSUE_KEY = "textE_RangeClockSource";

	/**
	 * Constructor
	 * @param none
	 */
    public InvalidSelectionIssue() {
        super();
        // The id comes from the message service for ISSUE_KEY, so every instance gets the same id;
        // severity is always Error.
        setId(this.generateId());
        setType(SeverityType.Error);
    }

    /**
     * Set issue message with string parameter
     * @param message String parameter
     * @return none
     */
    public void setMessage(final String message) {
        // Stores the text as given, while generateDescription formats it through the service.
        // Whichever runs last sets the description.
        setDescription(message);
    }

    /**
     * Generate id
     * @param none
     * @return getErrorId() Id of issue
     */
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
     * Generate description
     * @param message parameter of the issue description
     * @return none
     */
    public void generateDescription(final String message){
    	// The message is the only parameter passed to the error body for ISSUE_KEY.
    	final String [] parameters = {message};
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {	
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorBody(ISSUE_KEY,parameters);
			}
		};
		
        setDescription(getId.run());
    }
}
