/*
 * Builds the RSCI channel's settings model from the selected Mode filter option. initialize stores
 * the channel and sets the mode flags. initializeOptionSource masks options, adds numeric item
 * lists and may add CTS and CRSEP conditions. initializeTagSource adds one tag per numeric item.
 * The interrupt and pin hooks drop bindings for the direction a single-direction mode leaves out.
 * The option and tag steps read mode, so initialize must run first. The option source must be
 * built before the tag source, because updateCTSAndCRSEPCondition sets noDedicatedPin and
 * initializeTagSource reads it.
 */
package com.velrator.smc.swc.cg.rx.sciasync.rsci;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.OptionRefCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OrCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.eclipse.swt.widgets.Button;

public abstract class AbstractRSCI extends EditorGeneratedAllcatable {
	protected static final String IP = "RSCI";
	protected String chanNo;
	protected String mode;
	protected boolean isTx;
	protected boolean isRv;
	/**
	 * isMP is true for the three Multi modes. isTx and isRv are true only for the single-direction
	 * modes, so in MultiBothMode and any two-way mode both are false and no direction is masked.
	 */
	protected boolean isMP;

	/**
	 * Set only by updateCTSAndCRSEPCondition. It is true when the channel has no CTS-only pin and
	 * both FlowControl and CRSEP are unmasked; initializeTagSource then adds CRSEP tag conditions.
	 */
	protected boolean noDedicatedPin;

	protected int pinCount;

	protected Button chkCRSEP;

	protected AllocatableOptionSource options;
	protected AllocatableTagSource tags;

