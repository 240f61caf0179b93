/*
 * Models one check item per port for the code generator. Its id, type and name strings are all
 * built from a mode prefix and the level-one channel. A tag-customizing adapter is created on
 * first request and then reused.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;

public abstract class AbstractPortnCheckbox extends EditorGeneratedAllcatable {
    
    private PortConfiguraitonTagCustomize customTagCollection; 
    private String portno;
    
    private static final String CHECK = "_Check";
    
    /**
     * Shared prefix for the id, type and name; it is protected so subclasses can replace the
     * default.
     */
    protected String portmode = "PORT";
    
    public void setPortcheckInfo(final String port) {
        portno = port;
    }
    
    public String getPortcheckInfo() {
        return portno;
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public <T> T getAdapter(final Class<T> adapterType) {
        if (IConfiguraitonTagCustomize.class == adapterType) {
            // The adapter is built once and cached, so every request for the tag-customize type
            // returns the same instance bound to this item.
            if (customTagCollection == null) {
                customTagCollection = new PortConfiguraitonTagCustomize(this);
            }
            return (T) customTagCollection;
        }
        return super.getAdapter(adapterType);
    }
    
    protected String getSettingId() {
        return IP2PortCheckConstants.IP2PORTCHECK;
    }
    
    @Override
    public String getId() {
        // With the default prefix and a level-one channel of 1, the id and the type are both
        // "PORT1_Check", while getName gives "PORT1".
        return portmode + getChannel(ChannelLevel.Level1) + CHECK;
    }
    
    public String getName() {
        return portmode + getChannel(ChannelLevel.Level1);
    }
    
    @Override
    public String getType() {
        return portmode + getChannel(ChannelLevel.Level1) + CHECK;
    }
    
}
