package com.ixrirel.model.model.model;

import hn.a_2;

import jn.e_2;

@tm.e_2({vm.a_2.class})
@e_2
@a_2(
        topLevelClass = PrintFeedbackAct.class
)
public interface PrintFeedbackActComponent {
    void injectPrintFeedbackAct(PrintFeedbackAct frag);
}
