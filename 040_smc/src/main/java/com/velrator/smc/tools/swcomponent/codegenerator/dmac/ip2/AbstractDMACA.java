/*
 * Base allocatable for a DMAC channel in the ip2 package. Its id and name are both "DMAC" followed
 * by the Level0 channel number, its type is fixed, and channel placeholders in strings are
 * replaced by that number. Two helpers wrap a service lookup in ServiceReader. Each runs an
 * operation that asks the service for the project's entry, then returns either the interrupt list
 * or the platform from that entry.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dmac.ip2;

import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dmac.ip2.ui.DMACACompositeSource;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;

public abstract class AbstractDMACA extends EditorGeneratedAllcatable {

	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.dmac.ip2";
	}

	public String getId() {
		// For example, channel 3 gives DMAC3, and getName returns the same text.
		return "DMAC" + getChannel(ChannelLevel.Level0);
	}

	public String getName() {
		return "DMAC" + getChannel(ChannelLevel.Level0);
	}

	public String getType() {
		return "DMAC";
	}

	protected String parseChannel(String string) {
		return string.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0));
	}

	 protected AbstractCompositeSource initializeComposite( )
		{
	        return new DMACACompositeSource( this );
		}

	
	/**
	 * The project is passed in here, whereas getPlatform reads it from the allocator's context.
	 */
	protected Collection<IInterruptInformation> getInterruptInfos(final ISMCProject project)
	{
		ServiceReader< IInterruptInformationService, IInterruptInformationServiceEntry>
		getInterruptInfoService = new ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry>(IInterruptInformationService.class){

			@Override
			protected IInterruptInformationServiceEntry operation(IInterruptInformationService service)
			{
				return service.getServiceEntry(project);
			}
		};
		
		return getInterruptInfoService.run().getInterrupts();		
		
	}
	
	
	protected IPlatform getPlatform(){
		
		// The project is read before the reader is built and held as final, so the anonymous
		// operation can capture it.
		final ISMCProject smcProject = getAllocator().getContext().getProject();
		ServiceReader<IPlatformService , IPlatformServiceEntry > getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(IPlatformService.class) {
			@Override
			protected IPlatformServiceEntry operation(IPlatformService service) {
				return service.getServiceEntry(smcProject);
			}
		};
		
		return getPlatforService.run().getPlatform();

	}
	
}
