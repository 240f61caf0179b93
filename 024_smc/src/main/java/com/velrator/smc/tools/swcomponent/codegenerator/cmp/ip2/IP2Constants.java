/*
 * Gathers the setting ids, option ids, item ids and tag names used by the comparator allocatables,
 * together with static helpers that mask options or items according to what the project's device
 * offers. Each pin-function check looks up the project's pin information service entry through
 * getPinInfoEntry and masks an entry when getFun returns null for the function name it builds. The
 * class only holds statics, and its private constructor blocks instantiation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmp.ip2;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Iterator;

/**
 * Description: this is static variable and method define class
 */
public class IP2Constants {
    /**
     * IP2CMPC is the setting id returned by AbstractCMPC.getSettingId.
     */
    public static final String IP2CMPC = "com.velrator.smc.tools.swcomponent.codegenerator.cmpc.ip2";
    public static final String IP2CMPC_RX26T = "com.velrator.smc.swc.cg.rx.cmpc.ip2.26t";

    public static final String OPTION_INPUTSEL = "InputSelect";
    /**
     * These item ids follow the pattern "CMPCn" plus a digit 0 to 3, which maskNoCMPCFunc rebuilds
     * when it masks inputs.
     */
    public static final String ITEM_CMPCN0 = "CMPCn0";
    public static final String ITEM_CMPCN1 = "CMPCn1";
    public static final String ITEM_CMPCN2 = "CMPCn2";
    public static final String ITEM_CMPCN3 = "CMPCn3";
    public static final String ITEM_INTERALREFVOLT = "IntRefVolt";
    public static final String ITEM_DA0 = "DA0";
    public static final String ITEM_DA1 = "DA1";
    /**
     * Names ending in TAG are tag names, not option ids.
     */
    public static final String VAL_DA0_TAG = "RefDA0";
    public static final String ITEM_CVREFC0 = "CVREFC0";
    public static final String ITEM_CVREFC1 = "CVREFC1";
    public static final String ITEM_CVREFC0_TAG = "RefCVREFC0";
    public static final String ITEM_CVREFC1_TAG = "RefCVREFC1";
    public static final String ITEM_PCLK16 = "PCLK16";
    public static final String OPTION_REFVOLT = "RefVolt";
    public static final String OPTION_DIGIFILTER = "DigitalFilter";
    public static final String ITEM_ENABLE = "Enable";
    public static final String ITEM_DISABLE = "Disable";
    public static final String OPTION_FILTERCLK = "SampleClock";
    public static final String OPTION_OUTPUTEN = "OutputEnable";
    public static final String OPTION_POLARITY = "Polarity";
    public static final String OPTION_CMPINT = "CMPInt";
    public static final String OPTION_EDGE = "EdgeSelect";
    public static final String OPTION_PRIORITY = "Priority";
    public static final String OPTION_COUNTING = "CountingClock";
    public static final String OPTION_ICLK = "ICLK";
    public static final String OPTION_PCLKB = "PCLKB";
    public static final String CVREF = "CVREFC";
    public static final String OPTION_SAMPLINGTIMES = "SamplingTimes";

    /**
     * the constructor
     */
    private IP2Constants() {

    }

    /**
     * get pin information service entry
     * @param project
     * @return pin information service
     */
    public static IPinInformationServiceEntry getPinInfoEntry(final ISMCProject project) {
        // A new reader is built and run on every call, so each check queries the service afresh;
        // maskNoCMPCFunc triggers four such queries.
        ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService =
                new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(IPinInformationService.class) {
                    @Override
                    protected IPinInformationServiceEntry operation(IPinInformationService service) {
                        return service.getServiceEntry(project);
                    }
                };
        return getPinInfoService.run();
    }

    /**
     * mask the given items of an option
     * @param optionSource
     * @param optionId
     * @param itemIds
     */
    public static void maskItems(AllocatableOptionSource optionSource, String optionId, String... itemIds) {
        // getAnyOption and getAnyItem are used here, and missing results are skipped, so unknown
        // option or item ids are ignored; an empty itemIds list masks nothing.
        Option opt = optionSource.getAnyOption(optionId);
        if (opt != null) {
            for (String itemId : itemIds) {
                Item itm = opt.getAnyItem(itemId);
                if (itm != null) {
                    itm.setMasked(true);
                }
            }

        }
    }

    /**
     * mask the output enable option when the COMP pin function does not exist
     * 
     * @param options
     * @param project
     * @param channo
     */
    public static void maskNoCOMPFunc(AllocatableOptionSource options, ISMCProject project, String channo) {
        // For channo "2" the check looks for pin function "COMP2". The OutputEnable option is
        // dereferenced without a null check, so it must exist.
        if (getPinInfoEntry(project).getFun("COMP" + channo) == null) {
            options.getAnyOption(IP2Constants.OPTION_OUTPUTEN).setMasked(true);
        }
    }

    /**
     * @param options
     * @param project
     */
    public static void maskNoCVREFC0Func(AllocatableOptionSource options, ISMCProject project) {
        // The RefVolt option and its CVREFC0 item are dereferenced directly and must both exist.
        if (getPinInfoEntry(project).getFun(CVREF + "0") == null) {
            options.getAnyOption(OPTION_REFVOLT).getAnyItem(ITEM_CVREFC0).setMasked(true);
        }
    }

    /**
     * @param options
     * @param project
     */
    public static void maskNoCVREFC1Func(AllocatableOptionSource options, ISMCProject project) {
        // This mirrors the CVREFC0 check, looking up "CVREFC1" and masking the CVREFC1 item.
        if (getPinInfoEntry(project).getFun(CVREF + "1") == null) {
            options.getAnyOption(OPTION_REFVOLT).getAnyItem(ITEM_CVREFC1).setMasked(true);
        }
    }

    /**
     * @param options
     * @param project
     * @param channo
     */
    public static void maskNoCMPCFunc(AllocatableOptionSource options, ISMCProject project, String channo) {

        // For channel "1" the loop checks pin functions CMPC10 to CMPC13 and masks items CMPCn0 to
        // CMPCn3 whose function is missing.
        for (int i = 0; i <= 3; i++) {
            if (getPinInfoEntry(project).getFun("CMPC" + channo + Integer.toString(i)) == null) {
                options.getAnyOption(IP2Constants.OPTION_INPUTSEL)
                        .getAnyItem("CMPCn" + Integer.toString(i)).setMasked(true);
            }
        }
        // select the first item
        Iterator iterator = options.getAnyOption(IP2Constants.OPTION_INPUTSEL).getItems().iterator();
        // The selection is reset to whatever getItems yields first; if it yields no items, the
        // current selection is kept.
        if (iterator.hasNext()) {
            IItem item = (IItem) iterator.next();
            options.getAnyOption(IP2Constants.OPTION_INPUTSEL).setSelection(item.getId());
        }
    }

    /**
     * @param project
     * @return Ram Size
     */
    public static int getRamSize(final ISMCProject project) {
        // The reader returns the whole platform object so the RAM size can be read from it after
        // run.
        ServiceReader<IPlatformService, IPlatform> getPlatform =
                new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
                    @Override
                    protected IPlatform operation(IPlatformService service) {
                        return service.getServiceEntry(project).getPlatform();
                    }
                };
        IPlatform platform = getPlatform.run();
        return platform.getRamSize();
    }

}
