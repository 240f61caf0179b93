/*
 * Wraps one message piece in an OSGi Event on the fixed topic below and hands it to
 * EventAdminUtility.sendEvent. A handler subscribed to that topic casts the event back to this
 * class and reads the piece with getMessagePiece.
 */
package com.velrator.smc.service.message.event;

import com.velrator.smc.service.message.AbstractMessagePieceBase;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class SynSendProcessMessageEvent extends Event
{
    public static final String topic="com/velrator/smc/syn/processmessagesend";
    public static final String sendProcessMessage="SendProcessMessage";
    
    public SynSendProcessMessageEvent(String topic, Map<String, ?> properties){
        super(topic, properties);
    }
    
    /**
     * send a process send message Event
     * @param messagePiece the message piece carried by the event
     */
    public static void sendEvent(AbstractMessagePieceBase messagePiece){
        Event event = createEvent(messagePiece);
        EventAdminUtility.sendEvent(event);
    }
    
    private static Event createEvent(AbstractMessagePieceBase messagePiece) {
        Map<String, Object> properties = new  HashMap<String, Object>();
        // The piece is stored under sendProcessMessage, and getMessagePiece reads the same key, so
        // both sides must use this constant.
        properties.put(sendProcessMessage, messagePiece);
        Event event= new SynSendProcessMessageEvent(topic, properties);
        return event;
    }
    
    public AbstractMessagePieceBase getMessagePiece(){
        // A ClassCastException is thrown if an event built with the public constructor holds a
        // non-piece value under the key.
        return (AbstractMessagePieceBase)this.getProperty(sendProcessMessage);
    }
}
