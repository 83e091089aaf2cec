/*
 * Immutable user record with nested channel and device objects plus text fields; every property is
 * nullable, so any may be absent.
 */
package com.pelmebex.event.data

data class RealTimePointUser(
  val channel: RealTimePointChannel?,
  val city: String?,
  val country: String?,
  val device: RealTimePointDevice?,
  val identity: String?,
  val ip: String?,
  val isNew: Int?,
  val pro: String?,
  val registTime: String?,
  val sn: String?,
  val stage: String?,
  val tel: String?,
  val user_from: String?
)
