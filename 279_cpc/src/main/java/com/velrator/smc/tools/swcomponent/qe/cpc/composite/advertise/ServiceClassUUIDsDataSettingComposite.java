/*
 * Lets the user tick which services of the profile go into the advertising data as service class
 * UUIDs. Table rows come from profileData.getServices(). The chosen services are kept as UUID
 * strings in the checked-service collection of ServiceClassUUIDsStatus. refresh enables the table
 * from the status check flag, rebuilds the rows and ticks each row whose UUID is in that
 * collection. Toggling a row updates the collection, re-evaluates the warning and notifies the
 * parent BleCustomProfileComposite. There is no format check here; the only message is the
 * combined-size warning from status.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise;

import com.velrator.smc.tools.swcomponent.qe.cpc.CpcPlugin;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.BleCustomProfileComposite;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.ProfileData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.ServiceData;
import com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise.ServiceClassUUIDsStatus;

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

public class ServiceClassUUIDsDataSettingComposite extends Composite
    implements BleCustomProfileComposite.IContentRefreshable {
  
  private Table tableServiceName;

  private Text txtHalp;
  private SashForm sashForm;
  private Group groupSeriviceName;
  private TableViewer tableViewer;
  /**
   * Source of the table rows, re-read on every refresh.
   */
  private ProfileData profileData;
  /**
   * Holds the check flag and the collection of chosen service UUIDs that this composite edits.
   */
  private ServiceClassUUIDsStatus status;
  private Image errorIcon;
  private Label lblError;
  
  /**
   * Parent editor, notified after each change to the chosen services.
   */
  private BleCustomProfileComposite customProfileComposite;

  /**
   * Constructor
   */
  public ServiceClassUUIDsDataSettingComposite(Composite parent, int style, ProfileData profileData,
      ServiceClassUUIDsStatus nameStatus, BleCustomProfileComposite customProfileComposite) {
    super(parent, style);
    
    this.profileData = profileData;
    this.status = nameStatus;
    
    // setup UI
    setLayout(new GridLayout(1, false));
    
    this.customProfileComposite = customProfileComposite;
    
    sashForm = new SashForm(this, SWT.VERTICAL);
    sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

    groupSeriviceName = new Group(sashForm, SWT.NONE);
    groupSeriviceName.setText(Messages.scfgComponentGroupService);
    // A null layout makes the group place the error icon and the table purely by their fixed
    // bounds.
    groupSeriviceName.setLayout(null);

    lblError = new Label(groupSeriviceName, SWT.NONE);
    lblError.setBounds(90, 0, 19, 15);

    errorIcon = CpcPlugin.getImageDescriptor("resource/icons/Icon_error.png").createImage();
    // The icon is created for this instance and must be disposed by it. Clearing the field avoids
    // disposing it twice.
    addDisposeListener(e -> {
      if (this.errorIcon != null) {
        this.errorIcon.dispose();
        this.errorIcon = null;
      }
    });
    lblError.setImage(errorIcon);
    lblError.setVisible(false);    

    // SWT.CHECK gives each row a check box. The viewer's underlying table is the widget that gets
    // the listener and the bounds.
    tableViewer = new TableViewer(groupSeriviceName, SWT.CHECK | SWT.FULL_SELECTION | SWT.BORDER);
    tableServiceName = tableViewer.getTable();
        
    // widgetSelected fires both for check box toggles and for plain row selection. The handler
    // does not test e.detail, so either way it applies the row's current checked state.
    tableServiceName.addSelectionListener(new SelectionAdapter() {

      @Override
      public void widgetSelected(SelectionEvent e) {
        tableServideSelected(e);
      }
    });
    tableServiceName.setBounds(10, 23, 350, 113);
    
    // Both providers must be set before updateServiceTable calls setInput. ArrayContentProvider
    // takes the List of services as the rows directly.
    tableViewer.setLabelProvider(new IncludedServiceTableLabelProvider());
    tableViewer.setContentProvider(new ArrayContentProvider());
    
    txtHalp = new Text(sashForm, SWT.BORDER | SWT.MULTI | SWT.READ_ONLY | SWT.WRAP | SWT.H_SCROLL | SWT.V_SCROLL);
    txtHalp.setText(Messages.scfgComponentTextServiceClassUUIDsHelp);
    
    // Equal weights give the table group and the help text the same height.
    sashForm.setWeights(new int[] {120, 120});
    refresh();    
    
  }
  
  /**
   * Refresh
   */
  private void refresh() {
    boolean checked = status.getCheckStatus();
    // Disabling the table blocks toggling, but rows and ticks are still rebuilt.
    this.tableServiceName.setEnabled(checked);

    updateServiceTable();
    updateError();
  }  

  /**
   * Update Service Table
   */
  private void updateServiceTable() {
    // Rows are rebuilt from the profile on each refresh, so services added to or removed from it
    // show up.
    List<ServiceData> list = this.profileData.getServices();
    this.tableViewer.setInput(list);
    
    for (TableItem item : this.tableViewer.getTable().getItems()) {
      // Ticks are restored by UUID, not row position. A UUID in the collection that matches no
      // current service stays there and ticks nothing.
      if (item.getData() instanceof ServiceData) {
        String uuid = ((ServiceData)item.getData()).getUuid();

        boolean checked = this.status.getCheckedServiceSet().contains(uuid);
        item.setChecked(checked);
      }
    }
    this.tableViewer.refresh();
  }
  
  private void tableServideSelected(SelectionEvent e) {
    // e.item is the affected row, and its data is the ServiceData the viewer bound to it.
    boolean isCheck = ((TableItem)e.item).getChecked();
    ServiceData checkService = (ServiceData)e.item.getData();
    if (isCheck) {
      this.status.getCheckedServiceSet().add(checkService.getUuid());
    } else {
      this.status.getCheckedServiceSet().remove(checkService.getUuid());
    }
    
    updateError();
    // The parent is told after every toggle so it can react to the changed data.
    this.customProfileComposite.notifyAdvertiseScanDataChanaged();
  }

  /**
   * Service Data Table Label Provider
   */
  private class IncludedServiceTableLabelProvider extends LabelProvider implements ITableLabelProvider {

    @Override
    public Image getColumnImage(Object element, int columnIndex) {
      return null;
    }

    @Override
    public String getColumnText(Object element, int columnIndex) {
      // Only column 0 of a ServiceData shows the service name; anything else falls back to
      // toString.
      if(columnIndex == 0 && element instanceof ServiceData) {
        return ((ServiceData)element).getName();
      }
      return element.toString();
    }
  }
  
  private void updateError() {
    String msg = null;
    // With no typed input to check, the only message is the over-31 warning from status.
    if (status.isAllDataOver31()) {
      msg = status.getAllDataOver31Message();
    }
    lblError.setToolTipText(msg);
    lblError.setVisible(msg != null);
  }  

  @Override
  public void refreshContent() {

    refresh();
  }
}
