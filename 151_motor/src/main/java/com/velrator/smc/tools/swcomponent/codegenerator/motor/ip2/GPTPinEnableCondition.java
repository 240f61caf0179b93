/*
 * Decides whether the GPT pin named by pinId on the channel in channel is enabled by the motor
 * options inherited from MTUPinEnableCondition. Each override scans its option array (optArrBLDC
 * or optArrSTM) in order and skips disabled options. It matches the option's selection id to a
 * pair of GTIOC pins and hands the first matching option to an A-pin or B-pin check, which decides
 * the result. If nothing matches, the pin stays disabled.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MTUPinEnableCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class GPTPinEnableCondition extends MTUPinEnableCondition {
	/**
	 * Only channels "0" and "4" are handled; any other channel returns false without reading the
	 * options. Channel "0" covers the GTIOC0 to GTIOC2 pairs and channel "4" the GTIOC4 to GTIOC6
	 * pairs.
	 */
	@Override
	protected boolean checkBldcCondition(){
		boolean pinEnabled = false;

		if (channel.equals("0")) {		// GPT_0
			// The first enabled option whose selection and pin both match ends the loop, so later
			// options are never consulted. For example, with pinId "GTIOC1B" and an enabled "MTU4
			// A-C" option, the result is checkBldcNOption of that option.
			for (IOption opt : optArrBLDC) {
				if (opt.getEnabled()) {
					// An A pin goes to checkBldcPOption and a B pin to checkBldcNOption; if the
					// selection matches but the pin belongs to another pair, the loop moves on to
					// the next option.
					if (opt.getSelection().getId().contentEquals("MTU3 B-D")) {
						if (pinId.contentEquals("GTIOC0A")) {
							pinEnabled = checkBldcPOption(opt);
							break;
						}
						else if (pinId.contentEquals("GTIOC0B")) {
							pinEnabled = checkBldcNOption(opt);
							break;
						}
					}
					if (opt.getSelection().getId().contentEquals("MTU4 A-C")) {
						if (pinId.contentEquals("GTIOC1A")) {
							pinEnabled = checkBldcPOption(opt);
							break;
						}
						else if (pinId.contentEquals("GTIOC1B")) {
							pinEnabled = checkBldcNOption(opt);
							break;
						}
					}
					if (opt.getSelection().getId().contentEquals("MTU4 B-D")) {
						if (pinId.contentEquals("GTIOC2A")) {
							pinEnabled = checkBldcPOption(opt);
							break;
						}
						else if (pinId.contentEquals("GTIOC2B")) {
							pinEnabled = checkBldcNOption(opt);
							break;
						}
					}
				}
			}
		} else if(channel.equals("4")) {		// GPT_4
			// Same scan as for channel "0", but against the MTU6 and MTU7 selections and the
			// GTIOC4 to GTIOC6 pins.
			for (IOption opt : optArrBLDC) {
				if (opt.getEnabled()) {
					// MTU6
					if (opt.getSelection().getId().contentEquals("MTU6 B-D")) {
						if (pinId.contentEquals("GTIOC4A")) {
							pinEnabled = checkBldcPOption(opt);
							break;
						}
						else if (pinId.contentEquals("GTIOC4B")) {
							pinEnabled = checkBldcNOption(opt);
							break;
						}
					}
					// MTU7
					if (opt.getSelection().getId().contentEquals("MTU7 A-C")) {
						if (pinId.contentEquals("GTIOC5A")) {
							pinEnabled = checkBldcPOption(opt);
							break;
						}
						else if (pinId.contentEquals("GTIOC5B")) {
							pinEnabled = checkBldcNOption(opt);
							break;
						}
					}
					if (opt.getSelection().getId().contentEquals("MTU7 B-D")) {
						if (pinId.contentEquals("GTIOC6A")) {
							pinEnabled = checkBldcPOption(opt);
							break;
						}
						else if (pinId.contentEquals("GTIOC6B")) {
							pinEnabled = checkBldcNOption(opt);
							break;
						}
					}
				}
			}
		}
		return pinEnabled;
	}

	/**
	 * Channel is not tested here, so all six selection-to-pin pairs are tried for every channel. A
	 * pin that appears in no pair, such as "GTIOC3A", always yields false.
	 */
	@Override
	protected boolean checkStmSlowCondition() {
		boolean pinEnabled = false;

		for (IOption opt : optArrSTM) {
			if (opt.getEnabled()) {
				if (opt.getSelection().getId().contentEquals("MTU3 B-D")) {
					if (pinId.contentEquals("GTIOC0A")) {
						// In the STM checks, A pins use checkStmHOption and B pins use
						// checkStmLOption.
						pinEnabled = checkStmHOption(opt);
						break;
					}
					else if (pinId.contentEquals("GTIOC0B")) {
						pinEnabled = checkStmLOption(opt);
						break;
					}
				}
				if (opt.getSelection().getId().contentEquals("MTU4 A-C")) {
					if (pinId.contentEquals("GTIOC1A")) {
						pinEnabled = checkStmHOption(opt);
						break;
					}
					else if (pinId.contentEquals("GTIOC1B")) {
						pinEnabled = checkStmLOption(opt);
						break;
					}
				}
				if (opt.getSelection().getId().contentEquals("MTU4 B-D")) {
					if (pinId.contentEquals("GTIOC2A")) {
						pinEnabled = checkStmHOption(opt);
						break;
					}
					else if (pinId.contentEquals("GTIOC2B")) {
						pinEnabled = checkStmLOption(opt);
						break;
					}
				}
				if (opt.getSelection().getId().contentEquals("MTU6 B-D")) {
					if (pinId.contentEquals("GTIOC4A")) {
						pinEnabled = checkStmHOption(opt);
						break;
					}
					else if (pinId.contentEquals("GTIOC4B")) {
						pinEnabled = checkStmLOption(opt);
						break;
					}
				}
				if (opt.getSelection().getId().contentEquals("MTU7 A-C")) {
					if (pinId.contentEquals("GTIOC5A")) {
						pinEnabled = checkStmHOption(opt);
						break;
					}
					else if (pinId.contentEquals("GTIOC5B")) {
						pinEnabled = checkStmLOption(opt);
						break;
					}
				}
				if (opt.getSelection().getId().contentEquals("MTU7 B-D")) {
					if (pinId.contentEquals("GTIOC6A")) {
						pinEnabled = checkStmHOption(opt);
						break;
					}
					else if (pinId.contentEquals("GTIOC6B")) {
						pinEnabled = checkStmLOption(opt);
						break;
					}
				}
			}
		}
		return pinEnabled;
	}

	/**
	 * Same pairs and order as checkStmSlowCondition, but split by channel as in
	 * checkBldcCondition: channel "0" only sees GTIOC0 to GTIOC2, channel "4" only GTIOC4 to
	 * GTIOC6, and other channels return false.
	 */
	@Override
	protected boolean checkStmFastCondition(){
		boolean pinEnabled = false;

		if (channel.equals("0")) {		// GPT_0
			for (IOption opt : optArrSTM) {
				if (opt.getEnabled()) {
					if (opt.getSelection().getId().contentEquals("MTU3 B-D")) {
						if (pinId.contentEquals("GTIOC0A")) {
							pinEnabled = checkStmHOption(opt);
							break;
						}
						else if (pinId.contentEquals("GTIOC0B")) {
							pinEnabled = checkStmLOption(opt);
							break;
						}
					}
					if (opt.getSelection().getId().contentEquals("MTU4 A-C")) {
						if (pinId.contentEquals("GTIOC1A")) {
							pinEnabled = checkStmHOption(opt);
							break;
						}
						else if (pinId.contentEquals("GTIOC1B")) {
							pinEnabled = checkStmLOption(opt);
							break;
						}
					}
					if (opt.getSelection().getId().contentEquals("MTU4 B-D")) {
						if (pinId.contentEquals("GTIOC2A")) {
							pinEnabled = checkStmHOption(opt);
							break;
						}
						else if (pinId.contentEquals("GTIOC2B")) {
							pinEnabled = checkStmLOption(opt);
							break;
						}
					}
				}
			}
		} else if (channel.equals("4")) {		// GPT_4
			// GTIOC4A on channel "4" with an enabled "MTU6 B-D" option returns checkStmHOption of
			// that option, while the same pin on channel "0" returns false.
			for (IOption opt : optArrSTM) {
				if (opt.getEnabled()) {
					// MTU6
					if (opt.getSelection().getId().contentEquals("MTU6 B-D")) {
						if (pinId.contentEquals("GTIOC4A")) {
							pinEnabled = checkStmHOption(opt);
							break;
						}
						else if (pinId.contentEquals("GTIOC4B")) {
							pinEnabled = checkStmLOption(opt);
							break;
						}
					}
					// MTU7
					if (opt.getSelection().getId().contentEquals("MTU7 A-C")) {
						if (pinId.contentEquals("GTIOC5A")) {
							pinEnabled = checkStmHOption(opt);
							break;
						}
						else if (pinId.contentEquals("GTIOC5B")) {
							pinEnabled = checkStmLOption(opt);
							break;
						}
					}
					if (opt.getSelection().getId().contentEquals("MTU7 B-D")) {
						if (pinId.contentEquals("GTIOC6A")) {
							pinEnabled = checkStmHOption(opt);
							break;
						}
						else if (pinId.contentEquals("GTIOC6B")) {
							pinEnabled = checkStmLOption(opt);
							break;
						}
					}
				}
			}
		}
		return pinEnabled;
	}

}
