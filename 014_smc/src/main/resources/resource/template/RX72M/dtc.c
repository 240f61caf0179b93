/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

/* Transfer information started by ${dtcSourceVectName} (vector ${dtcSourceVecNum}) */
<#if ADDRESS_MODE == "FULL">
volatile st_dtc_data_t dtc_transferdata_vector${dtcSourceVecNum}[_DTC_VECTOR${dtcSourceVecNum}_CHAIN_LENGTH];
<#else/>
volatile st_dtc_short_data_t dtc_transferdata_vector${dtcSourceVecNum}[_DTC_VECTOR${dtcSourceVecNum}_CHAIN_LENGTH];
</#if>

void R_${ConfigurationName}_Create(void)
{
    /* Cancel the DTC module stop state */
    SYSTEM.PRCR.WORD = 0xA502U;
    MSTP(DTC) = 0U;
    SYSTEM.PRCR.WORD = 0xA500U;

    /* Stop the DTC module while it is set */
    DTC.DTCST.BIT.DTCST = 0U;

    /* Transfer data read skip (DTCCR.RRS) and address mode (DTCADMOD.SHORT) */
    DTC.DTCCR.BYTE = _08_DTC_DTCCR_DEFAULT | ${DTCCR_RRS};
    DTC.DTCADMOD.BYTE = ${DTCADMOD_SHORT};

    /* DTC vector table base address */
    DTC.DTCVBR = (void *)_DTC_VECTOR_TABLE_ADDRESS;
<#foreach var_item in getSubTag()>
<#if MRA_MD>

    /* Transfer information ${n1}: MRA (with the write-back disable bit WBDIS), MRB, SAR, DAR, CRA, CRB */
<#if ADDRESS_MODE == "FULL">
    dtc_transferdata_vector${dtcSourceVecNum}[${n1}].mra_mrb = ((uint32_t)(${MRA_MD} | ${MRA_SZ} | ${MRA_SM} | ${MRA_WBDIS}) << 24U) |
        ((uint32_t)(${MRB_CHNE} | ${MRB_CHNS} | ${MRB_DISEL} | ${MRB_DTS} | ${MRB_DM}) << 16U);
    dtc_transferdata_vector${dtcSourceVecNum}[${n1}].sar = 0x${sourceAddress}UL;
    dtc_transferdata_vector${dtcSourceVecNum}[${n1}].dar = 0x${destinationAddress}UL;
<#else/>
    dtc_transferdata_vector${dtcSourceVecNum}[${n1}].mra_sar = ((uint32_t)(${MRA_MD} | ${MRA_SZ} | ${MRA_SM} | ${MRA_WBDIS}) << 24U) |
        (0x${sourceAddress}UL & 0x00FFFFFFUL);
    dtc_transferdata_vector${dtcSourceVecNum}[${n1}].mrb_dar = ((uint32_t)(${MRB_CHNE} | ${MRB_CHNS} | ${MRB_DISEL} | ${MRB_DTS} | ${MRB_DM}) << 24U) |
        (0x${destinationAddress}UL & 0x00FFFFFFUL);
</#if>
    dtc_transferdata_vector${dtcSourceVecNum}[${n1}].cra_crb = (0x${transferBlockSize}UL << 16U) | 0x${transferCount}UL;
</#if>
</#foreach>

    /* Vector table entry of vector ${dtcSourceVecNum}: start address of its transfer information */
    *(volatile uint32_t *)_DTC_VECTOR${dtcSourceVecNum}_ADDRESS = (uint32_t)&dtc_transferdata_vector${dtcSourceVecNum}[0];

    /* ${dtcSourceVectName} does not start the DTC until R_${ConfigurationName}_Start */
    ICU.DTCER[${dtcSourceVecNum}].BIT.DTCE = 0U;

    /* Start the DTC module */
    DTC.DTCST.BIT.DTCST = 1U;

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    /* ${dtcSourceVectName} starts the DTC */
    ICU.DTCER[${dtcSourceVecNum}].BIT.DTCE = 1U;
}

void R_${ConfigurationName}_Stop(void)
{
    /* ${dtcSourceVectName} no longer starts the DTC */
    ICU.DTCER[${dtcSourceVecNum}].BIT.DTCE = 0U;
}
