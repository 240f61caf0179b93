/*
 * An SWT form that edits one BLE characteristic in place: name, UUID, abbreviation, description,
 * property and auxiliary-property check tables, DB size, initial value text, and a tree of fields
 * with in-cell editors. Every widget handler writes its value straight into the CharacteristicData
 * given to the constructor. It then updates that input's error icon and notifies the owning
 * BleCustomProfileComposite. Three flags are shared across handlers: isInRefreshContent keeps
 * widget loading from reporting content changes, and isInSetValueTextByFieldValues stops a value
 * text rebuilt from the fields from being marked as a user edit. valueTextModified defers copying
 * the typed value into the fields until focus loss or a key press. The constructor builds every
 * widget and provider before it calls refreshContent, which reads table items and the tree.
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
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.CharacteristicData;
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
 * Characteristicプロパティ設定用コンポーネントです。
 * 本クラスはBleCustomProfileCompositeで使用されます。
 */
public class CharacteristicDataSettingComposite extends Composite {

    /** Name入力テキスト */
    private Text nameText;
    /** UUID入力テキスト */
    private Text uuidText;
    /** Value入力テキスト */
    private Text valueText;

    /**
     * The object passed to the constructor; every handler calls its setters directly, so edits
     * reach the model as they are typed, without a separate apply step.
     */
    private CharacteristicData characteristic;

    /**
     * Shows the characteristic's field list through FieldTreeContentProvider; elements seen in
     * handlers are FieldDataWithIndex, BitData and EnumerationDataWithTreeParent.
     */
    private TreeViewer treeViewer;

    /**
     * Check-style table of property names; an item's checked state is matched to the model by the
     * item's text.
     */
    private Table tableProperties;
    private TableViewer tableViewerProperties;

    /**
     * Item 0 is the 128-bit format and item 1 the 16-bit format, in the order set by setItems;
     * both refreshContent and uuidFormatComboSelected rely on that order.
     */
    private Combo uuidFormatCombo;
    private Button btnNewField;
    private Button btnAddField;

    private Button btnAddEnumeration;
    private Button btnDelete;
    /**
     * An empty box stands for a stored DB size of 0, in both directions.
     */
    private Text textDbSize;
    private Table tableAuxProperties1;
    private TableViewer tableViewerAuxProperties1;

    private Text textAbbreviation;

    private Text textDescription;

    /**
     * One image shared by all six error labels; created in the constructor and disposed by this
     * composite's dispose listener.
     */
    private Image errorIcon;

    /**
     * Each error label shows the icon only while the matching model check fails, with the model's
     * message as its tooltip.
     */
    private Label lblErrorName;
    private Label lblErrorUuid;
    private Label lblErrorProperties;
    private Label lblErrorAbbreviation;
    private Label lblErrorValue;
    private Label lblErrorFields;

    /**
     * Receives notifyTreeContextChanged after most edits and notifyProfileContentChanged after
     * user edits.
     */
    private BleCustomProfileComposite customProfileComposite;

    /**
     * True only while refreshContent fills the widgets, so modify listeners triggered by setText
     * write the value back but do not report a content change.
     */
    private boolean isInRefreshContent;
    /**
     * True only inside updateTextValue, so the value text rebuilt from field values is not treated
     * as typed by the user.
     */
    private boolean isInSetValueTextByFieldValues;
    /**
     * Set by user typing in the value box; cleared when the text is copied into the field values
     * on focus loss or on a key press.
     */
    private boolean valueTextModified;

