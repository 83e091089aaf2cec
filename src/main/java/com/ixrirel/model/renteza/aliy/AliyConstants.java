/*
 * Groups static constants for the aliy package: an int version, one eagerly created shared
 * instance, and a fixed encoded text constant. The class has no methods, so nothing here reads,
 * decodes or validates that value.
 */
package com.ixrirel.model.renteza.aliy;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class AliyConstants {

    public static final int version = 0;

    @NotNull
    public static final AliyConstants instance = new AliyConstants();

    @NotNull
    public static final String encodedBlob = "MMArWxz/M1Z6M0x4+MHYXMxdeXpQf+BlGT2QM6Me2lFhtdRLbtH/IUIRQRAm6DDB6WR6q/yg5bIT4hBp6SVCR1sHh4nj09lppNWhq+2QuiLoYNtZ+0zbp4V3pUAr1zDghRW9pOqSlelbl0GqxkfxUSWM0rK9uGUPwL48LMQXVSmHOYsvFoHk3mDwIngfd31aDj/DduutRTlcMHGENNHw4ZyMlrE6lToex0g1/EIOMVVUghT/Hh8LIfKsZjlv8zcsOyH50H+tE/UX89wG+DntJDAU2DTChWgOou6/rtVpHAM=";
}
