/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    /* Release the GPT from the module stop state */
    MSTP(GPTW${n0}) = 0U;

    /* Stop the count of GPT${n0} */
    GPT${n0}.GTCR.BIT.CST = 0U;

    /* Operation mode, count clock PCLKA/${COUNTER_DIVISION} and count direction */
    GPT${n0}.GTCR.LONG = ${GPT_MODE} | ${GPT_CLOCK};
    GPT${n0}.GTUDDTYC.LONG = ${GTUDDTYC};
<#if GTCCRA_BUF>
    GPT${n0}.GTBER.BIT.CCRA = ${GTCCRA_BUF};
    GPT${n0}.GTBER.BIT.CCRB = ${GTCCRB_BUF};
</#if>

    /* GTIOC${n0}A/GTIOC${n0}B: initial level, output at compare match and at cycle end */
<#if GTIOCA_OE>
    GPT${n0}.GTIOR.BIT.GTIOA = (${GTIOCA_INIT_OUT} << 4) | (${GTIOCA_CYC_OUT} << 2) | ${GTIOCA_CMP_OUT};
    GPT${n0}.GTIOR.BIT.OAE = 1U;
</#if>
<#if GTIOCB_OE>
    GPT${n0}.GTIOR.BIT.GTIOB = (${GTIOCB_INIT_OUT} << 4) | (${GTIOCB_CYC_OUT} << 2) | ${GTIOCB_CMP_OUT};
    GPT${n0}.GTIOR.BIT.OBE = 1U;
</#if>
<#if GTIOCA_NFEN>
    /* GTIOC${n0}A noise filter (${GTIOC_NF_WAIT} wait cycles) */
    GPT${n0}.GTIOR.BIT.NFCSA = ${GTIOCA_NFCS};
    GPT${n0}.GTIOR.BIT.NFAEN = ${GTIOCA_NFEN};
</#if>
<#if GTIOCB_NFEN>
    /* GTIOC${n0}B noise filter (${GTIOC_NF_WAIT} wait cycles) */
    GPT${n0}.GTIOR.BIT.NFCSB = ${GTIOCB_NFCS};
    GPT${n0}.GTIOR.BIT.NFBEN = ${GTIOCB_NFEN};
</#if>

    /* Cycle, counter and compare registers */
    GPT${n0}.GTPR = _${ConfigurationName}_GTPR_VALUE;
    GPT${n0}.GTCNT = _${ConfigurationName}_GTCNT_VALUE;
    GPT${n0}.GTCCRA = _${ConfigurationName}_GTCCRA_VALUE;
    GPT${n0}.GTCCRB = _${ConfigurationName}_GTCCRB_VALUE;
<#if GTCCRC_VALUE>
    GPT${n0}.GTCCRC = _${ConfigurationName}_GTCCRC_VALUE;
    GPT${n0}.GTCCRD = _${ConfigurationName}_GTCCRD_VALUE;
    GPT${n0}.GTCCRE = _${ConfigurationName}_GTCCRE_VALUE;
    GPT${n0}.GTCCRF = _${ConfigurationName}_GTCCRF_VALUE;
</#if>
<#if GTDTCR_TDE>

    /* Automatic dead time */
    GPT${n0}.GTDTCR.BIT.TDE = ${GTDTCR_TDE};
    GPT${n0}.GTDVU = _${ConfigurationName}_GTDVU_VALUE;
    GPT${n0}.GTDVD = _${ConfigurationName}_GTDVD_VALUE;
</#if>
<#if GTADTRA_UP>
    GPT${n0}.GTINTAD.BIT.ADTRAUEN = 1U;
</#if>
<#if GTADTRA_DOWN>
    GPT${n0}.GTINTAD.BIT.ADTRADEN = 1U;
</#if>
<#if GTADTRB_UP>
    GPT${n0}.GTINTAD.BIT.ADTRBUEN = 1U;
</#if>
<#if GTADTRB_DOWN>
    GPT${n0}.GTINTAD.BIT.ADTRBDEN = 1U;
</#if>
    GPT${n0}.GTADTRA = _${ConfigurationName}_GTADTRA_VALUE;
    GPT${n0}.GTADTRB = _${ConfigurationName}_GTADTRB_VALUE;
<#if GTADSM0_EN>
    GPT${n0}.GTADSMR.BIT.ADSMS0 = ${GTADSM0_SEL};
    GPT${n0}.GTADSMR.BIT.ADSMEN0 = ${GTADSM0_EN};
