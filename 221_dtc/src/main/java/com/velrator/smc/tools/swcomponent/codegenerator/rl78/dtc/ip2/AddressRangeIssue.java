/*
 * An error-severity issue whose id and text come from the message service under one fixed key. The
 * constructor fetches the error id, and setRanges fills the description from the error body with
 * two parameters. Callers such as BaseAddressCalculator and BlockCalculator pass the setting's
 * name and a range text, for example a block size label with "2 ~ 512" followed by an even-number
 * note.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class AddressRangeIssue extends AbstractIssue {
    private static final String ISSUE_KEY = "textE_AddressRange";
    public AddressRangeIssue() {
        setId(generateId());
        setTypeAndSeverity();
    }
    
    private String generateId() {
        ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class){

            @Override
            protected String operation(IMessageService service) {               
                
                return service.getErrorId(ISSUE_KEY);
            }
            
        };
        
        return getId.run();      
        
    }
    public void setRanges(final String id,final String info) {   
    	// Declared final so the anonymous ServiceReader below can capture it; id fills the first
    	// parameter slot and info the second.
    	final String [] parameters=new String[] {id, info};
        ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class){

            @Override
            protected String operation(IMessageService service) {               
                
                return service.getErrorBody(ISSUE_KEY, parameters);
            }
            
        };
        
        setDescription(getId.run());
        
          
    }
    
    protected void setTypeAndSeverity() {
        setType(SeverityType.Error);

    }
}
