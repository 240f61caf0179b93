package com.velrator.smc.tools.swcomponent.sms.iosocket;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IElementGroupSource;

import org.eclipse.core.runtime.IAdaptable;

/**
 * Socket receiving a value, bound to a configuration by attachTo. Value getters cast unchecked to
 * the caller's type.
 */
public interface IInputSocket extends IAdaptable {

    // {{{ about information
    /**
     * get the key of the input socket.
     * 
     * @return the key of the input socket.
     */
    String getKey();

    /**
     * get the enabled of the input socket.
     * 
     * @return
     */
    boolean getEnabled();

    /**
     * get the masked of the input socket.
     * 
     * @return
     */
    boolean getMasked();

    /**
     * the dependence key of the input socket.
     * 
     * @return the dependence key of the input socket
     */
    String getDependenceKey();
    // }}}

    // {{{ about value
    <T> T getValue();

    <T> void setValue(T value);

    <T> T getDefaultValue();

    // }}}

    // {{{ interface
    public void attachTo(IConfiguration configuration);

    /**
     * Counterpart of attachTo for the same configuration.
     */
    public void dettachFrom(IConfiguration configuration);

    // }}}

    // {{{ about peers
    public IElementGroupSource getPeers();
    // }}}

    // {{{ listeners
	void addEnableListener(IInputSocketEnableListener l);

	void removeEnableListener(IInputSocketEnableListener l);

	void addValueListener(IInputSocketValueListener l);

	void removeValueListener(IInputSocketValueListener l);
    // }}}

}
