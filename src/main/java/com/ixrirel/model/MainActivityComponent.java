package com.ixrirel.model;

/**
 * Component interface that injects MainActivity, tied to it as the top-level class.
 */
@hn.a_2(topLevelClass = MainActivity.class)
@jn.e_2
@tm.e_2(vm.a_2.class)
public interface MainActivityComponent {
  void injectMainActivity(MainActivity mainActivity);
}
