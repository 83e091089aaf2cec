package com.ixrirel.model.model.model;

import hn.a_2;

import jn.e_2;

import vm.c_2;

@tm.e_2({
    c_2.class,
})
@e_2
@a_2(
    topLevelClass =ModelListFragment.class
)
public interface ModelListFragmentComponent {
  void injectModelListFragment(ModelListFragment frag);
}
