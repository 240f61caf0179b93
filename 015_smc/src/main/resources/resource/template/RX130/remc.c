/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"
#include "r_smc_interrupt.h"

void R_${ConfigurationName}_Create(void)
{
    /* Disable the REMCI${n0} interrupt and release the module stop state */
    ${REMCnIDTSEL} = 0U;
    SYSTEM.PRCR.WORD = 0xA502U;
    MSTP(REMC${n0}) = 0U;
    SYSTEM.PRCR.WORD = 0xA500U;

    /* Stop the operation */
    REMC${n0}.REMCON0.BIT.ENFLG = 0U;

    /* Input signal, digital filter and error capture (REMCON0) */
    REMC${n0}.REMCON0.BYTE = ${REMC_INPUT} | ${REMC_FILTER} | ${REMC_FILTER_CLOCK} | ${REMC_FILTER_MATCH} | ${REMC_ERROR_CAPTURE};

    /* Receive mode and count source (REMCON1)${}<#if REMC_OPERATION == "standby">; the count keeps running in software standby</#if> */
    REMC${n0}.REMCON1.BYTE = ${REMC_MODE} | ${REMC_CLOCK};

    /* Pattern end width and pattern widths */
    REMC${n0}.REMPE.WORD = ${ConfigurationName}_REMPE_VALUE;
    REMC${n0}.HDPMIN.WORD = ${ConfigurationName}_HDPMIN_VALUE;
    REMC${n0}.HDPMAX.WORD = ${ConfigurationName}_HDPMAX_VALUE;
    REMC${n0}.D0PMIN.BYTE = ${ConfigurationName}_D0PMIN_VALUE;
    REMC${n0}.D0PMAX.BYTE = ${ConfigurationName}_D0PMAX_VALUE;
    REMC${n0}.D1PMIN.BYTE = ${ConfigurationName}_D1PMIN_VALUE;
    REMC${n0}.D1PMAX.BYTE = ${ConfigurationName}_D1PMAX_VALUE;
    REMC${n0}.SDPMIN.WORD = ${ConfigurationName}_SDPMIN_VALUE;
    REMC${n0}.SDPMAX.WORD = ${ConfigurationName}_SDPMAX_VALUE;

    /* Compare bit count (REMCPC) and compare value (REMCPD) */
    REMC${n0}.REMCPC.BYTE = ${ConfigurationName}_BIT_COUNT;
    REMC${n0}.REMCPD.BYTE = ${ConfigurationName}_REMCPD_VALUE;

    /* Interrupt requests (REMINT) */
    REMC${n0}.REMINT.BYTE = ${REMC_CPINT} | ${REMC_REINT} | ${REMC_DRINT} | ${REMC_BFINT} | ${REMC_HDINT} | ${REMC_DINT} | ${REMC_SDINT};

    /* Interrupt priority of REMCI${n0} */
    IPR(REMC${n0}, REMCI${n0}) = REMC${n0}_REMCI${n0}_PRIORITY;

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    /* Clear and enable the REMCI${n0} interrupt, then start the operation */
    ${REMCnIRQSEL} = 0U;
    ${REMCnIDTSEL} = 1U;
    REMC${n0}.REMCON0.BIT.ENFLG = 1U;
}

void R_${ConfigurationName}_Stop(void)
{
    /* Stop the operation and disable the REMCI${n0} interrupt */
    REMC${n0}.REMCON0.BIT.ENFLG = 0U;
    ${REMCnIDTSEL} = 0U;
    ${REMCnIRQSEL} = 0U;
}
