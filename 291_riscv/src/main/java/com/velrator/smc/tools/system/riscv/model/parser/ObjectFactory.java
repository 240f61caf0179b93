/*
 * JAXB object factory for the section description. Each method returns a new, empty instance of
 * one nested SectionsPaser type, so the unmarshaller can build the tree of sections, bindings,
 * options, items and their conditions. It holds no state.
 */
package com.velrator.smc.tools.system.riscv.model.parser;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

	public ObjectFactory() {
		super();
	}

    public SectionsPaser createSections() {
        return new SectionsPaser();
    }
    
    public SectionsPaser.Section createSectionsSection() {
        return new SectionsPaser.Section();
    }

    public SectionsPaser.Section.Binding createSectionsSectionBinding() {
        return new SectionsPaser.Section.Binding();
    }
    
    public SectionsPaser.Section.Option createSectionsSectionOption() {
        return new SectionsPaser.Section.Option();
    }

    public SectionsPaser.Section.Option.Item createSectionsSectionOptionItem() {
        return new SectionsPaser.Section.Option.Item();
    }

    /**
     * Binding, option and item each have their own nested Condition class, so there are three
     * separate condition factories.
     */
    public SectionsPaser.Section.Binding.Condition createSectionsSectionBindingCondition() {
        return new SectionsPaser.Section.Binding.Condition();
    }

    public SectionsPaser.Section.Option.Condition createSectionsSectionOptionCondition() {
        return new SectionsPaser.Section.Option.Condition();
    }

    public SectionsPaser.Section.Option.Item.Condition createSectionsSectionOptionItemCondition() {
        return new SectionsPaser.Section.Option.Item.Condition();
    }

}
