/*
 * Adjusts the pin diagram view: on the 40-pin package it hides the nodes of absent inputs, and
 * when the platform id has S at index 8 it hides the DSAD1 module from the pin pane and the
 * legend.
 */
package com.velrator.smc.swc.cg.rx.afe.rx23ea.ui;

import com.velrator.smc.swc.cg.rx.afe.AFEConstants;
import com.velrator.smc.swc.cg.rx.afe.ip1.ui.AbstractPinController;

import javafx.scene.Node;

public class RX23EAPinController extends AbstractPinController {

	private String hideList40pin[] = {"AIN2","AIN3","AIN10","AN004","AIN11","AN005"};


	@Override
	protected void initPinPackages() {

		if(pinCount == 40){
			hideViewNodes();
		}
		
		// The platform id must be at least nine characters long, or charAt throws.
		if (AFEConstants.getPlatform(project).getId().charAt(8) == 'S') {
			String module = "DSAD1";
			hideModuleInViewPane(module, pinPane);
			hideModuleInViewPane(module, legendView);
		}
	}

	private void hideViewNodes() {
		// Nodes are hidden, not removed; ids are matched by substring, nodes without an id are
		// skipped, and the first matching key ends the search.
		for (final Node node : pinPane.getChildrenUnmodifiable()) {
			if(node.getId()==null){
				continue;
			}
			for(String key:hideList40pin){
				if(node.getId().contains(key)){
					node.setVisible(false);
					break;
				}
			}
		}
	}


}
