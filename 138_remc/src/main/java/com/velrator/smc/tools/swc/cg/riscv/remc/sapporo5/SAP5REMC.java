/*
 * Configures one code-generation component by choosing its setting and binding ids, building its
 * settings panel, and registering C templates when code sources are set up. Before the templates
 * are added, it resolves the interrupt vector for REMC_OUTI. It finds the function id bound to
 * REMC_OUTI, reads the project's interrupt list from the interrupt information service, and takes
 * the allocated number of the first matching function. initializeCode must run before
 * getREMC_OUTI_VECT is read, because only that path fills the field.
 */
package com.velrator.smc.tools.swc.cg.riscv.remc.sapporo5;

import com.velrator.smc.device.riscvtokyo5.interrupt.IRISCVInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.tools.swc.cg.riscv.remc.REMCUtility;
import com.velrator.smc.tools.swc.cg.riscv.remc.ip1.AbstractREMC;
import com.velrator.smc.tools.swc.cg.riscv.remc.sapporo5.ui.SAP5REMCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;
import java.util.Iterator;

public class SAP5REMC extends AbstractREMC {
	/**
	 * Vector number of REMC_OUTI as text, or an empty string when no allocation matches; it stays
	 * null until initializeCode runs.
	 */
	private String REMC_OUTI_VECT;

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new SAP5REMCCompositeSource(this);
	}

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.riscv.remc.ip1";
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.riscv.remc.sap5";
	};

	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		super.initializeTag(tagSource, binding);
	}

	/**
	 * updateIntVectNo runs first so the vector is stored before any template is added; the header,
	 * body and user codes are then added in that order.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		updateIntVectNo();

		ICode code;

		code = new ConfigurationCHeadCode(this);
		code.setTempleate(REMCUtility.getBundle().getEntry("resource/template/SAPPORO5/remc.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(REMCUtility.getBundle().getEntry("resource/template/SAPPORO5/remc.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(REMCUtility.getBundle().getEntry("resource/template/SAPPORO5/remc_user.c"));
		codeSource.addCode(code);
	}

	protected void updateIntVectNo() {
		REMC_OUTI_VECT = updateIntVectNo("REMC_OUTI");
	}

	/**
	 * Looks up the function id bound to the given interrupt id through the interrupt source
	 * adapter, then resolves that function's vector number.
	 */
	protected String updateIntVectNo(String intId) {
		IAllocatableInterruptSource intSource = this
				.getAdapter(IAllocatableInterruptSource.class);

		String vecNo = "";
		String intFunId = intSource.getBinding(intId).getFunctionId();

		vecNo = getVectNumberOfDynamicInterrupt(intFunId);

		return vecNo;
	}

	/**
	 * Casts each interrupt entry to the RISC-V type and stops at the first one that yields a
	 * non-empty number; an empty list or no match returns an empty string.
	 */
	protected String getVectNumberOfDynamicInterrupt(String intFunId) {
		String vecNo = "";

		for (IInterruptInformation intItem : getInterruptInfo(intFunId)) {
			IRISCVInterruptInformation intRiscvInfo = (IRISCVInterruptInformation) intItem;
			vecNo = getRISCVIntNo(intFunId, intRiscvInfo);

			if (vecNo.isEmpty() == false) {
				break;
			}
		}

		return vecNo;
	}

	/**
	 * Fetches the interrupt list of this component's project from the service entry and returns
	 * whatever the ServiceReader's run produces.
	 */
	@SuppressWarnings("unchecked")
	protected Collection<IInterruptInformation> getInterruptInfo(final String intFunId) {
		@SuppressWarnings("rawtypes")
		ServiceReader<IInterruptInformationService, Collection<IInterruptInformation>> reference = new ServiceReader<IInterruptInformationService, Collection<IInterruptInformation>>(
				IInterruptInformationService.class) {

			@Override
			protected Collection<IInterruptInformation> operation(IInterruptInformationService service) {
				IInterruptInformationServiceEntry intServiceEntry = service.getServiceEntry(getProject());
				return intServiceEntry.getInterrupts();
			}

		};

		return reference.run();
	}

	/**
	 *
	 * @param intFunId
	 * @param intRiscvInfo
	 * @return vector number, or empty string if don't find
	 */
	protected String getRISCVIntNo(String intFunId, IRISCVInterruptInformation intRiscvInfo) {
		String vecNo = "";

		// Only a function whose id matches and that has an allocation counts, so a match without
		// one is skipped and a later entry can still supply the number; an allocated number 7
		// gives "7".
		for (IInterruptFunction funcItem : intRiscvInfo.getAllocatedFunctions()) {
			if (funcItem.getId().equals(intFunId)) {
				if (funcItem.getAllocate() != null) {
					vecNo = String.valueOf(funcItem.getAllocate().getNumber());
					break;
				}
			}
		}

		return vecNo;
	}

	public String getREMC_OUTI_VECT() {
		return REMC_OUTI_VECT;
	}

}
