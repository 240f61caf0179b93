/*
 * Condition that is effective when at least one of its unmasked children is effective; the
 * constructors add two or three children, each built by the inherited addChild from an option id
 * and a value id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.binding;

public final class OrCondition extends AbstractCondition {

    public OrCondition(){

    }

    public OrCondition(final String optionId1, final String vlaueId1, final String optionId2, final String vlaueId2) {
        this(optionId1, vlaueId1, optionId2, vlaueId2, null, null);
    }

    public OrCondition(final String optionId1, final String vlaueId1, final String optionId2, final String vlaueId2, final String optionId3,
            final String vlaueId3) {

        addChild(optionId1, vlaueId1);

        addChild(optionId2, vlaueId2);

        // The third pair is optional: a null optionId3, as the four-argument constructor passes,
        // leaves just two children.
        if (null != optionId3) {
            addChild(optionId3, vlaueId3);
        }
    }

    @Override
    public boolean calculateEffective() {

        // A root condition is false while its allocatable is unused or disabled, whatever its
        // children say.
        if (null == getParent()) {

            if (!getAllocatalbe().getInuse()) {
                return false;
            }

            if (!getAllocatalbe().getEnable()) {
                return false;
            }
        }

        // effective as soon as one unmasked child is effective
        for (final ICondition subCondition : getChildren()) {
            if (!subCondition.getMasked() && subCondition.getEffective()) {
                return true;
            }
        }

        return false;
    }

}
