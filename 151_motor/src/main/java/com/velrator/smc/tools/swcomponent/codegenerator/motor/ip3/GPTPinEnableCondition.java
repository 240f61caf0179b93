/*
 * Decides whether a motor configuration uses a GPT output pin, held in the inherited pinId, for
 * the BLDC, slow-stepping and fast-stepping cases. Each check walks an inherited option list,
 * skips disabled options, and looks for a selection naming a channel pair from GPT0 to GPT9. If
 * the pin is that channel's A or B output, the decision is handed to the matching inherited
 * helper. The first match ends the walk, and no match yields false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MTUPinEnableCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * Binding condition class to check whether a GPT output pin is used.
 */
public class GPTPinEnableCondition extends MTUPinEnableCondition {

	/**
	 * Check BLDC condition
	 *
	 * @return true if effective, false otherwise
	 */
	@Override
	protected boolean checkBldcCondition() {
		// Walks optArrBLDC in order; only the first enabled option whose pair includes this pin
		// decides the result, even if later options would also name it.
		for ( IOption opt : optArrBLDC) {
			// Disabled options are ignored entirely, so a pin chosen only by a disabled option is
			// reported unused.
			if (!opt.getEnabled()) {
				continue;
			}
			// contentEquals needs an exact match, so a selection id with any extra text selects no
			// channel.
			if (opt.getSelection().getId().contentEquals("GPT0 A-B")) {
				if (pinId.contentEquals("GTIOC0A")) {
					// Pin A of the pair is judged by checkBldcPOption and pin B by
					// checkBldcNOption; for example, selection GPT3 A-B with pin GTIOC3B returns
					// checkBldcNOption(opt).
					return checkBldcPOption(opt);
				}
				else if (pinId.contentEquals("GTIOC0B")) {
					return checkBldcNOption(opt);
				}
			}
			else if (opt.getSelection().getId().contentEquals("GPT1 A-B")) {
				if (pinId.contentEquals("GTIOC1A")) {
					return checkBldcPOption(opt);
				}
				else if (pinId.contentEquals("GTIOC1B")) {
					return checkBldcNOption(opt);
				}
			}
			else if (opt.getSelection().getId().contentEquals("GPT2 A-B")) {
				if (pinId.contentEquals("GTIOC2A")) {
					return checkBldcPOption(opt);
				}
				else if (pinId.contentEquals("GTIOC2B")) {
					return checkBldcNOption(opt);
				}
			}
			else if (opt.getSelection().getId().contentEquals("GPT3 A-B")) {
				if (pinId.contentEquals("GTIOC3A")) {
					return checkBldcPOption(opt);
				}
				else if (pinId.contentEquals("GTIOC3B")) {
					return checkBldcNOption(opt);
				}
			}
			else if (opt.getSelection().getId().contentEquals("GPT4 A-B")) {
				// Channels 4 to 9 follow the same pattern; each pair maps only its own GTIOCnA and
				// GTIOCnB pins.
				if (pinId.contentEquals("GTIOC4A")) {
					return checkBldcPOption(opt);
				}
				else if (pinId.contentEquals("GTIOC4B")) {
					return checkBldcNOption(opt);
				}
			}
			else if (opt.getSelection().getId().contentEquals("GPT5 A-B")) {
				if (pinId.contentEquals("GTIOC5A")) {
					return checkBldcPOption(opt);
				}
				else if (pinId.contentEquals("GTIOC5B")) {
					return checkBldcNOption(opt);
				}
			}
			else if (opt.getSelection().getId().contentEquals("GPT6 A-B")) {
				if (pinId.contentEquals("GTIOC6A")) {
					return checkBldcPOption(opt);
				}
				else if (pinId.contentEquals("GTIOC6B")) {
					return checkBldcNOption(opt);
				}
			}
			else if (opt.getSelection().getId().contentEquals("GPT7 A-B")) {
				if (pinId.contentEquals("GTIOC7A")) {
					return checkBldcPOption(opt);
				}
				else if (pinId.contentEquals("GTIOC7B")) {
					return checkBldcNOption(opt);
				}
			}
			else if (opt.getSelection().getId().contentEquals("GPT8 A-B")) {
				if (pinId.contentEquals("GTIOC8A")) {
					return checkBldcPOption(opt);
				}
				else if (pinId.contentEquals("GTIOC8B")) {
					return checkBldcNOption(opt);
				}
			}
			else if (opt.getSelection().getId().contentEquals("GPT9 A-B")) {
				if (pinId.contentEquals("GTIOC9A")) {
					return checkBldcPOption(opt);
				}
				else if (pinId.contentEquals("GTIOC9B")) {
					return checkBldcNOption(opt);
				}
			}
		}
		// Reached when the list is empty, every option is disabled, or no enabled option names
		// this pin's channel.
		return false;
	}


