; boot.asm, created ${date}
; reset entries of PE1 to PE1: PE1 starts the C start-up, the others wait
    .section "RESET", text
    .align 512
_RESET_PE1:
    jr32 __cstart_pe1
