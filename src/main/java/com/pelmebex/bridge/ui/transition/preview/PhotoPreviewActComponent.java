package com.pelmebex.bridge.ui.transition.preview;

import hn.a_2;

import jn.e_2;

@a_2(topLevelClass = PhotoPreviewAct.class)
@e_2
@tm.e_2(vm.a_2.class)
public interface PhotoPreviewActComponent {
  void injectPhotoPreviewAct(PhotoPreviewAct activity);
}
