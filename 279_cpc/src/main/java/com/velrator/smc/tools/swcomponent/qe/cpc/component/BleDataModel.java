package com.velrator.smc.tools.swcomponent.qe.cpc.component;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IComponentContext;
import com.velrator.smc.tools.swcomponent.qe.component.DataModel;
import com.velrator.smc.tools.swcomponent.qe.issue.ConfigurationQeInputIssue;

import java.util.ArrayList;
import java.util.Collection;

/*
 * Data Model
 */
public class BleDataModel extends DataModel
{
	// model id 
	private static final String MODEL_ID = "com.velrator.smc.tools.swcomponent.qe.cpc.component.BleDataModel";

    // part keys for save & restore state
	private static final String KEY_PROFILE_DATA = "profileData";
    private static final String KEY_PERIPHERAL_DATA = "peripheralData";
    private static final String KEY_CENTRAL_DATA = "centralData";
    

    // profile data
    private String profileData;
    /**
     * The error flags are never serialized, so a restored model reports no issue until an update
     * method sets them again.
     */
    private boolean hasProfileError = false;
    
    // peripheral data
    private String peripheralData;
    private boolean hasPeripheralError = false;
    
    // central data
    private String centralData;
    private boolean hasCentralError = false;

    /*
     * Constructor
     */
    public BleDataModel(IComponentContext inContext)
    {
        super(inContext);
    }

    /*
     * Get model id
     */
    protected String getModelId()
    {
        return MODEL_ID;
    }

    /*
     * Data Model Serialize
     */
    public void serialize(Memento inMemento)
    {
        // serialize
        if (inMemento != null)
        {
        	// profile data
        	inMemento.putString(KEY_PROFILE_DATA, getProfileData());

            // peripheral data
        	inMemento.putString(KEY_PERIPHERAL_DATA, getPeripheralData());

            // central data
        	inMemento.putString(KEY_CENTRAL_DATA, getCentralData());
        }
    }

    /*
     * Data Model Deserialize
     */
    public void deserialize(Memento inMemento)
    {
        // deserialize
        if (inMemento != null)
        {
        	// profile data
            profileData = inMemento.getString(KEY_PROFILE_DATA);

            // peripheral data
            peripheralData = inMemento.getString(KEY_PERIPHERAL_DATA);

            // central data
            centralData = inMemento.getString(KEY_CENTRAL_DATA);
        }
        else
        {
            // clear (set null) 
        	profileData = null;
        	// A null memento clears the data but not the error flags, so a previous error stays
        	// reported.
        	peripheralData = null;
        	centralData = null;
		}
    }

    /*
     * Get profile data
     */
    public String getProfileData() {
		return profileData;
	}

    /*
     * Set profile data
     */
	public void setProfileData(String inData) {
		profileData = inData;
	}

    /*
     * Update profile error
     */
	public void updateProfileError(boolean hasError) {
		// Only this flag and its two siblings drive checkIssue. The profile string itself is not
		// inspected.
		hasProfileError = hasError;
	}

    /*
     * Get peripheral data
     */
    public String getPeripheralData() {
		return peripheralData;
	}

    /*
     * Set peripheral data
     */
	public void setPeripheralData(String inData) {
		peripheralData = inData;
	}

    /*
     * Update peripheral error
     */
	public void updatePeripheralError(boolean hasError) {
		hasPeripheralError = hasError;
	}

    /*
     * Get central data
     */
    public String getCentralData() {
		return centralData;
	}

    /*
     * Set central data
     */
	public void setCentralData(String inData) {
		centralData = inData;
	}

    /*
     * Update central error
     */
	public void updateCentralError(boolean hasError) {
		hasCentralError = hasError;
	}

	/*
     * Data Model check issue
     */
    public Collection<IIssue> checkIssue()
    {
        // Returns an empty list when no flag is set. Any number of set flags still give only one
        // issue.
        Collection<IIssue> result = new ArrayList<IIssue>();

        // if profile data or peripheral data or central data has error then add issue
        if (hasProfileError || hasPeripheralError || hasCentralError) {
            IIssue issue = new ConfigurationQeInputIssue();
            result.add(issue);
        }
        return result;

    }
}
