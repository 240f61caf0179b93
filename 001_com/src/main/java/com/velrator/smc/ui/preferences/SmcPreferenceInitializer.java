/*
 * Registers default values in the shared preference store for pin colors, export encodings, code
 * generation switches and error severities, then runs a migration step on the same store. Defaults
 * apply only where the user has stored nothing, so changing one here changes the value for every
 * user who never edited it.
 */
package com.velrator.smc.ui.preferences;

import com.velrator.smc.common.utility.EncodeType;
import com.velrator.smc.issue.EnumErrorType;
import com.velrator.smc.prefs.BundleUtils;
import com.velrator.smc.service.problem.IProblemType;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Class used to initialize default preference values.
 */
public class SmcPreferenceInitializer extends AbstractPreferenceInitializer {

    /**
     * Initialize default preferences.
     */
    public void initializeDefaultPreferences() {

        // Must be the same store the preference pages use, or their editors would not see these
        // defaults.
        IPreferenceStore store = BundleUtils.getPreferenceStore();

        // Pin Status Color Code
        store.setDefault(PinPreferencePage.PIN_STATUS_HIGHLIGHTED, "255,0,0"); //$NON-NLS-1$
        // Colors are "r,g,b" strings with each part from 0 to 255, the format ColorFieldEditor
        // reads; for example 144,238,144 is red 144, green 238, blue 144.
        store.setDefault(PinPreferencePage.PIN_STATUS_USEDPIN, "144,238,144"); //$NON-NLS-1$
        store.setDefault(PinPreferencePage.PIN_STATUS_WARNING, "255,255,0"); //$NON-NLS-1$
        store.setDefault(PinPreferencePage.PIN_STATUS_CONFLICT, "255,0,0"); //$NON-NLS-1$
        store.setDefault(PinPreferencePage.PIN_STATUS_READ_ONLY_PIN, "193,216,230"); //$NON-NLS-1$

        // Pin Functionality Color Code
        store.setDefault(PinPreferencePage.PIN_FUNCTION_SYSTEM, "154,205,50"); //$NON-NLS-1$
        store.setDefault(PinPreferencePage.PIN_FUNCTION_TIMER, "0,206,209"); //$NON-NLS-1$
        store.setDefault(PinPreferencePage.PIN_FUNCTION_CONNECTIVITY, "255,182,193"); //$NON-NLS-1$
        store.setDefault(PinPreferencePage.PIN_FUNCTION_ANALOG, "255,51,255"); //$NON-NLS-1$
        store.setDefault(PinPreferencePage.PIN_FUNCTION_PORT, "250,164,96"); //$NON-NLS-1$
        store.setDefault(PinPreferencePage.PIN_FUNCTION_AUDIO, "138,43,226"); //$NON-NLS-1$
        store.setDefault(PinPreferencePage.PIN_FUNCTION_GRAPHICS, "30,144,255"); //$NON-NLS-1$
        store.setDefault(PinPreferencePage.PIN_FUNCTION_OTHERS, "193,192,192"); //$NON-NLS-1$

        // Pin Direction Color Code
        store.setDefault(PinPreferencePage.PIN_DIRECTION_INPUT_PIN, "154,205,50"); //$NON-NLS-1$
        store.setDefault(PinPreferencePage.PIN_DIRECTION_OUTPUT_PIN, "30,144,255"); //$NON-NLS-1$
        store.setDefault(PinPreferencePage.PIN_DIRECTION_INOUT_PIN, "255,182,193"); //$NON-NLS-1$

        // pin text/csv encoding
        store.setDefault("csvEncode", EncodeType.UTF8BOM.getKey()); //$NON-NLS-1$
        // Encoding keys are plain literals rather than constants, so any code reading them must
        // spell csvEncode and txtEncode the same way; the values come from EncodeType keys.
        store.setDefault("txtEncode", EncodeType.SYSTEM.getKey()); //$NON-NLS-1$

        // code generation settings
        store.setDefault("generateDateControl", //$NON-NLS-1$
                "notGenDateTime"); //$NON-NLS-1$

        // As with generateDateControl, the stored value is a literal option string that whatever
        // reads it must match.
        store.setDefault("generateOutputPdfControl", //$NON-NLS-1$
                "outputPdf"); //$NON-NLS-1$

        // Set Default Severity levels for each error type.
        store.setDefault(EnumErrorType.PIN_PROBLEM_CONFLICT.getId(), String.valueOf(IProblemType.Severity.Error));
        // Severity defaults use String.valueOf, the same form as the values in the error page's
        // combo, so each default selects a matching entry.
        store.setDefault(EnumErrorType.PIN_PROBLEM_DIFFERENT_GROUP.getId(),
                String.valueOf(IProblemType.Severity.Warning));
        store.setDefault(EnumErrorType.PIN_PROBLEM_BOARD_MISMATCH.getId(),
                String.valueOf(IProblemType.Severity.Warning));
        store.setDefault(EnumErrorType.PIN_PROBLEM_NO_SOFTWARE.getId(), String.valueOf(IProblemType.Severity.Info));
        store.setDefault(EnumErrorType.PIN_PROBLEM_NO_PA.getId(), String.valueOf(IProblemType.Severity.Error));
        store.setDefault(EnumErrorType.PIN_PROBLEM_ALTERNATE_SOFTWARE.getId(),
                String.valueOf(IProblemType.Severity.Error));

        // Called last, after every default is registered.
        SmcPreferenceUtils.migratePreferences(store);
    }
}
