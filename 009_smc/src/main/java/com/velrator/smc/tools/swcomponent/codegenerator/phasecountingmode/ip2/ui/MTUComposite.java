/*
 * Keeps the widgets of a phase count settings panel in step with the code generator's options, in
 * both directions. initializeOption looks up each IOption and fills the combos with item display
 * names. It then runs every option listener once, so the widgets show the saved values, and
 * registers it. initializeUI attaches widget listeners that write the user's choices back as item
 * IDs, matched through the ID lists in IP2Constants, countModes and valsDownCnt. Several handlers
 * rebuild dependent widgets: the up count limits the down count, sync limits the clear sources,
 * the TGRA/TGRB functions limit the pin directions, pin directions gate the noise filter, and
 * interrupt enables gate the priority combos.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.ip2.ui;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.PCMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.wb.swt.ResourceManager;
import org.osgi.framework.ServiceReference;

/**
 * Each listener is kept in a field rather than created inline, because the deinitialize methods
 * must pass the very same instance to remove it. The listeners come in two kinds. IOption and
 * IDynamicItem listeners carry model values into the widgets, and SWT listeners carry widget input
 * back into the options. The combos, check boxes, text boxes, error labels, countModes, modeNames
 * and item lists used here are not declared in this class, so they come from the superclass.
 */
public class MTUComposite extends AbstractMTULayout
{
    /**
     * Fixed once per instance from the JVM default locale. Only updateCountMode reads it, to pick
     * the picture file suffix.
     */
    protected boolean                        isJa               = "ja".equals(Locale.getDefault().getLanguage());

    // options
    protected IOption                        optUpCnt;
    protected IOption                        optDownCnt;
    protected IOption                        optSync;
    protected IOption                        optClrSrc;
    protected IOption                        optTgra;
    protected IOption                        optTgrb;
    protected IOption                        optApin;
    protected IOption                        optBpin;
    protected IOption                        optTRGAN;
    /**
     * Free-text value items. getOptions casts the current selection of the TGRAValue and TGRBValue
     * options to IDynamicItem, so these fields receive input listeners rather than selection
     * listeners.
     */
    protected IDynamicItem                   valTgra;
    protected IDynamicItem                   valTgrb;
    protected IOption                        optNoiseA;
    protected IOption                        optNoiseB;
    protected IOption                        optNoiseClk;
    protected IOption                        optTgia;
    protected IOption                        optTgib;
    protected IOption                        optTciv;
    protected IOption                        optTciu;
    protected IOption                        optPrioA;
    protected IOption                        optPrioV;

    /**
     * Multi-interrupt options set by initializeMultiInt. This class registers no listener on them
     * and only binds their Check items to check boxes in initializeUIMultiInt.
     */
    protected IOption                        optTgiaMulti;
    protected IOption                        optTgibMulti;
    protected IOption                        optTcivMulti;
    protected IOption                        optTciuMulti;

    /**
     * Model-to-widget handler for the up count. It never reads its event argument, which is why
     * initializeOption can call it with null. The combo is re-selected before updateDownCnt runs,
     * because updateDownCnt rebuilds the down-count list from the new up-count ID.
     */
    protected IOptionSelectionListener       optUpCntSelectionChanged         = new IOptionSelectionListener() {
                                                                                  @Override
                                                                                  public void selectionChanged(
                                                                                          OptionSelectionEvent event)
                                                                                  {
                                                                                      optComboChanged(optUpCnt,
                                                                                                      cmbUpCnt);
                                                                                      updateDownCnt();
                                                                                  }
                                                                              };

    /**
     * Shows the saved down count in its combo, then refreshes the mode name label and the picture,
     * both of which are derived from the down-count ID alone.
     */
    protected IOptionSelectionListener       optDownCntSelectionChanged       = new IOptionSelectionListener() {
                                                                                  @Override
                                                                                  public void selectionChanged(
                                                                                          OptionSelectionEvent event)
                                                                                  {
                                                                                      optComboChanged(optDownCnt,
                                                                                                      cmbDownCnt);
                                                                                      updateCountMode();
                                                                                  }
                                                                              };

    protected IOptionSelectionListener       optSyncSelectionChanged         = new IOptionSelectionListener() {
                                                                                 @Override
                                                                                 public void selectionChanged(
                                                                                         OptionSelectionEvent event)
                                                                                 {
                                                                                     // Button.setSelection raises no SWT selection event,
                                                                                     // so mirroring the option here does not run
                                                                                     // chkSyncSelectionChanged and write the value back.
                                                                                     chkSync
                                                                                             .setSelection(optSync
                                                                                                             .isActive("Enable"));
                                                                                     visibleLblSync();
                                                                                     // Recomputed here because the list of allowed clear
                                                                                     // sources depends on whether sync is enabled.
                                                                                     updateClrSrc();
                                                                                 }
                                                                             };

    /**
     * There is no optComboChanged call here, because updateClrSrc rebuilds the combo items and
     * selects the current entry itself.
     */
    protected IOptionSelectionListener       optClrSrcSelectionChanged        = new IOptionSelectionListener() {
                                                                                  @Override
                                                                                  public void selectionChanged(
                                                                                          OptionSelectionEvent event)
                                                                                  {
                                                                                      updateClrSrc();
                                                                                  }
                                                                              };

    protected IOptionSelectionListener       optTgraSelectionChanged         = new IOptionSelectionListener() {
                                                                                 @Override
                                                                                 public void selectionChanged(
                                                                                         OptionSelectionEvent event)
                                                                                 {
                                                                                     // The combo is re-selected first, then the text
                                                                                     // enablement, then the TIOCA pin list, since the pin
                                                                                     // directions offered follow the TGRA function.
                                                                                     optComboChanged(optTgra, cmbTgra);
                                                                                     updateTgra();
                                                                                     updateApin();
                                                                                 }
                                                                             };

    protected IOptionSelectionListener       optTgrbSelectionChanged       = new IOptionSelectionListener() {
                                                                                 @Override
                                                                                 public void selectionChanged(
                                                                                         OptionSelectionEvent event)
                                                                                 {
                                                                                     // Same order as the TGRA handler, applied to TGRB
                                                                                     // and the TIOCB pin list.
                                                                                     optComboChanged(optTgrb, cmbTgrb);
                                                                                     updateTgrb();
                                                                                     updateBpin();
                                                                                 }
                                                                             };

