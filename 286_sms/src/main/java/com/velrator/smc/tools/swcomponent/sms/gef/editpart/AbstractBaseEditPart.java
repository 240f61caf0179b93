package com.velrator.smc.tools.swcomponent.sms.gef.editpart;

import com.velrator.smc.tools.swcomponent.sms.Constants;
import com.velrator.smc.tools.swcomponent.sms.SMSUtility;
import com.velrator.smc.tools.swcomponent.sms.gef.anchor.AbstractBorderAnchor;
import com.velrator.smc.tools.swcomponent.sms.gef.constaints.ElementLocation;
import com.velrator.smc.tools.swcomponent.sms.gef.constaints.ILayoutConstraint;
import com.velrator.smc.tools.swcomponent.sms.gef.constaints.NormalConstraint;
import com.velrator.smc.tools.swcomponent.sms.gef.dialog.SMSElementSettingDialog;
import com.velrator.smc.tools.swcomponent.sms.gef.figure.IBaseFigure;
import com.velrator.smc.tools.swcomponent.sms.gef.model.AbstractBaseElement;
import com.velrator.smc.tools.swcomponent.sms.gef.model.ConnectionLine;
import com.velrator.smc.tools.swcomponent.sms.gef.model.ConnectionType;
import com.velrator.smc.tools.swcomponent.sms.gef.model.Diagram;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IElementConnectable;
import com.velrator.smc.tools.swcomponent.sms.gef.policy.SMSElementEditPolicy;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IDiagramDataSource;
import com.velrator.smc.tools.swcomponent.sms.gef.tools.SMSDragEditPartsTracker;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.DragTracker;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.NodeEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Base class of most EditParts treated by Gef-Framework(of SMS Tool)
 */
public abstract class AbstractBaseEditPart extends AbstractGraphicalEditPart implements NodeEditPart, PropertyChangeListener {

    /**
     * figure displayed by this editpart.
     */
    private IBaseFigure baseFigure;

    /**
     * border anchor of figure displayed by this editpart.
     */
    protected Map<ConnectionType, AbstractBorderAnchor> borderAnchors = new EnumMap<ConnectionType, AbstractBorderAnchor>(ConnectionType.class);

    /**
     * when model data changed, this method will refresh related figures and diagram.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        // Property names are matched as plain strings, and any name not listed here is ignored.
        // Name, tooltip and setting-error changes mark the editor dirty, while connection changes
        // only rebuild the connection edit parts.
        switch (evt.getPropertyName()) {
        case "NAME":
            refreshVisuals();
            SMSUtility.refreshDirty(this, true);
            break;
        case "TOOL_TIP_INFO":
            refreshVisuals();
            SMSUtility.refreshDirty(this, true);
            break;
        // Only the error mark is redrawn here, not the rest of the figure.
        case "SETTING_ERR":
            refreshErrorMark();
            SMSUtility.refreshDirty(this, true);
            break;
        // All three input kinds fall through to the same refresh of incoming connections.
        case "INPUT_CONNECTION":
        case "INPUT_YES_CONNECTION":
        case "INPUT_NO_CONNECTION":
            refreshTargetConnections();
            break;
        case "OUTPUT_CONNECTION":
        case "OUTPUT_YES_CONNECTION":
        case "OUTPUT_NO_CONNECTION":
            refreshSourceConnections();
            break;
        default:
            break;
        }
    }

    /**
     * receive and deal with request on elements displayed by this editpart.
     */
    public void performRequest(Request req) {
        // Only the open request is handled, and every other request type is ignored.
        Object type = req.getType();

        // open setting dialog
        if (type.equals(RequestConstants.REQ_OPEN)) {
            showDialog();
        }
    }

    /**
     * init anchors of figure displayed by this editpart.
     * 
     * @param parent figure which provide anchors for.
     */
    protected abstract void initBorderAnchors(IFigure parent);

    /**
     * show setting dialog.
     */
    public void showDialog() {
        IElementConnectable model = (IElementConnectable) getModel();
        // Invalid elements, and elements without settings, open no dialog and skip the diagram
        // update below.
        if (!model.getValid() || !model.hasSetting()) {
            return;
        }
        Shell parentShell = getViewer().getControl().getShell();
        Dialog dialog = new SMSElementSettingDialog(parentShell, model, getDialogTitle());
        // The diagram update below runs once open() returns, whatever button closed the dialog.
        dialog.open();

        // update common data and apply to model.
        Diagram diagram = model.getDiagram();
        IDiagramDataSource diagramDataSource = diagram.getAdapter(IDiagramDataSource.class);
        // Shared data is pushed to all children before the error check, so the check sees the
        // updated values.
        diagram.updateChildrenData(diagramDataSource);

        // refresh error logo and diagram setting
        diagram.checkChildrenSettingErr();
        diagram.refreshGeneralInfo();
    }

    /**
     * get the title of dialog.
     * 
     * @return dialog title
     */
    protected String getDialogTitle() {
        IBaseElement element = (IBaseElement) getModel();
        String dialogTitle = element.getElementDisplay();
        // String.replace swaps every "{0}" in the template; for example, "{0} Setting" with
        // display name "Loop" gives "Loop Setting".
        return Constants.ELEMENT_DIALOG_TITLE.replace("{0}", dialogTitle);
    }

    /**
     * install component policy, to help move this edit part freely.
     */
    protected void createEditPolicies() {
        installEditPolicy(EditPolicy.COMPONENT_ROLE, new SMSElementEditPolicy());
    }

