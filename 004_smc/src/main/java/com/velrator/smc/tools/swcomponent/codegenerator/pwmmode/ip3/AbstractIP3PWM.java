/*
 * Sets up one PWM channel's options and register tags from the allocated platform resource.
 * initializeOptions first records the channel number, the resource display name, whether it is a
 * two-pin channel, the project's pin count, which pins are missing and the filter's Pwm1/Pwm2
 * mode, and only then hands over to the base class; initializeOption and the mask checks read
 * those fields. For each option, channel placeholders are replaced in names, IOA/IOC items are
 * masked by mode, and the whole option is masked when any resource check finds that feature
 * absent. Helpers write selected numbers into tag bindings as four-digit hex. initializeTagSource
 * adds one counter-division tag per "Div" clock item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip3;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.PWMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx64m.RX64MPWMFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.osgi.framework.ServiceReference;

public abstract class AbstractIP3PWM extends EditorGeneratedAllcatable
{
    protected static final String SETTING = "com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip3";

    /** Channels having only two I/O pins */
    protected static final String[] channels2Pin = {
            "MTU1", "MTU2", "TPU1", "TPU2", "TPU4", "TPU5"
    };

    /*
     * Interrupt priority
     */
    protected static final String[] VALS_PRIO = {
            "Level0", "Level1", "Level2",
            "Level3", "Level4", "Level5",
            "Level6", "Level7", "Level8",
            "Level9", "Level10", "Level11",
            "Level12", "Level13", "Level14",
            "Level15"
    };

    /** option names */
    protected String[] optSynClr = {
            "SynClr0A", "SynClr0B", "SynClr0C", "SynClr0D", "SynClr1A",
            "SynClr1B", "SynClr2A", "SynClr2B"
    };

    /**
     * These ids are masked by maskADSetting on every resource except MTU4 and MTU7.
     */
    protected String[] optADdelay = {
            "TRG4ABN", "TRG4AN", "TRG4BN", "CycAValue", "CycAbValue",
            "CycBValue", "CycBbValue", "ADtf"
    };

    /*
     * IOA/IOC
     */
    protected static final String[] VALS_IOPWM1 = {
            "OutDis", "Out00", "Out01", "Out0t", "Out10", "Out11", "Out1t"
    };

    /**
     * In Pwm2 mode, IOA/IOC items whose ids are not in this list are masked; VALS_IOPWM1 plays the
     * same role in Pwm1 mode.
     */
    protected static final String[] VALS_IOPWM2 = {
            "OutDis", "Out000", "Out010", "Out0t0", "Out101", "Out111",
            "Out1t1"
    };

    /*
     * Interrupts
     */
    protected String[] optInterrupts = {
            "Tgia", "Tgib", "Tgic", "Tgid", "Tgie", "Tgif", "Tciv"
    };

    /**
     * Options with these ids get the same MTU/TPU placeholder renaming as optInterrupts.
     */
    protected String[] optMultipleInterrupts = {
            "MultiIntTgiaEnable", "MultiIntTgibEnable", "MultiIntTgicEnable",
            "MultiIntTgidEnable", "MultiIntTgieEnable", "MultiIntTgifEnable", "MultiIntTcivEnable"
    };

    /** Platform resource */
    protected String resource;

    /** mode */
    protected String mode = "Pwm1";

    /**
     * isPwm1 and isPwm2 are both recomputed from mode in initializeOptions, and a mode that is
     * neither "Pwm1" nor "Pwm2" leaves both false.
     */
    protected boolean isPwm1 = true;

    protected boolean isPwm2 = false;

    /** pin count */
    protected String pinCount;

    /** Map record about TGIAs caused interrupt source number */
    protected Map<String, String> tgiaSrcNo = new HashMap<String, String>();

    /** Map record about TGIBs caused interrupt source number */
    protected Map<String, String> tgibSrcNo = new HashMap<String, String>();

    /** Map record about TGICs caused interrupt source number */
    protected Map<String, String> tgicSrcNo = new HashMap<String, String>();

    /** Map record about TGIDs caused interrupt source number */
    protected Map<String, String> tgidSrcNo = new HashMap<String, String>();

    /** Map record about TCIVs caused interrupt source number */
    protected Map<String, String> tcivSrcNo = new HashMap<String, String>();

    /** Map records for the counter clock for each channel */
    protected Map<String, String[]> clkItemChans = new HashMap<String, String[]>();

    /** Map records for the external noise clock for each channel */
    protected Map<String, String[]> extNoiseChans = new HashMap<String, String[]>();

    /** Channel Number */
    protected String chanNo;

    /** Whether the channel has only two pins */
    protected boolean is2Pin;

    /** The pin IOC doesn't exist */
    protected boolean noIOC;

    /** The pin IOD doesn't exist */
    protected boolean noIOD;

    /**
     * {@inheritDoc}
     */
    protected String getSettingId()
    {
        return SETTING;
    }

    protected String parseChannel(String string)
    {
        // Replaces every occurrence of the Level0 placeholder sequence with the allocated Level0
        // channel.
        return string.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0));
    }

    @Override
    protected AllocatableOptionSource initializeOptions()
    {
        // Channel Number
        chanNo = getChannel(ChannelLevel.Level0);

        // Platform resource
        resource = getAllocator().getDisplay();
        // Matches the display name exactly, so "TPU1" counts as two-pin and "MTU3" does not.
        is2Pin = Arrays.asList(channels2Pin).contains(resource);

        // check the pin count of the project
        ISMCProject smcProject = getAllocator().getContext().getProject();
        // The platform service is fetched through the plugin's OSGi bundle context. Its reference
        // is released once the platform object has been obtained.
        ServiceReference<IPlatformService> reference = PWMPlugin.getContext()
                .getServiceReference(IPlatformService.class);
        IPlatformService platformService = PWMPlugin.getContext().getService(
                reference);
        IPlatform platform = platformService.getServiceEntry(smcProject).getPlatform();
        PWMPlugin.getContext().ungetService(reference);
        pinCount = platform.getProperty("PinCount");

        // Must run after resource and pinCount are set, because setNonexistPin reads both.
        setNonexistPin();

        // save the filter mode
        mode = getFilterMode();
        // A mode other than "Pwm1" or "Pwm2" leaves both flags false.
        isPwm1 = mode.equals("Pwm1");
        isPwm2 = mode.equals("Pwm2");

        // The base initialization runs last, after every field above is filled in.
        return super.initializeOptions();
    }

    protected String getFilterMode()
    {
        // The cast needs the context filter to be an RX64MPWMFilter; any other type throws
        // ClassCastException.
        RX64MPWMFilter filter = (RX64MPWMFilter) getAllocator().getContext().getFilter();
        for (Object element : filter.getOptions())
        {
            FilterOption opt = (FilterOption) element;
            if (opt.getId().equals("Mode"))
            {
                return opt.getSelection().getId();
            }
        }
        // With no "Mode" option in the filter, the mode falls back to "Pwm1".
        return "Pwm1";
    }

    /**
     * set the nonexist pin
     */
    protected void setNonexistPin()
    {
        // IOC and IOD are flagged missing together, and only for resource "MTU7" on a project
        // whose PinCount property is "100"; a null pinCount gives false.
        noIOC = noIOD = "MTU7".equals(resource) && "100".equals(pinCount);
    }

    /**
     * Initializes the specified option.
     * 
     * @param option
     *            option
     */
    protected void initializeOption(Option option)
    {
        // Placeholders are replaced for every option before masking, so masked options also get
        // resolved names.
        updateOptionNameByChan(option);

        if (option.getId().equals("ClrSrc"))
        {
            initClrSrcOption(option);
        }

        String optId = option.getId();
        if (optId.equals("IOA") || optId.equals("IOC"))
        {
            for (IItem item : option.getItems())
            {
                // Since && binds tighter than ||, this reads as (Pwm1 and the id is not in
                // VALS_IOPWM1) or (Pwm2 and the id is not in VALS_IOPWM2 and the item is an Item).
                // For example, "Out000" is masked in Pwm1 mode.
                if (isPwm1 && !Arrays.asList(VALS_IOPWM1).contains(item.getId()) || isPwm2
                        && !Arrays.asList(VALS_IOPWM2).contains(item.getId()) && item instanceof Item)
                {
                    maskOptionItem((Item) item, true);
                }
            }
        }

        if (isPwm2 && optId.equals("IOC"))
        {
            // Only in Pwm2 mode, IOC gets a SelectionCondition built from option "Tgrc" and item
            // "Out".
            option.setCondition(new SelectionCondition("Tgrc", "Out"));
        }

        // The result is written straight to the option, so an option that no check claims is set
        // unmasked.
        boolean masked = maskDisposedSetting(option);
        maskOption(option, masked);
    }

    /**
     * Replaces the channel placeholders in the option and item names.
     * 
     * @param option
     */
    protected void updateOptionNameByChan(Option option)
    {
        String optId = option.getId();

        if (optId.equals("ClrSrc"))
        {
            for (IItem value : option.getItems())
            {
                // Only ClrSrc item names are rewritten; the other branches change option names.
                value.setName(value.getName().replaceAll("#n", chanNo));
            }
        }

        if (optId.equals("IOA") || optId.equals("IOB") || optId.equals("IOC") || optId.equals("IOD"))
        {
            // For example, with chanNo "3", an MTU name "MTIOC#nA#m" becomes "MTIOC3A". For a TPU
            // channel "2", "#m" is replaced first, giving "MTIOC#nA2", and then "MTIOC#n" becomes
            // "TIOC", giving "TIOCA2".
            if (resource.startsWith("MTU"))
            {
                option.setName(option.getName().replace("#n", chanNo).replace("#m", ""));
            }
            else
            {
                option.setName(option.getName().replace("#m", chanNo).replace("MTIOC#n", "TIOC"));
            }
        }

        if (Arrays.asList(optInterrupts).contains(optId)
                || Arrays.asList(optMultipleInterrupts).contains(optId))
        {
            if (resource.startsWith("MTU"))
            {
                option.setName(option.getName().replace("#n", chanNo).replace("#m", ""));
            }
            else
            {
                // For TPU resources, the channel goes in the "#m" position and "#n" is removed,
                // the reverse of the MTU branch.
                option.setName(option.getName().replace("#m", chanNo).replace("#n", ""));
            }
        }
        // Any "#n" still left in an option name, whatever its id, becomes the channel number.
        option.setName(option.getName().replace("#n", chanNo));
    }

    protected void initClrSrcOption(Option option)
    {
        // In Pwm2 mode the counter must be cleared, so "Disabled" is masked and TGRA becomes both
        // the default and the current selection.
        if (isPwm2)
        {
            maskOptionItem(option.getItem("Disabled"), true);
            option.setDefaultSelection("TGRA");
            option.setSelection("TGRA");
        }

        // Two-pin channels have no TGRC/TGRD, so those clear sources are masked.
        if (is2Pin)
        {
            maskOptionItem(option.getItem("TGRC"), true);
            maskOptionItem(option.getItem("TGRD"), true);
        }
    }

    /**
     * mask the option
     * 
     * @param option
     */
    protected void maskOption(Option option, boolean masked)
    {
        option.setMasked(masked);
    }

    /**
     * mask the option item
     * 
     * @param item
     */
    protected void maskOptionItem(Item item, boolean masked)
    {
        item.setMasked(masked);
    }

    /**
     * mask the disposed setting
     * 
     * @return true if it is cutted
     */
    protected boolean maskDisposedSetting(Option opt)
    {
        String id = opt.getId();
        // Because || short-circuits, checks stop at the first one that returns true. Each check
        // returns false for ids it does not handle, so the order only matters where two checks
        // could claim the same id.
        boolean cutted = maskExtClkSetting(id);
        cutted = cutted || maskSynClrSetting(id);
        cutted = cutted || maskTgrSetting(id);
        cutted = cutted || maskIOSetting(id);
        cutted = cutted || maskPwmOutSetting(id);
        cutted = cutted || maskADSetting(id);
        cutted = cutted || maskIntSetting(id);
        cutted = cutted || maskMultiIntSetting(id);

        return cutted;
    }

    /**
     * mask the disposed setting of ExtClk
     * 
     * @return true if it is cutted
     */
    protected boolean maskExtClkSetting(String id)
    {
        // Every ExtNoise option is masked on TPU resources. On MTU, ExtNoiseC is kept only for
        // MTU0, MTU2 and MTU9, ExtNoiseD only for MTU0 and MTU9, and the other ExtNoise ids are
        // always kept.
        if (id.startsWith("ExtNoise"))
        {
            if (resource.startsWith("TPU"))
            {
                return true;
            }
        }

        if (id.equals("ExtNoiseC"))
        {
            if (!"MTU0".equals(resource) && !"MTU9".equals(resource) && !"MTU2".equals(resource))
            {
                return true;
            }
        }
        else if (id.equals("ExtNoiseD"))
        {
            if (!"MTU0".equals(resource) && !"MTU9".equals(resource))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * mask the disposed setting of SynClr
     * 
     * @return true if it is cutted
     */
    protected boolean maskSynClrSetting(String id)
    {
        // The SynClr options are kept only on MTU6 and MTU7.
        if (Arrays.asList(optSynClr).contains(id))
        {
            if (!"MTU6".equals(resource) && !"MTU7".equals(resource))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * mask the disposed setting of TGRx
     * 
     * @return true if it is cutted
     */
    protected boolean maskTgrSetting(String id)
    {
        // Tgrc/Tgrd return early and any id other than Tgrf goes to maskTgrBuffer, so the final
        // false is reached only for Tgrf on MTU0 or MTU9.
        if (id.equals("Tgrc") || id.equals("Tgrd"))
        {
            return is2Pin;
        }

        if (id.equals("Tgrf"))
        {
            if (!"MTU0".equals(resource) && !"MTU9".equals(resource))
            {
                return true;
            }
        }
        else
        {
            return maskTgrBuffer(id);
        }

        return false;
    }

    /**
     * mask the disposed setting of TGRBuffer
     * 
     * @return true if it is cutted
     */
    protected boolean maskTgrBuffer(String id)
    {
        switch (id)
        {
            case "BufA":
            case "BufB":
                // BufA/BufB are masked on every TPU resource and on MTU1 and MTU2. BufE is kept
                // only on MTU0 and MTU9.
                if (resource.startsWith("TPU") || "MTU1".equals(resource)
                        || "MTU2".equals(resource))
                {
                    return true;
                }
                return false;

            case "BufE":
                if (!"MTU0".equals(resource) && !"MTU9".equals(resource))
                {
                    return true;
                }
                return false;

            default:
                return false;
        }
    }

    /**
     * mask the disposed setting of IO
     * 
     * @return true if it is cutted
     */
    protected boolean maskIOSetting(String id)
    {
        // IOC is kept only on a four-pin channel whose IOC pin exists.
        if (id.equals("IOC"))
        {
            if (!is2Pin && !noIOC)
            {
                return false;
            }
            else
            {
                return true;
            }
        }
        else if (id.equals("IOBtgrb"))
        {
            // IOBtgrb is masked in Pwm2 mode. IODtgrd is masked in Pwm2 mode, on two-pin channels,
            // or when noIOC is set.
            return isPwm2;
        }
        else if (id.equals("IODtgrd"))
        {
            if (!isPwm2 && !is2Pin && !noIOC)
            {
                return false;
            }
            else
            {
                return true;
            }
        }
        else
        {
            return maskIOPwm2(id);
        }
    }

    protected boolean maskIOPwm2(String id)
    {
        // IOB is masked in Pwm1 mode. IOD is masked in Pwm1 mode, on two-pin channels, or when
        // noIOD is set. Any other id passes every check here and stays unmasked.
        if (id.equals("IOB"))
        {
            return isPwm1;
        }
        else if (id.equals("IOD"))
        {
            if (!isPwm1 && !is2Pin && !noIOD)
            {
                return false;
            }
            else
            {
                return true;
            }
        }
        else
        {
            return false;
        }
    }

    /**
     * mask the disposed setting of PwmOut
     * 
     * @return true if it is cutted
     */
    protected boolean maskPwmOutSetting(String id)
    {
        // The TGRC/TGRD value options are masked on two-pin channels, and the TGRE/TGRF values are
        // masked on every resource but MTU0 and MTU9.
        switch (id)
        {
            case "TGRCValue":
                return is2Pin;

            case "TGRDValue":
                return is2Pin;

            case "TGREValue":
                if (!"MTU0".equals(resource) && !"MTU9".equals(resource))
                {
                    return true;
                }
                return false;

            case "TGRFValue":
                if (!"MTU0".equals(resource) && !"MTU9".equals(resource))
                {
                    return true;
                }
                return false;

            default:
                return false;
        }
    }

    /**
     * mask the disposed setting of AD
     * 
     * @return true if it is cutted
     */
    protected boolean maskADSetting(String id)
    {
        // TRGAN returns early and is masked only on TPU5. The AD delay options are kept only on
        // MTU4/MTU7, and TRG0N only on MTU0/MTU9.
        if (id.equals("TRGAN"))
        {
            return "TPU5".equals(resource);

        }
        if (Arrays.asList(optADdelay).contains(id))
        {
            if (!"MTU4".equals(resource) && !"MTU7".equals(resource))
            {
                return true;
            }
        }
        else if (id.equals("TRG0N"))
        {
            if (!"MTU0".equals(resource) && !"MTU9".equals(resource))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * mask the disposed setting of Int
     * 
     * @return true if it is cutted
     */
    protected boolean maskIntSetting(String id)
    {
        // Interrupts and priorities for C/D are masked on two-pin channels; those for E/F are
        // masked on every resource but MTU0 and MTU9.
        if (id.equals("Tgic") || id.equals("Tgid"))
        {
            return is2Pin;
        }
        else if (id.equals("PrioC") || id.equals("PrioD"))
        {
            return is2Pin;
        }
        else if (id.equals("Tgie") || id.equals("Tgif"))
        {
            if (!"MTU0".equals(resource) && !"MTU9".equals(resource))
            {
                return true;
            }
        }
        else if (id.equals("PrioE") || id.equals("PrioF"))
        {
            if (!"MTU0".equals(resource) && !"MTU9".equals(resource))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * mask the disposed setting of multiple interrupt
     * 
     * @return true if it is cutted
     */
    protected boolean maskMultiIntSetting(String id)
    {
        // Uses the same pin rules as maskIntSetting for the multiple-interrupt enables.
        if (id.equals("MultiIntTgicEnable") || id.equals("MultiIntTgidEnable"))
        {
            return is2Pin;
        }
        if (id.equals("MultiIntTgieEnable") || id.equals("MultiIntTgifEnable"))
        {
            if (!"MTU0".equals(resource) && !"MTU9".equals(resource))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * set the period register values
     */
    protected void setPeriodRegValues()
    {
        // Each value option id is paired with the ClrSrc item that would make that register the
        // clear source.
        setPeriodReg("TGRAValue", "TGRA");
        setPeriodReg("TGRBValue", "TGRB");
        setPeriodReg("TGRCValue", "TGRC");
        setPeriodReg("TGRDValue", "TGRD");
    }

    protected void setPeriodReg(String id, String enItemId)
    {
        // A register chosen by ClrSrc as the clear source gets its tag from the PeriodValue number
        // instead of its own value. For example, with PeriodValue 1000 and ClrSrc TGRA, the TGRA
        // tag becomes "03E8".
        IAllocatableOptionSource options = this.getAdapter(IAllocatableOptionSource.class);
        IAllocatableTagSource tagSource = this.getAdapter(IAllocatableTagSource.class);

        // Only the value option is checked for null. The "ClrSrc" and "PeriodValue" options must
        // exist, the selections must be DynamicItem, and the tag must be a TagBinding, or the
        // lookups and casts fail.
        if (options.getOption(id) != null)
        {
            DynamicItem item = (DynamicItem) options.getOption(id).getSelection();
            TagBinding tag = (TagBinding) tagSource.getTag(id);
            long regValue = item.getValue();
            boolean readOnly = options.getOption("ClrSrc").isActive(enItemId);
            if (readOnly)
            {
                DynamicItem itemPeriod = (DynamicItem) options.getOption("PeriodValue")
                        .getSelection();
                regValue = itemPeriod.getValue();
            }

            // "%04X" pads to at least four uppercase hex digits and does not cut off longer
            // values; for example, 70000 gives "11170".
            String tagValue = String.format(Locale.ENGLISH, "%04X", regValue);
            tag.setValue(tagValue);
        }
    }

    /**
     * set the register value
     * 
     * @param id
     */
    protected void setRegValue(String id)
    {
        IAllocatableOptionSource options = this.getAdapter(IAllocatableOptionSource.class);
        IAllocatableTagSource tagSource = this.getAdapter(IAllocatableTagSource.class);

        if (options.getOption(id) != null)
        {
            DynamicItem item = (DynamicItem) options.getOption(id).getSelection();
            TagBinding tag = (TagBinding) tagSource.getTag(id);
            // Uses the same four-digit uppercase hex format; for example, 255 becomes "00FF".
            String tagValue = String.format(Locale.ENGLISH, "%04X", item.getValue());
            tag.setValue(tagValue);
        }
    }

    /**
     * mask the not accord items
     * 
     * @param option
     * @param maskList
     */
    protected void maskitem(Option option, String[] maskList)
    {
        for (String itemId : maskList)
        {
            Item item = option.getItem(itemId);
            // Ids the option does not contain are skipped instead of causing an error.
            if (item != null)
            {
                item.setMasked(true);
            }
        }
    }

    /**
     * add binding
     */
    @Override
    protected void initializeTagSource(AllocatableTagSource tagSource)
    {
        String key = "COUNTER_DIVISION";
        String counterOptionId = "CntClk";
        String divItemPrefix = "Div";

        IAllocatableOptionSource options = this.getAdapter(IAllocatableOptionSource.class);
        IOption option = options.getOption(counterOptionId);
        // Without a "CntClk" option, no division tags are added.
        if (option == null)
        {
            return;
        }

        for (IItem item : option.getItems())
        {
            if (item.getId().startsWith(divItemPrefix))
            {
                TagBinding tag = new TagBinding();
                tag.setId(key + item.getId());
                tag.setKey(key);

                // Removes every run of non-digits, so "Div64" gives "64". An item id with no
                // digits, such as "Div", gives the value "1".
                String value = item.getId().replaceAll("\\D+", "");
                if (value.isEmpty())
                {
                    value = "1";
                }
                tag.setValue(value);

                // This is the binding-package SelectionCondition, a different class from the
                // imported setting.SelectionCondition. It is built from "CntClk" and this item's
                // id.
                com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition cond = new com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition(
                        counterOptionId, item.getId());
                tag.setCondition(cond);

                tagSource.addBinding(tag);
            }
        }
    }

    /**
     * mask the not accord NA pin settings
     * 
     * @param optionSource
     * @param pinX
     */
    protected void maskNAPinSettings(AllocatableOptionSource optionSource, String pinX)
    {
        // Pin names depend on getType. For example, pinX "C" with chanNo "3" gives "MTIOC3C" for
        // MTU, and with chanNo "2" gives "TIOCC2" otherwise.
        String pinName = getType().equals("MTU") ? "MTIOC" + chanNo + pinX : "TIOC" + pinX + chanNo;
        // If the project's pin information has a function for this pin, nothing is masked.
        if (Constants.getPinInfoEntry(getProject()).getFun(pinName) != null)
        {
            return;
        }

        // The pin letter turns "IOA" into the I/O option id, such as "IOC" for "C". Masking IOA
        // also masks IOBtgrb, and masking IOC also masks IODtgrd.
        String pinId = "IOA".replace("A", pinX);
        Constants.maskOptions(optionSource, pinId);

        if (pinId.equals("IOA"))
        {
            Constants.maskOptions(optionSource, "IOBtgrb");
        }
        if (pinId.equals("IOC"))
        {
            Constants.maskOptions(optionSource, "IODtgrd");
        }
    }
}
