/*
 * Configures an IICA master channel for code generation. It supplies its own composite source and
 * reads the project's pin information entry during pin setup. During code setup it rewrites the
 * SCLA and SDAA port tags, resolves the end interrupt vector number, and adds head, body and user
 * C code built from three bundled templates. initializeCode depends on initializePin having run
 * first, because modifyPortTagValue reads the pin entry that initializePin stores. The vector
 * number comes from the interrupt information service and is kept in a field that getIICaEndIVect
 * returns.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.sap5;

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
import com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.ip1.AbstractIICAmaster;
import com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.sap5.ui.SAP5IICACompositeSource;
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
import java.util.Iterator;

/**
 * IICA.
 *
 */
public class SAP5IICAmaster  extends AbstractIICAmaster  {
	/**
	 * Decimal text of the end interrupt's vector number, or an empty string when no allocated
	 * function matches; only updateIntVectNo() sets it.
	 */
	private String iicaEndIVect;
	/**
	 * Pin information for the current project. initializePin fills it and modifyPortTagValue reads
	 * it, so it stays null until initializePin runs.
	 */
	private IPinInformationServiceEntry pinInformationServiceEntry = null;

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new SAP5IICACompositeSource(this);
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		super.initializePin(pinSource, binding);
		ISMCProject project = getAllocator().getProject();
		// The anonymous writer captures project and stores the service entry into the field when
		// run() invokes its operation.
		ServiceWriter<IPinInformationService> parsePin = new ServiceWriter<IPinInformationService>( IPinInformationService.class) {
			
			@Override
			protected void operation(IPinInformationService service) {
				pinInformationServiceEntry = service.getServiceEntry(project);
				
			}
		};
		parsePin.run();
	}
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		super.initializeCode(codeSource);
		// Each pin name is the literal plus the Level0 channel, so channel 0 looks up pin SCLA0,
		// and tag SCLA receives that pin's port function name.
		modifyPortTagValue("SCLA","SCLA"+getChannel(ChannelLevel.Level0));
		modifyPortTagValue("SDAA","SDAA"+getChannel(ChannelLevel.Level0));
		
		// Refreshes iicaEndIVect from the current interrupt binding each time code is initialized.
		updateIntVectNo();
		
		// The head, body and user C code objects each take a template from the IIC bundle and are
		// added to the code source in that order.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(IICUtility.getBundle().getEntry("resource/template/SAPPORO5/iica.h"));
		codeSource.addCode(code);
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(IICUtility.getBundle().getEntry("resource/template/SAPPORO5/iica.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(IICUtility.getBundle().getEntry("resource/template/SAPPORO5/iica_user.c"));
		codeSource.addCode(code);
	}
	
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.riscv.iicamaster.sap5";
	}
	
	/**
	 * Picks a port function for pinname: the pin function itself when it is a port or has no
	 * allocation, otherwise the port function of its allocation. The tag under tagKey, cast to
	 * TagBinding, changes only when such a function exists, so an unknown pin leaves the tag as it
	 * was.
	 */
	private void modifyPortTagValue(String tagKey, String pinname){
		IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
		IPinFunction pinFunc = pinInformationServiceEntry.getFun(pinname);
		IPinFunction portFunc = null;
		if (pinFunc!= null){
			if (pinFunc.isPort() ||(pinFunc.getAllocate() == null)   ){
				portFunc = pinFunc;
			} else{
				portFunc = pinFunc.getAllocate().getPortFunction();
			}
		}
		if (portFunc != null){				
			TagBinding tag = (TagBinding) tags.getTag(tagKey);
			tag.setValue(portFunc.getName());	
		}
		
	}

	protected void updateIntVectNo(){
		this.iicaEndIVect = updateIntVectNo("interrupt");
	}
	/**
	 * Maps an interrupt binding id to its function id, then passes that id to getVectNumDynamicInt
	 * to get a vector number.
	 */
	protected String updateIntVectNo(String intId){
		IAllocatableInterruptSource intSource = getAdapter(IAllocatableInterruptSource.class);
		String intFuncId = intSource.getBinding(intId).getFunctionId();
		return getVectNumDynamicInt(intFuncId);
			
	}
	/**
	 * Returns the first non-empty vector number found across all interrupt entries, or an empty
	 * string when none matches. Each entry is cast to IRISCVInterruptInformation, so the service
	 * must return only that type.
	 */
	protected String getVectNumDynamicInt(String intFuncId){
		Collection<IInterruptInformation> intInfos = getInterruptInfo();
		for (IInterruptInformation intItem : intInfos) {
			IRISCVInterruptInformation intRiscvInfo = (IRISCVInterruptInformation) intItem;
			String vectNo = getRISCVIntNo(intFuncId, intRiscvInfo);
			if(!vectNo.isEmpty()){
				return vectNo;
			}
		}
		return "";
		
	}
	/**
	 * Reads the interrupt list of this project's interrupt information entry, and run() returns
	 * what the operation returns.
	 */
	protected Collection<IInterruptInformation> getInterruptInfo(){
		ServiceReader<IInterruptInformationService, Collection<IInterruptInformation>> reference = new ServiceReader<IInterruptInformationService, Collection<IInterruptInformation>>(
				IInterruptInformationService.class) {
				@Override
				protected Collection<IInterruptInformation> operation(IInterruptInformationService service) {
					IInterruptInformationServiceEntry intServiceEmtry = service.getServiceEntry(SAP5IICAmaster.this.getProject());
					Collection<IInterruptInformation> ll = intServiceEmtry.getInterrupts();
					return ll;
			}

		};
		return reference.run();

	}
	/**
	 * Returns, as decimal text, the allocated number of the first function whose id equals
	 * intFuncId and which has an allocation. For example, a match allocated number 24 gives "24".
	 * Matching functions without an allocation are skipped, and no match gives an empty string.
	 */
	protected String getRISCVIntNo(String intFuncId, IRISCVInterruptInformation intRiscvInfo){
		for (IInterruptFunction funcItem : intRiscvInfo.getAllocatedFunctions()) {
			if (funcItem.getId().equals(intFuncId) && (funcItem.getAllocate() != null)) {
				return String.valueOf(funcItem.getAllocate().getNumber());
			}
		}		
		return "";
		
		
	}
	public String getIICaEndIVect() {
		return iicaEndIVect;
	}
	
	
}
