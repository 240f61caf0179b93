/*
 * Base tag calculator that stores an OptionService and a shared tag map, then runs the subclass's
 * initialize hook from its constructor.
 */
package com.velrator.smc.tools.clocks.common.model.service.tagcalculator;

import com.velrator.smc.tools.clocks.common.model.service.OptionService;

import java.util.Map;

public abstract class AbstractTagCalculator implements ITagCalculator
{
    protected OptionService optionService;
    protected Map<String, String> tags;

    public AbstractTagCalculator(OptionService optionService,
        Map<String, String> tags)
    {
        this.optionService = optionService;
        this.tags = tags;
        // Runs before the subclass constructor body and its field initializers, so initialize may
        // read only optionService and tags, not subclass fields.
        initialize();
    }

    protected abstract void initialize();
}
