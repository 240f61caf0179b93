/*
 * Configures input pulse interval measurement on a SAPPORO5 TAU channel, with id and name built
 * from the two channel levels. initializeCode first lets the parent set up its code. It then
 * stores the vector number of the TAUm_ENDIn interrupt and adds three generated files, a header, a
 * body and a user file, each from its SAPPORO5 template. getVectNumber finds that number through
 * the interrupt information service, and getTAU_ENDI_VECT returns the stored value.
 */
package com.velrator.smc.tools.swc.cg.riscv.measurement.inputpulint.sap5;

import java.util.Collection;

import com.velrator.smc.device.riscvtokyo5.interrupt.IRISCVInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swc.cg.riscv.measurement.MeasurementUtility;
import com.velrator.smc.tools.swc.cg.riscv.measurement.highlowmeasure.sap5.SAP5HLMConfigurationCBodyCode;
import com.velrator.smc.tools.swc.cg.riscv.measurement.highlowmeasure.sap5.SAP5HLMConfigurationCHeadCode;
import com.velrator.smc.tools.swc.cg.riscv.measurement.inputpulint.ip1.AbstractInputPulInt;
import com.velrator.smc.tools.swc.cg.riscv.measurement.inputpulint.sap5.ui.SAP5InputPulIntCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

/**
 * Input pulse interval measurement on one TAU channel of a SAPPORO5 device.
 */
public class SAP5InputPulInt extends AbstractInputPulInt {

    /**
     * Vector number of TAUm_ENDIn; null until initializeCode runs, empty when none is allocated.
     */
    private String TAU_ENDI_VECT;

    @Override
    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.riscv.inputpulint.sap5";
    }

    @Override
    public String getId() {
        // Both channel levels are joined after "TAU"; for example, levels "0" and "1" give
        // "TAU01".
        return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
    }

    @Override
    public String getName() {
        return getId();
    }

    @Override
    protected ICompositeSource initializeComposite() {
        return new SAP5InputPulIntCompositeSource(this);
    }

    /**
     * Resolves the vector first, so VectTagCalculator reads it while the code is generated.
     */
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // The parent's codes come first; the three SAPPORO5 files are added after them, in head,
        // body, user order.
        super.initializeCode(codeSource);
        TAU_ENDI_VECT = getVectNumber("TAUm_ENDIn");
        ICode code = new SAP5HLMConfigurationCHeadCode(this);
        code.setTempleate(MeasurementUtility.getBundle().getEntry("resource/template/SAPPORO5/tau.h"));
        codeSource.addCode(code);
        code = new SAP5HLMConfigurationCBodyCode(this);
        code.setTempleate(MeasurementUtility.getBundle().getEntry("resource/template/SAPPORO5/tau.c"));
        codeSource.addCode(code);
        code = new ConfigurationCUserCode(this);
        code.setTempleate(MeasurementUtility.getBundle().getEntry("resource/template/SAPPORO5/tau_user.c"));
        codeSource.addCode(code);
    }

    /**
     * Returns the number of the vector allocated to the function bound to the interrupt intId,
     * or "" when the function has none.
     */
    protected String getVectNumber(String intId) {
        IAllocatableInterruptSource intSource = getAdapter(IAllocatableInterruptSource.class);
        // intId names an interrupt binding on this allocatable; its function id is what the
        // allocated functions are matched against.
        String intFunId = intSource.getBinding(intId).getFunctionId();

        BundleContext context = MeasurementUtility.getBundle().getBundleContext();
        // The service is released right after the project's interrupt list is read; the loop then
        // works on that list.
        ServiceReference<IInterruptInformationService> reference = context.getServiceReference(IInterruptInformationService.class);
        IInterruptInformationService service = context.getService(reference);
        ISMCProject project = getAllocator().getContext().getProject();
        Collection<IInterruptInformation> interrupts = service.getServiceEntry(project).getInterrupts();
        context.ungetService(reference);
        // Scans every interrupt's allocated functions; the first one with a matching id and an
        // allocation gives the number, and a matching function without one is passed over.
        for (IInterruptInformation info : interrupts) {
            // Each interrupt information must be the RISC-V kind, or the cast throws
            // ClassCastException.
            for (IInterruptFunction function : ((IRISCVInterruptInformation) info).getAllocatedFunctions()) {
                if (function.getId().equals(intFunId) && function.getAllocate() != null) {
                    return String.valueOf(function.getAllocate().getNumber());
                }
            }
        }
        // No matching function with an allocation gives the empty string.
        return "";
    }

    public String getTAU_ENDI_VECT() {
        return TAU_ENDI_VECT;
    }
}
