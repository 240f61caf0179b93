package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.OrCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.SCIAsyncPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1.ui.BitrateCalculation;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1.ui.BitrateInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

/**
 * An abstract class of SCI async
 */
public abstract class AbstractSCIAsync extends EditorGeneratedAllcatable {

	//The platform entry
	private IPlatformServiceEntry platformEntry;
	protected String chanNo;
	protected String mode;
	protected String pinCount;
	protected boolean isTx;
	protected boolean isRv;
	protected boolean isMultiProcessor;

	protected double bitrateMin;
	protected double bitrateMax;
	protected Double target;

	/**
	 * Receive-side options, hidden by maskRvOprions when only transmitting.
	 */
	protected String[] txMaskList =  { "BitEdge", "NoiseFilt", "FiltClk",
			"RecvDataHandle", "RecvConfig", "RXIPriority", "ERIEnable",
			"RecvEnd", "RecvError" };

	/**
	 * Transmit-side options, hidden by maskTxOprions when only receiving.
	 */
	protected String[] rvMaskList = { "StopBit", "TransDataHandle",
			"TransConfig", "TXIPriority", "TransEnd" };
	
	protected String[] fifoTxData = { "0", "1", "2", "3", "4",
			"5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15" };
	
	protected String[] fifoRvData = { "1", "2", "3", "4", "5", 
			"6", "7", "8", "9", "10", "11", "12", "13", "14", "15" };

