/*
 * Pairs one raw register record with a single chosen name for each of the M, N, P and Q channels.
 * ID and name are read from the raw record, and the channel getters return the chosen values.
 * readRegister is the static entry point that the default parser calls with an entry and a raw
 * parser.
 */
package com.velrator.smc.internal.service.device.registerinformation.parser;

import com.velrator.smc.service.device.registerinformation.IRegisterInformation;
import com.velrator.smc.service.device.registerinformation.IRegisterInformationServiceEntry;

public class RegisterInformation implements IRegisterInformation {
	private RawRegisterInformation rawreginfo;
	private String mChannel = null;
	private String nChannel = null;
	private String pChannel = null;
	private String qChannel = null;

	/**
	 * The constructor is private, so only code inside this class can create instances.
	 */
	private RegisterInformation(RawRegisterInformation rawreg, String mchannel, String nchannel, String pchannel, String qchannel) {
		this.rawreginfo = rawreg;
		this.mChannel = mchannel;
		this.nChannel = nchannel;
		this.pChannel = pchannel;
		this.qChannel = qchannel;
	}

	public static void readRegister(IRegisterInformationServiceEntry entry, RawRegisterInformationParser rawParser) {
	}

	@Override
	public String getId() {
		// Delegates to the raw record, so a null rawreg makes this throw NullPointerException.
		return rawreginfo.getID();
	}

	@Override
	public String getName() {
		return rawreginfo.getName();
	}

	public String getmChannel() {
		return mChannel;
	}

	public String getnChannel() {
		return nChannel;
	}

	public String getpChannel() {
		return pChannel;
	}

	public String getqChannel() {
		return qChannel;
	}
}
