/*
 * Event passed to valueChanged; it carries no value itself, only the InputSocket it concerns.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.iosocket;

public class InputSockectValueEvent
{
    private InputSocket inputSocket;

    public InputSockectValueEvent(InputSocket socket)
    {
        this.inputSocket = socket;
    }

    public InputSocket getInputSocket()
    {
        return this.inputSocket;
    }
}
