/*
 * Writes an "ocd" section under the root's "System" tool element from the "debuggerType" property.
 * The value picks an operation and an emulator: E2Lite gives useEmulate/E2Lite, E2 gives
 * useEmulate/E2, UART gives useUART/E2lite, E20 gives useUART/E20, and any other value gives
 * unused/E2lite. Without the property nothing is written.
 */
package com.velrator.smc.ui.pgsupport.setting;

import com.velrator.smc.service.serialize.Memento;

import java.util.Map;

/**
 * fill system memento
 */
public class RL78SystemStuff implements AbstractToolchainAdapter.IMementoStuff {

	private static final String ID_DEBUGGER_TYPE = "debuggerType";
	private static final String E2LITE = "E2Lite";
	private static final String E2 = "E2";
	private static final String UART = "UART";
	private static final String E20 = "E20";

	@Override
	public void fillMemento(Memento root, String toolchainId, String deviceId, Map<String, String> properties) {
		// Returning here leaves the tree unchanged; not even the System element is created.
		if(!properties.containsKey(ID_DEBUGGER_TYPE)) {
			return;
		}
		// These defaults stand for any unrecognized debugger type.
		String opration = "unused";
		String emulator = "E2lite";
		String type = properties.get(ID_DEBUGGER_TYPE);
		if (E2LITE.equals(type)) {
			opration = "useEmulate";
			emulator = "E2Lite";
		} else if (E2.equals(type)) {
			opration = "useEmulate";
			emulator = "E2";
		} else if (UART.equals(type)) {
			opration = "useUART";
			emulator = "E2lite";
		} else if (E20.equals(type)) {
			opration = "useUART";
			emulator = "E20";
		}

		// Unlike the SWComponent element, a newly created System element gets no version
		// attribute.
		Memento toolSetting = root.getChild("tool", "System");
		if (toolSetting == null) {
			toolSetting = new Memento("tool", "System");
			root.putChild(toolSetting);
		}

		Memento section = new Memento("section", "ocd");
		Memento operation = new Memento("option", "operation");
		operation.putString("enabled", "true");
		operation.putString("selection", opration);
		Memento mementoEmulator = new Memento("option", "Emulator");
		mementoEmulator.putString("enabled", "true");
		mementoEmulator.putString("selection", emulator);
		section.putChild(operation);
		section.putChild(mementoEmulator);
		toolSetting.putChild(section);
	}

}
