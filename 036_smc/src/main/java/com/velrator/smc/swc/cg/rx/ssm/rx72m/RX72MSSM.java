/*
 * Specialises the SSM6 single-scan-mode base for RX72M. It supplies the binding id, the RX72M
 * panel factory and the template directory. Before code generation it fills the A/D interrupt
 * vector tags, and it reuses the RX66T body-code class. It also expands the ANLarger option label
 * to the AN116–AN120 range.
 */
package com.velrator.smc.swc.cg.rx.ssm.rx72m;

import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.swc.cg.rx.ssm.ip6.AbstractSSM6;
import com.velrator.smc.swc.cg.rx.ssm.rx72m.ui.RX72MSSMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.ssm.rx66t.RX66TSSMConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX72MSSM extends AbstractSSM6 {

	protected String rx72mTempDir = "resource/template/RX72M";

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.swc.cg.rx.ssm.rx72m";
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new RX72MSSMCompositeSource(this);
	}
	
	@Override
	public void initialize(Allocatable parent, Allocator allocator){
		super.initialize(parent, allocator);
		// These are assigned after super.initialize, so they override any values it set.
		tempDir = rx72mTempDir;
		tempWait = 30;
	}

	/**
	 * Both tags are filled before super.initializeCode runs. The S12ADI binding's function id
	 * gives the vector number for VECT_ADINo, and the same number, passed through
	 * checkVectNumberOfDynamicInterruptB, gives tagSLIBR_ADI.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource){
		IAllocatableInterruptSource interrupts = getAdapter(IAllocatableInterruptSource.class);
		// S12ADI
		IInterruptBinding interrupt = interrupts.getBinding("S12ADI");
		String  intName = interrupt.getFunctionId();
		String vectS12ADI = this.getVectNumberOfDynamicInterrupt(intName);
		IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
		final TagBinding tagADI =(TagBinding)tags.getTag("VECT_ADINo");
		tagADI.setValue(vectS12ADI);
		
		final TagBinding tagIntBADI =(TagBinding)tags.getTag("tagSLIBR_ADI");
		tagIntBADI.setValue(this.checkVectNumberOfDynamicInterruptB(vectS12ADI));
		
		super.initializeCode(codeSource);
	}
	
	/**
	 * RX72M shares the RX66T body-code generator.
	 */
	protected ConfigurationCBodyCode setBodyCode(){
		return new RX66TSSMConfigurationCBodyCode(this);
	}
	
	protected void setANLargerSamplingOption(AllocatableOptionSource options){
		Option anLargerOpt = options.getOption("ANLarger_Sampling");
		if(anLargerOpt != null){	
			// Replaces the "xxxx" placeholder, so "Sampling xxxx" becomes "Sampling AN116-AN120".
			// The current selection, cast to IDynamicItem, is then given the same name so both
			// labels match.
			anLargerOpt.setName(anLargerOpt.getName().replace("xxxx", "AN116-AN120"));
			IDynamicItem item = (IDynamicItem)anLargerOpt.getSelection();
			item.setName(anLargerOpt.getName());
		}
	}
	
}
