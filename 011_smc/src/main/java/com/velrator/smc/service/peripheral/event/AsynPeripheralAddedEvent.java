package com.velrator.smc.service.peripheral.event;

import com.velrator.smc.service.peripheral.IPeripheralBinding;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

/**
 ** Event for peripheral added.
 *
 */
public class AsynPeripheralAddedEvent extends Event 
{
    /**
     * Handlers subscribed to this topic do not receive the syn variant, whose topic differs.
     */
    public static final String topic="com/velrator/smc/asyn/PeripheralAdded";
    public static final String addedPeripheral="AddedPeripheral" ;
    public static final String smcProject="Project";
    private static final String smcProjectId="ProjectId";
    
    /**
     * Private, so every instance comes from createEvent and carries all three properties.
     */
    private AsynPeripheralAddedEvent(String topic, Map<String, ?> properties)
    {
        super(topic, properties);
    }
    
    /**
     * Post an event  that an peripheral is added to bindings list. The peripheral binding object is 
     * referred by <tt>peripheral</tt>. The project from which the peripheral binding is 
     * added is referred by <tt>project</tt>.
     */
    public static void postEvent(ISMCProject project ,Collection<IPeripheralBinding> peripheral){
        Event eve=createEvent(project,peripheral);
        EventAdminUtility.postEvent(eve);
    }

    private static Event createEvent(ISMCProject project, Collection<IPeripheralBinding> peripheral) {
        Map<String, Object> properties = new  HashMap<String, Object>();
        properties.put(addedPeripheral, peripheral);
        properties.put(smcProject, project);
        // A null project throws NullPointerException here, before anything is posted. The id is
        // the hash code in decimal, e.g. 42 gives "42". Distinct projects may share it.
        Integer projectID = project.hashCode();
        properties.put(smcProjectId, projectID.toString());
        return new  AsynPeripheralAddedEvent(topic, properties);
    }
    
    /**
     * Get added peripheral bindings which triggers this event.
     */
    public Collection<IPeripheralBinding> getPeripheral() {
        // Unchecked cast; it yields null if the property is absent.
        return (Collection<IPeripheralBinding>)this.getProperty(addedPeripheral);
    }
    
    /**
     * Get production of added peripheral bindings which project triggers this event.
     */
    public ISMCProject getProject(){
        return (ISMCProject)this.getProperty(smcProject);
    }
}
