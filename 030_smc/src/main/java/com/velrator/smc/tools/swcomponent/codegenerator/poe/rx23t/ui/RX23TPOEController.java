package com.velrator.smc.tools.swcomponent.codegenerator.poe.rx23t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip3.ui.AbstractPOEIP3Controller;

/**
 * The controller class for FXML
 *
 */
public class RX23TPOEController extends AbstractPOEIP3Controller {

}
