package com.velrator.smc.tools.swcomponent.cg.dsmif;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * This is IPConstants class.
 */
public final class IPConstants {
	/** Plugin id. */
	public static final String DSMIFPLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.dsmif";

	/** Setting data ID. */
	public static final String IP1DSMIF = "com.velrator.smc.tools.swcomponent.codegenerator.dsmif.ip1";

	/** Binding data ID for RX72M. */
	public static final String IP1BINDING_RX72M_ID = IP1DSMIF + ".rx72m";
	
	 /** ID of input socket ICLK. */
	public static final String INPUT_SOCKET_ICLK = "ICLK";

	/** ID of input socket PCLKB. */
	public static final String INPUT_SOCKET_PCLKB = "PCLKB";

	/** Component name. */
	public static final String COMPONENTNAME  = "DSMIF"; 

	/** Mode ID. */
	public static final String OPTION_MODE  = "Mode";

	/** Master mode item ID. */
	public static final String ITEM_MASTER  = "Master";

	/** Slave mode item ID. */
	public static final String ITEM_SLAVE  = "Slave";

	/** CHN0Enable option ID. */
	public static final String OPTION_CHN0ENABLE  = "CHN0Enable";

	/** Enable all state item ID. */
	public static final String ITEM_CHN0ENABLEALL  = "CHN0EnableAll";

	/** Enable current measurement state item ID. */
	public static final String ITEM_CHN0ENABLECM  = "CHN0EnableCM";

	/** CHN1Enable option ID.*/
	public static final String OPTION_CHN1ENABLE  = "CHN1Enable";

	/** Enable all state item ID. */
	public static final String ITEM_CHN1ENABLEALL  = "CHN1EnableAll";

	/** Enable current measurement state item ID. */
	public static final String ITEM_CHN1ENABLECM  = "CHN1EnableCM";

	/** CHN2Enable option ID. */
	public static final String OPTION_CHN2ENABLE  = "CHN2Enable";

	/** Enable all state item ID. */
	public static final String ITEM_CHN2ENABLEALL  = "CHN2EnableAll";

	/** Enable current measurement state item ID. */
	public static final String ITEM_CHN2ENABLECM  = "CHN2EnableCM";

	/** CLKDivRatio option ID. */
	public static final String OPTION_CLKDIVRATIO  = "CLKDivRatio";

	/** DAT0EdgeSel option ID. */
	public static final String OPTION_DAT0EDGESEL  = "DAT0EdgeSel";

	/** Falling state item ID. */
	public static final String ITEM_CLK0FALLING  = "CLK0Falling";

	/** Rising state item ID. */
	public static final String ITEM_CLK0RISING  = "CLK0Rising";

	/** DAT1EdgeSel option ID. */
	public static final String OPTION_DAT1EDGESEL  = "DAT1EdgeSel";
	
	/** Falling state item ID. */
	public static final String ITEM_CLK1FALLING  = "CLK1Falling";

	/** Rising state item ID. */
	public static final String ITEM_CLK1RISING  = "CLK1Rising";

	/** DAT2EdgeSel option ID. */
	public static final String OPTION_DAT2EDGESEL  = "DAT2EdgeSel";

	/** Falling state item ID. */
	public static final String ITEM_CLK2FALLING  = "CLK2Falling";

	/** Rising state item ID. */
	public static final String ITEM_CLK2RISING  = "CLK2Rising";

	/** CMSincFilter option ID. */
	public static final String OPTION_CMSINCFILTER  = "CMSincFilter";

	/** 3rdSinc state item ID. */
	public static final String ITEM_3SINC  = "3rdSinc";

	/** 2ndSinc state item ID. */
	public static final String ITEM_2SINC  = "2ndSinc";

	/** 1stSinc state item ID. */
	public static final String ITEM_1SINC  = "1stSinc";

	/** CMDeciRatio option ID. */
	public static final String OPTION_CMDECIRATIO  = "CMDeciRatio";

	/** CMDataShift option ID. */
	public static final String OPTION_CMDATASHIFT  = "CMDataShift";

	/** OCSincFilter option ID. */
	public static final String OPTION_OCSINCFILTER  = "OCSincFilter";

	/** OCDeciRatio option ID. */
	public static final String OPTION_OVDECIRATIO  = "OCDeciRatio";

	/** OCDataShift option ID.*/
	public static final String OPTION_OVDATASHIFT  = "OCDataShift";

	/** OCLowThreshold option ID. */
	public static final String OPTION_OCLT  = "OCLowThreshold";

	/** OCLTValue state item ID. */
	public static final String ITEM_OCLT  = "OCLTValue";

