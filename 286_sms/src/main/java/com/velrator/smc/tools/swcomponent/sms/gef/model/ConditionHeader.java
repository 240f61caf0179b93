/*
 * Models the decision header of a Condition: an element that takes no input connection and keeps
 * only yes or no result outputs. Adding or removing such an output fires a property event named
 * after its branch. The branch labels come from the drag-and-drop element for the current locale,
 * with constant defaults. Both serializers tag the header as "header", the type that Condition's
 * deserializer and backup restore check for.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.model;

import com.velrator.smc.tools.swcomponent.sms.Constants;
import com.velrator.smc.tools.swcomponent.sms.SMSUtility;
import com.velrator.smc.tools.swcomponent.sms.serialize.BlockFullSerializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.BlockSerializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.IBlockFullSerializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.IBlockSerializer;

import org.w3c.dom.Element;

/**
 * The Class ConditionHeader.
 */
public class ConditionHeader extends AbstractChannelElement implements IElementCondition {

    /** no branch name */
    private String noBranchName;

    /** yes branch name */
    private String yesBranchName;

    /**
     * Initializes the element
     * 
     * @param dndElement
     *            the dnd element
     */
    @Override
    public void initialize(Element dndElement) {

        // Branch names are set after the base initialization. Without a drag-and-drop element they
        // stay null.
        super.initialize(dndElement);
        setBranchNames();
    }

    /**
     * The header accepts no input connection, so this does nothing
     * 
     * @param connection
     *            the connection
     */
    @Override
    public void setInputElement(ConnectionLine connection) {

    }

    /**
     * Nothing to remove, since setInputElement never stores an input.
     */
    @Override
    public void removeInputElement(ConnectionLine connection) {

    }

    @Override
    public void setOutputElement(ConnectionLine connection) {
        // A null connection is ignored. Any source type other than a yes or no result is dropped
        // silently, with no event.
        if (connection == null) {
            return;
        }

        ConnectionType sourceType = connection.getSourceType();
        if ((sourceType.equals(ConnectionType.OUTPUT_RESULT_NO)) || (sourceType.equals(ConnectionType.OUTPUT_RESULT_YES))) {
            outputConnections.add(connection);
            firePropertyChange(sourceType.equals(ConnectionType.OUTPUT_RESULT_NO) ? "OUTPUT_NO_CONNECTION" : "OUTPUT_YES_CONNECTION", null, connection);
        }
    }

    @Override
    public void removeOutputElement(ConnectionLine connection) {

        if (connection == null) {
            return;
        }

        // An event fires only if the connection was actually held. Its name is chosen by the
        // removed line's source type, as in setOutputElement.
        if (outputConnections.remove(connection)) {
            firePropertyChange(connection.getSourceType().equals(ConnectionType.OUTPUT_RESULT_NO) ? "OUTPUT_NO_CONNECTION" : "OUTPUT_YES_CONNECTION", null, connection);
        }
    }

    /**
     * Sets branch names
     */
    private void setBranchNames() {

        if (dndElement == null) {
            return;
        }

        // The Japanese locale reads the Jp names. A null or empty result falls back to the
        // constant: in a non-Japanese locale, an empty no name becomes Constants.BRANCH_NO.
        noBranchName = SMSUtility.isJpLocale() ? dndElement.getNoBranchJpName() : dndElement.getNoBranchName();
        noBranchName = (noBranchName == null) || noBranchName.isEmpty() ? Constants.BRANCH_NO : noBranchName;

        yesBranchName = SMSUtility.isJpLocale() ? dndElement.getYesBranchJpName() : dndElement.getYesBranchName();
        yesBranchName = (yesBranchName == null) || yesBranchName.isEmpty() ? Constants.BRANCH_YES : yesBranchName;
    }

    /**
     * Gets no branch name
     * 
     * @return no branch name
     */
    @Override
    public String getNoBranchName() {

        return noBranchName;
    }

    /**
     * Gets yes branch name
     * 
     * @return yes branch name
     */
    @Override
    public String getYesBranchName() {

        return yesBranchName;
    }

    @Override
    protected IBlockSerializer initializeBlockSerializer() {
        // The "header" type tag is what Condition's initBlock, testHeaderDeserialize and
        // restoreBackUp look for before using a header memento.
        return new BlockSerializer(this, "header");
    }

    @Override
    protected IBlockFullSerializer initializeBlockFullSerializer() {
        return new BlockFullSerializer(this, "header");
    }
}
