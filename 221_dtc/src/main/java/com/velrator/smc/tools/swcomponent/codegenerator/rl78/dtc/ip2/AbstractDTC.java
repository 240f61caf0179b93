/*
 * Common base for the DTC allocatable of this variant. It fixes the setting and binding ids, the
 * settings panel source and the deserializer, and runs a fixed start-up sequence of hooks.
 * initialize first lets the base class set up the parent and allocator, then calls
 * initialchannelnum, addDTCDSetting and addDTCHSetting in that order. All three hooks are empty
 * here, so subclasses supply the channel count and the two child settings held in childDTCDSetting
 * and childDTCHSetting.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.ui.DTCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public abstract class AbstractDTC extends EditorGeneratedAllcatable {
    protected AllocatableOptionSource options;
    /**
     * This hook runs before both setting hooks, so anything it prepares is ready when they add
     * children.
     */
    protected void initialchannelnum() {
        
    }
    
    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        initialchannelnum();
        addDTCDSetting();
        addDTCHSetting();
    }
    
    protected void addDTCDSetting() {
        
    }
    
    protected void addDTCHSetting() {
        
    }
    
    /**
     * Empty hook taking the parent allocatable and a channel name; subclasses give it a body.
     */
    protected void addDefaultslaveChild(Allocatable parentAllocatable, String childChannel) {
        
    }
    
    protected DTCDIP2 childDTCDSetting;
    
    protected DTCHIP2 childDTCHSetting;

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new DTCCompositeSource(this);
    }
    
    @Override
    protected String getSettingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2";
        
    }
    
    @Override
    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f23f24.bind";
    }
    
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);
  
    }
    
    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
        super.initializeTag(tagSource, binding);

    };
    
    /**
     * Gets the platform service entry for the given project through ServiceReader and returns that
     * platform's pin count; the method returns whatever ServiceReader.run yields for the
     * operation.
     */
    protected Integer getPinCounts(final ISMCProject project) {
    	
    	ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(IPlatformService.class){

			@Override
			protected Integer operation(IPlatformService service) {
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
		        return platformServiceEntry.getPlatform().getPinCount();
			}
    	};
    	
    	return getPinCounts.run();
    }
    
    @Override
    protected AbstractAllocatableDeserializer initializeAllocatableDeserializer() {
        return new IP2DTCDeserializer(this);
    }
}
