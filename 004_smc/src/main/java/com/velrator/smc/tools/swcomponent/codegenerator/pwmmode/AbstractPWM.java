/*
 * Models one PWM-mode timer channel for the code generator. It derives the channel number,
 * resource name and IP name from its allocator, then shapes the option tree: it renames items,
 * masks options the channel lacks and adds interrupt priority levels. Facts about the channel are
 * computed in initializeOptions and kept in fields that every masking method reads: whether it is
 * a two-pin channel, which pins are absent on a 100-pin MTU7, and the Pwm1/Pwm2 mode read from the
 * filter. Tag bindings are built from the options as priority tags, counter division tags and
 * four-digit hexadecimal register values. Subclasses supply the per-channel tables through the
 * init hooks and set up the counter clock option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode;

import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptFunction;
import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptInformation;
import com.velrator.smc.device.rx.rx600.interrupt.InterruptType;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip.ui.PWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx64m.RX64MPWMFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;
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
import java.util.Map.Entry;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

public abstract class AbstractPWM extends EditorGeneratedAllcatable
{
	/**
	 * Priority option ids. addAllIntPriOption skips any id the option source does not contain.
	 */
	protected static final String[] OPTS_PRIO = { "PrioA", "PrioB", "PrioC", "PrioD",
		"PrioE", "PrioF", "PrioV" };
	/**
	 * Priority option ids that get level tags in initializeTags. Left empty here and filled by
	 * initPriOpts overrides, which run before the options and tags are built.
	 */
	protected List<String> optsPri = new ArrayList<>();

	/**
	 * Display names for the sixteen priority levels, matched by index with VALS_PRIO, so index 5
	 * pairs the fifth-level message with "Level5".
	 */
	protected static final String[] prioLvl = {
		Messages.prioLevel0, Messages.prioLevel1, Messages.prioLevel2, Messages.prioLevel3,
		Messages.prioLevel4, Messages.prioLevel5, Messages.prioLevel6, Messages.prioLevel7,
		Messages.prioLevel8, Messages.prioLevel9, Messages.prioLevel10, Messages.prioLevel11,
		Messages.prioLevel12, Messages.prioLevel13, Messages.prioLevel14, Messages.prioLevel15 };
	protected static final String[] VALS_PRIO = { "Level0", "Level1", "Level2", "Level3",
		"Level4", "Level5", "Level6", "Level7", "Level8", "Level9", "Level10", "Level11",
		"Level12", "Level13", "Level14", "Level15" };

	/**
	 * Synchronous-clear option ids. maskSynClrSetting keeps them only on MTU6 and MTU7.
	 */
	protected String[] optSynClr = { "SynClr0A", "SynClr0B", "SynClr0C", "SynClr0D",
		"SynClr1A", "SynClr1B", "SynClr2A", "SynClr2B" };
	/**
	 * Option ids whose selected item is a user-edited number mirrored into a hex tag of the same
	 * id.
	 */
	protected String[] txtValueIds = { "TGRAValue", "TGRBValue", "TGRCValue", "TGRDValue",
		"TGREValue", "TGRFValue", "CycAValue", "CycAbValue", "CycBValue", "CycBbValue" };
	/**
	 * Dynamic items registered by addDynamicValueHandler, keyed by option id, and read back by
	 * updateDynamicValueTag.
	 */
	protected Map<String, IDynamicItem> txtValues = new HashMap<>();

	/**
	 * Counter clock item ids, parallel by index with the cntClkItems display names; both arrays
	 * hold 18 entries.
	 */
	protected static final String[] VALS_CNTCLK = { "Div1", "Div2", "Div4", "Div8",
		"Div16", "Div32", "Div64", "Div256", "Div1024", "Div4096", "ExtA", "ExtB", "ExtC",
		"ExtD", "Pin1A", "CasMtu2", "CasTpu2", "CasTpu5" };
	protected static final String[] cntClkItems = { Messages.cntClkDiv1, Messages.cntClkDiv2,
		Messages.cntClkDiv4, Messages.cntClkDiv8, Messages.cntClkDiv16, Messages.cntClkDiv32,
		Messages.cntClkDiv64, Messages.cntClkDiv256, Messages.cntClkDiv1024,
		Messages.cntClkDiv4096, Messages.cntClkExtA, Messages.cntClkExtB, Messages.cntClkExtC,
		Messages.cntClkExtD, Messages.cntClkPin1A, Messages.cntClkCasMtu2,
		Messages.cntClkCasTpu2, Messages.cntClkCasTpu5 };

	/**
	 * IO item ids allowed on the IOA and IOC pins in Pwm1 mode; initPinOption masks every other
	 * item there.
	 */
	protected static final String[] VALS_IOPWM1 = { "OutDis", "Out00", "Out01", "Out0t",
		"Out10", "Out11", "Out1t" };
	/**
	 * Pwm2 counterpart of VALS_IOPWM1, using three-level output ids.
	 */
	protected static final String[] VALS_IOPWM2 = { "OutDis", "Out000", "Out010", "Out0t0",
		"Out101", "Out111", "Out1t1" };

	protected String[] optMultipleInterrupts = { "MultiIntTgiaEnable", "MultiIntTgibEnable",
		"MultiIntTgicEnable", "MultiIntTgidEnable", "MultiIntTgieEnable", "MultiIntTgifEnable",
		"MultiIntTcivEnable" };

	/**
	 * Allocator display name such as "MTU3"; ip is the same text with its digits removed.
	 */
	protected String resource;
	protected String chanNo;
	protected String ip;
	/**
	 * True for channels with only A and B pins, which hides the C and D settings.
	 */
	protected boolean is2Pin;
	/**
	 * noIOC and noIOD are set together by setNonexistPin and are true only for MTU7 on a 100-pin
	 * device.
	 */
	protected boolean noIOA;
	protected boolean noIOB;
	protected boolean noIOC;
	protected boolean noIOD;
	/**
	 * Overwritten from the filter's Mode selection in initializeOptions; the flags below are
	 * derived from it there.
	 */
	protected String mode = "Pwm1";
	protected boolean isPwm1 = true;
	protected boolean isPwm2 = false;
	/**
	 * Set in initialize from the project's platform service.
	 */
	protected Integer pinCount;

	/**
	 * Per-channel interrupt source numbers keyed by channel number. setIntSrcNo looks them up, and
	 * initIntSrcNo overrides fill them.
	 */
	protected Map<String, String> tgiaSrcNo = new HashMap<>();
	protected Map<String, String> tgibSrcNo = new HashMap<>();
	protected Map<String, String> tgicSrcNo = new HashMap<>();
	protected Map<String, String> tgidSrcNo = new HashMap<>();
	protected Map<String, String> tcivSrcNo = new HashMap<>();

	/**
	 * Interrupt tag ids and their vector-number tag ids, paired by index, so "Tciv" pairs with
	 * "TcivVecNo".
	 */
	protected String[] intTags = { "Tgia", "Tgib", "Tgic", "Tgid", "Tciv", "Tgie", "Tgif" };
	protected String[] vecNoTags = { "TgiaVecNo", "TgibVecNo", "TgicVecNo", "TgidVecNo",
		"TcivVecNo", "TgieVecNo", "TgifVecNo" };

	/**
	 * Maps a counter clock item id to the channel numbers that support it; an item whose channel
	 * is not listed gets masked or cut.
	 */
	protected Map<String, String[]> clkItemChans = new HashMap<>();
	/**
	 * Maps an option id to the channels on which that option exists; maskExtClkSetting hides it on
	 * other channels.
	 */
	protected Map<String, String[]> extNoiseChans = new HashMap<>();


	/**
	 * The hooks run inside this constructor, before a subclass's own field initializers. Overrides
	 * must therefore fill only the maps declared here and must not rely on fields of the subclass.
	 */
	public AbstractPWM()
	{
		initClkItemChans();
		initExtNoiseChans();
		initIntSrcNo();
	}

	/**
	 * Every request for a deserializer returns a new PWMDeserializer bound to this channel. All
	 * other adapter types go to the superclass.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(final Class<T> adapterType)
	{
		if (adapterType == IAllocatableDeserializer.class) {
			return (T) new PWMDeserializer(this);
		}

		return super.getAdapter(adapterType);
	}


	abstract protected void initClkItemChans();

	protected void initExtNoiseChans()
	{
	}

	protected void initIntSrcNo()
	{
	}

	protected void initGeneralOpts()
	{
	}

	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new PWMCompositeSource(this);
	}

	/**
	 * The id and name are both the IP plus the level-0 channel, so ip must already be set by
	 * initializeOptions.
	 */
	public String getId()
	{
		return ip + this.getChannel(ChannelLevel.Level0);
	}

	public String getName()
	{
		return ip + this.getChannel(ChannelLevel.Level0);
	}

	@Override
	public String getType()
	{
		return ip;
	}

	protected String getSettingId()
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip1";
	}

	/**
	 * Replaces the level-0 channel placeholder in a template string with this channel's number.
	 */
	protected String parseChannel(final String string)
	{
		return string.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0));
	}

	/**
	 * Fills the channel state in dependency order: chanNo and resource come first, because ip,
	 * setIs2Pin and setNonexistPin read resource. The mode flags come before initPriOpts and
	 * before super.initializeOptions() runs, since the option hooks below read all of these
	 * fields.
	 */
	@Override
	protected AllocatableOptionSource initializeOptions()
	{
		chanNo = getChannel(ChannelLevel.Level0);
		resource = getAllocator().getDisplay();
		ip = resource.replaceAll("[0-9]", "");
		setIs2Pin();

		ISMCProject smcProject = getAllocator().getContext().getProject();
		// The platform service is borrowed only long enough to read the pin count property, and is
		// released right after setNonexistPin.
		BundleContext bundleContext = PWMPlugin.getContext();
		ServiceReference<IPlatformService> reference = bundleContext
			.getServiceReference(IPlatformService.class);
		IPlatformService platformService = bundleContext.getService(reference);
		IPlatformServiceEntry platformServiceEntry = platformService.getServiceEntry(smcProject);
		IPlatform platform = platformServiceEntry.getPlatform();
		setNonexistPin(platform);
		bundleContext.ungetService(reference);

		mode = getFilterMode();
		isPwm1 = mode.equals("Pwm1");
		isPwm2 = mode.equals("Pwm2");

		initPriOpts();

		AllocatableOptionSource optionSource = super.initializeOptions();

		addAllIntPriOption(optionSource);

		return optionSource;
	}

	/**
	 * Reads the Mode selection from the context filter, which is cast to the RX64M filter type.
	 * Returns "Pwm1" when no option has the id "Mode".
	 */
	protected String getFilterMode()
	{
		RX64MPWMFilter rxFilter = (RX64MPWMFilter) (Object) getAllocator().getContext().getFilter();

		for (FilterOption opt : rxFilter.getOptions()) {
			if (opt.getId().equals("Mode")) {
				return opt.getSelection().getId();
			}
		}
		return "Pwm1";
	}

	/**
	 * Copies into opt, as enabled static items and in the order of vals, each value that optSrc
	 * actually defines. Ids that optSrc lacks are skipped without error.
	 */
	protected void addOptionItems(final Option opt, final IOption optSrc, final String[] vals)
	{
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

	/**
	 * Only the MTU1, MTU2, TPU1, TPU2, TPU4 and TPU5 resources count as two-pin channels.
	 */
	protected void setIs2Pin()
	{
		boolean is2PinChan = "MTU1".equals(resource);
		is2PinChan = is2PinChan || "MTU2".equals(resource);
		is2PinChan = is2PinChan || "TPU1".equals(resource);
		is2PinChan = is2PinChan || "TPU2".equals(resource);
		is2PinChan = is2PinChan || "TPU4".equals(resource);
		is2PinChan = is2PinChan || "TPU5".equals(resource);

		is2Pin = is2PinChan;
	}

	/**
	 * The pin count is compared as the string property "PinCount", so only the exact text "100"
	 * matches.
	 */
	protected void setNonexistPin(final IPlatform platform)
	{
		boolean isMtu7 = "MTU7".equals(resource);
		boolean isA100 = "100".equals(platform.getProperty("PinCount"));
		noIOC = noIOD = isMtu7 && isA100;
	}

	protected void initPriOpts()
	{
	}

	/**
	 * The Mode option keeps its value from the filter but is hidden from the editor.
	 */
	@Override
	protected void initializeOptionSource(final AllocatableOptionSource optionSource)
	{
		hideOption(optionSource, "Mode");
	}


	/**
	 * Hides an option by attaching a relocate property flagged hidden to it as an adapter.
	 */
	protected void hideOption(final AllocatableOptionSource optionSource, final String optId)
	{
		OptionRelocateProperty relocateProperty = new OptionRelocateProperty();
		relocateProperty.setHiden(true);
		Option opt = optionSource.getOption(optId);
		opt.registerAdapter(OptionRelocateProperty.class, relocateProperty);
	}

	/**
	 * The Mode option only receives the filter's mode and skips all later steps. For other
	 * options, names are rewritten before masking is decided, and a value listener is attached
	 * only to options left unmasked.
	 */
	protected void initializeOption(final Option option)
	{
		if (option.getId().equals("Mode")) {
			option.setSelection(mode);
			return;
		}

		if (option.getId().equals("ClrSrc")) {
			initClrSrcOption(option);
		}

		if (option.getId().equals("CntClk")) {
			initCntClkOption(option);
		}

		if (option.getId().startsWith("IO")) {
			initPinOption(option);
		}

		updateMutliIntOptionName(option);
		boolean masked = maskDisposedSetting(option);
		option.setMasked(masked);
		if (!masked) {
			addDynamicValueHandler(option);
		}
	}

	/**
	 * Puts the channel number into "#n" in every item name. Outside Pwm1 the "Disabled" choice is
	 * masked and TGRA becomes both the default and the current selection. On two-pin channels TGRC
	 * and TGRD are masked.
	 */
	protected void initClrSrcOption(final Option option)
	{
		for (IItem value : option.getItems()) {
			value.setName(value.getName().replace("#n", chanNo));
		}

		if (!isPwm1) {
			option.getItem("Disabled").setMasked(true);
			option.setDefaultSelection("TGRA");
			option.setSelection("TGRA");
		}

		if (is2Pin) {
			option.getItem("TGRC").setMasked(true);
			option.getItem("TGRD").setMasked(true);
		}
	}

	abstract protected void initCntClkOption(final Option option);

	/**
	 * For IOA and IOC, items outside the current mode's allowed list are masked. Only items of the
	 * concrete Item class can be masked here. In Pwm2, IOC additionally depends on a condition
	 * that Tgrc selects "Out".
	 */
	protected void initPinOption(final Option option)
	{
		String optId = option.getId();
		updateIOname(option, optId);

		if (optId.equals("IOA") || optId.equals("IOC")) {
			for (IItem item : option.getItems()) {
				boolean invalidItem = isPwm1 && !Arrays.asList(VALS_IOPWM1).contains(item.getId());
				invalidItem = invalidItem
					|| (isPwm2 && !Arrays.asList(VALS_IOPWM2).contains(item.getId()));
				if (invalidItem && item instanceof Item) {
					((Item) item).setMasked(true);
				}
			}
		}

		if (isPwm2 && optId.equals("IOC")) {
			option.setCondition(new SelectionCondition("Tgrc", "Out"));
		}
	}

	/**
	 * Naming differs by family: for MTU3, "#n" becomes "3" and "#m" is removed. For TPU4, "#m"
	 * becomes "4" and "MTIOC#n" becomes "TIOC".
	 */
	protected void updateIOname(final Option option, final String optId)
	{
		if (optId.equals("IOA") || optId.equals("IOB") || optId.equals("IOC")
			|| optId.equals("IOD")) {
			if (resource.startsWith("MTU")) {
				option.setName(option.getName().replace("#n", chanNo).replace("#m", ""));
			} else {
				option.setName(option.getName().replace("#m", chanNo).replace("MTIOC#n", "TIOC"));
			}
		}

		// The remaining steps apply only to the Pwm1 options IOBtgrb and IODtgrd.
		if (!(isPwm1 && (optId.equals("IOBtgrb") || optId.equals("IODtgrd")))) {
			return;
		}

		// Builds the pin that drives the paired output. For example MTU3 gives "MTIOC3A", and
		// IODtgrd turns it into "MTIOC3C". For TPU4 the same steps give "TIOCA4" and "TIOCC4".
		String pinName = resource.startsWith("MTU") ? "MTIOC" + chanNo + "A" : "TIOCA" + chanNo;
		if (optId.equals("IODtgrd")) {
			pinName = pinName.replace("A", "C");
		}

		for (IItem value : option.getItems()) {
			value.setName(value.getName().replaceAll("XXX", pinName));
		}
	}

	/**
	 * Applies the same "#n"/"#m" substitution as updateIOname, but only to the multiple-interrupt
	 * enable options. On TPU both placeholders are handled by replacing "#m" and dropping "#n".
	 */
	protected void updateMutliIntOptionName(final Option option)
	{
		String optId = option.getId();
		if (Arrays.asList(optMultipleInterrupts).contains(optId)) {
			if (resource.startsWith("MTU")) {
				option.setName(option.getName().replace("#n", chanNo).replace("#m", ""));
			} else {
				option.setName(option.getName().replace("#m", chanNo).replace("#n", ""));
			}
		}
	}

	/**
	 * Appends all sixteen levels, in order from Level0 to Level15, to each priority option that
	 * exists in the option source.
	 */
	protected void addAllIntPriOption(final AllocatableOptionSource optionSource)
	{
		for (int j = 0; j < OPTS_PRIO.length; j++) {
			Option option = optionSource.getOption(OPTS_PRIO[j]);
			if (option == null) {
				continue;
			}

			for (int i = 0; i < prioLvl.length; i++) {
				StaticItem value = new StaticItem();
				value.setEnabled(true);
				value.setId(VALS_PRIO[i]);
				value.setName(prioLvl[i]);
				option.addValue(value);
			}
		}
	}

	/**
	 * Returns true only when valId is a key of clkItemChans and the current channel is missing
	 * from its list. Item ids without a table entry stay unmasked.
	 */
	protected boolean getClkItemMasked(final String valId)
	{
		boolean masked = false;
		for (Entry<String, String[]> entry : clkItemChans.entrySet()) {
			if (!valId.equals(entry.getKey())) {
				continue;
			}
			if (!Arrays.asList(entry.getValue()).contains(chanNo)) {
				masked = true;
			}
			break;
		}
		return masked;
	}

	/**
	 * Like getClkItemMasked, but valId may be a longer tag id that ends with the item id or
	 * contains it followed by "_". If several keys match, the first one in HashMap iteration order
	 * decides.
	 */
	protected boolean getClkTagCutted(final String valId)
	{
		boolean cutted = false;
		for (Entry<String, String[]> entry : clkItemChans.entrySet()) {
			boolean sameValId = valId.endsWith(entry.getKey())
				|| valId.contains(entry.getKey() + "_");
			if (!sameValId) {
				continue;
			}
			if (!Arrays.asList(entry.getValue()).contains(chanNo)) {
				cutted = true;
			}
			break;
		}
		return cutted;
	}

	/**
	 * The checks short-circuit, so later checks run only while nothing has masked the option. For
	 * example, maskSynClrSetting, which also enables the option on MTU6 and MTU7, is reached only
	 * if maskExtClkSetting returned false.
	 */
	protected boolean maskDisposedSetting(final Option opt)
	{
		boolean cutted = false;
		String id = opt.getId();

		cutted = maskExtClkSetting(id);
		cutted = cutted || maskSynClrSetting(opt);
		cutted = cutted || maskTgrSetting(id);
		cutted = cutted || maskIOSetting(id);
		cutted = cutted || maskPwmOutSetting(id);
		cutted = cutted || maskADSetting(id);
		cutted = cutted || maskIntSetting(id);
		cutted = cutted || maskMultiIntSetting(id);

		return cutted;
	}

	/**
	 * Masks an option listed in extNoiseChans when the current channel is not in its list. Options
	 * without an entry are never masked here.
	 */
	protected boolean maskExtClkSetting(final String id)
	{
		boolean cutted = false;
		for (Entry<String, String[]> entry : extNoiseChans.entrySet()) {
			if (!entry.getKey().equals(id)) {
				continue;
			}
			cutted = !Arrays.asList(entry.getValue()).contains(chanNo);
			break;
		}
		return cutted;
	}

	/**
	 * A synchronous-clear option is enabled and kept on MTU6 or MTU7 and masked on any other
	 * resource. Ids that are not synchronous-clear options return false.
	 */
	protected boolean maskSynClrSetting(final Option opt)
	{
		for (int i = 0; i < optSynClr.length; i++) {
			if (!opt.getId().equals(optSynClr[i])) {
				continue;
			}

			boolean enabled = "MTU6".equals(resource) || "MTU7".equals(resource);
			if (enabled) {
				opt.setEnabled(true);
				return false;
			}

			return true;
		}

		return false;
	}

	/**
	 * TGRC and TGRD exist only on channels with four pins, and TGRF exists only on MTU0. Other ids
	 * fall through to the buffer check.
	 */
	protected boolean maskTgrSetting(final String id)
	{
		if (id.equals("Tgrc") || id.equals("Tgrd")) {
			return is2Pin;
		}

		if (id.equals("Tgrf")) {
			return !"MTU0".equals(resource);
		}

		return maskTgrBuffer(id);
	}

	/**
	 * BufE is kept only on MTU0. BufA and BufB are masked on every TPU channel and on MTU1 and
	 * MTU2.
	 */
	protected boolean maskTgrBuffer(final String id)
	{
		switch (id) {
		case "BufE":
			return !"MTU0".equals(resource);
		case "BufA":
		case "BufB":
			return "TPU".equals(ip) || "MTU1".equals(resource) || "MTU2".equals(resource);
		default:
			return false;
		}
	}

	/**
	 * IOC is masked on two-pin channels and where the pin is absent. Other pin options depend on
	 * the mode, for example IODtgrd on MTU7 with 100 pins in Pwm1.
	 */
	protected boolean maskIOSetting(final String id)
	{
		if (id.equals("IOC")) {
			return is2Pin || noIOC;
		}

		return maskIOPwm1(id) || maskIOPwm2(id);
	}

	/**
	 * The Pwm1-only pin options IOBtgrb and IODtgrd are masked in other modes. IODtgrd is also
	 * masked when pin C is unavailable.
	 */
	protected boolean maskIOPwm1(final String id)
	{
		if (id.equals("IOBtgrb")) {
			return !isPwm1;
		}
		if (id.equals("IODtgrd")) {
			return !isPwm1 || is2Pin || noIOC;
		}

		return false;
	}

	/**
	 * IOB and IOD are shown only outside Pwm1. IOD is also masked on two-pin channels and where
	 * pin D is absent.
	 */
	protected boolean maskIOPwm2(final String id)
	{
		if (id.equals("IOB")) {
			return isPwm1;
		}
		if (id.equals("IOD")) {
			return isPwm1 || is2Pin || noIOD;
		}

		return false;
	}

	/**
	 * Compare-value options follow the same rules as their registers: C and D are hidden on
	 * two-pin channels, and E and F are shown only on MTU0.
	 */
	protected boolean maskPwmOutSetting(final String id)
	{
		switch (id) {
		case "TGRCValue":
		case "TGRDValue":
			return is2Pin;
		case "TGREValue":
		case "TGRFValue":
			return !"MTU0".equals(resource);
		default:
			return false;
		}
	}

	/**
	 * TRGAN is masked only on TPU5, the A/D delay options are kept only on MTU4 and MTU7, and
	 * TRG0N is kept only on MTU0.
	 */
	protected boolean maskADSetting(final String id)
	{
		if (id.equals("TRGAN")) {
			return "TPU5".equals(resource);
		}

		if (isADdelayOption(id)) {
			return "MTU4".equals(resource) || "MTU7".equals(resource) ? false : true;
		}

		if (id.equals("TRG0N")) {
			return !"MTU0".equals(resource);
		}

		return false;
	}

	/**
	 * Covers the TRG4 trigger options, the four cycle value options and ADtf.
	 */
	protected boolean isADdelayOption(final String id)
	{
		boolean yes = id.equals("TRG4ABN") || id.equals("TRG4AN") || id.equals("TRG4BN");
		yes = yes || id.equals("CycAValue") || id.equals("CycAbValue")
			|| id.equals("CycBValue") || id.equals("CycBbValue");

		return yes || id.equals("ADtf");
	}

	/**
	 * The C/D interrupts and their priority options follow the two-pin rule, and the E/F ones
	 * exist only on MTU0.
	 */
	protected boolean maskIntSetting(final String id)
	{
		if (id.equals("Tgic") || id.equals("Tgid") || isPriCDOption(id)) {
			return is2Pin;
		}
		if (id.equals("Tgie") || id.equals("Tgif") || isPriEFOption(id)) {
			return !"MTU0".equals(resource);
		}
		return false;
	}

	protected boolean maskMultiIntSetting(final String id)
	{
		if (id.equals("MultiIntTgicEnable") || id.equals("MultiIntTgidEnable")) {
			return is2Pin;
		}
		if (id.equals("MultiIntTgieEnable") || id.equals("MultiIntTgifEnable")) {
			return !"MTU0".equals(resource);
		}
		return false;
	}

	protected boolean isPriCDOption(final String id)
	{
		return id.equals("PrioC") || id.equals("PrioD");
	}

	protected boolean isPriEFOption(final String id)
	{
		return id.equals("PrioE") || id.equals("PrioF");
	}

	/**
	 * Registers the selected dynamic item and attaches a listener, so that an edit to one of the
	 * txtValueIds options rewrites its tag right away.
	 */
	protected void addDynamicValueHandler(final Option option)
	{
		for (String valId : txtValueIds) {
			// only add listener for options which are not disposed.
			if (option.getId().equals(valId)) {
				IDynamicItem txtValue = (IDynamicItem) option.getSelection();
				txtValues.put(valId, txtValue);
				txtValue.addValueListener(new OptTxtValueListener());
				break;
			}
		}
	}

	/**
	 * On each value change, looks up the tag whose id equals the changed item's id and stores the
	 * value as four or more uppercase hex digits, so 1000 becomes "03E8".
	 */
	protected class OptTxtValueListener implements IItemValueListener
	{
		@Override
		public void valueChanged(final ItemValueEvent event)
		{
			IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
			TagBinding tag = (TagBinding) (Object) tags.getTag(event.getItem().getId());
			String regValue = String.format(Locale.ENGLISH, "%04X",
				event.getItem().getValue());
			tag.setValue(regValue);
		}
	}

	/**
	 * For each priority option id and each level i, adds a tag that applies when that option
	 * selects Level i. For "PrioA" on MTU with i = 10, the id is "PrioA10", the key "PRIOA" and
	 * the value "_0A_MTU_PRIORITY_LEVEL10".
	 */
	@Override
	protected AllocatableTagSource initializeTags()
	{
		AllocatableTagSource tagSource = super.initializeTags();

		for (int j = 0; j < optsPri.size(); j++) {
			for (int i = 0; i < prioLvl.length; i++) {
				TagBinding tag = new TagBinding();
				tag.setId(optsPri.get(j) + i);
				tag.setKey(optsPri.get(j).toUpperCase(Locale.ENGLISH));
				String value = "_0" + String.format(Locale.ENGLISH, "%01X", i) + "_" + ip
					+ "_PRIORITY_LEVEL" + i;
				tag.setValue(value);
				com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition cond
					= new com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition(
						optsPri.get(j), VALS_PRIO[i]);
				tag.setCondition(cond);
				tagSource.addBinding(tag);
			}
		}

		return tagSource;
	}

	/**
	 * Fills a source-number tag from the matching per-channel map. A channel with no entry in that
	 * map yields a null value, and other tag ids are left unchanged.
	 */
	protected void setIntSrcNo(final TagBinding tag)
	{
		switch (tag.getId()) {
		case "TgiaSrcNo":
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

	/**
	 * Refreshes a register-value tag from the item stored by addDynamicValueHandler, so that
	 * handler must have run for the same option id. Formatting matches OptTxtValueListener.
	 */
	protected void updateDynamicValueTag(final TagBinding binding)
	{
		for (String valId : txtValueIds) {
			if (binding.getId().equals(valId)) {
				IDynamicItem txtValue = txtValues.get(valId);
				Long tagValue = txtValue.getValue();
				binding.setValue(String.format(Locale.ENGLISH, "%04X", tagValue));
				break;
			}
		}
	}

	/**
	 * Returns the allocated vector number of the first dynamic interrupt function with the given
	 * id, or "" if none is found. The service is released before the collection it returned is
	 * iterated.
	 */
	protected String getVectNumberOfDynamicInterrupt(final String intFunId)
	{
		BundleContext bundleContext = PWMPlugin.getContext();
		ServiceReference<IInterruptInformationService> reference = bundleContext
			.getServiceReference(IInterruptInformationService.class);
		IInterruptInformationService interruptInfoService = bundleContext.getService(reference);
		ISMCProject smcProject = getAllocator().getContext().getProject();
		IInterruptInformationServiceEntry intServiceEntry = interruptInfoService
			.getServiceEntry(smcProject);

		Collection<IInterruptInformation> interruptInfos = intServiceEntry.getInterrupts();
		bundleContext.ungetService(reference);
		for (IInterruptInformation intItem : interruptInfos) {
			IRX600InterruptInformation intRX600Item = (IRX600InterruptInformation) intItem;
			if (intRX600Item.getType() != InterruptType.Dynamic) {
				continue;
			}

			String vecNo = getRX600DynamicIntNo(intFunId, intRX600Item);
			if (!vecNo.isEmpty()) {
				return vecNo;
			}
		}

		return "";
	}

	/**
	 * Skips matching functions that have no allocation and keeps searching. The first allocated
	 * match wins.
	 */
	protected String getRX600DynamicIntNo(final String intFunId,
		final IRX600InterruptInformation intItem)
	{
		for (IRX600InterruptFunction funcItem : intItem.getDynamicFunctions()) {
			if (!funcItem.getId().equals(intFunId)) {
				continue;
			}
			if (funcItem.getAllocate() != null) {
				return String.valueOf(funcItem.getAllocate().getNumber());
			}
		}

		return "";
	}

	/**
	 * The anonymous reader resolves the project's platform entry on the platform service and gives
	 * back its pin count through run().
	 */
	protected Integer getPinCounts(final ISMCProject project)
	{
		ServiceReader<IPlatformService, Integer> getPinCounts
			= new ServiceReader<IPlatformService, Integer>(IPlatformService.class)
		{
			@Override
			protected Integer operation(final IPlatformService service)
			{
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
				return platformServiceEntry.getPlatform().getPinCount();
			}
		};

		return getPinCounts.run();
	}

	/**
	 * The pin count is read only after the superclass has stored the allocator and parent, because
	 * getProject() is called at that point.
	 */
	@Override
	public void initialize(Allocatable parent, Allocator allocator)
	{
		super.initialize(parent, allocator);
		pinCount = getPinCounts(getProject());
	}

	/**
	 * Adds one COUNTER_DIVISION tag for each CntClk item whose id starts with "Div". Its value is
	 * the item's digits, so "Div1024" gives id "COUNTER_DIVISIONDiv1024" and value "1024". Each
	 * tag applies only while that item is selected. An id without digits falls back to "1", and a
	 * project without a CntClk option adds nothing.
	 */
	protected void initializeTagSource(final AllocatableTagSource tagSource)
	{
		String key = "COUNTER_DIVISION";
		String counterOptionId = "CntClk";
		String divItemPrefix = "Div";

		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		IOption option = options.getOption(counterOptionId);

		if (option == null) {
			return;
		}

		for (IItem item : option.getItems()) {
			if (!item.getId().startsWith(divItemPrefix)) {
				continue;
			}

			TagBinding tag = new TagBinding();
			tag.setId(key + item.getId());
			tag.setKey(key);
			String value = item.getId().replaceAll("\\D+", "");
			if (value.isEmpty()) {
				value = "1";
			}
			tag.setValue(value);

			com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition condition
				= new com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition(
					counterOptionId, item.getId());
			tag.setCondition(condition);
			tagSource.addBinding(tag);
		}
	}
}
