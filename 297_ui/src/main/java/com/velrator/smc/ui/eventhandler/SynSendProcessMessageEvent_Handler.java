/*
 * Shows a synchronously sent process message on the plugin's console. It takes the message piece
 * from the event, activates the console found by its configured name, and has a ConsoleUtility
 * print the piece.
 */
package com.velrator.smc.ui.eventhandler;

import com.velrator.smc.service.message.AbstractMessagePieceBase;
import com.velrator.smc.service.message.event.SynSendProcessMessageEvent;
import com.velrator.smc.ui.Messages;
import com.velrator.smc.ui.utils.ConsoleUtility;

import org.eclipse.ui.console.MessageConsole;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

/**
 *
 * Event Handle for Synchronize Process Message.
 *
 */
public class SynSendProcessMessageEvent_Handler implements EventHandler {

    /**
     * Holds the piece from the most recent event; each call overwrites it.
     */
    private AbstractMessagePieceBase messagePieceProcess;

    /* (non-Javadoc)
     * @see org.osgi.service.event.EventHandler#handleEvent(org.osgi.service.event.Event)
     */
    @Override
    public void handleEvent(Event argEvent) {
        SynSendProcessMessageEvent event = (SynSendProcessMessageEvent) argEvent;

        this.messagePieceProcess = event.getMessagePiece();

        // get console and show message
        ConsoleUtility consoleUtility = new ConsoleUtility();
        // findConsole is static and called on the class; the instance above is used only for
        // showMessage.
        MessageConsole messageConsole = ConsoleUtility.findConsole(Messages.Console_Name);

        // activate
        messageConsole.activate();

        // show message on console
        consoleUtility.showMessage(messagePieceProcess);
    }
}
