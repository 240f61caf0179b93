package com.velrator.smc.tools.swcomponent.sms.gef.action;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.internal.GEFMessages;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.actions.ActionFactory;

/**
 * Selects every element of the flow chart shown in the configuration's graphical viewer.
 */
public class SMSSelectAllAction extends AbstractSMSBaseAction {

    public SMSSelectAllAction(IConfiguration configuration) {
        super(configuration);
    }

    @Override
    protected void init() {
        super.init();
        setId(ActionFactory.SELECT_ALL.getId());
        setText(GEFMessages.SelectAllAction_Label);
        setToolTipText(GEFMessages.SelectAllAction_Tooltip);
    }

    /**
     * The viewer the configuration adapts to; null while it adapts to none, and the action is then
     * disabled.
     */
    private GraphicalViewer getViewer() {
        return getConfiguration().getAdapter(GraphicalViewer.class);
    }

    @Override
    protected boolean calculateEnabled() {
        return getViewer() != null;
    }

    @Override
    public void run() {
        GraphicalViewer viewer = getViewer();
        if (viewer != null && viewer.getContents() != null) {
            viewer.setSelection(new StructuredSelection(viewer.getContents().getChildren()));
        }
    }
}
