package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2a;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * Constants of U2A device.
 */
public final class U2AConstants {

    /** Constant value: Binding ID of ICU. */
    public static final String BINDING_ID_ICU = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2a"; //$NON-NLS-1$
    /** Constant value: Binding ID of NMI. */
    public static final String BINDING_ID_NMI = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2a.nmi"; //$NON-NLS-1$
    /** Constant value: Bind ID of INTP. */
    public static final String BINDING_ID_INTP = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2a.intp"; //$NON-NLS-1$
    /** Constant value: Bind ID of SINT. */
    public static final String BINDING_ID_SINT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2a.sint"; //$NON-NLS-1$
    /** Constant value: Group name of RH850U2A16. */
    public static final String RH850U2A16 = "RH850U2A16"; //$NON-NLS-1$
    /** Constant value: Group name of RH850U2A8. */
    public static final String RH850U2A8 = "RH850U2A8"; //$NON-NLS-1$
    /** Constant value: Group name of RH850U2A6. */
    public static final String RH850U2A6 = "RH850U2A6"; //$NON-NLS-1$
    /** Constant value: Pin count 292 of RH850U2A. */
    public static final int PIN_COUNT_292 = 292;
    /** Constant value: Pin count 516 of RH850U2A. */
    public static final int PIN_COUNT_516 = 516;
    /** Constant value: INTP channel count. */
    public static final int INTP_CHANNEL_COUNT = 40;
    /** Constant value: INTP channel count with 292pin. */
    public static final int INTP_CHANNEL_COUNT_292PIN = 38;
    /** Constant value: SINT channel count. */
    public static final int SINT_CHANNEL_COUNT = 4;

    /**
     * private constructor.
     */
    private U2AConstants() {
        // Throwing as well as being private also stops instantiation through reflection.
        throw new IllegalAccessError("Constants class can't be instantiated."); //$NON-NLS-1$
    }

    /**
     * Get pin information service entry.
     * 
     * @param project
     *            The project associate with allocatable.
     * @return Pin information service entry.
     */
    public static IPinInformationServiceEntry getPinInfoEntry(final ISMCProject project) {
        // The anonymous ServiceReader supplies only the operation. It asks the pin information
        // service for the entry of the given project.
        ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService = //
        new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(IPinInformationService.class) {

            @Override
            protected IPinInformationServiceEntry operation(IPinInformationService service) {
                return service.getServiceEntry(project);
            }
        };
        // A new reader is built on every call and nothing is cached here, so callers inside loops
        // repeat the lookup each time.
        return getPinInfoService.run();
    }
}
