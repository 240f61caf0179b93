/*
 * Configures an MSPI slave component on top of AbstractMspiSlave: it registers three C templates,
 * decides which options, interrupt bindings and tags apply, and attaches value calculators to
 * options. Most decisions come from the Level0 channel string. It is parsed into unit, it decides
 * whether interrupts exist (only for "0" and "1"), and it picks the digit used to rename the TAUD
 * trigger items. The filter mode then hides the unused direction: "receive" or "transmit" masks
 * one priority option and drops one interrupt binding, and "receive" also disables the data
 * consistency tags. initializeOptionSource must assign unit before the DMA and DTS trigger labels
 * are built from it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.FalseCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.MSPISlaveUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1.AbstractMspiSlave;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2b.ui.RH850U2BCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;

/**@ingroup MSPISlave_Driver_Common
 * RH850U2BMspi
 *
 */
public class RH850U2BMspi extends AbstractMspiSlave {

	/**
	 * Binding id that getBindingId returns for this class.
	 */
	public static final String SLAVE_U2B_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2b";
	/**
	 * Numeric form of the Level0 channel, set in initializeOptionSource and read only by the four
	 * trigger-name getters; it stays 0 until that method runs.
	 */
	private int unit;

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RH850U2BCompositeSource(this);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The superclass code is registered first; the header, body and user templates are then
		// added in that order from the MSPISlaveUtility bundle.
		super.initializeCode(codeSource);

		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(MSPISlaveUtility.getBundle().getEntry("resource/template/RH850U2B/mspi.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(MSPISlaveUtility.getBundle().getEntry("resource/template/RH850U2B/mspi.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(MSPISlaveUtility.getBundle().getEntry("resource/template/RH850U2B/mspi_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		// Integer.parseInt throws NumberFormatException if the Level0 channel is not a decimal
		// number, so option setup stops there for such a channel.
		unit = Integer.parseInt(getChannel(ChannelLevel.Level0));
		// Without interrupts (any unit other than 0 or 1), both priority options are masked. With
		// interrupts, "receive" masks only the transmit priority, "transmit" masks only the
		// receive priority, and any other mode such as "both" keeps both.
		if (!getInterrupt()) {
			optionSource.getOption("txnpriority").setMasked(true);
			optionSource.getOption("rxnpriority").setMasked(true);
		} else {
			if (getFilterMode().equalsIgnoreCase("receive")) {
				optionSource.getOption("txnpriority").setMasked(true);
			} else if (getFilterMode().equalsIgnoreCase("transmit")) {
				optionSource.getOption("rxnpriority").setMasked(true);
			}
		}
		// These trigger items are masked for every unit and mode.
		String[] hwTrigerMaskTrueItem = { "INTP00", "INTP10", "INTP20", "INTP30", "MCS0_IRQ0", "MCS0_IRQ1",
				"MCS0_IRQ2", "MCS0_IRQ3", "MCS0_IRQ4", "MCS0_IRQ5", "MCS0_IRQ6", "MCS0_IRQ7", "MCS2_IRQ0", "MCS2_IRQ1",
				"MCS2_IRQ2", "MCS2_IRQ3" };
		for (String item : hwTrigerMaskTrueItem) {
			optionSource.getOption("hwTrigger").getItem(item).setMasked(true);
		}
		// Each of these items is unmasked and given input "1" plus its own
		// MspiTriggerValueCalculator; a new calculator instance is created per item.
		String[] hwTrigerMaskFalseItem0 = { "IRQ0", "IRQ1", "IRQ2", "IRQ3", "GTMMSPICFG00", "GTMMSPICFG01",
				"GTMMSPICFG02", "GTMMSPICFG10", "GTMMSPICFG11", "GTMMSPICFG12", "GTMMSPICFG20", "GTMMSPICFG21",
				"GTMMSPICFG22", "GTMMSPICFG30", "GTMMSPICFG31", "GTMMSPICFG32", "GTMMSPICFG40", "GTMMSPICFG41",
				"GTMMSPICFG42", "GTMMSPICFG50", "GTMMSPICFG51", "GTMMSPICFG52", "GTMMSPICFG60", "GTMMSPICFG61",
				"GTMMSPICFG62", "GTMMSPICFG70", "GTMMSPICFG71", "GTMMSPICFG72", "GTMMSPICFG80", "GTMMSPICFG81",
				"GTMMSPICFG82", "GTMMSPICFG90", "GTMMSPICFG91", "GTMMSPICFG92" };
		for (String item : hwTrigerMaskFalseItem0) {
			optionSource.getOption("hwTrigger").getAnyItem(item).setMasked(false);
			optionSource.getOption("hwTrigger").getItem(item).setInput("1");
			optionSource.getOption("hwTrigger").getItem(item).setValueCalculator(new MspiTriggerValueCalculator());
		}

		// Same handling as the previous group but with input "2". The INTTAUDX1 to INTTAUDX7 ids
		// here keep their ids, but their display names are replaced later by
		// ChangeTriggerSourceItemByUnitNumber.
		String[] hwTrigerMaskFalseItem1 = { "AtuInterruptTriggerChannel0", "AtuInterruptTriggerChannel1",
				"AtuInterruptTriggerChannel2", "AtuInterruptTriggerChannel3", "AtuInterruptTriggerChannel4",
				"AtuInterruptTriggerChannel5", "AtuInterruptTriggerChannel6", "AtuInterruptTriggerChannel7",
				"AtuInterruptTriggerChannel8", "AtuInterruptTriggerChannel9", "AtuInterruptTriggerChannel10",
				"AtuInterruptTriggerChannel11", "AtuInterruptTriggerChannel12", "AtuInterruptTriggerChannel13",
				"AtuInterruptTriggerChannel14", "AtuInterruptTriggerChannel15", "AtuInterruptTriggerChannel16",
				"AtuInterruptTriggerChannel17", "AtuInterruptTriggerChannel18", "AtuInterruptTriggerChannel19",
				"AtuInterruptTriggerChannel20", "AtuInterruptTriggerChannel21", "AtuInterruptTriggerChannel22",
				"AtuInterruptTriggerChannel23", "AtuInterruptTriggerChannel24", "AtuInterruptTriggerChannel25",
				"AtuInterruptTriggerChannel26", "AtuInterruptTriggerChannel27", "AtuInterruptTriggerChannel28",
				"AtuInterruptTriggerChannel29", "AtuInterruptTriggerChannel30", "AtuInterruptTriggerChannel31",
				"INTTAUDX1", "INTTAUDX2", "INTTAUDX3", "INTTAUDX4", "INTTAUDX5", "INTTAUDX6", "INTTAUDX7" };
		for (String item : hwTrigerMaskFalseItem1) {
			optionSource.getOption("hwTrigger").getAnyItem(item).setMasked(false);
			optionSource.getOption("hwTrigger").getItem(item).setInput("2");
			optionSource.getOption("hwTrigger").getItem(item).setValueCalculator(new MspiTriggerValueCalculator());
		}

		// These items keep whatever mask state they already have and only receive a value
		// calculator; "Disable" is included.
		String[] ipHwTrigerItem = { "INTTPTMU00", "INTTPTMU01", "INTTPTMU02", "INTTPTMU03", "INTTPTMU10", "INTTPTMU11",
				"INTTPTMU12", "INTTPTMU13", "INTTPTMU20", "INTTPTMU21", "INTTPTMU22", "INTTPTMU23", "INTTPTMU30",
				"INTTPTMU31", "INTTPTMU32", "INTTPTMU33", "INTTSG30IVLY", "INTTSG30IPEK", "INTTSG30I12",
				"INTTSG30I11", "INTTSG31IVLY", "INTTSG31IPEK", "INTTSG31I12", "INTTSG31I11", "Disable" };
		for (String item : ipHwTrigerItem) {
			optionSource.getOption("hwTrigger").getItem(item).setValueCalculator(new MspiTriggerValueCalculator());
		}

		// Frame count, frame length, start address and each of the three stage sizes get their own
		// calculator instances.
		optionSource.getOption("framecount").getItem("frame").setValueCalculator(new U2BMSPIFrameCountCalculator());
		optionSource.getOption("length").getItem("frame").setValueCalculator(new U2BMSPIFrameLengthCalculator());
		optionSource.getOption("startaddress").getItem("address")
				.setValueCalculator(new U2BMSPIStartAddressCalculator());
		optionSource.getOption("stagesize").getItem("size8").setValueCalculator(new U2BMSPIStageSizeCalculator());
		optionSource.getOption("stagesize").getItem("size16").setValueCalculator(new U2BMSPIStageSizeCalculator());
		optionSource.getOption("stagesize").getItem("size32").setValueCalculator(new U2BMSPIStageSizeCalculator());
		optionSource.getOption("sourcetrigger1").setName(Messages.optionTrigger1Source);
		optionSource.getOption("sourcetrigger2").setName(Messages.optionTrigger2Source);
		// Renames the TAUD trigger items; this runs after they are unmasked above.
		ChangeTriggerSourceItemByUnitNumber(optionSource);
		optionSource.getOption("triggerdmaselect").getItem("dmaselectenable")
				.setName("Trigger1(" + getDMAActualTrigger1() + ")/Trigger2(" + getDMAActualTrigger2() + ")");
		optionSource.getOption("triggerdtsselect").getItem("dtsselectenable")
				.setName("Trigger1(" + getDTSActualTrigger1() + ")/Trigger2(" + getDTSActualTrigger2() + ")");

	}

	/**
	 * Picks a digit from the Level0 channel's parity and exact string. For odd channels, "1" and
	 * "9" give "0", "3" gives "1", "5" gives "2" and any other odd value gives "3". For even
	 * channels, "0" and "8" give "0", "2" gives "1", "4" gives "2" and any other even value (such
	 * as "6") gives "3". Integer.valueOf throws for non-numeric text.
	 */
	protected void ChangeTriggerSourceItemByUnitNumber(AllocatableOptionSource optionSource) {
		if ((Integer.valueOf(this.getChannel(ChannelLevel.Level0)) % 2) != 0) {
			if ("1".equals(this.getChannel(ChannelLevel.Level0))
					|| "9".equals(this.getChannel(ChannelLevel.Level0))) {
				calculateTriggerSourceItemByUnitOdd(optionSource,"0");
			} else if ("3".equals(this.getChannel(ChannelLevel.Level0))) {
				calculateTriggerSourceItemByUnitOdd(optionSource,"1");
			} else if ("5".equals(this.getChannel(ChannelLevel.Level0))) {
				calculateTriggerSourceItemByUnitOdd(optionSource,"2");
			} else {
				calculateTriggerSourceItemByUnitOdd(optionSource,"3");
			}
		} else if ((Integer.valueOf(this.getChannel(ChannelLevel.Level0)) % 2) == 0) {
			if ("0".equals(this.getChannel(ChannelLevel.Level0))
					|| "8".equals(this.getChannel(ChannelLevel.Level0))) {
				calculateTriggerSourceItemByUnitEven(optionSource,"0");
			} else if ("2".equals(this.getChannel(ChannelLevel.Level0))) {
				calculateTriggerSourceItemByUnitEven(optionSource,"1");
			} else if ("4".equals(this.getChannel(ChannelLevel.Level0))) {
				calculateTriggerSourceItemByUnitEven(optionSource,"2");
			}  else {
				calculateTriggerSourceItemByUnitEven(optionSource,"3");
			} 
		}
	}

	/**
	 * Renames INTTAUDX1..INTTAUDX7 to INTTAUDXI8..INTTAUDXI14 with X replaced by the digit. For
	 * example, channel "5" gives digit "2", so INTTAUDX1 is shown as "INTTAUD2I8". Only the name
	 * changes; the item id stays as it is.
	 */
	protected void calculateTriggerSourceItemByUnitOdd(AllocatableOptionSource optionSource, String channel) {
		String tauitem = "", itemName = "";
		tauitem = "INTTAUDX1";
		itemName = "INTTAUDXI8";
		optionSource.getOption("hwTrigger").getItem(tauitem).setName(itemName.replace("X", channel));
		tauitem = "INTTAUDX2";
		itemName = "INTTAUDXI9";
		optionSource.getOption("hwTrigger").getItem(tauitem).setName(itemName.replace("X", channel));
		tauitem = "INTTAUDX3";
		itemName = "INTTAUDXI10";
		optionSource.getOption("hwTrigger").getItem(tauitem).setName(itemName.replace("X", channel));
		tauitem = "INTTAUDX4";
		itemName = "INTTAUDXI11";
		optionSource.getOption("hwTrigger").getItem(tauitem).setName(itemName.replace("X", channel));
		tauitem = "INTTAUDX5";
		itemName = "INTTAUDXI12";
		optionSource.getOption("hwTrigger").getItem(tauitem).setName(itemName.replace("X", channel));
		tauitem = "INTTAUDX6";
		itemName = "INTTAUDXI13";
		optionSource.getOption("hwTrigger").getItem(tauitem).setName(itemName.replace("X", channel));
		tauitem = "INTTAUDX7";
		itemName = "INTTAUDXI14";
		optionSource.getOption("hwTrigger").getItem(tauitem).setName(itemName.replace("X", channel));
	}

	/**
	 * Even-unit version of the rename, mapping INTTAUDX1..INTTAUDX7 to INTTAUDXI0..INTTAUDXI6; for
	 * example, digit "1" shows INTTAUDX7 as "INTTAUD1I6".
	 */
	protected void calculateTriggerSourceItemByUnitEven(AllocatableOptionSource optionSource, String channel) {
		String tauitem = "", itemName = "";
		tauitem = "INTTAUDX1";
		itemName = "INTTAUDXI0";
		optionSource.getOption("hwTrigger").getItem(tauitem).setName(itemName.replace("X", channel));
		tauitem = "INTTAUDX2";
		itemName = "INTTAUDXI1";
		optionSource.getOption("hwTrigger").getItem(tauitem).setName(itemName.replace("X", channel));
		tauitem = "INTTAUDX3";
		itemName = "INTTAUDXI2";
		optionSource.getOption("hwTrigger").getItem(tauitem).setName(itemName.replace("X", channel));
		tauitem = "INTTAUDX4";
		itemName = "INTTAUDXI3";
		optionSource.getOption("hwTrigger").getItem(tauitem).setName(itemName.replace("X", channel));
		tauitem = "INTTAUDX5";
		itemName = "INTTAUDXI4";
		optionSource.getOption("hwTrigger").getItem(tauitem).setName(itemName.replace("X", channel));
		tauitem = "INTTAUDX6";
		itemName = "INTTAUDXI5";
		optionSource.getOption("hwTrigger").getItem(tauitem).setName(itemName.replace("X", channel));
		tauitem = "INTTAUDX7";
		itemName = "INTTAUDXI6";
		optionSource.getOption("hwTrigger").getItem(tauitem).setName(itemName.replace("X", channel));
	}

	/**
	 * Adds each binding except the direction interrupts that do not apply. With no interrupts,
	 * MSPInTXm and MSPInRXm are both skipped. In receive mode only MSPInTXm is skipped, and in
	 * transmit mode only MSPInRXm. Every other binding id is always added.
	 */
	@Override
	protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {

		if (!getInterrupt()) {
			if ("MSPInTXm".equals(binding.getId()) || "MSPInRXm".equals(binding.getId())) {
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

		interruptSource.addBinding(binding);
	}

	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		super.initializeTagSource(tagSource);
				
		if (getFilterMode().equalsIgnoreCase("receive")) {
			tagSource.getTag("DataConsistency_Dis").setCondition(new FalseCondition());
			tagSource.getTag("DataConsistency_Ena").setCondition(new FalseCondition());
		}
	}

	/**
	 * True only when the Level0 channel is exactly "0" or "1".
	 */
	private boolean getInterrupt() {
		if(("0".equals(this.getChannel(ChannelLevel.Level0)))||("1".equals(this.getChannel(ChannelLevel.Level0)))) {
			return true;		
		}else {
			return false;
		}		
	}

	protected String getBindingId() {
		return SLAVE_U2B_BINDING;
	}
	
	
	/**
	 * Appends a per-unit number to "DMAMSPI". Units outside 0 to 9 leave the bare prefix.
	 */
	private String getDMAActualTrigger1() {
		String result = "DMAMSPI";
		if (unit == 0) {
			result = result + "0";
		} else if (1 == unit) {
			result = result + "8";
		} else if (2 == unit) {
			result = result + "16";
		} else if (3 == unit) {
			result = result + "24";
		} else if (4 == unit) {
			result = result + "4";
		} else if (5 == unit) {
			result = result + "12";
		} else if (6 == unit) {
			result = result + "14";
		} else if (7 == unit) {
			result = result + "20";
		} else if (8 == unit) {
			result = result + "22";
		} else if (9 == unit) {
			result = result + "28";
		}
		return result;
	}

	/**
	 * For every unit, the number is one more than the one in getDMAActualTrigger1; for example,
	 * unit 5 gives "DMAMSPI13" after "DMAMSPI12".
	 */
	private String getDMAActualTrigger2() {
		String result = "DMAMSPI";
		if (unit == 0) {
			result = result + "1";
		} else if (1 == unit) {
			result = result + "9";
		} else if (2 == unit) {
			result = result + "17";
		} else if (3 == unit) {
			result = result + "25";
		} else if (4 == unit) {
			result = result + "5";
		} else if (5 == unit) {
			result = result + "13";
		} else if (6 == unit) {
			result = result + "15";
		} else if (7 == unit) {
			result = result + "21";
		} else if (8 == unit) {
			result = result + "23";
		} else if (9 == unit) {
			result = result + "29";
		}
		return result;
	}

	/**
	 * Same pattern with the "DTSMSPI" prefix and its own per-unit numbers; for example, unit 6
	 * gives "DTSMSPI60".
	 */
	private String getDTSActualTrigger1() {
		String result = "DTSMSPI";
		if (unit == 0) {
			result = result + "0";
		} else if (1 == unit) {
			result = result + "24";
		} else if (2 == unit) {
			result = result + "48";
		} else if (3 == unit) {
			result = result + "12";
		} else if (4 == unit) {
			result = result + "16";
		} else if (5 == unit) {
			result = result + "20";
		} else if (6 == unit) {
			result = result + "60";
		} else if (7 == unit) {
			result = result + "40";
		} else if (8 == unit) {
			result = result + "44";
		} else if (9 == unit) {
			result = result + "62";
		}
		return result;
	}

	/**
	 * Each value is one more than the matching getDTSActualTrigger1 value; for example, unit 9
	 * gives "DTSMSPI63".
	 */
	private String getDTSActualTrigger2() {
		String result = "DTSMSPI";
		if (unit == 0) {
			result = result + "1";
		} else if (1 == unit) {
			result = result + "25";
		} else if (2 == unit) {
			result = result + "49";
		} else if (3 == unit) {
			result = result + "13";
		} else if (4 == unit) {
			result = result + "17";
		} else if (5 == unit) {
			result = result + "21";
		} else if (6 == unit) {
			result = result + "61";
		} else if (7 == unit) {
			result = result + "41";
		} else if (8 == unit) {
			result = result + "45";
		} else if (9 == unit) {
			result = result + "63";
		}
		return result;
	}
}
