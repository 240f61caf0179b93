/*
 * Holds the shared string ids used by the DA code generator. These cover setting-bundle ids,
 * option and item ids, input-socket names, tag ids and peripheral ids. There are also three static
 * helpers: one maps a boolean to the Enable/Disable item id, one hides options in the settings
 * editor, and one fetches the pin-information entry for a project. The class cannot be
 * instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.da;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class IPDAConstants {

    /**
     * Setting and binary ids, one per DA variant or device. AbstractDA.getSettingId returns IP1DA.
     */
    public static final String IP1DA = "com.velrator.smc.tools.swcomponent.codegenerator.da.ip1";
    public static final String IP1BDA = "com.velrator.smc.tools.swcomponent.codegenerator.da.ip1b";
    public static final String IP2DA = "com.velrator.smc.swc.cg.da.ip2";
    public static final String BINIDRX231 = "com.velrator.smc.tools.swcomponent.codegenerator.da.rx231";
    public static final String BINIDRX71M = "com.velrator.smc.tools.swcomponent.codegenerator.da.rx71m";
    public static final String BINIDRX111 = "com.velrator.smc.tools.swcomponent.codegenerator.da.rx111";
    public static final String BINIDRX24T = "com.velrator.smc.tools.swcomponent.codegenerator.da.rx24t";


    /**
     * IN_ICLK names the input socket that AbstractDA.getWaitTimeValue reads the ICLK frequency
     * from.
     */
    public static final String IN_ICLK = "ICLKClock";
    public static final String INPUT_PCLK = "PCLKB";
    public static final String ROME_1MB  = "1MB";
    public static final String ROME_2MB  = "2MB";
    /**
     * Option id for the DA1 wait time. AbstractDA reads this option's selection and also hides the
     * option.
     */
    public static final String VAL_DA1WAIT = "DA1WaitTime";
    
    /**
     * Option ids come in pairs, with the same name pattern for channel 0 and channel 1.
     */
    public static final String OPT_DA0 = "EnableDA0", OPT_DA1 = "EnableDA1";
    public static final String OPT_DA0AMP = "EnableDA0Amp",
            OPT_DA1AMP = "EnableDA1Amp";
    public static final String OPT_DA0ASW = "EnableDA0ASW",
            OPT_DA1ASW = "EnableDA1ASW";

    public static final String OPT_DA0PIN = "EnableDA0Pin",
            OPT_DA1PIN = "EnableDA1Pin";
    public static final String OPT_DA0CMPC = "EnableDA0CmpC",
            OPT_DA1CMPC = "EnableDA1CmpC";

    public static final String OPT_S12AD1 = "EnableS12AD1";

    public static final String OPT_S12AD = "EnableS12AD";

    public static final String OPT_AMP_PULLDOWN = "EnableAmpPullDown";
    
    
    public static final String OPT_IMPEDANCE = "OutputImpedance";
    public static final String VALUE_IMP_HIZ = "EnableHiZState";
    public static final String VALUE_IMP_PULLDOWN = "EnablePullDown";
    
    /**
     * The conversion-control option. ITM_INDEP and ITM_SYNC name its items and are bound to the
     * independent and synchronous radio buttons.
     */
    public static final String OPT_DACNERCTRL = "DAConverControl";
    public static final String ITM_INDEP = "Indep";
    public static final String ITM_SYNC = "Sync";
    
    /**
     * Tag ids that AbstractDA.initializeTag changes on 100-pin devices.
     */
    public static final String ITM_DAINDEP = "DAIndep";
    public static final String ITM_DASYNC = "DASync";
    
    public static final String ITM_AMP0VALUE = "DA0AmpUsed";
    public static final String ITM_AMP1VALUE = "DA1AmpUsed";
    

    public static final String OPT_DATAFMT = "DataFormat";
    public static final String ITM_R = "Right";
    public static final String ITM_L = "Left";
    
    /**
     * Item ids used across the options for enabled and disabled states; bool2String returns one of
     * them.
     */
    public static final String VALUEENB = "Enable";
    public static final String VALUEDIS = "Disable";
    
    /**
     * All three peripheral ids have the same value, "DA". AbstractDA returns the binding id as its
     * id, name and type.
     */
    public static final String PERIPHERAL_BINDINGID = "DA";
    public static final String PERIPHERAL_RX130ID = "DA";
    public static final String PERIPHERAL_RX600ID = "DA";
    
    /**
     * Tag id compared case-insensitively in AbstractDA.initializeTag; that tag receives the DA1
     * wait time as hex.
     */
    public static final String DA1_WAIT = "DA1_WAIT";
    public static final String WAIT_10 = "Wait_Count_10";
    public static final String WAIT_05 = "Wait_Count_5";

    public static final String OPT_VREF = "VRefSelect";
    public static final String ITM_AVCC0_AVSS0 = "AVCC0_AVSS0";
    public static final String ITM_VREFH_VREFL = "VREFH_VREFL";




    /**
     * The private constructor throws, so even a reflective call cannot create an instance.
     */
    private IPDAConstants() {
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }

    /**
     * Maps a boolean to an item id: true gives "Enable" and false gives "Disable".
     */
    public static String bool2String(boolean enable) {
        return enable ? VALUEENB : VALUEDIS;
    }

    /**
     * Hides options in the settings editor. A single OptionRelocateProperty marked hidden is
     * shared by every listed option. Ids that have no option in the source are skipped, and an
     * empty list does nothing.
     */
    public static void hideOption(AllocatableOptionSource optionSource,
            String... optionIds) {
        OptionRelocateProperty relocateProperty = new OptionRelocateProperty();
        relocateProperty.setHiden(true);
        for (String optId : optionIds) {
            Option option = optionSource.getOption(optId);
            if (option != null) {
                option.registerAdapter(OptionRelocateProperty.class,
                        relocateProperty);
            }
        }
    }
    
    
    /**
     * Wraps the lookup in an anonymous ServiceReader subclass. Its operation asks the
     * pin-information service for the project's entry, and run returns that result.
     */
    public static IPinInformationServiceEntry getPinInfoEntry(
            final ISMCProject project) {
        ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService = new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(
                IPinInformationService.class) {

            @Override
            protected IPinInformationServiceEntry operation(
                    IPinInformationService service) {
                IPinInformationServiceEntry pinInfoEntry = service
                        .getServiceEntry(project);
                return pinInfoEntry;
            }

        };
        return getPinInfoService.run();
    }
}
