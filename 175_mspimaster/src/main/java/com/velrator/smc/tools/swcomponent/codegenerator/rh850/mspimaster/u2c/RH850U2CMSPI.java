/*
 * Configures the code generator for one MSPI master channel on the RH850 U2C, keyed by a unit
 * number (channel level 0) and a channel number (channel level 1). The framework calls its
 * initialize hooks to register the header, body and user C templates, attach interrupt handlers,
 * and shape the options and tags shown for that unit/channel. Fixed tables on the unit/channel
 * pair decide which chip-select, priority and interrupt-selection options are masked and which DMA
 * and DTS trigger lines exist. Each trigger is named from a base number n as a pair of prefixed
 * names n and n+1, and a base of -1 masks the option instead. The filter mode (transmit, receive
 * or both) further hides the unused direction's options, tags and interrupts.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.FalseCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.MSPIMasterUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1.AbstractMspiAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2c.ui.RH850U2CCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;

import org.eclipse.osgi.util.NLS;

public class RH850U2CMSPI extends AbstractMspiAllcatable {

	/**
	 * Prefix joined to a DMA trigger base number to form a trigger name, e.g. base 12 gives
	 * "DMAMSPI12" and "DMAMSPI13".
	 */
	private String DMATriggerNameHeader = "DMAMSPI";
	/**
	 * Prefix for DTS trigger names, used the same way as the DMA prefix.
	 */
	private String DTSTriggerNameHeader = "DTSMSPI";

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2c";
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new RH850U2CCompositeSource(this);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The base class registers its code first; the three U2C templates are appended after it,
		// each loaded from the MSPIMasterUtility bundle.
		super.initializeCode(codeSource);

		ICode code = new MSPIConfigCHeadCode(this);
		code.setTempleate(MSPIMasterUtility.getBundle().getEntry(
				"resource/template/RH850U2C/mspi.h"));
		codeSource.addCode(code);

		code = new MSPIConfigCBodyCode(this);
		code.setTempleate(MSPIMasterUtility.getBundle().getEntry(
				"resource/template/RH850U2C/mspi.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(MSPIMasterUtility.getBundle().getEntry(
				"resource/template/RH850U2C/mspi_user.c"));
		codeSource.addCode(code);
	}

	/**
	 * Each of the sixteen fixed interrupt ids (TX, RX, ERR and FE for chip-select groups 0 to 3)
	 * gets its own named handler; an id matches at most one branch. Those ids do not end in "n",
	 * so they always go on to the base class registration.
	 */
	@Override
	protected void initializeInt(AllocatableInterruptSource interruptSource,
			InterruptBinding binding) {
		String id = binding.getId();

		if ("MSPI_INTMSPICSTX0".equals(id))
		{
			binding.setInterruptHanlder(new MSPIInterruptHandler("r_mspi_interrupt_send_mspicstx0"));
		}
		if ("MSPI_INTMSPICSTX1".equals(id))
		{
			binding.setInterruptHanlder(new MSPIInterruptHandler("r_mspi_interrupt_send_mspicstx1"));
		}
		if ("MSPI_INTMSPICSTX2".equals(id))
		{
			binding.setInterruptHanlder(new MSPIInterruptHandler("r_mspi_interrupt_send_mspicstx2"));
		}
		if ("MSPI_INTMSPICSTX3".equals(id))
		{
			binding.setInterruptHanlder(new MSPIInterruptHandler("r_mspi_interrupt_send_mspicstx3"));
		}
		if ("MSPI_INTMSPICSRX0".equals(id))
		{
			binding.setInterruptHanlder(new MSPIInterruptHandler("r_mspi_interrupt_receive_mspicsrx0"));
		}
		if ("MSPI_INTMSPICSRX1".equals(id))
		{
			binding.setInterruptHanlder(new MSPIInterruptHandler("r_mspi_interrupt_receive_mspicsrx1"));
		}
		if ("MSPI_INTMSPICSRX2".equals(id))
		{
			binding.setInterruptHanlder(new MSPIInterruptHandler("r_mspi_interrupt_receive_mspicsrx2"));
		}
		if ("MSPI_INTMSPICSRX3".equals(id))
		{
			binding.setInterruptHanlder(new MSPIInterruptHandler("r_mspi_interrupt_receive_mspicsrx3"));
		}
		if ("MSPI_INTMSPICSERR0".equals(id))
		{
			binding.setInterruptHanlder(new MSPIInterruptHandler("r_mspi_interrupt_error_mspicserr0"));
		}
		if ("MSPI_INTMSPICSERR1".equals(id))
		{
			binding.setInterruptHanlder(new MSPIInterruptHandler("r_mspi_interrupt_error_mspicserr1"));
		}
		if ("MSPI_INTMSPICSERR2".equals(id))
		{
			binding.setInterruptHanlder(new MSPIInterruptHandler("r_mspi_interrupt_error_mspicserr2"));
		}
		if ("MSPI_INTMSPICSERR3".equals(id))
		{
			binding.setInterruptHanlder(new MSPIInterruptHandler("r_mspi_interrupt_error_mspicserr3"));
		}
		if ("MSPI_INTMSPICSFE0".equals(id))
		{
			binding.setInterruptHanlder(new MSPIInterruptHandler("r_mspi_interrupt_frameend_mspicsfe0"));
		}
		if ("MSPI_INTMSPICSFE1".equals(id))
		{
			binding.setInterruptHanlder(new MSPIInterruptHandler("r_mspi_interrupt_frameend_mspicsfe1"));
		}
		if ("MSPI_INTMSPICSFE2".equals(id))
		{
			binding.setInterruptHanlder(new MSPIInterruptHandler("r_mspi_interrupt_frameend_mspicsfe2"));
		}
		if ("MSPI_INTMSPICSFE3".equals(id))
		{
			binding.setInterruptHanlder(new MSPIInterruptHandler("r_mspi_interrupt_frameend_mspicsfe3"));
		}

		// Channel-level interrupts are skipped when the channel has none or the filter mode excludes them
		if (id.endsWith("n")) {
			String idTxName = parseChannel("MSPI_MSPI[#n0]TX[#n1]");
			String idRxName = parseChannel("MSPI_MSPI[#n0]RX[#n1]");

			if (getInterrupt() == false) {
				return;
			} else {
				if (getFilterMode().equalsIgnoreCase("transmit")
						&& (idRxName.equals(binding.getFunctionId()))) {
					return;
				} else if (getFilterMode().equalsIgnoreCase("receive")
						&& (idTxName.equals(binding.getFunctionId()))) {
					return;
				}
			}
		}

		super.initializeInt(interruptSource, binding);
	}

	/**
	 * Accepts the same unit/channel pairs as hasChannelInterrupt: unit "0" or "1" with channel
	 * "0", "1" or "2". Any other value, including a non-numeric one, yields false.
	 */
	private boolean getInterrupt() {
		boolean flag = true;

		if (!("0".equals(getChannel(ChannelLevel.Level0)) || "1"
				.equals(getChannel(ChannelLevel.Level0)))) {
			flag = false;
		} else {
			if (!("0".equals(getChannel(ChannelLevel.Level1)) || "1"
					.equals(getChannel(ChannelLevel.Level1)) || "2".equals(getChannel(ChannelLevel.Level1)))) {
				flag = false;
			}
		}
		return flag;
	}

	/**
	 * Order: priority options are renamed and chip selects masked first, then the delay defaults,
	 * the channel interrupt and trigger options, and finally the value calculators on the frame,
	 * address and stage-size items.
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);

		renameOptions(optionSource);
		initChipSelectOptions(optionSource);

		// The delay item starts at 1: input, default input and default value are all set, with the
		// default value as a long.
		optionSource.getOption("delaytime").getItem("delay").setInput("1");
		optionSource.getOption("delaytime").getItem("delay").setDefaultValue(1L);
		optionSource.getOption("delaytime").getItem("delay")
				.setDefaultInput("1");

		initChannelIntOptions(optionSource);
		initTriggerOptions(optionSource);

		optionSource.getOption("framecount").getItem(
				"frame")
				.setValueCalculator(new U2CMSPIFrameCountCalculator());

		optionSource.getOption("length").getItem(
				"frame")
				.setValueCalculator(new U2CMSPIFrameLengthCalculator());
		
		optionSource.getOption("startaddress").getItem(
				"address")
				.setValueCalculator(new U2CMSPIStartAddressCalculator());

		// Each of the size8, size16 and size32 items gets its own calculator instance.
		optionSource.getOption("stagesize").getItem(
				"size8")
				.setValueCalculator(new U2CMSPIStageSizeCalculator());
		optionSource.getOption("stagesize").getItem(
				"size16")
				.setValueCalculator(new U2CMSPIStageSizeCalculator());
		optionSource.getOption("stagesize").getItem(
				"size32")
				.setValueCalculator(new U2CMSPIStageSizeCalculator());
	}

	/**
	 * Every hardware trigger source in this list is masked on the "hwTrigger" option; items not
	 * listed keep the masked state the base class gave them.
	 */
	@Override
	protected void initHardwareTriggerOption(
			AllocatableOptionSource optionSource) {
		String[] hwTrigerMask = new String[] { 
				 "INTP00", "INTP10", "INTP20", "INTP30",
				 "MCS0_IRQ0", "MCS0_IRQ1", "MCS0_IRQ2", "MCS0_IRQ3", "MCS0_IRQ4", "MCS0_IRQ5", "MCS0_IRQ6", "MCS0_IRQ7", "MCS2_IRQ0", "MCS2_IRQ1", "MCS2_IRQ2", "MCS2_IRQ3", 
				 "INTTPTMU20", "INTTPTMU21", "INTTPTMU22", "INTTPTMU23", "INTTPTMU30", "INTTPTMU31", "INTTPTMU32", "INTTPTMU33",
				 "GTMMSPICFG30", "GTMMSPICFG31", "GTMMSPICFG32", "GTMMSPICFG40", "GTMMSPICFG41", "GTMMSPICFG42", 
				 "GTMMSPICFG50", "GTMMSPICFG51", "GTMMSPICFG52", "GTMMSPICFG60", "GTMMSPICFG61", "GTMMSPICFG62", 
				 "GTMMSPICFG70", "GTMMSPICFG71", "GTMMSPICFG72", "GTMMSPICFG80", "GTMMSPICFG81", "GTMMSPICFG82",
				 "GTMMSPICFG90", "GTMMSPICFG91", "GTMMSPICFG92", 
				 "AtuInterruptTriggerChannel0", "AtuInterruptTriggerChannel1", "AtuInterruptTriggerChannel2", "AtuInterruptTriggerChannel3", 
				 "AtuInterruptTriggerChannel4", "AtuInterruptTriggerChannel5", "AtuInterruptTriggerChannel6", "AtuInterruptTriggerChannel7", 
				 "AtuInterruptTriggerChannel8", "AtuInterruptTriggerChannel9", "AtuInterruptTriggerChannel10", "AtuInterruptTriggerChannel11", 
				 "AtuInterruptTriggerChannel12", "AtuInterruptTriggerChannel13", "AtuInterruptTriggerChannel14", "AtuInterruptTriggerChannel15", 
				 "AtuInterruptTriggerChannel16", "AtuInterruptTriggerChannel17", "AtuInterruptTriggerChannel18", "AtuInterruptTriggerChannel19", 
				 "AtuInterruptTriggerChannel20", "AtuInterruptTriggerChannel21", "AtuInterruptTriggerChannel22", "AtuInterruptTriggerChannel23", 
				 "AtuInterruptTriggerChannel24", "AtuInterruptTriggerChannel25", "AtuInterruptTriggerChannel26", "AtuInterruptTriggerChannel27",		 
				 "AtuInterruptTriggerChannel28", "AtuInterruptTriggerChannel29", "AtuInterruptTriggerChannel30", "AtuInterruptTriggerChannel31",
				 "INTTAUDX1", "INTTAUDX2", "INTTAUDX3", "INTTAUDX4", "INTTAUDX5", "INTTAUDX6", "INTTAUDX7"};

		for (String item : hwTrigerMask) {
			optionSource.getOption("hwTrigger").getItem(item)
					.setMasked(true);
		}

	}

	/**
	 * Units "4" to "7" hide both the Item and use options of chip selects 1 to 7; units "3", "8"
	 * and "9" hide only 4 to 7. Units "0", "1", "2" and any other value leave all chip-select
	 * options as they are.
	 */
	private void initChipSelectOptions(AllocatableOptionSource optionSource) {
		String unitStr = getChannel(ChannelLevel.Level0);
		switch (unitStr) {
		case "4":
		case "5":
		case "6":
		case "7":
		{
			optionSource.getOption("CS1Item").setMasked(true);
			optionSource.getOption("CS2Item").setMasked(true);
			optionSource.getOption("CS3Item").setMasked(true);
			optionSource.getOption("CS4Item").setMasked(true);
			optionSource.getOption("CS5Item").setMasked(true);
			optionSource.getOption("CS6Item").setMasked(true);
			optionSource.getOption("CS7Item").setMasked(true);
			optionSource.getOption("CS1use").setMasked(true);
			optionSource.getOption("CS2use").setMasked(true);
			optionSource.getOption("CS3use").setMasked(true);
			optionSource.getOption("CS4use").setMasked(true);
			optionSource.getOption("CS5use").setMasked(true);
			optionSource.getOption("CS6use").setMasked(true);
			optionSource.getOption("CS7use").setMasked(true);
		}
			break;
		case "3":
		case "8":
		case "9":
		{
			optionSource.getOption("CS4Item").setMasked(true);
			optionSource.getOption("CS5Item").setMasked(true);
			optionSource.getOption("CS6Item").setMasked(true);
			optionSource.getOption("CS7Item").setMasked(true);
			optionSource.getOption("CS4use").setMasked(true);
			optionSource.getOption("CS5use").setMasked(true);
			optionSource.getOption("CS6use").setMasked(true);
			optionSource.getOption("CS7use").setMasked(true);		
		}
			break;
		default:
			break;
		}
			
	}

	/**
	 * Without a channel interrupt both per-channel priorities are masked. Otherwise receive mode
	 * hides the TX priority and transmit mode the RX priority; any other filter mode, such as
	 * "both", keeps both.
	 */
	private void initChannelIntOptions(AllocatableOptionSource optionSource) {
		if (!hasChannelInterrupt()) {
			optionSource.getOption("txnpriority")
					.setMasked(true);
			optionSource.getOption("rxnpriority")
					.setMasked(true);
		} else {
			if (getFilterMode().equalsIgnoreCase("receive")) {
				optionSource.getOption("txnpriority")
						.setMasked(true);
			} else if (getFilterMode().equalsIgnoreCase("transmit")) {
				optionSource.getOption("rxnpriority")
						.setMasked(true);
			}
		}
	}

	/**
	 * True only for units "0"/"1" with channels "0", "1" or "2"; e.g. unit "1", channel "3" gives
	 * false, so both per-channel priority options are masked.
	 */
	private boolean hasChannelInterrupt() {
		boolean rtValue = false;
		String unitStr = getChannel(ChannelLevel.Level0);
		String channelStr = getChannel(ChannelLevel.Level1);
		if ((unitStr.equals("0") || unitStr.equals("1"))
				&& (channelStr.equals("0") || channelStr.equals("1") || channelStr
						.equals("2"))) {
			rtValue = true;
		}
		return rtValue;
	}

	/**
	 * Both channel levels must be decimal integers; a non-numeric value makes Integer.parseInt
	 * throw NumberFormatException before any trigger option is touched.
	 */
	private void initTriggerOptions(AllocatableOptionSource optionSource) {
		int unit = Integer.parseInt(getChannel(ChannelLevel.Level0));
		int channel = Integer.parseInt(getChannel(ChannelLevel.Level1));

		// Each of the four trigger items follows the same rule: if a name can be built, the item
		// is renamed to it; if the base number is -1, the item is masked.
		String DMAActualTriggerName = getDMAActualTriggerName(unit, channel);
		Item itmDMATrigger = optionSource
				.getOption("triggerdmaselect").getItem(
						"dmaselectenable");
		if (DMAActualTriggerName != null) {
			itmDMATrigger.setName(DMAActualTriggerName);
		} else {
			itmDMATrigger.setMasked(true);
		}

		String DMAActualAlterTriggerName = getDMAActualAlterTriggerName(unit,
				channel);
		Item itmDMAAlterTrigger = optionSource.getOption(
				"triggerdmaselect").getItem("dmaalterenable");
		if (DMAActualAlterTriggerName != null) {
			itmDMAAlterTrigger.setName(DMAActualAlterTriggerName);
		} else {
			itmDMAAlterTrigger.setMasked(true);
		}

		String DTSActualTriggerName = getDTSActualTriggerName(unit, channel);
		Item itmDTSTrigger = optionSource
				.getOption("triggerdtsselect").getItem(
						"dtsselectenable");
		if (DTSActualTriggerName != null) {
			itmDTSTrigger.setName(DTSActualTriggerName);
		} else {
			itmDTSTrigger.setMasked(true);
		}

		String DTSActualAlterTriggerName = getDTSActualAlterTriggerName(unit,
				channel);
		Item itmDTSAlterTrigger = optionSource.getOption(
				"triggerdtsselect").getItem("dtsalterenable");
		if (DTSActualAlterTriggerName != null) {
			itmDTSAlterTrigger.setName(DTSActualAlterTriggerName);
		} else {
			itmDTSAlterTrigger.setMasked(true);
		}

	}

	/**
	 * After the base class runs, only the selection options for the active direction are unmasked;
	 * ERR and FE selections are unmasked in every filter mode.
	 */
	@Override
	protected void initInterruptSelectionOptions(
			AllocatableOptionSource optionSource) {
		super.initInterruptSelectionOptions(optionSource);
		if (getFilterMode().equalsIgnoreCase("transmit")) {
			optionSource
					.getAnyOption("INTMSPInCSTXIntSelection").setMasked(false);
		} else if (getFilterMode().equalsIgnoreCase("receive")) {
			optionSource
					.getAnyOption("INTMSPInCSRXIntSelection").setMasked(false);
		} else if (getFilterMode().equalsIgnoreCase("both")) {
			optionSource
					.getAnyOption("INTMSPInCSTXIntSelection").setMasked(false);
			optionSource
					.getAnyOption("INTMSPInCSRXIntSelection").setMasked(false);
		}
		optionSource.getAnyOption("INTMSPInCSERRIntSelection").setMasked(false);
		optionSource.getAnyOption("INTMSPInCSFEIntSelection").setMasked(false);
	}

	/**
	 * The alternative-trigger tags are disabled under the same unit/channel pairs for which
	 * initTriggerOptions masks the alternative DMA or DTS item, because the status checks accept
	 * exactly the pairs the alternative base-number methods accept.
	 */
	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		super.initializeTagSource(tagSource);

		if (!getDMAAlterEnableStatus()) {
			tagSource.getTag("DMAtriggerAlternative_dis").setCondition(
					new FalseCondition());
			tagSource.getTag("DMAtriggerAlternative_ena").setCondition(
					new FalseCondition());
		}

		if (!getDTSAlterEnableStatus()) {
			tagSource.getTag("DTStriggerAlternative_dis").setCondition(
					new FalseCondition());
			tagSource.getTag("DTStriggerAlternative_ena").setCondition(
					new FalseCondition());
		}

		// Receive mode disables both data-consistency tags; other modes keep their own conditions.
		if (getFilterMode().equalsIgnoreCase("receive")) {
			tagSource.getTag("DataConsistency_Dis").setCondition(
					new FalseCondition());
			tagSource.getTag("DataConsistency_Ena").setCondition(
					new FalseCondition());
		}
	}

	/**
	 * Accepts units "0"/"1" with channels "2", "3", "6", "7" and unit "2" with channels "1", "3",
	 * the same set for which getDMATriggerAlterBaseNumber returns a base other than -1.
	 */
	private boolean getDMAAlterEnableStatus() {
		String unit = getChannel(ChannelLevel.Level0);
		String channel = getChannel(ChannelLevel.Level1);

		if ( (unit.equals("0") && channel.equals("2")) ||
				(unit.equals("0") && channel.equals("3")) || 
				(unit.equals("0") && channel.equals("6")) || 
				(unit.equals("0") && channel.equals("7")) || 
				(unit.equals("1") && channel.equals("2")) || 
				(unit.equals("1") && channel.equals("3")) || 
				(unit.equals("1") && channel.equals("6")) || 
				(unit.equals("1") && channel.equals("7")) || 
				(unit.equals("2") && channel.equals("1")) || 
				(unit.equals("2") && channel.equals("3"))) {
			return true;
		}

		return false;
	}

	/**
	 * Unit "0" allows channels "6" and "7"; units "1" to "3" allow channels "4" to "7". This
	 * matches the cases in which getDTSAlterTriggerBaseNumber returns a base other than -1.
	 */
	private boolean getDTSAlterEnableStatus() {
		boolean result = false;

		if ("0".equals(getChannel(ChannelLevel.Level0))) {
			if ("6".equals(getChannel(ChannelLevel.Level1)) || "7".equals(getChannel(ChannelLevel.Level1))) {
				result = true;
			} 
		} else if (("1".equals(getChannel(ChannelLevel.Level0)) || "2"
				.equals(getChannel(ChannelLevel.Level0)) || "3".equals(getChannel(ChannelLevel.Level0)))) {
			if ("4".equals(getChannel(ChannelLevel.Level1))
					|| "5".equals(getChannel(ChannelLevel.Level1))
					|| "6".equals(getChannel(ChannelLevel.Level1))
					|| "7".equals(getChannel(ChannelLevel.Level1))) {
				result = true;
			}
		}

		return result;
	}

	/**
	 * getAnyOption may return null here, so each priority option is renamed only if it is present;
	 * missing ones are skipped silently.
	 */
	private void renameOptions(AllocatableOptionSource optionSource) {
		Option optINTMSPInTXPriority = optionSource
				.getAnyOption("txpriority");
		if (optINTMSPInTXPriority != null){
			optINTMSPInTXPriority.setName(U2CMessages.OPT_INTMSPInTX_PRIORITY_NAME);
		}

		Option optINTMSPInRXPriority = optionSource
				.getAnyOption("rxpriority");
		if (optINTMSPInRXPriority != null){
			optINTMSPInRXPriority.setName(U2CMessages.OPT_INTMSPInRX_PRIORITY_NAME);
		}

		Option optINTMSPInERRPriority = optionSource
				.getAnyOption("errpriority");
		if (optINTMSPInERRPriority != null){
			optINTMSPInERRPriority.setName(U2CMessages.OPT_INTMSPInERR_PRIORITY_NAME);
		}

		Option optINTMSPInFEPriority = optionSource
				.getAnyOption("fepriority");
		if (optINTMSPInFEPriority != null){
			optINTMSPInFEPriority.setName(U2CMessages.OPT_INTMSPInFE_PRIORITY_NAME);
		}
	}

	/**
	 * The base n and n+1 are bound, both with the DMA prefix, into Messages.triggerName. Example:
	 * unit 1, channel 6 gives base 12, so the arguments are "DMAMSPI12" and "DMAMSPI13". Null
	 * means no DMA trigger for this unit.
	 */
	private String getDMAActualTriggerName(int unit, int channel) {
		int DMATriggerBaseNum = getDMATriggerBaseNumber(unit, channel);
		if (DMATriggerBaseNum == -1) {
			return null;
		} else {
			return NLS.bind(Messages.triggerName, DMATriggerNameHeader
					+ DMATriggerBaseNum, DMATriggerNameHeader
							+ (DMATriggerBaseNum + 1));
		}
	}

	/**
	 * The same pattern bound into Messages.alterTriggerName. Example: unit 0, channel 3 gives base
	 * 2, so the arguments are "DMAMSPI2" and "DMAMSPI3".
	 */
	private String getDMAActualAlterTriggerName(int unit, int channel) {
		int DMAAlterTriggerBaseNum = getDMATriggerAlterBaseNumber(unit, channel);
		if (DMAAlterTriggerBaseNum == -1) {
			return null;
		} else {
			return NLS.bind(Messages.alterTriggerName, DMATriggerNameHeader
					+ DMAAlterTriggerBaseNum, DMATriggerNameHeader
							+ (DMAAlterTriggerBaseNum + 1));
		}
	}

	/**
	 * The same pattern with the DTS prefix. Example: unit 3, channel 5 gives base 58, so the
	 * arguments are "DTSMSPI58" and "DTSMSPI59".
	 */
	private String getDTSActualTriggerName(int unit, int channel) {
		int DTSTriggerBaseNum = getDTSTriggerBaseNumber(unit, channel);
		if (DTSTriggerBaseNum == -1) {
			return null;
		} else {
			return NLS.bind(Messages.triggerName, DTSTriggerNameHeader
					+ DTSTriggerBaseNum, DTSTriggerNameHeader
							+ (DTSTriggerBaseNum + 1));
		}
	}

	/**
	 * Alternative DTS names. Example: unit 2, channel 5 gives base 34, so the arguments are
	 * "DTSMSPI34" and "DTSMSPI35"; null when there is no alternative.
	 */
	private String getDTSActualAlterTriggerName(int unit, int channel) {
		int DTSAlterTriggerBaseNum = getDTSAlterTriggerBaseNumber(unit, channel);
		if (DTSAlterTriggerBaseNum == -1) {
			return null;
		} else {
			return NLS.bind(Messages.alterTriggerName, DTSTriggerNameHeader
					+ DTSAlterTriggerBaseNum, DTSTriggerNameHeader
							+ (DTSAlterTriggerBaseNum + 1));
		}
	}

	/**
	 * Units 0 and 1 use 8*unit plus 2 per channel modulo 4; e.g. unit 1, channel 6: 8 + (6%4)*2 =
	 * 12. Units 2 and 3 alternate between two bases by channel parity; units 4 to 9 have a fixed
	 * base whatever the channel. Any other unit returns -1.
	 */
	private int getDMATriggerBaseNumber(int unit, int channel) {
		int baseNumber = -1;

		switch (unit) {
		case 0:
		case 1:
			baseNumber = 8 * unit + (channel % 4) * 2;
			break;
		case 2:
			baseNumber = 16 + (channel % 2) * 2;
			break;
		case 3:
			baseNumber = 20 + (channel % 2) * 2;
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
	 * Units 0/1 with channels 2, 3, 6, 7 use 8*unit plus 2 for odd channels; e.g. unit 1, channel
	 * 7: 8 + 2 = 10. Unit 2 with channel 1 or 3 always gives 16. Every other pair returns -1.
	 */
	private int getDMATriggerAlterBaseNumber(int unit, int channel) {
		int baseNumber = -1;

		if (((unit == 0) || (unit == 1))
				&& (channel == 2 || channel == 3 || channel == 6 || channel == 7)) {
			baseNumber = 8 * unit + (channel % 2) * 2;
		} else if (unit == 2 && (channel == 1 || channel == 3)) {
			baseNumber = 8 * unit;
		}

		return baseNumber;
	}

	/**
	 * Units 0 to 3 use 16*unit + 2*channel without checking the channel range; e.g. unit 2,
	 * channel 3: 32 + 6 = 38. Units 4 to 9 pick one of two bases by channel parity; e.g. unit 4,
	 * channel 1: 62. Other units return -1.
	 */
	private int getDTSTriggerBaseNumber(int unit, int channel) {
		int baseNumber = -1;

		switch (unit) {
		case 0:
		case 1:
		case 2:
		case 3:
			baseNumber = 16 * unit + 2 * channel;
			break;
		case 4:
			baseNumber = 60 + (channel % 2) * 2;
			break;
		case 5:
			baseNumber = 28 + (channel % 2) * 2;
			break;
		case 6:
			baseNumber = 12 + (channel % 2) * 2;
			break;
		case 7:
			baseNumber = 56 + (channel % 2) * 2;
			break;
		case 8:
			baseNumber = 40 + (channel % 2) * 2;
			break;
		case 9:
			baseNumber = 24 + (channel % 2) * 2;
			break;	
		default:
			break;
		}

		return baseNumber;
	}

	/**
	 * Unit 0, channel 6 or 7: 8 + (channel%6)*2, so 8 or 10. Units 1 to 3, channels 4 to 7:
	 * 16*unit + (channel%4)*2; e.g. unit 3, channel 6: 48 + 4 = 52. Other pairs return -1.
	 */
	private int getDTSAlterTriggerBaseNumber(int unit, int channel) {
		int baseNumber = -1;

		if ((unit == 0) && (channel == 6 || channel == 7)) {
			baseNumber = 8 + (channel % 6) * 2;
		} else if (((unit == 1) || (unit == 2) || (unit == 3)) 
				&& (channel == 4 || channel == 5 || channel == 6 || channel == 7)) {
			baseNumber = 16 * unit + (channel % 4) * 2;
		}

		return baseNumber;
	}

}
