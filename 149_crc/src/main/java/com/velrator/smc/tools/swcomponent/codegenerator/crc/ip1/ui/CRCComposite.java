/*
 * Builds the CRC settings panel and keeps it in step with the allocatable's Poly, BitOrd, InitVal
 * and Invert options in both directions. Option listeners copy option changes into the widgets,
 * and widget listeners write user edits back into the options. initializeOption wires the first
 * set and initializeUI the second, and the matching deinitialize methods remove the same
 * instances. The active polynomial fixes a width of 8, 16 or 32 bits, which sets the allowed
 * initial-value range, the two preset items and the hex padding. The initial-value text is
 * decoded, range-checked and flagged with an error icon and message when rejected.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.crc.ip1.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.crc.CRCPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.crc.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.crc.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;
import org.osgi.framework.ServiceReference;

/**
 * Description of Composite UI
 *
 */
public class CRCComposite extends AbstractComposite {

    protected Group grpCrcSet;

    protected Label lblPoly;

    protected Label lblBitOrd;

    protected Label lblInitVal;

    protected Combo cmbPoly;

    protected Combo cmbBitOrd;

    protected Combo cmbInitVal;

    /**
     * Error icon beside the initial-value combo; hidden while the value passes updateInitValText
     * and shown with a description when it fails.
     */
    protected MyControlDecoration eInitVal;

    protected Button chkInvert;

    /**
     * Display names of the polynomial items, in IP1Constants.VALS_POLY order, skipping values the
     * option has no item for.
     */
    protected List<String> itemsPoly = new ArrayList<String>();

    protected List<String> itemsBitOrd = new ArrayList<String>();

    /**
     * The minimum and maximum preset for the current width; empty when none of the listed
     * polynomials is active.
     */
    protected List<String> itemsInitVal = new ArrayList<String>();

    protected IMessageService messageService;

    /**
     * Lower bound for the initial value; no method of this class changes it.
     */
    protected long min = 0;

    /**
     * Upper bound, 2^crcBit - 1; it starts at 255 to match the starting width of 8.
     */
    protected long max = Constants.IMAX_8B;

    /**
     * Width in bits, set by updateInitValRange; it keeps its old value when none of the listed
     * polynomials is active.
     */
    protected int crcBit = 8;

    /**
     * Last number decoded from the combo text, written by both parseHexInput and
     * updateInitValText.
     */
    protected long inputVal = 0;

    /**
     * Set by updateInitItems so that the next Modify event restores the combo text from valInit
     * instead of copying the combo text into valInit.
     */
    protected boolean isCmbReset = false;

    protected IOption optPoly;

    protected IOption optBitOrd;

    protected IOption optInvert;

    protected IDynamicItem valInit;

    /**
     * Copies the Poly option into the combo by looking up the index of the selected item's name.
     */
    protected class PolyOptionSelection implements IOptionSelectionListener {
        /**
         * Update Polynomial combo box, and combo items of Inital Value
         *
         */
        @Override
        public void selectionChanged(final OptionSelectionEvent event) {

            String item = CRCComposite.this.optPoly.getSelection().getName();
            CRCComposite.this.cmbPoly.select(CRCComposite.this.cmbPoly.indexOf(item));
            // A null event is the first sync call from initializeOption, where updateComboItems
            // has already set range and items. Only real option changes recompute the range,
            // reformat the value and recheck it. The range must come first: for example, going
            // from CRC_8 to CRC_16 with text "0xFF" sets crcBit to 16, then stores "0x00FF", and
            // the check passes against 0xFFFF.
            if (null != event) {

                updateInitValRange();
                updateInitItems();
                updateInitValText();
            }
        }
    }

    protected class BitOrdOptionSelection implements IOptionSelectionListener {
        /**
         * {@inheritDoc}
         */
        @Override
        public void selectionChanged(final OptionSelectionEvent event) {
            // Only mirrors the selection; bit order does not affect the initial-value range.
            String item = CRCComposite.this.optBitOrd.getSelection().getName();
            CRCComposite.this.cmbBitOrd.select(CRCComposite.this.cmbBitOrd.indexOf(item));
        }
    }

    protected class InitOptionValueInput implements IItemInputListener {

        /** Update value of initial value Combo box */
        @Override
        public void inputChanged(final ItemInputEvent event) {
            // Runs whenever valInit's input text changes, including through valInitModify, so
            // every new input is shown in the combo and range-checked.
            CRCComposite.this.cmbInitVal.setText(CRCComposite.this.valInit.getInput());
            updateInitValText();
        }

    }