    protected IItemInputListener             valTgraInputChanged            = new IItemInputListener() {

                                                                                    @Override
                                                                                    public void inputChanged(ItemInputEvent event)
                                                                                    {
                                                                                        // Writes the item's current input into the text box,
                                                                                        // then lets updateTxtValue refresh elblTgra from it.
                                                                                        // setText raises the text box's Modify event, so
                                                                                        // txtTgraModifyListener also runs.
                                                                                        txtTgra.setText(valTgra
                                                                                                .getInput());
                                                                                        updateTxtValue(txtTgra, elblTgra, valTgra);
                                                                                    }
                                                                                };

    protected IItemInputListener             valTgrbInputChanged            = new IItemInputListener() {

                                                                                    @Override
                                                                                    public void inputChanged(ItemInputEvent event)
                                                                                    {
                                                                                        // Same as the TGRA input handler, using txtTgrb,
                                                                                        // elblTgrb and valTgrb.
                                                                                        txtTgrb.setText(valTgrb
                                                                                                .getInput());
                                                                                        updateTxtValue(txtTgrb, elblTgrb, valTgrb);
                                                                                    }
                                                                                };

    protected IOptionSelectionListener       optApinSelectionChanged       = new IOptionSelectionListener() {
                                                                               @Override
                                                                               public void selectionChanged(
                                                                                       OptionSelectionEvent event)
                                                                               {
                                                                                   // updateApin is all that is needed. It re-selects
                                                                                   // the combo entry itself and ends with
                                                                                   // enableNoiseFilter, whose check boxes depend on the
                                                                                   // pin direction.
                                                                                   updateApin();
                                                                               }
                                                                           };

    protected IOptionSelectionListener       optBpinSelectionChanged       = new IOptionSelectionListener() {
                                                                               @Override
                                                                               public void selectionChanged(
                                                                                       OptionSelectionEvent event)
                                                                               {
                                                                                   // updateBpin re-selects cmbBpin and refreshes the
                                                                                   // noise filter enablement in one call.
                                                                                   updateBpin();
                                                                               }
                                                                           };

    protected IOptionSelectionListener       optNoiseASelectionChanged      = new IOptionSelectionListener() {
                                                                                    @Override
                                                                                    public void selectionChanged(
                                                                                            OptionSelectionEvent event)
                                                                                    {
                                                                                        // The check box mirrors the option.
                                                                                        // enableNoiseFilter then decides whether the shared
                                                                                        // noise clock widgets apply, since they depend on
                                                                                        // both the A and B filters.
                                                                                        chkNoiseA.setSelection(optNoiseA
                                                                                                .isActive("Enable"));
                                                                                        enableNoiseFilter();
                                                                                    }
                                                                                };

    protected IOptionSelectionListener       optNoiseBSelectionChanged      = new IOptionSelectionListener() {
                                                                                    @Override
                                                                                    public void selectionChanged(
                                                                                            OptionSelectionEvent event)
                                                                                    {
                                                                                        chkNoiseB.setSelection(optNoiseB
                                                                                                .isActive("Enable"));
                                                                                        enableNoiseFilter();
                                                                                    }
                                                                                };

    protected IOptionSelectionListener       optNoiseClkSelectionChanged  = new IOptionSelectionListener() {
                                                                                  @Override
                                                                                  public void selectionChanged(
                                                                                          OptionSelectionEvent event)
                                                                                  {
                                                                                      // The noise clock affects no other widget, so only
                                                                                      // its combo is re-selected.
                                                                                      optComboChanged(optNoiseClk,
                                                                                                      cmbNoiseClk);
                                                                                  }
                                                                              };

    protected IOptionSelectionListener       optTRGANSelectionChanged        = new IOptionSelectionListener() {
                                                                                 @Override
                                                                                 public void selectionChanged(
                                                                                         OptionSelectionEvent event)
                                                                                 {
                                                                                     // No other widget depends on this option, so only
                                                                                     // the check box is updated.
                                                                                     chkTRGAN.setSelection(optTRGAN
                                                                                             .isActive("Enable"));
                                                                                 }
                                                                             };

    protected IOptionSelectionListener       optTgiaSelectionChanged           = new IOptionSelectionListener() {
                                                                                    @Override
                                                                                    public void selectionChanged(
                                                                                            OptionSelectionEvent event)
                                                                                    {
                                                                                        // TGIA and TGIB share the priority A combo, so a
                                                                                        // change to either one re-evaluates its enablement.
                                                                                        chkTgia.setSelection(optTgia
                                                                                                .isActive("Enable"));
                                                                                        enablePrioA();
                                                                                    }
                                                                                };

    protected IOptionSelectionListener       optTgibSelectionChanged           = new IOptionSelectionListener() {
                                                                                    @Override
                                                                                    public void selectionChanged(
                                                                                            OptionSelectionEvent event)
                                                                                    {
                                                                                        chkTgib.setSelection(optTgib
                                                                                                .isActive("Enable"));
                                                                                        enablePrioA();
                                                                                    }
                                                                                };

    protected IOptionSelectionListener       optTcivSelectionChanged           = new IOptionSelectionListener() {
                                                                                    @Override
                                                                                    public void selectionChanged(
                                                                                            OptionSelectionEvent event)
                                                                                    {
                                                                                        // TCIV and TCIU share the priority V combo, so a
                                                                                        // change to either one re-evaluates its enablement.
                                                                                        chkTciv.setSelection(optTciv
                                                                                                .isActive("Enable"));
                                                                                        enablePrioV();
                                                                                    }
                                                                                };

    protected IOptionSelectionListener       optTciuSelectionChanged          = new IOptionSelectionListener() {
                                                                                     @Override
                                                                                     public void selectionChanged(
                                                                                             OptionSelectionEvent event)
                                                                                     {
                                                                                         chkTciu.setSelection(optTciu
                                                                                                 .isActive("Enable"));
                                                                                         enablePrioV();
                                                                                     }
                                                                                 };

    protected IOptionSelectionListener       optPrioASelectionChanged          = new IOptionSelectionListener() {

                                                                                        @Override
                                                                                        public void selectionChanged(
                                                                                                OptionSelectionEvent event)
                                                                                        {
                                                                                            optComboChanged(optPrioA,
                                                                                                            cmbPrioA);
                                                                                        }
                                                                                    };

