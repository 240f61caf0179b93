package com.velrator.smc.tools.swcomponent.codegenerator.iosocket;

/**
 * A source of inputs whose name can change.
 */
public interface IInputSource
{

    /**
     * The id of the input source.
     * @return The input source's id
     */
    String getId();

    /**
     * The human readable name of the input source
     * @return The human readable name of the input source
     */
    String getName();

    /**
     * Add name listener
     * @param listener
     */
    public void addNameListener(IInputSourceNameListener listener);

    /**
     * remove name listener
     * @param listener
     */
    public void removeNameListener(IInputSourceNameListener listener);
}