	/** OCHighThreshold option ID. */
	public static final String OPTION_OCHT  = "OCHighThreshold";

	/** OCHTValue state item ID. */
	public static final String ITEM_OCHT  = "OCHTValue";

	/** SCLowThreshold option ID. */
	public static final String OPTION_SCLT  = "SCLowThreshold";

	/** SCLTValue state item ID. */
	public static final String ITEM_SCLT  = "SCLTValue";

	/** SCHighThreshold option ID. */
	public static final String OPTION_SCHT  = "SCHighThreshold";

	/** SCHTValue state item ID. */
	public static final String ITEM_SCHT  = "SCHTValue";

	/** ID of SELowThreshold option. */
	public static final String OPTION_SELT  = "SELowThreshold";

	/** SELTValue state item ID. */
	public static final String ITEM_SELT  = "SELTValue";

	/** ID of SEHighThreshold option. */
	public static final String OPTION_SEHT  = "SEHighThreshold";

	/** SEHTValue state item ID. */
	public static final String ITEM_SEHT  = "SEHTValue";

	/** IntOCDI option ID. */
	public static final String OPTION_INTOCDI  = "IntOCDI";

	/** IntSCDI option ID. */
	public static final String OPTION_INTSCDI  = "IntSCDI";

	/** IntSUMEI option ID. */
	public static final String OPTION_INTSUMEI  = "IntSUMEI";

	/** IntPriority option ID. */
	public static final String OPTION_INTPRIORITY  = "IntPriority";

	/** Enable state item ID. */
	public static final String ITEM_ENABLE  = "Enable";

	/** Disable state item ID. */
	public static final String ITEM_DISABLE  = "Disable";

	/** Mask index string. */
	public static final String INDEX_MASK = "#m";

	/** Index of DSM0. */
	public static final String DSM_INDEX0 = "0";

	/** Index of DSM1. */
	public static final String DSM_INDEX1 = "1";

	/** Index of DSM2. */
	public static final String DSM_INDEX2 = "2";

	/** Index of DSM3. */
	public static final String DSM_INDEX3 = "3";

	/** Index of DSM4. */
	public static final String DSM_INDEX4 = "4";

	/** Index of DSM5. */
	public static final String DSM_INDEX5 = "5";

	/** ID of Pin DSMCLK0. */
	public static final String PIN_DSMCLK0  = "PinDSMCLK0";

	/** ID of Pin DSMCLK1. */
	public static final String PIN_DSMCLK1  = "PinDSMCLK1";

	/** ID of Pin DSMCLK2. */
	public static final String PIN_DSMCLK2  = "PinDSMCLK2";

	/** ID of Pin DSMDAT0. */
	public static final String PIN_DSMDAT0  = "PinDSMDAT0";

	/** ID of Pin DSMDAT1. */
	public static final String PIN_DSMDAT1  = "PinDSMDAT1";

	/** ID of Pin DSMDAT2. */
	public static final String PIN_DSMDAT2  = "PinDSMDAT2";

	/*
	 * Tag definitions
	 */
	/** ID of Edge0 falling tag. */
	public static final String TAG_ID_EDGE0_FALLING = "EDGE0Falling";

	/** ID of Edge0 rising tag. */
	public static final String TAG_ID_EDGE0_RISING = "EDGE0Rising";

	/** ID of Edge1 falling tag. */
	public static final String TAG_ID_EDGE1_FALLING = "EDGE1Falling";

	/** ID of Edge1 rising tag. */
	public static final String TAG_ID_EDGE1_RISING = "EDGE1Rising";

	/** ID of Edge2 falling tag. */
	public static final String TAG_ID_EDGE2_FALLING = "EDGE2Falling";

	/** ID of Edge2 rising tag. */
	public static final String TAG_ID_EDGE2_RISING = "EDGE2Rising";

	/** ID of dis0 enable all tag. */
	public static final String TAG_ID_DIS0_ENABLE_ALL = "DIS0EnableAll";

	/** ID of dis0 enable cm tag. */
	public static final String TAG_ID_DIS0_ENABLE_CM = "DIS0EnableCM";

	/** ID of dis1 enable all tag. */
	public static final String TAG_ID_DIS1_ENABLE_ALL = "DIS1EnableAll";

	/** ID of dis1 enable cm tag. */
	public static final String TAG_ID_DSI1_ENABLE_CM = "DIS1EnableCM";

	/** ID of dis2 enable all tag. */
	public static final String TAG_ID_DIS2_ENABLE_ALL = "DIS2EnableAll";

	/** ID of dis2 enable cm tag. */
	public static final String TAG_ID_DIS2_ENABLE_CM = "DIS2EnableCM";

