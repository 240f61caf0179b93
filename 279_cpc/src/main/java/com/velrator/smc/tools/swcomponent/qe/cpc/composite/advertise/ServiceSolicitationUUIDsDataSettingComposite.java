/*
 * Shows the profile's services as a checkable list and keeps the checked service UUIDs in a
 * ServiceSolicitationUUIDsStatus. The constructor builds the widgets and then calls refresh, which
 * the parent also reaches through refreshContent. refresh enables the table from the status check
 * flag, reloads the service rows with their check marks and updates the error icon. When the user
 * toggles a row, its UUID is added to or removed from the status, the error icon is updated and
 * the BleCustomProfileComposite is notified.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise;

import com.velrator.smc.tools.swcomponent.qe.cpc.CpcPlugin;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.BleCustomProfileComposite;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.ProfileData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.ServiceData;
import com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise.ServiceSolicitationUUIDsStatus;

import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * Check marks live only in the status object, so every refresh has to read them back from it.
 */
public class ServiceSolicitationUUIDsDataSettingComposite extends Composite implements
		BleCustomProfileComposite.IContentRefreshable {

	private Text txtHelp;
	private Table tableUUID;
	private TableViewer tableViewer;
	private ProfileData profileData;
	private ServiceSolicitationUUIDsStatus status;
	
	private Image errorIcon;
	private Label lblError;
	
	private BleCustomProfileComposite customProfileComposite;

	/**
	 * Create the composite.
	 * 
	 * @param parent
	 * @param style
	 */
	public ServiceSolicitationUUIDsDataSettingComposite(Composite parent,
			int style, ProfileData profileData,
			ServiceSolicitationUUIDsStatus serviceSolicitationStatus, BleCustomProfileComposite customProfileComposite ) {
		super(parent, style);
		setLayout(new GridLayout(1, false));
		
		this.profileData = profileData;
		status = serviceSolicitationStatus;

		this.customProfileComposite = customProfileComposite;
		
		SashForm sashForm = new SashForm(this, SWT.VERTICAL);
		sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1,
				1));

		Group grpUuid = new Group(sashForm, SWT.NONE);
		grpUuid.setText(Messages.scfgComponentGroupService);
		
		// The group has no layout, so widgets are placed by fixed bounds; the error label starts
		// hidden and is shown only when updateError finds a message.
		lblError = new Label(grpUuid, SWT.NONE);
		lblError.setBounds(96, 2, 19, 15);
		errorIcon = CpcPlugin.getImageDescriptor("resource/icons/Icon_error.png")
				.createImage();
		// An image created with createImage must be disposed by its creator, so it is freed when
		// this composite goes away; lblError only references it.
		addDisposeListener(e ->
		{
			if(errorIcon != null)
			{
				errorIcon.dispose();
				errorIcon = null;
			}
		});
		lblError.setImage(errorIcon);
		lblError.setVisible(false);

		tableViewer = new TableViewer(grpUuid, SWT.BORDER | SWT.FULL_SELECTION
				| SWT.CHECK);
		tableUUID = tableViewer.getTable();
		// Check box toggles arrive as selection events carrying the item, so this one listener
		// records check changes; a plain row click re-applies the item's current state.
		tableUUID.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				tableServideSelected(e);
			}
		});
		tableUUID.setBounds(10, 23, 415, 108);

		tableViewer.setLabelProvider(new IncludedServiceTableLabelProvider());
		tableViewer.setContentProvider(new ArrayContentProvider());

		txtHelp = new Text(sashForm, SWT.BORDER | SWT.MULTI);
		txtHelp.setText(Messages.scfgComponentTextHelp);
		txtHelp.setEditable(false);

		sashForm.setWeights(new int[] { 1, 1 });

		// Loads the rows, check marks and error state from the status before the composite is
		// first shown.
		refresh();
	}

	private void refresh() {
		boolean checked = status.getCheckStatus();

		// An unchecked status disables the table but keeps its rows and marks visible.
		tableUUID.setEnabled(checked);
		updateServiceTable();
		updateError();
	}

	private void updateServiceTable() {
		List<ServiceData> list = profileData.getServices();
		// The content provider supplies only the services, not their check state.
		tableViewer.setInput(list);
		
		// Force to notify the tool to display the check data.
		for (TableItem item : tableViewer.getTable().getItems()) {
			if (item.getData() instanceof ServiceData) {
				String uuid = ((ServiceData) item.getData()).getUuid();
				// Rows are matched by UUID, so services sharing a UUID are checked or unchecked
				// together.
				boolean checked = status.getCheckedServiceSet().contains(uuid);
				item.setChecked(checked);
			}
		}
		
		tableViewer.refresh();
	}

	private void tableServideSelected(SelectionEvent e) {
		boolean isCheck = ((TableItem) e.item).getChecked();
		// Uses e.item, the row that was toggled, rather than the table's current selection.
		ServiceData checkService = (ServiceData) e.item.getData();
		if (isCheck) {
			status.addCheckedService(checkService.getUuid());
		} else {
			status.removeCheckedService(checkService.getUuid());
		}
		
		updateError();
		// Notifies only after the status and error icon are updated, so the parent sees the new
		// checked set.
		customProfileComposite.notifyAdvertiseScanDataChanaged();
	}

	/**
	 * The table declares no columns, so only index 0 is requested; other indices fall back to
	 * toString.
	 */
	private class IncludedServiceTableLabelProvider extends LabelProvider
			implements ITableLabelProvider {

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java
		 * .lang.Object, int)
		 */
		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.
		 * lang.Object, int)
		 */
		@Override
		public String getColumnText(Object element, int columnIndex) {
			if (columnIndex == 0 && element instanceof ServiceData) {
				return ((ServiceData) element).getName();
			}

			return element.toString();
		}

	}
	
	private void updateError()
	{
		String msg = null;
		// A null message both hides the label and clears its tooltip.
		if( status.isAllDataOver31() )
		{
			msg = status.getAllDataOver31Message();
		}
		
		lblError.setToolTipText(msg);
		lblError.setVisible(msg != null);
	}
	
	/**
	 * Runs the same refresh as the constructor, for when the parent asks for the content to be
	 * reloaded.
	 */
	@Override
	public void refreshContent() {
		refresh();
	}
}
