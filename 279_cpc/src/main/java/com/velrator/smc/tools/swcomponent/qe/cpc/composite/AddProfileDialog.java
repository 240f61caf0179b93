/*
 * Modal picker that lets the user choose one item to add under a parent profile node. The
 * constructor sorts the offered items by caption and picks the window title from the parent's
 * type. createDialogArea builds a filter field above a list, and each edit of the filter rebuilds
 * both filteredSelectableItemList and the list widget so that their indexes stay aligned.
 * okPressed maps the chosen list index back into that filtered list, and callers read the result
 * through getSelectedData after the dialog closes.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.composite;

import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.BleProfileDataHolder;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.CharacteristicData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.IBleProfileDataItem;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.IParentBleProfileDataItem;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.ProfileData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.ServiceData;

import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * AddProfileDialog class
 */
public class AddProfileDialog extends Dialog {
	
	/** The parent data item */
	private IParentBleProfileDataItem parentItem;
	/** The selected data item */
	private IBleProfileDataItem selectedData;
	/** The selectable data item list */
	private java.util.List<IBleProfileDataItem> selectableItemList;
	/** The filtered selectable data item list */
	private java.util.List<IBleProfileDataItem> filteredSelectableItemList;
	/** The dialog title */
	private String dialogTitle;
	/** The profile list */
	private org.eclipse.swt.widgets.List profileList;
	
	/**
	 * The constructor for the class.
	 * 
	 * @param parentShell
	 *            The shell of the dialog parent.
	 * @param inParentItem
	 *            The parent item of selectable item.
     *            (type IParentBleProfileDataItem)
	 * @param inSelectableItemList
	 *            The list of selectable item list.
     *            (type List<IBleProfileDataItem>)
	 */
	public AddProfileDialog(Shell parentShell, IParentBleProfileDataItem inParentItem, java.util.List<IBleProfileDataItem> inSelectableItemList)
	{
		super(parentShell);
		setShellStyle(SWT.RESIZE | getShellStyle());

		parentItem = inParentItem;
		// Sorting uses case-sensitive String order, so the captions "beta", "alpha" and "Alpha"
		// come out as "Alpha", "alpha", "beta"; a null caption would throw here.
		selectableItemList = inSelectableItemList
				.stream()
				.sorted((x,y) -> x.getCaption().compareTo(y.getCaption()))
				.collect(Collectors.toList());
		// Until the user types a filter, the filtered list is the sorted list itself, which
		// matches the initial contents of the list widget.
		filteredSelectableItemList = selectableItemList;

		if (parentItem instanceof BleProfileDataHolder) {
			dialogTitle = com.velrator.smc.tools.swcomponent.qe.cpc.message.Messages.dialogAddProfile;
		}
		else if (parentItem instanceof ProfileData) {
			dialogTitle = com.velrator.smc.tools.swcomponent.qe.cpc.message.Messages.dialogAddService;
		}
		else if (parentItem instanceof ServiceData) {
			dialogTitle = com.velrator.smc.tools.swcomponent.qe.cpc.message.Messages.dialogAddCharacteristic;
		}
		else if (parentItem instanceof CharacteristicData) {
			dialogTitle = com.velrator.smc.tools.swcomponent.qe.cpc.message.Messages.dialogAddDescriptor;
		}
		else {
			// Any other parent type is unexpected: with assertions enabled this throws
			// AssertionError, otherwise the generic title below is used.
			assert false;
			dialogTitle = "Add";
		}
	}
	
	/*
	 * Create the filter field and the list of selectable items.
	 */
	@Override
	protected Control createDialogArea(Composite parent)
	{
		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout gridLayout = (GridLayout)container.getLayout();
		// Two columns: the filter label and text share the first row, and the list below spans
		// both.
		gridLayout.numColumns = 2;

		// Label of filter
		Label lblFilter = new Label(container, SWT.NONE);
		lblFilter.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblFilter.setText(Messages.dialogAddProfileTextFilter);
		
		// Text field of filter
		Text textFilter = new Text(container, SWT.BORDER);
		textFilter.addModifyListener(e -> {
			Text text = (Text)e.widget;
			// Matching is a case-sensitive substring test on the trimmed text, so an empty filter
			// matches every item and restores the full sorted list.
			String s = text.getText().trim();
			filteredSelectableItemList = selectableItemList.stream()
				.filter(d -> d.getCaption().contains(s))
				.collect(Collectors.toList());
			// Replacing the items drops any selection, so the following updateWidgetsEnable call
			// disables OK until the user picks again.
			profileList.setItems(filteredSelectableItemList.stream()
				.map(IBleProfileDataItem::getCaption).toArray(String[]::new));
			updateWidgetsEnable();
		});
		textFilter.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		// List of profile
		profileList = new org.eclipse.swt.widgets.List(container, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		profileList.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				updateWidgetsEnable();
			}
		});
		profileList.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		profileList.setItems(selectableItemList.stream().map(IBleProfileDataItem::getCaption).toArray(String[]::new));
		
		return container;
	}
	
	/*
	 * Create the OK and cancel buttons.
	 */
	protected void createButtonsForButtonBar(Composite parent)
	{
		// create OK button
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
				true);
		
		// create cancel button
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);

		// Called here because the OK button exists only after createButton has run; since nothing
		// is selected at first, OK starts disabled.
		updateWidgetsEnable();
	}
	
	@Override
	protected void okPressed()
	{
		int index = profileList.getSelectionIndex();
		if (index != -1) {
			// The index points into the filtered list: with sorted items "alpha", "beta", "gamma"
			// and the filter "ga", index 0 yields "gamma", not "alpha". If nothing is selected,
			// selectedData keeps its earlier value, which is null for a fresh dialog.
			selectedData = filteredSelectableItemList.get(index);
		}
		
		super.okPressed();
	}
	
	@Override
	protected void configureShell(Shell newShell)
	{
		super.configureShell(newShell);
		// dialogTitle is already set here, because the constructor finishes before the shell is
		// configured.
		newShell.setText(dialogTitle);
	}
	
	@Override
	protected Point getInitialSize()
	{
		return new Point(450, 300);
	}

	/**
	 * Get the selected data.
	 *
	 * @return The selected data.
	 */
	public IBleProfileDataItem getSelectedData()
	{
		return selectedData;
	}

	private void updateWidgetsEnable()
	{
		boolean okButtonEnable = true;
		
		if (profileList.getSelectionIndex() == -1) {
			okButtonEnable = false;
		}
		
		Button okButton = this.getButton(IDialogConstants.OK_ID);
		// getButton returns null before the button bar is created, so this check guards any
		// earlier call.
		if (okButton != null) {
			okButton.setEnabled(okButtonEnable);
		}
	}

}