	/**
	 * Check STM slow condition
	 *
	 * @return true if effective, false otherwise
	 */
	@Override
	protected boolean checkStmSlowCondition() {
		// Same walk as the BLDC check, but over optArrSTM, with pin A judged by checkStmHOption
		// and pin B by checkStmLOption.
		for ( IOption opt : optArrSTM) {
			if (!opt.getEnabled()) {
				continue;
			}
			if (opt.getSelection().getId().contentEquals("GPT0 A-B")) {
				if (pinId.contentEquals("GTIOC0A")) {
					return checkStmHOption(opt);
				}
				else if (pinId.contentEquals("GTIOC0B")) {
					return checkStmLOption(opt);
				}
			}
			else if (opt.getSelection().getId().contentEquals("GPT1 A-B")) {
				if (pinId.contentEquals("GTIOC1A")) {
					return checkStmHOption(opt);
				}
				else if (pinId.contentEquals("GTIOC1B")) {
					return checkStmLOption(opt);
				}
			}
			else if (opt.getSelection().getId().contentEquals("GPT2 A-B")) {
				// Only GPTn A-B selections are recognized; any other selection id falls through
				// every branch of this chain.
				if (pinId.contentEquals("GTIOC2A")) {
					return checkStmHOption(opt);
				}
				else if (pinId.contentEquals("GTIOC2B")) {
					return checkStmLOption(opt);
				}
			}
			else if (opt.getSelection().getId().contentEquals("GPT3 A-B")) {
				if (pinId.contentEquals("GTIOC3A")) {
					return checkStmHOption(opt);
				}
				else if (pinId.contentEquals("GTIOC3B")) {
					return checkStmLOption(opt);
				}
			}
			else if (opt.getSelection().getId().contentEquals("GPT4 A-B")) {
				if (pinId.contentEquals("GTIOC4A")) {
					return checkStmHOption(opt);
				}
				else if (pinId.contentEquals("GTIOC4B")) {
					return checkStmLOption(opt);
				}
			}
			else if (opt.getSelection().getId().contentEquals("GPT5 A-B")) {
				if (pinId.contentEquals("GTIOC5A")) {
					return checkStmHOption(opt);
				}
				else if (pinId.contentEquals("GTIOC5B")) {
					return checkStmLOption(opt);
				}
			}
			else if (opt.getSelection().getId().contentEquals("GPT6 A-B")) {
				if (pinId.contentEquals("GTIOC6A")) {
					return checkStmHOption(opt);
				}
				else if (pinId.contentEquals("GTIOC6B")) {
					return checkStmLOption(opt);
				}
			}
			else if (opt.getSelection().getId().contentEquals("GPT7 A-B")) {
				if (pinId.contentEquals("GTIOC7A")) {
					return checkStmHOption(opt);
				}
				else if (pinId.contentEquals("GTIOC7B")) {
					return checkStmLOption(opt);
				}
			}
			else if (opt.getSelection().getId().contentEquals("GPT8 A-B")) {
				if (pinId.contentEquals("GTIOC8A")) {
					return checkStmHOption(opt);
				}
				else if (pinId.contentEquals("GTIOC8B")) {
					return checkStmLOption(opt);
				}
			}
			else if (opt.getSelection().getId().contentEquals("GPT9 A-B")) {
				// Example: an enabled option set to GPT9 A-B with pin GTIOC9A returns
				// checkStmHOption(opt) without looking at later options.
				if (pinId.contentEquals("GTIOC9A")) {
					return checkStmHOption(opt);
				}
				else if (pinId.contentEquals("GTIOC9B")) {
					return checkStmLOption(opt);
				}
			}
		}
		// Also false when pinId names a channel outside GPT0 to GPT9 or a pin other than A or B.
		return false;
	}

