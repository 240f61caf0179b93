/*
 * Describes one TAU timer channel as an allocatable whose id and name join the Level0 unit and the
 * Level1 channel. Option setup forces the input source for channel 5 and masks clock and mode
 * items outside channels 1 and 3. Code setup first resolves the TAUm_ENDIn vector number through
 * the OSGi interrupt information service. It then registers header, body and user code built from
 * bundle templates. The resolved vector is kept in a field that VectTagCalculator reads, so
 * initializeCode must run before template tags are evaluated.
 */
package com.velrator.smc.tools.swc.cg.riscv.delaycount.sap5;

import com.velrator.smc.device.riscvtokyo5.interrupt.IRISCVInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swc.cg.riscv.delaycount.DelayCountUtility;
import com.velrator.smc.tools.swc.cg.riscv.delaycount.ip1.AbstractDelayCount;
import com.velrator.smc.tools.swc.cg.riscv.delaycount.sap5.ui.SAP5DelayCountCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

import java.util.Collection;
import java.util.Iterator;

import org.osgi.framework.ServiceReference;

/**
 * TAU Channel for SAPPORO5 device
 */
public class SAP5DelayCount extends AbstractDelayCount {
	/**
	 * Set from the Level1 channel in initializeOptionSource.
	 */
	protected String channelNo;
	/**
	 * The vector number of the TAUm_ENDIn interrupt as a decimal string. It is null until
	 * initializeCode runs and empty when no allocated vector matches.
	 */
	private String TAU_ENDI_VECT;
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new SAP5DelayCountCompositeSource(this);
	}

	public String getId() {
		// The id and the name concatenate unit and channel. For example, Level0 "0" and Level1 "3"
		// give "TAU03".
		return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}
	public String getName() {
		return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}
	public String getType() {
		return "TAU";
	}
	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.riscv.delaycount.sap5";
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The base options are prepared first so that the channel-specific changes below are
		// applied on top of them.
		super.initializeOptionSource(optionSource);
		channelNo = getChannel(ChannelLevel.Level1);
		// Channel 5 is given the Tin input source.
		if ("5".equals(channelNo)) {
			optionSource.getOption("InputSrc").setSelection("Tin");
		}

		// Operation Clock
		if (!"1".equals(channelNo) && !"3".equals(channelNo)) {
			// Channels other than 1 and 3 lose the CK2 and CK3 clocks and the mode setting,
			// matching Support8BitCondition.
			optionSource.getOption("OperationClock").getItem("CK2").setMasked(true);
			optionSource.getOption("OperationClock").getItem("CK3").setMasked(true);
			optionSource.getOption("ModeSetting").setMasked(true);
		}
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// update interrupt vector number.
		updateIntVectNo();

		// create and add header file.
		ICode code = new SAP5TAUConfigurationCHeadCode(this);
		// Templates come from the bundle in this order: tau.h for the header, tau.c for the body
		// and tau_user.c for the user code.
		code.setTempleate(DelayCountUtility.getBundle().getEntry("resource/template/SAPPORO5/tau.h"));
		codeSource.addCode(code);
		// create and add source file.
		code = new SAP5TAUConfigurationCBodyCode(this);
		code.setTempleate(DelayCountUtility.getBundle().getEntry("resource/template/SAPPORO5/tau.c"));
		codeSource.addCode(code);
		// create and add user file.
		code = new ConfigurationCUserCode(this);
		code.setTempleate(DelayCountUtility.getBundle().getEntry("resource/template/SAPPORO5/tau_user.c"));
		codeSource.addCode(code);
	}

	/**
	 * update interrupt vector number.
	 */
	protected void updateIntVectNo() {
		// Running this before the code objects are added makes the vector available to
		// VectTagCalculator when the templates are expanded.
		TAU_ENDI_VECT = updateIntVectNo("TAUm_ENDIn");
	}

	/**
	 * update interrupt vector number for each Interruption.
	 */
	protected String updateIntVectNo(String intId) {
		// get interrupt binder
		IAllocatableInterruptSource intSource = getAdapter(IAllocatableInterruptSource.class);
		
		// The interrupt id is turned into its bound function id, which is the key that the
		// allocated-function lists are searched by.
		String intFunId = intSource.getBinding(intId).getFunctionId();
		
		return getVectNumberOfDynamicInterrupt(intFunId);
	}

	/**
	 * get vector number of dynamic interrupt.
	 */
	protected String getVectNumberOfDynamicInterrupt(String intFunId) {
			
		// get the IRISCVInterruptInformation.
		ServiceReference<IInterruptInformationService> reference = DelayCountUtility.getBundle()
				.getBundleContext().getServiceReference(IInterruptInformationService.class);
		// The service is obtained through the bundle context and released right after the
		// project's entry is fetched. The interrupt collection is read from that entry afterwards.
		IInterruptInformationService interruptInfoService = DelayCountUtility.getBundle()
				.getBundleContext().getService(reference);
		ISMCProject smcProject = getAllocator().getContext().getProject();
		IInterruptInformationServiceEntry intServiceEntry = interruptInfoService.getServiceEntry(smcProject);
		DelayCountUtility.getBundle().getBundleContext().ungetService(reference);
		Collection<IInterruptInformation> interruptInfos = intServiceEntry.getInterrupts();

		// get vect no
		Iterator<IInterruptInformation> iterator = interruptInfos.iterator();
		// Each interrupt entry is cast to IRISCVInterruptInformation, so every item must be of
		// that type. The first non-empty vector number found is returned.
		while (iterator.hasNext()) {
			IInterruptInformation intItem = iterator.next();
			IRISCVInterruptInformation intRiscvInfo = (IRISCVInterruptInformation) intItem;
			String vecNo = getRISCVIntNo(intFunId, intRiscvInfo);
			if (!vecNo.isEmpty()) {
				return vecNo;
			}
		}
		// An empty string means that no interrupt has the function allocated to a vector.
		return "";
	}

	
	/**
	 * get allocated interrupt vector number of the given interrupt function.
	 */
	protected String getRISCVIntNo(String intFunId, IRISCVInterruptInformation intRiscvInfo) {
		// Looks for the first function whose id matches. A match without an allocation is passed
		// over and the scan continues.
		Iterator<IInterruptFunction> funcIter = intRiscvInfo.getAllocatedFunctions()
				.iterator();
		while (funcIter.hasNext()) {
			IInterruptFunction funcItem = funcIter.next();
			if (funcItem.getId().equals(intFunId)) {
				if (funcItem.getAllocate() != null) {
					return String.valueOf(funcItem.getAllocate().getNumber());
				}
			}
		}
		return "";
	}

	/**
	 * Read by VectTagCalculator. It returns null if updateIntVectNo has not run.
	 */
	public String getTAU_ENDI_VECT() {
		return TAU_ENDI_VECT;
	}
}
