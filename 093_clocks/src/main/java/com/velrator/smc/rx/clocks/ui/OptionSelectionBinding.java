/*
 * Makes one option follow another. Whenever the source item is the active selection of its option,
 * the destination item's option is switched to select the destination item. This runs once at
 * construction and again on every selection change of the source option. The link is one-way and
 * acts only when the source item becomes active; otherwise the destination's selection is left as
 * it is.
 */
package com.velrator.smc.rx.clocks.ui;

import com.velrator.smc.rx.clocks.model.Item;
import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.model.listener.OptionEvent;
import com.velrator.smc.rx.clocks.model.listener.OptionSelectionListener;

/*------------------------------------------------------------------------------
 * Binding between an selection of an option with an  option
 -----------------------------------------------------------------------------*/
public class OptionSelectionBinding
{
    /**------------------------------------------------------------------------------
     * Constructor
     * @param   tpSrcItem
     * @param   tpDstItem
     -----------------------------------------------------------------------------*/
    public OptionSelectionBinding(Item tpSrcItem, Item tpDstItem)
    {
        // check
        if ((tpSrcItem != null) && (tpDstItem !=  null))
        {
            // assign
            srcItem = tpSrcItem;
            dstItem = tpDstItem;
            // The source parent is cast to Option once and kept, since the listener lives on it.
            // The destination parent is looked up on each update.
            optSrc = (Option)srcItem.getParent();

            // update selection
            updateSelection();

            // listen selection
            installListeners();
        }
    }

   /**------------------------------------------------------------------------------
    * Update selection of option
    -----------------------------------------------------------------------------*/
    protected void updateSelection()
    {
          // Cast without a check, so the destination item must belong to an Option.
          Option    optDestination = (Option) dstItem.getParent();

          // set selection of option base on selection of source option
          if (optSrc.isActive(srcItem.getId()))
          {
              // change selection
              optDestination.setSelection(dstItem.getId());
          }
    }

  /**------------------------------------------------------------------------------
 * disconnect
 -----------------------------------------------------------------------------*/
    public void disconnect()
    {
        // Repeat calls do nothing because the fields are null after the first.
        if ((srcItem != null) && (dstItem != null))
        {
           unstallListeners();

           // set null to help gc
           dstItem = null;
           srcItem = null;
           optSrc = null;
        }
    }

  /**------------------------------------------------------------------------------
  * Install listener
  -----------------------------------------------------------------------------*/
    private void installListeners()
    {
        // Only the source option is watched; changes made directly to the destination are not
        // reverted.
        optSrc.addSelectionListener(optSelectionListener);
    }

  /**------------------------------------------------------------------------------
  * Remove listeners
  -----------------------------------------------------------------------------*/
    private void unstallListeners()
    {
        optSrc.removeSelectionListener(optSelectionListener);
    }

    /**
     * Field initializers run before the constructor body, so this listener is set when
     * installListeners uses it.
     */
    private OptionSelectionListener optSelectionListener = new OptionSelectionListener()
    {
        @Override
        public void selectionChanged(OptionEvent event)
        {
            updateSelection();
        }
    };

    protected Item  srcItem;
    protected Item  dstItem;
    protected Option   optSrc;
}