    /**
     * コンストラクタです。本クラスで使用するリソースは本メソッド内で作成します。
     * 作成されたリソースは本コンポーネントdispose時に破棄されます。
     * @param parent 親Widget
     * @param style SWTスタイル
     * @param characteristic 編集対象のCharacteristic
     * @param customProfileComposite このコンポーネントを含むプロファイル設定コンポーネント
     */
    public CharacteristicDataSettingComposite(final Composite parent, final int style, final CharacteristicData characteristic, final BleCustomProfileComposite customProfileComposite) {
        super(parent, style);

        this.characteristic = characteristic;

        // Four columns per row: caption label, input (spanning two cells, or one cell plus the
        // UUID combo), then an error label or an empty placeholder label.
        this.setLayout(new GridLayout(4, false));
        this.customProfileComposite = customProfileComposite;

        Label label = new Label(this, SWT.NONE);
        label.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        label.setText(Messages.scfgComponentTextName);

        nameText = new Text(this, SWT.BORDER);
        nameText.addModifyListener(this::nameTextModifyText);
        nameText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));

        lblErrorName = new Label(this, SWT.NONE);

        label = new Label(this, SWT.NONE);
        label.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        label.setText(Messages.scfgComponentTextUuid);

        uuidText = new Text(this, SWT.BORDER);
        uuidText.addModifyListener(this::uuidTextModifyText);
        uuidText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        // Sits in the third column beside uuidText, which spans only one cell.
        uuidFormatCombo = new Combo(this, SWT.READ_ONLY);
        uuidFormatCombo.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(final SelectionEvent e) {
                uuidFormatComboSelected(e);
            }
        });
        uuidFormatCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        lblErrorUuid = new Label(this, SWT.NONE);

        label = new Label(this, SWT.NONE);
        label.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        label.setText(Messages.scfgComponentTextAbbreviation);

        textAbbreviation = new Text(this, SWT.BORDER);
        textAbbreviation.addModifyListener(this::abbreviationTextModifyText);
        textAbbreviation.addVerifyListener(this::abbreviationTextVerifyText);
        textAbbreviation.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));

        lblErrorAbbreviation = new Label(this, SWT.NONE);

        label = new Label(this, SWT.NONE);
        label.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        label.setText(Messages.scfgComponentTextDescription);

        textDescription = new Text(this, SWT.BORDER);
        textDescription.addModifyListener(this::descriptionTextModifyText);
        textDescription.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));

        // Empty placeholder for the fourth column, because the description row has no error label.
        new Label(this, SWT.NONE);

        label = new Label(this, SWT.NONE);
        label.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        label.setText(Messages.scfgComponentGroupProperties);

        // SWT.CHECK adds a checkbox to each row; only toggling a checkbox changes the model.
        tableViewerProperties = new TableViewer(this, SWT.CHECK | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
        tableProperties = tableViewerProperties.getTable();
        tableProperties.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(final SelectionEvent e) {
                // The model is updated first so that the properties error check runs against the
                // new property set.
                tablePropertiesSelected(e);
                updatelblErrorProperities();
            }
        });
        tableProperties.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));

        lblErrorProperties = new Label(this, SWT.NONE);

        label = new Label(this, SWT.NONE);
        label.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        label.setText(Messages.scfgComponentGroupAuxProperties1);

        // Its content provider is set here, its label provider further down, and its input only
        // after both exist.
        tableViewerAuxProperties1 = new TableViewer(this, SWT.CHECK | SWT.FULL_SELECTION | SWT.BORDER);
        tableAuxProperties1 = tableViewerAuxProperties1.getTable();
        tableAuxProperties1.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(final SelectionEvent e) {
                tableAuxProperties1Selected(e);
            }
        });
        tableAuxProperties1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));
        tableViewerAuxProperties1.setContentProvider(new ArrayContentProvider());

        new Label(this, SWT.NONE);

        label = new Label(this, SWT.NONE);
        label.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        label.setText(Messages.scfgComponentTextDbsize);

        textDbSize = new Text(this, SWT.BORDER);
        textDbSize.addModifyListener(this::dbSizeTextModifyText);
        textDbSize.addVerifyListener(this::dbSizeTextVerifyText);
        textDbSize.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));

        new Label(this, SWT.NONE);

        label = new Label(this, SWT.NONE);
        label.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        label.setText(Messages.scfgComponentTextValue);

        valueText = new Text(this, SWT.BORDER);
        // Losing focus commits a pending value edit into the field values and refreshes the tree
        // so the Value column matches.
        valueText.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(final FocusEvent e) {
                if (valueTextModified) {
                    valueTextModified = false;
                    setToFieldValue();
                    treeViewer.refresh();
                }
            }
        });

        valueText.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(final KeyEvent e) {
                // Either of the two key codes tested here commits the pending value edit, just as
                // losing focus does.
                if (e.keyCode == 13 || e.keyCode == 16777296) {
                    if (valueTextModified) {
                        valueTextModified = false;
                        setToFieldValue();
                        treeViewer.refresh();
                    }
                }
            }
        });
        // Besides parsing the value into the model, this listener raises valueTextModified, which
        // the two listeners above consume.
        valueText.addModifyListener(this::valueTextModifyText);
        valueText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));

        lblErrorValue = new Label(this, SWT.NONE);

        label = new Label(this, SWT.NONE);
        // Spans two rows so the caption sits beside both the button row and the field tree.
        label.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 2));
        label.setText(Messages.scfgComponentTableFields);

        Composite composite = new Composite(this, SWT.NONE);
        RowLayout rl_composite = new RowLayout(SWT.HORIZONTAL);
        rl_composite.wrap = false;
        composite.setLayout(rl_composite);
        composite.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));

        btnNewField = new Button(composite, SWT.NONE);
        btnNewField.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(final SelectionEvent e) {
                // After the structure changes, the DB size is recomputed from the fields and the
                // value text is rebuilt from the field values.
                btnNewFieldSelected();
                updateTextDbsize();
                updateTextValue();
            }
        });
        btnNewField.setText(Messages.scfgComponentButtonAddRootField);

        btnAddField = new Button(composite, SWT.NONE);
        btnAddField.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(final SelectionEvent e) {
                btnAddFieldSelected();
                updateTextDbsize();
                updateTextValue();
            }
        });
        btnAddField.setText(Messages.scfgComponentButtonAddField);

        btnAddEnumeration = new Button(composite, SWT.NONE);
        btnAddEnumeration.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(final SelectionEvent e) {
                btnAddEnumerationSelected();
            }
        });
        btnAddEnumeration.setText(Messages.scfgComponentButtonAddEnumeration);

        btnDelete = new Button(composite, SWT.NONE);
        btnDelete.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(final SelectionEvent e) {
                btnDeleteSelected();
                updateTextDbsize();
                updateTextValue();
            }
        });
        btnDelete.setText(Messages.scfgComponentButtonDeleteFields);

        new Label(this, SWT.NONE);

        // Any selection change re-evaluates which field buttons apply to the selected element.
        treeViewer = new TreeViewer(this, SWT.FULL_SELECTION | SWT.BORDER);
        treeViewer.addSelectionChangedListener( event -> {
            setFieldEditButtonsEnable();
        });

        Tree tree = treeViewer.getTree();
        tree.setHeaderVisible(true);
        GridData gd_tree = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);
        gd_tree.widthHint = 200;
        gd_tree.heightHint = 200;
        tree.setLayoutData(gd_tree);
        TreeViewerColumn treeViewerColumnName = new TreeViewerColumn(treeViewer, SWT.NONE);
        FieldNameEditingSupport es = new FieldNameEditingSupport(treeViewer);
        // A name change only affects the edited row, so only that element is refreshed.
        es.addCellValueChanged( (source, viewer, element) -> {
            updatelblErrorField();
            customProfileComposite.notifyProfileContentChanged();
            treeViewer.refresh(element);
        });
        treeViewerColumnName.setEditingSupport(es);
        TreeColumn trclmnFieldname = treeViewerColumnName.getColumn();
        trclmnFieldname.setWidth(100);
        trclmnFieldname.setText(Messages.scfgComponentTblColTreeFldName);

        TreeViewerColumn treeViewerColumnFormat = new TreeViewerColumn(treeViewer, SWT.NONE);
        FieldFormatEditingSupport ffes = new FieldFormatEditingSupport(treeViewer);
        // A format change can alter whether the DB size may be typed, which buttons apply and
        // which children exist, so every dependent widget and the whole tree are refreshed.
        ffes.addCellValueChanged((source, viewer, element) -> {
            textDbSize.setEnabled(getCharacteristic().canInputDbSize());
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
        fses.addCellValueChanged( (source, viewer, element) -> {
            updatelblErrorField();
            customProfileComposite.notifyProfileContentChanged();
            updateTextDbsize();
            updateTextValue();
            // The whole tree is refreshed only when the edited element wraps a field whose format
            // is STRUCT.
            if (element instanceof FieldDataWithIndex) {
                FieldData fd = ((FieldDataWithIndex) element).getData();
                if (fd.getFormat().equals(ValueSizeType.STRUCT)) {
                    treeViewer.refresh();
                }
            }
        });
        treeViewerColumnSize.setEditingSupport(fses);
        TreeColumn trclmnSize = treeViewerColumnSize.getColumn();
        trclmnSize.setWidth(50);
        trclmnSize.setText(Messages.scfgComponentTblColTextFldLength);

        TreeViewerColumn treeViewerAbbreviation = new TreeViewerColumn(treeViewer, SWT.NONE);
        FieldAbbreviationEditingSupport faes = new FieldAbbreviationEditingSupport(treeViewer);
        faes.addCellValueChanged((source, viewer, element) -> {
            updatelblErrorField();
            customProfileComposite.notifyProfileContentChanged();
        });
        treeViewerAbbreviation.setEditingSupport(faes);
        TreeColumn trclmnAbbreviation = treeViewerAbbreviation.getColumn();
        trclmnAbbreviation.setWidth(100);
        trclmnAbbreviation.setText(Messages.scfgComponentTblColTextAbbreviation);

        TreeViewerColumn treeViewerDescription = new TreeViewerColumn(treeViewer, SWT.NONE);
        FieldDescriptionEditingSupport fdes = new FieldDescriptionEditingSupport(treeViewer);
        fdes.addCellValueChanged((source, viewer, element) -> {
            updatelblErrorField();
            customProfileComposite.notifyProfileContentChanged();
        });
        treeViewerDescription.setEditingSupport(fdes);
        TreeColumn trclmnDescription = treeViewerDescription.getColumn();
        trclmnDescription.setWidth(100);
        trclmnDescription.setText(Messages.scfgComponentTblColTextDescription);

        TreeViewerColumn treeViewerValue = new TreeViewerColumn(treeViewer, SWT.NONE);
        FieldValueEditingSupport fves = new FieldValueEditingSupport(treeViewer);
        // A field value edit rebuilds the characteristic's value text from the field values.
        fves.addCellValueChanged((source, viewer, element) -> {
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

        // The item order fixes the index meaning used elsewhere: 0 selects 128-bit and 1 selects
        // 16-bit.
        uuidFormatCombo.setItems(new String[] { Messages.scfgComponentItemUuid128bits,
                Messages.scfgComponentItemUuid16bits });
        uuidFormatCombo.select(0);

        lblErrorFields = new Label(this, SWT.NONE);

        // The image belongs to this composite; the listener below frees it once, then nulls it so
        // a repeat call does nothing.
        errorIcon = CpcPlugin.getImageDescriptor("resource/icons/Icon_error.png").createImage();
        this.addDisposeListener( e -> {
            if (errorIcon != null) {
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

        // All icons start hidden; updateAllLableError inside refreshContent shows those whose
        // check fails.
        lblErrorName.setVisible(false);
        lblErrorUuid.setVisible(false);
        lblErrorAbbreviation.setVisible(false);
        lblErrorProperties.setVisible(false);
        lblErrorValue.setVisible(false);
        lblErrorFields.setVisible(false);

        tableViewerProperties.setContentProvider(new ArrayContentProvider());
        tableViewerProperties.setLabelProvider(new LabelProvider() {
            @Override
            public String getText(final Object element) {
                return element.toString();
            }
        });
        // The item list comes from the BleProfileManager singleton; refreshContent checks each
        // item whose text is in the characteristic's property list.
        List<String> availableProperties = BleProfileManager.getInstance().getAvailablePropertyListForCharacteristic();
        tableViewerProperties.setInput(availableProperties);

        tableViewerAuxProperties1.setLabelProvider(new LabelProvider() {
            @Override
            public String getText(final Object element) {
                return element.toString();
            }
        });
        List<String> availableAuxProperties1 = BleProfileManager.getInstance().getAvailableAuxProperties1();
        tableViewerAuxProperties1.setInput(availableAuxProperties1);

        // Runs last, because it reads table items and the tree input, which need the content
        // providers, label providers and inputs set above.
        refreshContent();

        assert ((tree.getStyle() & SWT.FULL_SELECTION) == SWT.FULL_SELECTION);
    }

    /**
     * Copies the model into every widget. Each setText fires that widget's modify listener, which
     * writes the trimmed text back into the model. For example, a stored name " Temp " becomes
     * "Temp". The isInRefreshContent flag only stops those listeners from reporting a content
     * change; the method ends with its own notifications.
     */
    private void refreshContent() {
        isInRefreshContent = true;

        String s = characteristic.getName();
        nameText.setText( s != null ? s : "");
        s = characteristic.getUuid();
        uuidText.setText( s != null ? s : "");
        // A UUID of six characters or fewer, such as "0x2A37", selects the 16-bit item, and a
        // longer or null UUID selects 128-bit. Programmatic select raises no selection event, so
        // no random UUID is generated here.
        if (s != null && s.length() <= 6) {
            uuidFormatCombo.select(1);
        } else {
            uuidFormatCombo.select(0);
        }

        int dbSize = characteristic.getDbSize();
        // A stored 0 is shown as an empty box, the same mapping dbSizeTextModifyText applies in
        // reverse.
        textDbSize.setText(dbSize == 0 ? "" : Integer.toString(dbSize));
        valueText.setText(ProfileUtil.getServiceValueText(characteristic.getValue()));

        treeViewer.setInput(characteristic.getFields());

        s = getCharacteristic().getAbbreviation();
        textAbbreviation.setText( s != null ? s : "");
        s = getCharacteristic().getDescription();
        textDescription.setText( s != null ? s : "");

        // An item is checked when its exact text appears in the characteristic's property list;
        // auxiliary properties follow the same rule below.
        for (TableItem ti : tableProperties.getItems()) {
            ti.setChecked(getCharacteristic().getProperties().contains(ti.getText()));
        }
        for (TableItem ti : tableAuxProperties1.getItems()) {
            ti.setChecked(getCharacteristic().getAuxProperties1().contains(ti.getText()));
        }

        // A SIG-adopted characteristic locks most identity and structure inputs. The
        // auxiliary-property table and the value box stay enabled, and the DB size box depends
        // only on canInputDbSize.
        boolean isAdopt = getCharacteristic().isSigAdopted();
        nameText.setEnabled(!isAdopt);
        uuidText.setEnabled(!isAdopt);
        uuidFormatCombo.setEnabled(!isAdopt);
        textAbbreviation.setEnabled(!isAdopt);
        textDescription.setEnabled(!isAdopt);
        treeViewer.getTree().setEnabled(!isAdopt);
        tableProperties.setEnabled(!isAdopt);
        valueText.setEnabled(true);               // Read Only 解除
        textDbSize.setEnabled(getCharacteristic().canInputDbSize());

        setFieldEditButtonsEnable();

        updateAllLableError();

        customProfileComposite.notifyProfileContentChanged(false);
        customProfileComposite.notifyTreeContextChanged();

        isInRefreshContent = false;
    }

    /**
     * Reads only the first selected element. Adding a child field needs a selected field without
     * enumerations, and adding an enumeration needs a selected field with no subfields and a
     * format other than SEQ_DATA. Delete needs any selection. For example, with an enumeration row
     * selected, only Delete and possibly the root-field button are enabled, and all four stay
     * disabled for a SIG-adopted characteristic.
     */
    private void setFieldEditButtonsEnable() {
        boolean isAdopt = getCharacteristic().isSigAdopted();
        IStructuredSelection selection = treeViewer.getStructuredSelection();
        Object obj = selection.getFirstElement();
        boolean isSelectItem = obj != null;
        boolean isSelectFieldData = obj instanceof FieldDataWithIndex;
        boolean hasEneumerationChildren = false;
        boolean hasFieldChildren = false;
        boolean isFormatSeqData = false;
        if (isSelectFieldData) {
            FieldData fd = ((FieldDataWithIndex)obj).getData();
            hasEneumerationChildren = !fd.getEnumerations().isEmpty();
            hasFieldChildren = !fd.getFields().isEmpty();
            isFormatSeqData = (fd.getFormat() == ValueSizeType.SEQ_DATA);
        }
        btnNewField.setEnabled(!isAdopt && getCharacteristic().canNewField());
        btnAddField.setEnabled(!isAdopt && isSelectFieldData && !hasEneumerationChildren);
        btnAddEnumeration.setEnabled(!isAdopt && isSelectFieldData && !hasFieldChildren && !isFormatSeqData);
        btnDelete.setEnabled(!isAdopt && isSelectItem);
    }

    /**
     * Stores the trimmed name and refreshes its error icon. The tree context is always notified,
     * even during refreshContent, while a content change is reported only for user edits.
     */
    private void nameTextModifyText(final ModifyEvent e) {
        Text text = (Text)e.widget;
        getCharacteristic().setName(text.getText().trim());
        boolean err = getCharacteristic().hasErrorForName();
        lblErrorName.setVisible(err);
        if (err) {
            lblErrorName.setToolTipText(getCharacteristic().getErrorMessageForName());
        }
        customProfileComposite.notifyTreeContextChanged();
        if (!isInRefreshContent) {
            customProfileComposite.notifyProfileContentChanged();
        }
    }

    /**
     * Same pattern as the name handler, for the UUID; uuidFormatComboSelected also reaches here
     * through its setText call.
     */
    private void uuidTextModifyText(final ModifyEvent e) {
        Text text = (Text)e.widget;
        characteristic.setUuid(text.getText().trim());
        boolean err = getCharacteristic().hasErrorForUuid();
        lblErrorUuid.setVisible(err);
        if (err) {
            lblErrorUuid.setToolTipText(getCharacteristic().getErrorMessageForUuid());
        }
        customProfileComposite.notifyTreeContextChanged();
        if (!isInRefreshContent) {
            customProfileComposite.notifyProfileContentChanged();
        }
    }

    /**
     * Plain row selection without a checkbox toggle leaves the model untouched, although the
     * caller still re-runs the properties error check.
     */
    private void tablePropertiesSelected(final SelectionEvent e) {
        if (e.detail == SWT.CHECK) {
            if (e.item instanceof TableItem) {
                TableItem ti = (TableItem)e.item;
                String property = ti.getText();
                if (ti.getChecked()) {
                    getCharacteristic().addProperty(property);
                } else {
                    getCharacteristic().removePropeties(property);
                }
                // Changing properties can add or remove automatically managed descriptors, which
                // is why the tree context is notified as well.
                autoDescriptorAddRemove();
                customProfileComposite.notifyTreeContextChanged();
                customProfileComposite.notifyProfileContentChanged();
            }
        }
    }

    private void autoDescriptorAddRemove() {
        getCharacteristic().updateAutoAddedDescriptor();
    }

    /**
     * Only checkbox toggles change the auxiliary properties; no error icon or tree notification is
     * tied to them.
     */
    private void tableAuxProperties1Selected(final SelectionEvent e) {
        if (e.detail == SWT.CHECK) {
            if (e.item instanceof TableItem) {
                TableItem ti = (TableItem)e.item;
                String property = ti.getText();
                if (ti.getChecked()) {
                    getCharacteristic().addAuxProperties1(property);
                } else {
                    getCharacteristic().removeAuxProperties1(property);
                }
                customProfileComposite.notifyProfileContentChanged();
            }
        }
    }

    private void dbSizeTextModifyText(final ModifyEvent e) {
        Text text = (Text)e.widget;
        String s = text.getText().trim();
        // An empty box stores 0. Text that does not parse leaves the previous size unchanged.
        if (s.isEmpty()) {
            characteristic.setDbSize(0);
            if (!isInRefreshContent) {
                customProfileComposite.notifyProfileContentChanged();
            }
        } else {
            Long val = ProfileUtil.parseLong(text.getText().trim());
            if (val != null) {
                // intValue keeps the low 32 bits of the parsed long, although typed input is
                // already limited to 1..512 by the verify listener.
                characteristic.setDbSize(val.intValue());
                if (!isInRefreshContent) {
                    customProfileComposite.notifyProfileContentChanged();
                }
            }
        }
    }

    /**
     * Two checks in turn. First, inserted text containing a non-digit is refused unless it comes
     * with a control character; pasted text carries character 0, so "12a" is refused. Second, the
     * text as it would look after the edit must be empty or parse as an int from 1 to 512. For
     * example, "51" plus "3" gives "513" and is refused, and deleting the "1" from "100" leaves
     * "00", which is 0 and also refused.
     */
    private void dbSizeTextVerifyText(final VerifyEvent e) {
        char c = e.character;
        String s = e.text;
        if (!s.matches("[0-9]*")) {
            // 制御キー入力以外で数字以外を含む場合は拒否
            if (c == 0 || !Character.isISOControl(c)) {
                e.doit = false; // not a number
            }
        }

        // 入力後の文字列をチェック1音入力に対して1回呼ばれる
        Text textObj = (Text)e.widget;
        String oldText = textObj.getText();
        // Builds the prospective text by splicing the insertion into the current text at the
        // replaced range [start, end).
        String newText = oldText.substring(0, e.start) + e.text + oldText.substring(e.end);
        if (!newText.trim().isEmpty()) {
            try {
                int v = Integer.parseInt(newText);
                // A leading or trailing space makes parseInt throw, so the catch below refuses
                // such text as well.
                if (v < 1 || v > 512) {
                    e.doit = false;
                }
            } catch (NumberFormatException ex) {
                e.doit = false;
            }
        }
    }

    /**
     * Stores the raw text, then parses it. A quoted form such as "\"AB\"" is stored as the string
     * AB. Anything else, such as "1,0x02", goes through the comma-separated integer parser, and a
     * parse failure is only logged. A lone quote character is shorter than two, so it takes the
     * integer path.
     */
    private void valueTextModifyText(final ModifyEvent e) {
        Text text = (Text)e.widget;
        String s = text.getText().trim();
        characteristic.setValueRawText(text.getText()); // 生テキストを保存しておく

        if (s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"")) {
            getCharacteristic().setValueByText(s.substring(1, s.length()-1));
        } else {
            try {
                getCharacteristic().setValueByIntList(ProfileUtil.toIntegerListFromCommaSeparatedText(text.getText().trim()));
            } catch (Exception ex) {
                CpcPlugin.logException(ex);
            }
        }
        boolean err = false;
        // A value error takes precedence over a value/DB-size error, so the tooltip shows only one
        // message.
        if (getCharacteristic().hasErrorForValue()) {
            err = true;
            lblErrorValue.setToolTipText(getCharacteristic().getErrorMessageForValue());
        } else if (getCharacteristic().hasErrorForValueDbsize()) {
            err = true;
            lblErrorValue.setToolTipText(getCharacteristic().getErrorMessageForValueDbsize());
        }
        lblErrorValue.setVisible(err);
        customProfileComposite.notifyTreeContextChanged();
        if (!isInRefreshContent) {
            // Field-driven rewrites from updateTextValue skip the modified flag, so they are not
            // copied back into the fields on the next focus loss.
            if (!isInSetValueTextByFieldValues) {
                valueTextModified = true;
            }
            customProfileComposite.notifyProfileContentChanged();
        }
    }

    private void btnNewFieldSelected() {
        // A new top-level field has a null parent field, which btnDeleteSelected later matches by
        // removing it from the characteristic instead of from a parent.
        getCharacteristic().addField(new FieldData(null));
        updatelblErrorField();
        customProfileComposite.notifyProfileContentChanged();
        setFieldEditButtonsEnable();
        treeViewer.refresh();
    }

    private void btnAddFieldSelected() {
        IStructuredSelection select = treeViewer.getStructuredSelection();
        Object obj = select.getFirstElement();
        if (obj instanceof FieldDataWithIndex) {
            FieldData fd = ((FieldDataWithIndex)obj).getData();
            // Only the first selected element is used, and the new child gets the selected field
            // as its parent.
            fd.addField(new FieldData(fd));
        }
        updatelblErrorField();
        customProfileComposite.notifyProfileContentChanged();
        textDbSize.setEnabled(getCharacteristic().canInputDbSize());
        setFieldEditButtonsEnable();
        treeViewer.refresh();
    }

    private void btnAddEnumerationSelected() {
        IStructuredSelection select = treeViewer.getStructuredSelection();
        Object obj = select.getFirstElement();
        if (obj instanceof FieldDataWithIndex) {
            FieldData fd = ((FieldDataWithIndex)obj).getData();
            // The new enumeration is linked to the selected field as its parent, with an empty
            // string, 0L and an empty string as its starting values.
            fd.addEnumeration(new EnumerationData("", 0L, "", fd));
        }
        updatelblErrorField();
        customProfileComposite.notifyProfileContentChanged();
        setFieldEditButtonsEnable();
        treeViewer.refresh();
    }

    /**
     * Removes every selected element, not only the first. A bit is removed from its parent field
     * when that parent is a field, and a field from its parent field or, when top-level, from the
     * characteristic. An enumeration is removed from the field it references. Elements of any
     * other kind are ignored.
     */
    private void btnDeleteSelected() {
        IStructuredSelection select = treeViewer.getStructuredSelection();
        for (Object obj : select.toArray()) {
            if (obj instanceof BitData) {
                Object parent = ((BitData)obj).getParent();
                if (parent instanceof FieldDataWithIndex) {
                    FieldData fd = ((FieldDataWithIndex)parent).getData();
                    fd.removeBit((BitData)obj);
                }
            } else if (obj instanceof FieldDataWithIndex) {
                FieldData fd = ((FieldDataWithIndex)obj).getData();
                FieldDataWithIndex parent = ((FieldDataWithIndex)obj).getParent();
                if (parent != null) {
                    parent.getData().removeField(fd);
                } else {
                    getCharacteristic().removeField(fd);
                }
            } else if (obj instanceof EnumerationDataWithTreeParent) {
                EnumerationData ed = ((EnumerationDataWithTreeParent)obj).getData();
                FieldData fd = ed.getParent();
                fd.removeEnumeration(ed);
            }
        }
        updatelblErrorField();
        customProfileComposite.notifyProfileContentChanged();
        textDbSize.setEnabled(getCharacteristic().canInputDbSize());
        setFieldEditButtonsEnable();
        treeViewer.refresh();
    }

    /**
     * Selecting either format replaces the current UUID with a new random one of that width, even
     * if the user typed one. setText already runs uuidTextModifyText, so the setUuid after it
     * stores the same value again.
     */
    private void uuidFormatComboSelected(final SelectionEvent e) {
        Combo combo = (Combo)e.widget;
        int index = combo.getSelectionIndex();
        if (index == 0) {
            String s = ProfileUtil.createRandomUuid128bit();
            uuidText.setText(s);
            characteristic.setUuid(s);
        } else if (index == 1) {
            String s = ProfileUtil.createRandomUuid16bit();
            uuidText.setText(s);
            characteristic.setUuid(s);
        } else {
            // Only two items exist, so an index other than 0 or 1 (such as -1 with nothing
            // selected) trips this assertion when assertions are enabled and does nothing
            // otherwise.
            assert(false);
        }
        boolean err = getCharacteristic().hasErrorForUuid();
        lblErrorUuid.setVisible(err);
        if (err) {
            lblErrorUuid.setToolTipText(getCharacteristic().getErrorMessageForUuid());
        }
        customProfileComposite.notifyTreeContextChanged();
        customProfileComposite.notifyProfileContentChanged();
    }

    @Override
    protected void checkSubclass() {
        // サブクラス化を許可する
    }

    /**
     * Same pattern as the name handler, for the abbreviation.
     */
    private void abbreviationTextModifyText(final ModifyEvent e) {
        Text text = (Text)e.widget;
        getCharacteristic().setAbbreviation(text.getText().trim());
        boolean err = getCharacteristic().hasErrorForAbbreviation();
        lblErrorAbbreviation.setVisible(err);
        if (err) {
            lblErrorAbbreviation.setToolTipText(getCharacteristic().getErrorMessageForAbbreviation());
        }
        customProfileComposite.notifyTreeContextChanged();
        if (!isInRefreshContent) {
            customProfileComposite.notifyProfileContentChanged();
        }
    }

    /**
     * Allows only ASCII letters, digits, underscore and space, unless a control character comes
     * with the event. Pasted "a-b" arrives with character 0 and is refused as a whole.
     */
    private void abbreviationTextVerifyText(final VerifyEvent e) {
        char c = e.character;
        String s = e.text;
        if (!s.matches("[a-zA-Z0-9_ ]*")) {
            // 制御キー入力以外で使用不可文字を含む場合は拒否
            if (c == 0 || !Character.isISOControl(c)) {
                e.doit = false;
            }
        }
    }

    /**
     * The description has no validation and no error icon, and it does not notify the tree
     * context.
     */
    private void descriptionTextModifyText(final ModifyEvent e) {
        Text text = (Text)e.widget;
        getCharacteristic().setDescription(text.getText().trim());
        if (!isInRefreshContent) {
            customProfileComposite.notifyProfileContentChanged();
        }
    }

    /**
     * Re-runs the fields check after any tree edit and notifies the tree context so the outline
     * can show the new error state.
     */
    private void updatelblErrorField() {
        boolean err = getCharacteristic().hasErrorForFields();
        lblErrorFields.setVisible(err);
        if (err) {
            lblErrorFields.setToolTipText(getCharacteristic().getErrorMessageForFields());
        }
        customProfileComposite.notifyTreeContextChanged();
    }

    private void updatelblErrorProperities() {
        boolean err = getCharacteristic().hasErrorForProperities();
        lblErrorProperties.setVisible(err);
        if (err) {
            lblErrorProperties.setToolTipText(getCharacteristic().getErrorMessageForProperities());
        }
        customProfileComposite.notifyTreeContextChanged();
    }

    /**
     * Runs every per-input check at once. refreshContent calls it after loading, so all icons
     * match the loaded model; the value row applies the same precedence as valueTextModifyText.
     */
    private void updateAllLableError() {
        boolean err = getCharacteristic().hasErrorForName();
        lblErrorName.setVisible(err);
        if (err) {
            lblErrorName.setToolTipText(getCharacteristic().getErrorMessageForName());
        }
        err = getCharacteristic().hasErrorForUuid();
        lblErrorUuid.setVisible(err);
        if (err) {
            lblErrorUuid.setToolTipText(getCharacteristic().getErrorMessageForUuid());
        }
        err = getCharacteristic().hasErrorForAbbreviation();
        lblErrorAbbreviation.setVisible(err);
        if (err) {
            lblErrorAbbreviation.setToolTipText(getCharacteristic().getErrorMessageForAbbreviation());
        }
        err = getCharacteristic().hasErrorForProperities();
        lblErrorProperties.setVisible(err);
        if (err) {
            lblErrorProperties.setToolTipText(getCharacteristic().getErrorMessageForProperities());
        }

        err = false;
        if (getCharacteristic().hasErrorForValue()) {
            err = true;
            lblErrorValue.setToolTipText(getCharacteristic().getErrorMessageForValue());
        } else if (getCharacteristic().hasErrorForValueDbsize()) {
            err = true;
            lblErrorValue.setToolTipText(getCharacteristic().getErrorMessageForValueDbsize());
        }
        lblErrorValue.setVisible(err);
        err = getCharacteristic().hasErrorForFields();
        lblErrorFields.setVisible(err);
        if (err) {
            lblErrorFields.setToolTipText(getCharacteristic().getErrorMessageForFields());
        }
    }

    /**
     * Asks the model to recompute the DB size from its fields, then displays it. The resulting
     * setText runs dbSizeTextModifyText, which stores the same number again and reports a content
     * change, because isInRefreshContent is false here.
     */
    private void updateTextDbsize() {
        getCharacteristic().updateDbSize();
        int dbSize = getCharacteristic().getDbSize();
        textDbSize.setText(dbSize == 0 ? "" : Integer.toString(dbSize));
    }

    /**
     * The flag wraps only the setText call, so valueTextModifyText sees it and leaves
     * valueTextModified unset; the flag is cleared right after.
     */
    private void updateTextValue() {
        isInSetValueTextByFieldValues = true;
        getCharacteristic().setValueText();
        valueText.setText(ProfileUtil.getServiceValueText(getCharacteristic().getValue()));
        isInSetValueTextByFieldValues = false;
    }

    /**
     * The reverse of updateTextValue: converts the current value text to bytes and distributes
     * them over the field values.
     */
    private void setToFieldValue() {
        byte[] ba = textToByteArray(valueText.getText());
        getCharacteristic().setFieldValues(ba);
        updatelblErrorField();
        customProfileComposite.notifyProfileContentChanged();
    }

    /**
     *引用符ありの場合はUTF8として変換
     *引用符なしの場合はカンマ区切りの数値(10進数、16進数など)として変換
     */
    private static byte[] textToByteArray(final String text) {
        // A quoted string is encoded as UTF-8 after its quotes are removed. The closing quote is
        // optional, so "\"AB" and "\"AB\"" both give 0x41, 0x42. Unquoted text is split on commas,
        // and each entry parses through parseLong and keeps its low 8 bits. For example,
        // "1,,0x1FF" gives 1, 0 and 0xFF, and an unparsable or empty entry becomes 0.
        String s = text.trim();
        if (s.startsWith("\"")) {
            s = s.substring(1);
            if (s.endsWith("\"")) {
                s = s.substring(0, s.length()-1);
            }
            return s.getBytes(StandardCharsets.UTF_8);
        } else {
            // String.split drops trailing empty entries, so "1,2," yields two bytes, while empty
            // text yields one entry and so one zero byte.
            String[] sa = s.split(",");
            byte[] ba = new byte[sa.length];
            for (int i=0; i<sa.length; ++i) {
                Long v = parseLong(sa[i]);
                ba[i] = (v != null) ? v.byteValue() : 0x00;
            }
            return ba;
        }
    }

    /**
     * Long.decode accepts an optional sign with decimal, 0x, 0X or # hexadecimal, or a leading 0
     * for octal, so "010" parses as 8. A format error returns null silently; any other exception
     * is logged and also returns null.
     */
    private static Long parseLong(final String s) {
        if (s == null) {
            return null;
        }
        Long ret = null;
        try {
            ret = Long.decode(s.trim());
        } catch (NumberFormatException e) { // ignore
        } catch (Exception ex) {
            CpcPlugin.logException(ex);
        }
        return ret;
    }

    /**
     * Returns the same object passed to the constructor; both this getter and the field are used
     * interchangeably throughout.
     */
    private CharacteristicData getCharacteristic() {
        return characteristic;
    }
}
