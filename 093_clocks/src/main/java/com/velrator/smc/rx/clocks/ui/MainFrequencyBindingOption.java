/*
 * Extends the editable text binding so that it also listens to other options named in its item's
 * condition formula. On install it looks for the substrings "mainsourcebox" and "vccinput" in that
 * formula. For each one found, it adds a selection or value listener on that option, using
 * listener fields of the base class. Removal undoes exactly what the recorded flags say was added.
 */
package com.velrator.smc.rx.clocks.ui;

import com.velrator.smc.rx.clocks.model.Option;

import javafx.scene.control.TextField;
import javafx.scene.image.ImageView;

/*------------------------------------------------------------------------------
 * Binding between main frequency and option
 ------------------------------------------------------------------------------*/
public class MainFrequencyBindingOption extends EditableTextBindingOption
{
    /**------------------------------------------------------------------------------
     * Constructor
     * @param   text
     * @param   decoration
     * @param   o
     -----------------------------------------------------------------------------*/
    public MainFrequencyBindingOption(TextField text,
                                      ImageView decoration,
                                      Option o)
    {
        super(text, decoration, o);
    }

    /**------------------------------------------------------------------------------
     * Install listener to listen change
     -----------------------------------------------------------------------------*/
    @Override
    protected void installListeners()
    {
        super.installListeners();

        // get formula of item
        String  formula = item.getCondition().getFormula();

        // A plain substring test, so a formula naming "avccinput" also sets listenVcc. The item
        // must have a condition with a non-null formula, or this line throws.
        listenMainSrc = formula.contains("mainsourcebox");
        listenVcc = formula.contains("vccinput");

        // listen change on main oscillator
        if (listenMainSrc)
        {
           // Listens to selection changes of the "mainsourcebox" option itself, not to any one
           // item of it.
           options.getOption("mainsourcebox").addSelectionListener(optSelectionListener);
        }

        // listen change on vcc
        if (listenVcc)
        {
            // Listens on whatever item is the "vccinput" selection at install time.
            options.getOption("vccinput").getSelection().addValueListerner(itemValueListener);
        }
    }

    /**------------------------------------------------------------------------------
     * Remove listener
     -----------------------------------------------------------------------------*/
    @Override
    protected void unstallListeners()
    {
        super.unstallListeners();

        // listen change on main oscillator
        if (listenMainSrc)
        {
            // Relies on the flags set by the last install, so each remove matches an earlier add.
            options.getOption("mainsourcebox").removeSelectionListener(optSelectionListener);
        }

        // listen change on vcc
        if (listenVcc)
        {
            options.getOption("vccinput").getSelection().removeValueListener(itemValueListener);
        }
    }

    /**
     * Recomputed on every install and read by unstallListeners.
     */
    private boolean      listenMainSrc = false;
    private boolean      listenVcc = false;
}
