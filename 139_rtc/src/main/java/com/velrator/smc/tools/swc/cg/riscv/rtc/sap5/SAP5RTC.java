/*
 * Configures an RTC allocatable for one device family. It builds its settings UI and options, and
 * registers header, body and user C templates. Before the templates are registered, it resolves
 * the alarm interrupt's vector number through the OSGi interrupt information service. The number
 * is cached as a string in RTC_ALM_PDR_VECT, which VectTagCalculator reads back when filling tags.
 */
package com.velrator.smc.tools.swc.cg.riscv.rtc.sap5;

import com.velrator.smc.device.riscvtokyo5.interrupt.IRISCVInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swc.cg.riscv.rtc.RTCUtility;
import com.velrator.smc.tools.swc.cg.riscv.rtc.ip1.AbstractRTC;
import com.velrator.smc.tools.swc.cg.riscv.rtc.sap5.ui.SAP5RTCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

import java.util.Collection;
import java.util.Iterator;

import org.osgi.framework.ServiceReference;

/**
 * RTC 
 *
 */
public class SAP5RTC extends AbstractRTC {
	/**
	 * Decimal vector number of the alarm interrupt, or "" when no allocated function matches. It
	 * stays null until updateIntVectNo() runs.
	 */
	private String RTC_ALM_PDR_VECT;

	@Override
	protected AbstractCompositeSource initializeComposite() {
		// The returned source builds SAP5RTCComposite, which may drop the 1 Hz output button.
		return new SAP5RTCCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return SAP5RTCConstants.RTC_BINDING_SAP5;
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		// 16-pin device: no 1Hz output, low-speed clock is the only clock source
		if(RTCUtility.getPinCount(this.getProject()) == 16){
			optionSource.getOption("enable1hzout").setMasked(true);
			optionSource.getOption("clocksource").setSelection("lowspeedclock");
			optionSource.getOption("clocksource").getItem("subclock").setMasked(true);
			optionSource.getOption("clocksource").getItem("rtcclock").setMasked(true);
		}
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Runs before any code object is added, so the vector field is filled by the time template
		// tags can read it.
		this.updateIntVectNo();

		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(RTCUtility.getBundle().getEntry("resource/template/SAPPORO5/rtc.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(RTCUtility.getBundle().getEntry("resource/template/SAPPORO5/rtc.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(RTCUtility.getBundle().getEntry("resource/template/SAPPORO5/rtc_user.c"));
		codeSource.addCode(code);
	}
	
	protected void updateIntVectNo(){
		// Resolves the vector for the RTC_ALM interrupt binding and overwrites any earlier value.
		RTC_ALM_PDR_VECT = this.updateIntVectNo(SAP5RTCConstants.RTC_ALM);
	}
	
	protected String updateIntVectNo(String intId){
		String id ;
		IAllocatableInterruptSource intSource = getAdapter(IAllocatableInterruptSource.class);
		// Maps the binding to its interrupt function id, which getVectNumberOfDynamicInterrupt
		// then searches for among the project's interrupts.
		id = intSource.getBinding(intId).getFunctionId();
		String vecNo = this.getVectNumberOfDynamicInterrupt(id);
		return vecNo;
	}
	
	protected String getVectNumberOfDynamicInterrupt(String intFunId){
		ServiceReference<IInterruptInformationService> reference = RTCUtility.getBundle().getBundleContext().getServiceReference(IInterruptInformationService.class);
		IInterruptInformationService interruptInfoService = RTCUtility.getBundle().getBundleContext().getService(reference);
		ISMCProject smcProject = this.getAllocator().getContext().getProject();
		IInterruptInformationServiceEntry intServiceEntry = interruptInfoService.getServiceEntry(smcProject);
		Collection<IInterruptInformation> interruptInfos = intServiceEntry.getInterrupts();
		// The service is released before the loop, which only uses the collection already taken
		// from the entry.
		RTCUtility.getBundle().getBundleContext().ungetService(reference);
	
		for(IInterruptInformation intItem : interruptInfos){
			// Every interrupt entry is cast to the RISC-V interface, so the project's interrupt
			// list must contain only that type.
			IRISCVInterruptInformation intRiscvInfo = (IRISCVInterruptInformation) intItem;
			String vecNo = getRISCVIntNo(intFunId, intRiscvInfo);
			// The first interrupt whose allocated functions yield a number wins, and later matches
			// are ignored.
			if(!vecNo.isEmpty()){
				return vecNo;
			}
		}
		return "";
	}
	
	
	protected String getRISCVIntNo(String intFunId, IRISCVInterruptInformation intRiscvInfo){
		for(IInterruptFunction funcItem : intRiscvInfo.getAllocatedFunctions()){
			// A function with a matching id but no allocation is skipped, so an unallocated
			// interrupt yields "" rather than a number.
			if(funcItem.getId().equals(intFunId) && funcItem.getAllocate() != null){
				return String.valueOf(funcItem.getAllocate().getNumber());
			}
		}
		return "";
	}

	public String getRTC_ALM_PDR_VECT() {
		return this.RTC_ALM_PDR_VECT;
	}
}
