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

void R_${ConfigurationName}_Slave_Send(uint8_t * const tx_buf, uint16_t tx_num)
{
    /* send tx_num bytes from tx_buf when the master reads from address 0x${IICA_ADDRESS} */
}

void R_${ConfigurationName}_Slave_Receive(uint8_t * const rx_buf, uint16_t rx_num)
{
    /* receive rx_num bytes into rx_buf when the master writes to address 0x${IICA_ADDRESS} */
}
