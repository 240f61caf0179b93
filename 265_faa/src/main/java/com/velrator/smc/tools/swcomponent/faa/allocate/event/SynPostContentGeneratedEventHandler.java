/*
 * After project content is generated, looks up the project's FAA configurations through the
 * component service and reports their feature code and data sizes. One header message is sent,
 * then one code-size and one data-size message per configuration. Each is a warning above a fixed
 * limit and info otherwise. Errors are caught and logged.
 */
package com.velrator.smc.tools.swcomponent.faa.allocate.event;

import com.velrator.smc.content.event.SynPostContentGeneratedEvent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.faa.FAAPlugin;
import com.velrator.smc.tools.swcomponent.faa.allocate.FAALibraryService;
import com.velrator.smc.tools.swcomponent.faa.allocate.FeatureService;
import com.velrator.smc.tools.swcomponent.faa.component.FAAConfiguration;
import com.velrator.smc.utility.ServiceReader;

import java.util.Collection;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@Component(immediate=false, property="event.topics:String=com/velrator/smc/syn/PostContentGenerated")
public class SynPostContentGeneratedEventHandler implements EventHandler {


	@Override
	public void handleEvent(Event event)
	{

		try {

			SynPostContentGeneratedEvent generatedEvent=(SynPostContentGeneratedEvent)(Object)event;

			// Anonymous ServiceReader whose operation fetches the service entry for the event's
			// project; run applies it to the registered IComponentService.
			ServiceReader<IComponentService, IComponentServiceEntry> getComponentService = 
					new ServiceReader<IComponentService, IComponentServiceEntry>(IComponentService.class) 
			{
					@Override
					protected IComponentServiceEntry operation(IComponentService service) {
						return service.getServiceEntry(generatedEvent.getProject());
					}
			};

			IComponentServiceEntry iComponentServiceEntry  = getComponentService.run();

			Collection<IConfiguration> faaConfigurations =  iComponentServiceEntry.getConfigurations("com.velrator.smc.tools.swcomponent.faa");

			// Sizes are reported only if at least one configuration and its allocatable are both
			// in use. Once that holds, every configuration in the collection is checked, including
			// unused ones.
			if (faaConfigurations!=null&&!faaConfigurations.isEmpty()&&faaConfigurationsUsed(faaConfigurations)) {
				FAAPlugin.sendMessage("FAASizeHeader");
				for (IConfiguration iConfiguration : faaConfigurations) {
					checkCodeSize((FAAConfiguration) iConfiguration);
				}
			}
		}catch( Exception e){

			FAAPlugin.logException("Check problem error, when remove FAAConfiguration", e);
		}
	}

	/**
	 * The cast assumes every configuration under the FAA id is an FAAConfiguration.
	 */
	private boolean  faaConfigurationsUsed(Collection<IConfiguration> faaConfigurations) {

		for (IConfiguration iConfiguration : faaConfigurations) {

			if (iConfiguration.getInuse()&&((FAAConfiguration) iConfiguration).getAllocatable().getInuse()) {

				return true;
			}
		}
		return false;
	}

	/**
	 * Sums code and data sizes over the used features of all libraries. Example: used features
	 * with code sizes 3000 and 1500 give 4500, which is above 4096, so CodeSizeWarning is sent
	 * with "4500". A data total of exactly 2048 is not above 2048, so it gives DataSizeInfo.
	 */
	private void checkCodeSize(FAAConfiguration configuration) {

		int codesize = 0;
		int dataSize = 0;
		for (FAALibraryService faaLibraryService : configuration.getAllocatable().getFaaLibraryServices()) {
			for (FeatureService featureService : faaLibraryService.getFeatureServices()) {
				if (featureService.isUsed()) {
					codesize = codesize + featureService.getCodeSize();
					dataSize = dataSize + featureService.getDateSize();
				}
			}
		}

		if (codesize>4096) {
			FAAPlugin.sendMessageWithoutNumber("CodeSizeWarning",String.valueOf(codesize));
		}else
		{
			FAAPlugin.sendMessageWithoutNumber("CodeSizeInfo",String.valueOf(codesize));
		}

		if (dataSize>2048) {
			FAAPlugin.sendMessageWithoutNumber("DataSizeWarning",String.valueOf(dataSize));
		}else {
			FAAPlugin.sendMessageWithoutNumber("DataSizeInfo",String.valueOf(dataSize));
		}
	}
}