    /**
     * refresh the visual of figures displayed by this editpart.
     */
    protected void refreshVisuals() {
        super.refreshVisuals();

        // Figures that are not an IBaseFigure get only the superclass refresh. The cast figure is
        // cached in baseFigure, and refreshErrorMark relies on that cache.
        if (figure != null && figure instanceof IBaseFigure) {
            IBaseElement element = (IBaseElement) getModel();
            baseFigure = (IBaseFigure) figure;
            baseFigure.setName(element.getName());
            baseFigure.setToolTipInfo(element.getToolTipInfo());
            baseFigure.setFillColor(((IElementConnectable) element).getFillColor());
            baseFigure.setHighLight(((IElementConnectable) element).getHighLight());
            baseFigure.setSettable(((IElementConnectable) element).hasSetting());
            baseFigure.setHasError(((IElementConnectable) element).getSettingError());
            baseFigure.setBlockValid(((IElementConnectable) element).getValid());

            // refresh some special visuals
            refreshSpecialVisuals();

            // set constraint for sub figures
            setSubFigureConstraint(baseFigure);
        }
    }

    /**
     * refresh the error logo displayed.
     */
    protected void refreshErrorMark() {
        // This uses the baseFigure cached by refreshVisuals, so refreshVisuals must have run at
        // least once before this method.
        if (figure != null && figure instanceof IBaseFigure) {
            IBaseElement element = (IBaseElement) getModel();
            baseFigure.setHasError(((IElementConnectable) element).getSettingError());
        }
    }

    /**
     * refresh some special visuals, which won't effect other editparts' figures.
     */
    protected void refreshSpecialVisuals() {

    }

    /**
     * set constraint for sub figures displayed by this editpart.
     * 
     * @param baseFigure figure to set constraint
     */
    protected void setSubFigureConstraint(IBaseFigure baseFigure) {
        // A name label with empty text gets no layout constraint.
        if (baseFigure.getLblName().getText().isEmpty()) {
            return;
        }

        ILayoutConstraint constraint = new NormalConstraint(ElementLocation.NORMAL, 0);
        setLayoutConstraint(null, baseFigure.getLblName(), constraint);
    }

    /**
     * when this editpart is activated, it should add a property-change-listener to its model.
     */
    public void activate() {
        // The guard keeps activation idempotent, so the listener is registered only once.
        if (isActive()) {
            return;
        }
        super.activate();

        AbstractBaseElement source = (AbstractBaseElement) getModel();
        source.addPropertyChangeListener(this);
    }

    /**
     * when this editpart get inactive, it should remove property-change-listener from its model.
     */
    public void deactivate() {
        // The guard keeps deactivation idempotent, so the listener is removed only once.
        if (!isActive()) {
            return;
        }

        AbstractBaseElement source = (AbstractBaseElement) getModel();
        // The listener is removed before the part is deactivated, so no model event reaches it
        // during teardown.
        source.removePropertyChangeListener(this);

        super.deactivate();
    }

    /**
     * get source anchor of connection owned by this editpart.
     * 
     * @param connection connection got its source type.
     * @return ConnectionAnchor source anchor of moved connection
     */
    @Override
    public ConnectionAnchor getSourceConnectionAnchor(ConnectionEditPart connection) {
        ConnectionLine connectionLine = (ConnectionLine) connection.getModel();
        ConnectionType sourceType = connectionLine.getSourceType();
        // A connection whose source type is null, or has no anchor here, gets a null anchor.
        if (sourceType == null) {
            return null;
        }
        if (borderAnchors.containsKey(sourceType)) {
            return borderAnchors.get(sourceType);
        } else {
            return null;
        }
    }

    /**
     * get target anchor of connection owned by this editpart.
     * 
     * @param connection connection got its target type.
     * @return ConnectionAnchor target anchor of moved connection
     */
    @Override
    public ConnectionAnchor getTargetConnectionAnchor(ConnectionEditPart connection) {
        ConnectionLine connectionLine = (ConnectionLine) connection.getModel();
        ConnectionType targetType = connectionLine.getTargetType();
        // A connection whose target type is null, or has no anchor here, gets a null anchor.
        if (targetType == null) {
            return null;
        }
        if (borderAnchors.containsKey(targetType)) {
            return borderAnchors.get(targetType);
        } else {
            return null;
        }
    }

    /**
     * get source anchor of the new connection.
     * 
     * @param request information
     * @return source anchor at this editpart
     */
    @Override
    public ConnectionAnchor getSourceConnectionAnchor(Request request) {
        // A new connection always starts from the OUTPUT_NORMAL anchor; parts without that anchor
        // return null.
        ConnectionType sourceType = ConnectionType.OUTPUT_NORMAL;
        if (!borderAnchors.containsKey(sourceType)) {
            return null;
        }
        return borderAnchors.get(sourceType);
    }

    /**
     * get target anchor of the new connection.
     * 
     * @param request information
     * @return target anchor at this editpart
     */
    @Override
    public ConnectionAnchor getTargetConnectionAnchor(Request request) {
        // A new connection always ends at the INPUT_NORMAL anchor; parts without that anchor
        // return null.
        ConnectionType targetType = ConnectionType.INPUT_NORMAL;
        if (!borderAnchors.containsKey(targetType)) {
            return null;
        }
        return borderAnchors.get(targetType);
    }

    /**
     * get source connection model list, which start from current model.
     * 
     * @return connection model list
     */
    protected List<ConnectionLine> getModelSourceConnections() {
        // The model's output list supplies the outgoing connection edit parts.
        return ((IElementConnectable) getModel()).getOutputElements();
    }

    /**
     * get target connection model list, which point to current model.
     * 
     * @return connection model list
     */
    protected List<ConnectionLine> getModelTargetConnections() {
        return ((IElementConnectable) getModel()).getInputElements();
    }

    /**
     * get drag tracker, to move elements owned by this editpart.
     */
    public DragTracker getDragTracker(Request request) {
        // A new tracker is built for every drag.
        return new SMSDragEditPartsTracker(this);
    }

}
