/*
 * Event holding an InputSocket and the selection string it had before the change; the event
 * carries no new selection, only the socket.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.iosocket;

public class InputSockectSelectionEvent
{
    private InputSocket inputSocket;
    private String oldSelection;

    public InputSockectSelectionEvent(InputSocket inputSocket, String oldSelection)
    {
        this.inputSocket = inputSocket;
        this.oldSelection = oldSelection;
    }

    public InputSocket getInputScocket()
    {
        return this.inputSocket;
    }

    public String getOldSelection()
    {
        return oldSelection;
    }

}
