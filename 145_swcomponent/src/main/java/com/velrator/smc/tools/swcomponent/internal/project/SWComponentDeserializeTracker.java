/*
 * Carries the results of a deserialization test for this tool: the per-configuration trackers,
 * which ComponentTool later reuses to deserialize, plus match and transfer flags that both start
 * true.
 */
package com.velrator.smc.tools.swcomponent.internal.project;

import com.velrator.smc.report.IReporter;
import com.velrator.smc.service.project.IToolDeserializeTracker;
import com.velrator.smc.tools.swcomponent.serialize.IConfigurationSerializeTracker;

import java.util.Collection;

public class SWComponentDeserializeTracker implements IToolDeserializeTracker {

    private Collection<IConfigurationSerializeTracker> configuraitonTrackers;

    private boolean match = true;
    private boolean transfer = true;

    public SWComponentDeserializeTracker(Collection<IConfigurationSerializeTracker> configuraitonTrackers){
        this.configuraitonTrackers = configuraitonTrackers;
    }

    /**
     * Only IReporter is supported, and each request gives a new reporter over the same tracker
     * collection; other types get null.
     */
    public <T> T getAdapter(Class<T> type){
        if (type==IReporter.class){
            return (T) new SWComponentDeserializeReporter(configuraitonTrackers);
        }

        return null;
    }

    public Collection<IConfigurationSerializeTracker> getConfigurationTrackers(){
        return configuraitonTrackers;
    }

    public String getId(){
        return ComponentTool.TOOL_ID;
    }

    public String getName(){
        return "Software Component";
    }

    public String getDescription(){
        return "Software Component";
    }

    public boolean getMatch() {
        return match;
    }

    public void setMatch(boolean match) {
        this.match = match;
    }

    /**
     * Match takes priority: with match false this returns false even when transfer is true, and
     * transfer counts only once match holds.
     */
    public boolean getTransfer(){
        if (!getMatch()){
            return false;
        }

        return transfer;
    }

    public void setTransfer(boolean transfer){
        this.transfer = transfer;
    }

}
