/*
 * Turns file-generated events into user messages for one project. Both the general-file and the
 * configuration-file generated events lead to the same report, and any other event is ignored. A
 * file is reported only if it was overwritten; the message names its path relative to the project
 * root. It is sent as a notice when the file has a conflict and as a plain message otherwise.
 */
package com.velrator.smc.tools.swcomponent.internal.code;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.message.NoticeMessagePieceProcess;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.ISWCFile;
import com.velrator.smc.tools.swcomponent.code.event.SynConfigurationFileGeneratedEvent;
import com.velrator.smc.tools.swcomponent.code.event.SynGeneralFileGeneratedEvent;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;
import com.velrator.smc.utility.AbstractEventHandler;

import org.eclipse.core.runtime.IPath;
import org.osgi.service.event.Event;

public class MessageHandler extends AbstractEventHandler
{
    public MessageHandler(ISMCProject project, String[] topics)
    {
        super(project, topics);
    }

    public void handleEvent(Event event)
    {
        if (event instanceof SynGeneralFileGeneratedEvent)
        {
            SynGeneralFileGeneratedEvent tempEvent = (SynGeneralFileGeneratedEvent) event;

            outputMessage((ISWCFile) tempEvent.getFile());
        }
        else if (event instanceof SynConfigurationFileGeneratedEvent)
        {
            SynConfigurationFileGeneratedEvent tempEvent = (SynConfigurationFileGeneratedEvent) event;

            outputMessage((ISWCFile) tempEvent.getFile());
        }
    }

    private void outputMessage(ISWCFile file)
    {
        // Files that were generated without overwriting anything, and events that carry no file,
        // produce no message.
        if (file == null || !file.isOverwrited())
        {
            return;
        }

        IPath generatePath = file.getGeneratePath();

        IPath rootPath = getProject().getPath();

        // For example, generate path "/proj/src/gen", root "/proj", file name "main" and extension
        // "c" give "src/gen/main.c", which becomes the single message parameter.
        IPath relativePath = generatePath.makeRelativeTo(rootPath);

        relativePath = relativePath.append(file.getFileName());

        relativePath = relativePath.addFileExtension(file.getFileExtend());
        
        final String[] parameters = new String[]
        { relativePath.toOSString() };

        ServiceWriter<IMessageService> sendFileGeneratedMessage =
        		new ServiceWriter<IMessageService>(IMessageService.class)
        		{
        			protected void operation(IMessageService service)
                    {
                        // The "FileGenerated" template is filled with the relative path. The
                        // offset and length of that path within the message mark the span that
                        // points at root plus path. If the text does not contain the path, indexOf
                        // yields -1.
                        String message = service.getErrorMessage("FileGenerated", parameters);

                        if (file.hasConfliction())
                        {
                            service.sendMessage(new NoticeMessagePieceProcess(message, message
                                    .indexOf(parameters[0]), parameters[0].length(), rootPath
                                    .append(parameters[0]).toString()));
                        }
                        else
                        {
                            service.sendMessage(message, message.indexOf(parameters[0]),
                                    parameters[0].length(), rootPath
                                            .append(parameters[0]).toString());
                        }
                    }
        		};
        
        sendFileGeneratedMessage.run();
    }

}
