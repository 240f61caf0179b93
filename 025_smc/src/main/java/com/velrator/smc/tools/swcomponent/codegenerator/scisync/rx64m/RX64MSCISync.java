/*
 * Configures one RX64M SCI channel in synchronous mode for code generation. The work mode selected
 * in the filter decides which TXD/RXD pins and TXI/TEI/RXI/ERI interrupts are bound and which
 * options are masked. initializeCode first rewrites the tags (work mode, clock select and bitrate
 * registers, interrupt priorities, group vector numbers) and then registers the header, body and
 * user-code templates. The bitrate fields and target are shared state: the range is computed
 * before a typed bitrate is checked against it, and target then feeds the register calculation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.SCISyncPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.AbstractSCISync;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.SCIConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.ui.BitrateCalculation;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.ui.BitrateInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx64m.ui.RX64MSCISyncCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX64MSCISync extends AbstractSCISync {

	/**
	 * Set by calculateBitrateRange and read by isValidBitrateInput; both bounds are rounded to
	 * three decimals and the check includes them.
	 */
	private double bitrateMin;
	private double bitrateMax;
	/**
	 * Compared case-insensitively with the selection ids defined in RX64MSCISyncFilter.
	 */
	private static String recvMode = "RecvMode";
	private static String tranMode = "TransMode";
	/**
	 * Bitrate in bps passed to BitrateCalculation; it is overwritten whenever a typed value
	 * parses, even when that value is out of range.
	 */
	private Double target = 0.0;

	public RX64MSCISync() {
		super();
	}

	/**
	 * The channel "5" gives "SCI5"; getName builds the same string.
	 */
	public String getId() {
		return "SCI" + this.getChannel(ChannelLevel.Level0);
	}

	protected AbstractCompositeSource initializeComposite() {
		return new RX64MSCISyncCompositeSource(this);
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.rx64m";
	}

	public String getType() {
		return "SCI";
	}

	public String getName() {
		return "SCI" + this.getChannel(ChannelLevel.Level0);
	}

	/**
	 * Tags are refreshed before the code objects are created and added.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {

		refreshTagValues();

		generateCodes(codeSource);
	}

	/**
	 * Adds header, body and user code in that order, each from an RX64M template among the plugin
	 * resources.
	 */
	protected void generateCodes(AllocatableCodeSource codeSource) {
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(SCISyncPlugin.getEntry("resource/template/RX64M/sci.h"));
		codeSource.addCode(code);

		code = new SCIConfigurationCBodyCode(this);
		code.setTempleate(SCISyncPlugin.getEntry("resource/template/RX64M/sci.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(SCISyncPlugin.getEntry("resource/template/RX64M/sci_user.c"));
		codeSource.addCode(code);
	}

	/**
	 * TXD is skipped only in receive mode and RXD only in transmit mode; in BothMode, or with no
	 * Mode selection (""), both are bound, and all other pins are always bound.
	 */
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {
		if (binding.getId().equalsIgnoreCase("TXD")) {
			String activeMode = getWorkMode();
			if (!recvMode.equalsIgnoreCase(activeMode)) {
				pinSource.addBinding(binding);
			}
		} else if (binding.getId().equalsIgnoreCase("RXD")) {
			String activeMode = getWorkMode();
			if (!tranMode.equalsIgnoreCase(activeMode)) {
				pinSource.addBinding(binding);
			}
		} else {
			pinSource.addBinding(binding);
		}
	}

	/**
	 * The four FIFO-related options are masked in every mode, before the mode-specific masks are
	 * applied.
	 */
	protected void initializeOption(Option option) {
		if (option.getId().equalsIgnoreCase("FIFOMode")
				|| option.getId().equalsIgnoreCase("TransFIFONum")
				|| option.getId().equalsIgnoreCase("RecvFIFONum")
				|| option.getId().equalsIgnoreCase("OutActiveNum")) {
			option.setMasked(true);
		}
		maskUnsupportedOptionsOfTransMode(option);
		maskUnsupportedOptionsOfRecvMode(option);
	}

	/**
	 * Masks the multi-interrupt enables of the unused direction; BothMode masks neither pair, and
	 * this comparison is case-sensitive unlike the others.
	 */
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		if ("TransMode".equals(getWorkMode())) {
			optionSource.getAnyOption("MultiIntRXIEnable").setMasked(true);
			optionSource.getAnyOption("MultiIntERIEnable").setMasked(true);
		} else if ("RecvMode".equals(getWorkMode())) {
			optionSource.getAnyOption("MultiIntTXIEnable").setMasked(true);
			optionSource.getAnyOption("MultiIntTEIEnable").setMasked(true);
		}
	}
	
	/**
	 * In transmit mode hides the receive-side handling, configuration, priority and
	 * completion/error options.
	 */
	private void maskUnsupportedOptionsOfTransMode(Option option) {
		String activeMode = getWorkMode();
		if (tranMode.equalsIgnoreCase(activeMode)) {
			if (option.getId().equalsIgnoreCase("RecvDataHandle")
					|| option.getId().equalsIgnoreCase("RecvConfig")
					|| option.getId().equalsIgnoreCase("IntRXIPriority")) {
				option.setMasked(true);
			}
			if (option.getId().equalsIgnoreCase("RecvEnd")
					|| option.getId().equalsIgnoreCase("RecvError")
					|| option.getId().equalsIgnoreCase("ERIEnable")) {
				option.setMasked(true);
			}
		}
	}

	/**
	 * In receive mode hides the transmit-side handling, configuration, priority and end options.
	 */
	private void maskUnsupportedOptionsOfRecvMode(Option option) {
		String activeMode = getWorkMode();
		if (recvMode.equalsIgnoreCase(activeMode)) {
			if (option.getId().equalsIgnoreCase("TransDataHandle")
					|| option.getId().equalsIgnoreCase("TransConfig")) {
				option.setMasked(true);
			}
			if (option.getId().equalsIgnoreCase("IntTXIPriority")
					|| option.getId().equalsIgnoreCase("TransEnd")) {
				option.setMasked(true);
			}
		}
	}

	/**
	 * TXI/TEI are dropped in receive mode and RXI/ERI in transmit mode; any other interrupt is
	 * always bound.
	 */
	protected void initializeInt(AllocatableInterruptSource interruptSource,
			InterruptBinding binding) {

		if (binding.getId().equalsIgnoreCase("TXI")
				|| binding.getId().equalsIgnoreCase("TEI")) {
			String activeMode = getWorkMode();
			if (!recvMode.equalsIgnoreCase(activeMode)) {
				interruptSource.addBinding(binding);
			}
		} else if (binding.getId().equalsIgnoreCase("RXI")
				|| binding.getId().equalsIgnoreCase("ERI")) {
			String activeMode = getWorkMode();
			if (!tranMode.equalsIgnoreCase(activeMode)) {
				interruptSource.addBinding(binding);
			}
		} else {
			interruptSource.addBinding(binding);
		}
	}

	/**
	 * The tag source is fetched once and passed to each refresh step.
	 */
	private void refreshTagValues() {
		IAllocatableTagSource tags = this
				.getAdapter(IAllocatableTagSource.class);
		// refresh work mode tag
		refreshWorkModeTag(tags);

		// refresh bit rate tag
		refreshBitrateTag(tags);

		// refresh priority tag
		refreshPriorityTag(tags);

		refreshGroupVectNo(tags);

	}

	/**
	 * Channels 0 to 7 map to the TEI/ERI pair 2n and 2n+1, for example channel 3 gives 6 and 7,
	 * and channel 12 gives 16 and 17; any other channel leaves both tags unchanged.
	 */
	private void refreshGroupVectNo(IAllocatableTagSource tags) {
		TagBinding teiVectTag = (TagBinding) tags.getTag("TEIGroupVect");
		TagBinding eriVectTag = (TagBinding) tags.getTag("ERIGroupVect");

		String channelId = this.getChannel(ChannelLevel.Level0);
		switch (channelId) {
		case "0":
			teiVectTag.setValue("0");
			eriVectTag.setValue("1");
			break;

		case "1":
			teiVectTag.setValue("2");
			eriVectTag.setValue("3");
			break;

		case "2":
			teiVectTag.setValue("4");
			eriVectTag.setValue("5");
			break;

		case "3":
			teiVectTag.setValue("6");
			eriVectTag.setValue("7");
			break;

		case "4":
			teiVectTag.setValue("8");
			eriVectTag.setValue("9");
			break;

		case "5":
			teiVectTag.setValue("10");
			eriVectTag.setValue("11");
			break;

		case "6":
			teiVectTag.setValue("12");
			eriVectTag.setValue("13");
			break;

		case "7":
			teiVectTag.setValue("14");
			eriVectTag.setValue("15");
			break;

		case "12":
			teiVectTag.setValue("16");
			eriVectTag.setValue("17");
			break;
		}
	}

	private void refreshWorkModeTag(IAllocatableTagSource tags)
	{
		TagBinding workModeTag = (TagBinding) tags.getTag("WorkMode");
		String activeMode = getWorkMode();

		// getWorkMode returns "" rather than null, so an absent selection reaches default and
		// yields TRANSRECV; these cases match case-sensitively.
		switch (activeMode) {
		case "TransMode":
			workModeTag.setValue("TRANSMIT");
			break;
		case "RecvMode":
			workModeTag.setValue("RECEIVE");
			break;
		default:
			workModeTag.setValue("TRANSRECV");
			break;
		}
	}

	/**
	 * Returns the selected item id of the first filter option whose id is "Mode" in any case, or
	 * "" if none is found.
	 */
	private String getWorkMode() {
		String activeMode = "";
		String filterName = "Mode";
		for (FilterOption item : this.getAllocator().getContext().getFilter()
				.getOptions()) {
			if (filterName.equalsIgnoreCase(item.getId())) {
				activeMode = item.getSelection().getId();
				break;
			}
		}
		return activeMode;
	}
	
	/**
	 * Each priority tag is written only when its id matches and the matching Int...Priority option
	 * exists.
	 */
	private void refreshPriorityTag(IAllocatableTagSource tags)
	{
		TagBinding priorityTag = (TagBinding) tags.getTag("TXIPriority");
		setPriorityTagValue(priorityTag, "TXIPriority", "IntTXIPriority");

		priorityTag = (TagBinding) tags.getTag("RXIPriority");
		setPriorityTagValue(priorityTag, "RXIPriority", "IntRXIPriority");
	}

	/**
	 * The range must be computed first because isValidBitrateInput compares against
	 * bitrateMin/bitrateMax.
	 */
	private void refreshBitrateTag(IAllocatableTagSource tags)
	{
		IAllocatableOptionSource options = this
				.getAdapter(IAllocatableOptionSource.class);

		IInputSocket clockB = options.getInputSocket("CountingClockB");
		calculateBitrateRange((double) clockB.getValue());

		IOption optDuty = options.getOption("DutyCorrection");
		IOption optBitrate = options.getOption("Bitrate");
		IItem val = optBitrate.getSelection();

		BitrateInfo info = new BitrateInfo();
		// For a typed value, an invalid or out-of-range input skips the calculation, and the
		// unfilled BitrateInfo is still written to the tags.
		if (val.getId().equalsIgnoreCase("FreeValue")) {
			String inputStr = ((IDynamicItem) val).getInput();

			if (isValidBitrateInput(inputStr)) {
				if (optDuty.isActive("Enable")) {
					// The calculation's minimum-error value is reset to Double.MAX_VALUE before
					// this search.
					BitrateCalculation.initMinError(Double.MAX_VALUE);
					BitrateCalculation.calculateValueWithDuty(target, info,
							(double) clockB.getValue());
				} else {
					BitrateCalculation.initMinError(Double.MAX_VALUE);
					BitrateCalculation.calculateWithoutDuty(target, info,
							(double) clockB.getValue());
				}
			}
			updateBitrateTag(tags, info);
		} else {
			// A fixed choice's id is the bitrate itself; for example, "9600" gives 9600.0. A
			// non-integer id throws NumberFormatException.
			target = Long.valueOf(val.getId()).doubleValue();
			if (optDuty.isActive("Enable")) {
				BitrateCalculation.calculateValueWithDuty(target, info,
						(double) clockB.getValue());
			} else {
				BitrateCalculation.calculateWithoutDuty(target, info,
						(double) clockB.getValue());
			}
			updateBitrateTag(tags, info);
		}
	}

	/**
	 * CKS 0 to 3 select PCLK divided by 1, 4, 16 or 64, and any other value leaves CKSValue
	 * unchanged. BRR and MDDR are written as two-digit uppercase hex, so 25 becomes "0x19".
	 */
	private void updateBitrateTag(IAllocatableTagSource tags, BitrateInfo info)
	{
		TagBinding cksTag = (TagBinding) tags.getTag("CKSValue");
		if (info.getCksValue() == 0) {
			cksTag.setValue("_00_SCI_CLOCK_PCLK");
		} else if (info.getCksValue() == 1) {
			cksTag.setValue("_01_SCI_CLOCK_PCLK_4");
		} else if (info.getCksValue() == 2) {
			cksTag.setValue("_02_SCI_CLOCK_PCLK_16");
		} else if (info.getCksValue() == 3) {
			cksTag.setValue("_03_SCI_CLOCK_PCLK_64");
		}

		TagBinding brrTag = (TagBinding) tags.getTag("BrrValue");
		String strValue = String.format("0x%02X", info.getBrrValue());
		brrTag.setValue(strValue);

		TagBinding mddrTag = (TagBinding) tags.getTag("MddrValue");
		strValue = String.format("0x%02X", info.getMddrValue());
		mddrTag.setValue(strValue);
	}
	
	private void setPriorityTagValue(TagBinding binding, String bindingID,
			String optionID)
	{
		IAllocatableOptionSource options = this
				.getAdapter(IAllocatableOptionSource.class);
		if (binding.getId().equals(bindingID)
				&& options.getOption(optionID) != null) {
			String strID = options.getOption(optionID).getSelection().getId();
			// The first five characters of the selection id are skipped and the rest is read as a
			// decimal level. If that remainder is "15", the tag becomes
			// "_0F_SCI_PRIORITY_LEVEL15".
			int level = Integer.parseInt(strID.substring(5));
			String levelVal = "_" + String.format("%02X", level)
					+ "_SCI_PRIORITY_LEVEL" + strID.substring(5);
			binding.setValue(levelVal);
		}
	}

	/**
	 * With duty correction the bounds are f/131072 and f*255/2048, otherwise f/65536 and f/4. For
	 * f = 60,000,000 without duty, min = 915.52734375, which rounds to 915.527, and max =
	 * 15,000,000.
	 */
	private void calculateBitrateRange(double frequency) {

		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		IOption optDuty = options.getOption("DutyCorrection");
		if (optDuty.isActive("Enable")) {
			bitrateMin = frequency / 131072;
			bitrateMax = (frequency * 255) / 2048;
		} else {
			bitrateMin = frequency / 65536;
			bitrateMax = frequency / 4;
		}
		bitrateMin = Math.round(bitrateMin * 1000) / 1000.0;
		bitrateMax = Math.round(bitrateMax * 1000) / 1000.0;
	}

	/**
	 * A 0x/0X prefix is parsed with Long.decode and anything else with Double.parseDouble.
	 * Unparseable text returns false and leaves target unchanged.
	 */
	private boolean isValidBitrateInput(String str) {

		try {
			if (str.startsWith("0x") || str.startsWith("0X")) {
				this.target = (double) Long.decode(str);
			} else {
				this.target = Double.parseDouble(str);
			}
			if (bitrateMin <= this.target && this.target <= bitrateMax)
				return true;
			else
				return false;

		} catch (NumberFormatException e) {
			return false;
		}
	}
}
