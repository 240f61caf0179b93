/*
 * Defines the IICA slave code generator component for this device family. initializePin caches the
 * project's pin information entry. initializeCode then uses that entry to rewrite the SCLA and
 * SDAA port tags for the current channel. It also resolves the end-interrupt vector number from
 * the interrupt information service. Finally it registers the header, body and user C templates.
 * getIICaEndIVect exposes the vector number computed during initializeCode.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicaslave.sap5;

import com.velrator.smc.device.riscvtokyo5.interrupt.IRISCVInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swc.cg.riscv.iic.IICUtility;
import com.velrator.smc.tools.swc.cg.riscv.iic.iicaslave.ip1.AbstractIICAslave;
import com.velrator.smc.tools.swc.cg.riscv.iic.iicaslave.sap5.ui.IICACompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

import java.util.Collection;

/**
 * IICA
 *
 */
public class IICAslave extends AbstractIICAslave {

	/**
	 * Stays null until initializePin runs the pin service. modifyPortTagValue dereferences it, so
	 * it must be set before initializeCode rewrites the port tags.
	 */
	private IPinInformationServiceEntry pinInformationServiceEntry = null;
	/**
	 * Decimal vector number text set by updateIntVectNo. It is empty when no allocated interrupt
	 * function matches, and null before initializeCode has run.
	 */
	private String iicaEndIVect;

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new IICACompositeSource(this); 
	}

	@Override
	protected void initializePin(final AllocatablePinSource pinSource, final PinBinding annotation) {
		// The base class initializes pins first; only the cached project pin entry is added here.
		super.initializePin(pinSource, annotation);
		final ISMCProject project = this.getAllocator().getProject();
		// get Pin information.
		final ServiceWriter<IPinInformationService> parsePin = new ServiceWriter<IPinInformationService>(IPinInformationService.class) {
			@Override
			protected void operation(final IPinInformationService service) {
				// Stores the project's pin entry in the field when the writer runs, not when it is
				// created.
				pinInformationServiceEntry = service.getServiceEntry(project);
			}
		};
		parsePin.run();

	}

	@Override
	protected void initializeCode(final AllocatableCodeSource codeSource) {
		super.initializeCode(codeSource);
		// The pin name joins the tag key with the level-0 channel; for example, channel "0" gives
		// "SCLA0".
		modifyPortTagValue("SCLA","SCLA"+getChannel(ChannelLevel.Level0));
		modifyPortTagValue("SDAA","SDAA"+getChannel(ChannelLevel.Level0));
		// update the interrupt vector number
		updateIntVectNo();

		// add c code to fcodegenerator
		ICode code = new ConfigurationCHeadCode(this);
		// Head, body and user templates are added in this order, all taken from the IIC bundle's
		// slave template folder.
		code.setTempleate(IICUtility.getBundle().getEntry("resource/template/SAPPORO5_slave/iica.h"));
		codeSource.addCode(code);
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(IICUtility.getBundle().getEntry("resource/template/SAPPORO5_slave/iica.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(IICUtility.getBundle().getEntry("resource/template/SAPPORO5_slave/iica_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected String getBindingId() {
		return SAP5IICASlaveConstants.IICA_BINDING;
	}

	/**
	 * modify the port tag value
	 * 
	 * @param tagKey - the tag key
	 * @param pinname - the new pin name
	 */
	private void modifyPortTagValue(String tagKey, String pinname) {
		IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
		// Resolves the named pin function through the cached entry; a null result leaves the tag
		// untouched.
		IPinFunction pinFunc = this.pinInformationServiceEntry.getFun(pinname);
		IPinFunction portFunc = null;
		if (pinFunc != null) {
			// The function itself is used when it is a port or has no allocation. Otherwise the
			// port function of its allocated pin is used.
			if (pinFunc.isPort() || pinFunc.getAllocate() == null)
				portFunc = pinFunc;
			else
				portFunc = pinFunc.getAllocate().getPortFunction();
		}
		if(portFunc != null){
			TagBinding tag = (TagBinding)tags.getTag(tagKey);
			// The tag value becomes the port function's name, replacing the value set by the base
			// class.
			tag.setValue(portFunc.getName());
		}
	}

	/**
	 * Calculate IICA End Interrupt Vector No.
	 */
	protected void updateIntVectNo() {
		// "interrupt" is the binding id of the end interrupt in this component's interrupt source.
		this.iicaEndIVect = updateIntVectNo("interrupt");
	}

	/**
	 * Calculate Interrupt Vector No.
	 * 
	 * @param intId - the interrupt binding id
	 * @return String - the Interrupt Vector No
	 */
	protected String updateIntVectNo(String intId){
		IAllocatableInterruptSource intSource = getAdapter(IAllocatableInterruptSource.class);
		// Maps the binding to its function id, which is matched against allocated interrupt
		// functions.
		String intFuncId = intSource.getBinding(intId).getFunctionId();
		return getVectNumDynamicInt(intFuncId);
	}

	/**
	 * Get IICA End Interrupt Vector No. of RISCV Intc
	 * 
	 * @return String - the Interrupt Vector No of RISCV Intc
	 */
	protected String getVectNumDynamicInt(String intFuncId){
		// Interrupts are scanned in the order the service returns them. The first non-empty number
		// wins.
		for (IInterruptInformation intItem : getInterruptInfo()) {
			IRISCVInterruptInformation intRiscvInfo = (IRISCVInterruptInformation)intItem;
			String vectNo = getRISCVIntNo(intFuncId,intRiscvInfo);
			if (!vectNo.isEmpty())
				return vectNo;
		}
		// No interrupt holds an allocated function with this id.
		return "";
	}

	/**
	 * Get All Interrupts
	 * 
	 * @return All Interrupts
	 */
	protected Collection<IInterruptInformation> getInterruptInfo(){
		ServiceReader<IInterruptInformationService, Collection<IInterruptInformation>> reference 
						= new ServiceReader<IInterruptInformationService, Collection<IInterruptInformation>>(
								IInterruptInformationService.class) {
			@Override
			protected Collection<IInterruptInformation> operation(final IInterruptInformationService service) {
				// Looks up the interrupt entry for this component's project and hands back its
				// interrupt collection through run.
				IInterruptInformationServiceEntry intServiceEmtry = service.
														getServiceEntry(
						IICAslave.this.getProject());
				return intServiceEmtry.getInterrupts();
			}
		};
		return reference.run();
	}

	/**
	 * Get IICA End Interrupt No. of RISCV Intc
	 * 
	 * @return String - the Interrupt No of RISCV Intc
	 */
	protected String getRISCVIntNo(String intFuncId, IRISCVInterruptInformation intRiscvInfo){
		for(IInterruptFunction funcItem : intRiscvInfo.getAllocatedFunctions()){
			// Needs both a matching id and an allocation; a matching but unallocated function is
			// skipped, so the search goes on.
			if(funcItem.getId().equals(intFuncId) && (funcItem.getAllocate() != null)) {
				// The allocated number is returned as decimal text, such as "23".
				return String.valueOf(funcItem.getAllocate().getNumber());
			}
		}
		return "";
	}

	/**
	 * Get End interrupt vector No.
	 * 
	 * @return the end interrupt vector No.
	 */
	public String getIICaEndIVect() {
		return this.iicaEndIVect;
	}
}