	/**
	 * Option ids masked when isTx is set; rvMaskList below is the list used when isRv is set.
	 * HalfDuplex and LOOP appear in both lists, so they are masked in either single-direction
	 * mode.
	 */
	protected String[] txMaskList = { "BitEdge", "NoiseFilt", "FiltClk", "RecvDataHandle", "RXIPriority", "ERIEnable",
			"RecvEnd", "RecvError", "RecvSignal", "AdjustRecv", "RecvTiming", "RecvFIFONum", "RvDataInt", "DataMatch",
			"IDFrame", "CmpData", "HalfDuplex", "LOOP" };
	protected String[] rvMaskList = { "StopBit", "TransDataHandle", "TXIPriority", "TransEnd", "TransSignal",
			"AdjustTrans", "TransTiming", "TransFIFONum", "HalfDuplex", "LOOP" };

	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rsci";
	}

	public String getType() {
		return "RSCI";
	}

	public String getId() {
		// Id and name are "RSCI" plus the level-0 channel; for example, channel "8" gives "RSCI8".
		return "RSCI" + getChannel(ChannelLevel.Level0);
	}

	public String getName() {
		return "RSCI" + getChannel(ChannelLevel.Level0);
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);

		// chanNo is used after a "0" in pin function names; for example, channel "8" looks up
		// "DE08", "CTS08#" and "RTS08#".
		chanNo = getChannel(ChannelLevel.Level0);
		pinCount = Constants.getPlatform(getProject()).getPinCount();

		getFilterOperation();
	}

	/**
	 * Only the first filter option with id "Mode" is read. If none exists, mode stays null and all
	 * three flags stay false.
	 */
	protected void getFilterOperation() {
		AbstractFilter filter = (AbstractFilter) getAllocator().getContext().getFilter();
		for (FilterOption opt : filter.getOptions()) {
			if (opt.getId().equals("Mode")) {
				mode = opt.getSelection().getId();
				isMP = mode.equals("MultiTransMode") || mode.equals("MultiRecvMode") || mode.equals("MultiBothMode");
				isTx = mode.equals("TransMode") || mode.equals("MultiTransMode");
				isRv = mode.equals("RecvMode") || mode.equals("MultiRecvMode");
				break;
			}
		}
	}

	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		options = optionSource;

		initDEsettings();
		initFIFOsettings();

		if (isRv) {
			Constants.maskOptions(optionSource, rvMaskList);
			Constants.maskItems(optionSource, "FlowControl", "CTS");
			Constants.maskOptions(optionSource, "MultiIntTXIEnable");
			Constants.maskOptions(optionSource, "MultiIntTEIEnable");
		}
		if (isTx) {
			Constants.maskOptions(optionSource, txMaskList);
			Constants.maskItems(optionSource, "FlowControl", "RTS");
			Constants.maskOptions(optionSource, "MultiIntRXIEnable");
			Constants.maskOptions(optionSource, "MultiIntERIEnable");
		}
		// MultiID stays visible only in MultiBothMode and MultiRecvMode; it is masked in
		// MultiTransMode and in every non-multi mode.
		if (!mode.equals("MultiBothMode") && !mode.equals("MultiRecvMode")) {
			Constants.maskOptions(optionSource, "MultiID");
		}
		// Multi-processor modes hide Parity and the other modes hide IDFrame. initializeTag
		// follows the same split when it drops MP_ and Parity_ tags.
		if (isMP) {
			Constants.maskOptions(optionSource, "Parity");
		} else {
			Constants.maskOptions(optionSource, "IDFrame");
		}

		maskNoCtsRtsFunc(optionSource);
		initCTSRTSsettings();

		updateOptionName();
		// Runs after all masking because it returns early when FlowControl or CRSEP is already
		// masked.
		updateCTSAndCRSEPCondition(optionSource);
	}

	protected void maskNoCtsRtsFunc(AllocatableOptionSource optionSource) {
		Constants.maskNoCtsRtsFunc(optionSource, "0" + chanNo, getProject(), isTx, isRv);
	}

	private ArrayList<String> ctsDedicatedPins;

	/**
	 * ctsDedicatedPins is stored before the early return, so getCtsDedicatedPins reflects the last
	 * call. Only when the list is empty and both options are unmasked does CRSEP become
	 * conditional on FlowControl selecting CTS or RTS. In that case the CTS item also gets a
	 * CTSCondition.
	 */
	protected void updateCTSAndCRSEPCondition(AllocatableOptionSource optionSource) {
		Option optFlowControl = optionSource.getAnyOption("FlowControl");
		Option optCRSEP = optionSource.getAnyOption("CRSEP");
		Item ctsControl = optionSource.getAnyOption("FlowControl").getAnyItem("CTS");

		ctsDedicatedPins = getCTSDedicatedPinList();

		if (!ctsDedicatedPins.isEmpty() || optCRSEP.getMasked() || optFlowControl.getMasked()) {
			return;
		}

		noDedicatedPin = true;

		optCRSEP.setCondition(new OrCondition("FlowControl", "CTS", "FlowControl", "RTS"));
		ctsControl.setCondition(new CTSCondition());
	}

	/**
	 * The "xxx" placeholder in the ERIPriority name becomes ERI for receive-only modes, TEI for
	 * transmit-only modes and "TEI, ERI" otherwise. Only the receive-only case also makes the
	 * option depend on ERIEnable being Enable.
	 */
	protected void updateOptionName() {
		Option option = options.getAnyOption("ERIPriority");
		String name = option.getName();
		if (isRv) {
			option.setName(name.replace("xxx", "ERI"));
			option.setCondition(new SelectionCondition("ERIEnable", "Enable"));
		} else if (isTx) {
			option.setName(name.replace("xxx", "TEI"));
		} else {
			option.setName(name.replace("xxx", "TEI, ERI"));
		}
	}

	public String getMode() {
		return mode;
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		// Multi-processor modes drop MP_Dis and every Parity_ tag, and other modes drop MP_En.
		// Transmit-only also drops RFRST and receive-only drops TFRST. Every other binding is
		// added.
		boolean cut = false;
		String id = binding.getId();

		if (isMP) {
			cut = "MP_Dis".equals(id) || id.startsWith("Parity_");
		} else {
			cut = "MP_En".equals(id);
		}

		if (isTx) {
			cut = cut || "RFRST".equals(id);
		}
		if (isRv) {
			cut = cut || "TFRST".equals(id);
		}

		if (!cut) {
			tagSource.addBinding(binding);
		}
	}

	/**
	 * Both tags must exist in the source. CRSEP_Both applies when CRSEP is Enable, and
	 * CRSEP_Either applies when CRSEP is Disable.
	 */
	protected void updateCRSEPCondition(IAllocatableTagSource tags) {
		TagBinding tagCRSEPBoth = (TagBinding) tags.getTag("CRSEP_Both");
		tagCRSEPBoth.setCondition(new OptionRefCondition("CRSEP", "Enable"));
		TagBinding tagCRSEPEither = (TagBinding) tags.getTag("CRSEP_Either");
		tagCRSEPEither.setCondition(new OptionRefCondition("CRSEP", "Disable"));
	}

	protected void initializeTagSource(AllocatableTagSource tagSource) {
		tags = tagSource;

		setWorkModeTag();
		// XX becomes the count as two hex digits and YY as decimal; for i = 10 the tag
		// "DESU_Clock10" gets the value "_00000A00_RSCI_DESU_CLOCK_10".
		addNumTags("DESU", "DESU", "Clock", 1, 31, "_0000XX00_RSCI_DESU_CLOCK_YY");
		addNumTags("DEHLD", "DEHLD", "Clock", 1, 31, "_00XX0000_RSCI_DEHLD_CLOCK_YY");
		addNumTags("TransFIFONum", "TTRG", "Num", 0, 31, "_0000XX00_RSCI_TX_TRIGGER_NUM_YY");
		// With the pattern "YY" the tag value is just the decimal count; for example, item Num5
		// gives "5".
		addNumTags("OutActiveNum", "RSTRG", "Num", 1, 31, "YY");
		addNumTags("RecvFIFONum", "RTRG", "Num", 1, 31, "YY");

		// noDedicatedPin is only meaningful if initializeOptionSource has already run.
		if (noDedicatedPin) {
			updateCRSEPCondition(tags);
		}
	}

	protected void addNumTags(String optId, String key, String itmPrefix, int from, int to, String valueXY) {
		// Adds nothing when getOption returns null for optId. Otherwise each i from from to to
		// inclusive gets one tag, conditioned on optId selecting the item itmPrefix + i.
		if (options.getOption(optId) == null) {
			return;
		}
		for (int i = from; i <= to; i++) {
			String itemId = itmPrefix + String.valueOf(i);
			String value = valueXY.replace("XX", String.format(Locale.ENGLISH, "%02X", i)).replace("YY",
					String.valueOf(i));
			tags.addBinding(Constants.createTag(key + "_" + itemId, key, value,
					new OptionRefCondition(optId, itemId)));
		}
	}

	protected void initDEsettings() {
		// When the DE0<channel> pin function exists, DESU and DEHLD both get items Clock2 to
		// Clock31. Each label comes from Clock1's name, with every "1" replaced by the count and
		// "cycle" replaced by "cycles"; for example, "1 cycle" with i = 12 becomes "12 cycles".
		if (Constants.getPinInfoEntry(getProject()).getFun("DE0" + chanNo) != null) {
			Option optDESU = options.getAnyOption("DESU");
			Option optDEHLD = options.getAnyOption("DEHLD");
			for (int i = 2; i < 32; i++) {
				String itemId = "Clock" + String.valueOf(i);
				String itemName = optDESU.getAnyItem("Clock1").getName().replace("1", String.valueOf(i));
				itemName = itemName.replace("cycle", "cycles");
				Constants.addOptionItem(optDESU, itemId, itemName);
				Constants.addOptionItem(optDEHLD, itemId, itemName);
			}
		} else {
			// Without that pin function, all four DE options are hidden.
			Constants.maskOptions(options, "DEEN", "DELVL", "DESU", "DEHLD");
		}
	}

	protected void initCTSRTSsettings() {
		Option optHwCtrl = options.getOption("FlowControl");
		// OutActiveNum gets items Num2 to Num31, with Num31 selected, only if FlowControl is found
		// and has an RTS item. CRSEP stays visible only if FlowControl has both RTS and CTS items.
		if (optHwCtrl == null || optHwCtrl.getItem("RTS") == null) {
			Constants.maskOptions(options, "OutActiveNum");
		} else {
			addOptionNumItems(options.getAnyOption("OutActiveNum"), 2, 31, "31");
		}

		if (optHwCtrl == null || optHwCtrl.getItem("RTS") == null || optHwCtrl.getItem("CTS") == null) {
			Constants.maskOptions(options, "CRSEP");
		}
	}

	protected void initFIFOsettings() {

		// TransFIFONum gets Num1 to Num31 with Num0 selected. RecvFIFONum gets Num2 to Num31 with
		// Num31 selected.
		addOptionNumItems(options.getAnyOption("TransFIFONum"), 1, 31, "0");
		addOptionNumItems(options.getAnyOption("RecvFIFONum"), 2, 31, "31");
	}

	/**
	 * Items are labelled with the bare number. The default and the current selection are both set
	 * to "Num" + selectNum, which may lie outside from..to, as with "0" for TransFIFONum.
	 */
	protected void addOptionNumItems(Option option, int from, int to, String selectNum) {

		for (int i = from; i <= to; i++) {
			String itemId = "Num" + String.valueOf(i);
			Constants.addOptionItem(option, itemId, String.valueOf(i));
		}
		option.setDefaultSelection("Num" + selectNum);
		option.setSelection("Num" + selectNum);
	}

	/**
	 * Returns null until updateCTSAndCRSEPCondition has run.
	 */
	public List<String> getCtsDedicatedPins() {
		return ctsDedicatedPins;
	}

	@SuppressWarnings("unchecked")
	protected ArrayList<String> getCTSDedicatedPinList() {

		ArrayList<String> pinList = new ArrayList<String>();

		IPinFunction pinFun = Constants.getPinInfoEntry(getProject()).getFun("CTS0" + chanNo + "#");
		IPinFunction rtsFun = Constants.getPinInfoEntry(getProject()).getFun("RTS0" + chanNo + "#");

		if (pinFun != null) {
			for (IPinInformation pin : pinFun.getPins()) {
				if (pin.getPortFunction().isPort() && !pin.getFuns().contains(rtsFun)) {
					pinList.add(pin.getPortFunction().getName());
				}
			}
			return pinList;
		} else {
			return pinList;
		}
	}

	protected void setWorkModeTag() {
		TagBinding workModeTag = tags.getTag("WorkMode");

		// Any mode other than the five named ones gets the value "BOTH".
		switch (mode) {
		case "TransMode":
			workModeTag.setValue("TX");
			break;
		case "MultiTransMode":
			workModeTag.setValue("MULTX");
			break;
		case "RecvMode":
			workModeTag.setValue("RV");
			break;
		case "MultiRecvMode":
			workModeTag.setValue("MULRV");
			break;
		case "MultiBothMode":
			workModeTag.setValue("MULBOTH");
			break;
		default:
			workModeTag.setValue("BOTH");
		}
	}

	protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {
		String id = binding.getId();

		// Receive-only modes drop TXI and TEI, and transmit-only modes drop RXI and ERI. All
		// interrupts are kept when neither flag is set.
		if (isRv) {
			if (id.equals("TXI") || id.equals("TEI")) {
				return;
			}
		} else if (isTx) {
			if (id.equals("RXI") || id.equals("ERI")) {
				return;
			}
		}
		interruptSource.addBinding(binding);
	}

	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		String id = binding.getId();

		// Receive-only modes drop TXD and transmit-only modes drop RXD; in every other case the
		// pin binding is added.
		if (isRv) {
			if (id.equals("TXD")) {
				return;
			}
		} else if (isTx) {
			if (id.equals("RXD")) {
				return;
			}
		}
		pinSource.addBinding(binding);
	}
}
