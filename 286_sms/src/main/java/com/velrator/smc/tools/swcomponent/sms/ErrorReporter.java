package com.velrator.smc.tools.swcomponent.sms;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.sms.utility.ServiceWriter;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Error reporter
 */
public final class ErrorReporter {
    //======================================================IDs===================================================
    /** Config file not found */
    public static final String CONFIG_FILE_NOT_FOUND = "SMS_ConfigFileNotFound";
    /** Config file is invalid */
    public static final String CONFIG_FILE_INVALID = "SMS_ConfigFileInvalid";
    /** Config valid file not found */
    public static final String CONFIG_VALID_NOT_FOUND = "SMS_ConfigValidNotFound";
    /** Folder not found */
    public static final String FOLDER_NOT_FOUND = "SMS_FolderNotFound";
    public static final String PARSE_ERROR_KEY = "SMS_DataFileParsingErr";
    // Error information
    private Map<String, Collection<String[]>> errMessages = new HashMap<String, Collection<String[]>>();
    /**
     * Created eagerly when the class loads, and all callers share this one instance. The map and
     * lists are not synchronized, so concurrent use needs outside locking.
     */
    private static ErrorReporter reporter = new ErrorReporter();

    private ErrorReporter() {
    }

    /**
     * Gets the singleton reporter object
     * 
     * @return Error reporter object
     */
    public static ErrorReporter getInstance() {
        return reporter;
    }

    /**
     * Add the message to reporter
     * 
     * @param errKey
     *            Message ID
     * @param args
     *            Arguments
     */
    public void addErrMessage(String errKey, String[] args) {
        // A null key is dropped silently. Null args are stored as an empty array, so printErrors
        // never passes null to getErrorBody.
        if (errKey == null) {
            return;
        }
        // Duplicates are kept: adding the same key and args twice prints the message twice.
        if (errMessages.containsKey(errKey)) {
            errMessages.get(errKey).add(args == null ? new String[0] : args);
        } else {
            Collection<String[]> messageArgs = new LinkedList<String[]>();
            messageArgs.add(args == null ? new String[0] : args);
            errMessages.put(errKey, messageArgs);
        }
    }

    /**
     * Print the error messages through the message service
     */
    public void printErrors() {
        ServiceWriter<IMessageService> meServiceWriter = new ServiceWriter<IMessageService>(IMessageService.class) {
            @Override
            protected void operation(IMessageService service) {
                // HashMap order is unspecified, so keys may print in any order. Within one key,
                // the LinkedList keeps insertion order.
                for (Map.Entry<String, Collection<String[]>> entry : errMessages.entrySet()) {
                    for (String[] args : entry.getValue()) {
                        String errorId = service.getErrorId(entry.getKey());
                        String errBody = service.getErrorBody(entry.getKey(), args);
                        service.sendMessage(errorId + ": " + errBody);
                    }
                }
            }
        };
        // Printing does not empty the reporter. Call clear() afterwards, or the same messages
        // print again.
        meServiceWriter.run();
    }

    /**
     * Clean the reporter
     */
    public void clear() {
        errMessages.clear();
    }
}