    protected class InvertOptionSelection implements IOptionSelectionListener {
        /**
         * Update Invert result state
         *
         */
        @Override
        public void selectionChanged(final OptionSelectionEvent event) {
            // The box is checked exactly when the Invert option has Enable active.
            CRCComposite.this.chkInvert.setSelection(CRCComposite.this.optInvert
                    .isActive(Constants.VAL_ENABLE));
        }
    }

    protected SelectionAdapter cmbPolySelectionListener = new SelectionAdapter() {
        /**
         * Update Polynomial option, and combo items of Inital Value
         *
         */
        @Override
        public void widgetSelected(final SelectionEvent e) {
            // Maps the shown name back to its option value. The matching initial-value update is
            // left to PolyOptionSelection, the listener on the Poly option.
            changeComboSelection(CRCComposite.this.optPoly, CRCComposite.this.cmbPoly, IP1Constants.VALS_POLY);
        }
    };

    protected SelectionAdapter cmbBitOrdSelectionListener = new SelectionAdapter() {

        /**
         * Update Bit Order option
         *
         */
        @Override
        public void widgetSelected(final SelectionEvent e) {
            changeComboSelection(CRCComposite.this.optBitOrd, CRCComposite.this.cmbBitOrd, IP1Constants.VALS_BITORD);
        }
    };

    protected ModifyListener valInitModify = new ModifyListener() {
        public void modifyText(final ModifyEvent e) {

            // This branch handles the event that follows updateInitItems: it clears the flag and
            // puts the stored input back rather than saving the combo's current text.
            if (CRCComposite.this.isCmbReset) {
                CRCComposite.this.isCmbReset = false;
                CRCComposite.this.cmbInitVal.setText(CRCComposite.this.valInit.getInput());
            } else {
                // Typed text goes into valInit, and the caret and selection are saved first and
                // restored after, since setInput can lead InitOptionValueInput to set the combo
                // text again.
                Point start = CRCComposite.this.cmbInitVal.getSelection();
                CRCComposite.this.valInit.setInput(CRCComposite.this.cmbInitVal.getText());
                CRCComposite.this.cmbInitVal.setSelection(start);
            }
        }
    };

    protected MouseAdapter textMouseListener = new MouseAdapter() {
        // A double click sends the out-of-range message with the current bounds, whatever the text
        // holds.
        @Override
        public void mouseDoubleClick(final MouseEvent e) {
            // Shows message box
            CRCComposite.this.messageService.sendMessage(CRCComposite.this.messageService.getErrorMessage(
                    Constants.MKEY_OUTRANGE, getInitValueRange()));
        }

    };

    protected SelectionAdapter chkInvertSelectionListener = new SelectionAdapter() {
        @Override
        public void widgetSelected(final SelectionEvent e) {
            // Checked maps to Enable and unchecked to Disable in the Invert option.
            if (CRCComposite.this.chkInvert.getSelection()) {
                CRCComposite.this.optInvert.setSelection(Constants.VAL_ENABLE);
            } else {
                CRCComposite.this.optInvert.setSelection(Constants.VAL_DISABLE);
            }
        }

    };

    /**
     * These four listeners are kept in fields so deinitializeOption can remove the same instances
     * that initializeOption added.
     */
    protected IOptionSelectionListener optPolySelectionChanged;

    protected IOptionSelectionListener optBitOrdSelectionChanged;

    protected IItemInputListener valInitInputChanged;

    protected IOptionSelectionListener optInvertSelectionChanged;

    /**
     * Create the composite.
     *
     * @param parent
     * @param style
     */
    public CRCComposite(final Composite parent, final int style) {
        // Only widgets are built here; initializeOption and initializeUI write to them and listen
        // on them, so createContents must have run first.
        super(parent, style);
        createContents(this);
        forceFocus();

    }