    protected IOptionSelectionListener       optPrioVSelectionChanged          = new IOptionSelectionListener() {

                                                                                        @Override
                                                                                        public void selectionChanged(
                                                                                                OptionSelectionEvent event)
                                                                                        {
                                                                                            optComboChanged(optPrioV,
                                                                                                            cmbPrioV);
                                                                                        }
                                                                                    };
    /**
     * Widget-to-model handler. cmbSelectionChanged finds the ID in valsUpCnt whose display name
     * equals the combo text and selects it in optUpCnt. SWT raises widgetSelected only for user
     * choices, not for the select calls made elsewhere in this class.
     */
    protected SelectionAdapter               cmbUpCntSelectionListener     = new SelectionAdapter() {

                                                                               @Override
                                                                               public void widgetSelected(SelectionEvent e)
                                                                               {
                                                                                   cmbSelectionChanged(optUpCnt,
                                                                                                       cmbUpCnt,
                                                                                                       valsUpCnt);
                                                                               }
                                                                           };

    protected SelectionAdapter               cmbDownCntSelectionListener   = new SelectionAdapter() {

                                                                               @Override
                                                                               public void widgetSelected(SelectionEvent e)
                                                                               {
                                                                                   // Uses valsDownCnt, the ID list last set by
                                                                                   // updateDownCnt for the current up count, so only
                                                                                   // the IDs offered in the combo are matched.
                                                                                   cmbSelectionChanged(optDownCnt,
                                                                                                       cmbDownCnt,
                                                                                                       valsDownCnt);
                                                                               }
                                                                           };

    protected SelectionAdapter               chkSyncSelectionChanged      = new SelectionAdapter() {

                                                                               @Override
                                                                               public void widgetSelected(SelectionEvent e)
                                                                               {
                                                                                   // getChkValue turns the check state into the item ID
                                                                                   // Enable or Disable.
                                                                                   optSync.setSelection(getChkValue(chkSync
                                                                                           .getSelection()));
                                                                               }
                                                                           };

    protected SelectionAdapter               cmbClrSrcSelectionListener = new SelectionAdapter() {

                                                                               @Override
                                                                               public void widgetSelected(SelectionEvent e)
                                                                               {
                                                                                   // Matches against the full VALS_CLRSRC list rather
                                                                                   // than the list trimmed by updateClrSrc. Every name
                                                                                   // the combo can show, including a prepended invalid
                                                                                   // one, therefore maps back to an ID.
                                                                                   cmbSelectionChanged(optClrSrc,
                                                                                                       cmbClrSrc,
                                                                                                       IP2Constants.VALS_CLRSRC);
                                                                               }
                                                                           };

    protected SelectionAdapter               cmbTgraSelectionChanged       = new SelectionAdapter() {

                                                                               @Override
                                                                               public void widgetSelected(SelectionEvent e)
                                                                               {
                                                                                   // Both TGR combos resolve names through the same
                                                                                   // VALS_TGR ID list.
                                                                                   cmbSelectionChanged(optTgra, cmbTgra,
                                                                                                       IP2Constants.VALS_TGR);
                                                                               }
                                                                           };

    protected SelectionAdapter               cmbTgrbSelectionChanged       = new SelectionAdapter() {

                                                                               @Override
                                                                               public void widgetSelected(SelectionEvent e)
                                                                               {
                                                                                   cmbSelectionChanged(optTgrb, cmbTgrb,
                                                                                                       IP2Constants.VALS_TGR);
                                                                               }
                                                                           };

    protected ModifyListener                 txtTgraModifyListener         = new ModifyListener() {

                                                                               @Override
                                                                               public void modifyText(ModifyEvent e)
                                                                               {
                                                                                   // getSelection().x is the start of the text
                                                                                   // selection, which is the caret offset. It is saved
                                                                                   // before setInput because setInput may notify
                                                                                   // valTgraInputChanged, which calls setText and
                                                                                   // resets the caret. Restoring the offset afterwards
                                                                                   // keeps the user's typing position.
                                                                                   int start = txtTgra.getSelection().x;
                                                                                   valTgra.setInput(txtTgra.getText());
                                                                                   txtTgra.setSelection(start);
                                                                               }
                                                                           };

    protected ModifyListener                 txtTgrbModifyListener         = new ModifyListener() {

                                                                               @Override
                                                                               public void modifyText(ModifyEvent e)
                                                                               {
                                                                                   // Same caret handling as the TGRA text box.
                                                                                   int start = txtTgrb.getSelection().x;
                                                                                   valTgrb.setInput(txtTgrb.getText());
                                                                                   txtTgrb.setSelection(start);
                                                                               }
                                                                           };

    protected MouseAdapter                   txtTgrMouseListener           = new MouseAdapter() {

                                                                               @Override
                                                                               public void mouseDoubleClick(MouseEvent e)
                                                                               {
                                                                                   // Double-clicking either TGR text box posts the
                                                                                   // textE_OutOfRange error message, built with IRANGE,
                                                                                   // through the message service. That service is
                                                                                   // obtained in initializeOption, so this handler
                                                                                   // needs initializeOption to have run first.
                                                                                   messageService.sendMessage(messageService
                                                                                           .getErrorMessage("textE_OutOfRange",
                                                                                                            IRANGE));
                                                                               }
                                                                           };

    protected SelectionAdapter               cmbApinSelectionListener      = new SelectionAdapter() {

                                                                               @Override
                                                                               public void widgetSelected(SelectionEvent e)
                                                                               {
                                                                                   // The pin combo shows a list filtered by direction,
                                                                                   // but names are matched against the whole VALS_IOA
                                                                                   // list.
                                                                                   cmbSelectionChanged(optApin, cmbApin,
                                                                                                       IP2Constants.VALS_IOA);
                                                                               }
                                                                           };

    protected SelectionAdapter               cmbBpinSelectionListener      = new SelectionAdapter() {

                                                                               @Override
                                                                               public void widgetSelected(SelectionEvent e)
                                                                               {
                                                                                   cmbSelectionChanged(optBpin, cmbBpin,
                                                                                                       IP2Constants.VALS_IOB);
                                                                               }
                                                                           };

