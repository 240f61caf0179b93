/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Common header file for the SAU peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef SAU_COMMON_H
#define SAU_COMMON_H

#include "r_cg_sau.h"

/* Start user code for function. Do not edit comment generated here */
/* End user code. Do not edit comment generated here */

#endif
