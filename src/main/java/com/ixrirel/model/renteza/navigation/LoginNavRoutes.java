/*
 * Holds the route strings for login navigation: one for the login-method selection page and one
 * for the phone-and-code page. It also carries a version int and an eagerly created shared
 * instance.
 */
package com.ixrirel.model.renteza.navigation;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

/**
 * 登录模块导航路由常量
 */
@StabilityInferred(parameters = 1)
public final class LoginNavRoutes {

    public static final int version = 0;

    @NotNull
    public static final LoginNavRoutes instance = new LoginNavRoutes();

    /** 登录方式选择页 */
    @NotNull
    public static final String selectionRoute = "login_selection";

    /** 手机号+验证码登录页 */
    @NotNull
    public static final String phoneCodeRoute = "login_phone_code";
}
