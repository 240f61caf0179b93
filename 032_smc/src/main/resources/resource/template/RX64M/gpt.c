/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    /* Release the GPT from the module stop state */
    MSTP(GPT) = 0U;

    /* Stop the count of GPT${n0} */
    GPT.GTSTR.BIT.CST${n0} = 0U;

    /* Operation mode, count clock PCLKA/${COUNTER_DIVISION} and count direction */
    GPT${n0}.GTCR.BIT.MD = ${GPT_MODE};
    GPT${n0}.GTUDC.WORD = ${GTUDC};
<#if GTCCRA_BUF>
    GPT${n0}.GTBER.BIT.CCRA = ${GTCCRA_BUF};
    GPT${n0}.GTBER.BIT.CCRB = ${GTCCRB_BUF};
</#if>

    /* GTIOC${n0}A/GTIOC${n0}B: initial level, output at compare match and at cycle end */
<#if GTIOCA_OE>
    GPT${n0}.GTIOR.BIT.GTIOA = (${GTIOCA_INIT_OUT} << 4) | (${GTIOCA_CYC_OUT} << 2) | ${GTIOCA_CMP_OUT};
    GPT${n0}.GTONCR.BIT.OAE = 1U;
</#if>
<#if GTIOCB_OE>
    GPT${n0}.GTIOR.BIT.GTIOB = (${GTIOCB_INIT_OUT} << 4) | (${GTIOCB_CYC_OUT} << 2) | ${GTIOCB_CMP_OUT};
    GPT${n0}.GTONCR.BIT.OBE = 1U;
</#if>
<#if GTCCRA_NFEN>
    /* GTIOC${n0}A noise filter (${GTIOC_NF_WAIT} wait cycles) */
    GPT.NFCR.WORD |= 0x${GTIOC_NFCS}U | 0x${GTCCRA_NFEN}U;
</#if>
<#if GTCCRB_NFEN>
    /* GTIOC${n0}B noise filter (${GTIOC_NF_WAIT} wait cycles) */
    GPT.NFCR.WORD |= 0x${GTIOC_NFCS}U | 0x${GTCCRB_NFEN}U;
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
<#if GTDVU_VALUE>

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
<#if GTITC_IVTC>
    GPT${n0}.GTITC.BIT.IVTC = ${GTITC_IVTC};
    GPT${n0}.GTITC.BIT.IVTT = ${GTITC_IVTT};
</#if>

    /* Interrupts: interrupt A source number in the selectable vector (SLIR), priority and request enable */
<#if GTCIA_INT>
    ICU.SLIR[${VECT_GTCIA}].BYTE = 0x${SLI_GTCIA}U;
    ICU.IPR[${VECT_GTCIA}].BYTE = ${GTCIA_PRIORITY}U;
    GPT${n0}.GTINTAD.BIT.GTINTA = 1U;
    ICU.IER[${VECT_GTCIA} / 8].BIT.IEN${VECT_GTCIA} = 1U;
</#if>
<#if GTCIB_INT>
    ICU.SLIR[${VECT_GTCIB}].BYTE = 0x${SLI_GTCIB}U;
    ICU.IPR[${VECT_GTCIB}].BYTE = ${GTCIB_PRIORITY}U;
    GPT${n0}.GTINTAD.BIT.GTINTB = 1U;
</#if>
<#if GTCIC_INT>
    ICU.SLIR[${VECT_GTCIC}].BYTE = 0x${SLI_GTCIC}U;
    ICU.IPR[${VECT_GTCIC}].BYTE = ${GTCIC_PRIORITY}U;
    GPT${n0}.GTINTAD.BIT.GTINTC = 1U;
</#if>
<#if GTCID_INT>
    ICU.SLIR[${VECT_GTCID}].BYTE = 0x${SLI_GTCID}U;
    ICU.IPR[${VECT_GTCID}].BYTE = ${GTCID_PRIORITY}U;
    GPT${n0}.GTINTAD.BIT.GTINTD = 1U;
</#if>
<#if GTCIE_INT>
    ICU.SLIR[${VECT_GTCIE}].BYTE = 0x${SLI_GTCIE}U;
    ICU.IPR[${VECT_GTCIE}].BYTE = ${GTCIE_PRIORITY}U;
    GPT${n0}.GTINTAD.BIT.GTINTE = 1U;
</#if>
<#if GTCIF_INT>
    ICU.SLIR[${VECT_GTCIF}].BYTE = 0x${SLI_GTCIF}U;
    ICU.IPR[${VECT_GTCIF}].BYTE = ${GTCIF_PRIORITY}U;
    GPT${n0}.GTINTAD.BIT.GTINTF = 1U;
</#if>
<#if GDTE_INT>
    ICU.SLIR[${VECT_GDTE}].BYTE = 0x${SLI_GDTE}U;
    ICU.IPR[${VECT_GDTE}].BYTE = ${GDTE_PRIORITY}U;
    GPT${n0}.GTINTAD.BIT.GTINTDE = 1U;
</#if>
<#if GTCIV_INT>
    ICU.SLIR[${VECT_GTCIV}].BYTE = 0x${SLI_GTCIV}U;
    ICU.IPR[${VECT_GTCIV}].BYTE = ${GTCIV_PRIORITY}U;
    GPT${n0}.GTINTAD.BIT.GTINTPR = 1U;
</#if>
<#if GTCIU_INT>
    ICU.SLIR[${VECT_GTCIU}].BYTE = 0x${SLI_GTCIU}U;
    ICU.IPR[${VECT_GTCIU}].BYTE = ${GTCIU_PRIORITY}U;
    GPT${n0}.GTINTAD.BIT.GTINTPR = GPT${n0}.GTINTAD.BIT.GTINTPR | 2U;
</#if>
<#if ETGIP_INT>
    ICU.IPR[${VECT_ETGIP}].BYTE = ${ETGIP_PRIORITY}U;
</#if>
<#if ETGIN_INT>
    ICU.IPR[${VECT_ETGIN}].BYTE = ${ETGIN_PRIORITY}U;
</#if>
<#if GTETRG_NF_WAIT>
    /* GTETRG noise filter: ${GTETRG_NF_WAIT} wait cycles */
    GPT.NFCR.BIT.NFCSETRG = 1U;
</#if>
<#if GPT_NO_INTERRUPT>
    /* No GPT${n0} interrupt is used */
</#if>

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    GPT.GTSTR.BIT.CST${n0} = 1U;
}

void R_${ConfigurationName}_Stop(void)
{
    GPT.GTSTR.BIT.CST${n0} = 0U;
}
