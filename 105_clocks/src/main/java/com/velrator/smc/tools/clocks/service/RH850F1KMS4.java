/*
 * Builds the S4 clock model on the shared RH850/F1KM service, adding PLL0 and its switcher, the
 * sub-clock oscillator and, on platforms whose pin count is not 100, the ADCA1 switcher, divider
 * and output. The option service must be set first, since setOptionService caches the ckdivmd and
 * pll0switcher items that the initialization and status code read. After each base status pass,
 * this class checks ADCA1, writes the PLL0 division-ratio macro, sets the PLL0 combo error and
 * enables the matching CPU divider. checkValueError then merges any ADCA1 error with the base
 * result.
 */
package com.velrator.smc.tools.clocks.service;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.clocks.ClockPlugin;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.common.utility.CapabilityBinding;
import com.velrator.smc.tools.clocks.rh850f1km.common.Messages;
import com.velrator.smc.tools.clocks.rh850f1km.common.RH850F1KMService;
import com.velrator.smc.tools.clocks.rh850f1km.common.oscillator.service.SubClockService;
import com.velrator.smc.tools.clocks.rh850f1km.common.output.service.Adca1OutputService;
import com.velrator.smc.tools.clocks.rh850f1km.s4.service.Adca1DividerService;
import com.velrator.smc.tools.clocks.rh850f1km.s4.service.LineService;
import com.velrator.smc.tools.clocks.rh850f1km.s4.service.Pll0Service;

import java.util.HashMap;
import java.util.Map;

public class RH850F1KMS4 extends RH850F1KMService
{
    private SubClockService subClockViewService = new SubClockService();
    private SwitcherService adca1swithcerViewService = new SwitcherService("adca1switcher");
    private Adca1DividerService adca1DividerViewService = new Adca1DividerService();
    private Pll0Service pll0ViewService = new Pll0Service();
    private SwitcherService pll0switcherViewService = new SwitcherService("pll0switcher");
    private OptionItem optionItem;
    private OptionItem pll0Switcher;
    /**
     * Set by each ADCA1 check and read by checkValueError; it is left unchanged when a pass skips
     * that check.
     */
    private boolean adca1Error;
    private CommonOutputService adca1OutputViewService = new Adca1OutputService("adca1Output", "adca1Output",
        "ADCA1 " + Messages.clockString + "(C_ISO_ADCA)");
    /**
     * dynamicMarco key for the PLL0 division ratio chosen in the PLL0 checks.
     */
    private static String PLL0_DIVISION_RATIO = "CGC_PLL0_DIVISION_RATIO";
    /**
     * Yields "1" for ckdivmd_1 and "0" for ckdivmd_0; other selections give null, which takes the
     * same branches as "0" below.
     */
    private Map<String, String> ckiv = new HashMap<String, String>();

    public RH850F1KMS4()
    {
        // Added on every package; on 100-pin platforms it is kept but reported not effective.
        allCommonOutputServices.add(adca1OutputViewService);
        ckiv.put("ckdivmd_1", "1");
        ckiv.put("ckdivmd_0", "0");
    }

    @Override
    public void initialize()
    {
        // Needs optionService already set. Sub-clock and PLL0 controllers are always registered,
        // and the ADCA1 trio only off 100-pin platforms.
        putControllerMap(subClockViewService.getId(), subClockViewService);
        putControllerMap(pll0ViewService.getId(), pll0ViewService);
        putControllerMap(pll0switcherViewService.getId(), pll0switcherViewService);
        if (ClockPlugin.getPlatform(optionService.getProject()).getPinCount() != 100)
        {
            putControllerMap(adca1swithcerViewService.getId(), adca1swithcerViewService);
            putControllerMap(adca1DividerViewService.getId(), adca1DividerViewService);
            putControllerMap(adca1OutputViewService.getId(), adca1OutputViewService);
        }
        super.initialize();
        // Assigned once the base initialization is done; the following cast depends on it.
        lineViewController = new LineService();
        subClockViewService.addAlwaysBindingLines(((LineService)lineViewController).getSubAlwaysBindingLine());
    }

