package com.ixrirel.model;

/**
 * Component interface that injects the application, tied to Print3DApp as the top-level class.
 */
@hn.a_2(topLevelClass = Print3DApp.class)
@jn.e_2
@tm.e_2(in.a_2.class)
public interface Print3DAppComponent {
  void injectPrint3DApp(Print3DApp app);
}
