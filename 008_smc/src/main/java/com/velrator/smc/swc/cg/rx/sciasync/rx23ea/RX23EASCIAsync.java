/*
 * Adapts the RX231 asynchronous SCI component for RX23EA. It supplies its own composite source and
 * turns the SCK pin function and hardware flow control masking hooks into no-ops. It sets up tags
 * through initializeTagSuper rather than the RX231 override, and decides pin cutting by transfer
 * mode alone.
 */
package com.velrator.smc.swc.cg.rx.sciasync.rx23ea;

import com.velrator.smc.swc.cg.rx.sciasync.rx23ea.ui.RX23EASCIAsyncCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx231.RX231SCIAsync;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX23EASCIAsync extends RX231SCIAsync
{
    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new RX23EASCIAsyncCompositeSource(this);
    }

    @Override
    protected void maskSCKpinFunOption(Option option)
    {
    }

    @Override
    protected void maskHWCtlOption(Option opt)
    {

    }

    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding)
    {
        initializeTagSuper(tagSource, binding);
    }

    @Override
    protected boolean isCutPin(String id)
    {
        // TXD is cut only when isRv is set, and RXD only when isTx is set; any other id, SCK or
        // CTS included, is never cut.
        boolean cut = false;
        if (id.equals("TXD"))
        {
            cut = isRv;
        } else if (id.equals("RXD"))
        {
            cut = isTx;
        }
        return cut;
    }
}