    /**
     * Create a composite to show the UI
     *
     * @param topComposite
     *            composite to be set the sub-composite
     */
    protected void createContents(final Composite topComposite) {

        final GridLayout gridLayout = new GridLayout(1, false);
        gridLayout.verticalSpacing = 3;
        topComposite.setLayout(gridLayout);

        grpCrcSet = new Group(topComposite, SWT.NONE);
        // Two columns, a label and its control on each row, with the invert check box spanning
        // both.
        final GridLayout glGrpCal = new GridLayout(2, false);
        glGrpCal.marginRight = 20;
        glGrpCal.verticalSpacing = 7;
        glGrpCal.marginTop = 5;
        glGrpCal.marginBottom = 5;
        glGrpCal.horizontalSpacing = 20;
        grpCrcSet.setLayout(glGrpCal);
        grpCrcSet.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpCrcSet.setText(Messages.calculationSetting);

        lblPoly = new Label(grpCrcSet, SWT.NONE);
        lblPoly.setText(Messages.generatingPolynomial);
        cmbPoly = new Combo(grpCrcSet, SWT.READ_ONLY);
        cmbPoly.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        lblBitOrd = new Label(grpCrcSet, SWT.NONE);
        lblBitOrd.setText(Messages.bitOrder);
        cmbBitOrd = new Combo(grpCrcSet, SWT.READ_ONLY);
        cmbBitOrd.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        lblInitVal = new Label(grpCrcSet, SWT.NONE);
        lblInitVal.setText(Messages.initialValue);
        cmbInitVal = new Combo(grpCrcSet, SWT.NONE);
        // Sample text that sets the combo's width: computeSize measures the combo holding this
        // text and the width hint keeps that size. updateComboItems later replaces it with the
        // stored value.
        cmbInitVal.setText(Constants.TEXT_LEN);

        final GridData gdCmbInitVal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdCmbInitVal.widthHint = cmbInitVal.computeSize(-1, -1).x;
        cmbInitVal.setLayoutData(gdCmbInitVal);

        // Hidden at first; updateInitValText shows it only when the value is rejected.
        eInitVal = new MyControlDecoration(cmbInitVal, SWT.RIGHT | SWT.CENTER,
                grpCrcSet);
        eInitVal.hide();
        eInitVal
                .setImage(ResourceManager.getPluginImage(Constants.PLUGIN_ID, Constants.ERROR_PATH));

        chkInvert = new Button(grpCrcSet, SWT.CHECK);
        chkInvert.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 2, 1));
        chkInvert.setText(Messages.invertResult);
    }

    /**
     * initialize option
     */
    @Override
    protected void initializeOption() {

        // The message service comes from the OSGi registry through the bundle context, so
        // CRCPlugin must already be started.
        final ServiceReference<IMessageService> reference = CRCPlugin
                .getContext().getServiceReference(IMessageService.class);
        this.messageService = CRCPlugin.getContext().getService(reference);

        final IAllocatableOptionSource options =
                 getAllocatable().getAdapter(IAllocatableOptionSource.class);
        this.optPoly = options.getOption(Constants.OPT_POLY);
        this.optBitOrd = options.getOption(Constants.OPT_BITORD);
        // The InitVal option's selected item holds the raw input text and the numeric value, and
        // it must be an IDynamicItem for this cast to succeed.
        this.valInit = (IDynamicItem) options.getOption(Constants.OPT_INITVAL)
                .getSelection();
        this.optInvert = options.getOption(Constants.OPT_INV);

        // get items for combo box from options for combo box
        updateComboItems();

        // Each listener is run once with null before it is registered, so the widgets show the
        // current option state before any change arrives; with a null event PolyOptionSelection
        // leaves the stored value alone.
        this.optPolySelectionChanged = new PolyOptionSelection();
        this.optPolySelectionChanged.selectionChanged(null);
        optPoly.addSelectionListener(this.optPolySelectionChanged);

        this.optBitOrdSelectionChanged = new BitOrdOptionSelection();
        this.optBitOrdSelectionChanged.selectionChanged(null);
        optBitOrd.addSelectionListener(this.optBitOrdSelectionChanged);

        this.valInitInputChanged = new InitOptionValueInput();
        this.valInitInputChanged.inputChanged(null);
        valInit.addInputListener(this.valInitInputChanged);

        this.optInvertSelectionChanged = new InvertOptionSelection();
        this.optInvertSelectionChanged.selectionChanged(null);
        optInvert.addSelectionListener(this.optInvertSelectionChanged);

    }

    /**
     * get items for combo box from options for combo box
     *
     */
    protected void updateComboItems() {

        getOptComboItems(this.optPoly, this.itemsPoly,
                IP1Constants.VALS_POLY);
        getOptComboItems(this.optBitOrd, this.itemsBitOrd,
                IP1Constants.VALS_BITORD);

        // The preset items depend on the active polynomial, so they are built after the option
        // fields are set.
        updateInitValItems();

        this.cmbPoly.setItems(this.itemsPoly.toArray(new String[0]));
        this.cmbBitOrd.setItems(this.itemsBitOrd.toArray(new String[0]));

        this.cmbInitVal.setItems(this.itemsInitVal.toArray(new String[0]));
        // The text is set after setItems, so the item change does not replace the stored input
        // shown in the combo.
        this.cmbInitVal.setText(this.valInit.getInput());

        updateInitValRange();

    }

    /**
     * Update items of Initial value combo box
     *
     */
    protected void updateInitValItems() {
        // The list is cleared first, so it holds only the two presets for one width, or nothing if
        // no listed polynomial is active.
        this.itemsInitVal.clear();
        if (this.optPoly.isActive(Constants.VAL_CRC8)) {
            this.itemsInitVal.add(Constants.VAL_8B0);
            this.itemsInitVal.add(Constants.VAL_8BF);
        } else if (this.optPoly.isActive(Constants.VAL_CRC16)
                || this.optPoly.isActive(Constants.VAL_CRCCCITT)) {
            this.itemsInitVal.add(Constants.VAL_16B0);
            this.itemsInitVal.add(Constants.VAL_16BF);
        } else if (this.optPoly.isActive(Constants.VAL_CRC32)
                || this.optPoly.isActive(Constants.VAL_CRC32C)) {
            this.itemsInitVal.add(Constants.VAL_32B0);
            this.itemsInitVal.add(Constants.VAL_32BF);
        }
    }

    /**
     * Get items for combo box from options for combo box
     *
     * @param opt
     *            IOption, source of combo items
     * @param cmbItems
     *            List<String>, combo list
     * @param optValues
     *            String[], source of IOption.getItem
     */
    private void getOptComboItems(final IOption opt, final List<String> cmbItems,
            final String[] optValues) {
        // Values with no item in the option are skipped, so positions in the combo may not match
        // positions in optValues; changeComboSelection matches by name for that reason.
        cmbItems.clear();
        for (int i = 0; i < optValues.length; i++) {
            if (null != opt.getItem(optValues[i])) {
                cmbItems.add(opt.getItem(optValues[i]).getName());
            }
        }
    }

    @Override
    protected void deinitializeOption() {
        // Removes the exact instances added in initializeOption; it needs initializeOption to have
        // run, or the fields are still null.
        this.optPoly.removeSelectionListener(this.optPolySelectionChanged);
        this.optBitOrd.removeSelectionListener(this.optBitOrdSelectionChanged);
        this.valInit.removeInputListener(this.valInitInputChanged);
        this.optInvert.removeSelectionListener(this.optInvertSelectionChanged);
    }

    @Override
    protected void initializeUI() {
        // Widget-to-option listeners; deinitializeUI removes the same fields.
        this.cmbPoly.addSelectionListener(this.cmbPolySelectionListener);
        this.cmbBitOrd.addSelectionListener(this.cmbBitOrdSelectionListener);
        this.cmbInitVal.addModifyListener(this.valInitModify);
        this.cmbInitVal.addMouseListener(this.textMouseListener);
        this.chkInvert.addSelectionListener(this.chkInvertSelectionListener);
    }

    @Override
    protected void deinitializeUI() {
        this.cmbPoly.removeSelectionListener(this.cmbPolySelectionListener);
        this.cmbBitOrd.removeSelectionListener(this.cmbBitOrdSelectionListener);
        this.cmbInitVal.removeModifyListener(this.valInitModify);
        this.cmbInitVal.removeMouseListener(this.textMouseListener);
        this.chkInvert.removeSelectionListener(this.chkInvertSelectionListener);
    }

    /**
     * Change IOption with change of selection of Combo
     *
     * @param opt
     *            IOption, the option to change
     * @param cmb
     *            Combo, source of option
     * @param optValues
     *            String[], source of IOption.getItem
     */
    private void changeComboSelection(final IOption opt, final Combo cmb,
                                final String[] optValues) {
        // Guard against a disposed combo, since SWT widgets throw when read after disposal.
        if (cmb.isDisposed()) {
            return;
        }
        // Linear scan by display name; the first value whose item name equals the combo text is
        // selected, and if none matches the option is left unchanged.
        for (int i = 0; i < optValues.length; i++) {
            if (opt.getItem(optValues[i]) != null) {
                String item = opt.getItem(optValues[i]).getName();
                if (cmb.getText().equals(item)) {
                    opt.setSelection(optValues[i]);
                    break;
                }
            }
        }
    }

    /**
     * Update min, max according to poly value
     *
     */
    protected void updateInitValRange() {

        if (optPoly.isActive(Constants.VAL_CRC8)) {
            this.crcBit = 8;
        } else if (this.optPoly.isActive(Constants.VAL_CRC16)
                || this.optPoly.isActive(Constants.VAL_CRCCCITT)) {
            this.crcBit = 16;
        } else if (this.optPoly.isActive(Constants.VAL_CRC32)
                || this.optPoly.isActive(Constants.VAL_CRC32C)) {
            this.crcBit = 32;
        }

        // For example, 16 bits gives 65536 - 1 = 65535 (0xFFFF) and 32 bits gives 4294967295,
        // which needs a long. Math.pow is exact for these powers of two.
        this.max = (long) Math.pow(2, this.crcBit) - 1;
    }

    /**
     * Update items of Initial value Option
     *
     */
    protected void updateInitItems() {

        // A decodable value is stored as "0x" plus the value padded to the current width, for
        // example 255 becomes "0x00FF" at 16 bits. The padding is a minimum, so 0x1FF at 8 bits
        // stays "0x1FF". Text that does not decode is stored unchanged.
        if (parseHexInput()) {
            String hexValue = Constants.formatHexValue(this.crcBit, this.inputVal);
            this.valInit.setInput("0x" + hexValue);
        } else {
            this.valInit.setInput(this.cmbInitVal.getText());
        }
        // Set just before setItems, so the Modify event handled by valInitModify puts back the
        // input stored above.
        this.isCmbReset = true;
        updateInitValItems();
        this.cmbInitVal.setItems(this.itemsInitVal.toArray(new String[0]));
    }

    /**
     * Parse Initial Value Combo's input to a hexValue
     *
     * @return valid, true = input String is valid, false = input String has
     *         problem.
     */
    protected boolean parseHexInput() {
        // Long.decode takes an optional sign and decimal, 0x, 0X or # hex, or leading-zero octal:
        // "16", "0x10" and "020" all give 16. Empty or other text throws and returns false,
        // leaving inputVal unchanged.
        boolean valid = true;
        try {
            String strInput = this.cmbInitVal.getText().trim();
            this.inputVal = Long.decode(strInput);
        } catch (NumberFormatException ne) {
            valid = false;
        }
        return valid;
    }

    /**
     * @return min,max in String
     */
    protected String[] getInitValueRange() {
        // For example, a width of 16 gives {"0x0000", "0xFFFF"}.
        String sMin = Constants.formatHexValue(this.crcBit, this.min);
        String sMax = Constants.formatHexValue(this.crcBit, this.max);
        return new String[] { "0x" + sMin, "0x" + sMax };
    }

    /**
     * Update text of combo box according to initial value option
     */
    protected void updateInitValText() {

        // Only an in-range number reaches valInit's numeric value, so a rejected entry leaves the
        // last accepted value in place while the text stays red. For example, at 8 bits "0x100"
        // decodes to 256, which is above 255, so the icon and message report the range 0x00 to
        // 0xFF.
        try {
            String strInput = cmbInitVal.getText().trim();
            inputVal = Long.decode(strInput);
            if ((min <= inputVal) && (inputVal <= max)) {
                this.valInit.setValue(this.inputVal);
                this.eInitVal.hide();
                this.cmbInitVal.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
            } else {
                String[] range = getInitValueRange();
                this.eInitVal.setDescriptionText(getCommonMessage(Constants.MKEY_OUTRANGE,
                        range));
                this.eInitVal.show();
                this.messageService.sendMessage(this.messageService.getErrorMessage(
                        Constants.MKEY_OUTRANGE, range));
                this.cmbInitVal.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
            }
        } catch (NumberFormatException e) {
            // Text that does not decode shows the not-integer description on the icon, while the
            // message service gets the out-of-range message with the current bounds.
            this.eInitVal.setDescriptionText(getCommonMessage(Constants.MKEY_NOTINT,
                    new String[] { "", "" }));
            this.eInitVal.show();
            String[] range = getInitValueRange();
            this.messageService.sendMessage(this.messageService.getErrorMessage(
                    Constants.MKEY_OUTRANGE, range));
            this.cmbInitVal.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
        }
    }

    private String getCommonMessage(final String key, final String[] replace) {
        String message = this.messageService.getErrorMessage(key, replace);
        // Keeps only the part of the service message after the first ": ", for use as the icon's
        // description.
        return message.substring(message.indexOf(": ") + 2);

    }

}
