/*
 * Holds string ids shared by the ELC code in this package, namely the bundle id, the resource
 * path, option and item ids, and vector macro names, plus a helper that hides options in the
 * settings view.
 */
package com.velrator.smc.tools.swc.cg.riscv.elc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public final class IP1Constants {
	
	  //IP1 Constants
    public static final String IP1_LINK_SETTING="com.velrator.smc.tools.swcomponent.codegenerator.riscv.elc.ip1"; //$NON-NLS-1$
    public static final String ELCINF_XML="resource/EventLinkInfo/DEVICE/ElcInfo_PINCOUNT.xml"; //$NON-NLS-1$
    public static final String DEVICE="DEVICE";  //$NON-NLS-1$
    public static final String PINCOUNT="PINCOUNT";    //$NON-NLS-1$
    public static final String ELC="ELC"; //$NON-NLS-1$
    public static final String ELSELR="ELSELR"; //$NON-NLS-1$
    
    private IP1Constants(){
        // Throwing here, rather than relying only on the private constructor, also stops
        // instantiation through reflection.
        throw new IllegalAccessError("Constants class can't be instantiated."); //$NON-NLS-1$
    }
    
    //Option IDs
    public static final String OPT_USED = "Used";
    public static final String OPT_EVENT = "SrcEvt";
    /**
     * This is the option whose active items ResourceNumberTagCalculator matches against resource
     * ids.
     */
    public static final String OPT_RESOURCE = "Resource";
    public static final String ITM_EN = "enable";
    /**
     * HexHeadValueCalculator reads Priority0 for hexhead0 tags and Priority1 for all other tags.
     */
    public static final String OPT_INTPRI0="Priority0";
    public static final String OPT_INTPRI1="Priority1";
    public static final String DEFAULT_VECTNUMBER="";

  //VECTOR NUMBER defines
    public static final String ELC_SWEVT0_VECT="ELC_SWEVT0_VECT";
    public static final String ELC_SWEVT0_VECT_19="ELC_SWEVT0_VECT_19";
    public static final String ELC_SWEVT1_VECT="ELC_SWEVT1_VECT";
    public static final String ELC_SWEVT1_VECT_19="ELC_SWEVT1_VECT_19";
    public static final String ELC_SWEVT0="ELC_SWEVT0";
    public static final String ELC_SWEVT1="ELC_SWEVT1";

    /**
     * Registers one OptionRelocateProperty, with its hidden flag set, as an adapter on each listed
     * option, so all of them share that single instance. Ids that the source does not resolve are
     * skipped.
     */
    public static void hideOption(AllocatableOptionSource optionSource, String... optionIds) {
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
   
}
