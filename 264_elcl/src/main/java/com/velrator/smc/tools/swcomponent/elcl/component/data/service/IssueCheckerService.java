/*
 * Holds one issue: a type key, a message and an ErrorType severity, all fixed at construction.
 */
package com.velrator.smc.tools.swcomponent.elcl.component.data.service;

public class IssueCheckerService {
    
    private String type;
    
    private String message;
    
    private ErrorType errorType;
    
    public enum ErrorType {
        Info,
        Warning,
        Error
    };
    
    public IssueCheckerService(String message, ErrorType errorType) {
        // Without an explicit type, the message doubles as the type, so getType returns the
        // message text.
        this.type = message;
        this.message = message;
        this.errorType = errorType;
    }
    
    public IssueCheckerService(String type, String message, ErrorType errorType) {
        this.type = type;
        this.message = message;
        this.errorType = errorType;
    }

    public String getIssueCheckerMessage() {
        return message;
    }

    public ErrorType getErrorType() {
        return errorType;
    }
    
    public String getType() {
        return type;
    }
}
