/*
 * Exposes a controller's line shapes and its setting service entry through one interface.
 */
package com.velrator.smc.riscv.clocks.page;

import com.velrator.smc.tools.clocks.riscv.services.SettingServiceEntry;

import java.util.List;

import javafx.scene.shape.Shape;

public interface IControllerHelper {

	public List<Shape> getAllLine();

	public SettingServiceEntry getClockSetting();

}
