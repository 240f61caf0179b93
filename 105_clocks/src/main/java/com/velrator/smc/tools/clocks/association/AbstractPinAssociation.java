/*
 * Base for pin associations that each own one PinBinding built from a pin id and source, and let a
 * subclass decide whether that binding is effective. refresh reruns calculateEffective, which
 * reports its result through setEffective.
 */
package com.velrator.smc.tools.clocks.association;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.pin.IPinSource;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.pin.PinBinding;

public abstract class AbstractPinAssociation
        implements IPinAssociation {

    protected String pinId;

    protected PinBinding pinBinding;

    protected IPinSource pinSource;

    protected OptionService optionService;

    public AbstractPinAssociation(String pinId, IPinSource pinSource, OptionService optionService) {
        this.pinId = pinId;
        this.pinSource = pinSource;
        this.optionService = optionService;

        // Fields are set first because initialize reads pinId and pinSource; it also runs before
        // any subclass fields are initialized.
        initialize();
    }

    protected void initialize() {
        pinBinding = new PinBinding();

        // The pin id doubles as binding id, name and function id.
        pinBinding.setId(pinId);
        pinBinding.setName(pinId);
        pinBinding.setFunctionId(pinId);

        pinBinding.setSource(pinSource);
    }

    protected void setEffective(boolean effective) {
        pinBinding.setEffective(effective);
        // The effective flag and its status flag are always set together to the same value.
        pinBinding.setEffectiveStautus(effective);
    }


    abstract protected void calculateEffective();

    @Override
    public IPinBinding getPinBinding() {
        return pinBinding;
    }

    @Override
    public void refresh() {
        calculateEffective();
    }

}
