/*
 * Specialises the RX660 RSCI composite for RX26T, with its own template folder and setting id, and
 * adjusts pins, options, tags and clock requirements by channel number. Each check parses chanNo
 * as a decimal integer. Channels below 10 get pin function ids and displayed names with a "00"
 * channel prefix and lose the FIFO options. Channels 8 and 9 also take PCLKB as the counting
 * clock, gain a PCLKA requirement and use the RX26T bitrate calculator. An RXDSEL tag added in
 * initializeTagSource is later given its value by updateRXDSigSelTag from the RxdSigSel option.
 */
package com.velrator.smc.swc.cg.rx.sciasync.rx26t;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformation;
import com.velrator.smc.swc.cg.rx.sciasync.rx26t.ui.RX26TRSCICompositeSource;
import com.velrator.smc.swc.cg.rx.sciasync.rx660.RX660RSCI;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.OrCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.ArrayList;

/**
 * composite component for RSCI of RX26T
 */
public class RX26TRSCI extends RX660RSCI {

	public RX26TRSCI() {
		super();
		// Templates are looked up under this RX26T folder, and the trailing slash is part of the
		// path.
		this.templateFolder = "resource/template/RX26T/";
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX26TRSCICompositeSource(this);
	}

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.swc.cg.rx.sciasync.rsci.ip2.rx26t";
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		// The parent initializes the binding first, and this method then only overrides its
		// function id.
		super.initializePin(pinSource, binding);
		String id = binding.getId();
		
