/*
 * Builds an SWT panel that shows a FitConfiguration as a two-column tree above a read-only
 * description box, and writes cell edits back both to the model and to the grid's allocatable
 * options. The constructor picks a tree content provider, attaches the label providers and
 * ColumnTwoEditingSupport to the columns, and loads icons that the tree's dispose listener later
 * frees. update sets the tree input and runs the issue checker. Each edit through setValue changes
 * the model node, copies pin, interrupt and dependency choices into the AllocatableOptionSource of
 * the GridCompositeWrapper, refreshes the viewer, reruns the issue checker and marks the
 * configuration dirty. Column one's foreground lookup also pushes each pin's enabled state into
 * those options, so a label refresh changes option state as well.
 */
package com.velrator.smc.tools.swcomponent.fit.ui.panel;

import com.velrator.jface.viewers.epl.StyledColumnLabelProvider;
import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.tools.swcomponent.fit.Activator;
import com.velrator.smc.tools.swcomponent.fit.Messages;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.dependency.FITConfigDepRequirement;
import com.velrator.smc.tools.swcomponent.fit.interrupt.FitInterruptBindingItem;
import com.velrator.smc.tools.swcomponent.fit.interrupt.FitInterruptModel;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Category;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ChannelInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ConfigInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ConfigInfo.GenerationType;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Constraint.ActionType;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ControlType;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.NodeModel;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Option;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.PeripheralInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.PinInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Property;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Property.InterruptBindingType;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ResourceInfo;
import com.velrator.smc.tools.swcomponent.fit.pin.GridPinSource;
import com.velrator.smc.tools.swcomponent.fit.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.fit.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.fit.setting.IOption;
import com.velrator.smc.tools.swcomponent.fit.ui.IPropertyProvider;
import com.velrator.smc.tools.swcomponent.fit.utility.PlatformInfoUtil;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;

import java.util.Collection;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.ICellEditorValidator;
import org.eclipse.jface.viewers.ITreeContentProvider;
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
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.wb.swt.ResourceManager;

public class PropertyComponent extends Composite
{
    /**
     * Viewer for the property tree; its content provider is chosen per project in the constructor,
     * and every refresh path in this class goes through it.
     */
    private TreeViewer treeViewer;
    /**
     * System colors from the Display; SWT owns system colors, so the dispose listener frees only
     * the images and not these.
     */
    private Color unusedColor;
    private Color errorColor;

    /**
     * Each image is created in initializeIcons and disposed by the tree's dispose listener;
     * periphImg and resourceImg load the same icon file but are separate images, each disposed on
     * its own.
     */
    private Image errorImg;
    private Image channelImg;
    private Image periphImg;
    private Image propertyImg;
    private Image configImg;
    private Image resourceImg;
    private Image pinImg;
    private Image checkedImg;
    private Image uncheckedImg;
    private Image checkedDisImg;
    private Image uncheckedDisImg;
    private FitConfiguration configuration;
    /**
     * Grid wrapper taken from the configuration at construction; every option lookup, grid pin
     * lookup and grid refresh in this class goes through its adapters.
     */
    private GridCompositeWrapper allocatable;


    private static final String PROPERTY_ICON_PATH = "icons/macrodef.png";
    private static final String CONFIG_ICON_PATH = "icons/configuration.gif";
    private static final String MODULE_ICON_PATH = "icons/modules.png";
    private static final String CHANNEL_ICON_PATH = "icons/channel.png";
    private static final String PIN_ICON_PATH = "icons/pin.png";
    private static final String UNCHECKED_ICON_PATH = "icons/unchecked.png";
    private static final String CHECKED_ICON_PATH = "icons/checked.png";
    private static final String UNCHECKED_DISABLE_ICON_PATH = "icons/unchecked_disabled.png";
    private static final String CHECKED_DISABLE_ICON_PATH = "icons/checked_disabled.png";
    private static final String ERROR_ICON_PATH = "icons/error.png";
    /**
     * Assigned after the selection listener is registered, which is fine because the listener
     * reads it only when a selection event fires, after the constructor has returned.
     */
    private StyledText descriptions;
    /**
     * Fixed at construction; when false the selection listener returns early, so the bold
     * no-configuration message set in the constructor stays in the description box.
     */
    private boolean hasConfigInfo;
    
    /**
     * Combo editor that opens its list on the first mouse click and ends editing as soon as a pick
     * closes the list, so one click both chooses a value and applies it.
     */
    private class AutoDropComboBoxCellEditor extends ComboBoxCellEditor
    {
        public AutoDropComboBoxCellEditor(Composite parent, String[] items, int style)
        {
            super(parent, items, style);
            setActivationStyle(DROP_DOWN_ON_MOUSE_ACTIVATION);
        }

        @Override
        protected Control createControl(Composite parent)
        {
            final Control control = super.createControl(parent);
            ((CCombo) control).addSelectionListener(new SelectionAdapter()
            {
                @Override
                public void widgetSelected(SelectionEvent e)
                {
                    // A selection made while the list is still open is ignored; only after the
                    // list closes does focusLost apply the value and deactivate the editor.
                    if (!((CCombo) control).getListVisible())
                        focusLost();
                }
            });
            return control;
        }
    }

