package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock;

import java.util.Map;

import javafx.scene.shape.Shape;

/**
 * Controller class components mount
 */
public interface IControllerHelper {

    /**
     *
     * All return to add line
     *
     * @return Line box
     */
    Shape[] getAllLine();

    /**
     * Return to all VBox
     *
     * @return VBox box
     */
    Map<String, GTMVBox> getAllVbox();

    /**
     * Current selected CCM module
     *
     * @return Current setting CCM module name
     */
    String getCurrentCCM();
}
