/*
 * Model element for a loop condition block that accepts outgoing lines only on its NO and YES
 * ports. setOutputElement and removeOutputElement notify listeners with a property name for each
 * port. initialize works out the two branch labels from dndElement once, after the superclass has
 * initialized, and the getters return those stored labels. Both serializers are tagged "special".
 */
package com.velrator.smc.tools.swcomponent.sms.gef.model;

import com.velrator.smc.tools.swcomponent.sms.Constants;
import com.velrator.smc.tools.swcomponent.sms.SMSUtility;
import com.velrator.smc.tools.swcomponent.sms.serialize.BlockFullSerializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.BlockSerializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.IBlockFullSerializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.IBlockSerializer;

import org.w3c.dom.Element;

public class LoopCondition extends AbstractChannelElement implements IElementCondition {

    private String noBranchName;

    private String yesBranchName;

    @Override
    public void initialize(Element configElement) {
        super.initialize(configElement);
        // setBranchNames is called only here, so the labels follow the locale at initialize time;
        // they stay null when dndElement is null.
        setBranchNames();
    }

    @Override
    public void setOutputElement(ConnectionLine element) {
        if (element == null) {
            return;
        }

        ConnectionType sourceType = element.getSourceType();
        // Lines from any other source port are silently ignored: they never enter
        // outputConnections and fire no event.
        if (sourceType.equals(ConnectionType.OUTPUT_RESULT_NO) || sourceType.equals(ConnectionType.OUTPUT_RESULT_YES)) {
            /* only support NO and YES port. */
            outputConnections.add(element);

            // Listeners get null as the old value and the line as the new one; a NO line fires
            // OUTPUT_NO_CONNECTION and a YES line fires OUTPUT_YES_CONNECTION.
            firePropertyChange((sourceType.equals(ConnectionType.OUTPUT_RESULT_NO)) ? "OUTPUT_NO_CONNECTION"
                    : "OUTPUT_YES_CONNECTION", null, element);
        }
    }

    @Override
    public void removeOutputElement(ConnectionLine element) {
        if (element == null) {
            return;
        } else if (outputConnections.remove(element)) {
            // Fires only when the line was really in outputConnections; any source type other than
            // OUTPUT_RESULT_NO is reported as OUTPUT_YES_CONNECTION.
            firePropertyChange((element.getSourceType().equals(ConnectionType.OUTPUT_RESULT_NO)) ? "OUTPUT_NO_CONNECTION"
                    : "OUTPUT_YES_CONNECTION", null, element);
        }
    }

    private void setBranchNames() {
        if (dndElement == null) {
            return;
        }

        noBranchName = SMSUtility.isJpLocale() ? dndElement.getNoBranchJpName() : dndElement.getNoBranchName();
        // A null or empty label falls back to the constant, e.g. an empty getNoBranchName() result
        // yields Constants.BRANCH_NO rather than "".
        noBranchName = (noBranchName == null || noBranchName.isEmpty()) ? Constants.BRANCH_NO : noBranchName;

        yesBranchName = SMSUtility.isJpLocale() ? dndElement.getYesBranchJpName() : dndElement.getYesBranchName();
        yesBranchName = (yesBranchName == null || yesBranchName.isEmpty()) ? Constants.BRANCH_YES : yesBranchName;
    }

    @Override
    public String getNoBranchName() {
        return noBranchName;
    }

    @Override
    public String getYesBranchName() {
        return yesBranchName;
    }

    @Override
    protected IBlockSerializer initializeBlockSerializer() {
        return new BlockSerializer(this, "special");
    }

    @Override
    protected IBlockFullSerializer initializeBlockFullSerializer() {
        return new BlockFullSerializer(this, "special");
    }

}
