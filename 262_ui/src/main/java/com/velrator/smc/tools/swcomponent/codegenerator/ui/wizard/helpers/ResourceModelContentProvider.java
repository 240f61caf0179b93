package com.velrator.smc.tools.swcomponent.codegenerator.ui.wizard.helpers;

/**
 * Content of the resource and work mode combos of the resource selection wizard, the same as on
 * the configuration selection page.
 */
public class ResourceModelContentProvider
		extends com.velrator.smc.tools.swcomponent.codegenerator.ui.page.provider.ResourceModelContentProvider {

}
