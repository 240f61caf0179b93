/*
 * Provides the shared behaviour of a compare PWM channel allocatable. When options are built, it
 * records the device pin count, channel number, resource name and the mode chosen in the filter,
 * then renames, masks and hides options for that channel and mode. When tags are built, it adds
 * one priority binding per optsPri entry and level, and one counter-division binding per Div item
 * of the CntClk option. Subclasses supply optsPri and the per-channel interrupt source maps
 * through empty hook methods. Helpers query the platform and interrupt information services for
 * the project.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.ip1;

import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptFunction;
import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptInformation;
import com.velrator.smc.device.rx.rx600.interrupt.InterruptType;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx64m.RX64MCmppwmFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Each instance serves one allocated channel; chanNo, resource, mode and isCmppwm1 hold that
 * channel's values only after initializeOptions has run, so methods reading them depend on that
 * order.
 */
public abstract class AbstractCmp extends EditorGeneratedAllcatable {

    /**
     * Option ids that receive priority tag bindings; empty unless a subclass adds ids in
     * initPriOpts, which initializeOptions calls before tags are built.
     */
    protected List<String> optsPri = new ArrayList<String>();

    /**
     * Sixteen display labels, index-aligned with VALS_PRIO so that index i is the label for item
     * Leveli; the length of this array sets how many bindings each priority option gets.
     */
    protected static final String[] prioLvl = new String[] { Messages.prioLevel0, Messages.prioLevel1,
            Messages.prioLevel2, Messages.prioLevel3, Messages.prioLevel4, Messages.prioLevel5, Messages.prioLevel6,
            Messages.prioLevel7, Messages.prioLevel8, Messages.prioLevel9, Messages.prioLevel10, Messages.prioLevel11,
            Messages.prioLevel12, Messages.prioLevel13, Messages.prioLevel14, Messages.prioLevel15, };
    protected static final String[] VALS_PRIO = new String[] { "Level0", "Level1", "Level2", "Level3", "Level4",
            "Level5", "Level6", "Level7", "Level8", "Level9", "Level10", "Level11", "Level12", "Level13", "Level14",
            "Level15" };
    /**
     * Ids of synchronous clearing options, which maskSynClrSetting masks on every channel other
     * than 6.
     */
    protected String[] optSynClr = new String[] { "SynClr0A", "SynClr0B", "SynClr0C", "SynClr0D", "SynClr1A",
            "SynClr1B", "SynClr2A", "SynClr2B" };
    protected String[] txtValueIds = new String[] { "TGRAValue", "TGRBValue", "TGRA4Value", "TGRB4Value",
            "PeriodValue", "DdTmValue", "TGRDValue", "CycAValue", "CycAbValue", "CycBValue", "CycBbValue" };

    protected Map<String, IDynamicItem> txtValues = new HashMap<String, IDynamicItem>();
    protected static final String[] VALS_CNTCLK = new String[] { "Div1", "Div2", "Div4", "Div8", "Div16", "Div32",
            "Div64", "Div256", "Div1024", "ExtA", "ExtB", "ExtC", "ExtD", "Pin1A", "CasMtu2", "CasTpu2", "CasTpu5" };

    //Resource value:Cmp1, Cmp0, Cmp3, Cmp4B
    protected String resource;
    //CH value: #n
    protected String chanNo;

    protected String ip;
    //Mode: Cmppwm1 or Cmppwm3
    protected String mode = "Cmppwm1";

    /**
     * Together with mode, this defaults to Cmppwm1 and is reset from the filter in
     * initializeOptions; if the filter has no Mode option, both keep their defaults.
     */
    protected boolean isCmppwm1 = true;
    // No IOA mode
    protected boolean noIOA;

    protected int pinCnt;

    /**
     * Interrupt source numbers keyed by channel number text such as "3", filled by subclasses in
     * initIntSrcNo and read by setIntSrcNo; a channel with no entry yields a null tag value.
     */
    protected Map<String, String> tgiaSrcNo = new HashMap<String, String>();
    protected Map<String, String> tgibSrcNo = new HashMap<String, String>();
    protected Map<String, String> tgia4SrcNo = new HashMap<String, String>();
    protected Map<String, String> tgib4SrcNo = new HashMap<String, String>();
    protected Map<String, String> tciv4SrcNo = new HashMap<String, String>();
    protected String[] intTags = new String[] { "Tgia", "Tgib", "Tgia4", "Tgib4", "Tciv4", "Tgie", "Tgif" };
    protected String[] vecNoTags = new String[] { "TgiaVecNo", "TgibVecNo", "Tgia4VecNo", "Tgib4VecNo", "Tciv4VecNo",
            "TgieVecNo", "TgifVecNo" };

    protected Map<String, String[]> clkItemChans = new HashMap<String, String[]>();
    protected Map<String, String[]> extNoiseChans = new HashMap<String, String[]>();

    /**
     * Both hooks run during construction, after the maps declared here are initialized, so
     * overrides can fill them; chanNo and the other allocator-derived fields are still unset at
     * that point.
     */
    public AbstractCmp() {
        initExtNoiseChans();
        initIntSrcNo();
    }

