package com.velrator.smc.tools.swcomponent.codegenerator.normalmode;

import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptFunction;
import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptInformation;
import com.velrator.smc.device.rx.rx600.interrupt.InterruptType;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip.ui.NMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx64m.RX64MNMFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Base for one normal-mode timer channel such as MTU3 or TPU4. It reads the channel, resource and
 * filter mode, hides settings the channel lacks, and binds priority, clock-division and
 * register-value tags.
 */
public abstract class AbstractNM extends EditorGeneratedAllcatable {
	/**
	 * IDs of interrupt priority options used for priority tags
	 */
	protected List<String> optsPri = new ArrayList<String>();

	protected static final String[] OPTS_PRIO = new String[] { "PrioA",
			"PrioB", "PrioC", "PrioD", "PrioE", "PrioF", "PrioV" };

	// Text for User Interface
	protected static final String[] prioLvl = new String[] { Messages.prioLevel0,
			Messages.prioLevel1, Messages.prioLevel2, Messages.prioLevel3,
			Messages.prioLevel4, Messages.prioLevel5, Messages.prioLevel6,
			Messages.prioLevel7, Messages.prioLevel8, Messages.prioLevel9,
			Messages.prioLevel10, Messages.prioLevel11, Messages.prioLevel12,
			Messages.prioLevel13, Messages.prioLevel14, Messages.prioLevel15 };

	// Item's value for priority selection
	protected static final String[] VALS_PRIO = new String[] { "Level0",
			"Level1", "Level2", "Level3", "Level4", "Level5", "Level6",
			"Level7", "Level8", "Level9", "Level10", "Level11", "Level12",
			"Level13", "Level14", "Level15" };

	/*
	 * Synchronous clear option IDs, only available on MTU6 and MTU7
	 */
	protected String optSynClr[] = { "SynClr0A", "SynClr0B", "SynClr0C",
			"SynClr0D", "SynClr1A", "SynClr1B", "SynClr2A", "SynClr2B" };

	/**
	 * ID of tags need to add actual value, the ID also is option's ID
	 */
	protected String txtValueIds[] = { "TGRAValue", "TGRBValue", "TGRCValue",
			"TGRDValue", "TGREValue", "TGRFValue", "CycAValue", "CycAbValue",
			"CycBValue", "CycBbValue" };

	/**
	 * Text items of the value options, keyed by option ID
	 */
	protected Map<String, IDynamicItem> txtValues = new HashMap<String, IDynamicItem>();

	/**
	 * List of item IDs for count clock selection,. Item's ID also is item's value
	 */
	protected static final String[] VALS_CNTCLK = { "Div1", "Div2", "Div4",
			"Div8", "Div16", "Div32", "Div64", "Div256", "Div1024", "Div4096",
			"ExtA", "ExtB", "ExtC", "ExtD", "Pin1A", "CasMtu2", "CasTpu2",
			"CasTpu5" };

	// Text for User Interface
	protected static final String[] cntClkItems = { Messages.cntClkDiv1,
			Messages.cntClkDiv2, Messages.cntClkDiv4, Messages.cntClkDiv8,
			Messages.cntClkDiv16, Messages.cntClkDiv32, Messages.cntClkDiv64,
			Messages.cntClkDiv256, Messages.cntClkDiv1024,
			Messages.cntClkDiv4096, Messages.cntClkExtA, Messages.cntClkExtB,
			Messages.cntClkExtC, Messages.cntClkExtD, Messages.cntClkPin1A,
			Messages.cntClkCasMtu2, Messages.cntClkCasTpu2,
			Messages.cntClkCasTpu5 };

	// Item's ID of output selection of normal pin
	protected static final String[] VALS_IOOUT = new String[] { "OutDis",
			"Out00", "Out01", "Out0t", "Out10", "Out11", "Out1t" };

	// Item's ID of IOB output selection
	protected static final String[] VALS_IOBNM1 = new String[] { "Out0",
			"Out1", "OutT" };

