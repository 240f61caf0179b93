package com.velrator.smc.tools.swcomponent.sms.iosocket;

import com.velrator.smc.tools.swcomponent.sms.gef.setting.IItem;

import java.util.Collection;

/**
 * Groups child sockets by key. One child at a time is the pointed socket in use.
 */
public interface IMultipleInputSocket extends IInputSocket {

    public String getChannelId();

    public void initSubSocket(IItem item);

    /**
     * Get current using input socket.
     * 
     * @return
     */
    public IInputSocket getPointedSocket();

    /**
     * Chooses the pointed child socket by its key.
     */
    public void setPointedSocket(String key);

    /**
     * Get the corresponding input socket.
     * 
     * @param key
     * @return
     */
    public IInputSocket getInputSocket(String key);

    public Collection<IInputSocket> getChildrenSockets();

}
