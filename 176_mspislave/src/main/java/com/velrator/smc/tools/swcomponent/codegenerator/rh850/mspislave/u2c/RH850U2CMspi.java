/*
 * Configures an MSPI slave component for the U2C device on top of AbstractMspiSlave: it supplies
 * the composite UI, registers three template-based code generators, adjusts option names, masks
 * and value calculators, filters interrupt bindings and assigns their handler names, and disables
 * tags. Most choices depend on the filter mode string (receive, transmit or both, compared
 * case-insensitively) and on the level-0 channel, which is parsed as a decimal unit number. The
 * code, option and tag overrides call super first. initializeInt calls super last, and only for
 * the bindings it keeps, while initDriveStrengthOptions does not call super at all.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.FalseCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.MSPISlaveUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1.AbstractMspiSlave;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2c.ui.RH850U2CCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;

import org.eclipse.osgi.util.NLS;

public class RH850U2CMspi extends AbstractMspiSlave {
	/**
	 * Identifier returned from getBindingId.
	 */
	public static final String SLAVE_U2C_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2c";
	
	/**
	 * Unit number parsed from the level-0 channel in initializeOptionSource; it is read only
	 * there, to hide the TX and RX priority options for units above 1.
	 */
	private int unit;
	/**
	 * This prefix and the DTS one below are joined with a trigger base number, e.g. DMAMSPI plus 8
	 * gives DMAMSPI8.
	 */
	private String DMATriggerNameHeader = "DMAMSPI";
	private String DTSTriggerNameHeader = "DTSMSPI";

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RH850U2CCompositeSource(this);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Base code generators are registered first, then the three U2C templates are added in
		// header, source, user-source order.
		super.initializeCode(codeSource);

		// generate mspi.h code
		ICode code = new MSPIConfigCHeadCode(this);
		code.setTempleate(MSPISlaveUtility.getBundle().getEntry("resource/template/RH850U2C/mspi.h"));
		codeSource.addCode(code);

		// generate mspi.c code
		code = new MSPIConfigCBodyCode(this);
		code.setTempleate(MSPISlaveUtility.getBundle().getEntry("resource/template/RH850U2C/mspi.c"));
		codeSource.addCode(code);
		
		// generate mspi_user.c code
		code = new ConfigurationCUserCode(this);
		code.setTempleate(MSPISlaveUtility.getBundle().getEntry("resource/template/RH850U2C/mspi_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		
		// Priority options are renamed before any masking; options that are absent are skipped.
		renameOptions(optionSource);
	
		// Integer.parseInt throws NumberFormatException if the level-0 channel is not a plain
		// decimal number, which stops the rest of the option setup.
		unit = Integer.parseInt(getChannel(ChannelLevel.Level0));
		
		// Names or hides the DMA and DTS trigger items for this unit.
		initTriggerOptions(optionSource);
		
		// Error and frame-end interrupt selections are shown in every mode, while TX and RX
		// visibility follows the filter mode below; a mode other than the three named leaves TX
		// and RX as the base setup left them.
		optionSource.getAnyOption("INTMSPInCSERRIntSelection").setMasked(false);
		optionSource.getAnyOption("INTMSPInCSFEIntSelection").setMasked(false);
		if (getFilterMode().equalsIgnoreCase("receive")) {
			optionSource.getAnyOption("INTMSPInCSTXIntSelection").setMasked(true);
			optionSource.getAnyOption("INTMSPInCSRXIntSelection").setMasked(false);
		} else if (getFilterMode().equalsIgnoreCase("transmit")) {
			optionSource.getAnyOption("INTMSPInCSRXIntSelection").setMasked(true);
			optionSource.getAnyOption("INTMSPInCSTXIntSelection").setMasked(false);
		} else if (getFilterMode().equalsIgnoreCase("both")) {
			optionSource.getAnyOption("INTMSPInCSTXIntSelection").setMasked(false);
			optionSource.getAnyOption("INTMSPInCSRXIntSelection").setMasked(false);
		}
		
		// Units 2 and above hide txnpriority and rxnpriority; for units 0 and 1 these keep
		// whatever mask the base setup gave them.
		if (unit > 1) {
			optionSource.getAnyOption("txnpriority").setMasked(true);
			optionSource.getAnyOption("rxnpriority").setMasked(true);
		}
		
		// These calculators set their two RAM end-offset fields to 0x1000 and 0x11FF after the
		// base trigger registration.
		optionSource.getOption("framecount").getItem("frame").setValueCalculator(new U2CMSPIFrameCountCalculator());
		optionSource.getOption("length").getItem("frame").setValueCalculator(new U2CMSPIFrameLengthCalculator());
		optionSource.getOption("startaddress").getItem("address")
				.setValueCalculator(new U2CMSPIStartAddressCalculator());
		
		// Each of the three stage size items gets its own calculator instance.
		optionSource.getOption("stagesize").getItem("size8").setValueCalculator(new U2CMSPIStageSizeCalculator());
		optionSource.getOption("stagesize").getItem("size16").setValueCalculator(new U2CMSPIStageSizeCalculator());
		optionSource.getOption("stagesize").getItem("size32").setValueCalculator(new U2CMSPIStageSizeCalculator());
		
		// These hardware trigger items are hidden for this device.
		String[] ipHwTrigerItem = { "INTP00","INTP10","INTP20","INTP30","MCS0_IRQ0","MCS0_IRQ1","MCS0_IRQ2","MCS0_IRQ3","MCS0_IRQ4","MCS0_IRQ5","MCS0_IRQ6","MCS0_IRQ7","MCS2_IRQ0","MCS2_IRQ1","MCS2_IRQ2","MCS2_IRQ3","INTTPTMU20","INTTPTMU21","INTTPTMU22","INTTPTMU23","INTTPTMU30","INTTPTMU31","INTTPTMU32","INTTPTMU33"};
		for(String item : ipHwTrigerItem)
		{
			optionSource.getOption("hwTrigger").getItem(item).setMasked(true);
		}
		// These hardware trigger items are made visible; they are looked up with getAnyItem, while
		// the hidden list above uses getItem.
		String[] ipOpenHwTrigerItem = { "IRQ0","IRQ1","IRQ2","IRQ3","GTMMSPICFG00","GTMMSPICFG01","GTMMSPICFG02","GTMMSPICFG10","GTMMSPICFG11","GTMMSPICFG12","GTMMSPICFG20","GTMMSPICFG21","GTMMSPICFG22"};
		for(String item : ipOpenHwTrigerItem)
		{
			optionSource.getOption("hwTrigger").getAnyItem(item).setMasked(false);
		}
	}

	/**
	 * Replaces the base drive strength setup: the serial output drive strength is hidden only in
	 * receive mode and shown for transmit, both or any other mode.
	 */
	@Override
	protected void initDriveStrengthOptions(AllocatableOptionSource optionSource) {
		if (getFilterMode().equalsIgnoreCase("receive")) {
			optionSource.getAnyOption("MSPInSODriveStrength").setMasked(true);
		} else {
			optionSource.getAnyOption("MSPInSODriveStrength").setMasked(false);
		}
	}

	/**
	 * Decides whether a binding is kept. For units other than 0 and 1 (see getInterrupt), MSPInTXm
	 * and MSPInRXm are dropped; for units 0 and 1, receive mode drops MSPInTXm, transmit mode
	 * drops MSPInRXm, and both keeps both. A dropped binding returns early, so it is neither added
	 * to the source nor passed to super.initializeInt.
	 */
	@Override
	protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {
		if (getInterrupt() == false) {
			if ("MSPInTXm".equals(binding.getId()) ||
					"MSPInRXm".equals(binding.getId())) {
				return;
			}
		} else {
			if (getFilterMode().equalsIgnoreCase("receive")) {
				if ("MSPInTXm".equals(binding.getId())) {
					return;
				}
			} else if (getFilterMode().equalsIgnoreCase("transmit")) {
				if ("MSPInRXm".equals(binding.getId())) {
					return;
				}
			}
		}
		
		// A kept binding is added first and then given its handler on the same object.
		interruptSource.addBinding(binding);
		
		// Each listed id maps to one handler function name, e.g. MSPI_INTMSPICSRX2 gets
		// r_mspi_interrupt_receive_mspicsrx2; ids not listed keep whatever handler they already
		// had.
		String id = binding.getId();
		if ("MSPI_INTMSPICSTX0".equals(id)) {
			binding.setInterruptHanlder(new MSPIInterruptHandler("r_mspi_interrupt_send_mspicstx0"));
		}
		if ("MSPI_INTMSPICSTX1".equals(id)) {
			binding.setInterruptHanlder(new MSPIInterruptHandler("r_mspi_interrupt_send_mspicstx1"));
		}
		if ("MSPI_INTMSPICSTX2".equals(id)) {
			binding.setInterruptHanlder(new MSPIInterruptHandler("r_mspi_interrupt_send_mspicstx2"));
		}
		if ("MSPI_INTMSPICSTX3".equals(id)) {
			binding.setInterruptHanlder(new MSPIInterruptHandler("r_mspi_interrupt_send_mspicstx3"));
		}
		if ("MSPI_INTMSPICSRX0".equals(id)) {
			binding.setInterruptHanlder(new MSPIInterruptHandler("r_mspi_interrupt_receive_mspicsrx0"));
		}
		if ("MSPI_INTMSPICSRX1".equals(id)) {
			binding.setInterruptHanlder(new MSPIInterruptHandler("r_mspi_interrupt_receive_mspicsrx1"));
		}
		if ("MSPI_INTMSPICSRX2".equals(id)) {
			binding.setInterruptHanlder(new MSPIInterruptHandler("r_mspi_interrupt_receive_mspicsrx2"));
		}
		if ("MSPI_INTMSPICSRX3".equals(id)) {
			binding.setInterruptHanlder(new MSPIInterruptHandler("r_mspi_interrupt_receive_mspicsrx3"));
		}
		if ("MSPI_INTMSPICSERR0".equals(id)) {
			binding.setInterruptHanlder(new MSPIInterruptHandler("r_mspi_interrupt_error_mspicserr0"));
		}
		if ("MSPI_INTMSPICSERR1".equals(id)) {
			binding.setInterruptHanlder(new MSPIInterruptHandler("r_mspi_interrupt_error_mspicserr1"));
		}
		if ("MSPI_INTMSPICSERR2".equals(id)) {
			binding.setInterruptHanlder(new MSPIInterruptHandler("r_mspi_interrupt_error_mspicserr2"));
		}
		if ("MSPI_INTMSPICSERR3".equals(id)) {
			binding.setInterruptHanlder(new MSPIInterruptHandler("r_mspi_interrupt_error_mspicserr3"));
		}
		if ("MSPI_INTMSPICSFE0".equals(id)) {
			binding.setInterruptHanlder(new MSPIInterruptHandler("r_mspi_interrupt_frameend_mspicsfe0"));
		}
		if ("MSPI_INTMSPICSFE1".equals(id)) {
			binding.setInterruptHanlder(new MSPIInterruptHandler("r_mspi_interrupt_frameend_mspicsfe1"));
		}
		if ("MSPI_INTMSPICSFE2".equals(id)) {
			binding.setInterruptHanlder(new MSPIInterruptHandler("r_mspi_interrupt_frameend_mspicsfe2"));
		}
		if ("MSPI_INTMSPICSFE3".equals(id)) {
			binding.setInterruptHanlder(new MSPIInterruptHandler("r_mspi_interrupt_frameend_mspicsfe3"));
		}
		// Base processing runs last, after any handler has been assigned.
		super.initializeInt(interruptSource, binding);
	}
	
	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		// In receive mode both data consistency tags get a FalseCondition after the base setup,
		// replacing any condition it set on them.
		super.initializeTagSource(tagSource);
		if (getFilterMode().equalsIgnoreCase("receive")) {
			tagSource.getTag("DataConsistency_Dis").setCondition(new FalseCondition());
			tagSource.getTag("DataConsistency_Ena").setCondition(new FalseCondition());
		}
	}

	/**
	 * True only when the level-0 channel is exactly the string 0 or 1; a value such as 00 gives
	 * false even though it parses to 0.
	 */
	private boolean getInterrupt() {
		if ("0".equals(getChannel(ChannelLevel.Level0)) || "1".equals(getChannel(ChannelLevel.Level0))) {
			return true;
		}

		return false;
	}

	@Override
	protected String getBindingId() {
		return SLAVE_U2C_BINDING;
	}
	
	private void initTriggerOptions(AllocatableOptionSource optionSource) {
		// This local shadows the unit field and parses the channel again, so the method does not
		// depend on the field being set first.
		int unit = Integer.parseInt(getChannel(ChannelLevel.Level0));
		// Channel is fixed at 0, so every channel term in the base-number methods is 0; e.g. unit
		// 1 gives DMA base 8 and DTS base 16.
		int channel = 0;
		
		String DMATrigerActualName = getDMAActualTriggerName(unit, channel);
		
		Item itmDMATrigger = optionSource.getOption("triggerdmaselect").getItem("dmaselectenable");
		
		// A null name means the unit has no DMA trigger (base -1), so the item is hidden instead
		// of renamed.
		if (DMATrigerActualName != null) {
			itmDMATrigger.setName(DMATrigerActualName);
		} else {
			itmDMATrigger.setMasked(true);
		}
		
		String DTSTrigerActualName = getDTSActualTriggerName(unit, channel);
		
		Item itmDTSTrigger = optionSource.getOption("triggerdtsselect").getItem("dtsselectenable");
		
		if (DTSTrigerActualName != null) {
			itmDTSTrigger.setName(DTSTrigerActualName);
		} else {
			itmDTSTrigger.setMasked(true);
		}
	}
	
	private String getDMAActualTriggerName(int unit, int channel) {
		int DMATriggerBaseNum = getDMATriggerBaseNumber(unit, channel);
		
		if (DMATriggerBaseNum == -1) {
			return null;
		}
		
		// Fills the two arguments of Messages.triggerName with the base trigger and the next one;
		// e.g. base 8 gives DMAMSPI8 and DMAMSPI9.
		return NLS.bind(com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1.Messages.triggerName, DMATriggerNameHeader + DMATriggerBaseNum, DMATriggerNameHeader + (DMATriggerBaseNum + 1));
	}
	
	private String getDTSActualTriggerName(int unit, int channel) {
		int DTSTriggerBaseNum = getDTSTriggerBaseNumber(unit, channel);
		
		if (DTSTriggerBaseNum == -1) {
			return null;
		}
		
		// Same pairing for DTS; e.g. base 32 gives DTSMSPI32 and DTSMSPI33.
		return NLS.bind(com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1.Messages.triggerName, DTSTriggerNameHeader + DTSTriggerBaseNum, DTSTriggerNameHeader + (DTSTriggerBaseNum + 1));
	}
	
	/**
	 * Units 0 to 3 derive the base from the channel and unit, units 4 to 9 use fixed numbers, and
	 * any other unit returns -1. E.g. unit 1, channel 0: (0 % 4) * 2 + 8 * 1 = 8.
	 */
	private int getDMATriggerBaseNumber(int unit, int channel) {
		int baseNumber = -1;
		
		switch(unit) {
		case 0:
		case 1:
			baseNumber = ((channel % 4) * 2) + (8 * unit);
			break;
		case 2:
			// Channel wraps modulo 2 here, so channels 0 and 1 give 16 and 18.
			baseNumber = ((channel % 2) * 2) + 16;
			break;
		case 3:
			baseNumber = ((channel % 2) * 2) + 20;
			break;
		case 4:
			baseNumber = 24;
			break;
		case 5:
			baseNumber = 4;
			break;
		case 6:
			baseNumber = 6;
			break;
		case 7:
			baseNumber = 12;
			break;
		case 8:
			baseNumber = 14;
			break;
		case 9:
			baseNumber = 18;
			break;
		default:
			break;
		}

		return baseNumber;
	}
	
	/**
	 * Units 0 to 3 step by 16 per unit with no channel wrap, e.g. unit 2, channel 0 gives 32;
	 * units 4 to 9 add a fixed offset to (channel % 2) * 2; other units return -1.
	 */
	private int getDTSTriggerBaseNumber(int unit, int channel) {
		int baseNumber = -1;
		
		switch(unit) {
		case 0:
		case 1:
		case 2:
		case 3:
			baseNumber = (channel * 2) + (unit * 16);
			break;
		case 4:
			baseNumber = ((channel % 2) * 2) + 60;
			break;
		case 5:
			baseNumber = ((channel % 2) * 2) + 28;
			break;
		case 6:
			baseNumber = ((channel % 2) * 2) + 12;
			break;
		case 7:
			baseNumber = ((channel % 2) * 2) + 56;
			break;
		case 8:
			baseNumber = ((channel % 2) * 2) + 40;
			break;
		case 9:
			baseNumber = ((channel % 2) * 2) + 24;
			break;
		default:
			break;
		}

		return baseNumber;
	}
	
	/**
	 * Gives the four interrupt priority options names from U2CMessages; an option that is not
	 * found is left alone.
	 */
	private void renameOptions(AllocatableOptionSource optionSource) {
		Option optINTMSPInTXPriority = optionSource.getAnyOption("txpriority");
		if (optINTMSPInTXPriority != null) {
			optINTMSPInTXPriority.setName(U2CMessages.OPT_INTMSPInTX_PRIORITY_NAME);
		}
		
		Option optINTMSPInRXPriority = optionSource.getAnyOption("rxpriority");
		if (optINTMSPInRXPriority != null) {
			optINTMSPInRXPriority.setName(U2CMessages.OPT_INTMSPInRX_PRIORITY_NAME);
		}
		
		Option optINTMSPInERRPriority = optionSource.getAnyOption("errpriority");
		if (optINTMSPInERRPriority != null) {
			optINTMSPInERRPriority.setName(U2CMessages.OPT_INTMSPInERR_PRIORITY_NAME);
		}
		
		Option optINTMSPInFEPriority = optionSource.getAnyOption("fepriority");
		if (optINTMSPInFEPriority != null) {
			optINTMSPInFEPriority.setName(U2CMessages.OPT_INTMSPInFE_PRIORITY_NAME);
		}
	}
}
