package com.velrator.smc.swc.cg.rx.csm.ip6;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ADinformation;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.AbstractCSM;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.CSMConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * [IP6]A/D conversion time lookup table setting
 *
 *  Dependency:
 *      socket clock
 *      option clock
 */
public class ConvertTimeCalculator6 extends AbstractItemValueCalculator
{
    /**
     * Clock values are in MHz, so cycles divided by a clock give microseconds. These defaults stay
     * in use until a socket supplies a non-zero frequency, and the last non-zero value is kept
     * afterwards.
     */
    private double pclka = 8;

    private double pclkb = 4;

    private double adpclk = 4;

    private double timeSCAN;

    private String channel;

    private List<ADinformation> s12adChaninfor;

    private List<String> anLargeChan;

    protected IInputSocket inputClockA, inputClockB, inputADClock;

    protected IOption optTrigger, optSDFMode, optDSHAN0, optDSHAN1, optDSHAN2;

    protected IOption optDDSMode, optDDSPeriod, optDSHSamplingtime;

    protected IDynamicItem valDSHSampling;

    protected SortedMap<String, IOption> optANChan = new TreeMap<String, IOption>();

    protected SortedMap<String, IOption> optSamplingtime = new TreeMap<String, IOption>();

    protected SortedMap<String, IDynamicItem> valSampling = new TreeMap<String, IDynamicItem>();

    /** 
    * Set the sampling time options.
    */
    private String[] samplingChan = {
            "ANx00_Sampling", "ANx01_Sampling", "ANx02_Sampling", "ANx03_Sampling", //$NON-NLS-1$
            "ANx04_Sampling", "ANx05_Sampling", "ANx06_Sampling", "ANx07_Sampling", //$NON-NLS-1$
            "ANx08_Sampling", "ANx09_Sampling", "ANx10_Sampling", "ANx11_Sampling", //$NON-NLS-1$
            "ANLarger_Sampling"
    };

    /** the number of channels selected */
    private int chanUsedCount = 0;