    @Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// Reads the project through getAllocator(), so it runs after super.initialize.
		setPinCount();
	}

	/**
	 * Get pin count from the platform
	 */
	protected void setPinCount() {
		ISMCProject smcProject = getAllocator().getContext().getProject();
		// Requires the plugin bundle to be started, since getDefault() and its context are null
		// otherwise.
		IPlatformService platformService = SCIAsyncPlugin.getDefault()
				.getService(IPlatformService.class);
		platformEntry = platformService.getServiceEntry(smcProject);
		IPlatform platform = platformEntry.getPlatform();
		pinCount = Integer.toString(platform.getPinCount());
	}

	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1";
	}

	/**
	 * parse the string which contains CH
	 * to specific number
	 * 
	 * @param string - string which contain CH
	 * @return string which do not contain CH
	 */
	protected String parseChannel(String string) {
		// Replaces every occurrence of the Level0 marker with this allocatable's channel.
		return string.replace(ChannelLevel.Level0.subSequence(),
				getChannel(ChannelLevel.Level0));
	}

	@Override
	protected AllocatableOptionSource initializeOptions() {
		chanNo = getChannel(ChannelLevel.Level0);
		// chanNo and the mode flags are set before options are built, because addParityOption and
		// the mask methods read them.
		getFilterOperation();
		AllocatableOptionSource optionSource = super.initializeOptions();
		addParityOption(optionSource);
		return optionSource;
	}

	/**
	 * To init mode, isTx, isRv and isMultiProcessor
	 */
	protected void getFilterOperation() {
		AbstractFilter filter = (AbstractFilter) getAllocator().getContext()
				.getFilter();
		for (FilterOption opt : filter.getOptions()) {
			if (!opt.getId().equals("Mode"))
				continue;
			mode = opt.getSelection().getId();
			// Exactly one of isTx and isRv is true for one-direction modes. Both stay false for
			// MultiBothMode and any other mode id, so "!isRv" means the transmit side is in use
			// and "!isTx" means the receive side is.
			isMultiProcessor = (mode.equals("MultiTransMode")
					|| mode.equals("MultiRecvMode") || mode
						.equals("MultiBothMode")) ? true : false;
			isTx = (mode.equals("TransMode") || mode.equals("MultiTransMode")) ? true
					: false;
			isRv = (mode.equals("RecvMode") || mode.equals("MultiRecvMode")) ? true
					: false;
			break;
		}
	}

	/**
	 * To add parity options, only if it is not multiprocessor
	 * @param optionSource option source
	 */
	protected void addParityOption(AllocatableOptionSource optionSource) {
		// Multiprocessor modes get no Parity option, matching addParityTag, which adds no parity
		// tags there.
		if (!isMultiProcessor) {
			Option optionParity = new Option();
			optionParity.setId("Parity");
			optionParity.setName(Messages.PARITYSETTING);
			StaticItem valNone = new StaticItem();
			valNone.setId("None");
			valNone.setName(Messages.NONE);
			valNone.setEnabled(true);
			StaticItem valEnev = new StaticItem();
			valEnev.setId("Even");
			valEnev.setName(Messages.EVEN);
			valEnev.setEnabled(true);
			StaticItem valOdd = new StaticItem();
			valOdd.setId("Odd");
			valOdd.setName(Messages.ODD);
			valOdd.setEnabled(true);
			optionParity.setDefaultSelection(valNone.getId());
			optionParity.setSelection(valNone.getId());
			optionParity.setEnabled(true);

			optionParity.addValue(valNone);
			optionParity.addValue(valEnev);
			optionParity.addValue(valOdd);

			// Runs the mode and channel masking on the new option before it is added.
			initializeOption(optionParity);

			optionSource.addOption(optionParity);
		}
	}

	/**
	 * To initialize options
	 * 
	 * @param option option
	 */
	protected void initializeOption(Option option) {
		maskTransClkOption(option);
		maskTxOprions(option);
		maskRvOprions(option);
		maskHWCtlItem(option);
		maskTxRvConfigItem(option);
		maskMultiIDOption(option);
	}

	/**
	 * To mask the tx and rv config item in Advanced
	 * 
	 * @param option the item
	 */
	protected void maskTxRvConfigItem(Option option) {
		// These two options are masked in every mode.
		if (option.getId().equals("TransConfig")
				|| option.getId().equals("RecvConfig"))
			option.setMasked(true);
	}

	/**
	 * To mask multi processor id unless it is multi processor receive or both mode
	 * 
	 * @param option options
	 */
	protected void maskMultiIDOption(Option option) {
		// Keeps MultiID visible only in MultiRecvMode and MultiBothMode, the same modes that get
		// the MultiIDValue tag.
		if (isMultiProcessor && !isTx)
			return;
		if (option.getId().equals("MultiID"))
			option.setMasked(true);
	}

	/**
	 * Mask the TMR transfer clock item unless the channel is 5, 6 or 12
	 * 
	 * @param option an option
	 */
	protected void maskTransClkOption(Option option) {

		// The channel set here must match addTMRClkTag, so the TMR clock item is offered only
		// where its tags exist.
		if (option.getId().equals("TransClock")
				&& !("5".equals(chanNo) || "6".equals(chanNo) || "12"
						.equals(chanNo))) {
			option.getItem("TMRClk").setMasked(true);
		}
	}

	/**
	 * To mask TX related rv tab related options
	 * 
	 * @param option an option
	 */
	protected void maskTxOprions(Option option) {
		if (!isRv)
			return;
		for (String maskOpt : rvMaskList) {
			if (option.getId().equals(maskOpt)) {
				option.setMasked(true);
				return;
			}
		}
	}

	/**
	 * To mask RV related tx tab related options
	 * 
	 * @param option an option
	 */
	protected void maskRvOprions(Option option) {
		if (!isTx)
			return;
		for (String maskOpt : txMaskList) {
			if (option.getId().equals(maskOpt)) {
				option.setMasked(true);
				return;
			}
		}
	}

	/**
	 * To mask the item of hardware control items
	 * 
	 * @param option an option
	 */
	protected void maskHWCtlItem(Option option) {
		if (option.getId().equals("FlowControl")) {
			// Receive-only masks CTS and transmit-only masks RTS. In two-direction modes both
			// items stay available.
			if (isRv)
				option.getItem("CTS").setMasked(true);
			else if (isTx)
				option.getItem("RTS").setMasked(true);
		}
	}

	/**
	 * To set the name of the ERIPriority option according to the mode
	 * 
	 * @param option an option
	 */
	protected void setERIPriorityName(Option option) {
		if (option.getId().equals("ERIPriority")) {
			// Two-direction modes name both TEI and ERI in the label.
			if (isRv) {
				option.setName(Messages.RX130PRIORITY.replace("xx", "ERI "));
			} else if (isTx) {
				option.setName(Messages.RX130PRIORITY.replace("xx", "TEI "));
			} else
				option.setName(Messages.RX130PRIORITY.replace("xx", "TEI, ERI "));
		}
	}

	/**
	 * To add non multi processor tags
	 * 
	 * @param tags tag source
	 */
	protected void addNonMultiIDTag(AllocatableTagSource tags) {
		// Exactly one "MP" tag is added: the disable tag here for non-multiprocessor modes, and
		// the enable tag in addMultiIDTag otherwise.
		if (isMultiProcessor)
			return;
		TagBinding multiDisableTag = new TagBinding();
		multiDisableTag.setId("MultiDisable");
		multiDisableTag.setKey("MP");
		multiDisableTag.setValue("_00_SCI_MULTI_PROCESSOR_DISABLE");
		TrueCondition trueCond = new TrueCondition();
		multiDisableTag.setCondition(trueCond);
		initializeTag(tags, multiDisableTag);
	}

	/**
	 * To add multi processor tags
	 * 
	 * @param tags tag source
	 */
	protected void addMultiIDTag(AllocatableTagSource tags) {
		if (isMultiProcessor) {
			TagBinding multiEnableTag = new TagBinding();
			multiEnableTag.setId("MultiEnable");
			multiEnableTag.setKey("MP");
			multiEnableTag.setValue("_04_SCI_MULTI_PROCESSOR_ENABLE");
			TrueCondition trueCond = new TrueCondition();
			multiEnableTag.setCondition(trueCond);
			initializeTag(tags, multiEnableTag);
		}

		// The MultiIDValue tag exists only in MultiRecvMode and MultiBothMode, and
		// refreshMultiIDTag replaces its initial value with the selected ID.
		if (isMultiProcessor && !isTx) {
			TagBinding multiIDTag = new TagBinding();
			multiIDTag.setId("MultiIDValue");
			multiIDTag.setKey("MultiID");
			multiIDTag.setValue("0x01");
			TrueCondition trueCond = new TrueCondition();
			multiIDTag.setCondition(trueCond);
			initializeTag(tags, multiIDTag);
		}
	}

	/**
	 * To refresh multi id tag
	 * 
	 * @param tagSource tag source
	 */
	protected void refreshMultiIDTag(IAllocatableTagSource tagSource) {
		if (isMultiProcessor && !isTx) {
			TagBinding multiIDTag = (TagBinding) tagSource
					.getTag("MultiIDValue");
			IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
			IDynamicItem val = (IDynamicItem) options.getOption("MultiID")
					.getSelection();
			IOption optDataLength = options.getOption("DataLength");
			// 8-bit data gives two hex digits and 9-bit data gives four, so an ID of 5 becomes
			// "05" or "0005".
			String newValue = String.format(Locale.ENGLISH, "%02X",
					Long.valueOf(val.getValue()));
			if (optDataLength.isActive("9Bits")) {
				newValue = String.format(Locale.ENGLISH, "%04X",
						Long.valueOf(val.getValue()));
			}
			multiIDTag.setValue(newValue);
		}
	}

	/**
	 * To add none parity and parity tags only if it is not multi processor
	 * 
	 * @param tags tag source
	 */
	protected void addParityTag(AllocatableTagSource tags) {
		// PE and PM each get mutually exclusive conditions, and with parity None no PM tag
		// applies.
		if (!isMultiProcessor) {
			TagBinding noneParityTag = new TagBinding();
			noneParityTag.setId("Parity_None");
			noneParityTag.setKey("PE");
			noneParityTag.setValue("_00_SCI_PARITY_DISABLE");
			SelectionCondition disableCond = new SelectionCondition("Parity",
					"None");
			noneParityTag.setCondition(disableCond);

			TagBinding enableParityTag = new TagBinding();
			enableParityTag.setId("Parity_Enable");
			enableParityTag.setKey("PE");
			enableParityTag.setValue("_20_SCI_PARITY_ENABLE");
			OrCondition enableCond = new OrCondition("Parity", "Even",
					"Parity", "Odd");
			enableParityTag.setCondition(enableCond);

			TagBinding evenParityTag = new TagBinding();
			evenParityTag.setId("Parity_Even");
			evenParityTag.setKey("PM");
			evenParityTag.setValue("_00_SCI_PARITY_EVEN");
			SelectionCondition evenCond = new SelectionCondition("Parity",
					"Even");
			evenParityTag.setCondition(evenCond);

			TagBinding odddParityTag = new TagBinding();
			odddParityTag.setId("Parity_Odd");
			odddParityTag.setKey("PM");
			odddParityTag.setValue("_10_SCI_PARITY_ODD");
			SelectionCondition oddCond = new SelectionCondition("Parity", "Odd");
			odddParityTag.setCondition(oddCond);

			initializeTag(tags, noneParityTag);
			initializeTag(tags, enableParityTag);
			initializeTag(tags, evenParityTag);
			initializeTag(tags, odddParityTag);
		}
	}

	/**
	 * To add TMR clock tags if the channel is 5, 6 or 12
	 * 
	 * @param tags tag source
	 */
	protected void addTMRClkTag(AllocatableTagSource tags) {
		if ("5".equals(chanNo) || "6".equals(chanNo) || "12".equals(chanNo)) {
			TagBinding tmrClkTag = new TagBinding();
			tmrClkTag.setId("TMRClock");
			tmrClkTag.setKey("CKE");
			tmrClkTag.setValue("_02_SCI_EXTERNAL_TMR");
			SelectionCondition tmrClkCond = new SelectionCondition(
					"TransClock", "TMRClk");
			tmrClkTag.setCondition(tmrClkCond);
			
			TagBinding tmrClkTag2 = new TagBinding();
			tmrClkTag2.setId("TMRClock2");
			tmrClkTag2.setKey("ACS0");
			tmrClkTag2.setValue("_01_SCI_ASYNC_SOURCE_TMR");
			// Both tags share one condition, so CKE and ACS0 are emitted together or not at all.
			tmrClkTag2.setCondition(tmrClkCond);

			initializeTag(tags, tmrClkTag);
			initializeTag(tags, tmrClkTag2);
		}
	}

	/**
	 * To refresh work mode tag according to the mode of filter operation
	 * 
	 * @param tagSource tag source
	 */
	protected void refreshWorkModeTag(AllocatableTagSource tagSource) {
		TagBinding workModeTag = tagSource.getTag("WorkMode");
		// mode is null if the filter had no "Mode" option, which makes this switch throw. Unlisted
		// mode ids map to "BOTH".
		switch (mode) {
		case "TransMode":
			workModeTag.setValue("TX");
			break;
		case "RecvMode":
			workModeTag.setValue("RV");
			break;
		case "MultiTransMode":
			workModeTag.setValue("MULTX");
			break;
		case "MultiRecvMode":
			workModeTag.setValue("MULRV");
			break;
		case "MultiBothMode":
			workModeTag.setValue("MULBOTH");
			break;
		default:
			workModeTag.setValue("BOTH");
			break;
		}
	}
	
	/**
	 * To refresh bitrate related tags according to the bitrate value
	 * @param tags tag source
	 */
	protected void refreshBitrateTag(IAllocatableTagSource tags) {
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		
		IInputSocket clockB = options.getInputSocket("CountingClockB");
		// The range must be computed first, because isValidBitrateInput compares against
		// bitrateMin and bitrateMax.
		calculateBitrateRange((Double)clockB.getValue());
		
		IOption optDuty = options.getOption("DutyCorrection");
		IOption optBitrate = options.getOption("Bitrate");
		IItem val = optBitrate.getSelection();
		BitrateInfo info = new BitrateInfo();
		if (val.getId().equalsIgnoreCase("FreeValue")) {
			String inputStr = ((IDynamicItem) val).getInput();
			// This also stores the parsed value in target. If the input is unparsable or out of
			// range, the bitrate tags keep their previous values.
			if(isValidBitrateInput(inputStr)) {
				if (optDuty.isActive("Enable")){
					BitrateCalculation.calculateValueWithDuty(target, info, (Double)clockB.getValue());
				}
				else {
					BitrateCalculation.calculateWithoutDuty(target, info, (Double)clockB.getValue());
				}
				updateBitrateTag(tags, info);
			}
		} else {
			// Preset item ids are decimal bitrates, e.g. "9600" becomes 9600.0.
			target = Long.valueOf(val.getId()).doubleValue();
			if (optDuty.isActive("Enable")){
				BitrateCalculation.calculateValueWithDuty(target, info, (Double)clockB.getValue());
			}
			else {
				BitrateCalculation.calculateWithoutDuty(target, info, (Double)clockB.getValue());
			}
			updateBitrateTag(tags, info);
		}
	}
	
	/**
	 * To add tags which have input values according to bitrate calculation information
	 * @param tags tag source
	 * @param info bitrate information
	 */
	protected void updateBitrateTag(IAllocatableTagSource tags, BitrateInfo info){
		TagBinding cksTag = (TagBinding) tags.getTag("CKSValue");
		// Values outside 0 to 3 leave the tag unchanged, and the same holds for the ABCS and BGDM
		// values below.
		if (info.getCksValue() == 0x0)
			cksTag.setValue("_00_SCI_CLOCK_PCLK");
		else if (info.getCksValue() == 0x1)
			cksTag.setValue("_01_SCI_CLOCK_PCLK_4");
		else if (info.getCksValue() == 0x2)
			cksTag.setValue("_02_SCI_CLOCK_PCLK_16");
		else if (info.getCksValue() == 0x3)
			cksTag.setValue("_03_SCI_CLOCK_PCLK_64");

		TagBinding abcsTag = (TagBinding) tags.getTag("ABCSINTERValue");
		if (info.getAbcsValue() == 0x0)
			abcsTag.setValue("_00_SCI_16_BASE_CLOCK");
		else if (info.getAbcsValue() == 0x1)
			abcsTag.setValue("_10_SCI_8_BASE_CLOCK");

		TagBinding bgdmTag = (TagBinding) tags.getTag("BGDMValue");
		if (info.getBgdmValue() == 0x0)
			bgdmTag.setValue("_00_SCI_BAUDRATE_SINGLE");
		else if (info.getBgdmValue() == 0x1)
			bgdmTag.setValue("_40_SCI_BAUDRATE_DOUBLE");

		TagBinding brrTag = (TagBinding) tags.getTag("BrrValue");
		// For example, a BRR value of 25 gives "0x19".
		String strValue = String.format("0x%02X", info.getBrrValue());
		brrTag.setValue(strValue);

		TagBinding mddrTag = (TagBinding) tags.getTag("MddrValue");
		strValue = String.format("0x%02X", info.getMddrValue());
		mddrTag.setValue(strValue);
	}
	
	/**
	 * To add interrupt source according to the mode of SCIn
	 * 
	 * @param interruptSource
	 * @param binding
	 */
	protected void addIntBinding(AllocatableInterruptSource interruptSource,
			InterruptBinding binding) {
		// TXI and TEI are dropped only in receive-only modes, and RXI and ERI only in
		// transmit-only modes. Every other interrupt is always added.
		if (binding.getId().equalsIgnoreCase("TXI")
				|| binding.getId().equalsIgnoreCase("TEI")) {
			if (!isRv) {
				interruptSource.addBinding(binding);
			}
		} else if (binding.getId().equalsIgnoreCase("RXI")
				|| binding.getId().equalsIgnoreCase("ERI")) {
			if (!isTx) {
				interruptSource.addBinding(binding);
			}
		} else {
			interruptSource.addBinding(binding);
		}
	}
	
	/**
	 * To calculate the bitrate minimum and maximum range
	 * according to max frequency and method of duty correction
	 * @param frequency max frequency of subsystem
	 */
	protected void calculateBitrateRange(double frequency){
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		IOption optDuty = options.getOption("DutyCorrection");
		if (optDuty.isActive("Enable")){
		    // Example at 32 MHz: the minimum is 244.140625 with duty correction and 488.28125
		    // without, and the maximum is 8,000,000 in both cases.
		    bitrateMin = (frequency / 131072);
		} else {
			bitrateMin = (frequency / 65536);
		}
	    bitrateMax = (frequency / 4);
	}
	
	/**
	 * To check whether the user input of bitrate available
	 * @param strValue user input of bitrate
	 * @return true the input of bitrate is available
	 */
	protected boolean isValidBitrateInput(String strValue){
		try {
			// "0x"-prefixed input goes through Long.decode, so "0x2580" gives 9600.0. Anything
			// else uses Double.parseDouble, so fractions are accepted. Both bounds are inclusive,
			// and "NaN" and "Infinity" parse but fail the range test.
			if (strValue.startsWith("0x") || strValue.startsWith("0X"))
				target = Long.decode(strValue).doubleValue();
			else
				target = Double.parseDouble(strValue);
			if ((bitrateMin <= target)
					&& (target <= bitrateMax))
				return true;
			else
				return false;
		} catch (NumberFormatException ex) {
			return false;
		}
	}
	
	/**
	 * To get the mode
	 * @return mode
	 */
	public String getMode() {
		return mode;
	}
	
	/**
     * To get the pin count
	 * @return the pin count
	 */
	public String getPinCount() {
		return pinCount;
	}
}