    /**
     * config must not be null, because its grid wrapper is read at once, and the constructor must
     * run on the UI thread, because initializeIcons uses Display.getCurrent.
     */
    public PropertyComponent(Composite parent, int style, FitConfiguration config)
    {
        super(parent, style);
        this.configuration = config;
        allocatable = config.getGridWrapper();

        // Runs before the label providers are attached, so every image and color field is already
        // set when the tree first asks for labels.
        initializeIcons();

        setLayout(new GridLayout(1, false));

        SashForm sashForm = new SashForm(this, SWT.SMOOTH | SWT.VERTICAL);
        GridData gdSashForm = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
        // Zero hints keep the sash form's own preferred size from growing the parent; it takes
        // only the space the grid layout gives it.
        gdSashForm.widthHint = 0;
        gdSashForm.heightHint = 0;
        sashForm.setLayoutData(gdSashForm);
        
        treeViewer = new TreeViewer(sashForm, SWT.BORDER | SWT.FULL_SELECTION);
        // Four levels are expanded on input; update also calls expandAll, which opens deeper
        // levels.
        treeViewer.setAutoExpandLevel(4);
        
        Tree tree = treeViewer.getTree();
        GridData gdtree = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
        gdtree.heightHint = 120;
        gdtree.widthHint = 500;
        tree.setLayoutData(gdtree);
        treeViewer.getTree().setLinesVisible(true);
        treeViewer.getTree().setHeaderVisible(true);

        final int col1width = 320;
        final int col2width = 280;
        final int boundary = 40;
        
        int column1Width = col1width;
        int column2Width = col2width;
        // Column two keeps its fixed width and column one takes the extra space. Example: a client
        // width of 800 exceeds 320 + 280 + 40 = 640, so column one becomes 800 - 280 - 40 = 480;
        // at a width of 600, column one stays at 320.
        if (parent.getClientArea().width > (column1Width + column2Width + boundary)) {
            column1Width = parent.getClientArea().width - column2Width - boundary;
        }
        
        // Create column 1
        TreeViewerColumn column1 = new TreeViewerColumn(treeViewer, SWT.NONE);
        column1.getColumn().setWidth(column1Width);
        column1.getColumn().setText(Messages.PropertyComponent_1);
        column1.setLabelProvider(new ColumnOneLabelProvider());

        // Create column 2
        TreeViewerColumn column2 = new TreeViewerColumn(treeViewer, SWT.NONE);
        column2.getColumn().setWidth(column2Width);
        column2.getColumn().setText(Messages.PropertyComponent_2);
        column2.setLabelProvider(new ColumnTwoLabelProvider());
        column2.setEditingSupport(new ColumnTwoEditingSupport(treeViewer));

        ITreeContentProvider propertyProvider;
        // Multi-config projects use MultiConfigPropertyProvider. Otherwise a provider registered
        // for the project's family name is used and given the configuration, and the generic
        // PropertyProvider is the fallback when none is registered.
        if (PlatformInfoUtil.isMultipleConfigSupported(config.getProject())) {
        	propertyProvider = new MultiConfigPropertyProvider(configuration);
        } else {
            String famliyName = PlatformInfoUtil.getFamilyName(configuration.getProject());
            propertyProvider = IPropertyProvider.getProperytProvider(famliyName);
        	if (propertyProvider == null) {
                propertyProvider = new PropertyProvider(configuration);
        	} else {
        		((IPropertyProvider)propertyProvider).setConfiguration(configuration);
        	}
        }
        treeViewer.setContentProvider(propertyProvider);

        // redraw column 0 when its width changes
        tree.getColumn(0).addListener(SWT.Resize, event -> tree.getDisplay().asyncExec(() -> tree.redraw(0, 0, tree.getColumn(0).getWidth(), tree.getBounds().height, true)));
                
        if (configuration.getConfigInfo() != null) {
            hasConfigInfo = true;
        } else {
            hasConfigInfo = false;
        }
        
        // Fills the description box from the selected node: a Property gets its description, and
        // for macro generation the macro prefix and id come first; a Category gets its
        // description; any other node clears the box.
        tree.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                if (!hasConfigInfo) {
                    return;
                }
                if (e.item.getData() instanceof Property) {
                    String message = "";
                    // clear all style ranges
                    StyleRange styleRange = new StyleRange(0, 0, null, null, SWT.BOLD);
                    if (GenerationType.MACRO.equals(configuration.getGenerationType())) {
                        message = String.format("%s%s%n%s", Messages.PropertyComponent_MacroDef, ((Property) e.item.getData()).getId(), ((Property) e.item.getData()).getDescription());
                        styleRange.length = Messages.PropertyComponent_MacroDef.length();
                    } else {
                        message = ((Property) e.item.getData()).getDescription();
                    }
                    descriptions.setText(message);
                    descriptions.setToolTipText(message);
                    descriptions.setStyleRanges(new StyleRange[] {styleRange});
                } else if (e.item.getData() instanceof Category) {
                    String message = ((Category) e.item.getData()).getDescription();
                    // A Category without a description shows an empty box instead of passing null
                    // to setText.
                    if (message == null) {
                        message = "";
                    }
                    descriptions.setText(message);
                    descriptions.setToolTipText(message);
                } else {
                    descriptions.setText("");
                    descriptions.setToolTipText("");
                }
            }
        });

        descriptions = new StyledText(sashForm, SWT.BORDER | SWT.V_SCROLL | SWT.WRAP | SWT.MULTI);
        GridData gdDescriptions = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        gdDescriptions.heightHint = 62;
        descriptions.setLayoutData(gdDescriptions);
        descriptions.setEditable(false);
        
        // Tree and description box share the height 7 to 2, so the tree gets seven ninths of it.
        sashForm.setWeights(new int[] {7,2});

        if (!hasConfigInfo) {
            // Message with no configuration information: a bold prefix followed by
            // PropertyComponent_4 formatted with the configuration name; the bold range covers
            // exactly the prefix's length.
            String message = Messages.PropertyComponent_3
                    + String.format(Messages.PropertyComponent_4, config.getName());
            StyleRange styleRange = new StyleRange(0, Messages.PropertyComponent_3.length(), null, null, SWT.BOLD);
            descriptions.setText(message);
            descriptions.setStyleRanges(new StyleRange[] {styleRange});
        }

        // Frees all eleven images when the tree is disposed; the null checks allow for an image
        // that was never created.
        treeViewer.getControl().addDisposeListener(e -> {
            if (errorImg != null) {
                errorImg.dispose();
            }
            if (channelImg != null) {
                channelImg.dispose();
            }
            if (periphImg != null) {
                periphImg.dispose();
            }
            if (configImg != null) {
                configImg.dispose();
            }
            if (propertyImg != null) {
                propertyImg.dispose();
            }
            if (resourceImg != null) {
                resourceImg.dispose();
            }
            if (pinImg != null) {
                pinImg.dispose();
            }
            if (uncheckedImg != null) {
                uncheckedImg.dispose();
            }
            if (checkedImg != null) {
                checkedImg.dispose();
            }
            if (uncheckedDisImg != null) {
                uncheckedDisImg.dispose();
            }
            if (checkedDisImg != null) {
                checkedDisImg.dispose();
            }
        });
    }

    /**
     * Replaces the tree input and expands every level. A NoInfoModule input shows its text in the
     * description box instead of running the issue checker; any other input runs the
     * configuration's IConfigurationIssueChecker, which must be available as an adapter.
     */
    public void update(Object node) {
        treeViewer.setInput(node);
        treeViewer.expandAll();
        if (node instanceof NoInfoModule) {
            descriptions.setText(node.toString());
            descriptions.setToolTipText(node.toString());
        } else {
            // check issue
            configuration.getAdapter(IConfigurationIssueChecker.class).check();
        }
    }

    /**
     * Relabels one element without a structural refresh; a null property list makes the viewer
     * treat every label as possibly changed.
     */
    public void updateTreeItem(Object treeItem) {
        treeViewer.update(treeItem, null);
    }
    
    /**
     * Labels the name column: the node's text, an icon chosen by node type, and gray text for
     * disabled nodes.
     */
    private class ColumnOneLabelProvider extends StyledColumnLabelProvider
    {
        @Override
        public String getText(Object element)
        {
            // A null element yields an empty label; any other element yields its toString followed
            // by a space.
            return element == null ? "" : element.toString() + " "; //$NON-NLS-1$ //$NON-NLS-2$
        }

        @Override
        public Image getImage(Object element)
        {
            // The first matching instanceof test picks the icon; Category reuses the configuration
            // icon, and a node of any other type gets no icon.
            Image image = null;

            if (element instanceof ResourceInfo) {
                image = resourceImg;
            } 
            else if (element instanceof ConfigInfo) {
                image = configImg;
            } 
            else if (element instanceof Category) {
                image = configImg;
            } 
            else if ((element instanceof Property)) {
                image = propertyImg;
            } 
            else if ((element instanceof PeripheralInfo)) {
                image = periphImg;
            } 
            else if ((element instanceof ChannelInfo)) {
                image = channelImg;
            } 
            else if ((element instanceof PinInfo)) {
                image = pinImg;
            }

            return image;
        }

        @Override
        public Color getForeground(Object element)
        {
            Color color = null;

            // Besides choosing a color, this pushes each pin's enabled state into the grid options
            // every time the viewer relabels the pin: disabled pins turn their options off, every
            // other pin turns them on.
            if (element instanceof PinInfo) {
                PinInfo pin = (PinInfo) element;
                if (pin.getAction().equals(ActionType.DISABLE)) {
                    color = unusedColor;
                    updateOptionEnabled(pin, Boolean.FALSE);
                } else {
                    updateOptionEnabled(pin, Boolean.TRUE);
                }
            } else if (element instanceof NodeModel) {
                NodeModel node = (NodeModel) element;
                if (node.getAction().equals(ActionType.DISABLE)) {
                    color = unusedColor;
                }
            }
            return color;
        }
        
        /**
         * Finds the grid options for one pin and sets their enabled state and selection. The
         * option id is the parent channel's number, or an empty string for pins not under a
         * channel, followed by the grid pin name. When the project's family name matches the
         * checked family, a grid pin name holding a slash is split and each function is handled.
         * Example: channel number "2" and grid pin "A/B" give options "2A" and "2B". Options that
         * are missing are skipped.
         */
        private void updateOptionEnabled(PinInfo pinInfo, Boolean value)
        {
            AllocatableOptionSource options = allocatable.getAdapter(AllocatableOptionSource.class);
            if (options == null) {
                return;
            }
            String actualPin = allocatable.getAdapter(GridPinSource.class)
                    .getActualPin(pinInfo.getName());
            
            String[] funcOfGridPin = null;
            if (actualPin.contains("/") && PlatformInfoUtil.getFamilyName(allocatable.getConfiguration().getProject()).equalsIgnoreCase("RX")) {
                funcOfGridPin = actualPin.split("/");
            } 
            String periName = "";
            if (pinInfo.getParent() instanceof ChannelInfo) {
                periName = ((ChannelInfo) pinInfo.getParent()).getChannelNumber();
            }
            if (funcOfGridPin != null) {
                for (int i = 0; i < funcOfGridPin.length; i++) {
                    IOption option = options.getOption(periName + funcOfGridPin[i]);
                    if (option != null) {
                        option.setEnabled(value);
                        // The selection is the pin's selected index as text, for example "1" when
                        // the pin is checked.
                        option.setSelection(String.valueOf(pinInfo.getSelectedIndex()));
                    }
                }
            }
            else {
                IOption option = options.getOption(periName + actualPin);
                if (option != null) {
                    option.setEnabled(value);
                    option.setSelection(String.valueOf(pinInfo.getSelectedIndex()));
                }
            }
        }
    }

    /**
     * Labels the value column: text for pins and properties, checkbox or error icons, and red or
     * gray text by action.
     */
    private class ColumnTwoLabelProvider extends StyledColumnLabelProvider
    {

        @Override
        public String getText(Object element)
        {
            String output = ""; //$NON-NLS-1$

            if (element instanceof PinInfo) {
                // Pins show a fixed "used" text next to their checkbox icon; nodes other than pins
                // and properties show no text.
                output = Messages.Resource_Used;
            } else if (element instanceof Property) {
                output = ((Property) element).getDisplayValue();
            }

            return output;
        }

        @Override
        public Image getImage(Object element)
        {
            Image image = null;
            // A checkbox is drawn as checked when the selected index is 1. Channels use the
            // disabled icons only when their action is DISABLE, and pins also use them when they
            // are read-only. Checkbox properties always use the enabled icons, and a textbox
            // property shows the error icon only while its action is ERROR.
            if (element instanceof ChannelInfo) {
                ChannelInfo cInfo = (ChannelInfo) element;
                if (cInfo.getAction().equals(ActionType.DISABLE)) {
                    image = (cInfo.getSelectedIndex() == 1) ? checkedDisImg : uncheckedDisImg;
                } else {
                    image = (cInfo.getSelectedIndex() == 1) ? checkedImg : uncheckedImg;
                }
            } else if (element instanceof PinInfo) {
                PinInfo pInfo = (PinInfo) element;
                if (pInfo.getAction().equals(ActionType.DISABLE) || pInfo.isReadOnly()) {
                    image = (pInfo.getSelectedIndex() == 1) ? checkedDisImg : uncheckedDisImg;
                } else {
                    image = (pInfo.getSelectedIndex() == 1) ? checkedImg : uncheckedImg;
                }
            } else if (element instanceof Property) {
                Property propInfo = (Property) element;
                if (propInfo.getControlType() == ControlType.CHECKBOX) {
                    image = (propInfo.getCurrentSelectedIndex() == 1) ? checkedImg : uncheckedImg;
                } else if ((propInfo.getControlType() == ControlType.TEXTBOX)
                        && (propInfo.getAction().equals(ActionType.ERROR))) {
                    image = errorImg;
                }
            }

            return image;
        }

        @Override
        public Color getForeground(Object element)
        {
            Color color = null;

            if (element instanceof NodeModel) {
                NodeModel node = ((NodeModel) element);

                // ERROR is tested first, so red wins over gray; any other action uses the default
                // color.
                if (node.getAction().equals(ActionType.ERROR)) {
                    color = errorColor;
                } else if (node.getAction().equals(ActionType.DISABLE)) {
                    color = unusedColor;
                }

            }

            return color;
        }
    }

    /**
     * Edits the value column. The three editors are created once and reused for every row; the
     * combo editor's items are replaced before each combo edit.
     */
    private class ColumnTwoEditingSupport extends EditingSupport
    {
        private final TreeViewer viewer;
        private AutoDropComboBoxCellEditor cbeditor;
        private CheckboxCellEditor ckeditor;
        private TextCellEditor ctxteditor;

        /**
         * One empty item is enough to build the combo; getCellEditor replaces it with the
         * property's option names.
         */
        private String[] dummyItems = { "" };

        public ColumnTwoEditingSupport(TreeViewer viewer)
        {
            super(viewer);
            this.viewer = viewer;
            this.cbeditor = new AutoDropComboBoxCellEditor((Composite) viewer.getControl(), dummyItems, SWT.READ_ONLY);
            this.ckeditor = new CheckboxCellEditor((Composite) viewer.getControl(), SWT.CHECK | SWT.READ_ONLY);
            this.ctxteditor = new TextCellEditor((Composite) viewer.getControl());
        }

        @Override
        protected boolean canEdit(Object element)
        {
            // Peripherals are never editable. Properties, channels and pins are editable unless
            // their action is DISABLE, and pins are also locked when read-only. Any other node
            // passes this test, but getCellEditor returns null for it, so no editor opens.
            boolean editable = true;
            if (element instanceof PeripheralInfo) {
                editable = false;
            } else if (element instanceof Property) {
                editable = (!((Property) element).getAction().equals(ActionType.DISABLE));
            } else if (element instanceof ChannelInfo) {
                editable = !((ChannelInfo) element).getAction().equals(ActionType.DISABLE);
            } else if (element instanceof PinInfo) {
                PinInfo pin = (PinInfo) element;
                editable = !pin.getAction().equals(ActionType.DISABLE) && !pin.isReadOnly();
            }

            return editable;
        }

        @Override
        protected CellEditor getCellEditor(Object element)
        {
            CellEditor o = null;
            Object data = element;
            // Channels and pins share the checkbox editor; a property's control type picks the
            // editor for it.
            if ((data instanceof ChannelInfo) || (data instanceof PinInfo)) {
                o = ckeditor;
            } else if (data instanceof Property) {
                Property property = (Property) data;
                if (property.getControlType() == ControlType.COMBOBOX) {
                    o = cbeditor;
                    // Item names follow the option list order, so the index the combo returns is
                    // the index into getOptionList that setValue and setAttachedOptionPinBind rely
                    // on.
                    String[] items = new String[property.getOptionList()
                            .size()];
                    int i = 0;
                    for (Option one : property.getOptionList()) {
                        items[i] = one.getName();
                        i++;
                    }
                    ((ComboBoxCellEditor) o).setItems(items);
                } else if (property.getControlType() == ControlType.CHECKBOX) {
                    o = ckeditor;
                } else {
                    // Textbox and any other control type use the text editor; the validator is
                    // reinstalled on every edit so it refers to the property now being edited.
                    o = ctxteditor;
                    setValidator(o, property);
                }

            }
            return o;
        }

        /**
         * Installs a validator that checks typed text against the property's constraints only for
         * TEXTBOX properties; any other control type gets a null message, and a non-string value
         * is rejected with a message.
         */
        private void setValidator(CellEditor editor, Property property)
        {
            CellEditor fEditor = editor;
            editor.setValidator(new ICellEditorValidator()
            {
                public String isValid(Object value)
                {
                    String message = null;
                    if (property.getControlType() == ControlType.TEXTBOX) {
                        Text control = ((Text) fEditor.getControl());
                        if (value instanceof String) {
                            // The validator runs as the text changes. It checks the typed text
                            // against the constraints, then puts the property's value back, so
                            // only setValue stores it and a cancelled edit leaves it unchanged. It
                            // only recolors the text and never returns a message for strings, so
                            // no string value is rejected.
                            String savedValue = property.getCurrentValue();
                            property.setCurrentValue((String) value);
                            if (!property.evaluateContraints(true)) {
                                control.setForeground(errorColor);
                            } else {
                                control.setForeground(null);
                            }
                            property.setCurrentValue(savedValue);
                            // Re-evaluates with the restored value so the property's constraint
                            // state matches its stored value again.
                            property.evaluateContraints(false);
                        } else {
                            message = "Invalid - must be string";
                        }
                    }

                    return message;
                }
            });
        }

        @Override
        protected Object getValue(Object element)
        {
            // Builds the value each editor expects: a Boolean for the checkbox editor (true when
            // the selected index is 1), an Integer index for the combo, and the display text for
            // the text editor. Other nodes give null.
            Object obj = null;
            if (element instanceof ChannelInfo) {
                obj = (((ChannelInfo) element).getSelectedIndex() == 1) ? true : false;
            } else if (element instanceof PinInfo) {
                obj = (((PinInfo) element).getSelectedIndex() == 1) ? true : false;
            } else if (element instanceof Property) {
                Property property = (Property) element;
                if (property.getControlType() == ControlType.COMBOBOX) {
                    obj = property.getCurrentSelectedIndex();
                } else if (property.getControlType() == ControlType.CHECKBOX) {
                    obj = property.getCurrentSelectedIndex() == 1 ? true : false;
                } else
                    obj = property.getDisplayValue();
            }
            return obj;
        }

        @Override
        protected void setValue(Object element, Object value)
        {

            // The value's type follows the editor chosen in getCellEditor: Boolean from the
            // checkbox editor, Integer from the combo, String from the text editor.
            if (element instanceof ChannelInfo) {
                ChannelInfo chan = (ChannelInfo) element;
                // Checked maps to index 1 and unchecked to 0; the channel's pins are then
                // relabelled, which also runs the pin-enable sync in column one's foreground
                // lookup.
                Integer index = (Boolean) value ? 1 : 0;
                chan.setSelectedIndex(index);
                for (PinInfo pin : chan.getPinInfo()) {
                    this.viewer.update(pin, null);
                }
            } else if (element instanceof PinInfo) {
                Integer index = (Boolean) value ? 1 : 0;
                ((PinInfo) element).setSelectedIndex(index);
                // Copies the new index into the grid options for this pin and, for channel pins,
                // into the other channels bound to the same grid pin.
                updateOptionSelection((PinInfo) element, String.valueOf(index));
            } else if (element instanceof Property) {
                Property property = (Property) element;
                if (property.getControlType() == ControlType.COMBOBOX) {
                    Integer index = (Integer) value;
                    // Order for a combo change: store the index, copy pin bindings and interrupt
                    // priority into the options, notify multiple-interrupt listeners, then
                    // re-evaluate constraints.
                    property.setCurrentSelectedIndex(index);
                    setAttachedOptionPinBind(index, property);
                    setAttachedOptionInterruptPriority(index, property);
                    setAttachedMultipleInterrupt(property);
                    property.evaluateContraints(true);
                } else if (property.getControlType() == ControlType.CHECKBOX) {
                    // A checkbox property maps true to option index 1 and false to 0, and copies
                    // pin bindings and interrupt priority for that index.
                    Boolean temp = (Boolean) value;
                    if (temp == true) {
                        property.setCurrentSelectedIndex(1);
                        setAttachedOptionPinBind(1, property);
                        setAttachedOptionInterruptPriority(1, property);
                    } else {
                        property.setCurrentSelectedIndex(0);
                        setAttachedOptionPinBind(0, property);
                        setAttachedOptionInterruptPriority(0, property);
                    }
                }
                else if (property.getControlType() == ControlType.TEXTBOX) {
                    String temp = (String) value;
                    property.setCurrentValue(temp);
                    // When the property drives interrupts, the text is parsed as a decimal
                    // priority. Example: "5" with an empty option list and a non-error action sets
                    // every interrupt option to "Level5". Text that is not a number is logged and
                    // the options are left unchanged.
                    if (!property.getTotalInterruptList().isEmpty()) {
                        try {
                            Integer priority = Integer.parseInt(temp);
                            setAttachedOptionInterruptPriority(priority, property);
                        } catch (NumberFormatException e) {
                            Activator.logException(e);
                        }
                    }
                }
            }
            // After any edit: relabel the node, reinitialise constraints and refresh the tree,
            // update dependency options, run the issue checker, and mark the configuration dirty.
            // The dependency update comes after refreshViewer, which reinitialises constraints
            // first.
            this.viewer.update(element, null);
            refreshViewer();
            updateAffectedPropertyDependency(element);
            // check issue
            configuration.getAdapter(IConfigurationIssueChecker.class).check();
            configuration.setDirty(true);
        }

        /**
         * Reinitialises module constraints and refreshes the configuration subtree structurally.
         * It then reinitialises resource constraints and relabels every peripheral, its direct
         * pins, its channels and their pins, so their colors, icons and pin-enable sync follow the
         * new constraint state.
         */
        private void refreshViewer()
        {
            ConfigInfo config = configuration.getConfigInfo();
            if (config != null) {
                configuration.getModuleInfo().constraintInit();
                this.viewer.refresh(config);
            }
            ResourceInfo resource = configuration.getResourceInfo();
            if (resource != null) {
                configuration.getResourceInfo().constraintInit();

                for (PeripheralInfo peri : resource.getPeripheralInfo()) {
                    this.viewer.update(peri, null);
                    for (PinInfo pin : peri.getPinInfo()) {
                        this.viewer.update(pin, null);
                    }
                    for (ChannelInfo chan : peri.getChannelInfo()) {
                        this.viewer.update(chan, null);
                        for (PinInfo pin : chan.getPinInfo()) {
                            this.viewer.update(pin, null);
                        }
                    }
                }
            }
        }

        /**
         * Only property edits reach the dependency options: the edited property is handled first,
         * then each other affected node that is a Property. The property itself and non-Property
         * nodes are skipped.
         */
        private void updateAffectedPropertyDependency(Object input) {
            if (!(input instanceof Property)) {
                return;
            }
            Property property = (Property) input;
            updateOptionDependencySelection(property);
            for (NodeModel affectedNode : property.getAffectedResources()) {
                if (property.equals(affectedNode) || !(affectedNode instanceof Property)) {
                    continue;
                }
                Property affectedProperty = (Property)affectedNode;
                updateOptionDependencySelection(affectedProperty);
            }
        }

        /**
         * Listeners are notified only when the property has multiple interrupts.
         */
        private void setAttachedMultipleInterrupt(Property property)
        {
            if (!property.getMultipleInterrupt().isEmpty()) {
                property.notifyListener();
            }
        }

        /**
         * For each pin in the property's total pin list that is not in its own pin list, the pin
         * is selected when the chosen option lists it and cleared otherwise. Example: total [A, B,
         * C], own [A], option pins [B] gives B "1" and C "0", and A is left alone. An index past
         * the option list changes nothing.
         */
        private void setAttachedOptionPinBind(Integer index, Property property)
        {
            if (index < property.getOptionList().size()) {
                Option selectedOption = property.getOptionList().get(index);
                for (String totalpin : property.getTotalPinList()) {
                    if (property.getPinList().contains(totalpin)) {
                        continue;
                    } else if (!selectedOption.getPinList().contains(totalpin)) {
                        updateOptionSelection(totalpin, String.valueOf(0));
                    } else {
                        updateOptionSelection(totalpin, String.valueOf(1));
                    }

                }
            } 
        }

        private void setAttachedOptionInterruptPriority(Integer index, Property property)
        {
            // With a valid option index and attached interrupts, each interrupt is handled by the
            // binding type. INTERRUPT_PRIORITY_COMBO enables the option and selects "Level" plus
            // the option value. PRIORITY_ONLY selects that level without enabling it. Any other
            // type switches the option on or off by condition. The option value must be an integer
            // literal that Integer.decode accepts; for example "0x3" becomes "Level3".
            if ((index >= 0) && index < property.getOptionList().size() && !property.getTotalInterruptList().isEmpty()) {
                Option selectedOption = property.getOptionList().get(index);
                String intPriority = "";
                for (String interruptId : property.getTotalInterruptList()) {
                    if (property.getInterruptBindType().equals(InterruptBindingType.INTERRUPT_PRIORITY_COMBO)) {
                        intPriority = String.valueOf(Integer.decode(selectedOption.getValue()));
                        updateIntPriorityComboOptionSelection(interruptId, intPriority);
                    } else if (property.getInterruptBindType().equals(InterruptBindingType.PRIORITY_ONLY)) {
                        intPriority = String.valueOf(Integer.decode(selectedOption.getValue()));
                        updatePriorityOptionSelection(interruptId, intPriority);
                    } else {
                        updateStatusOptionOfConditionProperty(property, selectedOption, interruptId);
                    }
                }
            } else if (!ActionType.ERROR.equals(property.getAction()) && property.getOptionList().isEmpty() && !property.getTotalInterruptList().isEmpty()) {
                for (String interruptId : property.getTotalInterruptList()) {
                    updatePriorityOptionSelection(interruptId, String.valueOf(index));
                }
            }
        }

        /**
         * Switches interrupt options on or off for a condition property. In projects that are not
         * RX projects, and whenever no interrupt binding items are registered for this component
         * and property, the interrupt is enabled exactly when the chosen option's value is "1".
         * Otherwise each binding item's constraint is evaluated, and a Boolean result is applied
         * to every interrupt that item lists; items that give no Boolean are skipped.
         */
        private void updateStatusOptionOfConditionProperty(Property property, Option option, String interruptId)
        {
            if (!PlatformInfoUtil.isRxProject(configuration.getProject())) {
                updateIntStatusOptionSelection(interruptId, option.getValue().equals("1"));
                return;
            }
            if (!FitInterruptModel.isEmpty()) {
                Collection<FitInterruptBindingItem> bindingItems = FitInterruptModel.getInterruptConstraintsByDependentProperty(configuration.getComponentName(), property.getId());
                if (!bindingItems.isEmpty()) {
                    for (FitInterruptBindingItem item : bindingItems) {
                        boolean isConstraintSatisfied = false;
                        Object isSatisfied = property.evaluate(item.getBindingConstraint());
                        if (isSatisfied instanceof Boolean) {
                            isConstraintSatisfied = ((Boolean) isSatisfied).booleanValue();
                            for (String id : item.getInterruptBindingItemList()) {
                                updateIntStatusOptionSelection(id, isConstraintSatisfied);
                            }
                        }
                    }
                } else {
                    updateIntStatusOptionSelection(interruptId, option.getValue().equals("1"));
                }
            } else {
                updateIntStatusOptionSelection(interruptId, option.getValue().equals("1"));
            }
            
        }
        
        /**
         * Enables the interrupt option and selects the level named "Level" followed by the
         * priority; it does nothing if the options or this interrupt's option are absent.
         */
        private void updateIntPriorityComboOptionSelection(String interruptId, String priority)
        {
            AllocatableOptionSource options = allocatable.getAdapter(AllocatableOptionSource.class);
            if ((options == null) || (options.getOption(interruptId) == null)) {
                return;
            }
            options.getOption(interruptId).setEnabled(true);
            options.getOption(interruptId).setSelection("Level" + priority);
        }
        
        /**
         * Selects the level like the combo case but leaves the option's enabled state unchanged.
         */
        private void updatePriorityOptionSelection(String interruptId, String priority)
        {
            AllocatableOptionSource options = allocatable.getAdapter(AllocatableOptionSource.class);
            if ((options == null) || (options.getOption(interruptId) == null)) {
                return;
            }
            options.getOption(interruptId).setSelection("Level" + priority);
        }
        
        /**
         * Changes only whether the interrupt option is enabled, not its selection.
         */
        private void updateIntStatusOptionSelection(String interruptId, boolean isEnabled)
        {
            AllocatableOptionSource options = allocatable.getAdapter(AllocatableOptionSource.class);
            if ((options == null) || (options.getOption(interruptId) == null)) {
                return;
            }
            options.getOption(interruptId).setEnabled(isEnabled);
        }
        
        /**
         * Selects grid options for a pin named in a property's pin lists. Unlike the PinInfo
         * overload, the option id is the configuration's component followed by the grid pin name
         * or each slash-separated function. The option is always enabled first, and a missing
         * option is logged rather than skipped silently.
         */
        private void updateOptionSelection(String pin, String selectionIndex)
        {
            AllocatableOptionSource options = allocatable.getAdapter(AllocatableOptionSource.class);
            if (options == null) {
                return;
            }
            String actualPin = allocatable.getAdapter(GridPinSource.class)
                    .getActualPin(pin);

            String[] funcOfGridPin = null;
            if (actualPin.contains("/") && PlatformInfoUtil.getFamilyName(allocatable.getConfiguration().getProject()).equalsIgnoreCase("RX")) {
                funcOfGridPin = actualPin.split("/");
            }
            if (funcOfGridPin != null) {
                for (int i = 0; i < funcOfGridPin.length; i++) {
                    IOption option = options.getOption(configuration.getComponent() + funcOfGridPin[i]);
                    if (option != null) {
                        option.setEnabled(true);
                        option.setSelection(selectionIndex);
                    } else {
                        Activator.log(String.format("Option for id (%s) not found!", funcOfGridPin[i]));
                    }
                }
            } else {
                IOption option = options.getOption(configuration.getComponent() + actualPin);
                if (option != null) {
                    option.setEnabled(true);
                    option.setSelection(selectionIndex);
                } else {
                    Activator.log(String.format("Option for id (%s) not found!", actualPin));
                }
            }
        }

        /**
         * Resolves the pin's grid name, splits it on slashes under the same family test as column
         * one, and hands each function name to updateOptionSelectionExtend.
         */
        private void updateOptionSelection(PinInfo pinInfo, String selectionIndex)
        {
            AllocatableOptionSource options = allocatable.getAdapter(AllocatableOptionSource.class);
            if (options == null) {
                return;
            }
            String actualPin = allocatable.getAdapter(GridPinSource.class)
                    .getActualPin(pinInfo.getName());

            String[] funcOfGridPin = null;
            if (actualPin.contains("/") && PlatformInfoUtil.getFamilyName(allocatable.getConfiguration().getProject()).equalsIgnoreCase("RX")) {
                funcOfGridPin = actualPin.split("/");
            }

            if (funcOfGridPin != null) {
                for (int i = 0; i < funcOfGridPin.length; i++) {
                    updateOptionSelectionExtend(pinInfo, selectionIndex, options, funcOfGridPin[i]);
                }
            }
            else {
                updateOptionSelectionExtend(pinInfo, selectionIndex, options, actualPin);
            }
        }

        /**
         * Sets the option named by the channel number plus the grid pin name. For a pin under a
         * channel it then copies the selection to every other option bound to the same grid pin,
         * works out that option's channel number, and updates the matching pin in the sibling
         * channel of the same peripheral. The channel's parent must be a PeripheralInfo, and
         * selectionIndex must parse as an integer.
         */
        private void updateOptionSelectionExtend(PinInfo pinInfo, String selectionIndex,
                AllocatableOptionSource options, String actualPin)
        {
            String periName = ""; //$NON-NLS-1$
            ChannelInfo channel = null;
            if (pinInfo.getParent() instanceof ChannelInfo) {
                channel = (ChannelInfo) pinInfo.getParent();
                periName = ((ChannelInfo) pinInfo.getParent()).getChannelNumber();
            }
            IOption option = options.getOption(periName + actualPin);
            if (option == null) {
                return;
            } else {
                option.setSelection(selectionIndex);
            }

            if (channel == null) {
                return;
            }

            GridPinSource pinSource = allocatable.getAdapter(GridPinSource.class);
            for (IPinBinding binding : pinSource.getBindings(actualPin)) {

                PinBinding pin = (PinBinding) binding;

                if (!pin.getId().equals(option.getId())) {
                    IOption sameOption = options.getOption(pin.getId());

                    // Copies the same selection to the other option bound to this grid pin, so
                    // every channel sharing the pin agrees.
                    sameOption.setSelection(selectionIndex);

                    PeripheralInfo peripheral = (PeripheralInfo) channel
                            .getParent();
                    // The channel number is the option id with the option name removed; for
                    // example, id "3X" with name "X" gives "3". replaceAll treats the name as a
                    // regular expression.
                    String channelNumber = sameOption.getId()
                            .replaceAll(sameOption.getName(), ""); //$NON-NLS-1$
                    ChannelInfo sameOptionChannel = peripheral
                            .getChannelInfo(channelNumber);
                    // A missing sibling channel or pin skips this binding, and the remaining
                    // bindings are still processed.
                    if (sameOptionChannel == null) {
                        continue;
                    } else {
                        PinInfo samePin = sameOptionChannel.getPinInfo(actualPin);
                        if (samePin == null) {
                            continue;
                        } else {
                            samePin.setSelectedIndex(Integer
                                    .parseInt(selectionIndex));
                            // Refreshes the grid after each sibling pin changes so the grid shows
                            // the new selection.
                            allocatable.updateGridItem();
                        }
                    }
                }
            }
        }

        /**
         * Copies the chosen option's dependency value into the dependency option mapped from the
         * property id. That option is enabled unless the property is disabled. Nothing happens for
         * an index outside the option list or when the mapped option is absent.
         */
        private void updateOptionDependencySelection(Property property) {
            Integer index = property.getCurrentSelectedIndex();
            if ((index >= 0) && (index < property.getOptionList().size())) {
                AllocatableOptionSource options = allocatable.getAdapter(AllocatableOptionSource.class);
                if ((options == null) || !options.containsOption(FITConfigDepRequirement.getIdByPropertyId(property.getId()))) {
                    return;
                }
                Option selectedOption = property.getOptionList().get(index);
                IOption settingOption = options.getOption(FITConfigDepRequirement.getIdByPropertyId(property.getId()));
                settingOption.setEnabled(!ActionType.DISABLE.equals(property.getAction()));
                settingOption.setSelection(selectedOption.getDependency());
            }
        }

    }

    private void initializeIcons()
    {
        // Display.getCurrent is null off the UI thread, so this must run on the UI thread, as the
        // constructor does.
        Display display = Display.getCurrent();

        unusedColor = display.getSystemColor(SWT.COLOR_GRAY);
        errorColor = display.getSystemColor(SWT.COLOR_RED);

        // Each image is loaded from this plugin's icon path and is owned by this component until
        // the dispose listener frees it.
        errorImg = ResourceManager.getPluginImageDescriptor("com.velrator.smc.tools.swcomponent.fit", ERROR_ICON_PATH).createImage();
        channelImg = ResourceManager.getPluginImageDescriptor("com.velrator.smc.tools.swcomponent.fit", CHANNEL_ICON_PATH).createImage();
        periphImg = ResourceManager.getPluginImageDescriptor("com.velrator.smc.tools.swcomponent.fit", MODULE_ICON_PATH).createImage();
        configImg = ResourceManager.getPluginImageDescriptor("com.velrator.smc.tools.swcomponent.fit", CONFIG_ICON_PATH).createImage();
        propertyImg = ResourceManager.getPluginImageDescriptor("com.velrator.smc.tools.swcomponent.fit", PROPERTY_ICON_PATH).createImage();
        resourceImg = ResourceManager.getPluginImageDescriptor("com.velrator.smc.tools.swcomponent.fit", MODULE_ICON_PATH).createImage();
        pinImg = ResourceManager.getPluginImageDescriptor("com.velrator.smc.tools.swcomponent.fit", PIN_ICON_PATH).createImage();
        uncheckedImg = ResourceManager.getPluginImageDescriptor("com.velrator.smc.tools.swcomponent.fit", UNCHECKED_ICON_PATH).createImage();
        checkedImg = ResourceManager.getPluginImageDescriptor("com.velrator.smc.tools.swcomponent.fit", CHECKED_ICON_PATH).createImage();
        uncheckedDisImg = ResourceManager.getPluginImageDescriptor("com.velrator.smc.tools.swcomponent.fit", UNCHECKED_DISABLE_ICON_PATH).createImage();
        checkedDisImg = ResourceManager.getPluginImageDescriptor("com.velrator.smc.tools.swcomponent.fit", CHECKED_DISABLE_ICON_PATH).createImage();
    }
}
