package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1.MSPIStageSizeCalculator;

/**
 * Class generic U2B stage size calculator extends base calculator.
 *
 */
public class U2BMSPIStageSizeCalculator extends MSPIStageSizeCalculator {
	@Override
	protected void registerCalculateTriggers() {
		// The base registration runs first so the U2B offsets set below are the values left in
		// place; the range 4096 to 4607 spans 512 offsets.
		super.registerCalculateTriggers();
		// settings RAMEndAddreOffsetInit , RAMEndAddreOffset to modify maximum
		// value of RAM
		RAMEndAddreOffsetInit = 4096;
		RAMEndAddreOffset = 4607;
	}
}
