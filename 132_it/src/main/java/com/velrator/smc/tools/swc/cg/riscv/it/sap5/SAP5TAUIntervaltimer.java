/*
 * Prepares a TAU interval-timer allocatable for code generation, and exposes its two interrupt
 * vector numbers to tag calculators. The id and name come from the two channel levels, the UI
 * comes from a dedicated composite source, and three template-backed code objects are registered
 * (header, configuration body, user code). The option setup masks and resets settings according to
 * the active FilterMode item and the level-1 channel. Each vector number is found by turning an
 * interrupt binding into a function id. The project's interrupt information is then scanned for an
 * allocated function with that id, and "" results when none is found.
 */
package com.velrator.smc.tools.swc.cg.riscv.it.sap5;

import com.velrator.smc.device.riscvtokyo5.interrupt.IRISCVInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swc.cg.riscv.it.ITUtility;
import com.velrator.smc.tools.swc.cg.riscv.it.ip1.AbstractTAUIntervaltimer;
import com.velrator.smc.tools.swc.cg.riscv.it.sap5.ui.SAP5TAUIntervaltimerCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

import java.util.Collection;
import java.util.Iterator;

import org.osgi.framework.ServiceReference;

public class SAP5TAUIntervaltimer extends AbstractTAUIntervaltimer {
	/**
	 * Holds the vector number resolved for "TAUm_ENDIn"; it is null until updateIntVectNo runs,
	 * and "" when no allocated function matches.
	 */
	private String TAU_ENDI_VECT; // interrupt vect num macro
	/**
	 * Holds the vector number for "TAUm_MODE8_ENDIn", under the same null and "" rules as
	 * TAU_ENDI_VECT.
	 */
	private String TAU_MODE8_ENDI_VECT; // interrupt vect num macro in 8bit mode
	/**
	 * Lists the clock source item ids masked in 8-bit mode; ids the option does not define are
	 * ignored by maskCK0CK1Items.
	 */
	String[] listCLK0CLK01 = { "FCLK1", "FCLK8", "FCLK32", "FCLK128", "FCLK512", "FCLK2048", "FCLK8192",
			"FCLK32768" };

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.riscv.it.tau.sap5";
	}

	@Override
	public String getId() {
		// Concatenates "TAU" with both channel levels, e.g. level0 "0" and level1 "3" give
		// "TAU03"; getName returns the same string.
		return "TAU" + this.getChannel(ChannelLevel.Level0) + this.getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getName() {
		return "TAU" + this.getChannel(ChannelLevel.Level0) + this.getChannel(ChannelLevel.Level1);
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new SAP5TAUIntervaltimerCompositeSource(this);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		super.initializeCode(codeSource);
		// Fills both vector fields, which VectTagCalculator reads through the getters; before this
		// call they are null.
		updateIntVectNo();
		// Each code object is paired with its template entry from the ITUtility bundle before
		// being added to codeSource.
		ICode code = new SAP5TAUCHeadCode(this);
		code.setTempleate(ITUtility.getBundle().getEntry("resource/template/SAPPORO5/tau.h"));
		codeSource.addCode(code);
		code = new SAP5TAUConfigCBody(this);
		code.setTempleate(ITUtility.getBundle().getEntry("resource/template/SAPPORO5/tau.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(ITUtility.getBundle().getEntry("resource/template/SAPPORO5/tau_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		// Level-1 channel decides whether CK2 and CK3 stay selectable in 16-bit mode.
		String channel = this.getChannel(ChannelLevel.Level1);
		// mask option for Prescaler Settings and re-set default selection
		Option filterMode = optionSource.getOption("FilterMode");
		// In 16-bit mode, the 8-bit mode, split interval and H interrupt options are masked. In
		// 8-bit mode, the 16-bit prescaler and interval options are masked. When neither item is
		// active, only the superclass setup applies.
		if (filterMode.isActive("16bitCountMode")) {
			// masked Mode and Operation Setting
			this.setModeSettingMasked(optionSource);
			// Compared as strings, so only channels "1" and "3" keep CK2 and CK3, matching
			// Support8BitCondition.
			if (!channel.equals("1") && !channel.equals("3")) {
				this.set8BitPrescalerSettingMasked(optionSource);
			}
			// masked Interver Timer Settings
			this.setIntervalTimerSetingMasked(optionSource);
			// masked Interrupt Settings
			this.setInterruptSettingMasked(optionSource);
		} else if (filterMode.isActive("8bitCountMode")) {
			// masked 16bit Prescaler Settings
			this.set16BitPrescalerSettingMasked(optionSource);
			// mask 16bit Interval Timer Settings and set the 8bit interval values to 10
			optionSource.getOption("IntervalValue16bits").setMasked(true);
			optionSource.getOption("IntervalUnit16bits").setMasked(true);
			// Both default and current input are set so the shown and reset values agree;
			// TDRH8TagValueCalculator renders 10 as "0A".
			optionSource.getOption("IntervalValueH").getItem("intervalValueTextH").setDefaultInput("10");
			optionSource.getOption("IntervalValueH").getItem("intervalValueTextH").setInput("10");
			optionSource.getOption("IntervalValueL").getItem("intervalValueTextL").setDefaultInput("10");
			optionSource.getOption("IntervalValueL").getItem("intervalValueTextL").setInput("10");
		}
	}

	private void setModeSettingMasked(AllocatableOptionSource optionSource) {
		optionSource.getOption("ModeSetting").setMasked(true);
	}

	/**
	 * After masking, the selection and default are moved to an unmasked item (CK2, FCLK2), so
	 * neither the current value nor a reset lands on a hidden choice.
	 */
	private void set16BitPrescalerSettingMasked(AllocatableOptionSource optionSource) {
		Option operationClock = optionSource.getOption("OperationClock");
		Option clockSource = optionSource.getOption("ClockSource");

		operationClock.getItem("CK0").setMasked(true);
		operationClock.getItem("CK1").setMasked(true);
		operationClock.setSelection("CK2");
		operationClock.setDefaultSelection("CK2");

		maskCK0CK1Items(clockSource, listCLK0CLK01);
		clockSource.setSelection("FCLK2");
		clockSource.setDefaultSelection("FCLK2");

	}

	private void set8BitPrescalerSettingMasked(AllocatableOptionSource optionSource) {
		// Only applied in 16-bit mode on channels other than "1" and "3".
		optionSource.getOption("OperationClock").getItem("CK2").setMasked(true);
		optionSource.getOption("OperationClock").getItem("CK3").setMasked(true);
	}

	/**
	 * Masks the H and L interval pairs; the 16-bit interval options stay visible.
	 */
	private void setIntervalTimerSetingMasked(AllocatableOptionSource optionSource) {
		optionSource.getOption("IntervalValueH").setMasked(true);
		optionSource.getOption("IntervalUnitH").setMasked(true);
		optionSource.getOption("IntervalValueL").setMasked(true);
		optionSource.getOption("IntervalUnitL").setMasked(true);
	}

	private void setInterruptSettingMasked(AllocatableOptionSource optionSource) {
		optionSource.getOption("InterruptHEnable").setMasked(true);
		optionSource.getOption("PriorityH").setMasked(true);
	}

	/**
	 * maskCK0CK1Items
	 * 
	 * @param clockSource
	 * @param listCK0CK1
	 */
	private void maskCK0CK1Items(Option clockSource, String[] listCK0CK1) {
		// An id the option does not define returns null from getItem and is skipped.
		for (String itemid : listCK0CK1) {
			Item item = clockSource.getItem(itemid);
			if (item != null) {
				item.setMasked(true);
			}
		}
	}

	/*
	 * set TAUm_ENDIn TAUm_MODE8_ENDIn interrupt vec number to instance
	 */
	protected void updateIntVectNo() {
		// Each call resolves one interrupt id independently; either field can end up "" on its
		// own.
		this.TAU_ENDI_VECT = updateIntVectNo("TAUm_ENDIn");
		this.TAU_MODE8_ENDI_VECT = updateIntVectNo("TAUm_MODE8_ENDIn");
	}

	protected String updateIntVectNo(String intId) {
		IAllocatableInterruptSource intSource = this
				.getAdapter(IAllocatableInterruptSource.class);
		// The binding's function id links this allocatable's interrupt to an entry in the device's
		// interrupt function list.
		String intFunId = intSource.getBinding(intId).getFunctionId(); // interrupt function id
		String vectNo = getVectNumberOfDynamicInterrupt(intFunId);

		return vectNo;
	}

	/**
	 * Fetches the interrupt information service from the OSGi bundle context, takes the entry for
	 * this allocator's project, and returns the first non-empty number found across its
	 * interrupts.
	 */
	protected String getVectNumberOfDynamicInterrupt(String intFunId) {
		// Dynamically set Interrupt
		ServiceReference<IInterruptInformationService> reference = ITUtility.getBundle().getBundleContext()
				.getServiceReference(IInterruptInformationService.class);
		IInterruptInformationService interruptInfoService = ITUtility.getBundle().getBundleContext()
				.getService(reference);
		ISMCProject smcProject = this.getAllocator().getContext().getProject();
		IInterruptInformationServiceEntry intServiceEntry = interruptInfoService.getServiceEntry(smcProject);
		ITUtility.getBundle().getBundleContext().ungetService(reference);
		Collection<IInterruptInformation> interruptInfos = intServiceEntry.getInterrupts();

		// Every element is cast to IRISCVInterruptInformation, so a non-RISC-V entry raises
		// ClassCastException; scanning stops at the first interrupt that yields a number.
		for (Iterator iterator = interruptInfos.iterator(); iterator.hasNext();) {
			IInterruptInformation intItem = (IInterruptInformation) iterator.next();
			IRISCVInterruptInformation intRiscvInfo = (IRISCVInterruptInformation) intItem;
			String vecNo = getRISCVIntNo(intFunId, intRiscvInfo);
			if (!vecNo.isEmpty()) {
				return vecNo;
			}
		}

		// This "" passes unchanged through the getters to VectTagCalculator.
		return "";
	}

	protected String getRISCVIntNo(String intFunId, IRISCVInterruptInformation intRiscvInfo) {
		// A function with the matching id but a null allocation is skipped and the search
		// continues; an allocation numbered 12 gives "12".
		for (Iterator iterator = intRiscvInfo.getAllocatedFunctions().iterator(); iterator.hasNext();) {
			IInterruptFunction funcItem = (IInterruptFunction) iterator.next();
			if (!funcItem.getId().equals(intFunId)) {
				continue;
			}
			if (funcItem.getAllocate() != null) {
				// exist numbers in RISC-V
				return String.valueOf(funcItem.getAllocate().getNumber());
			}
		}
		return "";
	}
	
	public String getTAU_ENDI_VECT() {
		return this.TAU_ENDI_VECT;
	}

	public String getTAU_MODE8_ENDI_VECT() {
		return this.TAU_MODE8_ENDI_VECT;
	}
}
