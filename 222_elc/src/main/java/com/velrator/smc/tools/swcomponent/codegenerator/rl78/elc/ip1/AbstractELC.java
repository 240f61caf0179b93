/*
 * Shared base for the event link controller allocatable. Its id, name and type are all the fixed
 * string ELC, and it has no setting. initialize loads the device's event lists: the source and
 * destination entries read from the ELC info XML are kept in fields that link selectors and tag
 * calculators read through the getters.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.ELCUtility;

import java.util.List;

public abstract class AbstractELC extends EditorGeneratedAllcatable {

    @Override
    public String getId() {
        return "ELC"; //$NON-NLS-1$
    }
    
    @Override
    public String getName() {        
        return "ELC"; //$NON-NLS-1$
    }
    
    @Override
    public String getType() {        
        return "ELC"; //$NON-NLS-1$
    }
    
    @Override
    protected String getSettingId() {
        return null;
    }
    
    @Override
    protected boolean hasSetting() {
        return false;
    }
    
    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        String device = ELCUtility.getPlatform(getProject()).getGroup();
        int     pinCount = ELCUtility.getPlatform(getProject()).getPinCount();
        // The resource path is built by substitution: a group X with 32 pins gives
        // resource/EventLinkInfo/X/ElcInfo_32pin.xml.
        GetElcInfo elcInfoGetter = new GetElcInfo("resource/EventLinkInfo/DEVICE/ElcInfo_PINCOUNT.xml".replaceAll("DEVICE",device).replaceAll("PINCOUNT", pinCount+"pin")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        srcInfo = elcInfoGetter.getSrcInfo();
        desInfo = elcInfoGetter.getDesInfo();
    }
    
    
    /**
     * Both lists stay null until initialize runs, and the getters hand out these same list
     * instances.
     */
    protected List<ElcSrcInfo>  srcInfo;    // Source field information

    protected List<ElcDesInfo>  desInfo;   // Destination field information

    public List<ElcSrcInfo> getSrcInfo() {
        return srcInfo;
    }
    public List<ElcDesInfo>  getDesInfo() {
        return desInfo;
    }
}
