/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    /* IICCTL01 = _${ConfigurationName}_CTL1_VALUE, IICWL0 = 0x${IICA_WL}, IICWH0 = 0x${IICA_WH}, SVA0 = 0x${IICA_ADDRESS} */
    /* SCLA0 on ${SCLA}, SDAA0 on ${SDAA}; interrupt priority level ${IICA_PRIORITY} */
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Stop(void)
{
    /* disable IICA0 operation (IICE0 = 0) */
}

MD_STATUS R_${ConfigurationName}_Master_Send(uint8_t adr, uint8_t * const tx_buf, uint16_t tx_num, uint8_t wait)
{
    /* start condition, then adr with the write bit and tx_num bytes from tx_buf */
    return MD_OK;
}

MD_STATUS R_${ConfigurationName}_Master_Receive(uint8_t adr, uint8_t * const rx_buf, uint16_t rx_num, uint8_t wait)
{
    /* start condition, then adr with the read bit and rx_num bytes into rx_buf */
    return MD_OK;
}

void R_${ConfigurationName}_StopCondition(void)
{
    /* generate the stop condition (SPT0 = 1) */
}
