/*
 * Input socket that holds keyed inputs and a selection set by id. AbstractInput calls isSelected
 * to decide whether its value goes into the socket. getParent gives the enclosing multiple socket.
 */
package com.velrator.smc.tools.swcomponent.sms.iosocket;

import java.util.Collection;

public interface ISingleInputSocket extends IInputSocket {

    // {{{ about value
    public void addInput(IInput input);

    public void removeInput(String key);

    public boolean isSelected(String id);

    public boolean hasSelection();


    public IInput getSelection();

    public void setSelection(String id);

    public boolean containsInput(String key);

    public IInput getInput(String key);

    public Collection<IInput> getInputs();

    // }}}

    // {{{ others
    public IMultipleInputSocket getParent();
    // }}}

}
