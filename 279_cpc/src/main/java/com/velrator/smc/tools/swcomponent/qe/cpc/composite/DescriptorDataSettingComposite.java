/*
 * Presents one descriptor model as a form of text boxes, two checkable property tables and an
 * editable field tree, and writes every edit straight back into that model. The constructor builds
 * the widgets, wires their listeners and ends with refreshContent, which loads the model into the
 * widgets while a flag keeps the modify listeners from reporting those loads as user changes. Each
 * handler updates the model, shows or hides an error icon whose tooltip carries the model's
 * message, and calls the owning profile composite's notify methods. The value text and the field
 * tree feed each other: field edits regenerate the value text, and a user-edited value text is
 * parsed into bytes and pushed into the fields on Enter or focus loss.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.composite;

import com.velrator.smc.tools.swcomponent.qe.cpc.CpcPlugin;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.profile.EnumerationDataWithTreeParent;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.profile.FieldAbbreviationEditingSupport;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.profile.FieldDescriptionEditingSupport;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.profile.FieldFormatEditingSupport;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.profile.FieldNameEditingSupport;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.profile.FieldSizeEditingSupport;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.profile.FieldTreeContentProvider;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.profile.FieldTreeLabelProvider;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.profile.FieldValueEditingSupport;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.BitData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.BleProfileManager;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.DescriptorData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.EnumerationData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.FieldData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.FieldDataWithIndex;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.ProfileUtil;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.ValueSizeType;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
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
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;

/**
 * The form uses a four-column grid where most rows are a right-aligned caption, an input spanning
 * two columns (or the UUID text plus its format combo) and a fourth cell holding either an error
 * icon label or an empty filler label that keeps later rows aligned.
 */
public class DescriptorDataSettingComposite extends Composite {

	private Text nameText;
	private Text uuidText;
	private Text valueText;
	/**
	 * The model being edited; listeners mutate it directly, so there is no separate apply step and
	 * a change takes effect as soon as a widget reports it.
	 */
	private DescriptorData descriptor;
	private TreeViewer treeViewer;
	private Table tableProperties;
	private TableViewer tableViewerProperties;
	private Combo uuidFormatCombo;
	private Text textDbSize;
	private Text textAbbreviation;
	private Text textDescription;
	private Table tableAuxProperties1;
	private TableViewer tableViewerAuxProperties1;
	private Button btnNewField;
	private Button btnAddField;
	private Button btnAddEnumeration;
	private Button btnDelete;
	/**
	 * One image shared by all six error labels; it is created in the constructor and disposed by
	 * this composite's dispose listener.
	 */
	private Image errorIcon;
	private Label lblErrorName;
	private Label lblErrorUuid;
	private Label lblErrorFields;
	private Label lblErrorValue;
	private Label lblErrorAbbreviation;
	/**
	 * Owner told about edits: notifyTreeContextChanged is called on most changes, and
	 * notifyProfileContentChanged only for changes not caused by refreshContent.
	 */
	private BleCustomProfileComposite customProfileComposite;
	/**
	 * True only while refreshContent runs; setText on a Text fires its modify listener, and the
	 * handlers check this flag so that loading the model is not reported as a profile change.
	 */
	private boolean isInRefreshContent;
	
	private Label lblErrorProperties;
	/**
	 * True only inside updateTextValue, so the modify event caused by regenerating the value text
	 * is not taken as a user edit of that text.
	 */
	private boolean isInSetValueTextByFieldValues;
	/**
	 * Set when the user types in the value text; the focus-lost and key handlers consume it to
	 * push the text into the field values once, then clear it.
	 */
	private boolean valueTextModified;

