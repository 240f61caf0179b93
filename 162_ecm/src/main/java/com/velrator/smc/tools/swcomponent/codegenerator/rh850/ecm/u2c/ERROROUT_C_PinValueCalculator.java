/*
 * Finds the port behind the ERROROUT_C pin function in the current project and returns its name
 * without the first character. When no port can be found, it returns "xxx". The pin information
 * entry is fetched through a ServiceWriter and passed back through a field.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2c;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

public class ERROROUT_C_PinValueCalculator extends AbstractTagValueCalculator
{
	/**
	 * This field is assigned inside the anonymous operation, because Java does not let an
	 * anonymous class assign a local variable. It is read right after run().
	 */
	protected IPinInformationServiceEntry	pinInformationServiceEntry	= null;

	@Override
	public String getValue()
	{
		
		ISMCProject project = this.getTag().getPeers().getAllocatalbe().getProject();
		ServiceWriter<IPinInformationService> parsePin = new ServiceWriter<IPinInformationService>(IPinInformationService.class)
		{

			@Override
			protected void operation(IPinInformationService service)
			{
				ERROROUT_C_PinValueCalculator.this.pinInformationServiceEntry = service.getServiceEntry(project);
			}
		};

		parsePin.run();
		IPinFunction pinFunc = this.pinInformationServiceEntry.getFun("ERROROUT_C");
		IPinFunction portFunc = null;
		// A non-port function resolves to the port function of its allocation, if it has one. A
		// port function is used directly.
		if (pinFunc != null)
		{
			if (!pinFunc.isPort())
			{
				if (pinFunc.getAllocate() != null)
				{
					portFunc = pinFunc.getAllocate().getPortFunction();
				}
			}
			else
			{
				portFunc = pinFunc;
			}
		}

		if (portFunc != null)
		{
			return portFunc.getName().substring(1);
		}
		return "xxx";
	}
}
