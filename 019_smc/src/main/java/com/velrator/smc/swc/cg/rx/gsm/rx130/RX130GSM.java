/*
 * Adapts the RX231 group-scan-mode setup to RX130. initialize runs the parent setup, then switches
 * in the RX130 template directory, trigger values and trigger tags, and picks the pin mask list
 * from the pin count. getADInfor reads the group, pin count and ROM size from the platform, builds
 * the AD-info XML path and loads it into getad and adInfor. initializeOptionSource masks two items
 * in both start triggers and sets every AD channel's sampling input to "0.183" from the getad data
 * that getADInfor loaded.
 */
package com.velrator.smc.swc.cg.rx.gsm.rx130;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.GROUPADinfor;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.GetGROUPADinfor;
import com.velrator.smc.tools.swcomponent.codegenerator.gsm.rx231.RX231GSM;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

import java.util.List;

/**
 * The Class RX130GSM.
 */
public class RX130GSM extends RX231GSM {
	/** The romtype. */
	private String romType;

	/** Devices with a 128K ROM size that use the 512K ROM type. */
	private String[] romType512kSize128 = new String[] { "R5F51305AxFP" };

	/** The template directory for RX130. */
	protected String rx130TempDir = "resource/template/RX130";

	/**
	 * These items are masked in both StartTriggerA and StartTriggerB.
	 */
	private String[] maskedTriggerItems = new String[] { "TRGAN1", "TRG4ABN1" };

	/**
	 * Used when the pin count is "80": seven channels are masked, against ten for 64 pins and
	 * fourteen for 48 pins.
	 */
	protected String[] mask80pinOpts = new String[] { "AN022", "AN023",
			"AN027", "AN028", "AN029", "AN030", "AN031" };

	protected String[] mask64pinOpts = new String[] { "AN022", "AN023",
			"AN024", "AN025", "AN026", "AN027", "AN028", "AN029", "AN030",
			"AN031" };

	protected String[] mask48pinOpts = new String[] { "ANx03", "ANx04",
			"AN016", "AN021", "AN022", "AN023", "AN024", "AN025", "AN026",
			"AN027", "AN028", "AN029", "AN030", "AN031" };

	/**
	 * The trigger values and each tag array hold ten entries each.
	 */
	protected String[] valTriggerRX130 = new String[] { "TRGA0N", "TRG0BN",
			"TRGAN", "TRG0N", "TRG0FN", "TRG4AN", "TRG4BN", "TRG4ABN", "ELC",
			"TRIGDESELECTED" };

	protected String[] tagTriggerARX130 = new String[] {
			"_0100_AD_TRSA_TRG0AN", "_0200_AD_TRSA_TRG0BN",
			"_0300_AD_TRSA_TRGAN", "_0400_AD_TRSA_TRG0EN",
			"_0500_AD_TRSA_TRG0FN", "_0600_AD_TRSA_TRG4AN",
			"_0700_AD_TRSA_TRG4BN", "_0800_AD_TRSA_TRG4ABN",
			"_0900_AD_TRSA_ELCTRG0N", "0x3F00U" };

	protected String[] tagTriggerBRX130 = new String[] {
			"_0001_AD_TRSB_TRG0AN", "_0002_AD_TRSB_TRG0BN",
			"_0003_AD_TRSB_TRGAN", "_0004_AD_TRSB_TRG0EN",
			"_0005_AD_TRSB_TRG0FN", "_0006_AD_TRSB_TRG4AN",
			"_0007_AD_TRSB_TRG4BN", "_0008_AD_TRSB_TRG4ABN",
			"_0009_AD_TRSB_ELCTRG0N", "0x003FU" };

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.gsm.rx231.RX231GSM#initialize
	 * (com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable,
	 * com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator)
	 */
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		// Parent setup runs first, so the assignments below replace whatever it stored.
		super.initialize(parent, allocator);
		tempDir = rx130TempDir;
		valTriggerA = valTriggerRX130;
		valTriggerB = valTriggerRX130;
		tagTriggerA = tagTriggerARX130;
		tagTriggerB = tagTriggerBRX130;
		// For pin counts other than these four, maskpinOpts keeps its earlier value; "100" clears
		// it to null so no pin options are masked.
		if ("80".equals(pinCount)) {
			maskpinOpts = mask80pinOpts;
		} else if ("64".equals(pinCount)) {
			maskpinOpts = mask64pinOpts;
		} else if ("48".equals(pinCount)) {
			maskpinOpts = mask48pinOpts;
		} else if ("100".equals(pinCount)) {
			maskpinOpts = null;
		}
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);

		// start triggers.
		Option optTrigA = optionSource.getOption("StartTriggerA");
		Option optTrigB = optionSource.getOption("StartTriggerB");
		this.maskdiffOptItems(optTrigA, maskedTriggerItems);
		this.maskdiffOptItems(optTrigB, maskedTriggerItems);

		// set the default value in the AD-channel's sampling time option.
		for (List<GROUPADinfor> listGROUPADinfor : getad.getADInfo().values()) {
			for (GROUPADinfor gROUPADinfor : listGROUPADinfor) {
				String optID = gROUPADinfor.getSamplingID() + "_Sampling";
				// Assumes every sampling option from the AD info exists and holds an item with the
				// same id; each one gets input "0.183".
				optionSource.getOption(optID).getItem(optID).setInput("0.183");
			}
		}
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.gsm.rx231";
	}

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip2";
	}

	@Override
	protected void getADInfor() {
		final ISMCProject smcProject = this.getAllocator().getContext()
				.getProject();

		final IPlatform platform = this.getPlatform(smcProject);
		deviceName = platform.getGroup();
		pinCount = platform.getProperty("PinCount");
		// Defaults to 128K and becomes 512K only when checkRom512k says so.
		romType = "128K";
		final int romSize = platform.getRomSize();
		final String device = platform.getId();
		if (checkRom512k(romSize, device)) {
			romType = "512K";
		}
		// For example, group "RX130", ROM type "512K" and pin count "64" give
		// resource/GROUPADInfor/RX130/512K/GROUPAD_64pin.xml.
		adInforPath = "resource/GROUPADInfor/" + deviceName + "/" + romType
				+ "/GROUPAD_" + pinCount + "pin.xml";
		getad = new GetGROUPADinfor(adInforPath);
		adInfor = getad.getADInfo();
	}

	/**
	 * Check rom512k.
	 * 
	 * @param romSize
	 *            the rom size
	 * @param device
	 *            the device
	 * @return true, if successful
	 */
	private boolean checkRom512k(int romSize, String device) {
		boolean rom512 = false;
		// Any size above 128 counts as 512K. Exactly 128 counts only for a listed device id. For
		// example, 256 returns true, 128 with an unlisted id returns false, and 64 always returns
		// false.
		if (romSize > 128) {
			rom512 = true;
			return rom512;
		} else if (romSize == 128) {
			for (String deviceName : romType512kSize128) {
				if (deviceName.equals(device)) {
					rom512 = true;
					break;
				}
			}
		}

		return rom512;
	}
}
