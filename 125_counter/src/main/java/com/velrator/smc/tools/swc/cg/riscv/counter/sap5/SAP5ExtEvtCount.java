/*
 * Describes a timer-array channel used as an external event counter. Its id and name join the
 * Level0 and Level1 channel numbers. It masks the options the channel cannot use and registers the
 * header, body and user C templates. While initializing code, it looks up the vector number
 * allocated to the function bound to the TAUm_ENDIn interrupt. It does this through the OSGi
 * interrupt information service for the current project and stores the result in a field. Tag
 * calculators read that field through getTAU_ENDI_VECT, so the field holds a lookup result only
 * after initializeCode has run.
 */
package com.velrator.smc.tools.swc.cg.riscv.counter.sap5;

import com.velrator.smc.device.riscvtokyo5.interrupt.IRISCVInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swc.cg.riscv.counter.CounterUtility;
import com.velrator.smc.tools.swc.cg.riscv.counter.ip1.AbstractExtEvtCount;
import com.velrator.smc.tools.swc.cg.riscv.counter.sap5.ui.SAP5ExtEvtCountCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

import java.util.Collection;
import java.util.Iterator;

import org.osgi.framework.ServiceReference;

public class SAP5ExtEvtCount extends AbstractExtEvtCount {
	
	/**
	 * Vector number cached by updateIntVectNo(). It is null until initializeCode runs, and it is
	 * empty when no allocated vector matched.
	 */
	private String TAU_ENDI_VECT;
	
	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.riscv.counter.sap5";
	}

	@Override
	public String getId() {		
		// Level0 "0" and Level1 "5" give "TAU05". getName builds the same string.
		return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getName() {
		return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}
	
	@Override
	protected ICompositeSource initializeComposite() {
	    return new SAP5ExtEvtCountCompositeSource(this);
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The base setup runs first, and the vector lookup then runs before the three templates
		// are added.
		super.initializeCode(codeSource);		
				
		updateIntVectNo();
		
		ICode code = new SAP5TAUConfigurationCHeadCode(this);
		code.setTempleate(CounterUtility.getBundle().getEntry("resource/template/SAPPORO5/tau.h"));
		codeSource.addCode(code);
		
		code = new SAP5TAUConfigurationCBodyCode(this);
		code.setTempleate(CounterUtility.getBundle().getEntry("resource/template/SAPPORO5/tau.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(CounterUtility.getBundle().getEntry("resource/template/SAPPORO5/tau_user.c"));
		codeSource.addCode(code);
	}
	
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
							
		// channel 5 only support InputSrc
	    String channel = getChannel(ChannelLevel.Level1);
		// Only channel "5" keeps the InputSrc option.
		if (!"5".equals(channel)) {//other channel not support
			optionSource.getOption("InputSrc").setMasked(true);
		}
		
		// channel 1 and channel 3 support Mode setting option
	    if (!(channel.equals("1") || channel.equals("3"))) {
	    	optionSource.getOption("ModeSetting").setMasked(true);
	    	//Other channel do not support CK2 and CK3 of Operation clock
	    	optionSource.getOption("OperationClock").getItem("CK2").setMasked(true);
	        optionSource.getOption("OperationClock").getItem("CK3").setMasked(true);
	    }
	}


    /**
     * Resolves the TAUm_ENDIn binding and caches its vector number for getTAU_ENDI_VECT.
     */
    protected void updateIntVectNo() {
        this.TAU_ENDI_VECT = updateIntVectNo("TAUm_ENDIn");        
    }
    

    /**
     * Looks up the function id bound to the given interrupt binding id. It then converts that id
     * into a vector number string, which is empty when none is allocated.
     */
    protected String updateIntVectNo(String intId) {    	
    	String vectNo = "";
    	
		IAllocatableInterruptSource intSource = getAdapter(IAllocatableInterruptSource.class);
		String intFunId = intSource.getBinding(intId).getFunctionId();
		vectNo = getVectNumberOfDynamicInterrupt(intFunId);

		return vectNo;
    }

    
    /**
     * Scans the project's interrupts in collection order and returns the first vector number
     * allocated to intFunId, or "" if there is none.
     */
    protected String getVectNumberOfDynamicInterrupt(String intFunId) {
		
		ServiceReference<IInterruptInformationService> reference = 
			CounterUtility.getBundle().getBundleContext().getServiceReference(IInterruptInformationService.class);
	
		IInterruptInformationService interruptInfoService = 
			CounterUtility.getBundle().getBundleContext().
			getService(reference);
		
		ISMCProject smcProject = getAllocator().getContext().getProject(); 
		
		// 1. get interrupt information
		IInterruptInformationServiceEntry intServiceEntry = interruptInfoService.getServiceEntry(smcProject);
		// The service is released as soon as the project's entry has been fetched. The entry's
		// interrupt collection is read after that release.
		CounterUtility.getBundle().getBundleContext().ungetService(reference);
		
		// 2. find the first interrupt that has a vector number for the function
		Collection<IInterruptInformation> interruptInfos = intServiceEntry.getInterrupts();
		for (Iterator iterator = interruptInfos.iterator(); iterator.hasNext();) {
			IInterruptInformation intItem = (IInterruptInformation) iterator.next();
			// The cast requires every interrupt the service reports to be RISC-V interrupt
			// information. Any other type throws ClassCastException.
			IRISCVInterruptInformation intRiscvInfo = (IRISCVInterruptInformation)intItem;
			
			String vecNo = getRISCVIntNo(intFunId, intRiscvInfo);

			if (!vecNo.isEmpty()) {
				return vecNo;
			}
		}
			
		return "";
    }


	/**
	 * Returns the allocated vector number of the first function of this interrupt whose id equals
	 * intFunId. It returns "" when none matches or when no match has an allocation.
	 */
	protected String getRISCVIntNo(String intFunId, IRISCVInterruptInformation intRiscvInfo) {

		// Search the allocated functions of this interrupt
		Collection<IInterruptFunction> allocatedFuncs = intRiscvInfo.getAllocatedFunctions();
		for (Iterator funcIterator = allocatedFuncs.iterator(); funcIterator.hasNext();) {
			IInterruptFunction funcItem = (IInterruptFunction)funcIterator.next();

			// Match the bound function ID
			String tempFunId = funcItem.getId();
			if (tempFunId.equals(intFunId)) {
				// A matching function with no allocation is skipped, so the search goes on through
				// the remaining functions.
				if (funcItem.getAllocate() != null) {
					// Return the allocated vector number
					return String.valueOf(funcItem.getAllocate().getNumber());
				}
			}
		}
		
		return "";
	}


	public String getTAU_ENDI_VECT() {
		return TAU_ENDI_VECT;
	}

}
