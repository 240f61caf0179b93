/*
 * Event reporting that an IInput was added to or removed from an InputSocket, tagged with an
 * EventType. The static factories getAddedEvent and getRemovedEvent pick the type, so callers pass
 * only the socket and the input.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.iosocket;

public class InputSockectInputEvent
{
    /**
     * Listeners tell the two cases apart by calling getType.
     */
    public enum EventType
    {
        Added,
        Removed
    }

    private InputSocket inputSocket;

    private IInput input;

    private EventType type;

    /**
     * No argument is checked for null; each value is stored and returned exactly as given.
     */
    public InputSockectInputEvent(InputSocket inputSocket,
                                  IInput input,
                                  EventType type)
    {
        this.inputSocket = inputSocket;
        this.input = input;
        this.type = type;
    }

    public InputSocket getInputSocket()
    {
        return this.inputSocket;
    }

    public IInput getInput()
    {
        return this.input;
    }

    public EventType getType()
    {
        return this.type;
    }

    public static InputSockectInputEvent getAddedEvent(InputSocket socket,
            IInput input)
    {
        // The empty braces make an anonymous subclass, so getClass() on the result differs from
        // InputSockectInputEvent; compare with getType or instanceof instead.
        return new InputSockectInputEvent(socket,
                                          input,
                                          EventType.Added)
        {
        };
    }

    public static InputSockectInputEvent getRemovedEvent(InputSocket socket,
            IInput input)
    {
        return new InputSockectInputEvent(socket,
                                          input,
                                          EventType.Removed)
        {
        };
    }
}
