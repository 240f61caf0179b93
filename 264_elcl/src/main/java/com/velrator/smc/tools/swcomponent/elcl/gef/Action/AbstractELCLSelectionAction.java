package com.velrator.smc.tools.swcomponent.elcl.gef.Action;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import java.util.Collections;
import java.util.List;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * Action whose enablement follows a selection, which update pulls from the selection provider.
 */
public abstract class AbstractELCLSelectionAction extends
		AbstractELCLBaseAction {

	/** The SelectionProvider. */
	private ISelectionProvider provider;

	/** The ISelection. */
	private ISelection selection;

	/**
	 * constructor.
	 */
	public AbstractELCLSelectionAction(final IConfiguration configuration,
			final ISelectionProvider provider) {
		// The super constructor has already called init, so init runs before the provider is set.
		super(configuration);
		setSelectionProvider(provider);
	}

	/**
	 * constructor.
	 */
	public AbstractELCLSelectionAction(final IConfiguration configuration,
			final ISelectionProvider provider, final int style) {
		super(configuration, style);
		setSelectionProvider(provider);
	}

	/**
	 * Override of dispose method.
	 */
	@Override
	public void dispose() {
		// An empty selection makes getSelectedObjects return an empty list after dispose.
		this.selection = StructuredSelection.EMPTY;
		super.dispose();
	}

	/**
	 * Returns the selected objects. Note that the results can not be null.
	 */
	protected List<?> getSelectedObjects() {
		// A null or non-structured selection fails this test, so the result is an empty list and
		// never null.
		if (!(getSelection() instanceof IStructuredSelection)) {
			return Collections.EMPTY_LIST;
		}
		return ((IStructuredSelection) getSelection()).toList();
	}

	/**
	 * Returns the ISelection.
	 */
	protected ISelection getSelection() {
		return this.selection;
	}

	/**
	 * Refresh this action.
	 */
	protected void handleSelectionChanged() {
		refresh();
	}

	/**
	 * Sets the ISelection.
	 */
	protected void setSelection(final ISelection selection) {
		// Refreshing here makes enablement follow the new selection at once.
		this.selection = selection;
		handleSelectionChanged();
	}

	/**
	 * Sets the SelectionProvider.
	 */
	protected void setSelectionProvider(final ISelectionProvider provider) {
		this.provider = provider;
	}

	/**
	 * Updates this action with the SelectionProvider's selection.
	 */
	@Override
	public void update() {
		// With no provider, update does nothing and keeps the previous selection and enabled
		// state.
		if (provider != null) {
			setSelection(provider.getSelection());
		}
	}

}
