/*
 * Sends generation progress messages through the message service: one when generation starts, one
 * when it ends, and one when overwritten files had conflicts. Each method wraps its work in a
 * ServiceWriter whose operation receives the IMessageService, then calls run. Every text comes
 * from getErrorMessage, keyed by a fixed name.
 */
package com.velrator.smc.internal.content;

import com.velrator.smc.content.FileCollection;
import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.message.NoticeMessagePieceProcess;
import com.velrator.smc.utility.ServiceWriter;

public class MessageUtility
{
    public static void sendGeneratingMessage(IGenerationSetting generationSetting) 
    {
        final String messageKey = "Generating";

        ServiceWriter<IMessageService> sendMessage = new ServiceWriter<IMessageService>(IMessageService.class) {
            @Override
            protected void operation(IMessageService service) 
            {
                 String []parameters = new String[0];
                 
                 service.sendMessage(service.getErrorMessage(messageKey, parameters));
            }
        };

        sendMessage.run();        
    }    
    
    public static void sendGeneratedMessage(IGenerationSetting generationSetting) 
    {
        final String messageKey = "Generated";

        ServiceWriter<IMessageService> sendMessage = new ServiceWriter<IMessageService>(IMessageService.class) {
            @Override
            protected void operation(IMessageService service) 
            {
                 String []parameters = new String[1];
                 // When the output folder is absent, an empty parameter yields the plain text.
                 // Otherwise the parameter is a colon plus the OS path, and the path's start index
                 // and length within the formatted text are passed along with the path; for
                 // /ws/p/gen the parameter is ":/ws/p/gen".
                 if (!generationSetting.getGeneratePath().toFile().exists()) {
                     parameters[0] = "";
                     String message = service.getErrorMessage(messageKey, parameters);
                     service.sendMessage(message);
                 } else {
                     String pathInfo = generationSetting.getGeneratePath().toOSString();
                     parameters[0] = ":" + pathInfo;
                     String message = service.getErrorMessage(messageKey, parameters);
                     service.sendMessage(message, message.indexOf(pathInfo), pathInfo.length(), pathInfo);
                 }
            }
        };

        sendMessage.run();        
    }
    
    public static void sendConflictedMessage(IGenerationSetting generationSetting, FileCollection fileCollection) 
    {
        boolean hasConfliction = false;
        
        // The whole list is scanned. A single file that both has a conflict and was overwritten is
        // enough to send the notice, and if there is none, no message is sent.
        for(IFile file : fileCollection.getFiles())
        {
            if (file.hasConfliction() && file.isOverwrited())
            {
                hasConfliction = true;
            }
        }
        
        if (!hasConfliction)
        {
            return;
        }
        
        final String messageKey = "FilesConflicted";

        ServiceWriter<IMessageService> sendMessage = new ServiceWriter<IMessageService>(IMessageService.class) {
            @Override
            protected void operation(IMessageService service) 
            {
                 String []parameters = new String[0];
                 String message = service.getErrorMessage(messageKey, parameters);                 
                 // The text is wrapped in a NoticeMessagePieceProcess rather than sent as a plain
                 // string.
                 service.sendMessage(new NoticeMessagePieceProcess(message));
            }
        };

        sendMessage.run();    
    }
}