    @Override
    protected boolean isEffectiveOutput(String outputId)
    {
        // For adca1Output the answer depends only on whether the pin count differs from 100; other
        // ids use the base rule.
        if (outputId.equals("adca1Output"))
        {
            if (ClockPlugin.getPlatform(optionService.getProject()).getPinCount() != 100)
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        return super.isEffectiveOutput(outputId);
    }

    @Override
    public String getSubClockValue()
    {
        // Returns null on 100-pin platforms, which have no sub-clock value.
        if (ClockPlugin.getPlatform(optionService.getProject()).getPinCount() != 100)
        {
            return super.getSubClockValue();
        }
        return null;
    }

    @Override
    protected void calculateModelStatus()
    {
        // The sub-clock reset precedes the checks. The HS check follows the main one, so its combo
        // error and macro win if a selection contained both substrings. optionItem must be cached
        // beforehand.
        super.calculateModelStatus();
        setSubClockStatus();
        if (ClockPlugin.getPlatform(optionService.getProject()).getPinCount() != 100)
        {
            checkAdca1OutputStatus();
        }
        checkPll0ViewMainError(ckiv.get(optionItem.getSelection()));
        checkPll0ViewHsError(ckiv.get(optionItem.getSelection()));
        refreshCpuClockDivision();
        subClockViewService.refreshSubClockPinBinding();
    }

    /**
     * For an enabled switcher on a main source, this writes the ratio matching the main clock and
     * flags the CLL clock combo only at 80000; a disabled switcher clears the flag.
     */
    private void checkPll0ViewMainError(String optionByte)
    {
        if (pll0ViewService == null)
        {
            return;
        }
        if (pll0Switcher.getSelection().contains("main") && pll0Switcher.getEnable())
        {
            // The frequency is truncated to int, and only the four listed values write a ratio.
            // For example, 24000 writes "00000827", while 12000 leaves the previous entry.
            int value = (int)mainClockViewService.getOutPutFrequency();
            if (value == 8000)
            {
                dynamicMarco.put(PLL0_DIVISION_RATIO, "0000003B");
            }
            if (value == 16000)
            {
                dynamicMarco.put(PLL0_DIVISION_RATIO, "0000083B");
            }
            if (value == 20000)
            {
                dynamicMarco.put(PLL0_DIVISION_RATIO, "0000082F");
            }
            if (value == 24000)
            {
                dynamicMarco.put(PLL0_DIVISION_RATIO, "00000827");
            }

            if (pll0ViewService.getCllClkComboValue() == 80000)
            {
                pll0ViewService.setCllclkComboError(true, optionByte);
            }
            else
            {
                pll0ViewService.setCllclkComboError(false, optionByte);
            }
        }
        if (!pll0Switcher.getEnable())
        {
            pll0ViewService.setCllclkComboError(false, optionByte);
        }
    }


    @Override
    public void calculateCurrentlyState()
    {
        super.calculateCurrentlyState();
        // The sub clock operates only when RTCA or FOUT uses it, while PLL0 is always set
        // operational.
        if (optionService.getOptionItem("rtcaswitcher").isActive("sub_rtcaswitcher")
            || optionService.getOptionItem("foutswitcher").isActive("sub_foutswitcher"))
        {
            subClockViewService.setOperationEnable(true);
        }
        else
        {
            subClockViewService.setOperationEnable(false);
        }
        pll0ViewService.setOperationEnable(true);
    }

    /**
     * Reverses the main rule for an enabled HS source: 80000 clears the combo error, any other
     * value sets it, and the ratio is always set to "0000003B".
     */
    private void checkPll0ViewHsError(String optionByte)
    {
        if (pll0ViewService == null)
        {
            return;
        }
        if (pll0Switcher.getSelection().contains("hs") && pll0Switcher.getEnable())
        {

            if (pll0ViewService.getCllClkComboValue() == 80000)
            {
                pll0ViewService.setCllclkComboError(false, optionByte);
            }
            else
            {
                pll0ViewService.setCllclkComboError(true, optionByte);
            }
            dynamicMarco.put(PLL0_DIVISION_RATIO, "0000003B");
        }
        if (!pll0Switcher.getEnable())
        {
            pll0ViewService.setCllclkComboError(false, optionByte);
        }
    }

    /**
     * A disabled ADCA1 output yields no error. Otherwise the CPU/ADCA1 ratio must fall in [4, 9.6]
     * for ckdivmd_1, or in [2, 4.8] otherwise, with ADCA1 between 8000 and 40000.
     */
    private void checkAdca1OutputStatus()
    {
        adca1Error = false;
        if (adca1OutputViewService.getDisable())
        {
            adca1Error = false;
            return;
        }
        // Example: CPU 160000 over ADCA1 20000 is 8, valid only with ckdivmd_1; 80000 over 20000
        // is 4, valid under both ranges.
        double value = cpuOutPutViewService.getOutPutFrequency() / adca1OutputViewService.getOutPutFrequency();
        if ("1".equals(ckiv.get(optionItem.getSelection())))
        {
            if (4 <= value && value <= 9.6)
            {
                if ((adca1OutputViewService.getOutPutFrequency() < 8 * 1000)
                        || adca1OutputViewService.getOutPutFrequency() > 40 * 1000)
                {
                    adca1OutputViewService.setFrequencyStatus(false);
                    adca1Error = true;
                }
                else
                {
                    adca1OutputViewService.setFrequencyStatus(true);
                    adca1Error = false;
                }
            }
            else
            {
                adca1OutputViewService.setFrequencyStatus(false);
                adca1Error = true;
            }
        }
        else
        {
            if (2 <= value && value <= 4.8)
            {
                if ((adca1OutputViewService.getOutPutFrequency() < 8 * 1000)
                        || adca1OutputViewService.getOutPutFrequency() > 40 * 1000)
                {
                    adca1OutputViewService.setFrequencyStatus(false);
                    adca1Error = true;
                }
                else
                {
                    adca1OutputViewService.setFrequencyStatus(true);
                    adca1Error = false;
                }
            }
            else
            {
                adca1OutputViewService.setFrequencyStatus(false);
                adca1Error = true;
            }
        }
    }

    @Override
    protected void refreshOutPutValue()
    {
        // Outside the 100-pin case, ADCA1 is refreshed from its divider and bounded to
        // 8000..40000; in that case its capability binding is made not effective.
        super.refreshOutPutValue();
        if (ClockPlugin.getPlatform(optionService.getProject()).getPinCount() != 100)
        {
            adca1OutputViewService.refreshOutputValue(adca1DividerViewService.getId(), getControllerMap());
            adca1OutputViewService.checkValue(8 * 1000, 40 * 1000);
            adca1DividerViewService.checkEnableDividerValue(8 * 1000, 40 * 1000);
            refreshCapabilitesValue(adca1OutputViewService.getId(), adca1OutputViewService);

        }
        else
        {
            CapabilityBinding capabilityBinding = capabilityBindingService.getCapabilityBinding(
                adca1OutputViewService.getOutPutId(),
                adca1OutputViewService.getFunId());
            capabilityBinding.setEffective(false);
        }
        refreshCpuCLKOutput();
    }

    private static String cll0clkDivider = "cll0clk_divider";
    private static String cllclkDivider = "cllclk_divider";

    /**
     * Selecting PLL1 enables cllclk_divider alone, selecting PLL0 enables cll0clk_divider alone,
     * and anything else disables both.
     */
    private void refreshCpuClockDivision()
    {
        OptionItem item = optionService.getOptionItem(cpllckswithcerViewService.getId());
        if (item.isActive("pll1_cpllckswitcher"))
        {
            optionService.getOptionItem(cll0clkDivider).setEnable(false);
            optionService.getOptionItem(cllclkDivider).setEnable(true);
        }
        else if (item.isActive("pll0_cpllckswitcher"))
        {
            optionService.getOptionItem(cll0clkDivider).setEnable(true);
            optionService.getOptionItem(cllclkDivider).setEnable(false);
        }
        else
        {
            optionService.getOptionItem(cll0clkDivider).setEnable(false);
            optionService.getOptionItem(cllclkDivider).setEnable(false);
        }
    }

    /**
     * RAM 160, or ROM 4 with RAM 192, limits the CPU output to 160000 and passes 4. Otherwise the
     * limit is 240000, with 4 for ckdivmd_1 and 2 for the rest.
     */
    private void refreshCpuCLKOutput()
    {
        IPlatform platform = ClockPlugin.getPlatform(optionService.getProject());
        if (platform.getRamSize() == 160
                || (platform.getRomSize() == 4 && platform.getRamSize() == 192))
        {
            cpuOutPutViewService.checkValue(0, 160 * 1000);
            cpuDividerViewService.checkEnableDividerValue(0, 160 * 1000);
            refreshCapabilitesValue("cpuoutputl", cpuOutPutViewService, 4);
        }
        else
        {
            cpuOutPutViewService.checkValue(0, 240 * 1000);
            cpuDividerViewService.checkEnableDividerValue(0, 240 * 1000);
            if ("1".equals(ckiv.get(optionItem.getSelection())))
            {
                refreshCapabilitesValue("cpuoutputl", cpuOutPutViewService, 4);
            }
            else
            {
                refreshCapabilitesValue("cpuoutputl", cpuOutPutViewService, 2);
            }
        }
    }

    /**
     * Only on 100-pin platforms, RTCA and FOUT switchers on the sub clock are switched to their
     * disable choice.
     */
    private void setSubClockStatus()
    {
        if (ClockPlugin.getPlatform(optionService.getProject()).getPinCount() == 100)
        {
            if (optionService.getOptionItem(rtcaswitcherViewService.getId()).isActive("sub_rtcaswitcher"))
            {
                optionService.getOptionItem(rtcaswitcherViewService.getId()).setSelection("disable_rtcaswitcher");
            }
            if (optionService.getOptionItem(fountswitcherViewService.getId()).isActive("sub_foutswitcher"))
            {
                optionService.getOptionItem(fountswitcherViewService.getId()).setSelection("disable_foutswitcher");
            }
        }
    }

    @Override
    public void setOptionService(OptionService optionService)
    {
        // Runs the base setup, caches the two option items and then resets sub-clock selections
        // straight away for 100-pin setups.
        super.setOptionService(optionService);
        pll0ViewService.setOptionService(optionService);
        if (ClockPlugin.getPlatform(optionService.getProject()).getPinCount() != 100)
        {
            adca1OutputViewService.setOptionService(optionService);
        }
        optionItem = this.optionService.getOptionItem("ckdivmd");
        pll0Switcher = optionService.getOptionItem("pll0switcher");
        setSubClockStatus();
    }

    @Override
    public boolean checkValueError()
    {
        // The base check is skipped by short-circuit when adca1Error is already true.
        if (adca1Error || super.checkValueError())
        {
            return true;
        }
        return false;
    }

    @Override
    public void dispose()
    {
        super.dispose();
    }
}
