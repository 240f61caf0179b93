/*
 * Checks that attaching and detaching a wire updates both devices' connection lists, and that a
 * device's awake calls fire their events.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class WireTest {

	@Test
	void attachedWireIsOutputOfSourceAndInputOfTargetUntilDetached() {
		LogicDeviceModel source = new LogicDeviceModel();
		LogicDeviceModel target = new LogicDeviceModel();
		List<String> events = new ArrayList<>();
		// Only the source is listened to, so the target's events are not checked here.
		source.addPropertyChangeListener(event -> events.add(event.getPropertyName()));
		Wire wire = new Wire();
		wire.setSource(source);
		wire.setTarget(target);

		wire.attachSource();
		wire.attachTarget();
		assertEquals(Collections.singletonList(wire), source.getSourceConnections());
		assertEquals(Collections.singletonList(wire), target.getTargetConnections());
		// Attaching fires exactly one event on the source, named by LogicDeviceModel.OUTPUTS.
		assertEquals(Collections.singletonList(LogicDeviceModel.OUTPUTS), events);

		wire.detachSource();
		wire.detachTarget();
		// After detaching, neither device keeps the wire.
		assertTrue(source.getConnections().isEmpty());
		assertTrue(target.getConnections().isEmpty());
	}

	@Test
	void awakeningADeviceNotifiesItsListeners() {
		LogicDeviceModel device = new LogicDeviceModel();
		List<String> events = new ArrayList<>();
		device.addPropertyChangeListener(event -> events.add(event.getPropertyName()));

		// PropertyChangeSupport fires even when old and new values are both null, so a null
		// sub-model still yields an event.
		device.awakeChildNeg("", null);
		device.awakeChildTextContentChange("", null);
		device.awakeChildResourceOccuptionSitutionChange("", null);

		assertEquals(List.of("Neg", "TextChange", "ResourceOccuptionSitutionChange"), events);
	}
}
