/*
 * Sets up the watchdog timer component for code generation. It builds a code source holding a
 * configuration header, a configuration body and a user code, each bound to a template from the
 * WDT bundle. It also resolves the vector number of the WDT_NMIUNDF interrupt. The lookup turns
 * the component's interrupt binding into a function ID, then scans the project's interrupt
 * information, taken from an OSGi service, for the entry that has that function allocated. The
 * result is kept in a field that tag calculators read through the public getter, so it reflects
 * the latest run of initializeCode.
 */
package com.velrator.smc.tools.swc.cg.riscv.wdt.sap5;

import com.velrator.smc.device.riscvtokyo5.interrupt.IRISCVInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swc.cg.riscv.wdt.ip1.AbstractWDT;
import com.velrator.smc.tools.swc.cg.riscv.wdt.sap5.ui.SAP5WDTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;

import java.util.Collection;
import java.util.Iterator;

import org.osgi.framework.ServiceReference;

public class SAP5WDT extends AbstractWDT {

	/**
	 * Vector number as a decimal string, or empty when no interrupt has the function allocated; it
	 * stays null until initializeCode has called updateIntVectNo.
	 */
	private String wdtNMIUNDFVector; // NMIUNDF

	/**
	 * return UI element of WDT configuration
	 */

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new SAP5WDTCompositeSource(this);
	}

	protected String getBindingId() {
		return SAP5WDTConstants.BINDING_ID_WDT;
	}

	/**
	 * initializeCode
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {

		// Initialize common settings
		super.initializeCode(codeSource);

		// Add information of interrupt number in interrupt set
		updateIntVectNo();

		// Configuration header code
		ICode code = new SAP5WDTConfigCHeadCode(this);
		// Each code object gets its own template entry, fetched by bundle-relative path from the
		// WDT bundle, before it is added to the source.
		code.setTempleate(com.velrator.smc.tools.swc.cg.riscv.wdt.WDTUtility
			.getBundle().getEntry("resource/template/SAPPORO5/wdt.h"));
		codeSource.addCode(code);

		// Configuration body code
		code = new SAP5WDTConfigCBodyCode(this);
		code.setTempleate(com.velrator.smc.tools.swc.cg.riscv.wdt.WDTUtility
			.getBundle().getEntry("resource/template/SAPPORO5/wdt.c"));
		codeSource.addCode(code);

		// User code
		code = new ConfigurationCUserCode(this);
		code.setTempleate(com.velrator.smc.tools.swc.cg.riscv.wdt.WDTUtility
			.getBundle().getEntry("resource/template/SAPPORO5/wdt_user.c"));
		codeSource.addCode(code);
	}

	/**
	 * Set operation code
	 */
	@Override
	protected AllocatableCodeSource initializeCodes() {
		// The subclass source is used so that its getGlobal can add the OFS0 option-byte global;
		// initializeCode fills it, and the filled source is returned.
		AllocatableCodeSource codeSource = new SAP5WDTAllocatableCodeSource(
			this);
		this.initializeCode(codeSource);
		return codeSource;

	}

	/**
	 * update Information of the interrupt number in interrupt set
	 */
	protected void updateIntVectNo() {
		// WDT_NMIUNDF
		wdtNMIUNDFVector = updateIntVectNo(
			SAP5WDTConstants.WDT_NMIUNDF);
	}

	/**
	 * Update Information of interrupt number in interrupt set
	 *
	 * @param intId
	 *            function ID.
	 *
	 * @return interrupt number.
	 */

	protected String updateIntVectNo(String intId) {
		IAllocatableInterruptSource intSource = this
			.getAdapter(IAllocatableInterruptSource.class);
		// The binding for the given ID supplies the function ID that the interrupt tables use,
		// giving the chain WDT_NMIUNDF, then binding, then function ID, then vector string.
		String intFunId = intSource.getBinding(intId).getFunctionId();
		String vecNo = getVectNumberOfDynamicInterrupt(intFunId);
		return vecNo;
	}

	/**
	 * Get number of interrupt system numbers (for Dynamic interrupt).
	 *
	 * @param intFunId,
	 *            function id.
	 *
	 * @return Interrupt system number.
	 */

	private String getVectNumberOfDynamicInterrupt(String intFunId) {
		// Both the reference and the service instance come from the WDT bundle's context; the
		// interrupt collection is read before ungetService releases the service, and only that
		// collection is used afterwards.
		ServiceReference<IInterruptInformationService> reference = com.velrator.smc.tools.swc.cg.riscv.wdt.WDTUtility
			.getBundle().getBundleContext()
			.getServiceReference(IInterruptInformationService.class);
		IInterruptInformationService interruptInfoService = com.velrator.smc.tools.swc.cg.riscv.wdt.WDTUtility
			.getBundle().getBundleContext().getService(reference);
		// Interrupt information is kept per project, so the project comes from the allocator's
		// context.
		ISMCProject smcProject = getAllocator().getContext().getProject();

		IInterruptInformationServiceEntry intServiceEntry = interruptInfoService
			.getServiceEntry(smcProject);

		Collection<IInterruptInformation> interruptInfos = intServiceEntry
			.getInterrupts();
		com.velrator.smc.tools.swc.cg.riscv.wdt.WDTUtility
			.getBundle().getBundleContext().ungetService(reference);
		Iterator iterator = interruptInfos.iterator();
		while (iterator.hasNext()) {
			IInterruptInformation intItem = null;
			intItem = (IInterruptInformation) iterator.next();
			// Each entry is cast to the RISC-V form, so an entry of any other type would throw
			// ClassCastException.
			IRISCVInterruptInformation intRiscvInfo = (IRISCVInterruptInformation) intItem;
			String vecNo = getRISCVIntNo(intFunId, intRiscvInfo);
			// The first entry that yields a non-empty number wins, and later entries are not
			// checked.
			if (!vecNo.isEmpty()) {
				return vecNo;
			}
		}
		// Empty when no entry has the function allocated; WDTVectTagCalculator passes this empty
		// value through unchanged.
		return "";
	}

	private String getRISCVIntNo(String intFunId,
		IRISCVInterruptInformation intRiscvInfo) {
		Iterator iterator = intRiscvInfo.getAllocatedFunctions().iterator();
		IInterruptFunction funcItem = null;
		while (iterator.hasNext()) {
			funcItem = (IInterruptFunction) iterator.next();

			// A function matches only if its ID equals the requested one and it has an allocation;
			// a matching but unallocated function is skipped. An allocated number 3 returns "3".
			if (funcItem.getId().equals(intFunId)
				&& funcItem.getAllocate() != null) {
				return String.valueOf(funcItem.getAllocate().getNumber());

			}
		}
		return "";
	}

	/**
	 * Get NMIUNDF vector number
	 *
	 * @return WDT NMIUNDF vector number
	 */
	public String getWdtNMIUNDFVector() {
		return wdtNMIUNDFVector;
	}
}