	// Item's ID of output and input selection
	protected static final String[] VALS_IOAALL = new String[] { "OutDis",
			"Out00", "Out01", "Out0t", "Out10", "Out11", "Out1t", "InR", "InF",
			"InB" };

	// Item ID of IOA external clock input. ID is also the item's value
	protected static final String VALS_IOA_EXT = "Input_TGRA0";

	/**
	 * Set in initializeOptions, for example "MTU7"; null until then, like chanNo and ip.
	 */
	protected String resource;
	protected String chanNo;
	protected String ip;
	protected int pinCount;
	// 2 pin for channel 1,2,4,5
	protected boolean is2Pin;
	// IOC pin doesn't exist
	protected boolean noIOC;
	// IOD pin doesn't exist
	protected boolean noIOD;
	// NM mode, include NM1 and NM2
	protected String mode = "4pins";
	// true when "4pins" mode is active in the filter
	protected boolean isNm1 = true;

	// the interrupt source number of each channel
	protected Map<String, String> tgiaSrcNo = new HashMap<String, String>();
	/**
	 * Keyed by channel number and filled by initIntSrcNo during construction.
	 */
	protected Map<String, String> tgibSrcNo = new HashMap<String, String>();
	protected Map<String, String> tgicSrcNo = new HashMap<String, String>();
	protected Map<String, String> tgidSrcNo = new HashMap<String, String>();
	protected Map<String, String> tcivSrcNo = new HashMap<String, String>();

	protected String[] intTags = new String[] { "Tgia", "Tgib", "Tgic", "Tgid",
			"Tciv", "Tgie", "Tgif" };
	protected String vecNoTags[] = new String[] { "TgiaVecNo", "TgibVecNo",
			"TgicVecNo", "TgidVecNo", "TcivVecNo", "TgieVecNo", "TgifVecNo" };

	/**
	 * Keyed by count clock item ID; the value lists the channel numbers that offer that item. A
	 * key missing from the map means the item is never masked.
	 */
	protected Map<String, String[]> clkItemChans = new HashMap<String, String[]>();
	/**
	 * Channels that have each external clock / noise option, keyed by option ID
	 */
	protected Map<String, String[]> extNoiseChans = new HashMap<String, String[]>();
	protected List<String> optsGeneral = new ArrayList<String>();
	/**
	 * Keyed by pin item ID; the value lists the channels where the item is kept. maskPinInItems
	 * refills these maps on every call.
	 */
	protected Map<String, String[]> pinInAItemChans = new HashMap<String, String[]>();
	protected Map<String, String[]> pinInBItemChans = new HashMap<String, String[]>();
	protected Map<String, String[]> pinInCItemChans = new HashMap<String, String[]>();
	protected Map<String, String[]> pinInDItemChans = new HashMap<String, String[]>();

	/**
	 * These overridable calls run before any subclass field initializers, so overrides must not
	 * rely on subclass fields set that way. resource and chanNo are also still null here, so the
	 * maps must list every channel rather than only the current one.
	 */
	public AbstractNM() {
		initClkItemChans();
		initExtNoiseChans();
		initIntSrcNo();
		initGeneralOpts();
	}

	abstract protected void initClkItemChans();

	protected void initExtNoiseChans() {
	}

	protected void initIntSrcNo() {
	}

	protected void initGeneralOpts() {
	}

