/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

void R_${ConfigurationName}_Create(void)
{
    /* Release the module stop state */
    SYSTEM.PRCR.WORD = 0xA502U;
    MSTP(DSMIF${n0}) = 0U;
    SYSTEM.PRCR.WORD = 0xA500U;

    /* Clock direction, sampling edges and channel control */
    DSMIF${n0}.DSCCR.LONG = _${ConfigurationName}_DSCCR_VALUE;
    DSMIF${n0}.DSCHCR.LONG = _${ConfigurationName}_DSCHCR_VALUE;

    /* Current measurement and overcurrent detection filters */
    DSMIF${n0}.DSCMFCR.LONG = _${ConfigurationName}_DSCMFCR_VALUE;
    DSMIF${n0}.DSOCFCR.LONG = _${ConfigurationName}_DSOCFCR_VALUE;

    /* Detection thresholds */
    DSMIF${n0}.DSOCLTR.LONG = _${ConfigurationName}_DSOCLTR_VALUE;
    DSMIF${n0}.DSOCHTR.LONG = _${ConfigurationName}_DSOCHTR_VALUE;
    DSMIF${n0}.DSSCLTR.LONG = _${ConfigurationName}_DSSCLTR_VALUE;
    DSMIF${n0}.DSSCHTR.LONG = _${ConfigurationName}_DSSCHTR_VALUE;
    DSMIF${n0}.DSSELTR.LONG = _${ConfigurationName}_DSSELTR_VALUE;
    DSMIF${n0}.DSSEHTR.LONG = _${ConfigurationName}_DSSEHTR_VALUE;

    /* Group interrupt BL2 sources (GRPBL2 bits) and priority */
<#if DSMIF_OCDI_ENABLE>
    ICU.GENBL2.BIT.EN${DSMIF_OCDI_VECT} = 1U;
</#if>
<#if DSMIF_SUMEI_ENABLE>
    ICU.GENBL2.BIT.EN${DSMIF_SUMEI_VECT} = 1U;
</#if>
<#if DSMIF_SCDI_ENABLE>
    ICU.GENBL2.BIT.EN${DSMIF_SCDI_VECT} = 1U;
</#if>
    IPR(ICU, GROUPBL2) = _${ConfigurationName}_GROUPBL2_PRIORITY;

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    volatile uint32_t w;

    /* Enable the interrupts and start the channels */
    DSMIF${n0}.DSICR.LONG = 0x00000000UL<#if DSMIF_OCDI_ENABLE> | 0x00000001UL</#if><#if DSMIF_SUMEI_ENABLE> | 0x00000002UL</#if><#if DSMIF_SCDI_ENABLE> | 0x00000004UL</#if>;
    DSMIF${n0}.DSCMCR.LONG = 0x00000001UL;

    /* Wait for the sinc filters to settle */
    for (w = 0U; w < _${ConfigurationName}_FILTER_WAIT; w++)
    {
        nop();
    }
<#if DSMIF_OCDI_ENABLE || DSMIF_SCDI_ENABLE || DSMIF_SUMEI_ENABLE>
    IEN(ICU, GROUPBL2) = 1U;
</#if>
}

void R_${ConfigurationName}_Stop(void)
{
    /* Stop the channels and disable the interrupts */
    DSMIF${n0}.DSCMCR.LONG = 0x00000000UL;
    DSMIF${n0}.DSICR.LONG = 0x00000000UL;
}
