package com.velrator.smc.tools.swcomponent.codegenerator.iosocket;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConfigurationOptionSource;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import org.eclipse.core.runtime.IAdaptable;

/**
 * Extends IAdaptable, so callers can ask a socket for adapters. getValue, setValue and
 * getDefaultValue are generic methods where the caller picks T. Nothing checks that choice, so a
 * wrong T surfaces as a ClassCastException where the result is assigned or used. attachTo takes
 * the concrete Configuration, while dettachFrom accepts any IConfiguration. Enable and value
 * changes reach only listeners registered through the matching add methods.
 */
public interface IOutputSocket extends IAdaptable
{
    /**
     * The key of the output socket
     *
     * @return The key
     */
    public String getKey();

    /**
     * The function key of the output socket
     *
     * @return The function key
     */
    public String getFunctionKey();

    /**
     * The name of the output socket
     *
     * @return The name of the output socket
     */
    public String getName();

    /**
     * Whether this socket is enabled or not
     *
     * @return Enable or not
     */
    public boolean getEnabled();

    /**
     * Whether this socket contains a valid value
     *
     * @return whether this socket contains a value
     */
    public boolean hasValue();

    /**
     * @return The value of this socket
     */
    public <T> T getValue();

    /**
     * Set the value of this socket
     *
     * @param value Set the value of this socket
     */
    public <T> void setValue(T value);

    /**
     * @return The default value of this socket
     */
    public <T> T getDefaultValue();

    /**
     * The source of this socket
     *
     * @return The source of this socket
     */
    public IConfigurationOptionSource getSource();

    /**
     * The allocated socket
     *
     * @return The allocated socket
     */
    public IAllocatableOptionSource getPeers();

    /**
     * Attach the socket to the configuration
     *
     * @param configuration
     */
    public void attachTo(Configuration configuration);

    /**
     * Dettach from a configuration
     *
     * @param configuration
     */
    public void dettachFrom(IConfiguration configuration);

    /**
     * Add enable listener
     *
     * @param listener
     */
    public void addEnableListener(IOutputSocketEnableListener listener);

    /**
     * Remove enable listener
     *
     * @param listener
     */
    public void removeEnableListener(IOutputSocketEnableListener listener);

    /**
     * Add value listener
     *
     * @param listener
     */
    public void addValueListener(IOutputSocketValueListener listener);

    /**
     * Remove value listener
     *
     * @param listener
     */
    public void removeValueListener(IOutputSocketValueListener listener);
}
