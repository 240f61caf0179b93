/*
 * Supplies the shared IP5 POE composite with the RX660POE.fxml layout from this package and with
 * the controller that the loader creates.
 */
package com.velrator.smc.swc.cg.rx.poe.rx660.ui;

import com.velrator.smc.swc.cg.rx.poe.ip5.ui.AbstractPOEIP5Controller;
import com.velrator.smc.swc.cg.rx.poe.ip5.ui.POEIP5Composite;

import javafx.fxml.FXMLLoader;

import org.eclipse.swt.widgets.Composite;

public class RX660POEComposite extends POEIP5Composite{
	
	public RX660POEComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	@Override
	protected FXMLLoader getLoader() {
		return new FXMLLoader(getClass().getResource("RX660POE.fxml"));
	}
	
	@Override
	protected AbstractPOEIP5Controller getController(FXMLLoader fxmlLoader) {
		return (AbstractPOEIP5Controller)fxmlLoader.getController();
	}
}
