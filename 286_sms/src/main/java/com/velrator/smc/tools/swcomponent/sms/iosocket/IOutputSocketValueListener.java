package com.velrator.smc.tools.swcomponent.sms.iosocket;

/**
 * Callback told, with a socket event, when an output socket's value changes.
 */
public interface IOutputSocketValueListener {

    public void valueChanged(OutputSocketEvent e);

}