    protected SelectionAdapter               chkNoiseASelectionListener    = new SelectionAdapter() {

                                                                               @Override
                                                                               public void widgetSelected(SelectionEvent e)
                                                                               {
                                                                                   // Only the option is written here.
                                                                                   // optNoiseASelectionChanged, registered on that
                                                                                   // option, is what refreshes the noise clock
                                                                                   // enablement.
                                                                                   optNoiseA.setSelection(getChkValue(chkNoiseA
                                                                                           .getSelection()));
                                                                               }
                                                                           };

    protected SelectionAdapter               chkNoiseBSelectionListener    = new SelectionAdapter() {

                                                                               @Override
                                                                               public void widgetSelected(SelectionEvent e)
                                                                               {
                                                                                   // Same as the A side: the option is written, and the
                                                                                   // noise clock enablement follows from
                                                                                   // optNoiseBSelectionChanged.
                                                                                   optNoiseB.setSelection(getChkValue(chkNoiseB
                                                                                           .getSelection()));
                                                                               }
                                                                           };

    protected SelectionAdapter                 cmbNoiseClkSelectionListener    = new SelectionAdapter() {

                                                                               @Override
                                                                               public void widgetSelected(SelectionEvent e)
                                                                               {
                                                                                   cmbSelectionChanged(optNoiseClk,
                                                                                                       cmbNoiseClk,
                                                                                                       IP2Constants.VALS_NFCS);
                                                                               }
                                                                           };

    protected SelectionAdapter               chkTRGANSelectionListener   = new SelectionAdapter() {

                                                                               @Override
                                                                               public void widgetSelected(SelectionEvent e)
                                                                               {
                                                                                   // Writes Enable or Disable to TRGAN from the check
                                                                                   // state.
                                                                                   optTRGAN.setSelection(getChkValue(chkTRGAN
                                                                                           .getSelection()));
                                                                               }
                                                                           };

    protected SelectionAdapter               chkIntSelectionListener             = new SelectionAdapter() {

                                                                                        @Override
                                                                                        public void widgetSelected(SelectionEvent e)
                                                                                        {
                                                                                            // One instance serves all four interrupt check
                                                                                            // boxes, so the event source picks the option. The
                                                                                            // final else catches any other source, and through
                                                                                            // the registrations in initializeUI that can only be
                                                                                            // chkTciu.
                                                                                            Button chk = (Button) e
                                                                                                    .getSource();
                                                                                            String value = getChkValue(chk
                                                                                                    .getSelection());
                                                                                            if (chk.equals(chkTgia))
                                                                                                optTgia.setSelection(value);
                                                                                            else if (chk.equals(chkTgib))
                                                                                                optTgib.setSelection(value);
                                                                                            else if (chk.equals(chkTciv))
                                                                                                optTciv.setSelection(value);
                                                                                            else
                                                                                                optTciu.setSelection(value);
                                                                                        }
                                                                                    };

    protected SelectionAdapter               cmbPrioASelectionListener          = new SelectionAdapter() {

                                                                                        @Override
                                                                                        public void widgetSelected(SelectionEvent e)
                                                                                        {
                                                                                            // Both priority combos match names against the
                                                                                            // shared VALS_PRIO ID list.
                                                                                            cmbSelectionChanged(optPrioA,
                                                                                                                cmbPrioA,
                                                                                                                IP2Constants.VALS_PRIO);
                                                                                        }
                                                                                    };

    protected SelectionAdapter               cmbPrioVSelectionListener          = new SelectionAdapter() {

                                                                                        @Override
                                                                                        public void widgetSelected(SelectionEvent e)
                                                                                        {
                                                                                            cmbSelectionChanged(optPrioV,
                                                                                                                cmbPrioV,
                                                                                                                IP2Constants.VALS_PRIO);
                                                                                        }
                                                                                    };


    /**
     * Fills the count-mode tables and derives the up-count ID list once super has returned.
     * countModes must be filled before initUpCnt reads its keys.
     */
    public MTUComposite(Composite parent, int style)
    {
        super(parent, style);

        initCountMode();

        initUpCnt();
    }

    /**
     * countModes maps each up-count ID to the down-count IDs allowed with it. modeNames maps an ID
     * prefix to a display label, which getModeName matches with startsWith.
     */
    protected void initCountMode()
    {
        countModes.put("PhaseCount1", new String[] { "PhaseCount1" });
        // The only up count with two allowed down counts. Choosing it leaves cmbDownCnt enabled
        // with both entries, while the other two up counts give a single entry and a disabled
        // combo.
        countModes.put("PhaseCount2_0", new String[] { "PhaseCount2_0", "PhaseCount3_0" });
        countModes.put("PhaseCount4", new String[] { "PhaseCount4" });

        // The keys are prefixes. For example, PhaseCount2_0 resolves to textPCM2 and PhaseCount3_0
        // to textPCM3 in getModeName.
        modeNames.put("PhaseCount1", Messages.textPCM1);
        modeNames.put("PhaseCount2", Messages.textPCM2);
        modeNames.put("PhaseCount3", Messages.textPCM3);
        modeNames.put("PhaseCount4", Messages.textPCM4);
    }

    protected void initUpCnt()
    {
        Set<String> keys = countModes.keySet();
        // The up-count IDs are exactly the keys of countModes, in the map's key-set iteration
        // order. updateComboItems and cmbUpCntSelectionListener both use this array.
        valsUpCnt = keys.toArray(new String[keys.size()]);
    }

    /**
     * Looks up the four multi-interrupt options through the allocatable's option-source adapter.
     * initializeUIMultiInt reads these fields, so this method must run first.
     */
    protected void initializeMultiInt()
    {
        IAllocatableOptionSource options = getAllocatable()
                .getAdapter(IAllocatableOptionSource.class);
        optTgiaMulti = options.getOption("MultiIntTgiaEnable");
        optTgibMulti = options.getOption("MultiIntTgibEnable");
        optTcivMulti = options.getOption("MultiIntTcivEnable");
        optTciuMulti = options.getOption("MultiIntTciuEnable");
    }

