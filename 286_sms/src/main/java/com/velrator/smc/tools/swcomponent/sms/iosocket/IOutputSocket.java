package com.velrator.smc.tools.swcomponent.sms.iosocket;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IElementGroupSource;

import org.eclipse.core.runtime.IAdaptable;

/**
 * Output counterpart of the input socket, with key, name, enabled state and value. Value getters
 * cast unchecked to the caller's type.
 */
public interface IOutputSocket extends IAdaptable {

    // {{{ about information
    /**
     * get the key of the output socket.
     * 
     * @return the key of the output socket.
     */
    String getKey();

    /**
     * the name of this one.
     * 
     * @return
     */
    String getName();

    /**
     * get the enabled of the output socket.
     * @return
     */
    boolean getEnabled();

    /**
     * is this output socket has a value
     * 
     * @return
     */
    boolean hasValue();

    /**
     * get current effective output value.
     * 
     * @return
     */
    <T> T getValue();

    <T> void setValue(T output);

    <T> T getDefaultValue();
    // }}}

    // {{{ about peers
    public IElementGroupSource getPeers();

    public void attachTo(IConfiguration configuration);

    public void dettachFrom(IConfiguration configuration);
    // }}}

    // {{{ listeners
    void addEnableListener(IOutputSocketEnableListener l);

    void removeEnableListener(IOutputSocketEnableListener l);

    void addValueListener(IOutputSocketValueListener l);

    void removeValueListener(IOutputSocketValueListener l);
    // }}}

}