	/**
	 * Constructor
	 * @param parent
	 * @param style
	 * @param data
	 * @param customProfileComposite
	 */
	public DescriptorDataSettingComposite(Composite parent, int style, DescriptorData data, BleCustomProfileComposite customProfileComposite) {
		super(parent, style);
		descriptor = data;
		setLayout(new GridLayout(4, false));
		this.customProfileComposite = customProfileComposite;
		
		// name
		Label lblName = new Label(this, SWT.NONE);
		lblName.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false, 1, 1));
		lblName.setText(Messages.scfgComponentTextName);
		
		nameText = new Text(this, SWT.BORDER);
		nameText.addModifyListener(this::nameTextModifyText);
		nameText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		
		// Hidden until nameTextModifyText or updateAllLableError finds a name error.
		lblErrorName = new Label(this, SWT.NONE );
		
		// uuid
		Label lbluuid = new Label(this, SWT.NONE);
		lbluuid.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false, 1, 1));
		lbluuid.setText(Messages.scfgComponentTextUuid);
		
		uuidText = new Text(this, SWT.BORDER);
		uuidText.addModifyListener(this::uuidTextModifyText);
		uuidText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		// Its two items are set later in the constructor; index 0 is the 128-bit item and index 1
		// the 16-bit item, and choosing either replaces the UUID with a random one of that size.
		uuidFormatCombo = new Combo(this, SWT.READ_ONLY);
		uuidFormatCombo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				uuidFormatComboSelected(e);
			}
		});
		uuidFormatCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		lblErrorUuid = new Label(this, SWT.NONE );
		
		// Abbreviation
		Label lblAbbreviation = new Label(this, SWT.NONE);
		lblAbbreviation.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false, 1, 1));
		lblAbbreviation.setText(Messages.scfgComponentTextAbbreviation);
		
		textAbbreviation = new Text(this, SWT.BORDER);
		textAbbreviation.addModifyListener(this::abbreviationTextModifyText);
		textAbbreviation.addVerifyListener(this::abbreviationTextVerifyText);
		textAbbreviation.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		
		lblErrorAbbreviation = new Label(this, SWT.NONE);

		// description
		Label lblDescription = new Label(this, SWT.NONE);
		lblDescription.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false, 1, 1));
		lblDescription.setText(Messages.scfgComponentTextDescription);
		
		textDescription = new Text(this, SWT.BORDER);
		textDescription.addModifyListener(this::descriptionTextModifyText);
		textDescription.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));

		// Filler for the fourth column, since the description row has no error label.
		new Label(this, SWT.NONE);
		
		// properties
		Label lblProperties = new Label(this, SWT.NONE);
		lblProperties.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false, 1, 1));
		lblProperties.setText(Messages.scfgComponentGroupProperties);
		
		// SWT.CHECK gives each row a checkbox; a toggle reaches tablePropertiesSelected with
		// detail CHECK, while a plain row selection is ignored there but still reruns the
		// properties error check.
		tableViewerProperties = new TableViewer(this, SWT.BORDER | SWT.FULL_SELECTION | SWT.CHECK);
		tableProperties = tableViewerProperties.getTable();
		tableProperties.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				tablePropertiesSelected(e);
				updatelblErrorProperities();
			}
		});
		tableProperties.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));
		
		lblErrorProperties = new Label(this, SWT.NONE);
		
		// auxiliary properties
		Label lblAuxProperties = new Label(this, SWT.NONE);
		lblAuxProperties.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false, 1, 1));
		lblAuxProperties.setText(Messages.scfgComponentGroupAuxProperties1);
		
		// Built like the properties table, but it has no error label and refreshContent does not
		// disable it for adopted descriptors.
		tableViewerAuxProperties1 = new TableViewer(this, SWT.BORDER | SWT.FULL_SELECTION | SWT.CHECK);
		tableAuxProperties1 = tableViewerAuxProperties1.getTable();
		tableAuxProperties1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				tableAuxProperties1Selected(e);
			}
		});
		tableAuxProperties1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));
		
		tableViewerAuxProperties1.setContentProvider(new ArrayContentProvider());
		
		new Label(this, SWT.NONE);

		// DbSize
		Label lblDbsize = new Label(this, SWT.NONE);
		lblDbsize.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false, 1, 1));
		lblDbsize.setText(Messages.scfgComponentTextDbsize);
		
		// The verify listener limits typing to digits forming 1 to 512, and the modify listener
		// stores the number; empty text stores 0.
		textDbSize = new Text(this, SWT.BORDER);
		textDbSize.addModifyListener(this::dbSizeTextModifyText);
		textDbSize.addVerifyListener(this::dbSizeTextVerifyText);
		textDbSize.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));

		new Label(this, SWT.NONE);

		// value
		Label lblValue = new Label(this, SWT.NONE);
		lblValue.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false, 1, 1));
		lblValue.setText(Messages.scfgComponentTextValue);
		
		valueText = new Text(this, SWT.BORDER);
		// Committing happens on focus loss or on either of the two key codes below, and only if
		// the user edited the text; clearing the flag first means the second event of a
		// key-then-focus sequence does nothing.
		valueText.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				if ( valueTextModified ) {
					valueTextModified = false;
					setToFieldValue();
					treeViewer.refresh();
				}
			}
		});
		valueText.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if ( e.keyCode == 13 || e.keyCode == 16777296 ) {
					if ( valueTextModified ) {
						valueTextModified = false;
						setToFieldValue();
						treeViewer.refresh();
					}
				}
			}
		});
		valueText.addModifyListener(this::valueTextModifyText);
		valueText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		
		lblErrorValue = new Label(this, SWT.NONE);
		
		// field
		Label lblField = new Label(this, SWT.NONE);
		// Spans two rows so the caption sits beside both the button row and the tree below it.
		lblField.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false, 1, 2));
		lblField.setText(Messages.scfgComponentTableFields);
		
		Composite composite = new Composite(this, SWT.NONE);
		RowLayout rlComposite = new RowLayout(SWT.HORIZONTAL);
		rlComposite.wrap = false;
		composite.setLayout(rlComposite);
		composite.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		

		// After each structural change these listeners recompute the db size first and then
		// regenerate the value text, since that text is built from the fields.
		btnNewField = new Button(composite, SWT.NONE);
		btnNewField.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				btnNewFieldSelected();
				updateTextDbsize();
				updateTextValue();
			}
		});
		btnNewField.setText(Messages.scfgComponentButtonAddRootField);
		btnNewField.setEnabled(true);	// as of now, "add root field" button is enabled.
		
		btnAddField = new Button(composite, SWT.NONE);
		btnAddField.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				btnAddFieldSelected();
				updateTextDbsize();
				updateTextValue();
			}
		});
		btnAddField.setText(Messages.scfgComponentButtonAddField);
		// These enabled states are only initial; setFieldEditButtonsEnable recomputes all four
		// buttons from the tree selection and the adopted flag.
		btnAddField.setEnabled(false);	// as of now, "add field" button is disabled.
		
		btnAddEnumeration = new Button(composite, SWT.NONE);
		btnAddEnumeration.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Unlike the other buttons, adding an enumeration does not recompute the db size
				// or the value text.
				btnAddEnumerationSelected();
			}
		});
		btnAddEnumeration.setText(Messages.scfgComponentButtonAddEnumeration);
		btnAddEnumeration.setEnabled(false);	// as of now, "add Enumeration" button is disabled.
		
		btnDelete = new Button(composite, SWT.NONE);
		btnDelete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				btnDeleteSelected();
				updateTextDbsize();
				updateTextValue();
			}
		});
		btnDelete.setText(Messages.scfgComponentButtonDeleteFields);
		btnDelete.setEnabled(false);	// as of now, "delete" button is disabled.
		
		// Filler in the second column position so the tree lines up under the buttons, beside the
		// two-row caption.
		new Label(this, SWT.NONE);

		treeViewer = new TreeViewer(this, SWT.BORDER | SWT.FULL_SELECTION);
		// Any selection change recomputes which field-editing buttons apply to the selected node.
		treeViewer.addSelectionChangedListener( (event)-> setFieldEditButtonsEnable() );
		Tree tree = treeViewer.getTree();
		tree.setHeaderVisible(true);

		GridData gdTree = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);
		gdTree.widthHint = 200;
		gdTree.heightHint = 200;
		tree.setLayoutData(gdTree);
		
		TreeViewerColumn treeViewerColumnName = new TreeViewerColumn(treeViewer, SWT.NONE);
		FieldNameEditingSupport es = new FieldNameEditingSupport(treeViewer);
		// Name, abbreviation and description edits only refresh the fields error icon and notify;
		// they leave the db size and value text as they are.
		es.addCellValueChanged( (source, viewer, element)->{
				updatelblErrorField();
				customProfileComposite.notifyProfileContentChanged();
			});
		treeViewerColumnName.setEditingSupport(es);
		TreeColumn trclmnFieldname = treeViewerColumnName.getColumn();
		trclmnFieldname.setWidth(100);
		trclmnFieldname.setText(Messages.scfgComponentTblColTreeFldName);
		
		TreeViewerColumn treeViewerColumnFormat = new TreeViewerColumn(treeViewer, SWT.NONE);
		FieldFormatEditingSupport ffes = new FieldFormatEditingSupport(treeViewer);
		// A format change can alter whether the db size is editable and whether enumerations may
		// be added (SEQ_DATA forbids them), so both are recomputed before the size and value are
		// regenerated and the tree is refreshed.
		ffes.addCellValueChanged((source, viewer, element)->{
			textDbSize.setEnabled(getDescriptor().canInputDbSize());
			setFieldEditButtonsEnable();
			updatelblErrorField();
			customProfileComposite.notifyProfileContentChanged();
			updateTextDbsize();
			updateTextValue();
			treeViewer.refresh();
		});
		treeViewerColumnFormat.setEditingSupport(ffes);
		TreeColumn trclmnFormat = treeViewerColumnFormat.getColumn();
		trclmnFormat.setWidth(100);
		trclmnFormat.setText(Messages.scfgComponentTblColComboTextFldFormatValue);
		
		TreeViewerColumn treeViewerColumnSize = new TreeViewerColumn(treeViewer, SWT.NONE);
		FieldSizeEditingSupport fses = new FieldSizeEditingSupport(treeViewer);
		fses.addCellValueChanged( (source, viewer, element)-> {
			updatelblErrorField();
			customProfileComposite.notifyProfileContentChanged();
			updateTextDbsize();
			updateTextValue();
			if ( element instanceof FieldDataWithIndex ) {
				FieldData fd = ((FieldDataWithIndex)element).getData();
				if ( fd.getFormat().equals(ValueSizeType.STRUCT) ) {
					treeViewer.refresh();
				}
			}
		});
		treeViewerColumnSize.setEditingSupport(fses);
		TreeColumn trclmnSize = treeViewerColumnSize.getColumn();
		trclmnSize.setWidth(50);
		trclmnSize.setText(Messages.scfgComponentTblColTextFldLength);
		
		TreeViewerColumn treeViewerColumnAbbreviation = new TreeViewerColumn(treeViewer, SWT.NONE);
		FieldAbbreviationEditingSupport faes = new FieldAbbreviationEditingSupport(treeViewer);
		treeViewerColumnAbbreviation.setEditingSupport(faes);
		faes.addCellValueChanged( (source, viewer, element)-> {
			updatelblErrorField();
			customProfileComposite.notifyProfileContentChanged();
		});
		TreeColumn trclmnAbbreviation = treeViewerColumnAbbreviation.getColumn();
		trclmnAbbreviation.setWidth(100);
		trclmnAbbreviation.setText(Messages.scfgComponentTblColTextAbbreviation);
		
		TreeViewerColumn treeViewerColumnDescription = new TreeViewerColumn(treeViewer, SWT.NONE);
		FieldDescriptionEditingSupport fdes = new FieldDescriptionEditingSupport(treeViewer);
		fdes.addCellValueChanged( (source, viewer, element)-> {
			updatelblErrorField();
			customProfileComposite.notifyProfileContentChanged();
		});
		treeViewerColumnDescription.setEditingSupport(fdes);
		TreeColumn trclmnDescriptor = treeViewerColumnDescription.getColumn();
		trclmnDescriptor.setWidth(100);
		trclmnDescriptor.setText(Messages.scfgComponentTblColTextDescription);
		
		TreeViewerColumn treeViewerValue = new TreeViewerColumn(treeViewer, SWT.NONE);
		FieldValueEditingSupport fves = new FieldValueEditingSupport(treeViewer);
		// A value cell edit regenerates the value text but not the db size.
		fves.addCellValueChanged( (source, viewer, element)-> {
			updatelblErrorField();
			customProfileComposite.notifyProfileContentChanged();
			updateTextValue();
		});
		treeViewerValue.setEditingSupport(fves);
		TreeColumn trclmnValue = treeViewerValue.getColumn();
		trclmnValue.setWidth(100);
		trclmnValue.setText(Messages.scfgComponentTblColTextValue);
		
		treeViewer.setLabelProvider(new FieldTreeLabelProvider());
		treeViewer.setContentProvider(new FieldTreeContentProvider());
		
		// Items must exist before refreshContent, which selects index 1 for short UUIDs.
		uuidFormatCombo.setItems( new String[] { Messages.scfgComponentItemUuid128bits, Messages.scfgComponentItemUuid16bits} );
		uuidFormatCombo.select(0);
		
		lblErrorFields = new Label(this, SWT.NONE);
		
		errorIcon = CpcPlugin.getImageDescriptor("resource/icons/Icon_error.png").createImage();
		addDisposeListener((e) -> {
			if ( errorIcon != null ) {
				errorIcon.dispose();
				errorIcon = null;
			}
		});
		lblErrorName.setImage(errorIcon);
		lblErrorUuid.setImage(errorIcon);
		lblErrorAbbreviation.setImage(errorIcon);
		lblErrorProperties.setImage(errorIcon);
		lblErrorValue.setImage(errorIcon);
		lblErrorFields.setImage(errorIcon);
		
		lblErrorName.setVisible(false);
		lblErrorUuid.setVisible(false);
		lblErrorAbbreviation.setVisible(false);
		lblErrorProperties.setVisible(false);
		lblErrorValue.setVisible(false);
		lblErrorFields.setVisible(false);
		
		tableViewerProperties.setContentProvider(new ArrayContentProvider());
		tableViewerProperties.setLabelProvider(new LabelProvider() {
			@Override
			public String getText(Object element) {
				return element.toString();
			}
		});
		// Table rows come from the profile manager's lists and must exist before refreshContent,
		// which checks each row whose text appears in the descriptor's property lists.
		List<String> availableProperties = BleProfileManager.getInstance().getAvailablePropertyListForDescriptor();
		tableViewerProperties.setInput(availableProperties);

		tableViewerAuxProperties1.setLabelProvider(new LabelProvider() {
			@Override
			public String getText(Object element) {
				return element.toString();
			}
		});
		List<String> availableAuxProperties1 = BleProfileManager.getInstance().getAvailableAuxProperties1();
		tableViewerAuxProperties1.setInput(availableAuxProperties1);
		
		// Loads the model last, after every listener, input and combo item is in place.
		refreshContent();
		
		// Checked only when assertions are enabled.
		assert (treeViewer.getTree().getStyle() & SWT.FULL_SELECTION) == SWT.FULL_SELECTION;
	}
	
	/**
	 * Copies every model value into the widgets; null strings and a db size of 0 become empty
	 * text. Because setText fires the modify listeners, those listeners also write the values back
	 * (name, UUID and abbreviation trimmed) and refresh their error icons, but isInRefreshContent
	 * keeps them from calling notifyProfileContentChanged; the method sends a single
	 * notifyProfileContentChanged(false) itself near the end.
	 */
	private void refreshContent() {
		isInRefreshContent = true;
		String s = descriptor.getName();
		nameText.setText( s != null ? s : "");
		
		s = descriptor.getUuid();
		uuidText.setText( s != null ? s : "");
		// A UUID of at most six characters is taken as 16-bit: "ABCD" (4 chars) selects index 1,
		// while a 36-character UUID or null selects index 0. Combo.select fires no selection
		// event, so this does not replace the UUID with a random one.
		if ( s != null && s.length() <= 6 ) {
			uuidFormatCombo.select(1);
		}else {
			uuidFormatCombo.select(0);
		}
		
		s = getDescriptor().getAbbreviation();
		textAbbreviation.setText( s != null ? s : "");
		
		s = getDescriptor().getDescription();
		textDescription.setText( s != null ? s : "");
		
		int dbSize = descriptor.getDbSize();
		textDbSize.setText( dbSize == 0 ? "" : Integer.toString(dbSize) );
		valueText.setText(  ProfileUtil.getServiceValueText( descriptor.getValue() ) );
		
		// The handlers below call treeViewer.refresh after changing fields so the tree shows them.
		treeViewer.setInput(getDescriptor().getFields());
		
		// Each row is checked exactly when its text is contained in the matching descriptor list.
		for ( TableItem ti : tableProperties.getItems() ) {
			ti.setChecked( getDescriptor().getProperties().contains(ti.getText()) );
		}
		for ( TableItem ti : tableAuxProperties1.getItems() ) {
			ti.setChecked( getDescriptor().getAuxProperties1().contains(ti.getText()) );
		}
		// When isSigAdopted is true, name, UUID, format, abbreviation, description, field tree and
		// properties are locked, while the value text stays editable and the db size box depends
		// only on canInputDbSize.
		boolean isAdopt = getDescriptor().isSigAdopted();
		nameText.setEnabled(!isAdopt);
		uuidText.setEnabled(!isAdopt);
		uuidFormatCombo.setEnabled(!isAdopt);
		textAbbreviation.setEnabled(!isAdopt);
		textDescription.setEnabled(!isAdopt);
		treeViewer.getTree().setEnabled(!isAdopt);
		tableProperties.setEnabled(!isAdopt);
	
		valueText.setEnabled(true);
		textDbSize.setEnabled(getDescriptor().canInputDbSize());
		
		setFieldEditButtonsEnable();
		updateAllLableError();
		customProfileComposite.notifyProfileContentChanged(false);
		customProfileComposite.notifyTreeContextChanged();
	
		isInRefreshContent = false;
	}
	
	/**
	 * New root field needs a non-adopted descriptor and canNewField; add field needs a selected
	 * FieldDataWithIndex with no enumerations; add enumeration needs a selected FieldDataWithIndex
	 * with no child fields and a format other than SEQ_DATA; delete needs any selected node. Every
	 * button is off while isSigAdopted is true, and a field that already has one kind of child is
	 * never offered the other kind.
	 */
	private void setFieldEditButtonsEnable() {
 		boolean isAdopt = getDescriptor().isSigAdopted();
		IStructuredSelection selection = treeViewer.getStructuredSelection();
		Object obj = selection.getFirstElement();
		boolean isSelectItem = obj != null;
		boolean isSelectFieldData = obj instanceof FieldDataWithIndex;
		boolean hasEneumerationChildren = false;
		boolean hasFieldChildren = false;
		boolean isFormatSeqData = false;
		if ( isSelectFieldData ) {
			FieldData fd = ((FieldDataWithIndex)obj).getData();
			hasEneumerationChildren = !fd.getEnumerations().isEmpty();
			hasFieldChildren = !fd.getFields().isEmpty();
			isFormatSeqData = (fd.getFormat() == ValueSizeType.SEQ_DATA );
		}
		btnNewField.setEnabled( !isAdopt && getDescriptor().canNewField() );
		btnAddField.setEnabled( !isAdopt && isSelectFieldData && !hasEneumerationChildren );
		btnAddEnumeration.setEnabled( !isAdopt && isSelectFieldData && !hasFieldChildren && !isFormatSeqData );
		btnDelete.setEnabled( !isAdopt && isSelectItem );
	}

	@Override
	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}
	
	/**
	 * Stores the trimmed name, so spaces typed at either end stay in the box but not in the model;
	 * the tree context is notified even during refreshContent, profile content only outside it.
	 */
	private void nameTextModifyText(ModifyEvent e) {
		Text text = (Text)e.widget;
		getDescriptor().setName(text.getText().trim());
		boolean err = getDescriptor().hasErrorForName();
		lblErrorName.setVisible(err);
		if ( err ) {
			lblErrorName.setToolTipText(getDescriptor().getErrorMessageForName());
		}
		customProfileComposite.notifyTreeContextChanged();
		if ( !isInRefreshContent) {
			customProfileComposite.notifyProfileContentChanged();
		}
	}	
	
	/**
	 * Same pattern as the name handler; it also runs when uuidFormatComboSelected writes a
	 * generated UUID into the box.
	 */
	private void uuidTextModifyText(ModifyEvent e) {
		Text text = (Text)e.widget;
		getDescriptor().setUuid(text.getText().trim());
		boolean err = getDescriptor().hasErrorForUuid();
		lblErrorUuid.setVisible(err);
		if ( err ) {
			lblErrorUuid.setToolTipText(getDescriptor().getErrorMessageForUuid());
		}
		customProfileComposite.notifyTreeContextChanged();
		if ( !isInRefreshContent) {
			customProfileComposite.notifyProfileContentChanged();
		}
	}
	
	private void tablePropertiesSelected(SelectionEvent e) {
		// detail equals SWT.CHECK only for checkbox toggles; a checked row adds its text as a
		// property and an unchecked one removes it.
		if ( e.detail == SWT.CHECK && e.item instanceof TableItem ) {
			TableItem ti = (TableItem)e.item;
			String property = ti.getText();
			if ( ti.getChecked() ) {
				getDescriptor().addProperty(property);
			}else {
				getDescriptor().removePropeties(property);
			}
			customProfileComposite.notifyProfileContentChanged();
		}
	}
	
	private void tableAuxProperties1Selected(SelectionEvent e) {
		if ( e.detail == SWT.CHECK && e.item instanceof TableItem ) {
			TableItem ti = (TableItem)e.item;
			String property = ti.getText();
			if ( ti.getChecked() ) {
				getDescriptor().addAuxProperties1(property);
			}else {
				getDescriptor().removeAuxProperties1(property);
			}
			customProfileComposite.notifyProfileContentChanged();
		}
	}
	
	/**
	 * Empty text maps to db size 0, the value refreshContent shows as empty. Text that
	 * ProfileUtil.parseLong cannot parse leaves the model unchanged and sends no notification;
	 * intValue keeps only the low 32 bits of the parsed long.
	 */
	private void dbSizeTextModifyText(ModifyEvent e) {
		Text text = (Text)e.widget;
		String s = text.getText().trim();
		if ( s.isEmpty() ) {
			getDescriptor().setDbSize(0);
			if ( !isInRefreshContent ) {
				customProfileComposite.notifyProfileContentChanged();
			}
		}else {
			Long val = ProfileUtil.parseLong(s);
			if ( val != null ) {
				getDescriptor().setDbSize(val.intValue());
				if ( !isInRefreshContent ) {
					customProfileComposite.notifyProfileContentChanged();
				}
			}
		}
	}
	
	/**
	 * Two independent checks, each of which can only veto. The first rejects inserted text
	 * containing non-digits unless the event carries a control character; a paste carries
	 * character 0, so pasted non-digits are rejected. The second rebuilds the text as it would be
	 * after the edit and, when it is not blank, requires it to parse as an int from 1 to 512.
	 */
	private void dbSizeTextVerifyText(VerifyEvent e) {
		char c = e.character;
		String s = e.text;
		// allow 0 to 9 and control character
		if (!s.matches("[0-9]*") && 
				( c == Character.UNASSIGNED || !Character.isISOControl(c)) ) {
			e.doit = false;
		}
		String oldText = ((Text)e.widget).getText();
		// Example: text "51" with the caret at the end and "3" typed gives start = end = 2 and
		// newText "513", which exceeds 512 and is rejected; typing "0" into an empty box gives 0,
		// below 1, also rejected. Deleting everything gives blank text, which passes and is stored
		// as 0.
		String newText = oldText.substring(0,e.start) + e.text + oldText.substring(e.end);
		if ( !newText.trim().isEmpty() ) {
			try {
				int v = Integer.parseInt(newText);
				if ( v < 0x00001 || v > 0x200 ) {
					e.doit = false;
				}
			}catch( NumberFormatException ex) {
				e.doit = false;
			}
		}
	}
	
	/**
	 * The raw text is always stored. Trimmed text wrapped in double quotes is stored as a string
	 * without the quotes; anything else is parsed as a comma-separated integer list, and a parse
	 * exception is only logged. For the tooltip a value error takes precedence over a
	 * value-versus-db-size error.
	 */
	private void valueTextModifyText(ModifyEvent e) {
		Text text = (Text)e.widget;
		String s = text.getText().trim();
		getDescriptor().setValueRawText(text.getText());
		if ( s.startsWith("\"") && s.endsWith("\"") ) {
			getDescriptor().setValueByText(s.substring(1, s.length()-1));
		}else {
			try {
				getDescriptor().setValueByIntList(ProfileUtil.toIntegerListFromCommaSeparatedText(text.getText().trim()));
			}catch ( Exception ex ) {
				CpcPlugin.logException(ex);
			}
		}
		boolean err = false;
		if ( getDescriptor().hasErrorForValue() ) {
			err = true;
			lblErrorValue.setToolTipText(getDescriptor().getErrorMessageForValue());
		}else if ( getDescriptor().hasErrorForValueDbsize() ) {
			err = true;
			lblErrorValue.setToolTipText(getDescriptor().getErrorMessageForValueDbsize());
		}
		lblErrorValue.setVisible(err);

		customProfileComposite.notifyTreeContextChanged();
		if ( !isInRefreshContent ) {
			// Only genuine typing marks the text as modified; changes from refreshContent or
			// updateTextValue must not, or committing would push regenerated text back into the
			// fields.
			if ( !isInSetValueTextByFieldValues ) {
				valueTextModified = true;
			}
			customProfileComposite.notifyProfileContentChanged();
		}
	}

	/**
	 * Root fields get a null parent; the db size and value text are updated by the button listener
	 * after this returns.
	 */
	private void btnNewFieldSelected() {
		getDescriptor().addField(new FieldData(null));
		updatelblErrorField();
		customProfileComposite.notifyProfileContentChanged();
		setFieldEditButtonsEnable();
		treeViewer.refresh();
	}

	/**
	 * The new child field gets the selected field as its parent; adding a child can change
	 * canInputDbSize, so the db size box's enabled state is recomputed here.
	 */
	private void btnAddFieldSelected() {
		IStructuredSelection select = treeViewer.getStructuredSelection();
		Object obj = select.getFirstElement();
		if ( obj instanceof FieldDataWithIndex ) {
			FieldDataWithIndex fdwi = (FieldDataWithIndex)obj;
			FieldData fd = fdwi.getData();
			fd.addField(new FieldData(fd));
		}
		updatelblErrorField();
		customProfileComposite.notifyProfileContentChanged();
		textDbSize.setEnabled(getDescriptor().canInputDbSize());
		setFieldEditButtonsEnable();
		treeViewer.refresh();
	}
	
	/**
	 * A new enumeration starts with empty strings and 0 and has the selected field as parent.
	 */
	private void btnAddEnumerationSelected() {
		IStructuredSelection select = treeViewer.getStructuredSelection();
		Object obj = select.getFirstElement();
		if ( obj instanceof FieldDataWithIndex ) {
			FieldDataWithIndex fdwi = (FieldDataWithIndex)obj;
			FieldData fd = fdwi.getData();
			fd.addEnumeration(new EnumerationData("", 0L, "", fd));
		}
		updatelblErrorField();
		customProfileComposite.notifyProfileContentChanged();
		setFieldEditButtonsEnable();
		treeViewer.refresh();
	}
	
	/**
	 * Each selected node is removed from whatever holds it: a bit from its FieldData parent, a
	 * field from its parent field or, at top level, from the descriptor, and an enumeration from
	 * its owning field; other node types are ignored.
	 */
	private void btnDeleteSelected() {
		IStructuredSelection select = treeViewer.getStructuredSelection();
		for ( Object obj : select.toArray() ) {
			if ( obj instanceof BitData ) {
				BitData bd = (BitData)obj;
				Object parent = bd.getParent();
				if ( parent instanceof FieldData ) {
					FieldData fd = (FieldData)parent;
					fd.removeBit(bd);
				}
			}else if ( obj instanceof FieldDataWithIndex ) {
				FieldDataWithIndex fdwi = (FieldDataWithIndex)obj;
				FieldData fd = fdwi.getData();
				FieldDataWithIndex parent = fdwi.getParent();
				if ( parent != null ) {
					parent.getData().removeField(fd);
				}else {
					getDescriptor().removeField(fd);
				}
			}else if ( obj instanceof EnumerationDataWithTreeParent ) {
				EnumerationDataWithTreeParent edwp = (EnumerationDataWithTreeParent)obj;
				EnumerationData ed = edwp.getData();
				FieldData fd = ed.getParent();
				fd.removeEnumeration(ed);
			}
		}
		
		updatelblErrorField();
		customProfileComposite.notifyProfileContentChanged();
		textDbSize.setEnabled(getDescriptor().canInputDbSize());
		setFieldEditButtonsEnable();
		treeViewer.refresh();
	}
	
	private void abbreviationTextModifyText(ModifyEvent e) {
		Text text = (Text)e.widget;
		getDescriptor().setAbbreviation(text.getText().trim());
		boolean err = getDescriptor().hasErrorForAbbreviation();
		lblErrorAbbreviation.setVisible(err);
		if ( err ) {
			lblErrorAbbreviation.setToolTipText(getDescriptor().getErrorMessageForAbbreviation());
		}
		customProfileComposite.notifyTreeContextChanged();
		if ( !isInRefreshContent) {
			customProfileComposite.notifyProfileContentChanged();
		}
	}
	
	/**
	 * Inserted text may hold only letters, digits, underscore and space, though events carrying a
	 * control character such as Backspace pass; a paste (character 0) must consist only of those
	 * characters.
	 */
	private void abbreviationTextVerifyText(VerifyEvent e) {
		char c = e.character;
		String s = e.text;
		// allow '_' ' ' 0 to 9 a to z A to Z and control character
		if (!s.matches("[a-zA-Z0-9_ ]*") && 
				( c == Character.UNASSIGNED || !Character.isISOControl(c)) ) {
			e.doit = false;
		}
	}

	/**
	 * Unlike the other text handlers, the description is stored untrimmed and has no error label.
	 */
	private void descriptionTextModifyText(ModifyEvent e) {
		Text text = (Text)e.widget;
		getDescriptor().setDescription(text.getText());
		if ( !isInRefreshContent ) {
			customProfileComposite.notifyProfileContentChanged();
		}
	}

	/**
	 * Refreshes only the fields error icon and the tree context; callers send
	 * notifyProfileContentChanged themselves.
	 */
	private void updatelblErrorField() {
		boolean err = getDescriptor().hasErrorForFields();
		lblErrorFields.setVisible(err);
		if ( err ) {
			lblErrorFields.setToolTipText(getDescriptor().getErrorMessageForFields());
		}
		customProfileComposite.notifyTreeContextChanged();
	}
	
	/**
	 * Switching format always discards the current UUID and puts a freshly generated random one of
	 * the chosen size into both the box and the model; setText also fires uuidTextModifyText,
	 * which sends its own notifications before the ones at the end of this method.
	 */
	private void uuidFormatComboSelected(SelectionEvent e) {
		Combo combo = (Combo)e.widget;
		int index = combo.getSelectionIndex();
		if ( index == 0 ) {
			String s = ProfileUtil.createRandomUuid128bit();
			uuidText.setText(s);
			descriptor.setUuid(s);
		}else if ( index == 1 ) {
			String s = ProfileUtil.createRandomUuid16bit();
			uuidText.setText(s);
			descriptor.setUuid(s);
		}else {
			assert false;
		}
		boolean err = getDescriptor().hasErrorForUuid();
		lblErrorUuid.setVisible(err);
		if ( err ) {
			lblErrorUuid.setToolTipText(getDescriptor().getErrorMessageForUuid());
		}
		customProfileComposite.notifyTreeContextChanged();
		customProfileComposite.notifyProfileContentChanged();
	}
	
	private void updatelblErrorProperities() {
		boolean err = getDescriptor().hasErrorForProperities();
		lblErrorProperties.setVisible(err);
		if ( err ) {
			lblErrorProperties.setToolTipText(getDescriptor().getErrorMessageForProperities());
		}
		customProfileComposite.notifyTreeContextChanged();
	}
	
	/**
	 * Re-evaluates all six error icons from the model; refreshContent calls it after every value
	 * has been loaded.
	 */
	private void updateAllLableError() {
		boolean err;
		err = getDescriptor().hasErrorForName();
		lblErrorName.setVisible(err);
		if ( err ) {
			lblErrorName.setToolTipText(getDescriptor().getErrorMessageForName());
		}

		err = getDescriptor().hasErrorForUuid();
		lblErrorUuid.setVisible(err);
		if ( err ) {
			lblErrorUuid.setToolTipText(getDescriptor().getErrorMessageForUuid());
		}

		err = getDescriptor().hasErrorForAbbreviation();
		lblErrorAbbreviation.setVisible(err);
		if ( err ) {
			lblErrorAbbreviation.setToolTipText(getDescriptor().getErrorMessageForAbbreviation());
		}
		
		err = getDescriptor().hasErrorForProperities();
		lblErrorProperties.setVisible(err);
		if ( err ) {
			lblErrorProperties.setToolTipText(getDescriptor().getErrorMessageForProperities());
		}
		
		err = false;
		if ( getDescriptor().hasErrorForValue() ) {
			err = true;
			lblErrorValue.setToolTipText(getDescriptor().getErrorMessageForValue());
		}else if ( getDescriptor().hasErrorForValueDbsize() ) {
			err = true;
			lblErrorValue.setToolTipText(getDescriptor().getErrorMessageForValueDbsize());
		}
		lblErrorValue.setVisible(err);
		
		err = getDescriptor().hasErrorForFields();
		lblErrorFields.setVisible(err);
		if ( err ) {
			lblErrorFields.setToolTipText(getDescriptor().getErrorMessageForFields());
		}
	}
	
	/**
	 * Asks the model to recompute its db size from the fields before showing it; setText then
	 * fires dbSizeTextModifyText, which stores the shown value again.
	 */
	private void updateTextDbsize() {
		getDescriptor().updateDbSize();
		int dbSize = getDescriptor().getDbSize();
		textDbSize.setText( dbSize == 0 ? "" : Integer.toString(dbSize) );
	}

	/**
	 * Regenerates the value from the field values and shows it; the flag keeps the resulting
	 * modify event from marking the text as user-modified, so the next focus loss does not write
	 * it back into the fields.
	 */
	private void updateTextValue() {
		isInSetValueTextByFieldValues = true;
		getDescriptor().setValueText();
		valueText.setText( ProfileUtil.getServiceValueText( getDescriptor().getValue() ) );
		isInSetValueTextByFieldValues = false;
	}

	/**
	 * Converts the current value text to bytes and hands them to setFieldValues; it is reached
	 * only when valueTextModified was set, from Enter or focus loss.
	 */
	private void setToFieldValue() {
		byte[] ba = textToByteArray(valueText.getText());
		getDescriptor().setFieldValues(ba);
		updatelblErrorField();
		customProfileComposite.notifyProfileContentChanged();
	}
	
	private DescriptorData getDescriptor() {
		return descriptor;
	}
	
	/**
	 * A leading double quote selects string mode: the quote, and a closing one if present, are
	 * removed and the rest is encoded as UTF-8. Otherwise each comma-separated piece is decoded
	 * with parseLong and truncated to its low 8 bits, unparseable pieces becoming 0. Example:
	 * "0x41, 300, x" gives three bytes 0x41, 44 (300 minus 256) and 0. Empty text yields one zero
	 * byte, since splitting an empty string returns one empty piece.
	 */
	private static byte[] textToByteArray(String text) {
		String s = text.trim();
		
		if ( s.startsWith("\"") ) {
			s = s.substring(1);
			if ( s.endsWith("\"")) {
				s = s.substring(0, s.length()-1);
			}
			return s.getBytes(StandardCharsets.UTF_8);
		}

		String sa[] = s.split(",");
		byte[] ba = new byte[ sa.length ];
		for ( int i=0; i < sa.length; i++ ) {
			Long v = parseLong(sa[i]);
			ba[i] = v != null ? v.byteValue() : 0;
		}
		return ba;
	}
	
	/**
	 * Long.decode accepts an optional sign, the prefixes 0x, 0X and # for hex and a leading 0 for
	 * octal, so "010" gives 8 and "#1F" gives 31. Malformed text returns null silently; any other
	 * exception is logged and also returns null.
	 */
	private static Long parseLong(String s) {
		if ( s == null ) {
			return null;
		}
		Long ret = null;
		try {
			ret = Long.decode(s.trim());	// Decode can deal with radix character prefix 0x,0,#. 
		}catch (NumberFormatException e) {
			// Do Nothing
		}catch (Exception ex) {
			CpcPlugin.logException(ex);
		}
		return ret;
	}
}
