/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_mtu2.h"

/* General register values (TGR) */
#define _${ConfigurationName}_TGRA_VALUE    (0x${MTU_TGRA_VALUE}U)
#define _${ConfigurationName}_TGRB_VALUE    (0x${MTU_TGRB_VALUE}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif
