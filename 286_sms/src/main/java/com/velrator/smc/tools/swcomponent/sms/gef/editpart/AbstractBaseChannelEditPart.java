/*
 * Adds channel-name handling to the base edit part. A "CHANNEL" property event copies the model's
 * channel name into the figure and then re-lays out its labels on the display thread. Labels get
 * consecutive layout indexes, channel name first and component name second, and each gets one only
 * when its text is non-empty.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.editpart;

import com.velrator.smc.tools.swcomponent.sms.gef.constaints.ElementLocation;
import com.velrator.smc.tools.swcomponent.sms.gef.constaints.ILayoutConstraint;
import com.velrator.smc.tools.swcomponent.sms.gef.constaints.NormalConstraint;
import com.velrator.smc.tools.swcomponent.sms.gef.figure.IBaseFigure;
import com.velrator.smc.tools.swcomponent.sms.gef.figure.IChannelFigure;
import com.velrator.smc.tools.swcomponent.sms.gef.model.AbstractChannelElement;

import java.beans.PropertyChangeEvent;

import org.eclipse.swt.widgets.Display;

/**
 * common EditPart for channel
 *
 */
public abstract class AbstractBaseChannelEditPart extends AbstractBaseEditPart{

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		super.propertyChange(evt);
		String prop = evt.getPropertyName();
		// The superclass handles the event first; only "CHANNEL" gets extra work here.
		switch (prop) {
		case "CHANNEL":
			refreshChannelName();
			break;
		default:
			break;
		}
	}

	/**
	 * refresh response for channel name Event.
	 */
	protected void refreshChannelName() {
		if (figure != null && figure instanceof IBaseFigure) {
			// syncExec runs the update on the display thread and waits for it to finish before
			// returning.
			Display.getDefault().syncExec(new Runnable() {
				@Override
				public void run() {
					// The name is set first so that the layout step below sees the new text.
					refreshSpecialVisuals();
					setSubFigureConstraint((IBaseFigure) figure);
				}
			});
		}
	}

	/**
	 * refresh special visuals.
	 */
	@Override
	protected void refreshSpecialVisuals() {
		if (figure != null && figure instanceof IChannelFigure) {
			// The cast requires that a part with a channel figure has an AbstractChannelElement as
			// its model.
			AbstractChannelElement model = (AbstractChannelElement) getModel();
			IChannelFigure baseRectangleFigure = (IChannelFigure) figure;
			baseRectangleFigure.setChannelName(model.getChannelName());
		}
	}

	/**
	 * set layout constraint for inner figures invoke when refresh location,
	 * size.
	 *
	 * @param baseFigure
	 */
	@Override
	protected void setSubFigureConstraint(IBaseFigure baseFigure) {
		// The index counts only labels that are shown. With both names, the channel label gets 0
		// and the name label gets 1; with no channel name, the name label gets 0.
		int figureIndex = 0;
		if(baseFigure instanceof IChannelFigure){
			IChannelFigure baseRectangleFigure = (IChannelFigure) baseFigure;
			// channel name
			String channelName = baseRectangleFigure.getChannelName();
			if (channelName != null && !channelName.isEmpty()) {
				ILayoutConstraint constraint = new NormalConstraint(
						ElementLocation.NORMAL, figureIndex++);
				setLayoutConstraint(null, baseRectangleFigure.getLblChannel(),
						constraint);
			}
		}
		// component name
		if (!baseFigure.getLblName().getText().isEmpty()) {
			ILayoutConstraint constraint = new NormalConstraint(
					ElementLocation.NORMAL, figureIndex++);
			setLayoutConstraint(null, baseFigure.getLblName(), constraint);
		}
	}

}
