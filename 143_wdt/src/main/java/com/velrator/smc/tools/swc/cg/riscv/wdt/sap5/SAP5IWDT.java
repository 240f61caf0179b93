/*
 * Sets up the watchdog component for this device family: the composite UI source, the binding id,
 * the three generated code files and issue checkers on the clock division choices. Before the code
 * objects are built, it resolves the vector number of the IWDT_NMIUNDF interrupt. It looks up the
 * function bound to that id and then searches the project's interrupt information, which it gets
 * from an OSGi service, for the allocated vector. The result is kept in a field that the generated
 * code reads through its getter.
 */
package com.velrator.smc.tools.swc.cg.riscv.wdt.sap5;

import com.velrator.smc.device.riscvtokyo5.interrupt.IRISCVInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swc.cg.riscv.wdt.IWDTUtility;
import com.velrator.smc.tools.swc.cg.riscv.wdt.ip1.AbstractIWDT;
import com.velrator.smc.tools.swc.cg.riscv.wdt.ip1.IWDTMessages;
import com.velrator.smc.tools.swc.cg.riscv.wdt.sap5.ui.SAP5IWDTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

import java.util.Collection;
import java.util.Iterator;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

public class SAP5IWDT
        extends
            AbstractIWDT {
    /**
     * Vector number found by updateIntVectNo(); null until initializeCode() runs, and an empty
     * string when no allocated interrupt matches.
     */
    private String IWDT_NMIUNDF_VECT;

    @Override
    protected ICompositeSource initializeComposite() {
        return new SAP5IWDTCompositeSource(this);
    }

    /**
     * get binding id
     * 
     * @return binding id
     */
    @Override
    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.riscv.iwdt.sap5";
        
    }

    @Override
    protected void initializeCode(AllocatableCodeSource allocatableCode) {
        // The vector lookup runs first, so the field is filled before any code object below can
        // read it through getIWDT_NMIUNDF_VECT().
        updateIntVectNo();
        ICode code;
        // The header, body and user code objects are added in this order, each bound to its
        // template inside the utility bundle.
        code = new SAP5IWDTConfigCHeadCode(this);
        code.setTempleate(IWDTUtility.getBundle().getEntry("resource/template/SAPPORO5/iwdt.h"));
        allocatableCode.addCode(code);

        code = new SAP5IWDTConfigCBodyCode(this);
        code.setTempleate(IWDTUtility.getBundle().getEntry("resource/template/SAPPORO5/iwdt.c"));
        allocatableCode.addCode(code);
        
        code = new ConfigurationCUserCode(this);
        code.setTempleate(IWDTUtility.getBundle().getEntry("resource/template/SAPPORO5/iwdt_user.c"));
        allocatableCode.addCode(code);
    }
    
    @Override
    protected AllocatableCodeSource initializeCodes() {
        // The code source is built first and then filled, so initializeCode() always receives a
        // non-null container.
        AllocatableCodeSource allocatableCode = new SAP5IWDTAllocatableCodeSource(this);
        initializeCode(allocatableCode);
        return allocatableCode;
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // The option reference is taken before the superclass set-up runs; the items looked up
        // afterwards must exist once that set-up has finished.
        Option optClkDiv = optionSource.getOption("ClockDivision");
        
        super.initializeOptionSource(optionSource);
        // Every listed division item gets its own checker carrying the same clock error message,
        // so each item reports separately.
        optClkDiv.getItem("1").setIssueChecker(new SAP5IWDTStaticItemIssueChecker(IWDTMessages.clockError));
        optClkDiv.getItem("16").setIssueChecker(new SAP5IWDTStaticItemIssueChecker(IWDTMessages.clockError));
        optClkDiv.getItem("32").setIssueChecker(new SAP5IWDTStaticItemIssueChecker(IWDTMessages.clockError));
        optClkDiv.getItem("64").setIssueChecker(new SAP5IWDTStaticItemIssueChecker(IWDTMessages.clockError));
        optClkDiv.getItem("128").setIssueChecker(new SAP5IWDTStaticItemIssueChecker(IWDTMessages.clockError));
        optClkDiv.getItem("256").setIssueChecker(new SAP5IWDTStaticItemIssueChecker(IWDTMessages.clockError));
    }

    protected void updateIntVectNo() {
        IWDT_NMIUNDF_VECT = updateIntVectNo(SAP5IWDTConstants.IWDT_NMIUNDF);
    }

    /**
     * Resolves the interrupt function id bound to the given binding id and turns it into a vector
     * number string, or "" when nothing is allocated.
     */
    protected String updateIntVectNo(String id) {
        String number = "";
        IAllocatableInterruptSource alloc = this.getAdapter(IAllocatableInterruptSource.class);
        String intFunId = alloc.getBinding(id).getFunctionId();
        
        number = getVectNumberOfDynamicInterrupt(intFunId);
        
        return number;
    }

    /**
     * Uses the bundle's OSGi context to get the interrupt information service. It reads the
     * interrupts for this component's project and releases the service reference before walking
     * the collection it already holds. Each entry is cast to the RISC-V form, and the first
     * non-empty vector number is returned.
     */
    protected String getVectNumberOfDynamicInterrupt(String intFunId){
        BundleContext context = IWDTUtility.getBundle().getBundleContext();
        ServiceReference<IInterruptInformationService> srIntInfo = context.getServiceReference(IInterruptInformationService.class);
        IInterruptInformationService intInfo = IWDTUtility.getBundle().getBundleContext().getService(srIntInfo);
        ISMCProject smcProject = this.getAllocator().getContext().getProject();
        IInterruptInformationServiceEntry intInfoEntry = intInfo.getServiceEntry(smcProject);
        Collection<IInterruptInformation> intItems = intInfoEntry.getInterrupts();
        context.ungetService(srIntInfo);
        IInterruptInformation intItem;
        IRISCVInterruptInformation intRiscvInfo;
        String vecNo = "";
        Iterator<IInterruptInformation> it = intItems.iterator();
        while(it.hasNext() == true){
            intItem = it.next();
            intRiscvInfo = (IRISCVInterruptInformation)intItem;
            vecNo = getRISCVIntNo(intFunId, intRiscvInfo);
            if (!vecNo.isEmpty()){
                return vecNo;
            }
        }
        return "";
    }

    /**
     * Returns the allocated number of the first function whose id equals intFunId, as a decimal
     * string; a matching function with no allocation is skipped, and "" means no match.
     */
    protected String getRISCVIntNo(String intFunId, IRISCVInterruptInformation intRiscvInfo){
        String vecNo;
        Collection<IInterruptFunction> allocatedFuncs = intRiscvInfo.getAllocatedFunctions();
        IInterruptFunction funcItem;
        Iterator<IInterruptFunction> it = allocatedFuncs.iterator();
        while (it.hasNext() == true){
            funcItem = it.next();
            if (funcItem.getId().equals(intFunId)){
                if (funcItem.getAllocate() != null){
                    vecNo = String.valueOf(funcItem.getAllocate().getNumber());
                    return vecNo;
                }
            }
        }
        return "";
    }
    public String getIWDT_NMIUNDF_VECT() {
        return IWDT_NMIUNDF_VECT;
    }

}