    /**
     * An English locale keeps '.' as the decimal separator. Double.valueOf can then parse the
     * formatted result, where a comma would make it throw.
     */
    protected DecimalFormat df =
            new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.ENGLISH));

    /**
     * {@inheritDoc}
     */
    @Override
    public void registerCalculateTriggers()
    {
        // The peers' allocatable must be an AbstractCSM. Otherwise s12adChaninfor stays null and
        // the channel loop below throws.
        IAllocatableOptionSource source = getItem().getOption().getPeers();
        if (source.getAllocatable() instanceof AbstractCSM)
        {
            AbstractCSM csm =
                    (AbstractCSM) source.getAllocatable();
            anLargeChan = csm.getANLargerchan();
            channel = csm.getChannel(ChannelLevel.Level0);
            s12adChaninfor = csm.getS12ADinfor();
        }

        inputClockA = source.getInputSocket("CountClockA"); //$NON-NLS-1$
        inputClockB = source.getInputSocket("CountClockB"); //$NON-NLS-1$
        inputADClock = source.getInputSocket("CountADClock"); //$NON-NLS-1$

        // AD source options
        optTrigger = source.getOption("StartTrigger");
        optSDFMode = source.getOption("SDFmode"); //$NON-NLS-1$
        optDDSMode = source.getOption("DDcharge"); //$NON-NLS-1$
        optDDSPeriod = source.getOption("DDperiod"); //$NON-NLS-1$
        // DSH setting
        optDSHAN0 = source.getOption("ANx00DSHchk"); //$NON-NLS-1$
        optDSHAN1 = source.getOption("ANx01DSHchk"); //$NON-NLS-1$
        optDSHAN2 = source.getOption("ANx02DSHchk"); //$NON-NLS-1$
        optDSHSamplingtime = source.getOption("DSH_Sampling"); //$NON-NLS-1$
        if (optDSHSamplingtime != null)
        {
            // The selected dynamic item is captured once here. Later recalculations read this item
            // rather than looking up the selection again.
            valDSHSampling = (IDynamicItem) optDSHSamplingtime.getSelection();
        }
        this.registerCalculateTrigger(inputClockA);
        this.registerCalculateTrigger(inputClockB);
        this.registerCalculateTrigger(inputADClock);
        this.registerCalculateTrigger(optTrigger);
        this.registerCalculateTrigger(optSDFMode);
        this.registerCalculateTrigger(optDDSMode);
        this.registerCalculateTrigger(optDDSPeriod);

        if (optDSHAN0 != null)
        {
            this.registerCalculateTrigger(optDSHAN0);
        }
        if (optDSHAN1 != null)
        {
            this.registerCalculateTrigger(optDSHAN1);
        }
        if (optDSHAN2 != null)
        {
            this.registerCalculateTrigger(optDSHAN2);
        }
        if (valDSHSampling != null)
        {
            this.registerCalculateTrigger(valDSHSampling);
        }

        // Only sampling options present in the source enter the maps. A lookup for an absent one
        // returns null.
        for (String sampling : samplingChan)
        {
            IOption opt = source.getOption(sampling);

            if (opt != null)
            {
                optSamplingtime.put(sampling, opt);
                valSampling.put(sampling, (IDynamicItem) opt.getSelection());
                this.registerCalculateTrigger(valSampling.get(sampling));
            }

        }

        // Channel ids "-" are skipped. dshEnable and gettCONV expect ANx00 to ANx02 and every used
        // channel to be present in optANChan.
        for (int i = 0; i < s12adChaninfor.size(); i++)
        {
            String adChan = s12adChaninfor.get(i).getChanID();

            if ("-".equals(adChan))
            {
                continue;
            }

            optANChan.put(adChan, source.getOption(adChan));
            this.registerCalculateTrigger(optANChan.get(adChan));
        }

    }

    /**
     * Calculate convert time by user input data.
     */
    protected void calculateConvertTime()
    {
        // Hz to MHz: 32000000 becomes 32, so 4 cycles take 4 / 32 = 0.125 µs.
        if (inputClockA.getValue() != null)
        {
            double frequency = (Double) inputClockA.getValue();
            if (Double.compare(frequency, 0.0) != 0)
            {
                pclka = frequency / 1000000;
            }
        }

        if (inputClockB.getValue() != null)
        {
            double frequency = (Double) inputClockB.getValue();

            if (Double.compare(frequency, 0.0) != 0)
            {
                pclkb = frequency / 1000000;
            }
        }

        if (inputADClock.getValue() != null)
        {
            double frequency = (Double) inputADClock.getValue();

            if (Double.compare(frequency, 0.0) != 0)
            {
                adpclk = frequency / 1000000;
            }
        }

        // gettCONV must run before the sum, because it recounts chanUsedCount, which the tDIS term
        // multiplies.
        timeSCAN = 0;

        double timeD = gettDValue();
        double timeDIS = gettDISValue();
        double timeDIAG = gettDIAGValue();
        double timeCONV = gettCONV();
        double timeSHED = gettSHED();

        timeSCAN = timeD + timeDIS * chanUsedCount + timeDIAG + timeCONV + timeSHED;

        // The SPLSH time is added only when the level-0 channel is "1".
        if ("1".equals(channel))
        {
            double timeSPLSH = gettSPLSHValue();
            timeSCAN += timeSPLSH;
        }

        // Keep three decimal places
        timeSCAN = Double.valueOf(df.format(timeSCAN));
    }

    /**
     * Get time D value.
     * @return value of time D.
     */
    private double gettDValue()
    {
        // The trigger is matched by its display name, not by its id.
        String trigger = optTrigger.getSelection().getName();

        double tD;

        if (sdfEnable())
        {
            tD = gettDSelf(trigger);
        }
        else
        {
            tD = gettDOthers(trigger);
        }

        return tD;
    }

    /**
     * Get time D value self calculate.
     * @return value of time D.
     */
    protected double gettDSelf(String trigger)
    {
        double tD;

        // Any trigger that is not software, ADTRG or a TMR name falls to the last branch. With the
        // defaults, a software trigger gives 6 / 4 = 1.5 µs.
        if (trigger.equalsIgnoreCase(Messages.itemSoftware))
        {
            // The time D if software trigger is selected(when SDF is used)
            tD = 6 / adpclk;
        }
        else if (trigger.equalsIgnoreCase(Messages.itemADTRG))
        {
            // The time D if ADTRG trigger is selected(when SDF is used)
            tD = 4 / pclkb + 6 / adpclk;
        }
        else if (trigger.contains("TMR"))
        {
            // The time D if timer trigger is selected(when SDF is used)
            tD = 2 / pclkb + 6 / adpclk;
        }
        else
        {
            // The time D if other trigger is selected(when SDF is used)
            tD = 1 / pclka + 3 / pclkb + 6 / adpclk;
        }

        return tD;
    }

    /**
     * Get time D value when SDF is not used.
     * @return value of time D.
     */
    protected double gettDOthers(String trigger)
    {
        // The time D
        double tD;

        // Without SDF, ADTRG and timer triggers share one formula, and software costs 4 ADCLK
        // cycles instead of 6.
        if (trigger.equalsIgnoreCase(Messages.itemSoftware))
        {
            // The time D if software trigger is selected(when SDF is not used)
            tD = 4 / adpclk;
        }
        else if (trigger.equalsIgnoreCase(Messages.itemADTRG) || trigger.contains("TMR"))
        {
            // The time D if ADTRG or timer trigger is selected(when SDF is not
            // used)
            tD = 2 / pclkb + 4 / adpclk;
        }
        else
        {
            // The time D(when SDF is not selected)
            tD = 1 / pclka + 3 / pclkb + 4 / adpclk;
        }

        return tD;
    }

    /**
     * Get time SPLSH value.
     * @return value of time SPLSH.
     */
    private double gettSPLSHValue()
    {
        // The time SPLSH
        double tSH = 0;
        double tW = 0;

        // DSH adds its sampling time plus 13 ADCLK cycles. A sampling value of -1 or infinity
        // counts as 0.
        if (dshEnable())
        {
            tSH = selfCalculateActualInput(valDSHSampling, adpclk);
            if (Double.compare(tSH, -1.0) == 0 || Double.isInfinite(tSH))
            {
                tSH = 0;
            }

            // The time SPLSH(when DSHEN is cleared to 1)
            tW = 13 / adpclk;
        }

        double tSPLH = tSH + tW;

        return tSPLH;
    }

    /**
     * if DSH function is validated return true.
     * @return true if DSH function is validated and touched, false for other cases.
     */
    protected boolean dshEnable()
    {
        boolean dshSampling = false;

        // If any of the three DSH checkboxes is missing, DSH counts as off. Otherwise one channel
        // among 0 to 2 with both its DSH box and its channel set to Use is enough.
        if (optDSHAN0 == null || optDSHAN1 == null || optDSHAN2 == null)
        {
            return dshSampling;
        }

        dshSampling = optDSHAN0.isActive("Use") && optANChan.get("ANx00").isActive("Use");

        dshSampling =
                dshSampling || (optDSHAN1.isActive("Use") && optANChan.get("ANx01").isActive("Use"));

        dshSampling =
                dshSampling || (optDSHAN2.isActive("Use") && optANChan.get("ANx02").isActive("Use"));

        return dshSampling;
    }

    /**
     * Get time DIS value.
     * @return value of time DIS.
     */
    private double gettDISValue()
    {
        double tDIS = 0;
        // The DDperiod id must be "ADCLK" followed by an integer, or parseInt throws. For example,
        // "ADCLK3" at 4 MHz gives 0.75 µs per used channel.
        if (!optDDSMode.isActive("Unused"))
        {
            String index = optDDSPeriod.getSelection().getId().replace("ADCLK", ""); //$NON-NLS-1$
            tDIS = Integer.parseInt(index) / adpclk;
        }
        return tDIS;
    }

    /**
     * Get time DIAG value.
     * @return value of time DIAG.
     */
    private double gettDIAGValue()
    {
        double tSPL = 0;
        double tSAM = 0;
        double tDED = 0;

        // The self-diagnosis time counts only when SDF is on. It uses the ANx00 sampling setting
        // plus 32 and 2 ADCLK cycles.
        if (sdfEnable())
        {
            tSPL = selfCalculateActualInput(valSampling.get(samplingChan[0]), adpclk);
            if (Double.compare(tSPL, -1.0) == 0 || Double.isInfinite(tSPL))
            {
                tSPL = 0;
            }

            tSAM = gettSAM();
            tDED = 2 / adpclk;
        }

        double tDIAG = tSPL + tSAM + tDED;

        return tDIAG;
    }

    protected boolean sdfEnable()
    {
        return !(optSDFMode.isActive("Unused"));
    }

    /**
     * get the value of tSAM.
     * @return the value of tSAM
     */
    protected double gettSAM()
    {
        return 32 / adpclk;
    }

    /**
     * Get time CONV value.
     * @return value of time CONV.
     */
    protected double gettCONV()
    {
        double tCONV = 0.0;

        // The counter is reset on each call, so the value always reflects the latest channel
        // selection.
        chanUsedCount = 0;

        for (Map.Entry<String, IOption> optAn : optANChan.entrySet())
        {
            // Channels listed as large share the ANLarger_Sampling setting, and the others use
            // their own "<id>_Sampling". The option must exist for every used channel.
            if (isLargeChan(optAn.getKey()))
            {
                if (optAn.getValue().isActive("Use"))
                {
                    tCONV = tCONV
                            + calculatetSPL(optSamplingtime.get("ANLarger_Sampling")) + gettSAM();
                    chanUsedCount++; // Get the number of channels used
                }
            }
            else
            {
                if (optAn.getValue().isActive("Use"))
                {
                    tCONV =
                            tCONV + calculatetSPL(optSamplingtime.get(optAn.getKey() + "_Sampling"))
                                    + gettSAM();
                    chanUsedCount++; // Get the number of channels used
                }
            }
        }

        return tCONV;
    }

    /**
     * Is AN not 000~011 channel.
     * @return true for yes, false for no
     */
    private boolean isLargeChan(String anChan)
    {
        boolean isLarge = false;
        for (String an : anLargeChan)
        {
            if (anChan.equals(an))
            {
                isLarge = true;
                break;
            }
        }

        return isLarge;
    }

    protected double calculatetSPL(IOption inputsampling)
    {
        return selfCalculateActualInput((IDynamicItem) inputsampling.getSelection(), adpclk);
    }

    /**
     * Self calculation actual input according to register value. 
     * Actual input = Round(Dynamic Item Input x AD Clock) x(1/ AD Clock).
     *
     * @param item the IDynamicItem
     * @param clock the double
     * @return the actual input
     */
    private double selfCalculateActualInput(IDynamicItem item, double clock)
    {
        // The input is snapped to whole ADCLK cycles. For example, 0.51 µs at 4 MHz gives
        // round(2.04) = 2 cycles, which is 0.5 µs. An input of -1 or infinity counts as 0.
        double actualValue = 0.0;
        double input = CSMConstants.parseDoubleValue(item.getInput());
        if (Double.compare(input, -1) == 0 || Double.isInfinite(input))
        {
            input = 0.0;
        }

        double registerValue = Math.round(input * clock);
        actualValue = registerValue / clock;
        return actualValue;

    }

    /**
     * Get time SHED value.
     *
     * @return value of time SHED.
     */
    private double gettSHED()
    {
        double tSHED = 0;
        if (dshEnable())
        {
            // DSH adds 3 ADCLK cycles.
            tSHED = 3 / adpclk;
        }

        return tSHED;
    }

    protected void calculateInput()
    {
        // The actual input reports timeSCAN from the latest call here, so this must run first.
        calculateConvertTime();
        setInput(timeSCAN);
    }

    protected void calculateRegisterValue()
    {
        // No register value is derived for the conversion time.
        return;
    }

    protected void calculateActualInput()
    {
        setActualInput(Double.toString(timeSCAN));
    }
}