    /**
     * Sets up the model side in a fixed order: the channel and the message service, the
     * invalid-value message template, the option lookups and the combo items. Finally, each option
     * listener is run once and then registered.
     */
    @Override
    protected void initializeOption()
    {
        chanNo = getAllocatable().getChannel(ChannelLevel.Level0);

        // The message service comes from the plugin's OSGi bundle context. txtTgrMouseListener
        // sends its error message through it.
        ServiceReference<IMessageService> reference = PCMPlugin.getContext().getServiceReference(IMessageService.class);
        messageService = PCMPlugin.getContext().getService(reference);
        
        // Builds the invalid-value text with xxx as its first argument. updateClrSrc, updateApin
        // and updateBpin later replace xxx with the label of the group whose setting conflicts,
        // for example grpSync's text for a clear source.
        msgInvalid = getCommonMessage("NotvalidbcsOthers", new String[] { "xxx", "" });

        // Every option field must be set before updateComboItems and the handler calls below,
        // because they dereference these fields.
        getOptions();

        // The combo items must exist before the handlers run. optComboChanged selects by name, and
        // indexOf finds nothing in an empty combo.
        updateComboItems();

        updatePWMLayout();

        // Fills the multi-interrupt fields that initializeUIMultiInt binds later.
        initializeMultiInt();

        // Each handler is run once, with a null event that none of them reads, to load the saved
        // values into the widgets, and only then registered. The down-count listener is registered
        // after the up-count pass, so a down count reset by updateDownCnt is shown by the explicit
        // down-count call that follows.
        optUpCntSelectionChanged.selectionChanged(null);
        optUpCnt.addSelectionListener(optUpCntSelectionChanged);

        optDownCntSelectionChanged.selectionChanged(null);
        optDownCnt.addSelectionListener(optDownCntSelectionChanged);

        optSyncSelectionChanged.selectionChanged(null);
        optSync.addSelectionListener(optSyncSelectionChanged);

        optClrSrcSelectionChanged.selectionChanged(null);
        optClrSrc.addSelectionListener(optClrSrcSelectionChanged);

        // This pass reaches updateApin and then enableNoiseFilter, which reads optBpin, optNoiseA
        // and optNoiseB. getOptions has already set those fields, even though their own handlers
        // run later.
        optTgraSelectionChanged.selectionChanged(null);
        optTgra.addSelectionListener(optTgraSelectionChanged);

        optTgrbSelectionChanged.selectionChanged(null);
        optTgrb.addSelectionListener(optTgrbSelectionChanged);

        // Dynamic items take input listeners. The first pass copies the saved TGRA value into
        // txtTgra.
        valTgraInputChanged.inputChanged(null);
        valTgra.addInputListener(valTgraInputChanged);

        valTgrbInputChanged.inputChanged(null);
        valTgrb.addInputListener(valTgrbInputChanged);

        optApinSelectionChanged.selectionChanged(null);
        optApin.addSelectionListener(optApinSelectionChanged);

        optBpinSelectionChanged.selectionChanged(null);
        optBpin.addSelectionListener(optBpinSelectionChanged);

        optNoiseASelectionChanged.selectionChanged(null);
        optNoiseA.addSelectionListener(optNoiseASelectionChanged);

        optNoiseBSelectionChanged.selectionChanged(null);
        optNoiseB.addSelectionListener(optNoiseBSelectionChanged);

        optNoiseClkSelectionChanged.selectionChanged(null);
        optNoiseClk.addSelectionListener(optNoiseClkSelectionChanged);

        optTRGANSelectionChanged.selectionChanged(null);
        optTRGAN.addSelectionListener(optTRGANSelectionChanged);

        // The interrupt passes set the check boxes and the enablement of the priority widgets. The
        // priority combos were already filled by updateComboItems.
        optTgiaSelectionChanged.selectionChanged(null);
        optTgia.addSelectionListener(optTgiaSelectionChanged);

        optTgibSelectionChanged.selectionChanged(null);
        optTgib.addSelectionListener(optTgibSelectionChanged);

        optTcivSelectionChanged.selectionChanged(null);
        optTciv.addSelectionListener(optTcivSelectionChanged);

        optTciuSelectionChanged.selectionChanged(null);
        optTciu.addSelectionListener(optTciuSelectionChanged);

        optPrioASelectionChanged.selectionChanged(null);
        optPrioA.addSelectionListener(optPrioASelectionChanged);

        optPrioVSelectionChanged.selectionChanged(null);
        optPrioV.addSelectionListener(optPrioVSelectionChanged);
    }

    /**
     * Each string is an option ID in the allocatable's option source. The fields set here are read
     * by every handler, updateComboItems and deinitializeOption.
     */
    protected void getOptions()
    {
        IAllocatableOptionSource options = getAllocatable()
                .getAdapter(IAllocatableOptionSource.class);
        optUpCnt = options.getOption("UpCnt");
        optDownCnt = options.getOption("DownCnt");
        optSync = options.getOption("EnableSync");
        optClrSrc = options.getOption("ClearSource");
        optTgra = options.getOption("TGRAFunction");
        optTgrb = options.getOption("TGRBFunction");
        // TGRAValue and TGRBValue are read through their current selection, cast to IDynamicItem,
        // so the field holds the value item itself rather than the option.
        valTgra = (IDynamicItem) options.getOption("TGRAValue").getSelection();
        valTgrb = (IDynamicItem) options.getOption("TGRBValue").getSelection();
        optApin = options.getOption("TIOCApin");
        optBpin = options.getOption("TIOCBpin");
        optNoiseA = options.getOption("NoiseAEnable");
        optNoiseB = options.getOption("NoiseBEnable");
        optNoiseClk = options.getOption("NoiseClock");
        optTRGAN = options.getOption("TRGAN");
        optTgia = options.getOption("EnableTGIA");
        optTgib = options.getOption("EnableTGIB");
        optTciv = options.getOption("EnableTCIV");
        optTciu = options.getOption("EnableTCIU");
        optPrioA = options.getOption("IntAPriority");
        optPrioV = options.getOption("IntVPriority");
    }

    /**
     * Fills the combos whose item lists do not depend on other settings. The down-count,
     * clear-source and pin combos are filled later by updateDownCnt, updateClrSrc, updateApin and
     * updateBpin.
     */
    protected void updateComboItems()
    {
        getComboItems(optUpCnt, itemsUpCnt, valsUpCnt);
        getComboItems(optTgra, itemsTgr, IP2Constants.VALS_TGR);
        getComboItems(optNoiseClk, itemsNoiseClk, IP2Constants.VALS_NFCS);
        getComboItems(optPrioA, itemsPri, IP2Constants.VALS_PRIO);

        // Each combo gets its items in list order, and that order follows the ID list passed to
        // getComboItems.
        cmbUpCnt.setItems(itemsUpCnt.toArray(new String[0]));
        cmbTgra.setItems(itemsTgr.toArray(new String[0]));
        cmbTgrb.setItems(itemsTgr.toArray(new String[0]));
        cmbNoiseClk.setItems(itemsNoiseClk.toArray(new String[0]));
        cmbPrioA.setItems(itemsPri.toArray(new String[0]));
        cmbPrioV.setItems(itemsPri.toArray(new String[0]));
    }

