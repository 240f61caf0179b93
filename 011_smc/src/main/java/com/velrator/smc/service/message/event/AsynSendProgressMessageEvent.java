/*
 * Wraps one message piece in an OSGi Event on the fixed topic below and hands it to
 * EventAdminUtility.postEvent. A handler subscribed to that topic casts the event back to this
 * class and reads the piece with getMessagePiece.
 */
package com.velrator.smc.service.message.event;

import com.velrator.smc.service.message.AbstractMessagePieceBase;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class AsynSendProgressMessageEvent extends Event
{
    public static final String topic="com/velrator/smc/asyn/progressmessagesend";
    public static final String sendProgressMessage="SendProgressMessage";
    
    public AsynSendProgressMessageEvent(String topic, Map<String, ?> properties){
        super(topic, properties);
    }
    
    /**
     * Post a progress send message Event. 
     * @param messagePiece the message piece carried by the event
     */
    public static void postEvent(AbstractMessagePieceBase messagePiece){
        Event event = createEvent(messagePiece);
        EventAdminUtility.postEvent(event);
    }

    private static Event createEvent(AbstractMessagePieceBase messagePiece) {
        Map<String, Object> properties = new  HashMap<String, Object>();
        // The piece is stored under sendProgressMessage, and getMessagePiece reads the same key,
        // so both sides must use this constant.
        properties.put(sendProgressMessage, messagePiece);
        Event event = new AsynSendProgressMessageEvent(topic, properties);
        return event;
    }
    
    public AbstractMessagePieceBase getMessagePiece(){
        // A ClassCastException is thrown if an event built with the public constructor holds a
        // non-piece value under the key.
        return (AbstractMessagePieceBase)this.getProperty(sendProgressMessage);
    }
}
