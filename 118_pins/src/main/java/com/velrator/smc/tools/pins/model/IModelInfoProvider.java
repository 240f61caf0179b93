package com.velrator.smc.tools.pins.model;

import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformationService;
import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.model.info.ModelInfo;
import com.velrator.smc.tools.pins.model.info.pin.FunInfoBase;

import java.io.IOException;

/**
 * The Interface IModelInfoProvider.
 */
public interface IModelInfoProvider {

    /**
     * Gets the info model.
     *
     * @param project the project
     * @param pinFactory the pin factory
     * @param pinInfoSvcEntry the pin info svc entry
     * @param peripheralInfoService the peripheral info service
     * @return the info model
     * @throws IOException Signals that an I/O exception has occurred.
     */
    public ModelInfo getModelInfo(ISMCProject project, PinFactory pinFactory,
            IPinInformationServiceEntry pinInfoSvcEntry, IPeripheralInformationService peripheralInfoService)
            throws IOException;

    /**
     * Gets the fun info.
     *
     * @param pinfun the pinfun
     * @return the fun info
     */
    public FunInfoBase getFunInfo(IPinFunction pinfun);
}
