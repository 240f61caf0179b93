/*
 * Base allocatable for the AFE component. It reports the fixed id, name and type AFE, ties itself
 * to the IP1 setting and binding ids from AFEConstants, and builds an RX23EAAFECompositeSource as
 * its editor composite. On initialize it records the device pin count of the project's platform
 * for subclasses.
 */
package com.velrator.smc.swc.cg.rx.afe.ip1;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.swc.cg.rx.afe.AFEConstants;
import com.velrator.smc.swc.cg.rx.afe.rx23ea.ui.RX23EAAFECompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public abstract class AbstractAFE extends EditorGeneratedAllcatable{

	/**
	 * Null until initialize runs; it is filled only after super.initialize has returned, so
	 * subclasses should read it only after that point.
	 */
	protected Integer pinCount;


	protected String getSettingId() {
		return AFEConstants.AFEIP1;
	}

	protected String getBindingId() {
		return AFEConstants.IP1AFEBINDING;
	}


	public String getId() {
		return "AFE"; //$NON-NLS-1$
	}

	@Override
	public String getName() {
		return "AFE"; //$NON-NLS-1$
	}

	public String getType() {
		return "AFE"; //$NON-NLS-1$
	}

	protected ICompositeSource initializeComposite() {
		return new RX23EAAFECompositeSource(this);
	}


	// Pin count of the project's device
	protected Integer getPinCounts(final ISMCProject project) {
		// Walks from the project's platform service entry to the platform's pin count, and run()
		// hands that count back.
		ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(IPlatformService.class) {

			@Override
			protected Integer operation(IPlatformService service) {
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
				return platformServiceEntry.getPlatform().getPinCount();
			}
		};
		return getPinCounts.run();
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		
		this.pinCount = getPinCounts(getProject());
	}
}
