/*
 * Callback told, with a socket event, when an output socket's enable state changes.
 */
package com.velrator.smc.tools.swcomponent.sms.iosocket;

public interface IOutputSocketEnableListener {

    public void enableChanged(OutputSocketEvent e);

}
