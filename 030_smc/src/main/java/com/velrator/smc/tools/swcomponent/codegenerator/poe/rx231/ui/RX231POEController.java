/*
 * Reuses the RX130 POE FXML controller with no additions.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.poe.rx130.ui.RX130POEController;

public class RX231POEController extends RX130POEController
{

}
