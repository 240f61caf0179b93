/*
 * Builds a workbench preference page whose field editors read and write the component preferences
 * in BundleUtils.getPreferenceStore(). The editors are grouped into trash, API, code generation,
 * dependency and module location sections. The trash-support check box is not a field editor: its
 * state lives in the trashSupport field, which init reads from the store, the check box listener
 * updates, performDefaults resets and performOk writes back. init must run before
 * createPageContents, because the check box and the count editor are built from trashSupport. Once
 * OK has stored all values, a PreferenceUpdateEvent is sent on TOPIC.
 */
package com.velrator.smc.tools.swcomponent.ui.preferences;

import com.velrator.smc.prefs.event.PreferenceUpdateEvent;
import com.velrator.smc.tools.swcomponent.prefs.BundleUtils;
import com.velrator.smc.tools.swcomponent.prefs.Messages;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.preference.ComboFieldEditor;
import org.eclipse.jface.preference.IPreferencePageContainer;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.IntegerFieldEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Scrollable;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.internal.dialogs.FilteredPreferenceDialog;
import org.eclipse.wb.swt.FieldLayoutPreferencePage;

public class ComponentPreferencePage extends FieldLayoutPreferencePage implements IWorkbenchPreferencePage
{
    /**
     * Event topic that performOk sends after the store has been updated.
     */
    public static final String         TOPIC                        = "com/velrator/smc/tools/swcomponent/ui/onpreferenceupdate";

    /**
     * Each key constant below names a preference in the store, and the values after it are the
     * strings stored for each choice; ComponentPreferenceInitializer repeats these as literals for
     * the defaults.
     */
    public static final String         GEN_FILE_CONTROL             = "genFileControl";
    public static final String         GEN_FILE_DONOTHING           = "donothing";
    public static final String         GEN_FILE_OVERWRITE           = "overwrite";

    /**
     * Trash support
     */
    public static final String         TRASH_SUPPORT                = "trashSupport";

    /**
     * Trash control
     */
    public static final String         TRASH_CONTROL                = "trashControl";

    /**
     * Generate API control
     */
    public static final String         GEN_API_CONTROL              = "genRL78APIControl";

    /**
     * Generate full API
     */
    public static final String         GEN_API_FULL                 = "fullAPI";

    /**
     * Generate initialize API
     */
    public static final String         GEN_API_INIT                 = "initAPI";

    /**
     * API Style
     */
    public static final String         GEN_API_STYLE                = "genAPIStyle";


    /**
     * Description format
     */
    public static final String         GEN_API_STYLE_MACRO          = "macroDescription";
    public static final String         GEN_API_STYLE_RAWDATA        = "rawDataDescription";

    public static final String         DEPENDENCY_CONTROL           = "dependencyControl";
    public static final String         DEPENDENCY_NOTADD            = "notAdd";
    public static final String         DEPENDENCY_ADD               = "add";

    public static final String         DEPENDENCY_CHECK             = "dependencyCheck";
    public static final String         DEPENDENCY_NOTCHECK          = "notCheck";
    public static final String         DEPENDENCY_CHECKOLD          = "checkOlder";
    public static final String         DEPENDENCY_CHECKSTRICT       = "checkStrict";

    /**
     * trash setting
     */
    private Composite                  trashsetComposite;
    /**
     * trashSupport mirrors the check box and is persisted only by performOk, so a click by itself
     * changes nothing in the store.
     */
    private Button                     trashSupportClickButton;
    private boolean                    trashSupport;
    private IntegerFieldEditor         trashControl;

    /**
     * Page ID that the location link switches the preference dialog to.
     */
    private static final String        MODULE_DOWNLOAD_PAGE_ID      = "com.velrator.tools.moduledownload.ui.moduleDownloadPreferencePage";

    @Override
    public void init(IWorkbench workbench)
    {
        // The page's field editors load from and store to this store, which the initializer filled
        // with defaults.
        final IPreferenceStore store = BundleUtils.getPreferenceStore();
        setPreferenceStore(store);
        // If trash number setting is 0, reset to default value.
        if (store.getInt(TRASH_CONTROL) == 0)
        {
            // A count read as 0 turns trash support off in the page and resets the count to its
            // default (5 from the initializer); the off state reaches the store only if the user
            // presses OK.
            trashSupport = false;
            store.setToDefault(TRASH_CONTROL);
        }
        else
        {
            trashSupport = store.getBoolean(TRASH_SUPPORT);
        }

    }

    @Override
    protected Control createPageContents(Composite parent)
    {
        final Composite container = new Composite(parent, SWT.NONE);
        container.setLayout(new GridLayout());

        // Adds field editor to manage keep-trash setting and trash setting
        createGeneralContents(container);

        return container;
    }

