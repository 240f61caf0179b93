package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/*******************************************************************************
* Outline: IIC slave address
* Name: G24IICAAddresTagValue
******************************************************************************/

public class G24IICAAddresTagValue extends AbstractTagValueCalculator {

    public G24IICAAddresTagValue() {
    }

    @Override
    public String getValue() {
        // This assumes the allocatable adapts to IAllocatableOptionSource; any other adapter
        // result throws ClassCastException here.
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);

        // get Option handle
        IItem itemAddressValue = source.getOption("address").getItem("input");
        // Zero-padded, upper-case hex of at least two digits (5 gives "05"). Locale.ENGLISH keeps
        // the digits ASCII, and %X accepts only integral values.
        return String.format(Locale.ENGLISH, "%02X", (itemAddressValue.getValue()));
    }

}