    /**
     * Removes the same twenty listener instances that initializeOption registered: eighteen
     * selection listeners and two input listeners. The multi-interrupt options had none.
     */
    @Override
    protected void deinitializeOption()
    {
        optUpCnt.removeSelectionListener(optUpCntSelectionChanged);
        optDownCnt.removeSelectionListener(optDownCntSelectionChanged);
        optSync.removeSelectionListener(optSyncSelectionChanged);
        optClrSrc.removeSelectionListener(optClrSrcSelectionChanged);
        optTgra.removeSelectionListener(optTgraSelectionChanged);
        optTgrb.removeSelectionListener(optTgrbSelectionChanged);
        valTgra.removeInputListener(valTgraInputChanged);
        valTgrb.removeInputListener(valTgrbInputChanged);
        optApin.removeSelectionListener(optApinSelectionChanged);
        optBpin.removeSelectionListener(optBpinSelectionChanged);
        optNoiseA.removeSelectionListener(optNoiseASelectionChanged);
        optNoiseB.removeSelectionListener(optNoiseBSelectionChanged);
        optNoiseClk.removeSelectionListener(optNoiseClkSelectionChanged);
        optTRGAN.removeSelectionListener(optTRGANSelectionChanged);
        optTgia.removeSelectionListener(optTgiaSelectionChanged);
        optTgib.removeSelectionListener(optTgibSelectionChanged);
        optTciv.removeSelectionListener(optTcivSelectionChanged);
        optTciu.removeSelectionListener(optTciuSelectionChanged);
        optPrioA.removeSelectionListener(optPrioASelectionChanged);
        optPrioV.removeSelectionListener(optPrioVSelectionChanged);
    }

    /**
     * Ties each multi-interrupt check box to the Check item of its option through
     * CheckButtonBindingItem. This needs initializeMultiInt to have run, so initializeOption must
     * come before initializeUI.
     */
    protected void initializeUIMultiInt()
    {
        new CheckButtonBindingItem(chkMulTgia, optTgiaMulti.getItem("Check"));
        new CheckButtonBindingItem(chkMulTgib, optTgibMulti.getItem("Check"));
        new CheckButtonBindingItem(chkMulTciv, optTcivMulti.getItem("Check"));
        new CheckButtonBindingItem(chkMulTciu, optTciuMulti.getItem("Check"));
    }

    /**
     * Attaches the widget-to-model listeners. The combo and check box listeners fire only for user
     * actions, so the programmatic updates made by the option handlers do not come back through
     * them. The text Modify listeners, by contrast, also fire on setText.
     */
    @Override
    protected void initializeUI()
    {
        cmbUpCnt.addSelectionListener(cmbUpCntSelectionListener);
        cmbDownCnt.addSelectionListener(cmbDownCntSelectionListener);
        chkSync.addSelectionListener(chkSyncSelectionChanged);
        cmbClrSrc.addSelectionListener(cmbClrSrcSelectionListener);
        cmbTgra.addSelectionListener(cmbTgraSelectionChanged);
        cmbTgrb.addSelectionListener(cmbTgrbSelectionChanged);
        txtTgra.addModifyListener(txtTgraModifyListener);
        txtTgrb.addModifyListener(txtTgrbModifyListener);
        txtTgra.addMouseListener(txtTgrMouseListener);
        txtTgrb.addMouseListener(txtTgrMouseListener);
        cmbApin.addSelectionListener(cmbApinSelectionListener);
        cmbBpin.addSelectionListener(cmbBpinSelectionListener);
        chkNoiseA.addSelectionListener(chkNoiseASelectionListener);
        chkNoiseB.addSelectionListener(chkNoiseBSelectionListener);
        cmbNoiseClk.addSelectionListener(cmbNoiseClkSelectionListener);
        chkTRGAN.addSelectionListener(chkTRGANSelectionListener);
        // The four interrupt check boxes share chkIntSelectionListener, which tells them apart by
        // event source.
        chkTgia.addSelectionListener(chkIntSelectionListener);
        chkTgib.addSelectionListener(chkIntSelectionListener);
        chkTciv.addSelectionListener(chkIntSelectionListener);
        chkTciu.addSelectionListener(chkIntSelectionListener);
        cmbPrioA.addSelectionListener(cmbPrioASelectionListener);
        cmbPrioV.addSelectionListener(cmbPrioVSelectionListener);
        
        initializeUIMultiInt();
    }

    /**
     * Detaches the listeners that initializeUI added directly to the widgets.
     */
    @Override
    protected void deinitializeUI()
    {
        cmbUpCnt.removeSelectionListener(cmbUpCntSelectionListener);
        cmbDownCnt.removeSelectionListener(cmbDownCntSelectionListener);
        chkSync.removeSelectionListener(chkSyncSelectionChanged);
        cmbClrSrc.removeSelectionListener(cmbClrSrcSelectionListener);
        cmbTgra.removeSelectionListener(cmbTgraSelectionChanged);
        cmbTgrb.removeSelectionListener(cmbTgrbSelectionChanged);
        txtTgra.removeModifyListener(txtTgraModifyListener);
        txtTgrb.removeModifyListener(txtTgrbModifyListener);
        txtTgra.removeMouseListener(txtTgrMouseListener);
        txtTgrb.removeMouseListener(txtTgrMouseListener);
        cmbApin.removeSelectionListener(cmbApinSelectionListener);
        cmbBpin.removeSelectionListener(cmbBpinSelectionListener);
        chkNoiseA.removeSelectionListener(chkNoiseASelectionListener);
        chkNoiseB.removeSelectionListener(chkNoiseBSelectionListener);
        cmbNoiseClk.removeSelectionListener(cmbNoiseClkSelectionListener);
        chkTRGAN.removeSelectionListener(chkTRGANSelectionListener);
        chkTgia.removeSelectionListener(chkIntSelectionListener);
        chkTgib.removeSelectionListener(chkIntSelectionListener);
        chkTciv.removeSelectionListener(chkIntSelectionListener);
        chkTciu.removeSelectionListener(chkIntSelectionListener);
        cmbPrioA.removeSelectionListener(cmbPrioASelectionListener);
        cmbPrioV.removeSelectionListener(cmbPrioVSelectionListener);
    }