	// method makes Composite source value instance
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new NMCompositeSource(this);
	}

	// ID is the IP name plus the channel number
	@Override
	public String getId() {
		// Before initializeOptions has set ip, concatenation yields "null" plus the channel, for
		// example "null3".
		return ip + getChannel(ChannelLevel.Level0);
	}

	// name is the IP name plus the channel number
	@Override
	public String getName() {
		return ip + getChannel(ChannelLevel.Level0);
	}

	@Override
	public String getType() {
		return ip;
	}

	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip1";
	}

	protected String parseChannel(String string) {
		// Swaps the channel placeholder for the channel number in every place it occurs.
		return string.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0));
	}

	@Override
	protected AllocatableOptionSource initializeOptions() {
		// These fields must be set first: setIs2Pin, setNonexistPin and every mask check read
		// them.
		chanNo = getChannel(ChannelLevel.Level0);
		resource = getAllocator().getDisplay();
		// Strips all digits, so "MTU7" gives "MTU" and "TPU10" gives "TPU".
		ip = resource.replaceAll("[0-9]", "");
		pinCount = Constants.getPinCount(getProject());
		setIs2Pin();
		setNonexistPin(getPlatform());
		// get NM mode
		RX64MNMFilter filter = (RX64MNMFilter) getAllocator().getContext()
				.getFilter();
		for (FilterOption opt : filter.getOptions()) {
			if (opt.getId().equals("Mode")) {
				mode = opt.getSelection().getId();
				isNm1 = opt.isActive("4pins");
				break;
			}
		}
		// Fills optsPri before the options and tags are built from it.
		initPriOpts();
		AllocatableOptionSource options = super.initializeOptions();
		addAllIntPriOption(options);
		return options;
	}

	protected IPlatform getPlatform() {
		final ISMCProject project = getAllocator().getProject();
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				return service.getServiceEntry(project).getPlatform();
			}
		};
		return getPlatform.run();
	}

	/**
	 * Values missing from optSrc are skipped without error; the added items keep the order of
	 * vals.
	 */
	protected void addOptionItems(Option opt, IOption optSrc, String[] vals) {
		for (String value : vals) {
			IItem itmSrc = optSrc.getItem(value);
			if (itmSrc != null) {
				StaticItem itm = new StaticItem();
				itm.setId(itmSrc.getId());
				itm.setName(itmSrc.getName());
				itm.setEnabled(true);
				opt.addValue(itm);
			}
		}
	}

	protected void setIs2Pin() {
		// 2 physical pins channels
		is2Pin = ("MTU1".equals(resource) || "MTU2".equals(resource));
		is2Pin = is2Pin || "TPU1".equals(resource) || "TPU2".equals(resource);
		is2Pin = is2Pin || "TPU4".equals(resource) || "TPU5".equals(resource);
	}

	/**
	 * Check some pin does not exist on the pin pakage
	 */
	protected void setNonexistPin(IPlatform platform) {
		// Both flags become true only for MTU7 when the platform's PinCount property is "100".
		// Calling equals on the literal tolerates a null property.
		noIOC = noIOD = "MTU7".equals(resource)
				&& ("100").equals(platform.getProperty("PinCount"));
	}

	protected void initPriOpts() {
	}

	protected void initializeOption(final Option option) {
		// mode is hidden, its selection comes from the filter
		if (option.getId().equals("Mode")) {
			option.setMasked(true);
			option.setSelection(mode);
			return;
		}
		if (option.getId().equals("ClrSrc")) {
			initClrSrcOption(option);
		}
		if (option.getId().equals("CntClk")) {
			initCntClkOption(option);
		}
		if (option.getId().equals("TRG0N")) {
			option.setName(option.getName().replace("TRGnN", "TRG" + chanNo
					+ "N"));
		}
		if (option.getId().equals("TRG4ABN")) {
			option.setName(option.getName().replace("TRGnABN", "TRG" + chanNo
					+ "ABN"));
		}
		if (option.getId().equals("TRG4AN")) {
			option.setName(option.getName()
					.replace("TRGnAN", "TRG" + chanNo + "AN"));
		}
		if (option.getId().equals("TRG4BN")) {
			option.setName(option.getName()
					.replace("TRGnBN", "TRG" + chanNo + "BN"));
		}
		initPinOption(option);
		// mask the option if not available
		boolean masked = maskDisposedSetting(option);
		option.setMasked(masked);
		if (!masked) {
			addDynamicValueHandler(option);
		}
	}

	protected void initPinOption(Option option) {
		if (option.getId().equals("IOA") || option.getId().equals("IOB")
				|| option.getId().equals("IOC")
				|| option.getId().equals("IOD")) {
			// For channel 3 this gives "TIOCA3" on TPU and "MTIOC3A" on MTU.
			String pinName = "TPU".equals(ip) ? "TIOCA" + chanNo : "MTIOC"
					+ chanNo + "A";
			for (IItem value : option.getItems()) {
				if ("TPU".equals(ip)) {
					// The MTU-to-TPU rename runs first, so on channel 3 the "U1" rename also sees
					// the new TPU text.
					value.setName(value.getName().replace("MTU", "TPU"));
					if ("3".equals(chanNo)) {
						value.setName(value.getName().replace("U1", "U4"));
					}
				}
				value.setName(value.getName().replaceAll("MTIOC0A", pinName));
				if (option.getId().equals("IOB")) {
					// replace swaps every "A" in the name, not only the pin letter.
					value.setName(value.getName().replace("A", "B"));
					if (!"TPU".equals(ip)) {
						value.setName(value.getName().replace("TPU3", "MTU0"));
					}
					// Runs after the A-to-B swap, so the "TIOCA" name inserted here stays as
					// written.
					value.setName(value.getName().replaceAll("TIOCB#n",
							"TIOCA" + chanNo));
				} else if (option.getId().equals("IOC")) {
					value.setName(value.getName().replace("A", "C"));
				} else if (option.getId().equals("IOD")) {
					value.setName(value.getName().replace("A", "D"));
					if ("MTU".equals(ip)) {
						// Runs after the A-to-D swap, so the inserted name keeps its own letters.
						value.setName(value.getName().replaceAll("TIOCD#n",
								"MTIOC" + chanNo + "D"));
					} else {
						value.setName(value.getName().replaceAll("TIOCD#n",
								"TIOCC" + chanNo));
					}
				}
			}
		}
	}

	protected void maskPinInItems(Option option) {
		if (option == null) {
			return;
		}
		// IDs other than IOA to IOD are left untouched.
		switch (option.getId()) {
		case "IOA":
			initPinInAItemChans();
			maskPinInItems(option, pinInAItemChans);
			break;
		case "IOB":
			initPinInBItemChans();
			maskPinInItems(option, pinInBItemChans);
			break;
		case "IOC":
			initPinInCItemChans();
			maskPinInItems(option, pinInCItemChans);
			break;
		case "IOD":
			initPinInDItemChans();
			maskPinInItems(option, pinInDItemChans);
			break;
		}
	}

	protected void initPinInAItemChans() {
	}

	protected void initPinInBItemChans() {
	}

	protected void initPinInCItemChans() {
	}

	protected void initPinInDItemChans() {
	}

	protected void maskPinInItems(Option option,
			Map<String, String[]> pinInItemChans) {
		for (IItem item : option.getItems()) {
			String chanList[] = pinInItemChans.get(item.getId());
			// Items without an entry in the map are left alone. This only ever sets masks and
			// never clears one. The cast requires the item to be an Item.
			if (chanList != null && !Arrays.asList(chanList).contains(chanNo)) {
				((Item) item).setMasked(true);
			}
		}
	}

	protected void initClrSrcOption(Option option) {
		// put the channel number into the item names
		for (IItem value : option.getItems()) {
			value.setName(value.getName().replace("#n", chanNo));
		}
		// The items are masked, not removed, so their IDs remain in the option.
		if (is2Pin) {
			// no TGRC, TGRD on 2-pin channels, mask those items
			option.getItem("TGRC").setMasked(true);
			option.getItem("TGRD").setMasked(true);
		}
	}

	abstract protected void initCntClkOption(Option option);

	protected void addAllIntPriOption(AllocatableOptionSource optionSource) {
		// Every priority option found gets sixteen items, Level0 to Level15. Options absent from
		// the source are skipped.
		for (int j = 0; j < OPTS_PRIO.length; j++) {
			Option option = optionSource.getOption(OPTS_PRIO[j]);
			if (option != null) {
				for (int i = 0; i < prioLvl.length; i++) {
					StaticItem value = new StaticItem();
					value.setEnabled(true);
					value.setId(VALS_PRIO[i]);
					value.setName(prioLvl[i]);
					option.addValue(value);
				}
			}
		}
	}

	protected boolean getClkItemMasked(String valId) {
		for (Map.Entry<String, String[]> entry : clkItemChans.entrySet()) {
			if (valId.equals(entry.getKey())) {
				return !Arrays.asList(entry.getValue()).contains(chanNo);
			}
		}
		return false;
	}

	/**
	 * Unlike getClkItemMasked, this matches by suffix, so a tag ID ending in "Div4" uses the
	 * "Div4" entry. If two keys were both suffixes of one ID, the result would depend on HashMap
	 * order, so keys must not end with one another.
	 */
	protected boolean getClkTagCutted(String valId) {
		for (Map.Entry<String, String[]> entry : clkItemChans.entrySet()) {
			if (valId.endsWith(entry.getKey())) {
				return !Arrays.asList(entry.getValue()).contains(chanNo);
			}
		}
		return false;
	}

	/**
	 * The || short-circuits: once a check masks the option, the later checks are not called. An
	 * override with side effects would therefore not always run.
	 */
	protected boolean maskDisposedSetting(Option opt) {
		String id = opt.getId();
		boolean cutted = maskExtClkSetting(id);
		cutted = cutted || maskSynClrSetting(opt);
		cutted = cutted || maskTgrSetting(id);
		cutted = cutted || maskIOSetting(id);
		cutted = cutted || maskNmOutSetting(id);
		cutted = cutted || maskADSetting(id);
		cutted = cutted || maskIntSetting(id);
		return cutted;
	}

	protected boolean maskExtClkSetting(String id) {
		for (Map.Entry<String, String[]> entry : extNoiseChans.entrySet()) {
			if (entry.getKey().equals(id)) {
				return !Arrays.asList(entry.getValue()).contains(chanNo);
			}
		}
		return false;
	}

	protected boolean maskSynClrSetting(Option opt) {
		for (int i = 0; i < optSynClr.length; i++) {
			if (opt.getId().equals(optSynClr[i])) {
				// SynClr options are masked on every resource except MTU6 and MTU7.
				if (!"MTU6".equals(resource) && !"MTU7".equals(resource)) {
					return true;
				}
				return false;
			}
		}
		return false;
	}

	protected boolean maskTgrSetting(String id) {
		if (id.equals("Tgrc") || id.equals("Tgrd") || id.equals("TgrcScale")
				|| id.equals("TgrdScale")) {
			// no TGRC, TGRD on 2-pin channels
			return is2Pin;
		} else if (id.equals("Tgre") || id.equals("Tgrf")
				|| id.equals("TgreScale") || id.equals("TgrfScale")) {
			// TGRE, TGRF only on MTU0
			return !"MTU0".equals(resource);
		} else {
			return maskTgrBuffer(id);
		}
	}

	protected boolean maskTgrBuffer(String id) {
		switch (id) {
		case "BufA":
			// masked on TPU, MTU1 and MTU2
			if ("TPU".equals(ip) || "MTU1".equals(resource)
					|| "MTU2".equals(resource)) {
				return true;
			}
			return false;
		case "BufB":
			// masked on TPU, MTU1 and MTU2
			if ("TPU".equals(ip) || "MTU1".equals(resource)
					|| "MTU2".equals(resource)) {
				return true;
			}
			return false;
		case "BufE":
			// only available on MTU0
			return !"MTU0".equals(resource);
		default:
			return false;
		}
	}

	protected boolean maskIOSetting(String id) {
		if (id.equals("IOC")) {
			// IOC not available on 2-pin channels or when the pin is missing
			if (is2Pin || noIOC) {
				return true;
			}
			return false;
		}
		if (maskIONm1(id) || maskIOPin(id)) {
			return true;
		}
		return false;
	}

	protected boolean maskIONm1(String id) {
		if (id.equals("IOBtgrb")) {
			// IOBtgrb is only available in NM1 mode
			return !isNm1;
		} else if (id.equals("IODtgrd")) {
			if (!isNm1 || is2Pin || noIOC) {
				return true;
			}
			return false;
		}
		return false;
	}

	protected boolean maskIOPin(String id) {
		if (id.equals("IOC") || id.equals("NoiseC")) {
			// not available on 2-pin channels or when the pin is missing
			if (is2Pin || noIOC) {
				return true;
			}
			return false;
		} else if (id.equals("IOD") || id.equals("NoiseD")) {
			if (is2Pin || noIOD) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * No TGRE, TGRF register in MTU0 Remove options unused by NM
	 *
	 * @param id
	 *            the tested ID
	 * @return true if the option is masked, false otherwise
	 */
	protected boolean maskNmOutSetting(String id) {
		switch (id) {
		// No TGRC, TGRD registers on 2-pin channels
		case "TGRCValue":
		case "TGRDValue":
			return is2Pin;
		// TGRE, TGRF registers only on MTU0
		case "TGREValue":
		case "TGRFValue":
			return !"MTU0".equals(resource);
		default:
			return false;
		}
	}

	protected boolean maskADSetting(String id) {
		if (id.equals("TRGAN")) {
			// TRGAN is masked only on TPU5 and MTU8.
			if ("TPU5".equals(resource) || "MTU8".equals(resource)) {
				return true;
			}
			return false;
		}
		if (isADdelayOption(id)) {
			// The A/D delay options are kept only on MTU4 and MTU7.
			if ("MTU4".equals(resource) || "MTU7".equals(resource)) {
				return false;
			}
			return true;
		}
		if (id.equals("TRG0N")) {
			return !"MTU0".equals(resource);
		}
		return false;
	}

	protected boolean isADdelayOption(String id) {
		boolean yes = id.equals("TRG4ABN") || id.equals("TRG4AN")
				|| id.equals("TRG4BN");
		yes = yes || id.equals("CycAValue") || id.equals("CycAbValue");
		yes = yes || id.equals("CycBValue") || id.equals("CycBbValue");
		yes = yes || id.equals("ADtf");
		return yes;
	}

	/**
	 * Masks of interrupt option items
	 */
	protected boolean maskIntSetting(String id) {
		if (id.equals("Tgic") || id.equals("Tgid")
				|| id.equals("MultiIntTgicEnable")
				|| id.equals("MultiIntTgidEnable") || isPriCDOption(id)) {
			// No TGRC, TGRD on 2-pin channels
			return is2Pin;
		}
		if (id.equals("Tgie") || id.equals("Tgif")
				|| id.equals("MultiIntTgieEnable")
				|| id.equals("MultiIntTgifEnable") || isPriEFOption(id)) {
			// TGRE, TGRF registers only on MTU0
			return !"MTU0".equals(resource);
		}
		return false;
	}

	/**
	 * Check some interrupt priority options
	 *
	 * @return true if the option ID is PrioC or PrioD
	 */
	protected boolean isPriCDOption(String id) {
		if (id.equals("PrioC") || id.equals("PrioD")) {
			return true;
		}
		return false;
	}

	/**
	 * Check some interrupt priority options
	 *
	 * @return true if the option ID is PrioE or PrioF
	 */
	protected boolean isPriEFOption(String id) {
		if (id.equals("PrioE") || id.equals("PrioF")) {
			return true;
		}
		return false;
	}

	/**
	 * Connect raw value textbox to respective value of tags
	 *
	 * @param option
	 *            option is checked
	 */
	protected void addDynamicValueHandler(Option option) {
		for (String valId : txtValueIds) {
			if (option.getId().equals(valId)) {
				// The selection of a value option must be an IDynamicItem. Only the first matching
				// ID is handled.
				IDynamicItem txtValue = (IDynamicItem) option.getSelection();
				txtValues.put(valId, txtValue);
				txtValue.addValueListener(new OptTxtValueListener());
				return;
			}
		}
	}

	/**
	 * Listener of text value in option, updates the respective tag whenever
	 * the value on the textbox changes
	 *
	 */
	protected class OptTxtValueListener implements IItemValueListener {
		public void valueChanged(ItemValueEvent event) {
			IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
			TagBinding tag = (TagBinding) tags.getTag(event.getItem().getId());
			// Channel 8 uses eight hex digits, other channels four: 1000 gives "03E8".
			// Larger values just print more digits.
			String regValue = String.format(Locale.ENGLISH,
					"8".equals(chanNo) ? "%08X" : "%04X", event
					.getItem().getValue());
			tag.setValue(regValue);
		}
	}

	@Override
	protected AllocatableTagSource initializeTags() {
		AllocatableTagSource tagSource = super.initializeTags();
		// optsPri is filled only by initPriOpts overrides; if it is empty, no priority tags are
		// added.
		for (int j = 0; j < optsPri.size(); j++) {
			for (int i = 0; i < prioLvl.length; i++) {
				TagBinding tag = new TagBinding();
				// The ID adds the decimal level, for example "PrioA10", while the key is the
				// upper-cased option ID "PRIOA". One tag exists per level, and the selection
				// condition decides which one applies.
				tag.setId(optsPri.get(j) + i);
				tag.setKey(optsPri.get(j).toUpperCase(Locale.ENGLISH));
				// e.g. level 10 of MTU gives "_0A_MTU_PRIORITY_LEVEL10"
				String value = "_0"
						+ String.format(Locale.ENGLISH, "%01X", i) + "_" + ip
						+ "_PRIORITY_LEVEL" + i;
				tag.setValue(value);
				SelectionCondition cond = new SelectionCondition(optsPri.get(j),
						VALS_PRIO[i]);
				tag.setCondition(cond);
				tagSource.addBinding(tag);
			}
		}
		return tagSource;
	}

	protected void setIntSrcNo(TagBinding tag) {
		switch (tag.getId()) {
		case "TgiaSrcNo":
			// The value is null when the map has no entry for this channel.
			tag.setValue(tgiaSrcNo.get(chanNo));
			break;
		case "TgibSrcNo":
			tag.setValue(tgibSrcNo.get(chanNo));
			break;
		case "TgicSrcNo":
			tag.setValue(tgicSrcNo.get(chanNo));
			break;
		case "TgidSrcNo":
			tag.setValue(tgidSrcNo.get(chanNo));
			break;
		case "TcivSrcNo":
			tag.setValue(tcivSrcNo.get(chanNo));
			break;
		default:
			break;
		}
	}

	protected void updateDynamicValueTag(TagBinding binding) {
		// The channel is re-read so the width below follows the current channel.
		chanNo = getChannel(ChannelLevel.Level0);
		for (String valId : txtValueIds) {
			if (binding.getId().equals(valId)) {
				IDynamicItem txtValue = txtValues.get(valId);
				// Only unmasked value options are in txtValues; for the others the binding keeps
				// its old value.
				if (txtValues.get(valId) != null) {
					Long tagValue = txtValue.getValue();
					// Channel 8 uses eight hex digits: 1000 gives "000003E8" there and "03E8"
					// elsewhere.
					if ("8".equals(chanNo)) {
						binding.setValue(String.format(Locale.ENGLISH, "%08X",
								tagValue));
					} else {
						binding.setValue(String.format(Locale.ENGLISH, "%04X",
								tagValue));
					}
				}
				break;
			}
		}
	}

	protected Collection<IInterruptInformation> getInterruptInfos(
			final ISMCProject project) {
		// get interrupt info
		ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry> getInterruptInfoService = new ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry>(
				IInterruptInformationService.class) {
			@Override
			protected IInterruptInformationServiceEntry operation(
					IInterruptInformationService service) {
				return service.getServiceEntry(project);
			}
		};
		IInterruptInformationServiceEntry servEntry = getInterruptInfoService
				.run();
		return servEntry.getInterrupts();
	}

	protected String getVectNumberOfDynamicInterrupt(String intFunId) {
		ISMCProject smcProject = getAllocator().getContext().getProject();
		Collection<IInterruptInformation> interruptInfos = getInterruptInfos(smcProject);
		for (IInterruptInformation intItem : interruptInfos) {
			// try cast interruptInfo to IRX600InterruptInformation
			IRX600InterruptInformation intRX600Item = (IRX600InterruptInformation) intItem;
			// get vector number if selected interrupt is dynamic
			if (intRX600Item.getType() == InterruptType.Dynamic) {
				// The first dynamic interrupt that has this function allocated wins. An empty
				// result means the search goes on, and "" means none was found.
				String vecNo = getRX600DynamicIntNo(intFunId, intRX600Item);
				if (!vecNo.isEmpty()) {
					return vecNo;
				}
			}
		}
		return "";
	}

	/**
	 * Get vector number for RX600 dynamic interrupt
	 *
	 * @param intFunId
	 *            id of interrupt
	 * @param intItem
	 *            the RX600 interrupt information
	 * @return vector number of interrupt
	 */
	protected String getRX600DynamicIntNo(String intFunId,
			IRX600InterruptInformation intItem) {
		String vecNo = "";
		for (IRX600InterruptFunction funcItem : intItem.getDynamicFunctions()) {
			if (funcItem.getId().equals(intFunId)) {
				// we only get vector number if interrupt had selected
				if (funcItem.getAllocate() != null) {
					vecNo = String.valueOf(funcItem.getAllocate().getNumber());
					break;
				}
			}
		}
		return vecNo;
	}

	/**
	 * Mask items in a option, pins not used
	 *
	 * @param options
	 *            The option group
	 * @param optID
	 *            option need to masked items (collection)
	 * @param maskItems
	 *            the list of items need to mask
	 */
	protected void maksPinItems(AllocatableOptionSource options, String optID,
			String[] maskItems) {
		Option opt = options.getOption(optID);
		// An absent option is ignored.
		if (opt != null) {
			for (String itemId : maskItems) {
				opt.getItem(itemId).setMasked(true);
			}
		}
	}

	protected void initializeTagSource(AllocatableTagSource tagSource) {
		final String key = "COUNTER_DIVISION";
		final String counterOptionId = "CntClk";
		final String divItemPrefix = "Div";
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		IOption option = options.getOption(counterOptionId);
		if (option == null) {
			return;
		}

		for (IItem item : option.getItems()) {
			if (item.getId().startsWith(divItemPrefix)) {
				TagBinding tag = new TagBinding();
				// Each Div item gets its own tag ID, for example "COUNTER_DIVISION" plus "Div256".
				// All of them share one key, and the selection condition picks which one is used.
				tag.setId(key + item.getId());
				tag.setKey(key);
				// Division value is the digits of the counter clock id, ex:
				// Div256 ==> value = 256
				String value = item.getId().replaceAll("\\D+", "");
				// This occurs only for a Div item ID with no digits, which then gets a divisor of
				// 1.
				if (value.isEmpty()) {
					// if value is empty put value "1"
					value = "1";
				}
				tag.setValue(value);
				SelectionCondition cond = new SelectionCondition(
						counterOptionId, item.getId());
				tag.setCondition(cond);
				tagSource.addBinding(tag);
			}
		}
	}
}
