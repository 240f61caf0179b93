/*
 * Supplies RL78 model information to the generic pin model. It builds one RL78ModelInfo from the
 * project, the pin factory and the device services, and wraps each pin function in an
 * RL78FunInfoBase.
 */
package com.velrator.smc.tools.pins.rl78.extensionprovider;

import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformationService;
import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.model.IModelInfoProvider;
import com.velrator.smc.tools.pins.model.PinFactory;
import com.velrator.smc.tools.pins.model.info.ModelInfo;
import com.velrator.smc.tools.pins.model.info.pin.FunInfoBase;
import com.velrator.smc.tools.pins.rl78.model.info.pin.RL78FunInfoBase;
import com.velrator.smc.tools.pins.rl78.model.info.pin.RL78ModelInfo;

import java.io.IOException;

public class ModelInfoProvider implements IModelInfoProvider {

	@Override
    public ModelInfo getModelInfo(ISMCProject project, PinFactory pinFactory,
    		IPinInformationServiceEntry pinService,
    		IPeripheralInformationService peripheralInfoService)
    				throws IOException {
        // Any IOException raised while building the model reaches the caller unchanged.
        return new RL78ModelInfo(project, pinFactory, pinService, peripheralInfoService);
    }

	@Override
	public FunInfoBase getFunInfo(IPinFunction pinFunction) {
		// Each call creates a new wrapper with no caching, so two calls for the same function
		// never return the same object.
		return new RL78FunInfoBase(pinFunction);
	}

}
