/*
 * Builds a single work-mode filter option for the RX651 synchronous SCI component and passes the
 * context's allocators through unchanged. The option offers TransMode, RecvMode and BothMode, and
 * RX651SCISync compares these ids when masking pins, interrupts and options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.Messages;

import java.util.Collection;
import java.util.LinkedList;

/**
 * SCI設定ファイルでワークモードのフィルターを提供します。
 *
 */
public class RX651SCISyncFilter extends AbstractFilter {

    /**
     * コンストラクタ。
     *
     * @param allocatorContext
     *            SCIアロケータのコンテキスト
     */
    public RX651SCISyncFilter(AbstractComponentContext allocatorContext) {
        super(allocatorContext);
    }

    /**
     *
     * {@inheritDoc}
     */
    @Override
    protected Collection<FilterOption> createOptions() {
        LinkedList<FilterOption> options = new LinkedList<FilterOption>();

        // The id "Mode" must match the case-insensitive lookup in RX651SCISync.getWorkMode; if it
        // differed, that lookup would return an empty string and each channel would be treated as
        // transmit-and-receive.
        FilterOption optionMode = new FilterOption();
        optionMode.setId("Mode");
        optionMode.setName(Messages.SCI_WORKMODE);
        optionMode.setEnabled(true);
        options.add(optionMode);

        FilterItem transItem = new FilterItem();
        transItem.setId("TransMode");
        transItem.setName(Messages.SCI_TRANSMODE);
        transItem.setEnabled(true);
        optionMode.addValue(transItem);

        FilterItem recvItem = new FilterItem();
        recvItem.setId("RecvMode");
        recvItem.setName(Messages.SCI_RECVMODE);
        recvItem.setEnabled(true);
        optionMode.addValue(recvItem);

        FilterItem bothItem = new FilterItem();
        bothItem.setId("BothMode");
        bothItem.setName(Messages.SCI_TRANSRECVMODE);
        bothItem.setEnabled(true);
        optionMode.addValue(bothItem);
        // Transmit-only is the initial selection, so until it is changed RX651SCISync drops RXD,
        // RXI, ERI and the receive options.
        optionMode.setSelection("TransMode");

        return options;
    }

    /**
     *
     * {@inheritDoc}
     */
    @Override
    protected Collection<Allocator> refreshAllocators() {
        // Get provided allocators.
        return getContext().getAllocators();
    }

}