		// channels below 10 use the "00" function name format
		if (Integer.parseInt(chanNo) < 10) {
			// For example, channel 3 maps RXD to RXD003 and CTS to CTS003#; ids other than the six
			// listed keep what the parent set.
			switch (id) {
			case "RXD":
				binding.setFunctionId("RXD" + "00" + chanNo);
				break;
			case "TXD":
				binding.setFunctionId("TXD" + "00" + chanNo);
				break;
			case "CTS":
				binding.setFunctionId("CTS" + "00" + chanNo + "#");
				break;
			case "RTS":
				binding.setFunctionId("RTS" + "00" + chanNo + "#");
				break;
			case "SCK":
				binding.setFunctionId("SCK" + "00" + chanNo);
				break;
			case "DE":
				binding.setFunctionId("DE" + "00" + chanNo);
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The parent builds the options first, and the steps after it look up options and items by
		// id and call methods on them.
		super.initializeOptionSource(optionSource);
		updateGroupInterruptName(optionSource);
		updateOptItemName(optionSource);
		maskOptionFIFORelated(optionSource);
		maskRXDSigSelOpt(optionSource);
		setCalBitrateRSCI89(optionSource);
	}
	
	/**
	 * for RSCI8 and RSCI9, use the RX26T bit rate value calculator.
	 * @param optionSource 
	 */
	protected void setCalBitrateRSCI89(AllocatableOptionSource optionSource) {
		// Only channels 8 and 9 replace the FreeValue item's calculator; other channels keep what
		// the parent configured.
		if (("8").equals(chanNo) || ("9").equals(chanNo)) {
			Option bitRateOpt = optionSource.getAnyOption("Bitrate");
			Item item = bitRateOpt.getAnyItem("FreeValue");
			// customize the bitrate value calculator for RSCI8 and RSCI9
			item.setValueCalculator(new RX26TBitrateValueCalculator());
		}
	}

	@Override
	protected ArrayList<String> getCTSDedicatedPinList() {
		ArrayList<String> pinList = new ArrayList<String>();
		// Below channel 10, the list holds port pins that carry the CTS00n# function but not the
		// matching RTS00n# function; channels 10 and up defer to the parent.
		if (Integer.parseInt(chanNo) < 10) {
			IPinFunction pinFun = Constants.getPinInfoEntry(getProject()).getFun("CTS" + "00" + chanNo + "#");
			IPinFunction rtsFun = Constants.getPinInfoEntry(getProject()).getFun("RTS" + "00" + chanNo + "#");
			// If the pin data has no such CTS function, an empty list is returned.
			if (pinFun != null) {
				for (IPinInformation pin : pinFun.getPins()) {
					if ((pin.getPortFunction().isPort()) && (!pin.getFuns().contains(rtsFun))) {
						pinList.add(pin.getPortFunction().getName());
					}
				}
				return pinList;
			}
		} else {
			return super.getCTSDedicatedPinList();
		}
		return pinList;
	}

	/**
	 * for channels below 10. Mask FIFO related options and items.
	 * @param optionSource 
	 */
	protected void maskOptionFIFORelated(AllocatableOptionSource optionSource) {
		// The FIFOMode and RvDataInt options and their listed items, plus the three FIFO count
		// options, are all masked on these channels.
		if (Integer.parseInt(chanNo) < 10) {
			Constants.maskOptions(optionSource, "FIFOMode");
			Constants.maskItems(optionSource, "FIFOMode", "NonFIFO");
			Constants.maskItems(optionSource, "FIFOMode", "FIFO");
			Constants.maskOptions(optionSource, "OutActiveNum");
			Constants.maskOptions(optionSource, "TransFIFONum");
			Constants.maskOptions(optionSource, "RecvFIFONum");
			Constants.maskOptions(optionSource, "RvDataInt");
			Constants.maskItems(optionSource, "RvDataInt", "RXI");
			Constants.maskItems(optionSource, "RvDataInt", "ERI");
		}
	}

	@Override
	protected void maskNoCtsRtsFunc(AllocatableOptionSource optionSource) {
		// Channels below 10 pass a two-zero prefix such as "003" and the others one zero such as
		// "011", matching the pin function naming.
		if (Integer.parseInt(chanNo) < 10) {
			Constants.maskNoCtsRtsFunc(optionSource, "00" + chanNo, getProject(), isTx, isRv);
		} else {
			Constants.maskNoCtsRtsFunc(optionSource, "0" + chanNo, getProject(), isTx, isRv);
		}
	}

	/**
	 * for channels below 10. update ERI group interrupt name.
	 * @param optionSource 
	 */
	protected void updateGroupInterruptName(AllocatableOptionSource optionSource) {
		Option optBL1 = optionSource.getOption("ERIPriority");
		if (Integer.parseInt(chanNo) < 10) {
			// Every AL0 in the ERIPriority option's name becomes BL1; channels 10 and up keep the
			// name unchanged.
			optBL1.setName(optBL1.getName().replace("AL0", "BL1"));
		}
	}
	
	@Override
	protected void initDEsettings() {
		String deFunc;
		// The DE function id follows the same prefix rule as the pins, e.g. DE008 or DE011; if the
		// pin data lacks it, all four DE options are masked.
		if (Integer.parseInt(chanNo) < 10) {
			deFunc = "DE" + "00" + chanNo;
		} else {
			deFunc = "DE" + "0" + chanNo;
		}
		if (Constants.getPinInfoEntry(getProject()).getFun(deFunc) == null) {
			Constants.maskOptions(options, "DEEN", "DELVL", "DESU", "DEHLD");
		} else {
			Option optDESU = options.getAnyOption("DESU");
			Option optDEHLD = options.getAnyOption("DEHLD");
			// Adds Clock2 through Clock31, 30 items, to both DESU and DEHLD, naming each from
			// Clock1's name with every "1" replaced by i and "cycle" by "cycles".
			for (int i = 2; i < 32; i++) {
				String itemId = "Clock" + String.valueOf(i);
				String itemName = optDESU.getAnyItem("Clock" + "1").getName().replace("1", String.valueOf(i));
				itemName = itemName.replace("cycle", "cycles");
				Constants.addOptionItem(optDESU, itemId, itemName);
				Constants.addOptionItem(optDEHLD, itemId, itemName);
			}
		}
	}

	/**
	 * for channels below 10. change "0" to "00" in some option and item names.
	 * @param optionSource 
	 */
	protected void updateOptItemName(AllocatableOptionSource optionSource) {
		// All nine lookups run for every channel, before the channel test, so these options and
		// items are fetched even when no rename follows.
		Item lowLevel = optionSource.getAnyOption("BitEdge").getAnyItem("LowLevel");
		Item fallEdge = optionSource.getAnyOption("BitEdge").getAnyItem("FallEdge");
		Item hddis = optionSource.getAnyOption("HalfDuplex").getAnyItem("HDDis");
		Item hden = optionSource.getAnyOption("HalfDuplex").getAnyItem("HDEn");
		Option sckPinFunction = optionSource.getAnyOption("SCKPinFun");
		Item sckUnuse = optionSource.getAnyOption("SCKPinFun").getAnyItem("SckUnuse");
		Item ctsControl = optionSource.getAnyOption("FlowControl").getAnyItem("CTS");
		Item rtsControl = optionSource.getAnyOption("FlowControl").getAnyItem("RTS");
		Item rxdn = optionSource.getAnyOption("RxdSigSel").getAnyItem("RXDn");

		if (Integer.parseInt(chanNo) < 10) {
			// String.replace swaps every "0" in the name, not only the first one.
			lowLevel.setName(lowLevel.getName().replace("0", "00"));
			fallEdge.setName(fallEdge.getName().replace("0", "00"));
			hddis.setName(hddis.getName().replace("0", "00"));
			hden.setName(hden.getName().replace("0", "00"));
			sckPinFunction.setName(sckPinFunction.getName().replace("0", "00"));
			sckUnuse.setName(sckUnuse.getName().replace("0", "00"));
			ctsControl.setName(ctsControl.getName().replace("0", "00"));
			rtsControl.setName(rtsControl.getName().replace("0", "00"));
			rxdn.setName(rxdn.getName().replace("0", "00"));
		}
	}

	/**
	 * if it is a transmit RSCI, mask the RxdSigSel option.
	 * @param optionSource 
	 */
	protected void maskRXDSigSelOpt(AllocatableOptionSource optionSource) {
		// Transmit channels get RxdSigSel masked, while receive channels keep it.
		if (isTx) {
			optionSource.getAnyOption("RxdSigSel").setMasked(true);
		}
	}

	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		super.initializeTagSource(tagSource);
		addRXDSigSelTag(tagSource);
	}

