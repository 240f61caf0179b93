/*
 * Base class for a PWM master allocatable that, once initialized, fills itself with default slave
 * children. initialize reads the platform's pin count for the project and calls the
 * initialchannelnum hook. It then calls the abstract addDefaultslaveChild once for each entry of
 * childchannelnum. getAdapter hands out a PWMConfiguraitonTagCustomize for
 * IConfiguraitonTagCustomize, and the class also supplies its UI composite and setting id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3.ui.PWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public abstract  class AbstractPWM  extends EditorGeneratedAllcatable{
	
	//master can generate 7 chidchannels
	protected   String[] childchannelnum = {"1","2","3","4","5","6","7"};
	
	/**
	 * Starts at IP3Constants.SLAVE, which is 7, the same as the number of default entries in
	 * childchannelnum.
	 */
	protected int slaveendchannel = IP3Constants.SLAVE;
	
	/**
	 * Stays null until initialize has run getPinCounts.
	 */
	protected Integer pinCount;

    /**
     * Created on first request and then reused, so every IConfiguraitonTagCustomize lookup on this
     * object gets the same instance.
     */
    private PWMConfiguraitonTagCustomize tagCustomize;

    @Override
    public <T> T getAdapter(Class<T> adapterType)
    {
        if (adapterType == IConfiguraitonTagCustomize.class) {
            if (this.tagCustomize == null) {
                this.tagCustomize = new PWMConfiguraitonTagCustomize(this);
            }
            return (T) this.tagCustomize;
        }
        return super.getAdapter(adapterType);
    }



	/**
	 * Empty hook. initialize calls it after pinCount is set and before children are added, so an
	 * override can read pinCount to reshape childchannelnum.
	 */
	protected void initialchannelnum() {
		
	}

	protected abstract void addDefaultslaveChild(Allocatable master,String childslaveunitChNUM);
	
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		// Runs before the project is read for the pin count and before any child is added.
		super.initialize(parent, allocator);
		
		pinCount = getPinCounts(getProject());
		initialchannelnum();
		
		for (String childslaveunitChNUM : childchannelnum) {
			addDefaultslaveChild(this,childslaveunitChNUM);
		}
	}
	
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new PWMCompositeSource(this);
	}

	@Override
	protected String getSettingId() {
	    return IP3Constants.IP3TAUID;
	}
    
    
    /**
     * Runs a ServiceReader whose operation takes the IPlatformService, gets the service entry for
     * this project, and returns that platform's pin count; the result of run is returned as is.
     */
    protected Integer getPinCounts(final ISMCProject project){
        ServiceReader<IPlatformService,Integer> getPinCounts =
                new ServiceReader<IPlatformService, Integer>(IPlatformService.class) {
            @Override
            protected Integer operation(IPlatformService service) {
                IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
                return platformServiceEntry.getPlatform().getPinCount();
            }
        };
        return getPinCounts.run();
    }
	

}