</#if>
<#if GTADSM1_EN>
    GPT${n0}.GTADSMR.BIT.ADSMS1 = ${GTADSM1_SEL};
    GPT${n0}.GTADSMR.BIT.ADSMEN1 = ${GTADSM1_EN};
</#if>
<#if GTITC_IVTC>
    GPT${n0}.GTITC.BIT.IVTC = ${GTITC_IVTC};
    GPT${n0}.GTITC.BIT.IVTT = ${GTITC_IVTT};
</#if>

    /* Interrupts: interrupt A source number in the selectable vector (SLIAR), priority and request enable */
<#if GTCIA_INT>
    ICU.SLIAR${VECT_GTCIA}.BYTE = 0x${SLI_GTCIA}U;
    IPR(PERIA, INTA${VECT_GTCIA}) = ${GTCIA_LVL};
    IEN(PERIA, INTA${VECT_GTCIA}) = 1U;
    GPT${n0}.GTINTAD.BIT.GTINTA = 1U;
</#if>
<#if GTCIB_INT>
    ICU.SLIAR${VECT_GTCIB}.BYTE = 0x${SLI_GTCIB}U;
    IPR(PERIA, INTA${VECT_GTCIB}) = ${GTCIB_LVL};
    IEN(PERIA, INTA${VECT_GTCIB}) = 1U;
    GPT${n0}.GTINTAD.BIT.GTINTB = 1U;
</#if>
<#if GTCIC_INT>
    ICU.SLIAR${VECT_GTCIC}.BYTE = 0x${SLI_GTCIC}U;
    IPR(PERIA, INTA${VECT_GTCIC}) = ${GTCIC_LVL};
    IEN(PERIA, INTA${VECT_GTCIC}) = 1U;
    GPT${n0}.GTINTAD.BIT.GTINTC = 1U;
</#if>
<#if GTCID_INT>
    ICU.SLIAR${VECT_GTCID}.BYTE = 0x${SLI_GTCID}U;
    IPR(PERIA, INTA${VECT_GTCID}) = ${GTCID_LVL};
    IEN(PERIA, INTA${VECT_GTCID}) = 1U;
    GPT${n0}.GTINTAD.BIT.GTINTD = 1U;
</#if>
<#if GTCIE_INT>
    ICU.SLIAR${VECT_GTCIE}.BYTE = 0x${SLI_GTCIE}U;
    IPR(PERIA, INTA${VECT_GTCIE}) = ${GTCIE_LVL};
    IEN(PERIA, INTA${VECT_GTCIE}) = 1U;
    GPT${n0}.GTINTAD.BIT.GTINTE = 1U;
</#if>
<#if GTCIF_INT>
    ICU.SLIAR${VECT_GTCIF}.BYTE = 0x${SLI_GTCIF}U;
    IPR(PERIA, INTA${VECT_GTCIF}) = ${GTCIF_LVL};
    IEN(PERIA, INTA${VECT_GTCIF}) = 1U;
    GPT${n0}.GTINTAD.BIT.GTINTF = 1U;
</#if>
<#if GDTE_INT>
    ICU.SLIAR${VECT_GDTE}.BYTE = 0x${SLI_GDTE}U;
    IPR(PERIA, INTA${VECT_GDTE}) = ${GDTE_LVL};
    IEN(PERIA, INTA${VECT_GDTE}) = 1U;
    GPT${n0}.GTINTAD.BIT.GTINTDE = 1U;
</#if>
<#if GTCIV_INT>
    ICU.SLIAR${VECT_GTCIV}.BYTE = 0x${SLI_GTCIV}U;
    IPR(PERIA, INTA${VECT_GTCIV}) = ${GTCIV_LVL};
    IEN(PERIA, INTA${VECT_GTCIV}) = 1U;
    GPT${n0}.GTINTAD.BIT.GTINTPR = 1U;
</#if>
<#if GTCIU_INT>
    ICU.SLIAR${VECT_GTCIU}.BYTE = 0x${SLI_GTCIU}U;
    IPR(PERIA, INTA${VECT_GTCIU}) = ${GTCIU_LVL};
    IEN(PERIA, INTA${VECT_GTCIU}) = 1U;
    GPT${n0}.GTINTAD.BIT.GTINTPR = GPT${n0}.GTINTAD.BIT.GTINTPR | 2U;
</#if>

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    GPT${n0}.GTCR.BIT.CST = 1U;
}

void R_${ConfigurationName}_Stop(void)
{
    GPT${n0}.GTCR.BIT.CST = 0U;
}