    /**
     * Rebuilds the clear-source combo for the current sync setting and flags a saved selection
     * that the setting does not allow.
     */
    protected void updateClrSrc()
    {
        // The display name of the current selection is read before the list is rebuilt, so it can
        // be re-selected or prepended afterwards.
        String item = optClrSrc.getSelection().getName();

        boolean error = false;
        itemsClrSrc.clear();
        List<String> valsClrSrc = new ArrayList<String>();
        valsClrSrc.addAll(Arrays.asList(IP2Constants.VALS_CLRSRC));

        if (optSync.isActive("Enable")) // sync count enabled
        {
            // With sync enabled, the first VALS_CLRSRC entry is dropped from the offered IDs. With
            // sync off, the last entry is dropped instead.
            valsClrSrc.remove(0);
            getComboItems(optClrSrc, itemsClrSrc, valsClrSrc.toArray(new String[0]));

            if (optClrSrc.isActive("Disabled"))
            { // disabled
                // A saved Disabled clear source no longer appears in the offered list. Its name is
                // put back at index 0 to keep it visible, and the error flag is set.
                itemsClrSrc.add(0, item);
                error = true;
            }
        }
        else
        {
            valsClrSrc.remove(valsClrSrc.size() - 1);
            getComboItems(optClrSrc, itemsClrSrc, valsClrSrc.toArray(new String[0]));

            if (optClrSrc.isActive("sync")) // sync
            {
                // Mirror case: sync is off but the saved clear source is sync. It is kept visible
                // at the top and flagged.
                itemsClrSrc.add(0, item);
                error = true;
            }
        }

        cmbClrSrc.setItems(itemsClrSrc.toArray(new String[0]));

        // indexOf returns -1 when the name is absent, and SWT's Combo.select ignores an
        // out-of-range index.
        int index = cmbClrSrc.indexOf(item);
        cmbClrSrc.select(index);

        if (error)
        {
            // Example: with sync off and clear source sync, xxx in msgInvalid is replaced by
            // grpSync's text and elblClrSrc is shown. A valid choice hides the label instead.
            elblClrSrc.setDescriptionText(msgInvalid.replace("xxx", grpSync.getText()));
            elblClrSrc.show();
        }
        else
        {
            elblClrSrc.hide();
        }
    }

    /**
     * A change of the up count sets the down count to the first ID allowed for it; a down count
     * that the up count allows (the saved one when the panel opens) is kept. The up-count ID must
     * be a key of countModes.
     */
    protected void updateDownCnt()
    {
        // Example: up count PhaseCount2_0 gives valsDownCnt {PhaseCount2_0, PhaseCount3_0}. That
        // is two entries, so the combo stays enabled. PhaseCount1 gives one entry and a disabled
        // combo.
        String upCnt = optUpCnt.getSelection().getId();
        valsDownCnt = countModes.get(upCnt);
        getComboItems(optDownCnt, itemsDownCnt, valsDownCnt);
        cmbDownCnt.setItems(itemsDownCnt.toArray(new String[0]));
        if (valsDownCnt.length <= 1)
            cmbDownCnt.setEnabled(false);
        else
            cmbDownCnt.setEnabled(true);
        // Example: down count PhaseCount4 is not in the list for up count PhaseCount2_0, so the
        // option is set to PhaseCount2_0.
        if (!Arrays.asList(valsDownCnt).contains(optDownCnt.getSelection().getId()))
            optDownCnt.setSelection(valsDownCnt[0]);
    }

    /**
     * Derives both the mode label and the picture from the down-count ID.
     */
    protected void updateCountMode()
    {
        String id = optDownCnt.getSelection().getId();
        lblPhaseCountMode.setText(getModeName(id));

        String picName = id;
        // Example: ID PhaseCount3_0 under a non-Japanese default locale gives
        // PhaseCount3_0_en.jpg, which is loaded from resource/pics in the named plugin bundle.
        picName += isJa ? "_jp.jpg" : "_en.jpg";
        lblPhaseCountPic.setImage(ResourceManager.getPluginImage(
                "com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode", "resource/pics/" + picName));
    }

    /**
     * Returns the label of the first modeNames key that is a prefix of the ID, in the map's
     * iteration order. An ID that matches no key yields an empty label text.
     */
    protected String getModeName(String id)
    {
        for (Map.Entry<String, String> entry : modeNames.entrySet())
        {
            if (id.startsWith(entry.getKey()))
                return entry.getValue();
        }
        return "";
    }

    protected void visibleLblSync()
    {
        // lblSync is shown only while sync is enabled.
        boolean visible = optSync.isActive("Enable");
        lblSync.setVisible(visible);
    }

    /**
     * The TGRA value text and its scale combo are editable only while TGRA's function is Output.
     * updateTxtValue is called in either case.
     */
    protected void updateTgra()
    {
        boolean enabled = optTgra.isActive("Output");
        txtTgra.setEnabled(enabled);
        cmbTgraScale.setEnabled(enabled);
        updateTxtValue(txtTgra, elblTgra, valTgra);
    }

    /**
     * Same rule for TGRB: its text and scale combo are editable only while its function is Output.
     */
    protected void updateTgrb()
    {
        boolean enabled = optTgrb.isActive("Output");
        txtTgrb.setEnabled(enabled);
        cmbTgrbScale.setEnabled(enabled);
        updateTxtValue(txtTgrb, elblTgrb, valTgrb);
    }

    /**
     * Each noise filter check box is usable only while its pin is one of the three input modes.
     * The shared clock label and combo are enabled when at least one side is both usable and
     * enabled.
     */
    protected void enableNoiseFilter()
    {
        boolean enNoiseA = optApin.isActive("Input_rising") || optApin.isActive("Input_falling")
                || optApin.isActive("Input_both");
        chkNoiseA.setEnabled(enNoiseA);

        boolean enNoiseB = optBpin.isActive("Input_rising") || optBpin.isActive("Input_falling")
                || optBpin.isActive("Input_both");
        chkNoiseB.setEnabled(enNoiseB);

        // Example: TIOCA set to Input_both with NoiseA Enable enables the clock. Moving TIOCA to
        // any other mode disables the clock even though NoiseA stays Enable, because only the
        // check box's enablement changes, not its option.
        boolean enabled = (enNoiseA && optNoiseA.isActive("Enable")) || (enNoiseB && optNoiseB.isActive("Enable"));
        lblNoiseClk.setEnabled(enabled);
        cmbNoiseClk.setEnabled(enabled);
    }