	/** ID of ocdi vect tag. */
	public static final String TAG_ID_OCDI_VECT = "OCDIVect";

	/** ID of sumei vect tag. */
	public static final String TAG_ID_SUMEI_VECT = "SUMEIVect";

	/** ID of scdi vect tag. */
	public static final String TAG_ID_SCDI_VECT = "SCDIVect";

	/** ID of ckdir tag. */
	public static final String TAG_ID_CKDIR = "CKDIR";

	/** Definition of Edge0 falling of channel 1. */
	public static final String TAG_VAL_EDGE0_FALLING_CHN1  = "_00000000_DSMIF_EDGE3_FALLING";

	/** Definition of Edge0 rising of channel 1. */
	public static final String TAG_VAL_EDGE0_RISING_CHN1  = "_00000008_DSMIF_EDGE3_RISING";

	/** Definition of Edge1 falling of channel 1. */
	public static final String TAG_VAL_EDGE1_FALLING_CHN1  = "_00000000_DSMIF_EDGE4_FALLING";

	/** Definition of Edge1 rising of channel 1. */
	public static final String TAG_VAL_EDGE1_RISING_CHN1  = "_00000010_DSMIF_EDGE4_RISING";

	/** Definition of Edge2 falling of channel 1. */
	public static final String TAG_VAL_EDGE2_FALLING_CHN1  = "_00000000_DSMIF_EDGE5_FALLING";

	/** Definition of Edge2 rising of channel 1. */
	public static final String TAG_VAL_EDGE2_RISING_CHN1  = "_00000020_DSMIF_EDGE5_RISING";

	/** Definition of Dis0 all enable of channel 1. */
	public static final String TAG_VAL_DIS0_ENABLE_ALL_CHN1  = "_00000000_DSMIF_DIS3_ALL_ENABLE";

	/** Definition of Dis0 cm enable of channel 1. */
	public static final String TAG_VAL_DIS0_ENABLE_CM_CHN1  = "_00000008_DSMIF_DIS3_CUR_MEASUREMENT_ENABLE";

	/** Definition of Dis1 all enable of channel 1. */
	public static final String TAG_VAL_DIS1_ENABLE_ALL_CHN1   = "_00000000_DSMIF_DIS4_ALL_ENABLE";

	/** Definition of Dis1 cm enable of channel 1. */
	public static final String TAG_VAL_DIS1_ENABLE_CM_CHN1  = "_00000010_DSMIF_DIS4_CUR_MEASUREMENT_ENABLE";

	/** Definition of Dis2 all enable of channel 1. */
	public static final String TAG_VAL_DIS2_ENABLE_ALL_CHN1  = "_00000000_DSMIF_DIS5_ALL_ENABLE";

	/** Definition of Dis2 cm enable of channel 1. */
	public static final String TAG_VAL_DIS2_ENABLE_CM_CHN1  = "_00000020_DSMIF_DIS5_CUR_MEASUREMENT_ENABLE";

	/** Definition of OCDI vector of channel 1. */
	public static final String TAG_VAL_OCDI_VECT_CHN1 = "4";

	/** Definition of SUMEI vector of channel 1. */
	public static final String TAG_VAL_SUMEI_VECT_CHN1 = "5";

	/** Definition of SCDI vector of channel 1. */
	public static final String TAG_VAL_SCDI_VECT_CHN1 = "6";

	/** Definition of CKDIR in slave mode. */
	public static final String TAG_VAL_CKDIR_SLAVE  = "_00000000_DSMIF_CKDIR_SLAVE";	

    /** A constant value defined to conversion unit MHz to unit Hz. */
    public static final int TIMES_MHZ_TO_HZ = 1000 * 1000;
	
	/**
	 * This is IPConstants function.
	 */
    private IPConstants() {
        // Throwing, and not only keeping the constructor private, also blocks creating an instance
        // through reflection.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }

	/**
	 * This is getPinCount function.
	 * @param project A input variable.
	 * @return value that contains pin Count of platform.
	 */
    public static int getPinCount(final ISMCProject project) {
    	// The anonymous subclass gives the operation applied to the IPlatformService; the project
    	// must be final or effectively final to be captured here.
    	ServiceReader<IPlatformService, Integer> getPinCount
    	= new ServiceReader<IPlatformService, Integer>(IPlatformService.class) {

            @Override
            protected Integer operation(IPlatformService service) {
                // The service entry is looked up per project, so each project can report the pin
                // count of its own platform.
                IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
                return platformServiceEntry.getPlatform().getPinCount();
            }
        };
        
        // The Integer result is unboxed on return, so a null result throws NullPointerException
        // and never yields 0.
        return getPinCount.run();
    }
}
