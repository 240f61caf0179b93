/*
 * Reads the opdelaytmvalue item of the opdelaytm option from the tagged allocatable's option
 * source and renders it as hexadecimal for the template.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class DelaytmValuetagCalculator extends AbstractTagValueCalculator{
 public String getValue(){
     IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
   	 IOption opdelaytmValue = source.getOption("opdelaytm");
   	 IDynamicItem itemdelaytmValue = (IDynamicItem)    opdelaytmValue.getItem("opdelaytmvalue");    //$NON-NLS-1$
     // Produces uppercase hex zero-padded to at least four digits, using English locale rules: 300
     // gives "012C", while 70000 gives "11170" without padding.
     return  String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemdelaytmValue.getValue())); //$NON-NLS-1$
 }

}