    /**
     * Rebuilds the TIOCA pin combo so it offers only the directions that match the TGRA function,
     * and flags a saved pin whose direction conflicts.
     */
    protected void updateApin()
    {
        String item = optApin.getSelection().getName();

        boolean error = false;
        itemsApin.clear();
        if (optTgra.isActive("Output"))
        {// TGRA output
            // With TGRA as Output, only pin items whose ID starts with Output are offered.
            // Otherwise only items whose ID starts with Input are offered.
            getPinComboItems(optApin, itemsApin, IP2Constants.VALS_IOA, "Output");
            // A saved Input pin under an Output TGRA is kept visible by prepending its name, and
            // the error flag is set.
            if (optApin.getSelection().getId().startsWith("Input"))
            { // TIOCA input
                itemsApin.add(0, item);
                error = true;
            }
        }
        else
        {
            getPinComboItems(optApin, itemsApin, IP2Constants.VALS_IOA, "Input");
            if (optApin.getSelection().getId().startsWith("Output"))
            { // TIOCA output
                itemsApin.add(0, item);
                error = true;
            }
        }

        cmbApin.setItems(itemsApin.toArray(new String[0]));

        // If the name is not among the items, indexOf gives -1 and select ignores it.
        int index = cmbApin.indexOf(item);
        cmbApin.select(index);

        if (error)
        {
            // The message names grpTgr's text in place of xxx.
            elblApin.setDescriptionText(msgInvalid.replace("xxx", grpTgr.getText()));
            elblApin.show();
        }
        else
        {
            elblApin.hide();
        }

        // Called last, because the noise filter check boxes depend on the pin selection just
        // examined.
        enableNoiseFilter();
    }

    /**
     * Same steps as updateApin, applied to TIOCB against the TGRB function and VALS_IOB.
     */
    protected void updateBpin()
    {
        String item = optBpin.getSelection().getName();
        boolean error = false;

        itemsBpin.clear();

        if (optTgrb.isActive("Output"))
        {// TGRB output
            getPinComboItems(optBpin, itemsBpin, IP2Constants.VALS_IOB, "Output");
            // A saved Input pin under an Output TGRB is kept visible at the top and flagged.
            if (optBpin.getSelection().getId().startsWith("Input"))
            { // TIOCB input
                itemsBpin.add(0, item);
                error = true;
            }
        }
        else
        {
            getPinComboItems(optBpin, itemsBpin, IP2Constants.VALS_IOB, "Input");
            if (optBpin.getSelection().getId().startsWith("Output"))
            { // TIOCB output
                itemsBpin.add(0, item);
                error = true;
            }
        }

        cmbBpin.setItems(itemsBpin.toArray(new String[0]));

        int index = cmbBpin.indexOf(item);
        cmbBpin.select(index);

        if (error)
        {
            elblBpin.setDescriptionText(msgInvalid.replace("xxx", grpTgr.getText()));
            elblBpin.show();
        }
        else
        {
            elblBpin.hide();
        }

        enableNoiseFilter();
    }

    /**
     * Priority A applies when TGIA or TGIB is enabled. Otherwise its label and combo are disabled.
     */
    protected void enablePrioA()
    {
        boolean enabled = optTgia.isActive("Enable") || optTgib.isActive("Enable");
        lblPrioA.setEnabled(enabled);
        cmbPrioA.setEnabled(enabled);
    }

    /**
     * Priority V applies when TCIV or TCIU is enabled. Otherwise its label and combo are disabled.
     */
    protected void enablePrioV()
    {
        boolean enabled = optTciv.isActive("Enable") || optTciu.isActive("Enable");
        lblPrioV.setEnabled(enabled);
        cmbPrioV.setEnabled(enabled);
    }

    /**
     * Shows an option's current selection by finding its display name among the combo items.
     * Combo.indexOf returns the first matching entry, or -1, which select ignores.
     */
    protected void optComboChanged(IOption opt, Combo cmb)
    {
        String item = opt.getSelection().getName();
        cmb.select(cmb.indexOf(item));
    }

    /**
     * Fills cmbItems with display names in the order of optValues, skipping IDs the option has no
     * item for. Example: IDs {A, B, C}, where the option lacks B, give the names of A and C. The
     * list is cleared first, so it never holds stale entries.
     */
    protected void getComboItems(IOption opt, List<String> cmbItems, String[] optValues)
    {
        cmbItems.clear();
        for (int i = 0; i < optValues.length; i++)
        {
            if (opt.getItem(optValues[i]) != null)
                cmbItems.add(opt.getItem(optValues[i]).getName());
        }
    }

    protected void getPinComboItems(IOption opt, List<String> cmbItems, String[] optValues, String io)
    {
        cmbItems.clear();
        for (int i = 0; i < optValues.length; i++)
        {
            IItem item = opt.getItem(optValues[i]);
            // Like getComboItems, but keeps only items whose own ID starts with io, such as Output
            // or Input.
            if (item != null && item.getId().startsWith(io))
                cmbItems.add(opt.getItem(optValues[i]).getName());
        }
    }

    /**
     * Maps the combo's visible text back to an ID. The first ID in optValues whose item name
     * equals the text is selected in the option. When no name matches, for instance when the text
     * is empty, the option is left unchanged.
     */
    protected void cmbSelectionChanged(IOption opt, Combo cmb, String[] optValues)
    {
        for (String itemId : optValues)
        {
            if (opt.getItem(itemId) != null)
            {
                String item = opt.getItem(itemId).getName();
                if (cmb.getText().equals(item))
                {
                    opt.setSelection(itemId);
                    // Stops at the first match, so a later ID whose item has the same name is
                    // never selected.
                    break;
                }
            }
        }
    }

    /**
     * Check boxes map to the item IDs Enable and Disable. The option handlers test isActive with
     * Enable for the reverse direction.
     */
    protected String getChkValue(boolean enable)
    {
        return enable ? "Enable" : "Disable";
    }
}
