package com.velrator.smc.service.peripheral.event;

import com.velrator.smc.service.peripheral.IPeripheralBinding;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

/**
 * Event for peripheral removed.
 *
 */
public class AsynPeripheralRemovedEvent extends Event
{
    /**
     * Handlers subscribed to this topic do not receive the syn variant, whose topic differs.
     */
    public static final String topic="com/velrator/smc/asyn/PeripheralRemoved";
    public static final String removePeripheral="RemovedPeripheral" ;
    public static final String smcProject="Project";
    private static final String smcProjectId="ProjectId";
    
    /**
     * Private, so every instance comes from createEvent and carries all three properties.
     */
    private AsynPeripheralRemovedEvent(String topic, Map<String, ?> properties)
    {
        super(topic, properties);
    }
    
    /**
     * Post an event  that an peripheral is removed from bindings list. The peripheral binding object is 
     * referred by <tt>peripheral</tt>. The project from which the peripheral binding is 
     * removed is referred by <tt>project</tt>.
     */
    public static void postEvent(ISMCProject project ,Collection<IPeripheralBinding> peripheral){
        Event eve=createEvent(project,peripheral);
        EventAdminUtility.postEvent(eve);
    }

    private static Event createEvent(ISMCProject project, Collection<IPeripheralBinding> peripheral) {
        Map<String, Object> properties = new  HashMap<String, Object>();
        properties.put(removePeripheral, peripheral);
        properties.put(smcProject, project);
        // A null project throws NullPointerException here, before anything is posted. The id is
        // the hash code in decimal, e.g. -7 gives "-7". Distinct projects may share it.
        Integer projectID = project.hashCode();
        properties.put(smcProjectId, projectID.toString());
        return new  AsynPeripheralRemovedEvent(topic, properties);
    }
    
    /**
     * Get removed peripheral bindings which triggers this event.
     */
    public Collection<IPeripheralBinding> getPeripheral() {
        // Unchecked cast; it yields null if the property is absent.
        return (Collection<IPeripheralBinding>)this.getProperty(removePeripheral);
    }
    
    /**
     * Get production of removed peripheral bindings which project triggers this event.
     */
    public ISMCProject getProject(){
        return (ISMCProject)this.getProperty(smcProject);
    }
}
