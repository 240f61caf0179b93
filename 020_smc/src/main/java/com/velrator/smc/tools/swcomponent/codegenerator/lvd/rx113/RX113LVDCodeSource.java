/*
 * Adds the OFS1 register globals for LVD channel 1: a Type entry, then an LVD_LVD1_OFS1 value
 * derived from the StartMode and LVD_VoltLvl options. With Auto start the byte is 0x0D plus an
 * upper nibble picked by voltage level; any other start mode gives 0xFF.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx113;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx130.RX130LVDCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.Locale;

public class RX113LVDCodeSource extends RX130LVDCodeSource {

	/**
	 * Constructor
	 * 
	 * @param allocatable
	 *            an allocatable that contains this source
	 */
	public RX113LVDCodeSource(Allocatable allocatable) {
		super(allocatable);
	}
	
	/**
	 * Get OFS1 register.
	 * 
	 * @param globles
	 *            the set of global variables
	 */
	@Override
	protected void setOFS1Resg(Collection<Global> globles) {
		
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		
		// The channel is read at Level0, and only channel 1 adds globals; any other channel leaves
		// globles unchanged.
		String channel = allocatable.getChannel(ChannelLevel.Level0);
		// Channel 1
		if ("1".equals(channel)) {
			String namespace = "OFS1"; // OFS1
			String key = "Type"; // Type
			String value = "OFS1"; // OFS1
			globles.add(new Global(namespace, key, value));

			IOption startModeOpt = options.getOption("StartMode");
			boolean isLvdAuto = "Auto"
					.equals(startModeOpt.getSelection().getId());

			int regValue;
			if (isLvdAuto) { // LVD Reset Startup
				regValue = 0x0D;

				// Each level adds an upper nibble that matches its LVD1 tag in RX113LVDConstants,
				// from lvd_310 (0x4) down to lvd_186 (0xD); for example, lvd_279 gives 0x0D + 0x70
				// = 0x7D.
				IOption optVolLevel = options
						.getOption("LVD_VoltLvl");
				if (optVolLevel.isActive("lvd_310")) {
					regValue += 0x40;
				} else if (optVolLevel
						.isActive("lvd_300")) {
					regValue += 0x50;
				} else if (optVolLevel
						.isActive("lvd_290")) {
					regValue += 0x60;
				} else if (optVolLevel
						.isActive("lvd_279")) {
					regValue += 0x70;
				} else if (optVolLevel
						.isActive("lvd_268")) {
					regValue += 0x80;
				} else if (optVolLevel
						.isActive("lvd_258")) {
					regValue += 0x90;
				} else if (optVolLevel
						.isActive("lvd_248")) {
					regValue += 0xA0;
				} else if (optVolLevel
						.isActive("lvd_206")) {
					regValue += 0xB0;
				} else if (optVolLevel
						.isActive("lvd_196")) {
					regValue += 0xC0;
				} else if (optVolLevel
						.isActive("lvd_186")) {
					regValue += 0xD0;
				}
			} else {
				// Any start mode other than Auto sets every bit of the byte, so the emitted value
				// becomes FFFFFFFF.
				regValue = 0xFF;
			}

			String ofsValue = String.format(Locale.ENGLISH, "%01X",
					regValue); // convert to HEX
			key = "LVD_LVD1_OFS1";
			// The FFFFFF prefix fills the upper three bytes of the value; for example, 0x7D is
			// emitted as FFFFFF7D.
			value = "FFFFFF" + ofsValue;
			globles.add(new Global(namespace, key, value));
		}
	}
}