	/**
	 * Check STM fast condition
	 *
	 * @return true if effective, false otherwise
	 */
	@Override
	protected boolean checkStmFastCondition() {
		// The body matches checkStmSlowCondition line for line: same list, same helpers and same
		// pin pairs, so the fast and slow stepping cases give the same answer for the same
		// options.
		for ( IOption opt : optArrSTM) {
			if (!opt.getEnabled()) {
				continue;
			}
			if (opt.getSelection().getId().contentEquals("GPT0 A-B")) {
				if (pinId.contentEquals("GTIOC0A")) {
					return checkStmHOption(opt);
				}
				else if (pinId.contentEquals("GTIOC0B")) {
					return checkStmLOption(opt);
				}
			}
			else if (opt.getSelection().getId().contentEquals("GPT1 A-B")) {
				if (pinId.contentEquals("GTIOC1A")) {
					return checkStmHOption(opt);
				}
				else if (pinId.contentEquals("GTIOC1B")) {
					return checkStmLOption(opt);
				}
			}
			else if (opt.getSelection().getId().contentEquals("GPT2 A-B")) {
				if (pinId.contentEquals("GTIOC2A")) {
					return checkStmHOption(opt);
				}
				else if (pinId.contentEquals("GTIOC2B")) {
					return checkStmLOption(opt);
				}
			}
			else if (opt.getSelection().getId().contentEquals("GPT3 A-B")) {
				if (pinId.contentEquals("GTIOC3A")) {
					return checkStmHOption(opt);
				}
				else if (pinId.contentEquals("GTIOC3B")) {
					return checkStmLOption(opt);
				}
			}
			else if (opt.getSelection().getId().contentEquals("GPT4 A-B")) {
				if (pinId.contentEquals("GTIOC4A")) {
					return checkStmHOption(opt);
				}
				else if (pinId.contentEquals("GTIOC4B")) {
					return checkStmLOption(opt);
				}
			}
			else if (opt.getSelection().getId().contentEquals("GPT5 A-B")) {
				if (pinId.contentEquals("GTIOC5A")) {
					return checkStmHOption(opt);
				}
				else if (pinId.contentEquals("GTIOC5B")) {
					return checkStmLOption(opt);
				}
			}
			else if (opt.getSelection().getId().contentEquals("GPT6 A-B")) {
				if (pinId.contentEquals("GTIOC6A")) {
					// For every channel, pin A goes to checkStmHOption and pin B goes to
					// checkStmLOption.
					return checkStmHOption(opt);
				}
				else if (pinId.contentEquals("GTIOC6B")) {
					return checkStmLOption(opt);
				}
			}
			else if (opt.getSelection().getId().contentEquals("GPT7 A-B")) {
				if (pinId.contentEquals("GTIOC7A")) {
					return checkStmHOption(opt);
				}
				else if (pinId.contentEquals("GTIOC7B")) {
					return checkStmLOption(opt);
				}
			}
			else if (opt.getSelection().getId().contentEquals("GPT8 A-B")) {
				if (pinId.contentEquals("GTIOC8A")) {
					return checkStmHOption(opt);
				}
				else if (pinId.contentEquals("GTIOC8B")) {
					return checkStmLOption(opt);
				}
			}
			else if (opt.getSelection().getId().contentEquals("GPT9 A-B")) {
				if (pinId.contentEquals("GTIOC9A")) {
					return checkStmHOption(opt);
				}
				else if (pinId.contentEquals("GTIOC9B")) {
					return checkStmLOption(opt);
				}
			}
		}
		// Returns false when no enabled option in optArrSTM names this pin's channel pair.
		return false;
	}
}
