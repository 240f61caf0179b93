/*
 * Polyline connection that carries an opaque name label pinned to its midpoint. Of the IBaseFigure
 * methods, only the name getters and setter do anything; the rest are empty.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.figure;

import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.MidpointLocator;
import org.eclipse.draw2d.PolylineConnection;

/**
 * 
 * connection figure.
 *
 */
public class ConnectionFigure extends PolylineConnection implements IBaseFigure {

	/** label */
	protected Label lblName;

	public ConnectionFigure() {
		lblName = new Label();
		lblName.setOpaque(true);
		// MidpointLocator with index 0 places the label at the middle of the first segment. The
		// label is opaque, so the line is hidden behind the text.
		this.add(lblName, new MidpointLocator(this, 0));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.sms.gef.figure.IBaseFigure#
	 * getLblName()
	 */
	public Label getLblName() {
		return lblName;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.sms.gef.figure.IBaseFigure#
	 * getName()
	 */
	public String getName() {
		return lblName.getText();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.sms.gef.figure.IBaseFigure#setName
	 * (java.lang.String)
	 */
	public void setName(String name) {
		// A null name leaves the current label text unchanged instead of clearing it.
		if (name == null) {
			return;
		}
		lblName.setText(name);
	}

	@Override
	public void setFillColor(String fillColor) {
		// do nothing
	}

	@Override
	public void setToolTipInfo(String toolTipInfo) {
		// do nothing
	}

	@Override
	public void setHighLight(boolean highLight) {
		// do nothing
	}

	@Override
	public void setSettable(boolean settabled) {
		// do nothing
	}

	@Override
	public void setHasError(boolean hasError) {
		// do nothing
	}

	@Override
	public void setBlockValid(boolean valid) {
		// do nothing
	}
}
