/*
 * The channel helper builds an F1KHTAUDClockDivider on unit 0 with the given Level1 channel, and
 * pin attaches a PinBinding for one function id to it. The test takes channel 4's
 * PinSettingProblemChecker and calls notConflictCheck on three pairs of bindings; true means the
 * pair does not conflict.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ip2;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.IAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.f1kh.F1KHTAUDClockDivider;

import org.junit.jupiter.api.Test;

/**
 * A clock divider channel may share its input pin with the other channel of its even/odd pair,
 * and only an input pin: channels 4 and 5 share TAUD0I4, channels 5 and 6 conflict.
 */
class SharedInputPinTest {

	@Test
	void inputPinIsSharedOnlyWithinAChannelPair() {
		F1KHTAUDClockDivider channel4 = channel("4");
		// The cast expects this divider's IAllocatableProblemChecker adapter to be a
		// PinSettingProblemChecker.
		PinSettingProblemChecker checker = (PinSettingProblemChecker) channel4
				.getAdapter(IAllocatableProblemChecker.class);

		// Channels 4 and 5 form a pair, so sharing input TAUD0I4 passes. Channels 5 and 6 belong
		// to different pairs, so they conflict. Output TAUD0O4 conflicts even within the pair.
		assertTrue(checker.notConflictCheck(pin(channel4, "TAUD0I4"), pin(channel("5"), "TAUD0I4")));
		assertFalse(checker.notConflictCheck(pin(channel("5"), "TAUD0I4"), pin(channel("6"), "TAUD0I4")));
		assertFalse(checker.notConflictCheck(pin(channel4, "TAUD0O4"), pin(channel("5"), "TAUD0O4")));
	}

	private static F1KHTAUDClockDivider channel(String channel) {
		F1KHTAUDClockDivider divider = new F1KHTAUDClockDivider();
		divider.setChannel(ChannelLevel.Level0, "0");
		divider.setChannel(ChannelLevel.Level1, channel);
		return divider;
	}

	private static PinBinding pin(F1KHTAUDClockDivider divider, String function) {
		PinBinding binding = new PinBinding();
		binding.setFunctionId(function);
		new AllocatablePinSource(divider).addBinding(binding);
		return binding;
	}
}
