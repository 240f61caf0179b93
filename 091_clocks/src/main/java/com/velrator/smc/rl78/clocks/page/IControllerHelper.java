package com.velrator.smc.rl78.clocks.page;

import com.velrator.smc.rl78.clocks.services.SettingServiceEntry;

import java.util.List;

import javafx.scene.shape.Shape;

/**
 * Gives controllers access to the clock settings and to every line shape of the diagram.
 */
public interface IControllerHelper {
  
  /**
   * get clock settings
   * @return
   */
  SettingServiceEntry getClockSetting();
  
  /**
   * get all line
   * @return
   */
  List<Shape> getAllLine();
}
