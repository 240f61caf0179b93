/*
 * Keeps the selection an action works on and recalculates enablement whenever that selection
 * changes. update pulls the selection from the provider and stores it, then handleSelectionChanged
 * refreshes enablement, so subclasses can read getSelection or getSelectedObjects inside
 * calculateEnabled.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.action;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import java.util.Collections;
import java.util.List;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * This class is used for Selection action handle
 */
public abstract class AbstractSMSSelectionAction extends AbstractSMSBaseAction {

    private ISelectionProvider provider;
    /**
     * Null until update or setSelection first runs; until then getSelectedObjects yields an empty
     * list, because null fails the instanceof test.
     */
    private ISelection selection;

    public AbstractSMSSelectionAction(IConfiguration configuration, ISelectionProvider provider) {
        super(configuration);
        setSelectionProvider(provider);
    }

    public AbstractSMSSelectionAction(IConfiguration configuration, ISelectionProvider provider, int style) {
        super(configuration, style);
        setSelectionProvider(provider);
    }

    @Override
    public void dispose() {
        // Replaces the stored selection with the empty one, so later getSelectedObjects calls
        // return an empty list.
        selection = StructuredSelection.EMPTY;
        super.dispose();
    }

    protected List<?> getSelectedObjects() {
        if (!(getSelection() instanceof IStructuredSelection)) {
            return Collections.EMPTY_LIST;
        }
        return (((IStructuredSelection) getSelection()).toList());
    }

    protected ISelection getSelection() {
        return selection;
    }

    protected void handleSelectionChanged() {
        refresh();
    }

    protected void setSelection(ISelection selection) {
        this.selection = selection;
        handleSelectionChanged();
    }

    private void setSelectionProvider(ISelectionProvider provider) {
        this.provider = provider;
    }

    @Override
    public void update() {
        // With no provider, update leaves the selection and enablement unchanged; only
        // setSelection can change them.
        if (provider != null) {
            setSelection(provider.getSelection());
        }
    }
}
