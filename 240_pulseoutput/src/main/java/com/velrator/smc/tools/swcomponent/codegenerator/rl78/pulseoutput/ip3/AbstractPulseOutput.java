/*
 * Builds a pulse-output allocatable that reads the device pin count from the platform service and
 * then adds one default slave child for each channel label. Subclasses decide what each child is
 * through addDefaultslaveChild. The class also supplies its own tag customizer through getAdapter
 * and its own composite source for the editor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip3;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip3.ui.PulseOutputCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public abstract class AbstractPulseOutput extends EditorGeneratedAllcatable {
     
	/**
	 * Created on the first IConfiguraitonTagCustomize request and then returned for every later
	 * request, so all callers share one instance.
	 */
	private PulseOutputConfiguraitonTagCustomize tagCustomize;
    /**
     * Channel labels for the default slave children; initialchannelnum may replace this array
     * before initialize reads it.
     */
    protected String[] childchannelnum = new String[] {"1","2","3" };
   
    
    protected Integer pinCount;
    protected int slaveendchannel = 3;

    @Override
	public <T> T getAdapter(Class<T> adapterType) 
	{
		// Compares Class objects by identity; any other adapter type goes to the superclass.
		if (adapterType == IConfiguraitonTagCustomize.class) {
			if (tagCustomize == null) {
				tagCustomize = new PulseOutputConfiguraitonTagCustomize(this);
			}
			return (T) tagCustomize;
		}
		return super.getAdapter(adapterType);
	
	}
    /**
     * Hook that runs after pinCount is set and before any child is added; it does nothing here.
     */
    protected void initialchannelnum() {
		
	}
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// The order matters: pinCount is set before initialchannelnum, so an override can choose
		// labels from it. The children are then added from whatever array results, so the defaults
		// give three children for "1", "2" and "3".
		pinCount = getPinCounts(getProject());
		initialchannelnum();
		// add one default slave child per channel
		for (String channel : childchannelnum)

		{
			addDefaultslaveChild(this, channel);
		}
		
	}
	
	protected abstract void addDefaultslaveChild(Allocatable parent,
			String channel);

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new PulseOutputCompositeSource(this);
	}

	protected String getSettingId() {

		return IP3Constants.IP3INPUTIT;
	}
	protected Integer getPinCounts(final ISMCProject project) {

		ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(

				IPlatformService.class) {

			@Override
			protected Integer operation(IPlatformService service) {
				// project is final so the anonymous reader can capture it; the result is the pin
				// count of the platform registered for that project.
				IPlatformServiceEntry platformServiceEntry = service
						.getServiceEntry(project);
				return platformServiceEntry.getPlatform().getPinCount();
			}

		};

		return getPinCounts.run();

	}
}