    private void expandUIElement(Composite container)
    {
        // expand all the scrollable controls horizontally
        for (Control child : container.getChildren())
        {
            // Only direct children that are Scrollable and have GridData are widened, such as the
            // combos and text fields the field editors put into the composite; labels are left
            // alone.
            if (child instanceof Scrollable && child.getLayoutData() instanceof GridData)
            {
                ((GridData) child.getLayoutData()).grabExcessHorizontalSpace = true;
            }
        }
    }

    private void createGeneralContents(Composite container)
    {
        // Each section has the same shape: a one-column Group holding a Composite that is the
        // parent of that section's field editors.
        final Group trashsetGroup = new Group(container, SWT.NONE);
        trashsetGroup.setLayout(new GridLayout(1, false));
        trashsetGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        trashsetGroup.setText(Messages.ComponentPreferencePage_TrashLabel);
        trashsetComposite = new Composite(trashsetGroup, SWT.NONE);
        trashsetComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

        // check box for enabling trash support
        trashSupportClickButton = new Button(trashsetComposite, SWT.CHECK | SWT.LEFT);
        // Spans two grid columns so the check box takes its own row above the label and text of
        // the count editor.
        trashSupportClickButton.setLayoutData(GridDataFactory.swtDefaults().span(2, 1).create());
        trashSupportClickButton.setText(Messages.ComponentPreferencePage_TrashSupportLabel);
        trashSupportClickButton.setSelection(trashSupport);
        // Each toggle passes the new selection to selectClickMode, which enables or disables the
        // count editor at once.
        trashSupportClickButton.addSelectionListener(SelectionListener.widgetSelectedAdapter(e -> this.selectClickMode(trashSupportClickButton.getSelection(), trashsetComposite)));

        // entry for the number of trash entries
        trashControl = new IntegerFieldEditor(TRASH_CONTROL, Messages.ComponentPreferencePage_TrashNumberLabel,
                trashsetComposite);
        addField(trashControl);
        // The count must be non-empty and between 1 and 20; the two-character limit still lets a
        // user type 25, which the range check then marks invalid.
        trashControl.setEmptyStringAllowed(false);
        trashControl.setTextLimit(2);
        trashControl.setValidRange(1, 20);
        // Starts disabled when trashSupport is false, matching the unchecked box.
        trashControl.setEnabled(trashSupport, trashsetComposite);

        Group apisetGroup = new Group(container, SWT.NONE);
        apisetGroup.setLayout(new GridLayout(1, false));
        apisetGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        apisetGroup.setText(Messages.ComponentPreferencePage_APILabel);
        Composite apisetComposite = new Composite(apisetGroup, SWT.NONE);
        apisetComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

        // generate API option
        String[][] genAPIOptions = new String[][]
        { {Messages.ComponentPreferencePage_APIControl_Full, GEN_API_FULL},
                {Messages.ComponentPreferencePage_APIControl_Init, GEN_API_INIT}};
        // Each option row is {label, stored value}; picking the Init label stores initAPI under
        // genRL78APIControl.
        ComboFieldEditor genAPIControl = new ComboFieldEditor(GEN_API_CONTROL,
                Messages.ComponentPreferencePage_APIControl, genAPIOptions, apisetComposite);

        addField(genAPIControl);

        // The API style combo is added only when the system properties do not contain the product
        // string; without it, genAPIStyle keeps its stored or default value, because no editor
        // loads or writes it.
        if (!System.getProperties().contains("com.velrator.smc.rcp.rh850.product"))
        {
            String[][] genAPIStyle = new String[][]
            { {Messages.ComponentPreferencePage_APIStyle_Macro, GEN_API_STYLE_MACRO},
                    {Messages.ComponentPreferencePage_APIStyle_RawData, GEN_API_STYLE_RAWDATA}};
            ComboFieldEditor genAPIStyleControl = new ComboFieldEditor(GEN_API_STYLE,
                    Messages.ComponentPreferencePage_APIStyle, genAPIStyle, apisetComposite);

            addField(genAPIStyleControl);
        }

        // expand ui element
        expandUIElement(apisetComposite);

        Group codegenGroup = new Group(container, SWT.NONE);
        codegenGroup.setLayout(new GridLayout(1, false));
        codegenGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        codegenGroup.setText(Messages.ComponentPreferencePage_CodeGenerateSettings);
        Composite codegenComposite = new Composite(codegenGroup, SWT.NONE);
        codegenComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

        // Choosing the ContentChanged text stores donothing, which is the initializer's default;
        // the other entry stores overwrite.
        String[][] codegenOptions = new String[][]
        { {Messages.ComponentPreferencePage_ContentChangedText, GEN_FILE_DONOTHING},
                {Messages.ComponentPreferencePage_AlwaysGenerateText, GEN_FILE_OVERWRITE}};
        ComboFieldEditor gencodeControl = new ComboFieldEditor(GEN_FILE_CONTROL,
                Messages.ComponentPreferencePage_CodeGenerateLabel, codegenOptions, codegenComposite);

        addField(gencodeControl);

        // expand ui element
        expandUIElement(codegenComposite);

        Group dependentGroup = new Group(container, SWT.NONE);
        dependentGroup.setLayout(new GridLayout(1, false));
        dependentGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        dependentGroup.setText(Messages.ComponentPreferencePage_DependencyLabel);
        // The description label goes straight into the group, above the composite that holds both
        // dependency combos.
        Label dependDescription = new Label(dependentGroup, SWT.NONE);
        dependDescription.setText(Messages.ComponentPreferencePage_ChangeAdded);
        Composite componentComposite = new Composite(dependentGroup, SWT.NONE);
        componentComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

        // Make whether automatically add dependency when we plug component
        // into project.
        String[][] addOptions = new String[][]
        { {Messages.ComponentPreferencePage_DoNotAdd, DEPENDENCY_NOTADD},
                {Messages.ComponentPreferencePage_Add, DEPENDENCY_ADD}};
        ComboFieldEditor dependencyControl = new ComboFieldEditor(DEPENDENCY_CONTROL,
                Messages.ComponentPreferencePage_AddDependencyLabel, addOptions, componentComposite);

        addField(dependencyControl);

        // Make whether check dependency is correct or not.
        String[][] checkOptions = new String[][]
        { {Messages.ComponentPreferencePage_DoNotCheck, DEPENDENCY_NOTCHECK},
                {Messages.ComponentPreferencePage_IgnoreIfNewer, DEPENDENCY_CHECKOLD},
                {Messages.ComponentPreferencePage_StrictCheck, DEPENDENCY_CHECKSTRICT}};
        // Three choices here; the middle one stores checkOlder, the default the initializer sets.
        ComboFieldEditor dependencyCheck = new ComboFieldEditor(DEPENDENCY_CHECK,
                Messages.ComponentPreferencePage_CheckDependencyLabel, checkOptions, componentComposite);

        addField(dependencyCheck);

        // expand ui element
        expandUIElement(componentComposite);

        // The same product check as above decides whether the link to the module download settings
        // is shown.
        if (!System.getProperties().contains("com.velrator.smc.rcp.rh850.product"))
        {
            Group locationGroup = new Group(container, SWT.NONE);
            locationGroup.setLayout(new GridLayout(1, false));
            locationGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
            locationGroup.setText(Messages.ComponentPreferencePage_LocationSetting);
            Link locationLink = new Link(locationGroup, SWT.NONE);
            locationLink.setText(Messages.ComponentPreferencePage_LocationLink);
            locationLink.addSelectionListener(new SelectionAdapter()
            {
                @Override
                public void widgetSelected(SelectionEvent e)
                {
                    // open module download preference
                    IPreferencePageContainer container = getContainer();
                    // Here container is the preference dialog from getContainer, not the composite
                    // parameter of the enclosing method; in any other kind of container the click
                    // does nothing.
                    if (container instanceof FilteredPreferenceDialog)
                    {
                        ((FilteredPreferenceDialog) container).setCurrentPageId(MODULE_DOWNLOAD_PAGE_ID);
                    }
                }
            });
        }
    }

    /**
     * Called by the check box listener with its current selection; stores it as trashSupport and
     * enables or disables the count editor to match.
     */
    private void selectClickMode(boolean singleClick, Composite composite)
    {
        trashSupport = singleClick;
        trashControl.setEnabled(trashSupport, composite);
    }

    @Override
    protected void performDefaults()
    {
        final IPreferenceStore store = getPreferenceStore();
        // Resets the check box from the store default (true from the initializer), not from the
        // stored value; the store itself changes only on OK.
        trashSupport = store.getDefaultBoolean(TRASH_SUPPORT);
        trashSupportClickButton.setSelection(trashSupport);
        trashControl.setEnabled(trashSupport, trashsetComposite);

        // super.performDefaults then loads the defaults into the field editors.
        super.performDefaults();
    }

    @Override
    public boolean performOk()
    {
        final IPreferenceStore store = getPreferenceStore();
        // Written before super.performOk, which stores the field editors, so listeners of the
        // event sent afterwards see both the check box state and the editor values.
        store.setValue(TRASH_SUPPORT, trashSupport);

        super.performOk();
        PreferenceUpdateEvent.sendEvent(TOPIC);

        return true;
    }

}
