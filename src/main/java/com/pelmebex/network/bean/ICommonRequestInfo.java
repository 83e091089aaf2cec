/*
 * Settings and callbacks an implementer supplies to the network layer: debug and test flags,
 * default headers, special result codes, session invalidation, server address maps and a Dns.
 */
package com.pelmebex.network.bean;

import java.util.Map;

import okhttp3.Dns;

public interface ICommonRequestInfo {

    boolean isDebug();

    Map<String, String> heads();

    int isTest();

    int mergeAccountCode();


    /**
     * invalid auth code
     */
    int invalidAuthCode();

    /**
     * invalid token code
     */
    int invalidTokenCode();

    void invalidSession();

    Map<Integer, String> getReleaseServer();

    Map<Integer, String> getDebugServer();

    Dns dns();
}
