/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Common header file for the REMC peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef REMC_COMMON_H
#define REMC_COMMON_H

#include "r_cg_remc.h"

void R_REMC_Create(void);

/* Start user code for function. Do not edit comment generated here */
/* End user code. Do not edit comment generated here */

#endif
