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
    uint16_t w_count;

    /* Release DSAD${n0} from the module stop state and stop it */
    MSTP(DSAD${n0}) = 0U;
    DSAD${n0}.ADST.BIT.STOP = 1U;
<#if ADIE>
    IEN(DSAD${n0}, ADI${n0}) = 0U;
</#if>
<#if SCANENDIE>
    IEN(DSAD${n0}, SCANEND${n0}) = 0U;
</#if>
<#if CHCHGIE>
    IEN(DSAD${n0}, CHCHG${n0}) = 0U;
</#if>

    /* Operating clock (CCR.CLKDIV) and power mode (CCR.LPMD) */
    DSAD${n0}.CCR.BYTE = ${CLKDIV} | ${LPMD};

    /* Wait 20 operating clock cycles (${WAIT_20CLK}h loops) */
    for (w_count = 0U; w_count < 0x${WAIT_20CLK}U; w_count++)
    {
        nop();
    }

    /* Single scan mode (MR.SCMD), start trigger (MR.TRGMD); all channels disabled (MR.CHnDIS), then the used ones enabled */
    DSAD${n0}.MR.LONG = _00000000_DSAD_SINGLE_SCAN_MODE | ${TRGMD} | _0000FF00_DSAD_ALL_CH_DISABLE;
<#foreach var_ch in getSubTag()>
<#if CH_USE>
    DSAD${n0}.MR.LONG &= ~(_00000100_DSAD_CH0_DISABLE << ${n1}U);
</#if>
</#foreach>

<#foreach var_ch in getSubTag()>
<#if CH_USE>
    /* Channel ${n1}: inputs (MRn: PSEL, NSEL, RSEL), PGA gain and buffers (CRn), number of conversions from X and Y (CVMD) */
    DSAD${n0}.MR${n1}.LONG = ((uint32_t)${PSEL}) | ((uint32_t)${NSEL} << 8U) | ((uint32_t)${RSEL} << 16U)<#if PREFBUF> | _01000000_DSAD_POS_REF_BUFFER</#if><#if NREFBUF> | _02000000_DSAD_NEG_REF_BUFFER</#if>;
    DSAD${n0}.CR${n1}.LONG = ((uint32_t)${GAIN}) | ((uint32_t)${DATAFMT} << 4U)<#if BUFAMP> | _00000080_DSAD_INPUT_BUFFER</#if> | ((uint32_t)${CVMD} << 6U) | (0x${CVNY}UL << 8U) | (0x${CVNX}UL << 13U)<#if AVDN> | ((uint32_t)${AVDN} << 16U) | _00040000_DSAD_AVERAGE_ENABLE</#if><#if AVINT> | _00080000_DSAD_INTERRUPT_AFTER_AVERAGE</#if>;
    DSAD${n0}.OSR${n1} = 0x${OSR}UL;
<#if OFCR>
    DSAD${n0}.OFCR${n1} = 0x${OFCR}UL;
</#if>
<#if GCR>
    DSAD${n0}.GCR${n1} = 0x${GCR}UL;
</#if>
</#if>
</#foreach>
<#if REFOUT>

    /* A used channel refers to REFOUT: turn the internal reference on */
    DSAD${n0}.MR.BIT.REFOUTEN = 1U;
</#if>
<#if TEMPSENSOR>

    /* A used channel converts the temperature sensor: turn it on */
    DSAD${n0}.MR.BIT.TSEN = 1U;
</#if>
<#if VOLDETREF>

    /* Reference voltage disconnection detection, then wait (${VDET_WAIT}h loops) */
    DSAD${n0}.MR.BIT.VDETEN = 1U;
    for (w_count = 0U; w_count < 0x${VDET_WAIT}U; w_count++)
    {
        nop();
    }
</#if>

    /* Interrupt priorities */
<#if ADIE>
    IPR(DSAD${n0}, ADI${n0}) = ${ADI_LEVEL};
</#if>
<#if SCANENDIE>
    IPR(DSAD${n0}, SCANEND${n0}) = ${SCANEND_LEVEL};
</#if>
<#if CHCHGIE>
    IPR(DSAD${n0}, CHCHG${n0}) = ${CHCHG_LEVEL};
</#if>

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    uint16_t w_count;

<#if ADIE>
    IR(DSAD${n0}, ADI${n0}) = 0U;
    IEN(DSAD${n0}, ADI${n0}) = 1U;
</#if>
<#if SCANENDIE>
    IR(DSAD${n0}, SCANEND${n0}) = 0U;
    IEN(DSAD${n0}, SCANEND${n0}) = 1U;
</#if>
<#if CHCHGIE>
    IR(DSAD${n0}, CHCHG${n0}) = 0U;
    IEN(DSAD${n0}, CHCHG${n0}) = 1U;
</#if>

    /* Wait 4 operating clock cycles (${WAIT_4CLK}h loops), then start one scan of the used channels */
    for (w_count = 0U; w_count < 0x${WAIT_4CLK}U; w_count++)
    {
        nop();
    }
    DSAD${n0}.ADST.BIT.START = 1U;
}

void R_${ConfigurationName}_Stop(void)
{
    uint16_t w_count;

    DSAD${n0}.ADST.BIT.STOP = 1U;

    /* Wait until the scan has stopped (${STOP_WAIT_COUNT}h loops) */
    for (w_count = 0U; w_count < 0x${STOP_WAIT_COUNT}U; w_count++)
    {
        nop();
    }
<#if ADIE>
    IEN(DSAD${n0}, ADI${n0}) = 0U;
</#if>
<#if SCANENDIE>
    IEN(DSAD${n0}, SCANEND${n0}) = 0U;
</#if>
<#if CHCHGIE>
    IEN(DSAD${n0}, CHCHG${n0}) = 0U;
</#if>
}

void R_${ConfigurationName}_Get_ValueResult(uint8_t channel, uint32_t * const buffer)
{
    (void)channel;
    *buffer = DSAD${n0}.DR.LONG;
}
