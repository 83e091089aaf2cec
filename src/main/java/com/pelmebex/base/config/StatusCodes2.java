/*
 * Defines int constants whose values equal the numbers in their names, plus one shared instance;
 * the class performs no lookups or checks on them.
 */
package com.pelmebex.base.config;

import androidx.annotation.NonNull;

public final class StatusCodes2 {

    /**
     * Each value is a compile-time constant, so it is copied into callers and can serve as a
     * switch case label; every value is unique, so no two fields here are equal.
     */
    public static final int status200 = 200;
    public static final int status201 = 201;
    public static final int status202 = 202;
    public static final int status203 = 203;
    public static final int status210 = 210;
    public static final int status211 = 211;
    public static final int status212 = 212;
    public static final int status213 = 213;
    public static final int status214 = 214;
    public static final int status300 = 300;
    public static final int status301 = 301;
    public static final int status302 = 302;
    public static final int status303 = 303;
    public static final int status304 = 304;
    public static final int status305 = 305;
    public static final int status306 = 306;
    public static final int status307 = 307;
    public static final int status310 = 310;
    public static final int status311 = 311;
    public static final int status312 = 312;
    public static final int status400 = 400;
    public static final int status402 = 402;
    public static final int status403 = 403;
    public static final int status404 = 404;
    public static final int status405 = 405;
    /**
     * Declaration order is not numeric, since status99 and the 100 to 125 run come after the 4xx
     * values. The set also has gaps such as 118, 119, 308, 309 and 401, so it is not a contiguous
     * range.
     */
    public static final int status99 = 99;
    public static final int status100 = 100;
    public static final int status101 = 101;
    public static final int status102 = 102;
    public static final int status103 = 103;
    public static final int status104 = 104;
    public static final int status105 = 105;
    public static final int status106 = 106;
    public static final int status107 = 107;
    public static final int status108 = 108;
    public static final int status109 = 109;
    public static final int status110 = 110;
    public static final int status111 = 111;
    public static final int status112 = 112;
    public static final int status113 = 113;
    public static final int status114 = 114;
    public static final int status115 = 115;
    public static final int status116 = 116;
    public static final int status117 = 117;
    public static final int status120 = 120;
    public static final int status121 = 121;
    public static final int status122 = 122;
    public static final int status123 = 123;
    public static final int status124 = 124;
    public static final int status125 = 125;

    /**
     * No constructor is declared, so the public default one exists; this object carries no data
     * because every field is static.
     */
    @NonNull
    public static final StatusCodes2 instance = new StatusCodes2();
}
