/*
 * Configures the RX130 variant of the single-scan-mode component. After the parent initialize
 * runs, the template directory and the trigger item, value and tag arrays are swapped for RX130
 * ones. getAdInfoPath reads the platform's group, pin count and ROM size to build the path of the
 * AD channel XML. It also sets pinCount, which later picks the 64, 48 or 80 pin mask list used for
 * CMPBChan items, options and tag cutting. Option setup installs a new sampling value calculator
 * and sets a fixed sampling input for each AD info entry.
 */
package com.velrator.smc.swc.cg.rx.ssm.rx130;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1.ADinformation;
import com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip2b.InSampleValueCalculator2B;
import com.velrator.smc.tools.swcomponent.codegenerator.ssm.rx231.RX231SSM;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Class: Single Scan Mode component
 *
 * Note: Supports 512k ROM and 80pin devices for RX130
 *
 */

public class RX130SSM extends RX231SSM {

    private String romType;
    /**
     * Device IDs whose ROM size equals 128 but which are still filed under the 512K directory.
     */
    private String[] romType512kSize128 = { "R5F51305AxFP" };

    /**
     * Multiple deivces for 64pin
     */
    protected String[] mask64pinOpts = { "AN022", "AN023", "AN024", "AN025", "AN026", "AN027",
	    "AN028", "AN029", "AN030", "AN031" };

    /**
     * Multiple deivces for 48pin
     */
    protected String[] mask48pinOpts = { "ANx03", "ANx04", "AN016", "AN021", "AN022", "AN023",
	    "AN024", "AN025", "AN026", "AN027", "AN028", "AN029", "AN030", "AN031" };
    /*
     * RX130 80pin
     */
    protected String[] mask80pinOpts = { "AN022", "AN023", "AN027", "AN028", "AN029", "AN030","AN031" };

    /**
     * Supported Device specific ID
     */
    private String[] triggerItemsRX130 = { Messages.itemTRGA0N,
	    Messages.itemTRGB0N, Messages.itemTRGAN, Messages.itemTRG0N,
	    Messages.itemTRG0FN, Messages.itemTRG4AN, Messages.itemTRG4BN,
	    Messages.itemTRG4ANorTRG4BN, Messages.itemELC };
    
    /**
     * Supported Device specific value
     */
    private String[] triggerValsRX130 = { "TRGA0N", "TRG0BN", "TRGAN", "TRG0EN",
	    "TRG0FN", "TRG4AN", "TRG4BN", "TRG4ABN", "ELC" };
    
    /*
     * Trigger tags for RX130
     */
    private String[] rx130TriggerTag = { "_0100_AD_TRSA_TRG0AN",
	    "_0200_AD_TRSA_TRG0BN", "_0300_AD_TRSA_TRGAN",
	    "_0400_AD_TRSA_TRG0EN", "_0500_AD_TRSA_TRG0FN",
	    "_0600_AD_TRSA_TRG4AN", "_0700_AD_TRSA_TRG4BN",
	    "_0800_AD_TRSA_TRG4ABN", "_0900_AD_TRSA_ELCTRG0N" };

    /**
     * Sampling option IDs whose value calculator is replaced in changeSamplingValueCal; IDs with
     * no option are skipped.
     */
    protected String[] samplingList = { "ANx00_Sampling", "ANx01_Sampling",
	    "ANx02_Sampling", "ANx03_Sampling", "ANx04_Sampling",
	    "ANx05_Sampling", "ANx06_Sampling", "ANx07_Sampling",
	    "ANLarger_Sampling", "Temperature_Sampling", "Internal_Sampling" };

    protected SortedMap<String, IDynamicItem> Temp;
    protected String deviceName = "";
    
    /**
     * Assigned to tempDir in initialize.
     */
    protected String tempDirRX130= "resource/template/RX130";
    
    /**
     * AD option Structure
     * 
     * @Store ANx00 and ANLager RoomIn_a and RoomOut_b options
     */
    public RX130SSM() {
	// TreeMap keeps entries ordered by key.
	Temp = new TreeMap<String, IDynamicItem>();
    }

    @Override
    /**
     * Set to use RX130 File Pathway
     */
    protected AbstractAllocatableDeserializer initializeAllocatableDeserializer() {
	// Uses the RX130 deserializer, which adds a StartTrigger recovery entry to the 2B ones.
	return new SSMAllocatableDeserializerRX130(this);
    }

    @Override
    /**
     * Auto initilized
     * 
     * @param parent
     *            : Parent Allocatable
     * @param allocator
     *            : Allocator
     */
    public void initialize(Allocatable parent, Allocator allocator) {
	// The parent runs first, so the assignments below overwrite what it set.
	super.initialize(parent, allocator);
	tempDir = tempDirRX130;
	triggerItems = triggerItemsRX130;
	triggerVals = triggerValsRX130;
	triggerTag = rx130TriggerTag;
	maskPins = null;
    }

