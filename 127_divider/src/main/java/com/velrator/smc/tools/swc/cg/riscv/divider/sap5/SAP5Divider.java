package com.velrator.smc.tools.swc.cg.riscv.divider.sap5;

import com.velrator.smc.device.riscvtokyo5.interrupt.IRISCVInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swc.cg.riscv.divider.DividerUtility;
import com.velrator.smc.tools.swc.cg.riscv.divider.ip1.AbstractClockDivider;
import com.velrator.smc.tools.swc.cg.riscv.divider.sap5.ui.SAP5DividerCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;

import java.util.Collection;
import java.util.Iterator;

import org.osgi.framework.ServiceReference;

/**
 * Clock divider allocatable built on a TAU channel pair. It also finds the vector number of its
 * TAU end interrupt for VectTagCalculator.
 */
public class SAP5Divider  extends AbstractClockDivider {

    /**
     * Vector number of the TAU end interrupt
     */
    private String TAU_ENDI_VECT;

    /**
     * Initiailze the composite source
     *
     * @return the composite source
     */
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new SAP5DividerCompositeSource(this);
    }

    /**
     * Get the binding id
     *
     * @return the binding id
     */
    @Override
    protected String getBindingId() {
        return SAP5DividerConstants.BINDINGID;
    }

    /**
     * Get the allocatable id
     *
     * @return the allocatable id
     */
    @Override
    public String getId() {
        // Id and name are built the same way: TAU plus the level-0 and level-1 channels, e.g.
        // channels 0 and 3 give TAU03. Keep getName in step with this.
        return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
    }

    /**
     * Get the allocatable name
     *
     * @return the allocatable name
     */
    @Override
    public String getName() {
        return "TAU" + getChannel(ChannelLevel.Level0) + 
               getChannel(ChannelLevel.Level1);
    }

    /**
     * Get the type of the allocatable
     *
     * @return the type of allocatable
     */
    @Override
    public String getType() {
        return "TAU";
    }

    /**
     * Initialize the code source
     *
     * @param codeSource the code source
     */
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // Must run before the code objects are created, so that getTAU_ENDI_VECT returns the
        // looked-up vector instead of the field's initial null.
        this.updateIntVectNo();
        // a header file
        ICode code = new SAP5DividerConfigCHeadCode(this);
        // Header, body and user source are added in this order, each with its own template from
        // the divider bundle.
        code.setTempleate(DividerUtility.getBundle().getEntry("resources/template/SAPPRO5/tau.h"));
        codeSource.addCode(code);
        // a source file
        code = new SAP5DividerConfigCBodyCode(this);
        code.setTempleate(DividerUtility.getBundle().getEntry("resources/template/SAPPRO5/tau.c"));
        codeSource.addCode(code);
        // a user source file
        code = new ConfigurationCUserCode(this);
        code.setTempleate(DividerUtility.getBundle().getEntry(
                "resources/template/SAPPRO5/tau_user.c"));
        codeSource.addCode(code);
    }


    /**
     * Update information for interrupts 
     */
    protected void updateIntVectNo() {
        // Stores an empty string when the end interrupt has no allocated vector.
        TAU_ENDI_VECT = this.updateIntVectNo(SAP5DividerConstants.TAU_ENDI);        
    }
    
    /**
     * Update information of interrupt channel
     *
     * @param intId is interrupt id for update information.
     *
     * @return The interrupt vector number
     */
    protected String updateIntVectNo(String intId) {
        // Finds the interrupt function bound to intId on this allocatable and returns its
        // allocated vector number as text.
        IAllocatableInterruptSource intSource = this
                .getAdapter(IAllocatableInterruptSource.class);
        String intFunId = intSource.getBinding(intId).getFunctionId();
        return getVectNumberOfDynamicInterrupt(intFunId);        
    }

    /**
     * Get interrupt vector number.
     *
     * @param intFunId is interrupt function id.
     *
     * @return The interrupt vector number.
     */
    protected String getVectNumberOfDynamicInterrupt(String intFunId) {
        ServiceReference<IInterruptInformationService> reference = DividerUtility.getBundle()
                .getBundleContext().getServiceReference(IInterruptInformationService.class);
        IInterruptInformationService interruptInfoService = DividerUtility.getBundle()
                .getBundleContext().getService(reference);
        ISMCProject smcProject = getAllocator().getContext().getProject();
        IInterruptInformationServiceEntry intServiceEntry = interruptInfoService
                .getServiceEntry(smcProject);
        DividerUtility.getBundle().getBundleContext().ungetService(reference);
        Collection<IInterruptInformation> interruptInfos = intServiceEntry.getInterrupts();

        String vecNo = "";
        // Every entry is cast to IRISCVInterruptInformation, so the service must return only
        // RISC-V entries here. The first entry that gives a non-empty number wins. An empty
        // collection or no match returns an empty string.
        for (IInterruptInformation intItem : interruptInfos) {
            IRISCVInterruptInformation intRiscvInfo = (IRISCVInterruptInformation) intItem;
            vecNo = getRISCVIntNo(intFunId, intRiscvInfo);
            if (!vecNo.isEmpty()) {
                break;
            }
        }
        return vecNo;
    }



    /**
     * Get RISCV interrupt vector number.
     *
     * @param intFunId is interrupt function id.
     * @param intRiscvInfo is IRISCVInterruptInformation.
     *
     * @return The RISCV interrupt vector number.
     */
    protected String getRISCVIntNo(String intFunId, IRISCVInterruptInformation intRiscvInfo) {
        // Find the allocated function with the given id and return its vector number
        Collection<IInterruptFunction> listFuncItem = intRiscvInfo.getAllocatedFunctions();
        // Returns the first function whose id equals intFunId exactly and that has an allocation.
        // A matching function with no allocation is skipped and the search goes on.
        for (IInterruptFunction funcItem : listFuncItem) {
            if (funcItem.getId().equals(intFunId)) {
                if (funcItem.getAllocate() != null) {
                    return (String.valueOf(funcItem.getAllocate().getNumber()));
                }
            }
        }
        return "";
    }
    
    
    /**
     * Get the path of the setting
     *
     * @return the path id for setting
     */
    @Override
    protected String getSettingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.riscv.divider.ip1";
    }


    public String getTAU_ENDI_VECT() {
        return TAU_ENDI_VECT;
    }
}
