/*
 * Builds an editor panel with a two-column property tree (name and value) above a read-only
 * description pane, split by a vertical sash. Callers pass a node to update, which makes it the
 * tree input, remembers it for later expand events and, unless the node is a NoInfoModule, runs
 * the configuration's issue checker. PropertyProvider supplies the rows, two label providers
 * colour and decorate them from each node's constraint action, and the value column's editing
 * support picks a combo, checkbox or text editor per property. Committed edits change the
 * property, mark the configuration dirty, recompute constraint state for every property and rerun
 * the issue checker.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.panel;

import com.velrator.jface.viewers.epl.StyledColumnLabelProvider;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ConfigInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Constraint;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ControlType;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.NodeModel;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Option;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Property;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.Messages;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSConfigDataUtility;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.ICellEditorValidator;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.wb.swt.ResourceManager;

public class PropertyComponent extends Composite {
    private TreeViewer       treeViewer;

    /**
     * System colours from the current display: gray for rows whose action is DISABLE, red for
     * values whose action is ERROR; the display owns them, so they are not disposed here.
     */
    private Color            unusedColor;
    private Color            errorColor;

    /**
     * Created in initializeIcons; this panel owns these images and frees each one when the tree
     * control is disposed.
     */
    private Image            errorImg;
    private Image            propertyImg;
    private Image            configImg;
    private Image            checkedImg;
    private Image            uncheckedImg;
    /**
     * Last node passed to update; the tree's expand listener reloads it as input.
     */
    private Object           currentNode;

    private RTOSConfiguration configuration;
    private StyledText        descriptions;
    /**
     * Set once in the constructor from whether the configuration has config info; when false,
     * selecting a row never changes the description pane.
     */
    private boolean           hasConfigInfo;

    private static final String CHECKED_ICON_PATH = "resource/icons/checked.png";
    private static final String CONFIG_ICON_PATH  = "resource/icons/configuration.png";
    private static final String PROPERTY_ICON_PATH  = "resource/icons/macrodef.png";
    private static final String UNCHECKED_ICON_PATH  = "resource/icons/unchecked.png";
    private static final String ERROR_ICON_PATH  = "resource/icons/error.png";

    /**
     * Combo editor that opens its list on the same mouse click that activates it and commits as
     * soon as a choice is final, so no extra click or Enter is needed to apply the value.
     */
    private class AutoDropComboBoxCellEditor extends ComboBoxCellEditor
    {
        public AutoDropComboBoxCellEditor(Composite parent, String[] items, int style)
        {
            super(parent, items, style);
            setActivationStyle(ComboBoxCellEditor.DROP_DOWN_ON_MOUSE_ACTIVATION);
        }

        @Override
        protected Control createControl(Composite parent)
        {
            final Control c = super.createControl(parent);
            ((CCombo) c).addSelectionListener(new SelectionAdapter() {
                @Override
                public void widgetSelected(SelectionEvent e)
                {
                    // Only when the drop-down list is no longer showing is the selection taken as
                    // final; focusLost then applies the chosen item and closes the editor, while
                    // selection events that arrive with the list still open commit nothing.
                    if (!((CCombo) c).getListVisible())
                    {
                        focusLost();
                    }
                }
            });
            return c;
        }
    }

    /**
     * Create the composite.
     * @param parent
     * @param style
     */
    public PropertyComponent(Composite parent, int style, RTOSConfiguration config) {
        super(parent, style);
        this.configuration = config;

        // Must run on the UI thread, because initializeIcons reads colours from
        // Display.getCurrent().
        initializeIcons();

        this.setLayout(new GridLayout(1, false));

        // Container is divided by the sash form
        SashForm sashForm = new SashForm(this, SWT.VERTICAL | SWT.SMOOTH);
        GridData gdSashForm = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
        // Zero size hints keep the sash form's preferred size from growing with its content, so it
        // fills only the space the one-column grid grants.
        gdSashForm.widthHint = 0;
        gdSashForm.heightHint = 0;
        sashForm.setLayoutData(gdSashForm);

        // Create Property tree viewer
        treeViewer = new TreeViewer(sashForm, SWT.FULL_SELECTION | SWT.BORDER);
        // Each setInput expands the tree four levels deep automatically.
        treeViewer.setAutoExpandLevel(4);

        Tree tree = treeViewer.getTree();
        GridData gdtree = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
        gdtree.heightHint = 120;
        gdtree.widthHint = 500;
        tree.setLayoutData(gdtree);
        treeViewer.getTree().setLinesVisible(true);
        treeViewer.getTree().setHeaderVisible(true);

        // The name column takes the width left after the fixed 280-pixel value column and a
        // 40-pixel margin, but never less than 320: a parent 800 wide gives 800 - 280 - 40 = 480,
        // while one 600 wide keeps 320 because 600 is not above 640. The parent width is read only
        // once, here.
        int col1width = 320;
        int col2width = 280;
        int boundary = 40;

        if(parent.getClientArea().width > (col1width + col2width + boundary))
        {
            col1width = parent.getClientArea().width - col2width - boundary;
        }

        // Define column(s)
        TreeViewerColumn nameColumn = new TreeViewerColumn(treeViewer, SWT.NONE);
        nameColumn.getColumn().setWidth(col1width);
        nameColumn.getColumn().setText(Messages.PropertyTitle);

        // Define Label Provider
        nameColumn.setLabelProvider(new NameColumnLabelProvider());

        TreeViewerColumn valueCoumn = new TreeViewerColumn(treeViewer, SWT.NONE);
        valueCoumn.getColumn().setWidth(col2width);
        valueCoumn.getColumn().setText(Messages.ValueTitle);

        // Define Label Provider
        valueCoumn.setLabelProvider(new ValueColumnLabelProvider());

        // Only the value column is editable; the name column has no editing support.
        valueCoumn.setEditingSupport(new ValueColumnEditingSupport(treeViewer));

        PropertyProvider provider = new PropertyProvider(configuration);

        treeViewer.setContentProvider(provider);
        
        // Any expand event resets the input to the last node given to update, so the provider
        // rebuilds the filtered rows and auto-expansion applies again.
        tree.addListener(SWT.Expand, new Listener()
        {
            @Override
            public void handleEvent(Event event)
            {
                treeViewer.setInput(currentNode);
            }
        } );
        
        // After a resize of the name column, a redraw of that column's area over the full tree
        // height is queued to run once the current event finishes, so names and icons repaint at
        // the new width.
        tree.getColumn(0).addListener(SWT.Resize, event -> tree.getDisplay().asyncExec(()
                -> tree.redraw(0, 0, tree.getColumn(0).getWidth(),
                tree.getBounds().height, true)));

        if(configuration.getConfigInfo() != null)
        {
            hasConfigInfo = true;
        }
        else
        {
            hasConfigInfo = false;
        }

        tree.addSelectionListener(new SelectionAdapter()
        {

            /** This is called when an item is selected on the tree.
             *
             * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
             **/
            @Override
            public void widgetSelected(SelectionEvent e)
            {
                if(hasConfigInfo)
                {
                    // The description pane is created further down, but this listener only runs on
                    // a user selection, after the constructor has assigned it.
                    if(e.item.getData() instanceof Property)
                    {
                        // Label and id are joined with no separator, then a platform line break,
                        // then the description: for id ABC and description D the pane shows the
                        // label followed by ABC, a new line, and D.
                        String message = String.format("%s%s%n%s",  Messages.PropertyComponent_MacroDef,
                                                                    ((Property)e.item.getData()).getId(),
                                                                    ((Property)e.item.getData()).getDescription());

                        // Bold covers only the label prefix, from offset 0 for its length; the id
                        // and description keep the normal style.
                        StyleRange styleRange = new StyleRange(0,  Messages.PropertyComponent_MacroDef.length(), null, null, SWT.BOLD);
                        descriptions.setText(message);
                        descriptions.setToolTipText(message);
                        descriptions.setStyleRanges(new StyleRange[] {styleRange});
                    }
                    else
                    {
                        // Selecting any row that is not a Property clears both the text and the
                        // tooltip.
                        descriptions.setText("");
                        descriptions.setToolTipText("");
                    }
                }
            }
        });


        descriptions = new StyledText(sashForm, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
        GridData gdDescriptions= new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        gdDescriptions.heightHint = 62;
        descriptions.setLayoutData(gdDescriptions);
        descriptions.setEditable(false);

        // The tree gets seven ninths of the height and the description pane two ninths.
        sashForm.setWeights(new int[] {7, 2});

        // Images made with createImage hold native resources, so they are freed when the tree goes
        // away.
        treeViewer.getControl().addDisposeListener(e -> {
            if(configImg != null)
            {
                configImg.dispose();
            }
            if(errorImg != null)
            {
                errorImg.dispose();
            }
            if(propertyImg != null)
            {
                propertyImg.dispose();
            }
            if(uncheckedImg != null)
            {
                uncheckedImg.dispose();
            }
            if(checkedImg != null)
            {
                checkedImg.dispose();
            }
        });
    }

    public TreeViewer getTreeViewer()
    {
        return this.treeViewer;
    }

    private void initializeIcons()
    {
        Display display = Display.getCurrent();
        unusedColor = display.getSystemColor(SWT.COLOR_GRAY);
        errorColor = display.getSystemColor(SWT.COLOR_RED);

        // Each icon is loaded from this plug-in's bundle by relative path and turned into a new
        // Image that this panel must dispose.
        configImg =
        ResourceManager.getPluginImageDescriptor("com.velrator.smc.tools.swcomponent.rtosconfigurator",CONFIG_ICON_PATH).createImage();
        errorImg =
        ResourceManager.getPluginImageDescriptor("com.velrator.smc.tools.swcomponent.rtosconfigurator",ERROR_ICON_PATH).createImage();
        propertyImg =
        ResourceManager.getPluginImageDescriptor("com.velrator.smc.tools.swcomponent.rtosconfigurator",PROPERTY_ICON_PATH).createImage();
        uncheckedImg =
        ResourceManager.getPluginImageDescriptor("com.velrator.smc.tools.swcomponent.rtosconfigurator",UNCHECKED_ICON_PATH).createImage();
        checkedImg =
        ResourceManager.getPluginImageDescriptor("com.velrator.smc.tools.swcomponent.rtosconfigurator",CHECKED_ICON_PATH).createImage();
    }

    /**
     * Sets the node as the tree input and records it for the expand listener; the issue check is
     * skipped when the input is a NoInfoModule.
     */
    public void update(Object node) {
        treeViewer.setInput(node);
        currentNode = node;
        if(!(node instanceof NoInfoModule))
        {
            IConfigurationIssueChecker checker =
            configuration.getAdapter(IConfigurationIssueChecker.class);
            checker.check();
        }
    }

    private class NameColumnLabelProvider extends StyledColumnLabelProvider
    {
        @Override
        public String getText(Object element)
        {
            // Null gives an empty string; every other label gets a trailing space.
            return (element == null) ? "" : (	element.toString() + " " );
        }

        @Override
        public Image getImage(Object element)
        {
            Image image = null;
            // Config-info rows get the configuration icon and property rows the macro icon; any
            // other node has no image.
            if(element instanceof ConfigInfo)
            {
                image = configImg;
            }
            else if(element instanceof Property)
            {
                image = propertyImg;
            }
            return image;
        }

        @Override
        public Color getForeground(Object element)
        {
            Color color = null;
            // Greys out the name of any node whose constraint action is DISABLE; null keeps the
            // tree's default colour.
            if(element instanceof NodeModel)
            {
                NodeModel node = ((NodeModel)element);
                if(node.getAction().equals(Constraint.ActionType.DISABLE))
                {
                    color = unusedColor;
                }
            }
            return color;
        }
    }

    private class ValueColumnLabelProvider extends StyledColumnLabelProvider
    {
        @Override
        public String getText(Object element)
        {
            String output = "";
            if(element instanceof Property)
            {
                // Only Property rows show a value; every other row leaves the column blank.
                output = ((Property)element).getDisplayValue();
            }
            return output;
        }

        @Override
        public Image getImage(Object element)
        {
            Image image = null;
            if(element instanceof Property)
            {
                Property propInfo = (Property)element;

                // A checkbox property shows the checked icon when its selected index is 1 and the
                // unchecked icon for any other index; a text box whose constraints ended in ERROR
                // gets the error icon.
                if(propInfo.getControlType() == ControlType.CHECKBOX)
                {
                    image = (propInfo.getCurrentSelectedIndex() == 1) ? checkedImg : uncheckedImg;
                }
                else if((propInfo.getControlType() == ControlType.TEXTBOX) && (propInfo.getAction().equals(Constraint.ActionType.ERROR)))
                {
                    image = errorImg;
                }

            }

            return image;
        }

        @Override
        public Color getForeground(Object element)
        {
            Color color = null;
            if(element instanceof NodeModel)
            {
                NodeModel node = ((NodeModel)element);
                // ERROR is tested before DISABLE, so a value in error shows red and is grey only
                // otherwise.
                if(node.getAction().equals(Constraint.ActionType.ERROR))
                {
                    color = errorColor;
                }
                else if(node.getAction().equals(Constraint.ActionType.DISABLE))
                {
                    color = unusedColor;
                }
            }
            return color;
        }
    }

    private class ValueColumnEditingSupport extends EditingSupport
    {
        private final TreeViewer viewer;
        /**
         * One editor of each kind is built once and reused for every row; getCellEditor picks one
         * per element.
         */
        private AutoDropComboBoxCellEditor could;
        private CheckboxCellEditor cbed;
        private TextCellEditor ctxt;
        /**
         * Placeholder items for the combo until getCellEditor loads the options of the property
         * being edited.
         */
        private String[] dummyItems = {""};

        public ValueColumnEditingSupport(TreeViewer viewer)
        {
            super(viewer);
            this.viewer=viewer;
            could = new AutoDropComboBoxCellEditor((Composite)viewer.getControl(), dummyItems, SWT.READ_ONLY);
            cbed = new CheckboxCellEditor((Composite)viewer.getControl(), SWT.CHECK | SWT.READ_ONLY);
            ctxt = new TextCellEditor((Composite)viewer.getControl());
        }

        @Override
        protected boolean canEdit(Object element)
        {
            // Properties whose action is DISABLE are read-only; any other element reports
            // editable, though getCellEditor returns null for elements that are not Property.
            if(element instanceof Property)
            {
                if(((Property)element).getAction().equals(Constraint.ActionType.DISABLE))
                {
                    return false;
                }
                else
                {
                    return true;
                }
            }
            return true;
        }

        @Override
        protected CellEditor getCellEditor(Object element)
        {
            CellEditor cellEditor = null;

            Object data=element ;
            if(data instanceof Property)
            {
                Property property = (Property)data;
                if(property.getControlType() == ControlType.COMBOBOX)
                {
                    cellEditor = could;
                    // Items follow the option list order, so the index the user picks is the same
                    // index into getOptionList used when the value is set; with options A, B, C,
                    // picking B yields index 1.
                    String[] items = new String[property.getOptionList().size()];
                    int i = 0;
                    for(Option one : property.getOptionList())
                    {
                        items[i] = one.getName();
                        i++;
                    }
                    ((ComboBoxCellEditor)cellEditor).setItems(items);
                }
                else if(property.getControlType() == ControlType.CHECKBOX)
                {
                    cellEditor = cbed;
                }
                else
                {
                    // Any control type other than combo or checkbox gets the text editor with a
                    // validator, but the validator checks constraints only for TEXTBOX properties.
                    cellEditor = ctxt;
                    setValidator(cellEditor, property);
                }
            }

            return cellEditor;

        }

        private void setValidator(final CellEditor editor, final Property property)
        {
            final CellEditor fEditor = editor;
            editor.setValidator(new ICellEditorValidator()
            {

                @Override
                public String isValid(Object value)
                {
                    String message = null;
                    if(property.getControlType() == ControlType.TEXTBOX)
                    {
                        Text control = (Text)fEditor.getControl();
                        if(value instanceof String)
                        {
                            // Dry run: the candidate is stored and constraints are evaluated, then
                            // the old value is restored and evaluated again so the model's state
                            // matches the unchanged value; only the first result is kept.
                            String previous = property.getCurrentValue();
                            property.setCurrentValue((String)value);
                            boolean valid = property.evaluateContraints(true);
                            property.setCurrentValue(previous);
                            property.evaluateContraints(true);
                            // A failing constraint only turns the typed text red and does not
                            // block the edit, because message stays null; only a non-String value
                            // yields a message, which marks the editor value invalid.
                            if(!valid)
                            {
                                control.setForeground(errorColor);
                            }
                            else
                            {
                                control.setForeground(null);
                            }
                        }
                        else
                        {
                            message = "Invalid - must be string";
                        }

                    }
                    // The issue checker runs on every validation, whatever the control type.
                    IConfigurationIssueChecker checker =
                    configuration.getAdapter(IConfigurationIssueChecker.class);
                    checker.check();
                    return message;
                }
            });


        }

        @Override
        protected Object getValue(Object element)
        {
            Object obj = null;

            if(element instanceof Property)
            {
                Property property=(Property)element;

                // Each value matches its editor's type: an Integer index for the combo, a Boolean
                // for the checkbox (true only when the index is 1), and the display string for
                // text.
                if(property.getControlType() == ControlType.COMBOBOX)
                {
                    obj=property.getCurrentSelectedIndex();
                }
                else if (property.getControlType() == ControlType.CHECKBOX)
                {
                    obj = (property.getCurrentSelectedIndex() == 1);
                }
                else
                {
                    obj=property.getDisplayValue();
                }
            }
            return obj;
        }

        @Override
        @SuppressWarnings({"squid:MethodCyclomaticComplexityCheck","squid:S3776"}) //SonarLint
        protected void setValue(Object element, Object value)
        {
            // When the configuration offers an IExtendedAction, combo and checkbox changes go
            // through it and may be refused; without one the change is applied directly.
            IExtendedAction extendedAction = configuration.getAdapter(IExtendedAction.class);
            if(element instanceof Property)
            {
                Property property = (Property)element;
                if (extendedAction == null)
                {
                    setValue(property, value);
                }
                else
                {
                    setValue(property, value, extendedAction);
                }
            }
            // The edited row is refreshed first, then refreshViewer recomputes constraints and
            // refreshes every property, since one change can disable or flag others; these steps
            // and the issue check run even when the value did not change.
            this.viewer.update(element, null);
            refreshViewer();
            IConfigurationIssueChecker checker =
            configuration.getAdapter(IConfigurationIssueChecker.class);
            checker.check();

            // If the action reports that it refreshed the UI, focus is set back to this
            // configuration by project and name.
            if(null != extendedAction && extendedAction.isUIRefreshed())
            {
                RTOSConfigDataUtility.setFocus(configuration.getProject(), configuration.getName());
            }
        }

        private void setValue(final Property property, final Object value)
        {
            // Combo changes store the index and re-evaluate constraints; the checkbox stores 1 for
            // true and 0 otherwise; text stores the string and notifies listeners. Every path
            // marks the configuration dirty, including a control type that matches none of these
            // branches.
            if(property.getControlType() == ControlType.COMBOBOX) {
                 Integer index = (Integer)value;
                 property.setCurrentSelectedIndex(index);
                 property.evaluateContraints(true);
            } else if (property.getControlType() == ControlType.CHECKBOX) {
                 Boolean temp = (Boolean)value;
                 Integer index = Boolean.TRUE.equals(temp) ? 1 : 0;
                 property.setCurrentSelectedIndex(index);
             } else if (property.getControlType() == ControlType.TEXTBOX) {
                 String temp = (String)value;
                 property.setCurrentValue(temp);
                 property.notifyListener();
            }
            configuration.setDirty(true);
        }

        @SuppressWarnings({"squid:MethodCyclomaticComplexityCheck","squid:S3776"}) //SonarLint
        private void setValue(final Property property, final Object value, IExtendedAction extendedAction)
        {
            String id = property.getId();
            String preValue = property.getCurrentValue();

            if(property.getControlType() == ControlType.COMBOBOX) {
                Integer index = (Integer)value;
                // The option value at the chosen index is compared with the current value; an
                // unchanged selection returns early, so the action is not run and the dirty flag
                // is not set.
                String postValue = property.getOptionList().get(index).getValue();
                if(postValue.equals(preValue))
                {
                    return;
                }
                // The model changes only if the action returns true; a false result leaves the
                // property and the dirty flag untouched.
                if(extendedAction.run(id, postValue, preValue)) {
                    property.setCurrentSelectedIndex(index);
                    property.evaluateContraints(true);
                    configuration.setDirty(true);
                }
            } else if (property.getControlType() == ControlType.CHECKBOX) {
                 Boolean temp = (Boolean)value;
                 // True maps to option 1 and false to option 0, so a checked property needs at
                 // least two options.
                 Integer index = Boolean.TRUE.equals(temp) ? 1 : 0;
                 String postValue = property.getOptionList().get(index).getValue();
                 if(postValue.equals(preValue))
                 {
                     return;
                 }
                 if(extendedAction.run(id, postValue, preValue)) {
                     property.setCurrentSelectedIndex(index);
                     configuration.setDirty(true);
                 }
             } else if (property.getControlType() == ControlType.TEXTBOX) {
                 // Text edits bypass the extended action and are always applied.
                 String temp = (String)value;
                 property.setCurrentValue(temp);
                 property.notifyListener();
                 configuration.setDirty(true);
             }
        }

        private void refreshViewer()
        {
            // Without config info there is nothing to refresh; otherwise constraintInit recomputes
            // the module's constraints before each property row is updated, so new ERROR or
            // DISABLE actions show at once.
            ConfigInfo config = configuration.getConfigInfo();
            if(null == config)
            {
                return;
            }
            configuration.getModuleInfo().constraintInit();
            for(Property prop : config.getPropertyList())
            {
                this.viewer.update(prop, null);
            }
        }
    }
}
