/*
 * Base allocatable for the WDT component. It reports the fixed id, name and type "WDT", binds its
 * settings to IP1Constants.IP1WDT, and supplies a WDTCompositeSource wrapping itself as its UI
 * source. When the option source is initialised, it masks three kinds of entry in order: the fWDT
 * input socket, the "75" window-open-period item, and every overflow-time item listed in the two
 * id arrays. Each step looks its target up and skips it when absent, so a source that lacks some
 * of these entries is changed only where a match exists.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.ip1.ui.WDTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public abstract class AbstractWDT extends EditorGeneratedAllcatable {

    /**
     * Overflow-time item ids of the fWDT-based set. The strings equal the
     * IP1Constants.ITM_OVERFLOW_*FWDT values, and maskOptOverflowTime masks every one that the
     * option contains.
     */
    private String[] overflowMaskedItems = { "6fWDT", "7fWDT", "8fWDT", "9fWDT", "11fWDT", "13fWDT", "14fWDT", "16fWDT" };

    /**
     * Second set of overflow-time ids, equal to the IP1Constants.ITM_OVERFLOW_*SFIL values and
     * masked the same way.
     */
    private String[] overflowMaskedItemsG15 = { "6s", "7s", "8s", "9s", "11s", "13s", "14s", "16s" };

    /**
     * The id, name and type all return the same literal, so anything keyed on any of them sees
     * "WDT".
     */
    @Override
    public String getId() {
        return "WDT";
    }

    @Override
    public String getName() {
        return "WDT";
    }

    @Override
    public String getType() {
        return "WDT";
    }

    @Override
    protected String getSettingId() {
        return IP1Constants.IP1WDT;
    }

    @Override
    protected ICompositeSource initializeComposite() {
        return new WDTCompositeSource(this);
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        maskInputSocket(optionSource);
        maskOptWindowOpenPeriod(optionSource);
        maskOptOverflowTime(optionSource);
    }

    /**
     * The socket is looked up with getAnyInputSocket and masked only if it is found.
     */
    private void maskInputSocket(AllocatableOptionSource optionSource) {
        InputSocket fWDTInputSocket = optionSource.getAnyInputSocket(IP1Constants.INPUT_SOCKET_KEY_FWDT);
        if (fWDTInputSocket != null) {
            fWDTInputSocket.setMasked(true);
        }
    }

    /**
     * Only the "75" item is masked; the other window-period items keep whatever mask state they
     * already had.
     */
    private void maskOptWindowOpenPeriod(AllocatableOptionSource optionSource) {

        Option option = optionSource.getAnyOption(IP1Constants.OPTWINOPPERD);
        if (option == null) {
            return;
        }

        Item addedItem = option.getAnyItem(IP1Constants.ITM_WINPERIOD75);
        if (addedItem != null) {
            addedItem.setMasked(true);
        }
    }

    private void maskOptOverflowTime(AllocatableOptionSource optionSource) {
        Option option = optionSource.getAnyOption(IP1Constants.OPTOVRFLTIME);
        if (option == null) {
            return;
        }

        // Ids that the option lacks are skipped, so masking both sets on one option causes no
        // error when it holds only one of them.
        for (String maskItemId : overflowMaskedItems) {
            Item addedItem = option.getAnyItem(maskItemId);
            if (addedItem != null) {
                addedItem.setMasked(true);
            }
        }

        //RL78/G15
        for (String maskItemId : overflowMaskedItemsG15) {
            Item addedItem = option.getAnyItem(maskItemId);
            if (addedItem != null) {
                addedItem.setMasked(true);
            }
        }
    }
}