    /**
     * Substitutes this allocatable's level-0 channel for every occurrence of the level-0
     * placeholder sequence in the given text.
     */
    protected String parseChannel(String string) {
        return string.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0));
    }

    @Override
    protected AllocatableOptionSource initializeOptions() {
        // Captured before the option source is built so that initializeOption, which reads chanNo,
        // mode and isCmppwm1, sees this channel's values.
        pinCnt = getDevicePinCount();
        chanNo = getChannel(ChannelLevel.Level0);
        resource = getAllocator().getDisplay();
        ip = resource;

        // The filter must be an RX64MCmppwmFilter or the cast throws; only the first option with
        // id Mode is read, and isCmppwm1 is true only when its Cmppwm1 item is active.
        RX64MCmppwmFilter filter = (RX64MCmppwmFilter) getAllocator().getContext().getFilter();
        for (FilterOption opt : filter.getOptions()) {
            if (opt.getId().equals("Mode")) {
                mode = opt.getSelection().getId();
                isCmppwm1 = opt.isActive("Cmppwm1");
                break;
            }
        }
        initPriOpts();
        AllocatableOptionSource optionSource = super.initializeOptions();
        Option optMode = optionSource.getOption("Mode");
        // The Mode option takes the mode selected in the filter and is then hidden through an
        // OptionRelocateProperty adapter.
        if (optMode.getId().equals("Mode")) {
            optMode.setSelection(mode);
        }
        OptionRelocateProperty relocateProperty = new OptionRelocateProperty();
        relocateProperty.setHiden(true);
        optMode.registerAdapter(OptionRelocateProperty.class, relocateProperty);

        return optionSource;
    }

    /**
     * Hides the Mode and TGRAValue options; both must exist in the source, because hideOption does
     * not check for a missing option.
     */
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        hideOption(optionSource, "Mode");
        hideOption(optionSource, "TGRAValue");
    }

    /**
     * Hiding registers an OptionRelocateProperty adapter with setHiden(true); the option itself
     * stays in the source.
     */
    protected void hideOption(AllocatableOptionSource optionSource, String optId) {
        OptionRelocateProperty relocateProperty = new OptionRelocateProperty();
        relocateProperty.setHiden(true);

        //hide the option
        Option opt = optionSource.getOption(optId);
        opt.registerAdapter(OptionRelocateProperty.class, relocateProperty);
    }

    /**
     * Expands name placeholders, replacing #n with the channel and #m with the channel plus one,
     * so for channel 3 they read 3 and 4; chanNo must be a decimal integer or Integer.valueOf
     * throws NumberFormatException.
     */
    protected void initializeOption(Option option) {

        //set value
        option.setName(option.getName().replace("#n", chanNo));
        option.setName(option.getName().replace("#m", String.valueOf(Integer.valueOf(chanNo).intValue() + 1)));
        if (option.getId().equals("Mode")) {
            option.setSelection(mode);
        }

        // Double buffering is shown and enabled only in Cmppwm3 mode, the SyCler option only in
        // Cmppwm1 mode, and AdvanceSetting is masked in every mode.
        if (option.getId().equals("DbBf")) {
            option.setMasked(!"Cmppwm3".equals(mode));
            option.setEnabled("Cmppwm3".equals(mode));
        }
        if ("AdvanceSetting".equals(option.getId())) {
            option.setMasked(true);
        }
        if (option.getId().equals("SyCler")) {
            option.setMasked(!isCmppwm1);
            option.setEnabled(isCmppwm1);
        }
        maskSynClrSetting(option);
    }

    protected void initPriOpts() {
    }

    protected void initExtNoiseChans() {
    }

    protected void initIntSrcNo() {
    }

    /**
     * Masks the option when its id is in optSynClr and the channel is not 6; on channel 6, and for
     * any other id, the option is left unchanged.
     */
    protected void maskSynClrSetting(Option option) {
        for (int i = 0; i < optSynClr.length; i++) {
            if (option.getId().equals(optSynClr[i]) && !"6".equals(chanNo)) {
                option.setMasked(true);
                return;
            }
        }

    }

    /**
     * For each id in optsPri and each level i from 0 to 15, adds a binding with id id+i and the
     * upper-cased id as key, conditioned on that option selecting Leveli. For i = 10 the value is
     * _0A_MTU_PRIORITY_LEVEL10, since %01X writes i as one upper-case hex digit.
     */
    @Override
    protected AllocatableTagSource initializeTags() {
        AllocatableTagSource tagSource = super.initializeTags();

        for (int j = 0; j < optsPri.size(); j++) {

            for (int i = 0; i < prioLvl.length; i++) {
                TagBinding tag = new TagBinding();
                tag.setId(optsPri.get(j) + i);
                tag.setKey(optsPri.get(j).toUpperCase(Locale.ENGLISH));
                String value = "_0" + String.format(Locale.ENGLISH, "%01X", i) + "_MTU_PRIORITY_LEVEL" + i;
                tag.setValue(value);
                SelectionCondition cond = new SelectionCondition(optsPri.get(j), VALS_PRIO[i]);
                tag.setCondition(cond);
                // add tag binding
                tagSource.addBinding(tag);
            }
        }
        return tagSource;
    }

    /**
     * Only the five ids handled here are changed; any other tag keeps its value, and a channel
     * missing from the matching map sets the value to null.
     */
    protected void setIntSrcNo(TagBinding tag) {
        // Set source interrupt no. for interrupt priority level tag
        switch (tag.getId()) {
        case "TgiaSrcNo":
            tag.setValue(tgiaSrcNo.get(chanNo));
            break;
        case "TgibSrcNo":
            tag.setValue(tgibSrcNo.get(chanNo));
            break;
        case "Tgia4SrcNo":
            tag.setValue(tgia4SrcNo.get(chanNo));
            break;
        case "Tgib4SrcNo":
            tag.setValue(tgib4SrcNo.get(chanNo));
            break;
        case "Tciv4SrcNo":
            tag.setValue(tciv4SrcNo.get(chanNo));
            break;
        }
    }

    /**
     * Looks up the platform service entry for this allocator's project and returns the pin count
     * of its platform.
     */
    protected int getDevicePinCount() {
        final ISMCProject smcProject = getAllocator().getContext().getProject();
        ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(
                IPlatformService.class) {
            @Override
            protected IPlatformServiceEntry operation(IPlatformService service) {
                return service.getServiceEntry(smcProject);
            }
        };
        IPlatformServiceEntry serviceEntry = getPlatforService.run();
        return serviceEntry.getPlatform().getPinCount();
    }

    /**
     * Scans only interrupts of Dynamic type and returns the vector number from the first one
     * holding an allocated function with this id, or an empty string if none does; every entry
     * must be an IRX600InterruptInformation or the cast throws.
     */
    protected String getVectNumberOfDynamicInterrupt(String intFunId) {
        Collection<IInterruptInformation> interruptInfos = getInterruptInfos(getProject());
        for (IInterruptInformation intItem : interruptInfos) {
            IRX600InterruptInformation intRX600Item = (IRX600InterruptInformation) intItem;
            if (intRX600Item.getType() == InterruptType.Dynamic) {
                final String vecNo = getRX600DynamicIntNo(intFunId, intRX600Item);
                if (!vecNo.isEmpty()) {// Found
                    return vecNo;
                }
            }
        }
        return "";
    }

    protected Collection<IInterruptInformation> getInterruptInfos(final ISMCProject project) {

        ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry> getInterruptInfoService = new ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry>(
                IInterruptInformationService.class) {
            @Override
            protected IInterruptInformationServiceEntry operation(IInterruptInformationService service) {
                return service.getServiceEntry(project);
            }
        };

        IInterruptInformationServiceEntry serviceEntry = getInterruptInfoService.run();

        return serviceEntry.getInterrupts();
    }

    /**
     * A function with the requested id but no allocation is skipped and the search continues, so a
     * later function with the same id can still match.
     */
    protected String getRX600DynamicIntNo(String intFunId, IRX600InterruptInformation intItem) {
        for (Object function : intItem.getDynamicFunctions()) {
            IRX600InterruptFunction funcItem = (IRX600InterruptFunction) function;
            if (funcItem.getId().equals(intFunId)) {
                if (funcItem.getAllocate() != null) {
                    return String.valueOf(funcItem.getAllocate().getNumber());
                }
            }
        }

        return "";
    }

    /**
     * Item ids absent from the option are ignored, so the list may name items this option lacks.
     */
    protected void maskItems(Option option, String[] maskList) {
        for (String itemId : maskList) {
            Item item = option.getItem(itemId);
            if (item != null) {
                item.setMasked(true);
            }
        }
    }

    protected void maskOptions(AllocatableOptionSource optionSource, String[] optionIdList) {
        for (String optId : optionIdList) {
            Option option = optionSource.getOption(optId);
            if (option != null) {
                option.setMasked(true);
            }
        }
    }

    /**
     * Adds one COUNTER_DIVISION binding per CntClk item whose id starts with Div, each conditioned
     * on that item being selected; does nothing if the option is missing.
     */
    protected void initializeTagSource(AllocatableTagSource tagSource) {
        String key = "COUNTER_DIVISION";
        String counterOptionId = "CntClk";
        String divItemPrefix = "Div";
        IAllocatableOptionSource options = this.getAdapter(IAllocatableOptionSource.class);
        IOption option = options.getOption(counterOptionId);
        if (option == null) {return;}
        for (IItem item : option.getItems()) {
            if (!item.getId().startsWith(divItemPrefix)) {
                continue;
            }
            TagBinding tag = new TagBinding();
            tag.setId(key + item.getId());
            tag.setKey(key);
            // Keeps only the digits of the id, so Div1024 gives 1024; an id with no digits gives
            // an empty string, which falls back to 1.
            final String value = item.getId().replaceAll("\\D+",""); //$NON-NLS-1$ $NON-NLS-2$
            tag.setValue(value!=null && !value.isEmpty()?value:"1"); //$NON-NLS-1$
            SelectionCondition cond = new SelectionCondition(counterOptionId, item.getId());
            tag.setCondition(cond);
            // add tag source
            tagSource.addBinding(tag);
        }
    }

}