	/**
	 * for channel 8, 9 and receive channel 11, add the RXDSEL tag.
	 * @param tagSource 
	 */
	protected void addRXDSigSelTag(AllocatableTagSource tagSource) {
		// Because && binds tighter than ||, the tag is added for channels 8 and 9 in either
		// direction, and for channel 11 only when receiving.
		if (("8").equals(chanNo) || ("9").equals(chanNo) || ("11").equals(chanNo) && (!isTx)) {
			TagBinding tagRXDSigSel = new TagBinding();
			tagRXDSigSel.setId("RXDSEL");
			tagRXDSigSel.setKey("RXDSEL");
			tagRXDSigSel.setValue("0");
			// The tag is bound to RXDn, COMP3 or COMP4 being selected, and its starting value of 0
			// is later rewritten by updateRXDSigSelTag.
			tagRXDSigSel.setCondition(
					new OrCondition("RxdSigSel", "RXDn", "RxdSigSel", "COMP3", "RxdSigSel", "COMP4"));
			tagSource.addBinding(tagRXDSigSel);
		}
	}

	protected void initializePinSource(AllocatablePinSource pinSource) {
		// Only the RXD pin condition is set here, and no parent version is called.
		updateRXDpin(pinSource);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		super.initializeCode(codeSource);
		// Runs after the parent's code setup, so the RXDSEL value reflects the options as they
		// stand at that point.
		updateRXDSigSelTag();
	}

	/**
	 * update the tag value of RXDSEL, according to the RxdSigSel option setting.
	 */
	protected void updateRXDSigSelTag() {
		// The RxdSigSel option is read through the adapter; when it is absent, the tag keeps its
		// current value.
		TagBinding tagRXDSigSel = tags.getTag("RXDSEL");
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		IOption optRXDSigSel = options.getOption("RxdSigSel");
		if (optRXDSigSel != null) {
			// COMP4 maps to 2 and COMP3 to 1, while any other selection, RXDn included, maps to 0.
			if (optRXDSigSel.isActive("COMP4")) {
				tagRXDSigSel.setValue("2");
			} else if (optRXDSigSel.isActive("COMP3")) {
				tagRXDSigSel.setValue("1");
			} else {
				tagRXDSigSel.setValue("0");
			}
		}
	}

	/**
	 * if it is a receive RSCI, set the pin condition of RXD pin,
	 * according to the settings of HalfDuplex option and RxdSigSel option.
	 * @param pinSource 
	 */
	protected void updateRXDpin(AllocatablePinSource pinSource) {
		if (!isTx) {
			// On a receive channel, the RXD pin is bound only while half duplex is disabled and
			// RXDn is the selected signal source.
			AndCondition andCdt = new AndCondition("HalfDuplex", "HDDis", "RxdSigSel", "RXDn");
			pinSource.getBinding("RXD").setCondition(andCdt);
		}
	}

	protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding) {
		// Channels 8 and 9 rebind the counting clock to PCLKB, replacing the binding's previous
		// key and name.
		if (("8".equals(chanNo) || "9".equals(chanNo)) && binding.getId().equals("CountingClock")) {
			binding.setDependenceKey("pclkb");
			binding.setName("PCLKB");
		}
		// The PCLKA requirement is added before the incoming binding itself.
		if (("8").equals(chanNo) || ("9").equals(chanNo)) {
			addInpPCLKA(dependenceSource);
		}
		dependenceSource.addRequirement(binding);
	}
	
	/**
	 * channel 8 and channel 9 need the clock PCLKA.
	 * @param dependenceSource 
	 */
	private void addInpPCLKA(AllocatableDependenceSource dependenceSource) {
		// The extra requirement is always active through TrueCondition and uses the CountingClockA
		// socket with dependence key pclka.
		RequirementBinding inpPclka = new RequirementBinding();
		inpPclka.setId("CountingClockA");
		inpPclka.setSocketKey("CountingClockA");
		inpPclka.setDependenceKey("pclka");
		inpPclka.setName("PCLKA");
		inpPclka.setCondition(new TrueCondition());
		dependenceSource.addRequirement(inpPclka);
	}

}
