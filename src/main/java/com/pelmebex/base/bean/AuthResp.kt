/*
 * Holds two authorization flags; aiAuth may be null, shopAuth cannot.
 */
package com.pelmebex.base.bean

data class AuthResp(var aiAuth : Boolean?,var shopAuth : Boolean)