    @Override
    /**
     * Get ADInfor path
     * @return String path
     */
    protected String getAdInfoPath() {
	ISMCProject smcProject = this.getAllocator().getContext().getProject();
	IPlatform platform = getPlatform(smcProject);
	deviceName = platform.getGroup();
	pinCount = platform.getProperty("PinCount");
	int romSize = platform.getRomSize();
	String device = platform.getId();
	romType = "128K";
	// Examples: size 256 gives "512K"; size 128 with device "R5F51305AxFP" gives "512K"; size 128
	// with any other ID, or size 64, gives "128K".
	if (checkRom512k(romSize, device)) {
	    romType = "512K";
	}
	// With group G and pinCount "64", the path is
	// resource/ADChannelInfor/G/128K/ADInfo_G_64pin.xml.
	return "resource/ADChannelInfor/" + deviceName + "/" + romType
		+ "/ADInfo_" + deviceName + "_" + pinCount + "pin.xml";
    }

    /**
     * Check the Rom size is 512K
     */

    private boolean checkRom512k(int romSize, String device) {
	boolean rom512 = false;
	if (romSize > 128) {
	    rom512 = true;
	} else if (romSize == 128) {
	    // This loop variable hides the deviceName field. It is compared with the platform ID, not
	    // the group.
	    for (String deviceName : romType512kSize128) {
		if (deviceName.equals(device)) {
		    rom512 = true;
		    break;
		}
	    }
	}
	return rom512;
    }

    /**
     * Mask CMPBChan items
     */
    @Override
    protected void maskCMPBChan(AllocatableOptionSource optionSource) {
	// Mask the items not associated with supported device
	Option optCMPBChan = optionSource.getOption("CMPBChan");
	// Any pinCount other than "64", "48" or "80", including null before getAdInfoPath has set it,
	// masks no items.
	if ("64".equals(pinCount)) {
	    maskdiffpinCMPBChanItems(optCMPBChan, mask64pinOpts);
	} else if ("48".equals(pinCount)) {
	    maskdiffpinCMPBChanItems(optCMPBChan, mask48pinOpts);
	} else if ("80".equals(pinCount)) {
	    maskdiffpinCMPBChanItems(optCMPBChan, mask80pinOpts);
	}
    }

    @Override
    protected void maskOptions(Option option) {

	// The same pin-count choice as maskCMPBChan; other counts leave the option unmasked.
	if ("64".equals(pinCount)) {
	    maskdiffOpts(option, mask64pinOpts);
	} else if ("48".equals(pinCount)) {
	    maskdiffOpts(option, mask48pinOpts);
	} else if ("80".equals(pinCount)) {
	    maskdiffOpts(option, mask80pinOpts);
	}
    }

    @Override
    /**
     * Initialize Tag
     */
    protected void initializeTag(AllocatableTagSource tagSource,
	    TagBinding binding) {
	boolean cut = false;
	// The pin count picks the list passed to cutdiffTags. For other counts cut stays false and
	// every binding is added.
	if ("64".equals(pinCount)) {
	    cut = cutdiffTags(binding, mask64pinOpts);
	} else if ("48".equals(pinCount)) {
	    cut = cutdiffTags(binding, mask48pinOpts);
	} else if ("80".equals(pinCount)) {
	    cut = cutdiffTags(binding, mask80pinOpts);
	}

	if (!cut) {
	    tagSource.addBinding(binding);
	}
    }
    protected void changeSamplingValueCal(AllocatableOptionSource options,
	    String[] optionList, String nameDevice) {
	for (String optID : optionList) {
	    IOption sampling = options.getOption(optID);
	    if (null != sampling) {
		// The item looked up has the same ID as its option.
		DynamicItem item = ((DynamicItem) sampling.getItem(optID));
		item.setValueCalculator(new InSampleValueCalculator2B());
	    }
	}
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
	// Calculators are swapped before the inputs below are set.
	changeSamplingValueCal(optionSource, samplingList, deviceName);
	// Input the total sampling time to percentage
	for (List<ADinformation> listSSMADinfor : getad.getADInfo().values()) {
	    for (ADinformation gSSMADinfor : listSSMADinfor) {
		String optID = gSSMADinfor.getSamplingID() + "_Sampling";
		// The option ID is built from the entry's sampling ID. For example, a sampling ID ANx03
		// gives ANx03_Sampling.
		optionSource.getOption(optID).getItem(optID).setInput("0.183");
	    }
	}
    }
}
