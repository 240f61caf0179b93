/*
 * Base for command-stack actions, adding a helper that turns a command into label text for
 * tooltips and menu text.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.action;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import org.eclipse.gef.commands.Command;

/**
 * This class implements some basic methods.
 */
public abstract class AbstractSMSStackAction extends AbstractSMSBaseAction {

    public AbstractSMSStackAction(IConfiguration configuration) {
        super(configuration);
    }

    protected String getLabelForCommand(Command command) {
        // A missing command, such as when the stack has nothing to undo or redo, and a command
        // without a label both give an empty string.
        if (command == null) {
            return ""; //$NON-NLS-1$
        }
        if (command.getLabel() == null) {
            return ""; //$NON-NLS-1$
        }
        return command.getLabel();
    }
}
