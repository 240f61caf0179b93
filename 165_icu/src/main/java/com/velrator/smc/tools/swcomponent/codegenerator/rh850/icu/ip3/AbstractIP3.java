/*
 * Base for ICU allocatables that pass the interrupt number allocated to their "INT" binding on to
 * code-generation tags. initializeIntSource looks up that binding's function in the project's
 * interrupt information entry and stores the allocated id in intNum. initializeTagSource then
 * writes intNum into the "intNum" tag. The two share intNum, so the tag receives the allocated id
 * only if initializeIntSource ran first; otherwise it receives "0".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip3;

import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * <p>
 * IP Module allocatable
 * </p>
 * 
 */
public abstract class AbstractIP3 extends EditorGeneratedAllcatable {

    /**
     * Stays "0" when there is no INT binding or the service entry has no function for its id.
     */
    String intNum  = "0";

    /**
     * Reads the interrupt number allocated to the INT binding of this allocatable
     */
    protected void initializeIntSource(AllocatableInterruptSource interruptSource) {

        IInterruptInformationServiceEntry intEntry = getIntInfoServiceEntry();

        InterruptBinding intBinding = interruptSource.getBinding("INT");

        if (null != intBinding) {
            String functionID = intBinding.getFunctionId();

            // A function id without an entry leaves intNum unchanged instead of failing.
            if (null != intEntry.getFunction(functionID)) {
                intNum = intEntry.getFunction(functionID).getAllocate().getId();
            }
        }
    }

    private IInterruptInformationServiceEntry getIntInfoServiceEntry() {
        // Held in a final local so the anonymous operation below can capture it.
        final ISMCProject project = getProject();
        ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry> getInterruptInfoService = new ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry>(
                IInterruptInformationService.class) {

            @Override
            protected IInterruptInformationServiceEntry operation(IInterruptInformationService service) {
                return service.getServiceEntry(project);
            }
        };

        return getInterruptInfoService.run();
    }

    /**
     * Sets the appropriate tags associated with this allocatable
     */
    protected void initializeTagSource(AllocatableTagSource tagSource) {
        TagBinding intNo = tagSource.getTag("intNum");
        // A tag source without an "intNum" tag is skipped silently.
        if (intNo != null) {
            intNo.setValue(intNum);
        }
    }
}
