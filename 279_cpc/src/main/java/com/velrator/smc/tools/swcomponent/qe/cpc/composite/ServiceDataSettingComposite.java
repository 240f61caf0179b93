package com.velrator.smc.tools.swcomponent.qe.cpc.composite;

import com.velrator.smc.tools.swcomponent.qe.cpc.CpcPlugin;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.BleProfileManager;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.BleProfileManager.SecurityLevel;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.ErrorCodeData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.ProfileData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.ProfileUtil;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.ServiceData;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

public class ServiceDataSettingComposite extends Composite {
    // Widgets.
    private Text nameText;
    /**
     * Holds the UUID text; its content decides which entry of uuidFormatCombo refreshContent
     * selects.
     */
    private Text uuidText;
    private Text abbreviationText;

    // Related data.
    private ServiceData serviceData;

    // Widgets.
    private Table errorCodeTable; 
    /**
     * Viewer over the service's error code list; its table has a name column and a code column,
     * each with its own editing support.
     */
    private TableViewer tableViewer;

    /**
     * Index 0 is the 128-bit entry and index 1 the 16-bit entry; uuidFormatComboSelected and
     * refreshContent both rely on this order.
     */
    private Combo uuidFormatCombo;

    private Button btnAdd;
    private Button btnDelete;
    private Button btnCustomize;

    private Label lblErrorCommunicationRole;
    private Label lblErrorName;
    /**
     * One image shared by all five error labels; it is created once in the constructor and
     * disposed only in the dispose listener.
     */
    private Image errorIcon;
    private Label lblErrorUuid;
    private Label lblErrorAbbreviation;
    private Label lblErrorErrorCode;

    /**
     * Receives every change notification from this form; the form never refreshes the profile tree
     * or content itself and relies on these calls instead.
     */
    private BleCustomProfileComposite customProfileComposite;

    private Label lblDescription;
    private Text textDescription;

    private Label lblAuxProperties;
    private Table tableAuxProperties2;
    private TableViewer tableViewerAuxProperties2;
    private TableColumn tblclmnProperty;
    /**
     * Created lazily by AuxProperties2TableLabelProvider the first time a checked or unchecked row
     * is drawn, and disposed together with errorIcon.
     */
    private Image checkImage;
    private Image uncheckImage;

    /**
     * Row container that keeps the server and client check boxes side by side in the two middle
     * grid columns.
     */
    private Composite composite;
    private Button btnCheckServer;
    private Button btnCheckClient;

    private Label lblIncluded;
    private Table tableIncluded;
    private TableViewer tableViewerIncluded;

    /**
     * True only while refreshContent runs. Setting the text of an SWT Text fires its modify
     * listeners, so without this flag every refresh would report a profile content change for the
     * name, UUID, abbreviation and description.
     */
    private boolean isInRefreshContent;

    private Button btnSecurityLevel1;
    private Button btnSecurityLevel2;
    private Button btnSecurityLevel3;
    private Button btnSecurityLevel4;

