/*
 * Base allocatable for a PWM master channel. On initialize it reads the device pin count from the
 * platform service, runs the initialchannelnum hook, and then adds one default slave child for
 * each entry in childchannelnum. Subclasses supply addDefaultslaveChild. The settings panel comes
 * from PWMCompositeSource, and tag customisation comes from a lazily built
 * PWMConfiguraitonTagCustomize.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.ui.PWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public abstract class AbstractPWM extends EditorGeneratedAllcatable{
	
	/**
	 * Filled in by initialize from the platform service. It stays null until initialize has run.
	 */
	protected Integer pinCount;
	/**
	 * Channel numbers for the default slave children, "1" through "7". Subclasses may replace this
	 * array in initialchannelnum, because that hook runs before the loop that reads it.
	 */
	protected String[] childchannelnum = new String[]{"1","2","3","4","5","6","7"};
	//set the maxboundary of slavechannel
	protected int slaveendchannel = 7;
	
	@Override
	public <T> T getAdapter(Class<T> adapterType) {
		// The tag customiser is created on first request and then cached, so every later request
		// gets the same instance. All other adapter types go to the superclass.
		if (adapterType == IConfiguraitonTagCustomize.class){
			if (this.tagCustomize == null){
				this.tagCustomize = new PWMConfiguraitonTagCustomize(this);
			}
			
			return (T)this.tagCustomize;
		}
		
		return super.getAdapter(adapterType);
	}
	
	private PWMConfiguraitonTagCustomize tagCustomize = null;
	
	/**
	 * Empty by default; initialize calls it after the pin count is known and before the slave
	 * children are created.
	 */
	protected void initialchannelnum(){
		
	}
	
	@Override
    public void initialize(Allocatable parent, Allocator allocator){
    	super.initialize(parent, allocator);
    	
    	this.pinCount = this.getPinCounts(this.getProject());
    	
		this.initialchannelnum();
		
		// Seven slave children are created unless initialchannelnum has changed the array; an
		// empty array creates none.
		for(String e : childchannelnum){
			addDefaultslaveChild(this, e);
		}
    }
	
	protected abstract void addDefaultslaveChild(Allocatable parent, String channelnum);
	

    @Override
	protected AbstractCompositeSource initializeComposite() {
		return new PWMCompositeSource(this);
	}
    
    protected String getSettingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1";
    }
	
	/**
	 * Runs the lookup through ServiceReader against IPlatformService and returns the pin count of
	 * the platform entry for the given project.
	 */
	protected Integer getPinCounts(final ISMCProject project){
		ServiceReader<IPlatformService, Integer> getPinCounts;
		getPinCounts = new ServiceReader<IPlatformService, Integer>(IPlatformService.class) {
			@Override
			   protected Integer operation(IPlatformService service) {
            IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);            
            return platformServiceEntry.getPlatform().getPinCount();
          }
        };
        return getPinCounts.run();
	}
}