    /**
     * Keeps the data and the parent editor, builds the widgets row by row, and fills them from the
     * data at the end, so the ServiceData must be ready and its parent must be a ProfileData
     * before construction.
     */
    public ServiceDataSettingComposite(Composite parent, int style, ServiceData data, BleCustomProfileComposite customProfileComposite) {
        super(parent, style);

        this.serviceData = data;
        this.customProfileComposite = customProfileComposite;
        
        // Each row spans four columns: a label, an editor spanning two columns, and an error
        // label. Rows without an error label get an empty Label as filler so the next row begins
        // in the first column.
        setLayout(new GridLayout(4, false));
        
        // Shown only for SIG-adopted services (see refreshContent); it turns the service into a
        // custom service so its fields become editable.
        btnCustomize = new Button(this, SWT.NONE);
        btnCustomize.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                btnCustomizeSelected();
            }
        });
        btnCustomize.setText(Messages.scfgComponentButtonCustomize);
        
        composite = new Composite(this, SWT.NONE);
        composite.setLayout(new RowLayout(SWT.HORIZONTAL));
        composite.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
        
        btnCheckServer = new Button(composite, SWT.CHECK);
        btnCheckServer.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
            	// The source's current check state is stored, then the parent is notified and the
            	// communication role error is checked again, because the server and client flags
            	// together decide that error.
            	Button source = (Button) e.getSource();
            	getService().setOutputServerSource(source.getSelection());
            	customProfileComposite.notifyProfileContentChanged();
            	customProfileComposite.notifyTreeContextChanged();
            	updatelblErrorCommunicationRole();
            }
        });
        btnCheckServer.setText(Messages.scfgComponentCheckServer);
        
        btnCheckClient = new Button(composite, SWT.CHECK);
        btnCheckClient.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
            	Button source = (Button) e.getSource();
            	getService().setOutputClientSource(source.getSelection());
            	customProfileComposite.notifyProfileContentChanged();
            	customProfileComposite.notifyTreeContextChanged();
            	updatelblErrorCommunicationRole();
            }
        });
        btnCheckClient.setText(Messages.scfgComponentCheckClient);
        
        // Fourth cell of the first row; it marks a communication role error taken from the server
        // and client flags.
        lblErrorCommunicationRole = new Label(this, SWT.NONE);
        
        Label nameLabel = new Label(this, SWT.NONE);
        nameLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        nameLabel.setText(Messages.scfgComponentTextName);
        
        nameText = new Text(this, SWT.BORDER);
        nameText.addModifyListener(this::nameTextModifyText);
        nameText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
        
        lblErrorName = new Label(this, SWT.NONE);
        
        Label uuidLabel = new Label(this, SWT.NONE);
        uuidLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        uuidLabel.setText(Messages.scfgComponentTextUuid);
        
        uuidText = new Text(this, SWT.BORDER);
        uuidText.addModifyListener(this::uuidTextModifyText);
        uuidText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        
        // Read only, so the user can only pick an entry; picking one replaces the UUID with a
        // fresh random value of that size.
        uuidFormatCombo = new Combo(this, SWT.READ_ONLY);
        uuidFormatCombo.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                uuidFormatComboSelected(e);
            }
        });
        uuidFormatCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        
        lblErrorUuid = new Label(this, SWT.NONE);
        
        Label lblAbbreviation = new Label(this, SWT.NONE);
        lblAbbreviation.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblAbbreviation.setText(Messages.scfgComponentTextAbbreviation);
        
        abbreviationText = new Text(this, SWT.BORDER);
        abbreviationText.addModifyListener(this::abbreviationTextModifyText);
        // Every keystroke or paste passes through abbreviationTextVerifyText before the text
        // changes, so the modify listener only ever sees accepted characters.
        abbreviationText.addVerifyListener(this::abbreviationTextVerifyText);
        abbreviationText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
        
        lblErrorAbbreviation = new Label(this, SWT.NONE);
        
        lblDescription = new Label(this, SWT.NONE);
        lblDescription.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblDescription.setText(Messages.scfgComponentTextDescription);
        
        textDescription = new Text(this, SWT.BORDER);
        textDescription.addModifyListener(this::descriptionTextModifyText);
        textDescription.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
        new Label(this, SWT.NONE);
        
        lblAuxProperties = new Label(this, SWT.NONE);
        lblAuxProperties.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblAuxProperties.setText(Messages.scfgComponentTableAuxProperties2);
        
        // Single-column table listing every auxiliary property offered by BleProfileManager; the
        // check state of a row shows whether the service has that property.
        tableViewerAuxProperties2 = new TableViewer(this, SWT.BORDER | SWT.FULL_SELECTION);
        tableAuxProperties2 = tableViewerAuxProperties2.getTable();
        tableAuxProperties2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));
        
        TableViewerColumn tableViewerColumnPropertyName = new TableViewerColumn(tableViewerAuxProperties2, SWT.NONE);
        tableViewerColumnPropertyName.setEditingSupport(new AuxPropertiesEditingSupport(tableViewerAuxProperties2));
        
        tblclmnProperty = tableViewerColumnPropertyName.getColumn();
        tblclmnProperty.setWidth(100);
        tblclmnProperty.setText("Property");
        // The input is the element list built near the end of the constructor;
        // refreshAuxPropertiesTableViewer casts that input back to a List.
        tableViewerAuxProperties2.setContentProvider(new ArrayContentProvider());
        tableViewerAuxProperties2.setLabelProvider(new AuxProperties2TableLabelProvider());

        new Label(this, SWT.NONE);
        
        Label lblSecurityLevel = new Label(this, SWT.NONE);
        lblSecurityLevel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblSecurityLevel.setText(Messages.scfgComponentGroupSecurityLevel);
        
        // SWT radio buttons that share a parent exclude one another, so this group holds only the
        // four security level buttons.
        Composite groupSecurityLevel = new Composite(this, SWT.BORDER);
        groupSecurityLevel.setLayout(new GridLayout(1, false));
        groupSecurityLevel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
        
        btnSecurityLevel1 = new Button(groupSecurityLevel, SWT.RADIO);
        btnSecurityLevel1.addSelectionListener(new SelectionAdapter() {
        	@Override
        	public void widgetSelected(SelectionEvent e) {
        		// Each radio writes its own level into the service; refreshSecurityLevel performs
        		// the opposite step when content is reloaded.
        		serviceData.setSecurityLevel(SecurityLevel.LEVEL1);
                customProfileComposite.notifyProfileContentChanged();
        	}
        });
        btnSecurityLevel1.setText(Messages.scfgComponentRadioSecurityLevel1);
        
        btnSecurityLevel2 = new Button(groupSecurityLevel, SWT.RADIO);
        btnSecurityLevel2.addSelectionListener(new SelectionAdapter() {
        	@Override
        	public void widgetSelected(SelectionEvent e) {
        		serviceData.setSecurityLevel(SecurityLevel.LEVEL2);
                customProfileComposite.notifyProfileContentChanged();
        	}
        });
        btnSecurityLevel2.setText(Messages.scfgComponentRadioSecurityLevel2);
        
        btnSecurityLevel3 = new Button(groupSecurityLevel, SWT.RADIO);
        btnSecurityLevel3.addSelectionListener(new SelectionAdapter() {
        	@Override
        	public void widgetSelected(SelectionEvent e) {
        		serviceData.setSecurityLevel(SecurityLevel.LEVEL3);
                customProfileComposite.notifyProfileContentChanged();
        	}
        });
        btnSecurityLevel3.setText(Messages.scfgComponentRadioSecurityLevel3);
        
        btnSecurityLevel4 = new Button(groupSecurityLevel, SWT.RADIO);
        btnSecurityLevel4.addSelectionListener(new SelectionAdapter() {
        	@Override
        	public void widgetSelected(SelectionEvent e) {
        		serviceData.setSecurityLevel(SecurityLevel.LEVEL4);
                customProfileComposite.notifyProfileContentChanged();
        	}
        });
        btnSecurityLevel4.setText(Messages.scfgComponentRadioSecurityLevel4);
        new Label(this, SWT.NONE);
        
        lblIncluded = new Label(this, SWT.NONE);
        lblIncluded.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblIncluded.setText(Messages.scfgComponentGroupIncluded);
        
        // SWT.CHECK gives every row a check box; tableIncludedServideSelected handles its toggles
        // and refreshIncludedServiceTableViewer sets the states.
        tableViewerIncluded = new TableViewer(this, SWT.BORDER | SWT.CHECK | SWT.FULL_SELECTION);
        tableIncluded = tableViewerIncluded.getTable();
        tableIncluded.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                tableIncludedServideSelected(e);
            }
        });
        tableIncluded.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));
        tableViewerIncluded.setLabelProvider(new IncludedServiceTableLabelProvider());
        tableViewerIncluded.setContentProvider(new ArrayContentProvider());
        new Label(this, SWT.NONE);
        
        Label lblErrorCodes = new Label(this, SWT.NONE);
        // Spans two rows so that it sits beside both the add and delete button row and the error
        // code table underneath.
        lblErrorCodes.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 2));
        lblErrorCodes.setText(Messages.scfgComponentTableErrorCode);
        
        Composite filedEditComposite = new Composite(this, SWT.NONE);
        filedEditComposite.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
        filedEditComposite.setLayout(new RowLayout(SWT.HORIZONTAL));
        
        btnAdd = new Button(filedEditComposite, SWT.NONE);
        btnAdd.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                btnAddSelected();
            }
        });
        btnAdd.setImage(PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJ_ADD));
        
        btnDelete = new Button(filedEditComposite, SWT.NONE);
        btnDelete.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                btnDeleteSelected();
            }
        });
        
        // The error code table starts in the second column of its row because the first column is
        // still taken by lblErrorCodes from the row above.
        tableViewer = new TableViewer(this, SWT.FULL_SELECTION | SWT.BORDER);
        
        errorCodeTable = tableViewer.getTable();
        errorCodeTable.setHeaderVisible(true);
        GridData gdErrorCodeTable = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);
        // Size hints give the table a fixed starting size in place of one taken from its current
        // row count, which can be zero.
        gdErrorCodeTable.heightHint = 200;
        gdErrorCodeTable.widthHint = 200;
        errorCodeTable.setLayoutData(gdErrorCodeTable);
        
        TableViewerColumn tableViewerColumn = new TableViewerColumn(tableViewer, SWT.NONE);
        tableViewerColumn.setEditingSupport(new ErrorNameEditingSupport(tableViewer));
        TableColumn tblclmnName = tableViewerColumn.getColumn();
        tblclmnName.setWidth(100);
        tblclmnName.setText(Messages.scfgComponentTblColTextEcName);
        
        TableViewerColumn tableViewerColumnCode = new TableViewerColumn(tableViewer, SWT.NONE);
        tableViewerColumnCode.setEditingSupport(new ErrorCodeEditingSupport(tableViewer));
        TableColumn tblclmnCode = tableViewerColumnCode.getColumn();
        tblclmnCode.setWidth(100);
        tblclmnCode.setText(Messages.scfgComponentTblColComboEcCode);
        tableViewer.setLabelProvider(new TableLabelProvider());
        tableViewer.setContentProvider(new ArrayContentProvider());
        
        lblErrorErrorCode = new Label(this, SWT.NONE);
        lblErrorErrorCode.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
        
        // createImage allocates an image the program must dispose itself, so the dispose listener
        // below frees it along with the two check box images.
        errorIcon = CpcPlugin.getImageDescriptor("resource/icons/Icon_error.png").createImage();

        // Runs once when the composite is disposed. Setting each field to null means getCheckImage
        // will not hand out a disposed image, and its isDisposed guard stops it from creating new
        // images afterwards.
        addDisposeListener(e -> {
        	if (errorIcon != null) {
        		errorIcon.dispose();
        		errorIcon = null;
        	}
        	if (checkImage != null) {
        		checkImage.dispose();
        		checkImage = null;
        	}
        	if (uncheckImage != null) {
        		uncheckImage.dispose();
        		uncheckImage = null;
        	}
        });
        
        lblErrorCommunicationRole.setImage(errorIcon);
        lblErrorName.setImage(errorIcon);
        lblErrorUuid.setImage(errorIcon);
        lblErrorAbbreviation.setImage(errorIcon);
        lblErrorErrorCode.setImage(errorIcon);
        
        // Error labels start hidden; updateAllLableError, called at the end of refreshContent,
        // shows those whose field currently has an error.
        lblErrorCommunicationRole.setVisible(false);
        lblErrorName.setVisible(false);
        lblErrorUuid.setVisible(false);
        lblErrorAbbreviation.setVisible(false);
        lblErrorErrorCode.setVisible(false);
        
        btnDelete.setImage(PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_TOOL_DELETE));
        
        uuidFormatCombo.setItems(new String[] {Messages.scfgComponentItemUuid128bits, Messages.scfgComponentItemUuid16bits});
        uuidFormatCombo.select(0);
        
        // Each available property name becomes a row object carrying its own selected flag, so the
        // table can show check state without writing to the service until the user edits a cell.
        List<IAuxProperties2Element> elementList = new ArrayList<>();
        elementList.addAll(BleProfileManager.getInstance().getAvailableAuxProperties2WithoutEncryption().stream()
                .map(s -> new AuxProperties2Element(s))
                .collect(Collectors.toList()));
        tableViewerAuxProperties2.setInput(elementList);
        tableViewerAuxProperties2.getTable().pack();
        
        // Must come last: it reads and writes most of the widgets created above, including the aux
        // property input that was just set.
        refreshContent();
    }

    /**
     * Copies the service into the widgets, then recomputes enabled states and error labels and
     * notifies the parent. It is called from the constructor and after the service becomes custom,
     * so any new field must be loaded here to appear on both paths.
     */
    private void refreshContent() {
        isInRefreshContent = true;
        
        String s;

        s = serviceData.getName();
        nameText.setText(s != null ? s : "");

        s = serviceData.getUuid();
        uuidText.setText((s != null) ? s : "");
        // UUIDs of at most six characters select the 16-bit entry, and longer or null ones select
        // the 128-bit entry. Using select does not fire the combo's selection listener, so the
        // stored UUID is kept rather than replaced by a random one.
        if ((s != null) && (s.length() <= 6)) {
            uuidFormatCombo.select(1);
        }
        else {
            uuidFormatCombo.select(0);
        }

        s = serviceData.getAbbreviation();
        abbreviationText.setText(s != null ? s : "");

        s = serviceData.getDescription();
        textDescription.setText(s != null ? s : "");

        // Setting the input rebuilds the error code rows from the service's current list.
        tableViewer.setInput(serviceData.getErrorCodes());
        
        refreshSecurityLevel();
        
        refreshAuxPropertiesTableViewer();

        // Checkbox output source
        btnCheckServer.setSelection(serviceData.isOutputServerSource());
        btnCheckClient.setSelection(serviceData.isOutputClientSource());
        refreshIncludedServiceTableViewer();

        // A SIG-adopted service is read only in this form apart from the security level, aux
        // properties, included services and output flags; btnCustomize is visible only in that
        // state so the user can make it editable.
        boolean isAdopted = serviceData.isSigAdopted();
        nameText.setEnabled(!isAdopted);
        uuidText.setEnabled(!isAdopted);
        uuidFormatCombo.setEnabled(!isAdopted);
        abbreviationText.setEnabled(!isAdopted);
        textDescription.setEnabled(!isAdopted);
        btnAdd.setEnabled(!isAdopted);
        btnDelete.setEnabled(!isAdopted);
        tableViewer.getTable().setEnabled(!isAdopted);
        btnCustomize.setVisible(isAdopted);
        
        // Packing the only aux column fits its width to the property names and check images once
        // they are drawn.
        tableViewerAuxProperties2.getTable().getColumn(0).pack();
        
        // Server and client flags can change only when the service is neither a SIG-adopted GAP
        // service nor a SIG-adopted GATT service.
        boolean canChangeCheckServerClient = !getService().isSigAdoptedGapService() && !getService().isSigAdoptedGattService();
        btnCheckServer.setEnabled(canChangeCheckServerClient);
        btnCheckClient.setEnabled(canChangeCheckServerClient);
        
        updateAllLableError();
        
        // The boolean overload is used here and the other listeners call the overload without
        // arguments; the tree context is still refreshed so the service's entry there matches the
        // loaded values.
        customProfileComposite.notifyProfileContentChanged(false);
        customProfileComposite.notifyTreeContextChanged();
        // Cleared last, after the parent has been notified, so the modify listeners fired by the
        // setText calls above all saw it set.
        isInRefreshContent = false;
    }
    
   /**
    * Marks each row selected when the service's aux property list contains its name, then redraws
    * so the check images follow. The input is assumed to be a List, as the constructor sets it.
    */
   private void refreshAuxPropertiesTableViewer() {
        Object obj = tableViewerAuxProperties2.getInput();
        List<?> list = (List<?>) obj;
        for (Object element: list) {
            if (element instanceof AuxProperties2Element) {
                AuxProperties2Element prop = (AuxProperties2Element)element;
                prop.setPropertySelected(serviceData.getAuxProperties2().contains(prop.getPropertyName()));
            }
        }
        tableViewerAuxProperties2.refresh();
    }

    /**
     * At most one button ends up selected; if the level matches none of the four, all are left
     * unselected. Setting the selection this way does not trigger the radio listeners.
     */
    private void refreshSecurityLevel() {
        SecurityLevel level = serviceData.getSecurityLevel();
        
        btnSecurityLevel1.setSelection(level == SecurityLevel.LEVEL1);
        btnSecurityLevel2.setSelection(level == SecurityLevel.LEVEL2);
        btnSecurityLevel3.setSelection(level == SecurityLevel.LEVEL3);
        btnSecurityLevel4.setSelection(level == SecurityLevel.LEVEL4);
    }

    /**
     * Offers every other service of the same profile as a possible included service. The list is
     * copied before this service is removed so the profile's own list stays intact and a service
     * never appears as its own candidate.
     */
    private void refreshIncludedServiceTableViewer() {
        ProfileData pd = (ProfileData) getService().getParent();
        List<ServiceData> list = new ArrayList<>(pd.getServices());
        list.remove(getService());
        tableViewerIncluded.setInput(list);

        // Check states can only be set after setInput has created the table items; each item's
        // data is the ServiceData it shows.
        List<ServiceData> included = getService().getIncludedServices(list);
        for (TableItem ti: tableIncluded.getItems()) {
            ti.setChecked(included.contains(ti.getData()));
        }
    }
    
    /**
     * A row toggle arrives as a selection event whose detail is SWT.CHECK and item is the toggled
     * row; a plain row selection has no such detail and is ignored.
     */
    private void tableIncludedServideSelected(SelectionEvent e) {
        if ((e.detail == SWT.CHECK) && (e.item instanceof TableItem)) {
            TableItem ti = (TableItem) e.item;
            ServiceData sd = (ServiceData) ti.getData();

            // The item's check state already shows the new value when this event arrives, so it
            // decides whether to add or remove.
            if (ti.getChecked()) {
                getService().addIncludedService(sd);
            }
            else {
                getService().removeIncludedService(sd);
            }
            customProfileComposite.notifyTreeContextChanged();
            customProfileComposite.notifyProfileContentChanged();
        }
    }

    /**
     * After the conversion the whole form is reloaded so its enabled states and the Customize
     * button follow the service's new state.
     */
    private void btnCustomizeSelected() {
        serviceData.toCustomService();
        refreshContent();
        customProfileComposite.notifyProfileContentChanged();
    }
    
    /**
     * Stores the name, then shows or hides the name error icon with the service's message. The
     * tree is updated even during a refresh, while the content notification is held back until
     * refreshContent ends.
     */
    private void nameTextModifyText(ModifyEvent e) {
        Text text = (Text) e.widget;
        String name = text.getText();
        this.getService().setName(name);
        
        boolean err = this.getService().hasErrorForName();
        lblErrorName.setVisible(err);
        if (err) {
            lblErrorName.setToolTipText(getService().getErrorMessageForName());
        }
        
        customProfileComposite.notifyTreeContextChanged();
        if (!isInRefreshContent) {
            customProfileComposite.notifyProfileContentChanged();
        }
    }

    /**
     * Works like nameTextModifyText for the UUID; it also runs when uuidFormatComboSelected sets a
     * generated UUID, which then writes the same value a second time.
     */
    private void uuidTextModifyText(ModifyEvent e) {
        Text text = (Text) e.widget;
        serviceData.setUuid(text.getText());
        
        boolean err = getService().hasErrorForUuid();
        lblErrorUuid.setVisible(err);
        if (err) {
            lblErrorUuid.setToolTipText(getService().getErrorMessageForUuid());
        }
        
        customProfileComposite.notifyTreeContextChanged();
        if (!isInRefreshContent) {
            customProfileComposite.notifyProfileContentChanged();
        }
    }

    /**
     * Switching the format discards the current UUID and generates a random one of the chosen
     * size. For example, choosing index 1 puts a new 16-bit value into the text, and on the next
     * refresh that short value selects index 1 again.
     */
    private void uuidFormatComboSelected(SelectionEvent e) {
        Combo combo = (Combo)e.widget;
        int index = combo.getSelectionIndex();

        if (index == 0) {
            String s = ProfileUtil.createRandomUuid128bit();
            uuidText.setText(s);
            serviceData.setUuid(s);
        }
        else if (index == 1) {
            String s = ProfileUtil.createRandomUuid16bit();
            uuidText.setText(s);
            serviceData.setUuid(s);
        }
        else {
            // Only the two entries set in the constructor exist, so no other index is expected
            // here.
            assert false; 
        }
        
        customProfileComposite.notifyTreeContextChanged();
        customProfileComposite.notifyProfileContentChanged();
    }

    /**
     * Same pattern as the name: store, validate, show or hide the error icon, update the tree, and
     * report content only outside a refresh.
     */
    private void abbreviationTextModifyText(ModifyEvent e) {
        Text text = (Text) e.widget;
        serviceData.setAbbreviation(text.getText());
        
        boolean err = getService().hasErrorForAbbreviation();
        lblErrorAbbreviation.setVisible(err);
        if (err) {
            lblErrorAbbreviation.setToolTipText(getService().getErrorMessageForAbbreviation());
        }
        
        customProfileComposite.notifyTreeContextChanged();
        if (!isInRefreshContent) {
            customProfileComposite.notifyProfileContentChanged();
        }
    }

    /**
     * Deleting sends an empty text that matches the pattern, so removal is always accepted. Typing
     * '-' gives text "-" with a non-control character and is rejected; a pasted "ab-c" arrives
     * with character 0 and is rejected as a whole.
     */
    private void abbreviationTextVerifyText(VerifyEvent e) {
        final char c = e.character;
        final String s = e.text;
        // Accept a-z, A-Z, 0-9, _, <Space>; other text is only let through for ISO control keys.
        // When pasting, c == 0 and the text itself decides.
        if (!s.matches("[a-zA-Z0-9_ ]*") && (c == '\0' || !Character.isISOControl(c))) { //$NON-NLS-1$
            e.doit = false;
        }
    }
    
    /**
     * The description is never validated, so it has no error label and only the content
     * notification is sent.
     */
    private void descriptionTextModifyText(ModifyEvent e) {
        Text text = (Text) e.widget; 
        serviceData.setDescription(text.getText());
        if (!isInRefreshContent) {
            customProfileComposite.notifyProfileContentChanged();
        }
    }
    
    @Override
    protected void checkSubclass() {
        // disable the check that prevents subclassing of SWT components
    }
    
    /**
     * Appends an ErrorCodeData with its default values and checks the error code list again, since
     * a new entry can add or clear an error. The final refresh makes the viewer re-read its input
     * so the new row appears.
     */
    private void btnAddSelected() {
        getService().addErrorCode(new ErrorCodeData());
        
        boolean err = getService().hasErrorForErrorCodes();
        lblErrorErrorCode.setVisible(err);
        if (err) {
            lblErrorErrorCode.setToolTipText(getService().getErrorMessageForErrorCodes());
        }
        
        customProfileComposite.notifyTreeContextChanged();
        customProfileComposite.notifyProfileContentChanged();
        
        tableViewer.refresh();
    }
    
    /**
     * Removes every selected ErrorCodeData. With an empty selection nothing is removed, but
     * validation, notifications and the table refresh still run.
     */
    private void btnDeleteSelected() {
        IStructuredSelection selection = tableViewer.getStructuredSelection();

        if (selection != null && !selection.isEmpty()) {
            for (Object item: selection.toArray()) {
                if (item instanceof ErrorCodeData) {
                    ErrorCodeData ecd = (ErrorCodeData) item;
                    getService().removeErrorCode(ecd);
                }
            }
        }
        
        boolean err = getService().hasErrorForErrorCodes();
        lblErrorErrorCode.setVisible(err);
        if (err) {
            lblErrorErrorCode.setToolTipText(getService().getErrorMessageForErrorCodes());
        }
        
        customProfileComposite.notifyTreeContextChanged();
        customProfileComposite.notifyProfileContentChanged();
        
        tableViewer.refresh();
    }
    
    /**
     * Edits the code column with a combo of the 32 codes 0x80 to 0x9f. The combo works in indexes,
     * so this class converts by adding or subtracting 0x80.
     */
    private class ErrorCodeEditingSupport extends EditingSupport
    {
        private final TableViewer viewer;
        private final CellEditor editor;
        private final String[] errorCodeItems;

        /**
         * The item list is built once and passed to the combo cell editor, so the editor's index
         * matches the offset from 0x80.
         */
        public ErrorCodeEditingSupport(TableViewer viewer) {
            super(viewer);
            this.viewer = viewer;
            this.errorCodeItems = createErrorCodeItems();
            this.editor = new ComboBoxCellEditor(viewer.getTable(), errorCodeItems);
        }

        @Override
        protected CellEditor getCellEditor(Object element) {
            return editor;
        }

        @Override
        protected boolean canEdit(Object element) {
            return element instanceof ErrorCodeData;
        }

        /**
         * Converts a stored code to a combo index, for example 0x90 (144) to index 16. Codes
         * outside 0x80 to 0x9f map to index 0, so the combo shows the first entry for them.
         */
        @Override
        protected Object getValue(Object element) {
            int val = 0;
            if (element instanceof ErrorCodeData) {
                ErrorCodeData error = (ErrorCodeData) element;
                
                val = error.getCode();
                if (val >= 0x80 && val <= 0x9f) {
                    return val - 0x80;
                }
            }
            return 0;
        }

        /**
         * Converts the index chosen in the combo back into a code, for example index 5 to 0x85. An
         * index outside 0 to 31, such as -1, falls outside the range and leaves the code
         * unchanged, but the row is still redrawn, validated and reported.
         */
        @Override
        protected void setValue(Object element, Object value)
        {
            if (element instanceof ErrorCodeData && value instanceof Integer) {
                ErrorCodeData error = (ErrorCodeData) element;
                int val = (Integer) value;

                val += 0x80;
                if (val >= 0x80 && val <=0x9f) {
                    error.setCode(val);
                }
                viewer.update(element, null);
                
                boolean err = getService().hasErrorForErrorCodes();
                lblErrorErrorCode.setVisible(err);
                if (err) {
                    lblErrorErrorCode.setToolTipText(getService().getErrorMessageForErrorCodes());
                }
                
                customProfileComposite.notifyTreeContextChanged();
                customProfileComposite.notifyProfileContentChanged();
            }
        }

        /**
         * The range end 0xa0 is exclusive, giving the 32 items "128(0x80)" to "159(0x9f)", in the
         * same format TableLabelProvider uses for the code column.
         */
        private String[] createErrorCodeItems()
        {
            List<String> list = IntStream.range(0x80, 0xa0)
                    .mapToObj(i -> Integer.toString(i) + "(0x" + Integer.toString(i, 16) + ")")
                    .collect(Collectors.toList());

            return list.toArray(new String[list.size()]);
        }
    }
    
    /**
     * Edits the name column in place with a plain text editor and checks the whole error code list
     * again after each change, because the service validates the error codes as one group.
     */
    private class ErrorNameEditingSupport extends EditingSupport
    {
        private TableViewer viewer;
        private CellEditor editor;

        public ErrorNameEditingSupport(TableViewer viewer) {
            super(viewer);
            this.viewer = viewer;
            this.editor = new TextCellEditor(viewer.getTable());
        }

        @Override
        protected CellEditor getCellEditor(Object element) {
            return editor;
        }

        @Override
        protected boolean canEdit(Object element) {
            return element instanceof ErrorCodeData;
        }

        /**
         * Non error code rows return null, but canEdit never lets such rows reach the editor.
         */
        @Override
        protected Object getValue(Object element) {
            if (element instanceof ErrorCodeData) {
                ErrorCodeData error = (ErrorCodeData) element;
                return error.getName();
            }
            return null;
        }

        @Override
        protected void setValue(Object element, Object value)
        {
            if (element instanceof ErrorCodeData && value instanceof String) {
                ErrorCodeData error = (ErrorCodeData) element;
                String name = (String) value;
                
                error.setName(name);
                viewer.update(element, null);
                
                boolean err = getService().hasErrorForErrorCodes();
                lblErrorErrorCode.setVisible(err);
                if (err) {
                    lblErrorErrorCode.setToolTipText(getService().getErrorMessageForErrorCodes());
                }
                
                customProfileComposite.notifyTreeContextChanged();
                customProfileComposite.notifyProfileContentChanged();
            }
        }
    }
    
    /**
     * Supplies text for the two error code columns: the name in column 0 and the code in decimal
     * and hexadecimal in column 1, for example code 133 shown as "133(0x85)".
     */
    private class TableLabelProvider extends LabelProvider implements ITableLabelProvider
    {
        @Override
        public Image getColumnImage(Object element, int columnIndex) {
            return null;
        }

        @Override
        public String getColumnText(Object element, int columnIndex) {
            if (element instanceof ErrorCodeData) {
                ErrorCodeData ecd = (ErrorCodeData) element;
                
                if (columnIndex == 0) {
                    return ecd.getName();
                }
                else if (columnIndex == 1) {
                    return Integer.toString(ecd.getCode()) + "(0x" + Integer.toString(ecd.getCode(), 16) + ")";
                }
            }
            // Used for rows that are not error codes and for column indexes beyond the two defined
            // columns.
            return element.toString();
        }
    }

    /**
     * Refreshes the communication role error after a server or client check box change and reports
     * a content change on each call, in addition to the notifications the check box listeners send
     * themselves.
     */
    private void updatelblErrorCommunicationRole() {
        boolean err = this.getService().hasErrorForCommunicationRole();
        lblErrorCommunicationRole.setVisible(err);
        if (err) {
            lblErrorCommunicationRole.setToolTipText(getService().getErrorMessageForCommunicationRole());
        }
        customProfileComposite.notifyProfileContentChanged();
    }
    
    /**
     * Recomputes the five error labels from the service in one pass; refreshContent calls it so
     * icons match freshly loaded data. The tooltip is set only when an error exists, and a hidden
     * label keeps its old text.
     */
    private void updateAllLableError() {
        boolean err = this.getService().hasErrorForCommunicationRole();
        lblErrorCommunicationRole.setVisible(err);
        if (err) {
            lblErrorCommunicationRole.setToolTipText(getService().getErrorMessageForCommunicationRole());
        }
        
        err = this.getService().hasErrorForName();
        lblErrorName.setVisible(err);
        if (err) {
            lblErrorName.setToolTipText(getService().getErrorMessageForName());
        }
        
        err = this.getService().hasErrorForUuid();
        lblErrorUuid.setVisible(err);
        if (err) {
            lblErrorUuid.setToolTipText(getService().getErrorMessageForUuid());
        }
        
        err = this.getService().hasErrorForAbbreviation();
        lblErrorAbbreviation.setVisible(err);
        if (err) {
            lblErrorAbbreviation.setToolTipText(getService().getErrorMessageForAbbreviation());
        }
        
        err = this.getService().hasErrorForErrorCodes();
        lblErrorErrorCode.setVisible(err);
        if (err) {
            lblErrorErrorCode.setToolTipText(getService().getErrorMessageForErrorCodes());
        }
    }
    
    private ServiceData getService() {
        return this.serviceData;
    }

    /**
     * Marker type for rows of the aux property table; the constructor builds a list of this type
     * from AuxProperties2Element instances.
     */
    private interface IAuxProperties2Element {
    }
    
    /**
     * Wraps one property name with a selected flag that mirrors whether the service contains the
     * name. refreshAuxPropertiesTableViewer sets the flag from the service and
     * AuxPropertiesEditingSupport updates it together with the service.
     */
    private class AuxProperties2Element implements IAuxProperties2Element {
        private String propertyName;
        private boolean isPropertySelectedValue;
        
        public AuxProperties2Element(String propertyName) {
            this.propertyName = propertyName;
        }
        
        public String getPropertyName() {
            return this.propertyName;
        }
        
        /**
         * Takes a boxed Boolean, so it must not be passed null; the callers shown pass values
         * produced by contains or by unboxing.
         */
        public void setPropertySelected(Boolean selected) {
            this.isPropertySelectedValue = selected;
        }
        
        public boolean isPropertySelected() {
            return isPropertySelectedValue;
        }
    }
    
    /**
     * Turns a click on the single aux property column into a check toggle that updates both the
     * row flag and the service's aux property list.
     */
    private class AuxPropertiesEditingSupport extends EditingSupport {
        private CheckboxCellEditor checkboxCellEditor;
        private TableViewer viewer;


        public AuxPropertiesEditingSupport(TableViewer viewer) {
            super(viewer);
            this.viewer = viewer;
            checkboxCellEditor = new CheckboxCellEditor(viewer.getTable(), SWT.CHECK);
        }

        @Override
        protected boolean canEdit(Object element) {
            return element instanceof AuxProperties2Element;
        }

        @Override
        protected CellEditor getCellEditor(Object element) {
            if (element instanceof AuxProperties2Element) {
                return checkboxCellEditor;
            }
            return null;
        }

        @Override
        protected Object getValue(Object element) {
            if (element instanceof AuxProperties2Element) {
                AuxProperties2Element prop = (AuxProperties2Element)element;
                return prop.isPropertySelected();
            }
            return null;
        }

        /**
         * A true value adds the property name to the service and a false one removes it. The row
         * is redrawn and the column packed even when the value is not a Boolean, so the image
         * always follows the row's flag.
         */
        @Override
        protected void setValue(Object element, Object value) {
            if (element instanceof AuxProperties2Element && value instanceof Boolean) {
                AuxProperties2Element prop = (AuxProperties2Element)element;
                boolean v = (Boolean) value;
                prop.setPropertySelected(v);
                if (v) {
                    getService().addAuxProperty2(prop.getPropertyName());
                }
                else {
                    getService().removeAuxPropety2(prop.getPropertyName());
                }
            }
            viewer.update(element, null);
            viewer.getTable().getColumn(0).pack();
            customProfileComposite.notifyProfileContentChanged();
        }
    }
    
    /**
     * Draws each aux property row as a check image followed by the property name, taking the image
     * choice from the row's selected flag.
     */
    private class AuxProperties2TableLabelProvider extends LabelProvider implements ITableLabelProvider {

        @Override
        public Image getColumnImage(Object element, int columnIndex) {
            if (element instanceof AuxProperties2Element) {
                AuxProperties2Element prop = (AuxProperties2Element)element;
                return getCheckImage(prop.isPropertySelected());
            }
            return null;
        }

        @Override
        public String getColumnText(Object element, int columnIndex) {
            if (element instanceof AuxProperties2Element) {
                AuxProperties2Element prop = (AuxProperties2Element)element;
                return prop.getPropertyName();
            }
            return element.toString();
        }

        /**
         * isDisposed here is the enclosing composite's. After disposal it returns null, so no new
         * image is created once the dispose listener has already freed the others; before that,
         * each of the two images is created on first use and reused later.
         */
        private Image getCheckImage(boolean checked) {
            if (isDisposed()) {
                return null;
            }
            if (checked) {
                if (checkImage == null) {
                    checkImage = CpcPlugin.getImageDescriptor("resource/icons/checkbox_checked.png").createImage();
                }
                return checkImage;
            }
            else {
                if (uncheckImage == null) {
                    uncheckImage = CpcPlugin.getImageDescriptor("resource/icons/checkbox_unchecked.png").createImage();
                }
                return uncheckImage;
            }
        }
    }

    /**
     * Shows each candidate service by its name in the included services table; the check boxes are
     * handled by the table itself.
     */
    private class IncludedServiceTableLabelProvider extends LabelProvider implements ITableLabelProvider {

        @Override
        public Image getColumnImage(Object element, int columnIndex) {
            return null;
        }

        @Override
        public String getColumnText(Object element, int columnIndex) {
            if (columnIndex == 0 && element instanceof ServiceData) {
                ServiceData sd = (ServiceData) element;
                return sd.getName();
            }
            // Non-ServiceData rows, or a column other than 0, fall back to toString.
            return element.toString();
        }
        
    }
}
